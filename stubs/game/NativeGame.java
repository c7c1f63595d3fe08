// Stand-in for the native C++ game (not in this repo): Robolectric shadows of the Java side's
// native callbacks. Each call is printed and recorded in calls, which tests read.
package game;

import bubble.shooter.athletics.rio.InAppPurchases;
import bubble.shooter.athletics.rio.VideoAds;

import java.util.ArrayList;
import java.util.List;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

@Implements(InAppPurchases.class)
public class NativeGame {
	public static final List<String> calls = new ArrayList<String>();

	static void call(String call) {
		System.out.println("game <- " + call);
		calls.add(call);
	}

	@Implementation
	protected static void callBackPurchaseSuccess(int prodId, int purchase_method) {
		call("callBackPurchaseSuccess(" + prodId + ", " + purchase_method + ")");
	}

	@Implementation
	protected static void callBackPurchaseFailed() {
		call("callBackPurchaseFailed()");
	}

	@Implements(VideoAds.class)
	public static class Video {
		@Implementation
		protected static void callBackVideoFinished(String zone, boolean isSkiped) {
			call("callBackVideoFinished(" + zone + ", " + isSkiped + ")");
		}
	}
}
