/*
 * Subclass of ce, also stored in dt's f array, that passes constructor bytes up and returns a
 * fixed f.aK result from lQ.
 */
package com.google.android.gms.common;

final class du extends ce {
  du(byte[] paramArrayOfByte) {
    super(paramArrayOfByte);
  }
  
  @Override
  protected byte[] lQ() {
    return f.aK("");
  }
}
