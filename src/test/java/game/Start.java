/*
 * Runs the Java side on the JVM under Robolectric, with nothing asserted. The store answers
 * product lookups with JSON built from these six entries, each priced both as display text and in
 * micros, and the activity picks it up when it binds the billing service.
 */
package game;

import static org.robolectric.Shadows.shadowOf;

import android.content.ComponentName;

import bubble.shooter.athletics.rio.CarnivalActivity;
import bubble.shooter.athletics.rio.InAppPurchases;
import bubble.shooter.athletics.rio.VideoAds;

import com.android.vending.billing.StoreService;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

// The start (mvn test -Dtest=Start): plays the host, with a store listing the game's products,
// launches CarnivalActivity and prints what the game then sees.
@RunWith(RobolectricTestRunner.class)
public class Start {
	@Test
	public void start() throws Exception {
		StoreService store = new StoreService();
		store.add("athleticsrio9coins", "$0.99", 990000, "USD");
		store.add("athleticsrio30coins", "$2.99", 2990000, "USD");
		// Micros are the price times a million, so $7.99 is 7990000.
		store.add("athleticsrio95coins", "$7.99", 7990000, "USD");
		store.add("athleticsrio200coins", "$14.99", 14990000, "USD");
		store.add("athleticsrio630coins", "$39.99", 39990000, "USD");
		store.add("athleticsriostarterpack", "$1.99", 1990000, "USD");
		shadowOf(RuntimeEnvironment.getApplication()).setComponentNameAndServiceForBindService(new ComponentName("com.android.vending", "Store"), store);
		// setup() carries the activity through onCreate, so the store is bound and prices are
		// loaded before the lookups below.
		Robolectric.buildActivity(CarnivalActivity.class).setup();
		for (int item : new int[] { 9, 10, 11, 12, 13, 17 })
			System.out.println("GetLocalePrice(" + item + ") = " + InAppPurchases.GetLocalePrice(item));
		System.out.println("starter pack: coins " + InAppPurchases.GetStPackCoinsAmount() + ", discount " + InAppPurchases.GetStPackPercentage() + "%, timing " + InAppPurchases.GetStPackTiming());
		System.out.println("VideoAds.canShow() = " + VideoAds.canShow());
	}
}
