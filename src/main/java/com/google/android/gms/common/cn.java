/*
 * Subclass of ce that forwards its constructor bytes to ce and overrides lQ to return the f.aK
 * result for a fixed string.
 */
package com.google.android.gms.common;

final class cn extends ce {
  cn(byte[] bytes) {
    super(bytes);
  }

  @Override // com.google.android.gms.common.ce
  protected final byte[] lQ() {
    return f.aK(
            "");
  }
}
