// Stand-in for the Supersonic SDK's placement: the name a reward is given for.
package com.supersonic.mediationsdk.model;

public class Placement {
	String mPlacementName;

	public Placement(String placementName) {
		mPlacementName = placementName;
	}

	public String getPlacementName() {
		return mPlacementName;
	}
}
