/*
 * Subclass of ce that passes its byte array to the ce constructor and overrides lQ to return the
 * f.aK result for a fixed string.
 */
package com.google.android.gms.common;

final class cm extends ce {
  cm(byte[] bytes) {
    super(bytes);
  }

  @Override // com.google.android.gms.common.ce
  protected final byte[] lQ() {
    return f.aK(
            "");
  }
}
