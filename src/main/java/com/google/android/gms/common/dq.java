/*
 * Holds one shared static array of two f entries, a dr and a ds.
 */
package com.google.android.gms.common;

final class dq {
  static final f[] aee = new f[] { new dr(f.aK(
          "") ),
          new ds(f.aK("")) };
}
