/*
 * Same shape as do_: passes constructor bytes to ce and returns a fixed f.aK result from lQ.
 */
package com.google.android.gms.common;

final class dp extends ce {
  dp(byte[] paramArrayOfByte) {
    super(paramArrayOfByte);
  }
  
  @Override
  protected byte[] lQ() {
    return f.aK("");
  }
}
