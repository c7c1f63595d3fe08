/*
 * Robolectric tests of the game's Java bridge. Each test starts from reset static state, a local
 * two-product store bound as the billing service, and a new CarnivalActivity. It then checks what
 * NativeGame recorded as reaching the native game, the Analytics log lines, or the alarm and
 * notification shadows.
 */
package game;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlarmManager;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.ComponentName;
import android.os.Looper;
import android.os.SystemClock;

import bubble.shooter.athletics.rio.CarnivalActivity;
import bubble.shooter.athletics.rio.InAppPurchases;
import bubble.shooter.athletics.rio.Notifications;
import bubble.shooter.athletics.rio.VideoAds;

import com.android.vending.billing.StoreService;

import in.app.billing.IabHelper;
import in.app.billing.Purchase;

import java.util.List;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlarmManager;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowNotificationManager;

@RunWith(RobolectricTestRunner.class)
public class GameTest {
	CarnivalActivity activity;

	@Before
	public void setUp() throws Exception {
		// These statics outlive a test, so without clearing them, earlier calls and owned
		// purchases would leak into later assertions.
		NativeGame.calls.clear();
		IabHelper.paid = false;
		IabHelper.owned.purchases.clear();
		StoreService store = new StoreService();
		store.add("athleticsrio9coins", "$0.99", 990000, "USD");
		store.add("athleticsrio30coins", "$2.99", 2990000, "USD");
		// Robolectric hands this store back as the binder when the activity binds the Play billing
		// service.
		shadowOf(RuntimeEnvironment.getApplication()).setComponentNameAndServiceForBindService(new ComponentName("com.android.vending", "Store"), store);
		// setup() runs the activity through onCreate and resume, so the service is connected and
		// prices are fetched before any test body runs.
		activity = Robolectric.buildActivity(CarnivalActivity.class).setup().get();
	}

	@Test
	public void startLoadsStorePricesAndStarterPack() {
		assertEquals("$0.99", InAppPurchases.GetLocalePrice(9));
		assertEquals("", InAppPurchases.GetLocalePrice(17));
		assertEquals(150, InAppPurchases.GetStPackCoinsAmount());
		assertEquals(50, InAppPurchases.GetStPackPercentage());
		assertEquals(48, InAppPurchases.GetStPackTiming());
	}

	@Test
	public void buyUnpaidIsCancelled() {
		// Unpaid, the billing stub answers -1005, and the game receives callBackPurchaseSuccess(0,
		// 2) rather than callBackPurchaseFailed.
		InAppPurchases.Buy(9);
		assertEquals(List.of("callBackPurchaseSuccess(0, 2)"), NativeGame.calls);
	}

	@Test
	public void buyPaidGivesItemConsumesItAndReportsIt() {
		IabHelper.paid = true;
		InAppPurchases.Buy(10);
		assertEquals(List.of("callBackPurchaseSuccess(10, 3)"), NativeGame.calls);
		// The purchase is put in the stub's owned map and then consumed, so the map ends empty.
		assertTrue(IabHelper.owned.purchases.isEmpty());
		List<ShadowLog.LogItem> hits = ShadowLog.getLogsForTag("Analytics");
		// The logged revenue 2.99 matches the 2990000 micros listed for this SKU, since 2990000 /
		// 1000000 = 2.99.
		assertEquals("transaction id=athleticsrio30coins revenue=2.99 currency=USD", hits.get(0).msg);
		assertEquals("item id=athleticsrio30coins name=athleticsrio30coins category= price=2.99 quantity=1 currency=USD", hits.get(1).msg);
	}

	@Test
	public void restoreReportsNothingOwnedThenConsumesOwnedItem() {
		InAppPurchases.RestorePurchases();
		// Ownership is set up by putting a purchase straight into the stub's inventory, which the
		// second restore then finds.
		IabHelper.owned.purchases.put("athleticsrio95coins", new Purchase("athleticsrio95coins", "Z8kfZvA7ApCx4rCQ"));
		InAppPurchases.RestorePurchases();
		assertEquals(List.of("callBackPurchaseSuccess(0, 2)", "callBackPurchaseSuccess(11, 4)"), NativeGame.calls);
		assertTrue(IabHelper.owned.purchases.isEmpty());
	}

	@Test
	public void instanceCallbacksReachGame() {
		activity.mInAppPurchases.CallBackPurchaseSuccess(12, 3);
		activity.mInAppPurchases.CallBackPurchaseFailed();
		activity.mVideoAds.CallBackVideoFinished("bonus", true);
		assertEquals(List.of("callBackPurchaseSuccess(12, 3)", "callBackPurchaseFailed()", "callBackVideoFinished(bonus, true)"), NativeGame.calls);
	}

	@Test
	public void videoRewardReachesGame() {
		assertTrue(VideoAds.canShow());
		// The Supersonic stub plays its video synchronously, so the finished callback is recorded
		// before Show returns.
		VideoAds.Show("level_end");
		assertEquals(List.of("callBackVideoFinished(level_end, false)"), NativeGame.calls);
	}

	@Test
	public void notificationIsScheduledPostedAndCleared() throws Exception {
		Notifications.ScheduleNotification(60, "Come back", "Your coins wait");
		ShadowAlarmManager.ScheduledAlarm alarm = shadowOf(activity.getSystemService(AlarmManager.class)).getNextScheduledAlarm();
		// Robolectric's clock stands still here, so the trigger is exactly 60 * 1000 = 60000 ms
		// after now.
		assertEquals(SystemClock.elapsedRealtime() + 60000, alarm.triggerAtTime);
		alarm.operation.send();
		// Sending the PendingIntent only queues the broadcast; idling the main looper delivers it,
		// so the notification gets posted.
		shadowOf(Looper.getMainLooper()).idle();
		ShadowNotificationManager posted = shadowOf(activity.getSystemService(NotificationManager.class));
		Notification notification = posted.getNotification(1);
		assertEquals("Come back", shadowOf(notification).getContentTitle());
		assertEquals("Your coins wait", shadowOf(notification).getContentText());
		assertEquals(CarnivalActivity.class.getName(), shadowOf(notification.contentIntent).getSavedIntent().getComponent().getClassName());
		Notifications.ClearAllNotifications();
		assertEquals(0, posted.size());
	}
}
