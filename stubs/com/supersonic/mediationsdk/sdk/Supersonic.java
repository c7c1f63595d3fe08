// Stand-in for the Supersonic mediation agent: a plain ad stand-in that plays a blank rewarded video at once.
package com.supersonic.mediationsdk.sdk;

import android.app.Activity;

import com.supersonic.mediationsdk.logger.SupersonicError;
import com.supersonic.mediationsdk.model.Placement;

public class Supersonic {
	RewardedVideoListener mListener;
	boolean mAvailable = false;

	public void setRewardedVideoListener(RewardedVideoListener listener) {
		mListener = listener;
	}

	/**
	 * Ignores its arguments and succeeds at once, unlike the SDK, which loads ads asynchronously.
	 */
	public void initRewardedVideo(Activity activity, String appKey, String userId) {
		mAvailable = true;
		mListener.onRewardedVideoInitSuccess();
		mListener.onVideoAvailabilityChanged(true);
	}

	public boolean isRewardedVideoAvailable() {
		return mAvailable;
	}

	public void showRewardedVideo(String placementName) {
		if (!mAvailable) {
			mListener.onRewardedVideoShowFail(new SupersonicError());
			return;
		}
		mListener.onRewardedVideoAdOpened();
		mListener.onVideoStart();
		mListener.onVideoEnd();
		mListener.onRewardedVideoAdRewarded(new Placement(placementName));
		mListener.onRewardedVideoAdClosed();
	}
}
