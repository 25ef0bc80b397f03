/*
 * Tracks Wi-Fi and mobile connectivity as a bit mask and lets callers query it or block until a
 * wanted state appears. onCreate stores a Context in the enum-held singleton and registers a
 * receiver for Wi-Fi broadcasts; get throws until that has happened, and onDestroy unregisters and
 * clears the context so onCreate can run again. Every query calls checkNetworkInfo, which rebuilds
 * netState from ConnectivityManager under the shared ReentrantLock and signals the condition.
 * waitNetworkReady waits on that condition, so a refresh triggered by a broadcast can wake it
 * early.
 */
package com.dormerio.library.net;

import android.accounts.NetworkErrorException;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.NetworkInfo.State;
import android.net.wifi.WifiManager;

import java.util.concurrent.TimeUnit;
import java.util.concurrent.locks.Condition;
import java.util.concurrent.locks.Lock;
import java.util.concurrent.locks.ReentrantLock;

public class NetworkHelper {
	private static final String TAG = "NetworkHelper";
	
	/**
	 * Flags are distinct bits OR-ed into netState: Wi-Fi connected with mobile connecting gives 4
	 * | 16 = 20, and zero means no flag is set.
	 */
	public static final short NET_NOTCONNECT = 0x00000000;
	public static final short NET_MOBILE    = 0x00000001;  
	public static final short NET_WIFI      = 0x00000004;
	public static final short NET_CONNECTING= 0x00000010;
	public static final short NET_SUSPENDED = 0x00000008;
	
	public static final long DELAY_START_UPDATES = 35000;


	private short netState = NET_NOTCONNECT;
	/**
	 * Guards netState; it must be reentrant because waitNetworkReady holds it while calling
	 * queries that lock it again.
	 */
	private Lock lock = new ReentrantLock();
	private Condition condition = lock.newCondition();

	private Context context;
	private ConnectionChangeReceiver wifiWatcher;

	NetworkHelper() {
	}
	
    public static synchronized void onCreate(Context context) {
    	NetworkHelper helper = NetworkHelperSingleTon.INSTANCE.helper;
    	// Only the first Context is kept and later calls are ignored until onDestroy clears it;
    	// the receiver is registered only when a WifiManager exists, but the context is stored
    	// either way.
    	if (helper.context == null) {
    		helper.context = context;

			WifiManager wifiManager = (WifiManager) context
					.getSystemService(Context.WIFI_SERVICE);
			if (wifiManager != null) {
				helper.RegisterWifiWatcher();
			}
		}
	}
    
    public synchronized void onDestroy () {
    	if (context != null) {
    		UnregisterWifiWatcher();
    		context = null;
    	}
    }
    
    /**
     * Throws when onCreate has not run or onDestroy has since cleared the context.
     */
    public static synchronized NetworkHelper get () {
    	if (NetworkHelperSingleTon.INSTANCE.helper.context == null)
    		throw new RuntimeException("not regist");
    	return NetworkHelperSingleTon.INSTANCE.helper;
    }

    public boolean isWifiConnected () {
		return (refreshState() & NetworkHelper.NET_WIFI) == NetworkHelper.NET_WIFI;
    }

    /**
     * Each query re-reads the system state instead of trusting the cached mask.
     */
    private short refreshState () {
    	lock.lock();
    	try {
    		checkNetworkInfo();
    		return this.netState;
    	} finally {
    		lock.unlock();
    	}
    }
    
    public boolean isMobileConnected () {
		return (refreshState() & NetworkHelper.NET_MOBILE) == NetworkHelper.NET_MOBILE;
    }

	public boolean isConnected () {
		return isWifiConnected () || isMobileConnected();
	}
	public boolean isDisconnected () {
		// True only when no flag is set, so a suspended or connecting network does not count as
		// disconnected.
		return refreshState() == NetworkHelper.NET_NOTCONNECT;
	}
    public boolean isConnecting () {
        return (refreshState() & NetworkHelper.NET_CONNECTING) == NetworkHelper.NET_CONNECTING
			&&(! isMobileConnected() || ! isConnected());
     }
	
    public void waitNetworkReady(short state, long milliseconds) throws InterruptedException, NetworkErrorException {
    	lock.lock();
		try {
			// Throws at once when nothing is up and returns at once when the wanted state already
			// holds.
			if (isDisconnected())
				throw new NetworkErrorException("disconnected");
			
			if (testState (state))
				return;
			// await releases the lock, letting the receiver's checkNetworkInfo update netState and
			// call signalAll; it returns on signal, timeout or spurious wakeup.
			condition.await(milliseconds, TimeUnit.MILLISECONDS);
			condition.signal();
			
			// testState reads the cached netState without refreshing, so only an update made while
			// waiting counts here.
			if (! testState(state)) {
				throw new NetworkErrorException("waiting state flag timeout.");
			}
			
		} finally {
			lock.unlock();
		}
	}

	
	private boolean testState(short state) {
		// Positive masks match on any shared bit: asking for NET_WIFI | NET_MOBILE (5) with
		// netState 1 gives 5 & 1 = 1, so true. Zero or negative masks need an exact match, so 0
		// means waiting for no connection.
		if (state > 0) {
			return (state & netState) > 0;
		}
		return netState == state;
	}
    
    private void checkNetworkInfo () {
    	lock.lock();
		try {
			// context must have been set by onCreate; after onDestroy it is null.
			ConnectivityManager connManager = (ConnectivityManager) context
					.getSystemService(Context.CONNECTIVITY_SERVICE);

			// Cleared first so the flags reflect only this query; a missing NetworkInfo counts as
			// UNKNOWN and adds nothing.
			netState = NET_NOTCONNECT;

			NetworkInfo network;

			State wifiState = null;
			{
				network = connManager.getNetworkInfo(ConnectivityManager.TYPE_WIFI);
				wifiState = network != null ? network.getState() : State.UNKNOWN;

				switch (wifiState) {
				case CONNECTED:
					netState |= NET_WIFI;
					break;

				case CONNECTING:
					netState |= NET_CONNECTING;
					break;

				case SUSPENDED:
					netState |= NET_SUSPENDED;
					break;

				default:
					break;
				}
			}

			State mobileState = null;
			{
				network = connManager.getNetworkInfo(ConnectivityManager.TYPE_MOBILE);
				mobileState = network != null ? network.getState() : State.UNKNOWN;

				switch (mobileState) {
				case CONNECTED:
					netState |= NET_MOBILE;
					break;

				case CONNECTING:
					netState |= NET_CONNECTING;
					break;

				case SUSPENDED:
					netState |= NET_SUSPENDED;
					break;

				default:
					break;
				}
			}

			// Wakes any waitNetworkReady caller so it re-tests the new mask.
			condition.signalAll();
		}finally{
			lock.unlock();
		}
    }
    

	private class ConnectionChangeReceiver extends BroadcastReceiver {
		@Override
		public void onReceive(Context context, Intent intent) {
			String action = intent.getAction();
			// Of the four registered actions, only NETWORK_STATE_CHANGED_ACTION triggers a
			// refresh.
			if (action.equals(WifiManager.NETWORK_STATE_CHANGED_ACTION)) {	
				checkNetworkInfo();
			}
		}
	}

	/**
	 * Reuses an existing receiver object; registration is undone by UnregisterWifiWatcher, which
	 * onDestroy calls.
	 */
	private void RegisterWifiWatcher() {
		if (wifiWatcher == null)
			wifiWatcher = new ConnectionChangeReceiver();
		IntentFilter filter = new IntentFilter();

		filter.addAction(WifiManager.NETWORK_STATE_CHANGED_ACTION);
		filter.addAction(WifiManager.SUPPLICANT_CONNECTION_CHANGE_ACTION);
		filter.addAction(WifiManager.WIFI_STATE_CHANGED_ACTION);
		filter.addAction(WifiManager.SUPPLICANT_STATE_CHANGED_ACTION);
		context.registerReceiver(wifiWatcher, filter);
	}
	
	private void UnregisterWifiWatcher() {
		if (this.wifiWatcher != null) {
			context.unregisterReceiver(this.wifiWatcher);
			wifiWatcher = null;
		}
	}
}
