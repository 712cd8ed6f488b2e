/*
 * Declares callback interfaces that report a downloaded image's path; the four subinterfaces add
 * no methods, so listeners differ only by type while sharing onDownloaded.
 */
package com.teltario.socialnetwork.model;

public class SocialNetworkObserver {
	public static interface ImageDownloadedObserver {
		void onDownloaded(String path);
	}
	
	public static interface OnAvatorDownloadedObserver extends ImageDownloadedObserver{}
	
	public static interface OnCoverDownloadedObserver extends ImageDownloadedObserver{}
	
	public static interface OnPhotoDownloadedObserver extends ImageDownloadedObserver{}
	
	public static interface OnStreamPhotoDownloadedObserver extends ImageDownloadedObserver{}
}
