/*
 * Subclass of ce that passes its constructor bytes up and overrides lQ with a fixed f.aK result.
 */
package com.google.android.gms.common;

final class do_ extends ce {
  do_(byte[] paramArrayOfByte) {
    super(paramArrayOfByte);
  }
  
  @Override
  protected byte[] lQ() {
    return f.aK("");
  }
}
