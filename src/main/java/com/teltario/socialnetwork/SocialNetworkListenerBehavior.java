/*
 * Declares how callers attach result listeners to the social network manager: eleven register
 * methods, one for each listener kind from service binding to comment adds, and a single
 * unregisterListener. Because unregisterListener takes any listener as a plain Object, an
 * implementation has to work out the listener's kind from its runtime type.
 */
package com.teltario.socialnetwork;

import com.teltario.socialnetwork.model.SocialNetworkListener.OnCheckinListener;
import com.teltario.socialnetwork.model.SocialNetworkListener.OnCommentAddListener;
import com.teltario.socialnetwork.model.SocialNetworkListener.OnLikeListener;
import com.teltario.socialnetwork.model.SocialNetworkListener.OnLoginListener;
import com.teltario.socialnetwork.model.SocialNetworkListener.OnLogoutListener;
import com.teltario.socialnetwork.model.SocialNetworkListener.OnMuteListener;
import com.teltario.socialnetwork.model.SocialNetworkListener.OnNearPlaceUpdateListener;
import com.teltario.socialnetwork.model.SocialNetworkListener.OnPostListener;
import com.teltario.socialnetwork.model.SocialNetworkListener.OnRePlurkListener;
import com.teltario.socialnetwork.model.SocialNetworkListener.OnServiceBoundListener;
import com.teltario.socialnetwork.model.SocialNetworkListener.OnUpdateListener;

/**
* This interface provides register and unregister of listeners to SocialNetworkManager.<BR>
* A registered listener hears the results of every later call of its kind, until it is
* unregistered.
*/
public interface SocialNetworkListenerBehavior {

	public void registerOnServiceBoundListener(OnServiceBoundListener listener);

	public void registerOnLoginListener(OnLoginListener listener);

	public void registerOnLogoutListener(OnLogoutListener listener);

	public void registerOnUpdateListener(OnUpdateListener listener);

	public void registerOnPostListener(OnPostListener listener);

	public void registerOnLikeListener(OnLikeListener listener);

	/**
	 * The method name ends in List, unlike its siblings, and takes a single OnMuteListener;
	 * callers use the name as it stands.
	 */
	public void registerOnMuteListenerList(OnMuteListener listener);

	public void registerOnRePlurkListener(OnRePlurkListener listener);

	/**
	 * The method name and its parameter type differ: registerOnNearPlaceListener takes an
	 * OnNearPlaceUpdateListener.
	 */
	public void registerOnNearPlaceListener(OnNearPlaceUpdateListener listener);

	public void registerOnCheckinListener(OnCheckinListener listener);

	public void registerOnCommentAddListener(OnCommentAddListener listener);

	/**
	 * Removes the listener from the list of its kind.
	 */
	public void unregisterListener(Object listener);
}
