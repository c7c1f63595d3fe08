// Stand-in for the Supersonic SDK's factory: hands out the one mediation agent.
package com.supersonic.mediationsdk.sdk;

public class SupersonicFactory {
	static final Supersonic sInstance = new Supersonic();

	public static Supersonic getInstance() {
		return sInstance;
	}
}
