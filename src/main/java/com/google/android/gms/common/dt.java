/*
 * Holds one shared static array of two f entries, a du and a dv; du extends ce, so ce is
 * assignable to f.
 */
package com.google.android.gms.common;

final class dt {
  static final f[] aee = new f[] { new du(f.aK(
          "") ),
          new dv(f.aK("")) };
}
