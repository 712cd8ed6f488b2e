/*
 * Holds one static f array with two entries, a cp and a cq, each built from the f.aK result for a
 * fixed string.
 */
package com.google.android.gms.common;

final class co {
  static final f[] aee = {
          new cp(f.aK("")),
          new cq(f.aK(""))
  };
}
