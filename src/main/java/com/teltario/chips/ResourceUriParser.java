package com.teltario.chips;

import android.net.Uri;

import java.util.List;

public class ResourceUriParser {
	public final String packageName;
	public final String resourceName;
	public final String resourceType;
	
	public ResourceUriParser(String uriString) {
		Uri uriResult = Uri.parse(uriString);
		List<String> paths = uriResult.getPathSegments();
		this.packageName = uriResult.getAuthority();
		// With fewer than two path segments, get throws IndexOutOfBoundsException.
		this.resourceType = paths.get(0);
		this.resourceName = paths.get(1);
	}
}
