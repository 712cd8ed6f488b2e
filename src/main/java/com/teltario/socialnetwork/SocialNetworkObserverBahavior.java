package com.teltario.socialnetwork;

import com.teltario.socialnetwork.model.SocialNetworkObserver;

/**
* This interface provides register and unregister to SocialNetworkManager.<BR>
*/
public interface SocialNetworkObserverBahavior {
	
    /**
     * Registers an ImageDownloadedObserver<BR>
     * 
     * @param  observer Observer to be registered
     */
    public void registerImageDownloadedObserver ( 
    		SocialNetworkObserver.ImageDownloadedObserver observer );
    
    /**
     * Unregisters an ImageDownloadedObserver<BR>
     * 
     * @param  observer Observer to be unregistered
     */
    public void unregisterImageDownloadedObserver (
    		SocialNetworkObserver.ImageDownloadedObserver observer );
}
