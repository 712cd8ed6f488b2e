/*
 * Retries binding the manager to the social network service about once a second, and reports
 * failure to the service-bound listener once ten attempts have been made without binding.
 */
package com.teltario.socialnetwork;

import com.teltario.socialnetwork.model.SocialNetworkException;

class SocialNetworkManager$3 implements Runnable {
    final SocialNetworkManager this$0;

    SocialNetworkManager$3(SocialNetworkManager manager) {
        this$0 = manager;
    }

    @Override
    public void run() {

    // The count is checked before isBound, so the failure report is made on the run where the
    // count equals 10.
    if ( this.this$0.bindTryingTime == 10 ) {
    	try{
    		throw new SocialNetworkException("SocialNetworkManager: SocialNetworkService is not bound!");
    	} catch ( SocialNetworkException e ) {
    		this.this$0.invokeOnServiceBoundListener(false);
    		e.printStackTrace();
    	}
    }
    	
        if ((this.this$0.isBound) || (this.this$0.bindTryingTime >= 10))
            return;

        this.this$0.bindSocialNetworkService(this.this$0.bindServicePackage);
        // Counting starts from the manager's initial value; from 0, ten bind calls are made before
        // the count reaches 10 and reposting stops.
        this.this$0.bindTryingTime = (1 + this.this$0.bindTryingTime);
        
        // retry later; onServiceConnected removes this callback once bound
        this.this$0.getBindHandler().postDelayed(this.this$0.serviceBindRunnable, 1000L);
    }
}
