/*
 * Turns one remote result notification into calls on registered listeners. The anonymous stub held
 * in mISocialNetworkManagerCallback receives socialCallback(pluginType, spcode, source, extra).
 * pluginType picks the operation group, such as login, logout, updates, post or like, and spcode
 * picks the outcome inside that group. Each outcome becomes a success call or a failure call that
 * carries a ResultStep value, with source passed through unchanged. Listener lists are walked from
 * the last index down, skipping null entries. The stream-item group reaches no listener here;
 * instead it calls socialCallback again on the same stub.
 */
package com.teltario.socialnetwork;

/**
 * The callback of SocialNetworkManager for the older API generation, moved here as it stood in
 * SocialNetworkManager.java. It answers one socialCallback(pluginType, spcode, source, extra),
 * which the current ISocialNetworkManagerCallback does not have, and it needs the older SmPlugin,
 * SocialNetworkCode, UpdateType, *ResultStep and StreamItemBehavior types and listener methods.
 * It stays out of the build; the manager uses SocialNetworkManagerCallback, the same callback
 * written for the current AIDL.
 */
class SocialNetworkManagerOldCallback {

	/**
	 * The stub is built with the enclosing object. The stream-item branch reads this same field to
	 * call socialCallback on itself, so reassigning the field changes where those re-entered calls
	 * go, and a null field makes them silently do nothing.
	 */
	ISocialNetworkManagerCallback mISocialNetworkManagerCallback = new ISocialNetworkManagerCallback.Stub() {
		
		// pluginType and spcode are plain ints matched against constants, so a known group with an
		// spcode that its inner switch or if-chain does not list makes no listener call. What
		// extra must hold depends on the branch. SPCODE_UPDATES needs an UpdateType and
		// SPCODE_STREAM_ITEM_BEHAVIOR needs a StreamItemBehavior. The like, mute, replurk,
		// bookmark, follow-group-post and checkin successes need a Boolean. Elsewhere extra is
		// either handed on untouched or not read.
		public void socialCallback(int pluginType, int spcode, int source, Object extra) throws RemoteException {
			// Only spcode is logged, and only when DEBUG is set; pluginType and source are left
			// out, so this log line alone cannot tell which group an spcode belongs to.
			if(DEBUG) LogUtils.d(TAG, "SocialNetworkCallback: spcode = " + spcode);
			// Some groups reuse another group's spcode set: SPCODE_JOBS matches
			// SocialNetworkCode.Update codes and SPCODE_ADD_COMMENTREPLY matches
			// SocialNetworkCode.CommentAdd codes. The meaning of an spcode therefore depends on
			// the pluginType it arrives with, and adding a code to one set can change what another
			// group receives.
			switch(pluginType) {
				case SmPlugin.SPCODE_INVALID:
					// SPCODE_INVALID carries a result that is not tied to one operation. For
					// NONE_SPCODE_CALLBACK, the lists of eight kinds are each told of an unknown
					// failure, whatever operation was in flight: login, post, mute, replurk,
					// bookmark job, follow group post, near place and checkin. Update, like,
					// logout, comment, jobs and image-download listeners hear nothing. A listener
					// object held in several of these lists is called once per list.
					if (spcode == SocialNetworkCode.Unknow.NONE_SPCODE_CALLBACK) {
						if(mLoginListenerList != null && mLoginListenerList.size() > 0) {
							// Walking from the last index down keeps the loop working when a
							// listener removes itself from this list inside its callback, because
							// the entries still to be visited sit below the removed index and do
							// not shift. An entry appended during the walk lies above the current
							// index and is not reached in this pass. The outer guard skips a null
							// or empty list, and the inner check skips null entries instead of
							// throwing.
							for(int i = mLoginListenerList.size() - 1; i >= 0; i--) {
								if(mLoginListenerList.get(i) != null) {
									// The middle argument of onLoginFailure is null on this path,
									// as it is in every login failure this method sends, including
									// those routed through onLoginBehavier, so login listeners
									// must accept null there.
									mLoginListenerList.get(i).onLoginFailure(source, null, LoginResultStep.LOGIN_FAILED_UNKNOW);
								}
							}
						}
						// Post listeners get POST_FAILED_UNKNOW here, the same step a plain
						// SPCODE_POST FAILED result gives them, so by step alone they cannot tell
						// this broadcast from a failed post.
						if(mPostListenerList != null && mPostListenerList.size() > 0) {
							for(int i = mPostListenerList.size() - 1; i >= 0; i--) {
								if(mPostListenerList.get(i) != null) {
									mPostListenerList.get(i).onPostFailed(source, PostResultStep.POST_FAILED_UNKNOW);
								}
							}
						}
						// The broadcast walks the lists in a fixed order, login first and checkin
						// last, and finishes each list before starting the next. No call is
						// wrapped in a try, so an exception thrown by any listener leaves
						// socialCallback and every later list in the order goes unnotified.
						if(mMuteListenerList != null && mMuteListenerList.size() > 0) {
							for(int i = mMuteListenerList.size() - 1; i >= 0; i--) {
								if(mMuteListenerList.get(i) != null) {
									mMuteListenerList.get(i).onMuteFailed(source, MuteResultStep.MUTE_FAILED_UNKNOW);
								}
							}
						}	
						if(mRePlurkListenerList != null && mRePlurkListenerList.size() > 0) {
							for(int i = mRePlurkListenerList.size() - 1; i >= 0; i--) {
								if(mRePlurkListenerList.get(i) != null) {
									mRePlurkListenerList.get(i).onRePlurkFailed(source, RePlurkResultStep.REPLURK_FAILED_UNKNOW);
								}
							}
						}	
						// mBookmarkJobListener and mFollowGroupPostListener are walked with size()
						// and get(i) just like the other lists, even though their names lack the
						// List suffix.
						if(mBookmarkJobListener != null && mBookmarkJobListener.size() > 0) {
							for(int i = mBookmarkJobListener.size() - 1; i >= 0; i--) {
								if(mBookmarkJobListener.get(i) != null) {
									mBookmarkJobListener.get(i).onBookmarkJobFailed(source, BookmarkJobResultStep.BOOKMARK_JOB_FAILED_UNKNOW);
								}
							}
						}
						if(mFollowGroupPostListener != null && mFollowGroupPostListener.size() > 0) {
							for(int i = mFollowGroupPostListener.size() - 1; i >= 0; i--) {
								if(mFollowGroupPostListener.get(i) != null) {
									mFollowGroupPostListener.get(i).onFollowGroupPostFailed(source, FollowGroupPostResultStep.FOLLOW_GROUP_POST_FAILED_UNKNOW);
								}
							}
						}
						// Near-place listeners receive the two-argument onUpdatedFailed(source,
						// step) with no UpdateType. The update listeners in the SPCODE_UPDATES
						// branch get the three-argument form instead, so the two kinds need
						// different failure signatures.
						if(mNearPlaceUpdateListenerList != null && mNearPlaceUpdateListenerList.size() > 0) {
							for(int i = mNearPlaceUpdateListenerList.size() - 1; i >= 0; i--) {
								if(mNearPlaceUpdateListenerList.get(i) != null) {
									mNearPlaceUpdateListenerList.get(i).onUpdatedFailed(source, UpdateResultStep.UPDATE_FAILED_UNKNOW);
								}
							}
						}
						if(mCheckinListenerList != null && mCheckinListenerList.size() > 0) {
							for(int i = mCheckinListenerList.size() - 1; i >= 0; i--) {
								if(mCheckinListenerList.get(i) != null) {
									mCheckinListenerList.get(i).onCheckinFailed(source, CheckinResultStep.CHECKIN_FAILED_UNKNOW);
								}
							}
						}
					}
					else if (spcode == SocialNetworkCode.Login.IS_LOGIN_CALLBACK) {
						
					}
					else if (spcode == SocialNetworkCode.Login.NO_NETWORK_CONNECTION) {
						// NO_NETWORK_CONNECTION under SPCODE_INVALID reaches the same eight lists
						// as NONE_SPCODE_CALLBACK, each with its own no-network step, and the
						// image-download observers as well. IS_LOGIN_CALLBACK, the empty branch
						// just above, makes no call. Any other spcode in this group is dropped,
						// because the if-chain has no final else.
						if(mLoginListenerList != null && mLoginListenerList.size() > 0) {
							for(int i = mLoginListenerList.size() - 1; i >= 0; i--) {
								if(mLoginListenerList.get(i) != null) {
									mLoginListenerList.get(i).onLoginFailure(source, null, LoginResultStep.LOGIN_FAILED_NO_NETWORK_CONNECTION);
								}
							}
						}
						if(mPostListenerList != null && mPostListenerList.size() > 0) {
							for(int i = mPostListenerList.size() - 1; i >= 0; i--) {
								if(mPostListenerList.get(i) != null) {
									mPostListenerList.get(i).onPostFailed(source, PostResultStep.POST_FAILED_NO_NETWORK_CONNECTION);
								}
							}
						}
						if(mMuteListenerList != null && mMuteListenerList.size() > 0) {
							for(int i = mMuteListenerList.size() - 1; i >= 0; i--) {
								if(mMuteListenerList.get(i) != null) {
									mMuteListenerList.get(i).onMuteFailed(source, MuteResultStep.MUTE_FAILED_NO_NETWORK_CONNECTION);
								}
							}
						}
						if(mRePlurkListenerList != null && mRePlurkListenerList.size() > 0) {
							for(int i = mRePlurkListenerList.size() - 1; i >= 0; i--) {
								if(mRePlurkListenerList.get(i) != null) {
									mRePlurkListenerList.get(i).onRePlurkFailed(source, RePlurkResultStep.REPLURK_FAILED_NO_NETWORK_CONNECTION);
								}
							}
						}	
						if(mBookmarkJobListener != null && mBookmarkJobListener.size() > 0) {
							for(int i = mBookmarkJobListener.size() - 1; i >= 0; i--) {
								if(mBookmarkJobListener.get(i) != null) {
									mBookmarkJobListener.get(i).onBookmarkJobFailed(source, BookmarkJobResultStep.BOOKMARK_JOB_FAILED_NO_NETWORK_CONNECTION);
								}
							}
						}
						if(mFollowGroupPostListener != null && mFollowGroupPostListener.size() > 0) {
							for(int i = mFollowGroupPostListener.size() - 1; i >= 0; i--) {
								if(mFollowGroupPostListener.get(i) != null) {
									mFollowGroupPostListener.get(i).onFollowGroupPostFailed(source, FollowGroupPostResultStep.FOLLOW_GROUP_POST_FAILED_NO_NETWORK_CONNECTION);
								}
							}
						}
						if(mNearPlaceUpdateListenerList != null && mNearPlaceUpdateListenerList.size() > 0) {
							for(int i = mNearPlaceUpdateListenerList.size() - 1; i >= 0; i--) {
								if(mNearPlaceUpdateListenerList.get(i) != null) {
									mNearPlaceUpdateListenerList.get(i).onUpdatedFailed(source, UpdateResultStep.UPDATE_FAILED_NO_NETWORK_CONNECTION);
								}
							}
						}
						if(mCheckinListenerList != null && mCheckinListenerList.size() > 0) {
							for(int i = mCheckinListenerList.size() - 1; i >= 0; i--) {
								if(mCheckinListenerList.get(i) != null) {
									mCheckinListenerList.get(i).onCheckinFailed(source, CheckinResultStep.CHECKIN_FAILED_NO_NETWORK_CONNECTION);
								}
							}
						}
						// Image-download observers get only onFailed(source), with no step. To
						// them this broadcast looks the same as the IMAGE_DOWNLOADER_FAILED and
						// IMAGE_DOWNLOADER_NO_NETWORK_CONNECTION results handled at the end of
						// this method. These observers are left out of the NONE_SPCODE_CALLBACK
						// broadcast above.
						if(mImageDownloadedObserverList != null && mImageDownloadedObserverList.size() > 0) {
							for(int i = mImageDownloadedObserverList.size() - 1; i >= 0; i--) {
								if(mImageDownloadedObserverList.get(i) != null) {
									mImageDownloadedObserverList.get(i).onFailed(source);
								}
							}
						}
					}
					break;
				// Login outcomes are not looped over here. Each failure code is mapped to one
				// LoginResultStep and handed to onLoginBehavier with a null middle argument.
				// SUCCESS makes no call, so no path in this method ever calls a login success
				// method. An spcode outside these six cases is dropped.
				case SmPlugin.SPCODE_LOGIN:
					switch (spcode) {
						case SocialNetworkCode.Login.SUCCESS: 
							break;
						case SocialNetworkCode.Login.FAILED:
							onLoginBehavier(source, null, LoginResultStep.LOGIN_FAILED_UNKNOW);
							break;
						case SocialNetworkCode.Login.NO_NETWORK_CONNECTION:
							onLoginBehavier(source, null, LoginResultStep.LOGIN_FAILED_NO_NETWORK_CONNECTION);
							break;
						// The group's ACCESSTOKEN_EXPIRED code becomes
						// LOGIN_FAILED_INVALID_ACCESSTOKEN. The names differ, so a search for
						// either name alone misses this mapping.
						case SocialNetworkCode.Login.ACCESSTOKEN_EXPIRED:
							onLoginBehavier(source, null, LoginResultStep.LOGIN_FAILED_INVALID_ACCESSTOKEN);
							break;
						case SocialNetworkCode.Login.NO_TOKEN_SECRET_FROM_USER: 
							onLoginBehavier(source, null, LoginResultStep.LOGIN_FAILED_NO_TOKEN_SECRET_FROM_USER);
							break;
						case SocialNetworkCode.Login.USER_CANCEL:
							onLoginBehavier(source, null, LoginResultStep.LOGIN_FAILED_USER_CANCEL);
							break;
					}
					break;
				// Logout handles three codes: SUCCESS calls onLogoutSuccess, and the two failures
				// call onLogoutFailed with a step. extra is never read in this group, and logout
				// listeners hear nothing from either SPCODE_INVALID broadcast.
				case SmPlugin.SPCODE_LOGOUT:
					switch (spcode) {
						case SocialNetworkCode.Logout.SUCCESS: {
							// With no logout listeners, this returns from socialCallback instead
							// of breaking out of the switch. Since no statement follows the outer
							// switch, the effect is the same as break. A statement placed after
							// the outer switch would be skipped for logout results that find no
							// listeners.
							if(mLogoutListenerList == null || mLogoutListenerList.size() <= 0) 
								return;

							for(int i = mLogoutListenerList.size() - 1; i >= 0; i--) {
								if(mLogoutListenerList.get(i) != null) {
									mLogoutListenerList.get(i).onLogoutSuccess(source);
								}
							}
						}
						break;
						// FAILED reaches logout listeners as LOGOUT_FAILED_UNKNOW; only
						// NO_NETWORK_CONNECTION has a step of its own, and any other logout code
						// is dropped.
						case SocialNetworkCode.Logout.FAILED: {
							if(mLogoutListenerList == null || mLogoutListenerList.size() <= 0) 
								return;

							for(int i = mLogoutListenerList.size() - 1; i >= 0; i--) {
								if(mLogoutListenerList.get(i) != null) {
									mLogoutListenerList.get(i).onLogoutFailed(source, LogoutResultStep.LOGOUT_FAILED_UNKNOW);
								}
							}
						}
						break;
						case SocialNetworkCode.Logout.NO_NETWORK_CONNECTION: {
							if(mLogoutListenerList == null || mLogoutListenerList.size() <= 0) 
								return;

							for(int i = mLogoutListenerList.size() - 1; i >= 0; i--) {
								if(mLogoutListenerList.get(i) != null) {
									mLogoutListenerList.get(i).onLogoutFailed(source, LogoutResultStep.LOGOUT_FAILED_NO_NETWORK_CONNECTION);
								}
							}
						}
						break;				
					}
					break;
				// Each update outcome casts extra to UpdateType inside the loop, once for each
				// non-null listener. With no listeners nothing is cast, so a malformed extra goes
				// unnoticed. With listeners, an extra of another type throws ClassCastException
				// and a null extra throws NullPointerException from the enum switch. Either way it
				// happens at the first non-null listener visited, before that listener is called,
				// and the exception leaves socialCallback.
				case SmPlugin.SPCODE_UPDATES:
					switch (spcode) {
						case SocialNetworkCode.Update.SUCCESS: {
							if (mUpdateListenerList != null && mUpdateListenerList.size() > 0) {
								for (int i = mUpdateListenerList.size() - 1; i >= 0; i--) {
									if (mUpdateListenerList.get(i) != null) {
										switch ((UpdateType) extra) {
											// default shares its label with UPDATE_MYWALL, so an
											// UpdateType with no case of its own is reported as
											// UPDATE_MYWALL while extra still holds the real
											// value. For example, if extra is a type missing from
											// this list, the listener receives (source,
											// UPDATE_MYWALL, extra, "").
											default:
											case UPDATE_MYWALL:
												// The third argument repeats extra, the UpdateType
												// itself. The fourth is the empty string in every
												// onUpdatedSuccess call in this method. For each
												// listed case the second argument equals extra, so
												// listeners can rely on either one for those types.
												mUpdateListenerList.get(i).onUpdatedSuccess(source, UpdateType.UPDATE_MYWALL, extra, "");
												break;
											case UPDATE_MYLIKE_STREAMLIST:
												mUpdateListenerList.get(i).onUpdatedSuccess(source, UpdateType.UPDATE_MYLIKE_STREAMLIST, extra, "");
												break;
											case UPDATE_NEWSFEED:
												mUpdateListenerList.get(i).onUpdatedSuccess(source, UpdateType.UPDATE_NEWSFEED, extra, "");
												break;
											case UPDATE_USERPROFILE:
												mUpdateListenerList.get(i).onUpdatedSuccess(source, UpdateType.UPDATE_USERPROFILE, extra, "");
												break;
											case UPDATE_FRIENDWALL:
												mUpdateListenerList.get(i).onUpdatedSuccess(source, UpdateType.UPDATE_FRIENDWALL, extra, "");
												break;
											case UPDATE_STREAMLIKELIST:
												mUpdateListenerList.get(i).onUpdatedSuccess(source, UpdateType.UPDATE_STREAMLIKELIST, extra, "");
												break;
											case UPDATE_PHOTOLIKELIST:
												mUpdateListenerList.get(i).onUpdatedSuccess(source, UpdateType.UPDATE_PHOTOLIKELIST, extra, "");
												break;
											case UPDATE_FRIENDLIST:
												mUpdateListenerList.get(i).onUpdatedSuccess(source, UpdateType.UPDATE_FRIENDLIST, extra, "");
												break;
											case UPDATE_FRIENDSTREAM:
												mUpdateListenerList.get(i).onUpdatedSuccess(source, UpdateType.UPDATE_FRIENDSTREAM, extra, "");
												break;
											case UPDATE_BOARDLIST:
												mUpdateListenerList.get(i).onUpdatedSuccess(source, UpdateType.UPDATE_BOARDLIST, extra, "");
												break;
											case UPDATE_FOLLOWING_AND_FOLLOWERLIST:
												mUpdateListenerList.get(i)
														.onUpdatedSuccess(source, UpdateType.UPDATE_FOLLOWING_AND_FOLLOWERLIST, extra, "");
												break;
											case UPDATE_USERALBUMS:
												mUpdateListenerList.get(i).onUpdatedSuccess(source, UpdateType.UPDATE_USERALBUMS, extra, "");
												break;
											case UPDATE_ALBUM:
												mUpdateListenerList.get(i).onUpdatedSuccess(source, UpdateType.UPDATE_ALBUM, extra, "");
												break;
											case UPDATE_PHOTOS:
												mUpdateListenerList.get(i).onUpdatedSuccess(source, UpdateType.UPDATE_PHOTOS, extra, "");
												break;
											case UPDATE_STREAM_COMMENTS:
												mUpdateListenerList.get(i).onUpdatedSuccess(source, UpdateType.UPDATE_STREAM_COMMENTS, extra, "");
												break;
											case UPDATE_PHOTO_COMMENTS:
												mUpdateListenerList.get(i).onUpdatedSuccess(source, UpdateType.UPDATE_PHOTO_COMMENTS, extra, "");
												break;
											case UPDATE_NOTIFICATIONS:
												mUpdateListenerList.get(i).onUpdatedSuccess(source, UpdateType.UPDATE_NOTIFICATIONS, extra, "");
												break;
											case UPDATE_FUNFACT:
												mUpdateListenerList.get(i).onUpdatedSuccess(source, UpdateType.UPDATE_FUNFACT, extra, "");
												break;
											case UPDATE_EVENT:
												mUpdateListenerList.get(i).onUpdatedSuccess(source, UpdateType.UPDATE_EVENT, extra, "");
												break;
											case UPDATE_GROUP_OF_MYFRIENDS:
												mUpdateListenerList.get(i).onUpdatedSuccess(source, UpdateType.UPDATE_GROUP_OF_MYFRIENDS, extra, "");
												break;
											case UPDATE_USER_3_NEWEST_PHOTOS:
												mUpdateListenerList.get(i).onUpdatedSuccess(source, UpdateType.UPDATE_USER_3_NEWEST_PHOTOS, extra, "");
												break;
											case UPDATE_RECENT_PHOTOS:
												mUpdateListenerList.get(i).onUpdatedSuccess(source, UpdateType.UPDATE_RECENT_PHOTOS, extra, "");
												break;
											case UPDATE_PHOTO_TAGS:
												mUpdateListenerList.get(i).onUpdatedSuccess(source, UpdateType.UPDATE_PHOTO_TAGS, extra, "");
												break;
											case UPDATE_ALL_FRIENDS_CHECKIN_INFO:
												mUpdateListenerList.get(i).onUpdatedSuccess(source, UpdateType.UPDATE_ALL_FRIENDS_CHECKIN_INFO, extra, "");
												break;
											case UPDATE_USER_PROFILES:
												mUpdateListenerList.get(i).onUpdatedSuccess(source, UpdateType.UPDATE_USER_PROFILES, extra, "");
												break;
											case UPDATE_MY_PRIVATE_TIMELINE:
												mUpdateListenerList.get(i).onUpdatedSuccess(source, UpdateType.UPDATE_MY_PRIVATE_TIMELINE, extra, "");
												break;
											case UPDATE_FRIENDS_PRIVATE_TIMELINE:
												mUpdateListenerList.get(i).onUpdatedSuccess(source, UpdateType.UPDATE_FRIENDS_PRIVATE_TIMELINE, extra, "");
												// Each of the six update outcome switches lists
												// these UpdateType values case by case. A new
												// UpdateType has to be added to all six, or each of
												// them reports it as UPDATE_MYWALL through its
												// default.
												break;
										}
									}
								}
							}
						}
						break;
						// A plain FAILED update is reported as UPDATE_FAILED_UNKNOW for most
						// types. UPDATE_BOARDLIST, UPDATE_ALBUM and UPDATE_EVENT report
						// UPDATE_FAILED_INVALID_PARAMETERS instead, the same step the
						// INVALID_PARAMETERS code gives them. For those three types, a listener
						// cannot tell the two codes apart by step.
						case SocialNetworkCode.Update.FAILED: {
							if (mUpdateListenerList != null && mUpdateListenerList.size() > 0) {
								for (int i = mUpdateListenerList.size() - 1; i >= 0; i--) {
									if (mUpdateListenerList.get(i) != null) {
										switch ((UpdateType) extra) {
											default:
											case UPDATE_MYWALL:
												mUpdateListenerList.get(i)
														.onUpdatedFailed(source, UpdateType.UPDATE_MYWALL,
																UpdateResultStep.UPDATE_FAILED_UNKNOW);
												break;
											case UPDATE_MYLIKE_STREAMLIST:
												mUpdateListenerList
														.get(i)
														.onUpdatedFailed(source, UpdateType.UPDATE_MYLIKE_STREAMLIST,
																UpdateResultStep.UPDATE_FAILED_UNKNOW);
												break;
											case UPDATE_NEWSFEED:
												mUpdateListenerList.get(i)
														.onUpdatedFailed(source, UpdateType.UPDATE_NEWSFEED,
																UpdateResultStep.UPDATE_FAILED_UNKNOW);
												break;
											case UPDATE_USERPROFILE:
												mUpdateListenerList.get(i)
														.onUpdatedFailed(source, UpdateType.UPDATE_USERPROFILE,
																UpdateResultStep.UPDATE_FAILED_UNKNOW);
												break;
											case UPDATE_FRIENDWALL:
												mUpdateListenerList.get(i)
														.onUpdatedFailed(source, UpdateType.UPDATE_FRIENDWALL,
																UpdateResultStep.UPDATE_FAILED_UNKNOW);
												break;
											case UPDATE_STREAMLIKELIST:
												mUpdateListenerList.get(i).onUpdatedFailed(source,
														UpdateType.UPDATE_STREAMLIKELIST,
														UpdateResultStep.UPDATE_FAILED_UNKNOW);
												break;
											case UPDATE_PHOTOLIKELIST:
												mUpdateListenerList.get(i).onUpdatedFailed(source,
														UpdateType.UPDATE_PHOTOLIKELIST,
														UpdateResultStep.UPDATE_FAILED_UNKNOW);
												break;
											case UPDATE_FRIENDLIST:
												mUpdateListenerList.get(i).onUpdatedFailed(source,
														UpdateType.UPDATE_FRIENDLIST,
														UpdateResultStep.UPDATE_FAILED_UNKNOW);
												break;
											case UPDATE_FRIENDSTREAM:
												mUpdateListenerList.get(i).onUpdatedFailed(source,
														UpdateType.UPDATE_FRIENDSTREAM,
														UpdateResultStep.UPDATE_FAILED_UNKNOW);
												break;
											// UPDATE_BOARDLIST is one of the three types for which
											// FAILED yields UPDATE_FAILED_INVALID_PARAMETERS
											// rather than UPDATE_FAILED_UNKNOW.
											case UPDATE_BOARDLIST:
												mUpdateListenerList.get(i)
														.onUpdatedFailed(source, UpdateType.UPDATE_BOARDLIST,
																UpdateResultStep.UPDATE_FAILED_INVALID_PARAMETERS);
												break;
											case UPDATE_FOLLOWING_AND_FOLLOWERLIST:
												mUpdateListenerList.get(i).onUpdatedFailed(source,
														UpdateType.UPDATE_FOLLOWING_AND_FOLLOWERLIST,
														UpdateResultStep.UPDATE_FAILED_UNKNOW);
												break;
											case UPDATE_USERALBUMS:
												mUpdateListenerList.get(i)
														.onUpdatedFailed(source, UpdateType.UPDATE_USERALBUMS,
																UpdateResultStep.UPDATE_FAILED_UNKNOW);
												break;
											// UPDATE_ALBUM likewise reports
											// UPDATE_FAILED_INVALID_PARAMETERS for a plain FAILED
											// code.
											case UPDATE_ALBUM:
												mUpdateListenerList.get(i).onUpdatedFailed(source,
														UpdateType.UPDATE_ALBUM,
														UpdateResultStep.UPDATE_FAILED_INVALID_PARAMETERS);
												break;
											case UPDATE_PHOTOS:
												mUpdateListenerList.get(i)
														.onUpdatedFailed(source, UpdateType.UPDATE_PHOTOS,
																UpdateResultStep.UPDATE_FAILED_UNKNOW);
												break;
											case UPDATE_STREAM_COMMENTS:
												mUpdateListenerList.get(i).onUpdatedFailed(source,
														UpdateType.UPDATE_STREAM_COMMENTS,
														UpdateResultStep.UPDATE_FAILED_UNKNOW);
												break;
											case UPDATE_PHOTO_COMMENTS:
												mUpdateListenerList.get(i).onUpdatedFailed(source,
														UpdateType.UPDATE_PHOTO_COMMENTS,
														UpdateResultStep.UPDATE_FAILED_UNKNOW);
												break;
											case UPDATE_NOTIFICATIONS:
												mUpdateListenerList.get(i).onUpdatedFailed(source,
														UpdateType.UPDATE_NOTIFICATIONS,
														UpdateResultStep.UPDATE_FAILED_UNKNOW);
												break;
											case UPDATE_FUNFACT:
												mUpdateListenerList.get(i)
														.onUpdatedFailed(source, UpdateType.UPDATE_FUNFACT,
																UpdateResultStep.UPDATE_FAILED_UNKNOW);
												break;
											// UPDATE_EVENT is the third type that turns FAILED
											// into UPDATE_FAILED_INVALID_PARAMETERS.
											case UPDATE_EVENT:
												mUpdateListenerList.get(i).onUpdatedFailed(source,
														UpdateType.UPDATE_EVENT,
														UpdateResultStep.UPDATE_FAILED_INVALID_PARAMETERS);
												break;
											case UPDATE_GROUP_OF_MYFRIENDS:
												mUpdateListenerList.get(i).onUpdatedFailed(source,
														UpdateType.UPDATE_GROUP_OF_MYFRIENDS,
														UpdateResultStep.UPDATE_FAILED_UNKNOW);
												break;
											case UPDATE_USER_3_NEWEST_PHOTOS:
												mUpdateListenerList.get(i).onUpdatedFailed(source,
														UpdateType.UPDATE_USER_3_NEWEST_PHOTOS,
														UpdateResultStep.UPDATE_FAILED_UNKNOW);
												break;
											case UPDATE_RECENT_PHOTOS:
												mUpdateListenerList.get(i).onUpdatedFailed(source,
														UpdateType.UPDATE_RECENT_PHOTOS,
														UpdateResultStep.UPDATE_FAILED_UNKNOW);
												break;
											case UPDATE_PHOTO_TAGS:
												mUpdateListenerList.get(i).onUpdatedFailed(source,
														UpdateType.UPDATE_PHOTO_TAGS,
														UpdateResultStep.UPDATE_FAILED_UNKNOW);
												break;
											case UPDATE_ALL_FRIENDS_CHECKIN_INFO:
												mUpdateListenerList.get(i).onUpdatedFailed(source,
														UpdateType.UPDATE_ALL_FRIENDS_CHECKIN_INFO,
														UpdateResultStep.UPDATE_FAILED_UNKNOW);
												break;
											case UPDATE_USER_PROFILES:
												mUpdateListenerList.get(i).onUpdatedFailed(source,
														UpdateType.UPDATE_USER_PROFILES,
														UpdateResultStep.UPDATE_FAILED_UNKNOW);
												break;
											case UPDATE_MY_PRIVATE_TIMELINE:
												mUpdateListenerList.get(i).onUpdatedFailed(source,
														UpdateType.UPDATE_MY_PRIVATE_TIMELINE,
														UpdateResultStep.UPDATE_FAILED_UNKNOW);
												break;
											case UPDATE_FRIENDS_PRIVATE_TIMELINE:
												mUpdateListenerList.get(i).onUpdatedFailed(source,
														UpdateType.UPDATE_FRIENDS_PRIVATE_TIMELINE,
														UpdateResultStep.UPDATE_FAILED_UNKNOW);
												break;
										}
									}
								}
							}
						}
						break;
						// No network maps every listed type to
						// UPDATE_FAILED_NO_NETWORK_CONNECTION. Only the UpdateType argument
						// differs between the cases, and unlisted types again fall to
						// UPDATE_MYWALL.
						case SocialNetworkCode.Update.NO_NETWORK_CONNECTION: {
							if (mUpdateListenerList != null && mUpdateListenerList.size() > 0) {
								for (int i = mUpdateListenerList.size() - 1; i >= 0; i--) {
									if (mUpdateListenerList.get(i) != null) {
										switch ((UpdateType) extra) {
											default:
											case UPDATE_MYWALL:
												mUpdateListenerList
														.get(i)
														.onUpdatedFailed(source, UpdateType.UPDATE_MYWALL,
																UpdateResultStep.UPDATE_FAILED_NO_NETWORK_CONNECTION);
												break;
											case UPDATE_MYLIKE_STREAMLIST:
												mUpdateListenerList
														.get(i)
														.onUpdatedFailed(source, UpdateType.UPDATE_MYLIKE_STREAMLIST,
																UpdateResultStep.UPDATE_FAILED_NO_NETWORK_CONNECTION);
												break;
											case UPDATE_NEWSFEED:
												mUpdateListenerList
														.get(i)
														.onUpdatedFailed(source, UpdateType.UPDATE_NEWSFEED,
																UpdateResultStep.UPDATE_FAILED_NO_NETWORK_CONNECTION);
												break;
											case UPDATE_USERPROFILE:
												mUpdateListenerList
														.get(i)
														.onUpdatedFailed(
																source,
																UpdateType.UPDATE_USERPROFILE,
																UpdateResultStep.UPDATE_FAILED_NO_NETWORK_CONNECTION);
												break;
											case UPDATE_FRIENDWALL:
												mUpdateListenerList
														.get(i)
														.onUpdatedFailed(source, UpdateType.UPDATE_FRIENDWALL,
																UpdateResultStep.UPDATE_FAILED_NO_NETWORK_CONNECTION);
												break;
											case UPDATE_STREAMLIKELIST:
												mUpdateListenerList
														.get(i)
														.onUpdatedFailed(source, UpdateType.UPDATE_STREAMLIKELIST,
																UpdateResultStep.UPDATE_FAILED_NO_NETWORK_CONNECTION);
												break;
											case UPDATE_PHOTOLIKELIST:
												mUpdateListenerList
														.get(i)
														.onUpdatedFailed(source, UpdateType.UPDATE_PHOTOLIKELIST,
																UpdateResultStep.UPDATE_FAILED_NO_NETWORK_CONNECTION);
												break;
											case UPDATE_FRIENDLIST:
												mUpdateListenerList
														.get(i)
														.onUpdatedFailed(source, UpdateType.UPDATE_FRIENDLIST,
																UpdateResultStep.UPDATE_FAILED_NO_NETWORK_CONNECTION);
												break;
											case UPDATE_FRIENDSTREAM:
												mUpdateListenerList
														.get(i)
														.onUpdatedFailed(source, UpdateType.UPDATE_FRIENDSTREAM,
																UpdateResultStep.UPDATE_FAILED_NO_NETWORK_CONNECTION);
												break;
											case UPDATE_BOARDLIST:
												mUpdateListenerList
														.get(i)
														.onUpdatedFailed(source, UpdateType.UPDATE_BOARDLIST,
																UpdateResultStep.UPDATE_FAILED_NO_NETWORK_CONNECTION);
												break;
											case UPDATE_FOLLOWING_AND_FOLLOWERLIST:
												mUpdateListenerList
														.get(i)
														.onUpdatedFailed(
																source,
																UpdateType.UPDATE_FOLLOWING_AND_FOLLOWERLIST,
																UpdateResultStep.UPDATE_FAILED_NO_NETWORK_CONNECTION);
												break;
											case UPDATE_USERALBUMS:
												mUpdateListenerList
														.get(i)
														.onUpdatedFailed(source, UpdateType.UPDATE_USERALBUMS,
																UpdateResultStep.UPDATE_FAILED_NO_NETWORK_CONNECTION);
												break;
											case UPDATE_ALBUM:
												mUpdateListenerList
														.get(i)
														.onUpdatedFailed(source, UpdateType.UPDATE_ALBUM,
																UpdateResultStep.UPDATE_FAILED_NO_NETWORK_CONNECTION);
												break;
											case UPDATE_PHOTOS:
												mUpdateListenerList
														.get(i)
														.onUpdatedFailed(source, UpdateType.UPDATE_PHOTOS,
																UpdateResultStep.UPDATE_FAILED_NO_NETWORK_CONNECTION);
												break;
											case UPDATE_STREAM_COMMENTS:
												mUpdateListenerList.get(i).onUpdatedFailed(source,
														UpdateType.UPDATE_STREAM_COMMENTS,
														UpdateResultStep.UPDATE_FAILED_NO_NETWORK_CONNECTION);
												break;
											case UPDATE_PHOTO_COMMENTS:
												mUpdateListenerList.get(i).onUpdatedFailed(source,
														UpdateType.UPDATE_PHOTO_COMMENTS,
														UpdateResultStep.UPDATE_FAILED_NO_NETWORK_CONNECTION);
												break;
											case UPDATE_NOTIFICATIONS:
												mUpdateListenerList.get(i).onUpdatedFailed(source,
														UpdateType.UPDATE_NOTIFICATIONS,
														UpdateResultStep.UPDATE_FAILED_NO_NETWORK_CONNECTION);
												break;
											case UPDATE_FUNFACT:
												mUpdateListenerList
														.get(i)
														.onUpdatedFailed(source, UpdateType.UPDATE_FUNFACT,
																UpdateResultStep.UPDATE_FAILED_NO_NETWORK_CONNECTION);
												break;
											case UPDATE_EVENT:
												mUpdateListenerList
														.get(i)
														.onUpdatedFailed(source, UpdateType.UPDATE_EVENT,
																UpdateResultStep.UPDATE_FAILED_NO_NETWORK_CONNECTION);
												break;
											case UPDATE_GROUP_OF_MYFRIENDS:
												mUpdateListenerList
														.get(i)
														.onUpdatedFailed(source,
																UpdateType.UPDATE_GROUP_OF_MYFRIENDS,
																UpdateResultStep.UPDATE_FAILED_NO_NETWORK_CONNECTION);
												break;
											case UPDATE_USER_3_NEWEST_PHOTOS:
												mUpdateListenerList
														.get(i)
														.onUpdatedFailed(source,
																UpdateType.UPDATE_USER_3_NEWEST_PHOTOS,
																UpdateResultStep.UPDATE_FAILED_NO_NETWORK_CONNECTION);
												break;
											case UPDATE_RECENT_PHOTOS:
												mUpdateListenerList
														.get(i)
														.onUpdatedFailed(source, UpdateType.UPDATE_RECENT_PHOTOS,
																UpdateResultStep.UPDATE_FAILED_NO_NETWORK_CONNECTION);
												break;
											case UPDATE_PHOTO_TAGS:
												mUpdateListenerList
														.get(i)
														.onUpdatedFailed(source, UpdateType.UPDATE_PHOTO_TAGS,
																UpdateResultStep.UPDATE_FAILED_NO_NETWORK_CONNECTION);
												break;
											case UPDATE_ALL_FRIENDS_CHECKIN_INFO:
												mUpdateListenerList
														.get(i)
														.onUpdatedFailed(
																source,
																UpdateType.UPDATE_ALL_FRIENDS_CHECKIN_INFO,
																UpdateResultStep.UPDATE_FAILED_NO_NETWORK_CONNECTION);
												break;
											case UPDATE_USER_PROFILES:
												mUpdateListenerList
														.get(i)
														.onUpdatedFailed(source, UpdateType.UPDATE_USER_PROFILES,
																UpdateResultStep.UPDATE_FAILED_NO_NETWORK_CONNECTION);
												break;
											case UPDATE_MY_PRIVATE_TIMELINE:
												mUpdateListenerList
														.get(i)
														.onUpdatedFailed(source,
																UpdateType.UPDATE_MY_PRIVATE_TIMELINE,
																UpdateResultStep.UPDATE_FAILED_NO_NETWORK_CONNECTION);
												break;
											case UPDATE_FRIENDS_PRIVATE_TIMELINE:
												mUpdateListenerList
														.get(i)
														.onUpdatedFailed(source,
																UpdateType.UPDATE_FRIENDS_PRIVATE_TIMELINE,
																UpdateResultStep.UPDATE_FAILED_NO_NETWORK_CONNECTION);
												break;
										}
									}
								}
							}
						}
						break;
						// INVALID_PARAMETERS gives UPDATE_FAILED_INVALID_PARAMETERS for every
						// type, with no exceptions like those in the FAILED block. Unlisted types
						// are reported as UPDATE_MYWALL.
						case SocialNetworkCode.Update.INVALID_PARAMETERS: {
							if (mUpdateListenerList != null && mUpdateListenerList.size() > 0) {
								for (int i = mUpdateListenerList.size() - 1; i >= 0; i--) {
									if (mUpdateListenerList.get(i) != null) {
										switch ((UpdateType) extra) {
											default:
											case UPDATE_MYWALL:
												mUpdateListenerList
														.get(i)
														.onUpdatedFailed(source, UpdateType.UPDATE_MYWALL,
																UpdateResultStep.UPDATE_FAILED_INVALID_PARAMETERS);
												break;
											case UPDATE_MYLIKE_STREAMLIST:
												mUpdateListenerList
														.get(i)
														.onUpdatedFailed(source, UpdateType.UPDATE_MYLIKE_STREAMLIST,
																UpdateResultStep.UPDATE_FAILED_INVALID_PARAMETERS);
												break;
											case UPDATE_NEWSFEED:
												mUpdateListenerList
														.get(i)
														.onUpdatedFailed(source, UpdateType.UPDATE_NEWSFEED,
																UpdateResultStep.UPDATE_FAILED_INVALID_PARAMETERS);
												break;
											case UPDATE_USERPROFILE:
												mUpdateListenerList
														.get(i)
														.onUpdatedFailed(source, UpdateType.UPDATE_USERPROFILE,
																UpdateResultStep.UPDATE_FAILED_INVALID_PARAMETERS);
												break;
											case UPDATE_FRIENDWALL:
												mUpdateListenerList
														.get(i)
														.onUpdatedFailed(source, UpdateType.UPDATE_FRIENDWALL,
																UpdateResultStep.UPDATE_FAILED_INVALID_PARAMETERS);
												break;
											case UPDATE_STREAMLIKELIST:
												mUpdateListenerList
														.get(i)
														.onUpdatedFailed(source, UpdateType.UPDATE_STREAMLIKELIST,
																UpdateResultStep.UPDATE_FAILED_INVALID_PARAMETERS);
												break;
											case UPDATE_PHOTOLIKELIST:
												mUpdateListenerList
														.get(i)
														.onUpdatedFailed(source, UpdateType.UPDATE_PHOTOLIKELIST,
																UpdateResultStep.UPDATE_FAILED_INVALID_PARAMETERS);
												break;
											case UPDATE_FRIENDLIST:
												mUpdateListenerList
														.get(i)
														.onUpdatedFailed(source, UpdateType.UPDATE_FRIENDLIST,
																UpdateResultStep.UPDATE_FAILED_INVALID_PARAMETERS);
												break;
											case UPDATE_FRIENDSTREAM:
												mUpdateListenerList
														.get(i)
														.onUpdatedFailed(source, UpdateType.UPDATE_FRIENDSTREAM,
																UpdateResultStep.UPDATE_FAILED_INVALID_PARAMETERS);
												break;
											case UPDATE_BOARDLIST:
												mUpdateListenerList
														.get(i)
														.onUpdatedFailed(source, UpdateType.UPDATE_BOARDLIST,
																UpdateResultStep.UPDATE_FAILED_INVALID_PARAMETERS);
												break;
											case UPDATE_FOLLOWING_AND_FOLLOWERLIST:
												mUpdateListenerList
														.get(i)
														.onUpdatedFailed(
																source,
																UpdateType.UPDATE_FOLLOWING_AND_FOLLOWERLIST,
																UpdateResultStep.UPDATE_FAILED_INVALID_PARAMETERS);
												break;
											case UPDATE_USERALBUMS:
												mUpdateListenerList
														.get(i)
														.onUpdatedFailed(source, UpdateType.UPDATE_USERALBUMS,
																UpdateResultStep.UPDATE_FAILED_INVALID_PARAMETERS);
												break;
											case UPDATE_ALBUM:
												mUpdateListenerList
														.get(i)
														.onUpdatedFailed(source, UpdateType.UPDATE_ALBUM,
																UpdateResultStep.UPDATE_FAILED_INVALID_PARAMETERS);
												break;
											case UPDATE_PHOTOS:
												mUpdateListenerList
														.get(i)
														.onUpdatedFailed(source, UpdateType.UPDATE_PHOTOS,
																UpdateResultStep.UPDATE_FAILED_INVALID_PARAMETERS);
												break;
											case UPDATE_STREAM_COMMENTS:
												mUpdateListenerList
														.get(i)
														.onUpdatedFailed(source, UpdateType.UPDATE_STREAM_COMMENTS,
																UpdateResultStep.UPDATE_FAILED_INVALID_PARAMETERS);
												break;
											case UPDATE_PHOTO_COMMENTS:
												mUpdateListenerList
														.get(i)
														.onUpdatedFailed(source, UpdateType.UPDATE_PHOTO_COMMENTS,
																UpdateResultStep.UPDATE_FAILED_INVALID_PARAMETERS);
												break;
											case UPDATE_NOTIFICATIONS:
												mUpdateListenerList
														.get(i)
														.onUpdatedFailed(source, UpdateType.UPDATE_NOTIFICATIONS,
																UpdateResultStep.UPDATE_FAILED_INVALID_PARAMETERS);
												break;
											case UPDATE_FUNFACT:
												mUpdateListenerList
														.get(i)
														.onUpdatedFailed(source, UpdateType.UPDATE_FUNFACT,
																UpdateResultStep.UPDATE_FAILED_INVALID_PARAMETERS);
												break;
											case UPDATE_EVENT:
												mUpdateListenerList
														.get(i)
														.onUpdatedFailed(source, UpdateType.UPDATE_EVENT,
																UpdateResultStep.UPDATE_FAILED_INVALID_PARAMETERS);
												break;
											case UPDATE_GROUP_OF_MYFRIENDS:
												mUpdateListenerList
														.get(i)
														.onUpdatedFailed(source,
																UpdateType.UPDATE_GROUP_OF_MYFRIENDS,
																UpdateResultStep.UPDATE_FAILED_INVALID_PARAMETERS);
												break;
											case UPDATE_USER_3_NEWEST_PHOTOS:
												mUpdateListenerList
														.get(i)
														.onUpdatedFailed(source,
																UpdateType.UPDATE_USER_3_NEWEST_PHOTOS,
																UpdateResultStep.UPDATE_FAILED_INVALID_PARAMETERS);
												break;
											case UPDATE_RECENT_PHOTOS:
												mUpdateListenerList
														.get(i)
														.onUpdatedFailed(source, UpdateType.UPDATE_RECENT_PHOTOS,
																UpdateResultStep.UPDATE_FAILED_INVALID_PARAMETERS);
												break;
											case UPDATE_PHOTO_TAGS:
												mUpdateListenerList
														.get(i)
														.onUpdatedFailed(source, UpdateType.UPDATE_PHOTO_TAGS,
																UpdateResultStep.UPDATE_FAILED_INVALID_PARAMETERS);
												break;
											case UPDATE_ALL_FRIENDS_CHECKIN_INFO:
												mUpdateListenerList
														.get(i)
														.onUpdatedFailed(
																source,
																UpdateType.UPDATE_ALL_FRIENDS_CHECKIN_INFO,
																UpdateResultStep.UPDATE_FAILED_INVALID_PARAMETERS);
												break;
											case UPDATE_USER_PROFILES:
												mUpdateListenerList
														.get(i)
														.onUpdatedFailed(source, UpdateType.UPDATE_USER_PROFILES,
																UpdateResultStep.UPDATE_FAILED_INVALID_PARAMETERS);
												break;
											case UPDATE_MY_PRIVATE_TIMELINE:
												mUpdateListenerList
														.get(i)
														.onUpdatedFailed(source,
																UpdateType.UPDATE_MY_PRIVATE_TIMELINE,
																UpdateResultStep.UPDATE_FAILED_INVALID_PARAMETERS);
												break;
											case UPDATE_FRIENDS_PRIVATE_TIMELINE:
												mUpdateListenerList
														.get(i)
														.onUpdatedFailed(source,
																UpdateType.UPDATE_FRIENDS_PRIVATE_TIMELINE,
																UpdateResultStep.UPDATE_FAILED_INVALID_PARAMETERS);
												break;
										}
									}
								}
							}
						}
						break;
						// BAD_SECRET_FILE keeps its own step, UPDATE_FAILED_BAD_SECRET_FILE, for
						// every type. The jobs group below folds this same code into
						// UPDATE_FAILED_INVALID_PARAMETERS.
						case SocialNetworkCode.Update.BAD_SECRET_FILE: {
							if (mUpdateListenerList != null && mUpdateListenerList.size() > 0) {
								for (int i = mUpdateListenerList.size() - 1; i >= 0; i--) {
									if (mUpdateListenerList.get(i) != null) {
										switch ((UpdateType) extra) {
											default:
											case UPDATE_MYWALL:
												mUpdateListenerList.get(i).onUpdatedFailed(source,
														UpdateType.UPDATE_MYWALL,
														UpdateResultStep.UPDATE_FAILED_BAD_SECRET_FILE);
												break;
											case UPDATE_MYLIKE_STREAMLIST:
												mUpdateListenerList.get(i).onUpdatedFailed(source,
														UpdateType.UPDATE_MYLIKE_STREAMLIST,
														UpdateResultStep.UPDATE_FAILED_BAD_SECRET_FILE);
												break;
											case UPDATE_NEWSFEED:
												mUpdateListenerList.get(i).onUpdatedFailed(source,
														UpdateType.UPDATE_NEWSFEED,
														UpdateResultStep.UPDATE_FAILED_BAD_SECRET_FILE);
												break;
											case UPDATE_USERPROFILE:
												mUpdateListenerList.get(i).onUpdatedFailed(source,
														UpdateType.UPDATE_USERPROFILE,
														UpdateResultStep.UPDATE_FAILED_BAD_SECRET_FILE);
												break;
											case UPDATE_FRIENDWALL:
												mUpdateListenerList.get(i).onUpdatedFailed(source,
														UpdateType.UPDATE_FRIENDWALL,
														UpdateResultStep.UPDATE_FAILED_BAD_SECRET_FILE);
												break;
											case UPDATE_STREAMLIKELIST:
												mUpdateListenerList.get(i).onUpdatedFailed(source,
														UpdateType.UPDATE_STREAMLIKELIST,
														UpdateResultStep.UPDATE_FAILED_BAD_SECRET_FILE);
												break;
											case UPDATE_PHOTOLIKELIST:
												mUpdateListenerList.get(i).onUpdatedFailed(source,
														UpdateType.UPDATE_PHOTOLIKELIST,
														UpdateResultStep.UPDATE_FAILED_BAD_SECRET_FILE);
												break;
											case UPDATE_FRIENDLIST:
												mUpdateListenerList.get(i).onUpdatedFailed(source,
														UpdateType.UPDATE_FRIENDLIST,
														UpdateResultStep.UPDATE_FAILED_BAD_SECRET_FILE);
												break;
											case UPDATE_FRIENDSTREAM:
												mUpdateListenerList.get(i).onUpdatedFailed(source,
														UpdateType.UPDATE_FRIENDSTREAM,
														UpdateResultStep.UPDATE_FAILED_BAD_SECRET_FILE);
												break;
											case UPDATE_BOARDLIST:
												mUpdateListenerList.get(i).onUpdatedFailed(source,
														UpdateType.UPDATE_BOARDLIST,
														UpdateResultStep.UPDATE_FAILED_BAD_SECRET_FILE);
												break;
											case UPDATE_FOLLOWING_AND_FOLLOWERLIST:
												mUpdateListenerList.get(i).onUpdatedFailed(source,
														UpdateType.UPDATE_FOLLOWING_AND_FOLLOWERLIST,
														UpdateResultStep.UPDATE_FAILED_BAD_SECRET_FILE);
												break;
											case UPDATE_USERALBUMS:
												mUpdateListenerList.get(i).onUpdatedFailed(source,
														UpdateType.UPDATE_USERALBUMS,
														UpdateResultStep.UPDATE_FAILED_BAD_SECRET_FILE);
												break;
											case UPDATE_ALBUM:
												mUpdateListenerList.get(i).onUpdatedFailed(source,
														UpdateType.UPDATE_ALBUM,
														UpdateResultStep.UPDATE_FAILED_BAD_SECRET_FILE);
												break;
											case UPDATE_PHOTOS:
												mUpdateListenerList.get(i).onUpdatedFailed(source,
														UpdateType.UPDATE_PHOTOS,
														UpdateResultStep.UPDATE_FAILED_BAD_SECRET_FILE);
												break;
											case UPDATE_STREAM_COMMENTS:
												mUpdateListenerList.get(i).onUpdatedFailed(source,
														UpdateType.UPDATE_STREAM_COMMENTS,
														UpdateResultStep.UPDATE_FAILED_BAD_SECRET_FILE);
												break;
											case UPDATE_PHOTO_COMMENTS:
												mUpdateListenerList.get(i).onUpdatedFailed(source,
														UpdateType.UPDATE_PHOTO_COMMENTS,
														UpdateResultStep.UPDATE_FAILED_BAD_SECRET_FILE);
												break;
											case UPDATE_NOTIFICATIONS:
												mUpdateListenerList.get(i).onUpdatedFailed(source,
														UpdateType.UPDATE_NOTIFICATIONS,
														UpdateResultStep.UPDATE_FAILED_BAD_SECRET_FILE);
												break;
											case UPDATE_FUNFACT:
												mUpdateListenerList.get(i).onUpdatedFailed(source,
														UpdateType.UPDATE_FUNFACT,
														UpdateResultStep.UPDATE_FAILED_BAD_SECRET_FILE);
												break;
											case UPDATE_EVENT:
												mUpdateListenerList.get(i).onUpdatedFailed(source,
														UpdateType.UPDATE_EVENT,
														UpdateResultStep.UPDATE_FAILED_BAD_SECRET_FILE);
												break;
											case UPDATE_GROUP_OF_MYFRIENDS:
												mUpdateListenerList.get(i).onUpdatedFailed(source,
														UpdateType.UPDATE_GROUP_OF_MYFRIENDS,
														UpdateResultStep.UPDATE_FAILED_BAD_SECRET_FILE);
												break;
											case UPDATE_USER_3_NEWEST_PHOTOS:
												mUpdateListenerList.get(i).onUpdatedFailed(source,
														UpdateType.UPDATE_USER_3_NEWEST_PHOTOS,
														UpdateResultStep.UPDATE_FAILED_BAD_SECRET_FILE);
												break;
											case UPDATE_RECENT_PHOTOS:
												mUpdateListenerList.get(i).onUpdatedFailed(source,
														UpdateType.UPDATE_RECENT_PHOTOS,
														UpdateResultStep.UPDATE_FAILED_BAD_SECRET_FILE);
												break;
											case UPDATE_PHOTO_TAGS:
												mUpdateListenerList.get(i).onUpdatedFailed(source,
														UpdateType.UPDATE_PHOTO_TAGS,
														UpdateResultStep.UPDATE_FAILED_BAD_SECRET_FILE);
												break;
											case UPDATE_ALL_FRIENDS_CHECKIN_INFO:
												mUpdateListenerList.get(i).onUpdatedFailed(source,
														UpdateType.UPDATE_ALL_FRIENDS_CHECKIN_INFO,
														UpdateResultStep.UPDATE_FAILED_BAD_SECRET_FILE);
												break;
											case UPDATE_USER_PROFILES:
												mUpdateListenerList.get(i).onUpdatedFailed(source,
														UpdateType.UPDATE_USER_PROFILES,
														UpdateResultStep.UPDATE_FAILED_BAD_SECRET_FILE);
												break;
											case UPDATE_MY_PRIVATE_TIMELINE:
												mUpdateListenerList.get(i).onUpdatedFailed(source,
														UpdateType.UPDATE_MY_PRIVATE_TIMELINE,
														UpdateResultStep.UPDATE_FAILED_BAD_SECRET_FILE);
												break;
											case UPDATE_FRIENDS_PRIVATE_TIMELINE:
												mUpdateListenerList.get(i).onUpdatedFailed(source,
														UpdateType.UPDATE_FRIENDS_PRIVATE_TIMELINE,
														UpdateResultStep.UPDATE_FAILED_BAD_SECRET_FILE);
												break;
										}
									}
								}
							}
						}
						break;
						// An expired access token is reported as UPDATE_FAILED_INVALID_ACCESSTOKEN
						// for every type, in line with the login group's mapping of its own
						// ACCESSTOKEN_EXPIRED code.
						case SocialNetworkCode.Update.ACCESSTOKEN_EXPIRED: {
							if (mUpdateListenerList != null && mUpdateListenerList.size() > 0) {
								for (int i = mUpdateListenerList.size() - 1; i >= 0; i--) {
									if (mUpdateListenerList.get(i) != null) {
										switch ((UpdateType) extra) {
											default:
											case UPDATE_MYWALL:
												mUpdateListenerList
														.get(i)
														.onUpdatedFailed(source, UpdateType.UPDATE_MYWALL,
																UpdateResultStep.UPDATE_FAILED_INVALID_ACCESSTOKEN);
												break;
											case UPDATE_MYLIKE_STREAMLIST:
												mUpdateListenerList
														.get(i)
														.onUpdatedFailed(source, UpdateType.UPDATE_MYLIKE_STREAMLIST,
																UpdateResultStep.UPDATE_FAILED_INVALID_ACCESSTOKEN);
												break;
											case UPDATE_NEWSFEED:
												mUpdateListenerList
														.get(i)
														.onUpdatedFailed(source, UpdateType.UPDATE_NEWSFEED,
																UpdateResultStep.UPDATE_FAILED_INVALID_ACCESSTOKEN);
												break;
											case UPDATE_USERPROFILE:
												mUpdateListenerList
														.get(i)
														.onUpdatedFailed(
																source,
																UpdateType.UPDATE_USERPROFILE,
																UpdateResultStep.UPDATE_FAILED_INVALID_ACCESSTOKEN);
												break;
											case UPDATE_FRIENDWALL:
												mUpdateListenerList
														.get(i)
														.onUpdatedFailed(source, UpdateType.UPDATE_FRIENDWALL,
																UpdateResultStep.UPDATE_FAILED_INVALID_ACCESSTOKEN);
												break;
											case UPDATE_STREAMLIKELIST:
												mUpdateListenerList
														.get(i)
														.onUpdatedFailed(source, UpdateType.UPDATE_STREAMLIKELIST,
																UpdateResultStep.UPDATE_FAILED_INVALID_ACCESSTOKEN);
												break;
											case UPDATE_PHOTOLIKELIST:
												mUpdateListenerList
														.get(i)
														.onUpdatedFailed(source, UpdateType.UPDATE_PHOTOLIKELIST,
																UpdateResultStep.UPDATE_FAILED_INVALID_ACCESSTOKEN);
												break;
											case UPDATE_FRIENDLIST:
												mUpdateListenerList
														.get(i)
														.onUpdatedFailed(source, UpdateType.UPDATE_FRIENDLIST,
																UpdateResultStep.UPDATE_FAILED_INVALID_ACCESSTOKEN);
												break;
											case UPDATE_FRIENDSTREAM:
												mUpdateListenerList
														.get(i)
														.onUpdatedFailed(source, UpdateType.UPDATE_FRIENDSTREAM,
																UpdateResultStep.UPDATE_FAILED_INVALID_ACCESSTOKEN);
												break;
											case UPDATE_BOARDLIST:
												mUpdateListenerList
														.get(i)
														.onUpdatedFailed(source, UpdateType.UPDATE_BOARDLIST,
																UpdateResultStep.UPDATE_FAILED_INVALID_ACCESSTOKEN);
												break;
											case UPDATE_FOLLOWING_AND_FOLLOWERLIST:
												mUpdateListenerList
														.get(i)
														.onUpdatedFailed(
																source,
																UpdateType.UPDATE_FOLLOWING_AND_FOLLOWERLIST,
																UpdateResultStep.UPDATE_FAILED_INVALID_ACCESSTOKEN);
												break;
											case UPDATE_USERALBUMS:
												mUpdateListenerList
														.get(i)
														.onUpdatedFailed(source, UpdateType.UPDATE_USERALBUMS,
																UpdateResultStep.UPDATE_FAILED_INVALID_ACCESSTOKEN);
												break;
											case UPDATE_ALBUM:
												mUpdateListenerList
														.get(i)
														.onUpdatedFailed(source, UpdateType.UPDATE_ALBUM,
																UpdateResultStep.UPDATE_FAILED_INVALID_ACCESSTOKEN);
												break;
											case UPDATE_PHOTOS:
												mUpdateListenerList
														.get(i)
														.onUpdatedFailed(source, UpdateType.UPDATE_PHOTOS,
																UpdateResultStep.UPDATE_FAILED_INVALID_ACCESSTOKEN);
												break;
											case UPDATE_STREAM_COMMENTS:
												mUpdateListenerList
														.get(i)
														.onUpdatedFailed(
																source,
																UpdateType.UPDATE_STREAM_COMMENTS,
																UpdateResultStep.UPDATE_FAILED_INVALID_ACCESSTOKEN);
												break;
											case UPDATE_PHOTO_COMMENTS:
												mUpdateListenerList
														.get(i)
														.onUpdatedFailed(
																source,
																UpdateType.UPDATE_PHOTO_COMMENTS,
																UpdateResultStep.UPDATE_FAILED_INVALID_ACCESSTOKEN);
												break;
											case UPDATE_NOTIFICATIONS:
												mUpdateListenerList
														.get(i)
														.onUpdatedFailed(
																source,
																UpdateType.UPDATE_NOTIFICATIONS,
																UpdateResultStep.UPDATE_FAILED_INVALID_ACCESSTOKEN);
												break;
											case UPDATE_FUNFACT:
												mUpdateListenerList
														.get(i)
														.onUpdatedFailed(source, UpdateType.UPDATE_FUNFACT,
																UpdateResultStep.UPDATE_FAILED_INVALID_ACCESSTOKEN);
												break;
											case UPDATE_EVENT:
												mUpdateListenerList
														.get(i)
														.onUpdatedFailed(source, UpdateType.UPDATE_EVENT,
																UpdateResultStep.UPDATE_FAILED_INVALID_ACCESSTOKEN);
												break;
											case UPDATE_GROUP_OF_MYFRIENDS:
												mUpdateListenerList
														.get(i)
														.onUpdatedFailed(source,
																UpdateType.UPDATE_GROUP_OF_MYFRIENDS,
																UpdateResultStep.UPDATE_FAILED_INVALID_ACCESSTOKEN);
												break;
											case UPDATE_USER_3_NEWEST_PHOTOS:
												mUpdateListenerList
														.get(i)
														.onUpdatedFailed(source,
																UpdateType.UPDATE_USER_3_NEWEST_PHOTOS,
																UpdateResultStep.UPDATE_FAILED_INVALID_ACCESSTOKEN);
												break;
											case UPDATE_RECENT_PHOTOS:
												mUpdateListenerList
														.get(i)
														.onUpdatedFailed(source, UpdateType.UPDATE_RECENT_PHOTOS,
																UpdateResultStep.UPDATE_FAILED_INVALID_ACCESSTOKEN);
												break;
											case UPDATE_PHOTO_TAGS:
												mUpdateListenerList
														.get(i)
														.onUpdatedFailed(source, UpdateType.UPDATE_PHOTO_TAGS,
																UpdateResultStep.UPDATE_FAILED_INVALID_ACCESSTOKEN);
												break;
											case UPDATE_ALL_FRIENDS_CHECKIN_INFO:
												mUpdateListenerList
														.get(i)
														.onUpdatedFailed(
																source,
																UpdateType.UPDATE_ALL_FRIENDS_CHECKIN_INFO,
																UpdateResultStep.UPDATE_FAILED_INVALID_ACCESSTOKEN);
												break;
											case UPDATE_USER_PROFILES:
												mUpdateListenerList
														.get(i)
														.onUpdatedFailed(source, UpdateType.UPDATE_USER_PROFILES,
																UpdateResultStep.UPDATE_FAILED_INVALID_ACCESSTOKEN);
												break;
											case UPDATE_MY_PRIVATE_TIMELINE:
												mUpdateListenerList
														.get(i)
														.onUpdatedFailed(source,
																UpdateType.UPDATE_MY_PRIVATE_TIMELINE,
																UpdateResultStep.UPDATE_FAILED_INVALID_ACCESSTOKEN);
												break;
											case UPDATE_FRIENDS_PRIVATE_TIMELINE:
												mUpdateListenerList
														.get(i)
														.onUpdatedFailed(source,
																UpdateType.UPDATE_FRIENDS_PRIVATE_TIMELINE,
																UpdateResultStep.UPDATE_FAILED_INVALID_ACCESSTOKEN);
												break;
										}
									}
								}
							}
						}
						break;
					}
					// An update spcode outside these six cases reaches no listener, and extra is
					// not cast.
					break;
					
				// Post success hands extra to onPostSuccess as it is, with no cast, so any payload
				// or null reaches the listeners. The two failure codes carry only a
				// PostResultStep. Only the success path logs, and only when DEBUG is set.
				case SmPlugin.SPCODE_POST:
					switch(spcode) {
						case SocialNetworkCode.Post.SUCCESS: {
							if(DEBUG) LogUtils.d(TAG, "onPostSuccess");
							if(mPostListenerList != null && mPostListenerList.size() > 0) {
								for(int i = mPostListenerList.size() - 1; i >= 0; i--) {
									if(mPostListenerList.get(i) != null) {
										mPostListenerList.get(i).onPostSuccess(source, extra);
									}
								}
							}
						}
						break;
						case SocialNetworkCode.Post.FAILED: {
							if(mPostListenerList != null && mPostListenerList.size() > 0) {
								for(int i = mPostListenerList.size() - 1; i >= 0; i--) {
									if(mPostListenerList.get(i) != null) {
										mPostListenerList.get(i).onPostFailed(source, PostResultStep.POST_FAILED_UNKNOW);
									}
								}
							}
						}
						break;
						case SocialNetworkCode.Post.NO_NETWORK_CONNECTION: {
							if(mPostListenerList != null && mPostListenerList.size() > 0) {
								for(int i = mPostListenerList.size() - 1; i >= 0; i--) {
									if(mPostListenerList.get(i) != null) {
										mPostListenerList.get(i).onPostFailed(source, PostResultStep.POST_FAILED_NO_NETWORK_CONNECTION);
									}
								}
							}
						}
						break;
					}
					break;
				// Like success casts extra to Boolean for each non-null listener. A null extra
				// passes the cast, while any other type throws ClassCastException at the first
				// listener visited, before it is called. The mute, replurk, bookmark,
				// follow-group-post and checkin successes below cast extra the same way.
				case SmPlugin.SPCODE_LIKE:
					switch(spcode) {
						case SocialNetworkCode.Like.SUCCESS: {
							if(mLikeListenerList != null && mLikeListenerList.size() > 0) {
								for(int i = mLikeListenerList.size() - 1; i >= 0; i--) {
									if(mLikeListenerList.get(i) != null) {
										mLikeListenerList.get(i).onLikeSuccess(source, (Boolean) extra);
									}
								}
							}
						}
						break;
						case SocialNetworkCode.Like.FAILED: {
							if(mLikeListenerList != null && mLikeListenerList.size() > 0) {
								for(int i = mLikeListenerList.size() - 1; i >= 0; i--) {
									if(mLikeListenerList.get(i) != null) {
										mLikeListenerList.get(i).onLikeFailed(source, LikeResultStep.LIKE_FAILED_UNKNOW);
									}
								}
							}
						}
						break;
						case SocialNetworkCode.Like.NO_NETWORK_CONNECTION: {
							if(mLikeListenerList != null && mLikeListenerList.size() > 0) {
								for(int i = mLikeListenerList.size() - 1; i >= 0; i--) {
									if(mLikeListenerList.get(i) != null) {
										mLikeListenerList.get(i).onLikeFailed(source, LikeResultStep.LIKE_FAILED_NO_NETWORK_CONNECTION);
									}
								}
							}
						}
						break;
					}
					break;
				// Mute mirrors like: success passes the Boolean extra, FAILED becomes
				// MUTE_FAILED_UNKNOW and NO_NETWORK_CONNECTION becomes
				// MUTE_FAILED_NO_NETWORK_CONNECTION. Mute listeners also hear both SPCODE_INVALID
				// broadcasts.
				case SmPlugin.SPCODE_MUTE:
					switch(spcode) {
						case SocialNetworkCode.Mute.SUCCESS: {
							if(mMuteListenerList != null && mMuteListenerList.size() > 0) {
								for(int i = mMuteListenerList.size() - 1; i >= 0; i--) {
									if(mMuteListenerList.get(i) != null) {
										mMuteListenerList.get(i).onMuteSuccess(source, (Boolean) extra);
									}
								}
							}
						}
						break;
						case SocialNetworkCode.Mute.FAILED: {
							if(mMuteListenerList != null && mMuteListenerList.size() > 0) {
								for(int i = mMuteListenerList.size() - 1; i >= 0; i--) {
									if(mMuteListenerList.get(i) != null) {
										mMuteListenerList.get(i).onMuteFailed(source, MuteResultStep.MUTE_FAILED_UNKNOW);
									}
								}
							}
						}
						break;
						case SocialNetworkCode.Mute.NO_NETWORK_CONNECTION: {
							if(mMuteListenerList != null && mMuteListenerList.size() > 0) {
								for(int i = mMuteListenerList.size() - 1; i >= 0; i--) {
									if(mMuteListenerList.get(i) != null) {
										mMuteListenerList.get(i).onMuteFailed(source, MuteResultStep.MUTE_FAILED_NO_NETWORK_CONNECTION);
									}
								}
							}
						}
						break;
					}
					break;
				// Replurk results follow the same three-way pattern, with RePlurkResultStep values
				// on failure.
				case SmPlugin.SPCODE_REPLURK:
					switch(spcode) {
						case SocialNetworkCode.RePlurk.SUCCESS: {
							if(mRePlurkListenerList != null && mRePlurkListenerList.size() > 0) {
								for(int i = mRePlurkListenerList.size() - 1; i >= 0; i--) {
									if(mRePlurkListenerList.get(i) != null) {
										mRePlurkListenerList.get(i).onRePlurkSuccess(source, (Boolean) extra);
									}
								}
							}
						}
						break;
						case SocialNetworkCode.RePlurk.FAILED: {
							if(mRePlurkListenerList != null && mRePlurkListenerList.size() > 0) {
								for(int i = mRePlurkListenerList.size() - 1; i >= 0; i--) {
									if(mRePlurkListenerList.get(i) != null) {
										mRePlurkListenerList.get(i).onRePlurkFailed(source, RePlurkResultStep.REPLURK_FAILED_UNKNOW);
									}
								}
							}
						}
						break;
						case SocialNetworkCode.RePlurk.NO_NETWORK_CONNECTION: {
							if(mRePlurkListenerList != null && mRePlurkListenerList.size() > 0) {
								for(int i = mRePlurkListenerList.size() - 1; i >= 0; i--) {
									if(mRePlurkListenerList.get(i) != null) {
										mRePlurkListenerList.get(i).onRePlurkFailed(source, RePlurkResultStep.REPLURK_FAILED_NO_NETWORK_CONNECTION);
									}
								}
							}
						}
						break;
					}
					break;
				// Bookmark success calls onBookmarkSuccess, while both failures call
				// onBookmarkJobFailed. The method names do not share a stem, which matters when
				// renaming either one in the listener type.
				case SmPlugin.SPCODE_BOOKMARK_JOB:
					switch (spcode) {
						case SocialNetworkCode.BookmarkJob.SUCCESS: {							
							if (mBookmarkJobListener != null && mBookmarkJobListener.size() > 0) {
								for (int i = mBookmarkJobListener.size() - 1; i >= 0; i--) {
									if (mBookmarkJobListener.get(i) != null) {
										mBookmarkJobListener.get(i).onBookmarkSuccess(source, (Boolean) extra);
									}
								}
							}
						}
						break;
						case SocialNetworkCode.BookmarkJob.FAILED: {
							if (mBookmarkJobListener != null && mBookmarkJobListener.size() > 0) {
								for (int i = mBookmarkJobListener.size() - 1; i >= 0; i--) {
									if (mBookmarkJobListener.get(i) != null) {
										mBookmarkJobListener.get(i).onBookmarkJobFailed(source, BookmarkJobResultStep.BOOKMARK_JOB_FAILED_UNKNOW);
									}
								}
							}
						}
						break;
						case SocialNetworkCode.BookmarkJob.NO_NETWORK_CONNECTION: {
							if (mBookmarkJobListener != null && mBookmarkJobListener.size() > 0) {
								for (int i = mBookmarkJobListener.size() - 1; i >= 0; i--) {
									if (mBookmarkJobListener.get(i) != null) {
										mBookmarkJobListener.get(i).onBookmarkJobFailed(source, BookmarkJobResultStep.BOOKMARK_JOB_FAILED_NO_NETWORK_CONNECTION);
									}
								}
							}
						}
						break;
					}
					break;
				// Follow-group-post results reach mFollowGroupPostListener with a Boolean on
				// success and a FollowGroupPostResultStep on either failure.
				case SmPlugin.SPCODE_FOLLOW_POST_OF_GROUP:
					switch (spcode) {
						case SocialNetworkCode.FollowGroupPost.SUCCESS: {
							if (mFollowGroupPostListener != null && mFollowGroupPostListener.size() > 0) {
								for (int i = mFollowGroupPostListener.size() - 1; i >= 0; i--) {
									if (mFollowGroupPostListener.get(i) != null) {
										mFollowGroupPostListener.get(i).onFollowGroupPostSuccess(source, (Boolean) extra);
									}
								}
							}
						}
						break;
						case SocialNetworkCode.FollowGroupPost.FAILED: {
							if (mFollowGroupPostListener != null && mFollowGroupPostListener.size() > 0) {
								for (int i = mFollowGroupPostListener.size() - 1; i >= 0; i--) {
									if (mFollowGroupPostListener.get(i) != null) {
										mFollowGroupPostListener.get(i).onFollowGroupPostFailed(source, FollowGroupPostResultStep.FOLLOW_GROUP_POST_FAILED_UNKNOW);
									}
								}
							}
						}
						break;
						case SocialNetworkCode.FollowGroupPost.NO_NETWORK_CONNECTION: {
							if (mFollowGroupPostListener != null && mFollowGroupPostListener.size() > 0) {
								for (int i = mFollowGroupPostListener.size() - 1; i >= 0; i--) {
									if (mFollowGroupPostListener.get(i) != null) {
										mFollowGroupPostListener.get(i).onFollowGroupPostFailed(source, FollowGroupPostResultStep.FOLLOW_GROUP_POST_FAILED_NO_NETWORK_CONNECTION);
									}
								}
							}
						}
						break;
					}
					break;
				// Near-place success passes extra untouched plus an empty string. The failures use
				// the two-argument onUpdatedFailed with an UpdateResultStep, the same step type
				// the update listeners get but without an UpdateType.
				case SmPlugin.SPCODE_NEARPLACES:
					switch (spcode) {
						case SocialNetworkCode.NearPlace.SUCCESS: {
							if (mNearPlaceUpdateListenerList != null && mNearPlaceUpdateListenerList.size() > 0) {
								for (int i = mNearPlaceUpdateListenerList.size() - 1; i >= 0; i--) {
									if (mNearPlaceUpdateListenerList.get(i) != null) {
										mNearPlaceUpdateListenerList.get(i).onUpdatedSuccess(source, extra, "");
									}
								}
							}
						}
						break;
						case SocialNetworkCode.NearPlace.FAILED: {
							if (mNearPlaceUpdateListenerList != null && mNearPlaceUpdateListenerList.size() > 0) {
								for (int i = mNearPlaceUpdateListenerList.size() - 1; i >= 0; i--) {
									if (mNearPlaceUpdateListenerList.get(i) != null) {
										mNearPlaceUpdateListenerList.get(i).onUpdatedFailed(source, UpdateResultStep.UPDATE_FAILED_UNKNOW);
									}
								}
							}
						}
						break;
						case SocialNetworkCode.NearPlace.NO_NETWORK_CONNECTION: {
							if (mNearPlaceUpdateListenerList != null && mNearPlaceUpdateListenerList.size() > 0) {
								for (int i = mNearPlaceUpdateListenerList.size() - 1; i >= 0; i--) {
									if (mNearPlaceUpdateListenerList.get(i) != null) {
										mNearPlaceUpdateListenerList.get(i).onUpdatedFailed(source, UpdateResultStep.UPDATE_FAILED_NO_NETWORK_CONNECTION);
									}
								}
							}
						}
						break;
					}
					break;
				// Checkin follows the like pattern: a Boolean extra on success and a
				// CheckinResultStep on failure.
				case SmPlugin.SPCODE_CHECKIN:
					switch (spcode) {
						case SocialNetworkCode.Checkin.SUCCESS: {
							if (mCheckinListenerList != null && mCheckinListenerList.size() > 0) {
								for (int i = mCheckinListenerList.size() - 1; i >= 0; i--) {
									if (mCheckinListenerList.get(i) != null) {
										mCheckinListenerList.get(i).onCheckinSuccess(source, (Boolean) extra);
									}
								}
							}
						}
						break;
						case SocialNetworkCode.Checkin.FAILED: {
							if (mCheckinListenerList != null && mCheckinListenerList.size() > 0) {
								for (int i = mCheckinListenerList.size() - 1; i >= 0; i--) {
									if (mCheckinListenerList.get(i) != null) {
										mCheckinListenerList.get(i).onCheckinFailed(source, CheckinResultStep.CHECKIN_FAILED_UNKNOW);
									}
								}
							}
						}
						break;
						case SocialNetworkCode.Checkin.NO_NETWORK_CONNECTION: {
							if (mCheckinListenerList != null && mCheckinListenerList.size() > 0) {
								for (int i = mCheckinListenerList.size() - 1; i >= 0; i--) {
									if (mCheckinListenerList.get(i) != null) {
										mCheckinListenerList.get(i).onCheckinFailed(source, CheckinResultStep.CHECKIN_FAILED_NO_NETWORK_CONNECTION);
									}
								}
							}
						}
						break;
					}
					break;
				// Comment-add success passes extra untouched to onAddCommentSuccess. Comment-add
				// listeners are part of neither SPCODE_INVALID broadcast.
				case SmPlugin.SPCODE_ADD_COMMENT: 
					switch (spcode) {
						case SocialNetworkCode.CommentAdd.SUCCESS: {
							if (mCommentAddListenerList != null && mCommentAddListenerList.size() > 0) {
								for (int i = mCommentAddListenerList.size() - 1; i >= 0; i--) {
									if (mCommentAddListenerList.get(i) != null) {
										mCommentAddListenerList.get(i).onAddCommentSuccess(source, extra);
									}
								}
							}
						}
						break;
						case SocialNetworkCode.CommentAdd.FAILED: {
							if (mCommentAddListenerList != null && mCommentAddListenerList.size() > 0) {
								for (int i = mCommentAddListenerList.size() - 1; i >= 0; i--) {
									if (mCommentAddListenerList.get(i) != null) {
										mCommentAddListenerList.get(i).onAddCommentFailed(source, CommentAddResultStep.ADD_COMMENT_FAILED_UNKNOW);
									}
								}
							}
						}
						break;
						case SocialNetworkCode.CommentAdd.NO_NETWORK_CONNECTION: {
							if (mCommentAddListenerList != null && mCommentAddListenerList.size() > 0) {
								for (int i = mCommentAddListenerList.size() - 1; i >= 0; i--) {
									if (mCommentAddListenerList.get(i) != null) {
										mCommentAddListenerList.get(i).onAddCommentFailed(source, CommentAddResultStep.ADD_COMMENT_FAILED_NO_NETWORK_CONNECTION);
									}
								}
							}
						}
						break;
					}
					break;
				// Comment replies go to a single listener field, not a list, and reuse the
				// CommentAdd spcode constants. The listener is one-shot: any of the three outcomes
				// clears it, so a later reply result that arrives before a new listener is set is
				// dropped.
				case SmPlugin.SPCODE_ADD_COMMENTREPLY: 
					switch (spcode) {
						case SocialNetworkCode.CommentAdd.SUCCESS: {
							if (DEBUG) LogUtils.d(TAG, "onCommentReplyAddSuccess");
							if (mOnCommentReplyAddListener != null) {
								mOnCommentReplyAddListener.onUpdatedSuccess(source, extra, "");
								// Clearing happens after the call, so a reply listener installed
								// from inside onUpdatedSuccess is cleared here too and will not
								// hear the next reply. The failure branches below clear the field
								// in the same order.
								mOnCommentReplyAddListener = null;
							}
						}
						break;
						case SocialNetworkCode.CommentAdd.FAILED: {
							if (mOnCommentReplyAddListener != null) {
								mOnCommentReplyAddListener.onUpdatedFailed(source, UpdateResultStep.UPDATE_FAILED_UNKNOW);
								mOnCommentReplyAddListener = null;
							}
						}
						break;
						case SocialNetworkCode.CommentAdd.NO_NETWORK_CONNECTION: {
							if (mOnCommentReplyAddListener != null) {
								mOnCommentReplyAddListener.onUpdatedFailed(source, 
										UpdateResultStep.UPDATE_FAILED_NO_NETWORK_CONNECTION);
								mOnCommentReplyAddListener = null;
							}
						}
						break;
					}
					break;
				// Job results reuse the SocialNetworkCode.Update constants but go to
				// mJobsUpdateListenerList through the two-argument calls, with no UpdateType and
				// no cast of extra. Success passes extra untouched.
				case SmPlugin.SPCODE_JOBS:
					switch (spcode) {
						case SocialNetworkCode.Update.SUCCESS: {							
							if (mJobsUpdateListenerList != null && mJobsUpdateListenerList.size() > 0) {
								for (int i = mJobsUpdateListenerList.size() - 1; i >= 0; i--) {
									if (mJobsUpdateListenerList.get(i) != null) {
										mJobsUpdateListenerList.get(i).onUpdatedSuccess(source, extra, "");
									}
								}
							}
							// The break sits inside the case block, yet it still leaves the inner
							// switch, so this case does not fall through into FAILED.
							break;
						}
						
						case SocialNetworkCode.Update.FAILED: {
							if (mJobsUpdateListenerList != null && mJobsUpdateListenerList.size() > 0) {
								for (int i = mJobsUpdateListenerList.size() - 1; i >= 0; i--) {
									if (mJobsUpdateListenerList.get(i) != null) {
										mJobsUpdateListenerList.get(i).onUpdatedFailed(source, UpdateResultStep.UPDATE_FAILED_UNKNOW);
									}
								}
							}
							break;
						}
						
						case SocialNetworkCode.Update.NO_NETWORK_CONNECTION: {
							if (mJobsUpdateListenerList != null && mJobsUpdateListenerList.size() > 0) {
								for (int i = mJobsUpdateListenerList.size() - 1; i >= 0; i--) {
									if (mJobsUpdateListenerList.get(i) != null) {
										mJobsUpdateListenerList.get(i).onUpdatedFailed(source, UpdateResultStep.UPDATE_FAILED_NO_NETWORK_CONNECTION);
									}
								}
							}
							break;
						}
							
						// ACCESSTOKEN_EXPIRED, INVALID_PARAMETERS and BAD_SECRET_FILE share one
						// body, and all three reach job listeners as
						// UPDATE_FAILED_INVALID_PARAMETERS. Unlike in the SPCODE_UPDATES branch, a
						// job listener cannot tell an expired token from a bad parameter or a bad
						// secret file.
						case SocialNetworkCode.Update.ACCESSTOKEN_EXPIRED: 
						case SocialNetworkCode.Update.INVALID_PARAMETERS:
						case SocialNetworkCode.Update.BAD_SECRET_FILE: {
							if (mJobsUpdateListenerList != null && mJobsUpdateListenerList.size() > 0) {
								for (int i = mJobsUpdateListenerList.size() - 1; i >= 0; i--) {
									if (mJobsUpdateListenerList.get(i) != null) {
										mJobsUpdateListenerList.get(i).onUpdatedFailed(source, UpdateResultStep.UPDATE_FAILED_INVALID_PARAMETERS);
									}
								}
							}
							break;
						}
					}
					break;
				// Stream-item results are not delivered to listeners here. Each outcome switches
				// on extra as a StreamItemBehavior and calls socialCallback again on
				// mISocialNetworkManagerCallback, the stub this method belongs to. That call
				// passes SPCODE_STREAM_ITEM_BAHAVIOR_CALLBACK, a fixed spcode for each behavior,
				// the same source and the behavior value. Because the stub is a local object, this
				// is a plain synchronous Java call on the same thread, not a Binder transaction.
				// No case label of this switch names that pluginType.
				case SmPlugin.SPCODE_STREAM_ITEM_BEHAVIOR:
					switch (spcode) {
						case SocialNetworkCode.StreamItemBehavior.SUCCESS: {
							// In the SUCCESS case the enum switch runs before the callback field
							// is checked. A null extra therefore throws NullPointerException, and
							// a non-StreamItemBehavior extra throws ClassCastException, even when
							// the field is null.
							switch ((StreamItemBehavior)extra) {
							case ADD_TO_USER_OBJECT:
								if (mISocialNetworkManagerCallback != null) {
									// The spcode is an integer literal chosen for each behavior,
									// and the same literal goes with the same behavior in the
									// FAILED and NO_NETWORK_CONNECTION blocks below. The behavior
									// value itself travels again as extra.
									mISocialNetworkManagerCallback.socialCallback(SmPlugin.SPCODE_STREAM_ITEM_BAHAVIOR_CALLBACK, 
											86, source, StreamItemBehavior.ADD_TO_USER_OBJECT);
								}
								break;
							case REMOVE_FROM_USER_OBJECT:
								if (mISocialNetworkManagerCallback != null) {
									mISocialNetworkManagerCallback.socialCallback(SmPlugin.SPCODE_STREAM_ITEM_BAHAVIOR_CALLBACK, 
											87, source, StreamItemBehavior.REMOVE_FROM_USER_OBJECT);
								}
								break;
							case ADD_TO_ALBUM_OBJECT:
								if (mISocialNetworkManagerCallback != null) {
									mISocialNetworkManagerCallback.socialCallback(SmPlugin.SPCODE_STREAM_ITEM_BAHAVIOR_CALLBACK, 
											88, source, StreamItemBehavior.ADD_TO_ALBUM_OBJECT);
								}
								break;
							case REMOVE_FROM_ALBUM_OBJECT:
								if (mISocialNetworkManagerCallback != null) {
									mISocialNetworkManagerCallback.socialCallback(SmPlugin.SPCODE_STREAM_ITEM_BAHAVIOR_CALLBACK, 
											89, source, StreamItemBehavior.REMOVE_FROM_ALBUM_OBJECT);
								}
								break;
							case ADD_TO_PHOTO_OBJECT:
								if (mISocialNetworkManagerCallback != null) {
									mISocialNetworkManagerCallback.socialCallback(SmPlugin.SPCODE_STREAM_ITEM_BAHAVIOR_CALLBACK, 
											90, source, StreamItemBehavior.ADD_TO_PHOTO_OBJECT);
								}
								break;
							case REMOVE_FROM_PHOTO_OBJECT:
								if (mISocialNetworkManagerCallback != null) {
									mISocialNetworkManagerCallback.socialCallback(SmPlugin.SPCODE_STREAM_ITEM_BAHAVIOR_CALLBACK, 
											91, source, StreamItemBehavior.REMOVE_FROM_PHOTO_OBJECT);
								}
								break;
							case ADD_TO_STREAM_OBJECT:
								if (mISocialNetworkManagerCallback != null) {
									mISocialNetworkManagerCallback.socialCallback(SmPlugin.SPCODE_STREAM_ITEM_BAHAVIOR_CALLBACK, 
											92, source, StreamItemBehavior.ADD_TO_STREAM_OBJECT);
								}
								break;
							case REMOVE_FROM_STREAM_OBJECT:
								if (mISocialNetworkManagerCallback != null) {
									mISocialNetworkManagerCallback.socialCallback(SmPlugin.SPCODE_STREAM_ITEM_BAHAVIOR_CALLBACK, 
											93, source, StreamItemBehavior.REMOVE_FROM_STREAM_OBJECT);
								}
								// A StreamItemBehavior value without a case here makes no call,
								// since these stream-item switches have no default label.
								break;
							}
							break;
						}
						// A failed stream-item operation re-enters socialCallback with exactly the
						// arguments the SUCCESS case uses. The re-entered call therefore does not
						// carry whether the operation succeeded.
						case SocialNetworkCode.StreamItemBehavior.FAILED: {
							// Here the null check wraps the whole switch. With a null callback
							// field, extra is never cast, so a null or wrong-typed extra raises
							// nothing, unlike in the SUCCESS case above.
							if (mISocialNetworkManagerCallback != null) {
								switch ((StreamItemBehavior)extra) {
								case ADD_TO_USER_OBJECT:
									mISocialNetworkManagerCallback.socialCallback(SmPlugin.SPCODE_STREAM_ITEM_BAHAVIOR_CALLBACK, 
											86, source, StreamItemBehavior.ADD_TO_USER_OBJECT);
									break;
								case REMOVE_FROM_USER_OBJECT:
									mISocialNetworkManagerCallback.socialCallback(SmPlugin.SPCODE_STREAM_ITEM_BAHAVIOR_CALLBACK, 
											87, source, StreamItemBehavior.REMOVE_FROM_USER_OBJECT);
									break;
								case ADD_TO_ALBUM_OBJECT:
									mISocialNetworkManagerCallback.socialCallback(SmPlugin.SPCODE_STREAM_ITEM_BAHAVIOR_CALLBACK, 
											88, source, StreamItemBehavior.ADD_TO_ALBUM_OBJECT);
									break;
								case REMOVE_FROM_ALBUM_OBJECT:
									mISocialNetworkManagerCallback.socialCallback(SmPlugin.SPCODE_STREAM_ITEM_BAHAVIOR_CALLBACK, 
											89, source, StreamItemBehavior.REMOVE_FROM_ALBUM_OBJECT);
									break;
								case ADD_TO_PHOTO_OBJECT:
									mISocialNetworkManagerCallback.socialCallback(SmPlugin.SPCODE_STREAM_ITEM_BAHAVIOR_CALLBACK, 
											90, source, StreamItemBehavior.ADD_TO_PHOTO_OBJECT);
									break;
								case REMOVE_FROM_PHOTO_OBJECT:
									mISocialNetworkManagerCallback.socialCallback(SmPlugin.SPCODE_STREAM_ITEM_BAHAVIOR_CALLBACK, 
											91, source, StreamItemBehavior.REMOVE_FROM_PHOTO_OBJECT);
									break;
								case ADD_TO_STREAM_OBJECT:
									mISocialNetworkManagerCallback.socialCallback(SmPlugin.SPCODE_STREAM_ITEM_BAHAVIOR_CALLBACK, 
											92, source, StreamItemBehavior.ADD_TO_STREAM_OBJECT);
									break;
								case REMOVE_FROM_STREAM_OBJECT:
									mISocialNetworkManagerCallback.socialCallback(SmPlugin.SPCODE_STREAM_ITEM_BAHAVIOR_CALLBACK, 
											93, source, StreamItemBehavior.REMOVE_FROM_STREAM_OBJECT);
									break;
								}
							}
							break;
						}
						// No network also re-enters with the SUCCESS arguments. The three outcomes
						// of this group differ only in which case body runs here.
						case SocialNetworkCode.StreamItemBehavior.NO_NETWORK_CONNECTION: {
							if (mISocialNetworkManagerCallback != null) {
								switch ((StreamItemBehavior)extra) {
								case ADD_TO_USER_OBJECT:
									mISocialNetworkManagerCallback.socialCallback(SmPlugin.SPCODE_STREAM_ITEM_BAHAVIOR_CALLBACK, 
											86, source, StreamItemBehavior.ADD_TO_USER_OBJECT);
									break;
								case REMOVE_FROM_USER_OBJECT:
									mISocialNetworkManagerCallback.socialCallback(SmPlugin.SPCODE_STREAM_ITEM_BAHAVIOR_CALLBACK, 
											87, source, StreamItemBehavior.REMOVE_FROM_USER_OBJECT);
									break;
								case ADD_TO_ALBUM_OBJECT:
									mISocialNetworkManagerCallback.socialCallback(SmPlugin.SPCODE_STREAM_ITEM_BAHAVIOR_CALLBACK, 
											88, source, StreamItemBehavior.ADD_TO_ALBUM_OBJECT);
									break;
								case REMOVE_FROM_ALBUM_OBJECT:
									mISocialNetworkManagerCallback.socialCallback(SmPlugin.SPCODE_STREAM_ITEM_BAHAVIOR_CALLBACK, 
											89, source, StreamItemBehavior.REMOVE_FROM_ALBUM_OBJECT);
									break;
								case ADD_TO_PHOTO_OBJECT:
									mISocialNetworkManagerCallback.socialCallback(SmPlugin.SPCODE_STREAM_ITEM_BAHAVIOR_CALLBACK, 
											90, source, StreamItemBehavior.ADD_TO_PHOTO_OBJECT);
									break;
								case REMOVE_FROM_PHOTO_OBJECT:
									mISocialNetworkManagerCallback.socialCallback(SmPlugin.SPCODE_STREAM_ITEM_BAHAVIOR_CALLBACK, 
											91, source, StreamItemBehavior.REMOVE_FROM_PHOTO_OBJECT);
									break;
								case ADD_TO_STREAM_OBJECT:
									mISocialNetworkManagerCallback.socialCallback(SmPlugin.SPCODE_STREAM_ITEM_BAHAVIOR_CALLBACK, 
											92, source, StreamItemBehavior.ADD_TO_STREAM_OBJECT);
									break;
								case REMOVE_FROM_STREAM_OBJECT:
									mISocialNetworkManagerCallback.socialCallback(SmPlugin.SPCODE_STREAM_ITEM_BAHAVIOR_CALLBACK, 
											93, source, StreamItemBehavior.REMOVE_FROM_STREAM_OBJECT);
									break;
								}
							}
							break;
						}
					}
					break;
				// Image-download codes are top-level SocialNetworkCode constants rather than a
				// nested group. extra is not read anywhere in this group, and DOWNLOADED calls
				// onDownloaded with source alone.
				case SmPlugin.SPCODE_IMAGE_DOWNLOADER:
					switch (spcode) {
						case SocialNetworkCode.IMAGE_DOWNLOADER_DOWNLOADED: {
							if (mImageDownloadedObserverList != null && mImageDownloadedObserverList.size() > 0) {
								for (int i = mImageDownloadedObserverList.size() - 1; i >= 0; i--) {
									if (mImageDownloadedObserverList.get(i) != null) {
										mImageDownloadedObserverList.get(i).onDownloaded(source);
									}
								}
							}
							break;
						}
						// FAILED and NO_NETWORK_CONNECTION both call onFailed(source), so
						// observers cannot tell them apart. The SPCODE_INVALID no-network
						// broadcast calls the same method.
						case SocialNetworkCode.IMAGE_DOWNLOADER_FAILED: {
							if (mImageDownloadedObserverList != null && mImageDownloadedObserverList.size() > 0) {
								for (int i = mImageDownloadedObserverList.size() - 1; i >= 0; i--) {
									if (mImageDownloadedObserverList.get(i) != null) {
										mImageDownloadedObserverList.get(i).onFailed(source);
									}
								}
							}
							break;
						}
						case SocialNetworkCode.IMAGE_DOWNLOADER_NO_NETWORK_CONNECTION: {
							if (mImageDownloadedObserverList != null && mImageDownloadedObserverList.size() > 0) {
								for (int i = mImageDownloadedObserverList.size() - 1; i >= 0; i--) {
									if (mImageDownloadedObserverList.get(i) != null) {
										mImageDownloadedObserverList.get(i).onFailed(source);
									}
								}
							}
							break;
						}
					}
					// A pluginType that none of the cases matches falls out of the switch, and
					// socialCallback returns without calling any listener.
					break;
			}
		}
	};
}
