/*
 * Subclass of ce that hands its byte array to ce and overrides lQ to return the f.aK result for a
 * fixed string.
 */
package com.google.android.gms.common;

final class cp extends ce {
  cp(byte[] bytes) {
    super(bytes);
  }

  @Override // com.google.android.gms.common.ce
  protected final byte[] lQ() {
    return f.aK(
            "");
  }
}
