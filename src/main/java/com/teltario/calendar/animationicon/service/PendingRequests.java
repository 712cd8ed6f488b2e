package com.teltario.calendar.animationicon.service;

import android.content.ContentProvider;

import java.util.concurrent.atomic.AtomicInteger;

/**
 * Shared counter of requests currently being handled.
 */
public abstract class PendingRequests extends ContentProvider {

	/**
	 * Raised while a start or a handled intent is in progress, so other code can tell whether work
	 * is active.
	 */
	public static final AtomicInteger	activeRequests	= new AtomicInteger(0);
}
