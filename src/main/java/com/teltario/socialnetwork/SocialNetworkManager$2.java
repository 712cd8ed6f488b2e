package com.teltario.socialnetwork;

import android.content.ComponentName;
import android.content.ServiceConnection;
import android.os.IBinder;
import android.os.RemoteException;

import com.teltario.socialnetwork.model.Version;

/**
 * Tracks the bound status of the SocialNetworkService for the
 * SocialNetworkManager
 */
class SocialNetworkManager$2 implements ServiceConnection {
    final SocialNetworkManager this$0;

    /*package*/ SocialNetworkManager$2(SocialNetworkManager manager) {
        this$0 = manager;
    }

    @Override
    public void onServiceConnected(ComponentName name,IBinder service) {

        if(service != null) {
        	
            // The binder is stored before the version check, so it stays set even when the service
            // is later found incompatible.
            this.this$0.mISocialNetworkManager = ISocialNetworkManager.Stub.asInterface(service);
            
            Version versionFromService = null;
            
            try {
            	versionFromService = this.this$0.mISocialNetworkManager.social00000062(this.this$0.mContext.getPackageName(), SocialNetworkManager.VERSION_OBJECT);
            } catch (RemoteException e ) {
            	e.printStackTrace();
            }
            
            // Binding counts only if the service answered and its version code is compatible; a
            // RemoteException above leaves the version null and reports failure.
            if ( ( versionFromService != null ) &&
            		(VersionControlManager.isVersionCompatible(SocialNetworkManager.VERSION_CODE, versionFromService.mVersionCode))) {
            	
            	this.this$0.isBound = true;
            	
            	try {
            		// The callback is registered only after isBound is set; if registration
            		// throws, the manager still reports itself bound.
            		this.this$0.mISocialNetworkManager.social00000060( this.this$0.mISocialNetworkManagerCallback );
            	} catch (RemoteException e ) {
            		e.printStackTrace();
            	}
            	
            	this.this$0.invokeOnServiceBoundListener(true);
            	
            } else {
            	this.this$0.invokeOnServiceBoundListener(false);
            }
            
            // Pending bind retries are cancelled whether or not the version check passed.
            this.this$0.getBindHandler().removeCallbacks(this.this$0.serviceBindRunnable);
        }
    }

    @Override
    public void onServiceDisconnected(ComponentName name)
    {
        // A login in flight when the service drops is failed with a fixed code so its caller is
        // not left waiting.
        if(this.this$0.isLoginProcessing == true) {
            this.this$0.onLoginBehavier(-1, "ACCOUNT_NULL", 57603);
        }
        this.this$0.mISocialNetworkManager = null;
        this.this$0.isBound = false;
        // Automatic rebinding happens only when the unbind was not requested by the user.
        if (!this.this$0.isUnboundByUser)
            this.this$0.bindServiceByRunnable();
    }
}
