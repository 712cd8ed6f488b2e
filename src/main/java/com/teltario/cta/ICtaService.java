/*
 * Declares the one permission check that binder transactions dispatch to.
 */
package com.teltario.cta;

import android.os.IInterface;

public interface ICtaService extends IInterface {
    public boolean checkPermission(int permission, String packageName);
}
