/*
 * Wraps the Supersonic rewarded-video mediation agent stored on CarnivalActivity. The constructor
 * registers this object as the listener and starts initialization on the UI thread, using the
 * device's ANDROID_ID as user id. The static canShow and Show methods query and play videos, and
 * of the listener events, only a granted reward is forwarded to the native callBackVideoFinished.
 */
package bubble.shooter.athletics.rio;

import android.provider.Settings;

import com.ilyon.crosspromotion.CrossPromotion;
import com.supersonic.mediationsdk.logger.SupersonicError;
import com.supersonic.mediationsdk.model.Placement;
import com.supersonic.mediationsdk.sdk.RewardedVideoListener;
import com.supersonic.mediationsdk.sdk.SupersonicFactory;

public class VideoAds implements RewardedVideoListener{
   public VideoAds() {
                        // The agent must be stored here before canShow or Show run, since both
                        // read it.
                        CarnivalActivity._activity.mMediationAgent = SupersonicFactory.getInstance();

                        CarnivalActivity._activity.mMediationAgent.setRewardedVideoListener(this);
                        CarnivalActivity._activity.runOnUiThread(new Runnable() {

                          @Override
                          public void run() {
                                 String userId = Settings.Secure.getString(CarnivalActivity._activity.getApplicationContext().getContentResolver(),
                                    Settings.Secure.ANDROID_ID);                      
                      String appKey = "YOUR_SUPERSONIC_APP_KEY";

                               CarnivalActivity._activity.mMediationAgent.initRewardedVideo(CarnivalActivity._activity, appKey, userId);


                          }
                        });

	}
	
	/**
	 * Delegates to the agent, which reports whether a rewarded video is ready.
	 */
	public static boolean canShow(){
		return CarnivalActivity._activity.mMediationAgent.isRewardedVideoAvailable();
	}
	
	/**
	 * Zone is the placement name passed to the agent; CrossPromotion is notified first.
	 */
	public static void Show(String zone){
		CrossPromotion.nativeOpened();
		CarnivalActivity._activity.mMediationAgent.showRewardedVideo(zone);
	}
	
	public static void Hide(){	
	}
		
	public static native void callBackVideoFinished(String zone, boolean isSkiped);
	
	/**
	 * Posts the native callback to the UI thread, unlike onRewardedVideoAdRewarded, which calls it
	 * directly on the thread the SDK uses.
	 */
	public void CallBackVideoFinished(final String zone, final boolean isSkiped){
        CarnivalActivity._activity.runOnUiThread(new Runnable() {
			
			@Override
			public void run() {
                  callBackVideoFinished(zone, isSkiped);
                  
			}
		});
	}
	

	@Override
	public void onRewardedVideoAdClosed() {
		//do nothing
		
	}

	@Override
	public void onRewardedVideoAdOpened() {
		//do nothing		
	}

	@Override
	public void onRewardedVideoAdRewarded(Placement p) {
		 // Always reports the video as not skipped, using the placement name as the zone.
		 callBackVideoFinished(p.getPlacementName(), false);
		
	}

	@Override
	public void onRewardedVideoInitFail(SupersonicError error) {
		//do nothing
		
	}

	@Override
	public void onRewardedVideoInitSuccess() {
		//do nothing
		
	}

	@Override
	public void onRewardedVideoShowFail(SupersonicError error) {
		//do nothing
		
	}

	@Override
	public void onVideoAvailabilityChanged(boolean available) {
		//do nothing
		
	}

	@Override
	public void onVideoEnd() {
		//do nothing
		
	}

	@Override
	public void onVideoStart() {
		//do nothing
		
	}

		
}
