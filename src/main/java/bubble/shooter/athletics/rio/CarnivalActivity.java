/*
 * Hosts the game and sets up store access: onCreate publishes the activity in a static field,
 * creates the video ad and purchase helpers, then binds the Play billing service. On connection
 * the service is kept in a static field and every product price is fetched.
 */
package bubble.shooter.athletics.rio;

import android.app.Activity;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.ServiceConnection;
import android.os.Bundle;
import android.os.IBinder;

import com.android.vending.billing.IInAppBillingService;
import com.supersonic.mediationsdk.sdk.Supersonic;

public class CarnivalActivity extends Activity {
	public static CarnivalActivity _activity;
	public static IInAppBillingService mService;
	public Supersonic mMediationAgent;
	public VideoAds mVideoAds;
	public InAppPurchases mInAppPurchases;

	ServiceConnection mServiceConn = new ServiceConnection() {
		@Override
		public void onServiceDisconnected(ComponentName name) {
			mService = null;
		}

		@Override
		public void onServiceConnected(ComponentName name, IBinder service) {
			mService = IInAppBillingService.Stub.asInterface(service);
			// mInAppPurchases is already set here, because binding only starts after onCreate has
			// created it.
			mInAppPurchases.GetAllPrices();
		}
	};

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		_activity = this;
		mVideoAds = new VideoAds();
		mInAppPurchases = new InAppPurchases();
		Intent serviceIntent = new Intent("com.android.vending.billing.InAppBillingService.BIND");
		serviceIntent.setPackage("com.android.vending");
		bindService(serviceIntent, mServiceConn, Context.BIND_AUTO_CREATE);
	}
}
