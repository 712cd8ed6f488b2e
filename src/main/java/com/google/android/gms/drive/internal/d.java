/*
 * Holds versionCode, WX, WY and WZ, with defaults reset by js at construction. a hands each field
 * to an lz under numbers 1 to 4, and c sums matching lz terms on top of super.c. equals and
 * hashCode cover the same fields, so a new field must be added to all of them and to js.
 */
package com.google.android.gms.drive.internal;

import com.google.android.gms.internal.be;
import com.google.android.gms.internal.lz;

import java.io.UnsupportedEncodingException;

public final class d
  extends be
{
  public int versionCode;
  public long WY;
  public long WZ;
  public String WX;
  
  public d()
  {
    js();
  }
  
  @Override
  public void a(lz output)
    throws lz.a, UnsupportedEncodingException
  {
    output.K(1, this.versionCode);
    output.i(2, this.WX);
    output.c(3, this.WY);
    output.c(4, this.WZ);
    super.a(output);
  }
  
  @Override
  protected int c()
  {
    int size = super.c();
    size += lz.J(1, this.versionCode);
    size += lz.h(2, this.WX);
    size += lz.b(3, this.WY);
    return size + lz.b(4, this.WZ);
  }
  
  @Override
  public boolean equals(Object object)
  {
    if (object == this) {
      return true;
    }
    if (!(object instanceof d)) {
      return false;
    }
    d other = (d)object;
    if (this.versionCode != other.versionCode) {
      return false;
    }
    if (this.WX == null)
    {
      if (other.WX != null) {
        return false;
      }
    }
    else if (!this.WX.equals(other.WX)) {
      return false;
    }
    if ((this.WY != other.WY) || (this.WZ != other.WZ)) {
      return false;
    }
    // an empty unknown-field list counts the same as none
    if ((this.akM != null) && (!this.akM.isEmpty())) {
      return this.akM.equals(other.akM);
    }
    return (other.akM == null) || (other.akM.isEmpty());
  }
  
  @Override
  public int hashCode()
  {
    // 527 is 17 times 31, so with versionCode 1 the first step gives 528 times 31, which is 16368.
    int result = (this.versionCode + 527) * 31;
    result = (result + (this.WX == null ? 0 : this.WX.hashCode())) * 31;
    // Each long is folded by XOR with its upper half. The default -1 becomes 0xFFFFFFFF00000000,
    // which casts to int 0.
    result = (result + (int)(this.WY ^ this.WY >>> 32)) * 31;
    result = (result + (int)(this.WZ ^ this.WZ >>> 32)) * 31;
    return result + ((this.akM != null) && (!this.akM.isEmpty()) ? this.akM.hashCode() : 0);
  }
  
  public d js()
  {
    this.versionCode = 1;
    this.WX = "";
    this.WY = -1L;
    this.WZ = -1L;
    this.akM = null;
    this.akN = -1;
    return this;
  }
}
