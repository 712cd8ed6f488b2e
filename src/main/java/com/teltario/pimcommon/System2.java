/*
 * Static holder whose one method forwards array copies unchanged to System.arraycopy.
 */
package com.teltario.pimcommon;

public final class System2 {
	
	private System2() {}
	
	public static void arraycopy(Object src, int srcPos, Object dest, int destPos, int length) {
		java.lang.System.arraycopy(src, srcPos, dest, destPos, length);
	}
	
}
