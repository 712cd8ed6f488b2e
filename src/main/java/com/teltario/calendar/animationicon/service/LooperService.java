package com.teltario.calendar.animationicon.service;

import android.app.Service;
import android.content.Intent;
import android.os.HandlerThread;
import android.os.IBinder;
import android.os.Looper;
import android.os.Message;

/**
 * Runs onHandleIntent on a private HandlerThread, one message at a time, in arrival order.
 */
public abstract class LooperService extends Service {

	private String	mName;
	private boolean	redeliverIntent;

	protected volatile Looper			looper;
	protected volatile ServiceHandler	serviceHandler;
	final boolean						stopSelfAfterHandling;

	public LooperService (String name) {
		this(name, true);
	}

	public LooperService (String name, boolean stopSelfAfterHandling) {
		mName = name;
		this.stopSelfAfterHandling = stopSelfAfterHandling;
	}

	/** {@inheritDoc} */
	@Override
	public void onCreate () {

		super.onCreate();
		// The thread is started before getLooper, which blocks until the looper exists.
		HandlerThread thread = new HandlerThread("IntentService[" + mName + "]");
		thread.start();
		looper = thread.getLooper();
		serviceHandler = new ServiceHandler(this, looper);
	}

	/** {@inheritDoc} */
	@Override
	public void onStart (Intent intent, int startId) {

		if (intent != null) {
			Message msg = serviceHandler.obtainMessage();
			msg.arg1 = startId;
			msg.obj = intent;
			serviceHandler.sendMessage(msg);
		}
	}

	/** {@inheritDoc} */
	@Override
	public int onStartCommand (Intent intent, int flags, int startId) {

		try {
			PendingRequests.activeRequests.incrementAndGet();
			onStart(intent, startId);
			// redeliverIntent is never set here, so the result is always START_NOT_STICKY.
			return redeliverIntent ? Service.START_REDELIVER_INTENT : Service.START_NOT_STICKY;
		}
		finally {
			PendingRequests.activeRequests.decrementAndGet();
		}
	}

	/** {@inheritDoc} */
	@Override
	public void onDestroy () {

		// Quitting the looper ends the worker thread; messages still queued are dropped.
		looper.quit();
	}

	/** {@inheritDoc} */
	@Override
	public IBinder onBind (Intent intent) {

		return null;
	}

	/**
	 * This method is invoked on the worker thread with a request to process. Only one Intent is processed at a time,
	 * on a worker thread that runs independently from other application logic. If stopSelfAfterHandling is set,
	 * the service calls {@link #stopSelf(int)} after each request.
	 * 
	 * @param intent The intent that was started for the service.
	 */
	protected abstract void onHandleIntent (Intent intent);
}
