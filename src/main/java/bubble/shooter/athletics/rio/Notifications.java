/*
 * Schedules one local notification to be posted later through an AlarmManager broadcast to
 * NotificationPublisher, and cancels all notifications shown by the app.
 */
package bubble.shooter.athletics.rio;

import android.annotation.SuppressLint;
import android.app.AlarmManager;
import android.app.Notification;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.app.TaskStackBuilder;
import android.content.Context;
import android.content.Intent;
import android.os.SystemClock;

@SuppressLint("NewApi")
public class Notifications{
	/**
	 * The notification is fully built now and carried in the broadcast intent. Because request
	 * code 0 and FLAG_UPDATE_CURRENT always match the same PendingIntent, a new call replaces the
	 * alarm already pending.
	 */
	public static void ScheduleNotification(int deltaSec, String title, String text) {
		Notification.Builder mBuilder = new Notification.Builder(CarnivalActivity._activity);
	     mBuilder.setContentTitle(title);
	     mBuilder.setContentText(text);
	     mBuilder.setSmallIcon(R.drawable.ic_launcher)
	             .setAutoCancel(true);
	     
	     Intent resultIntent = new Intent(CarnivalActivity._activity, CarnivalActivity.class);
	     TaskStackBuilder stackBuilder = TaskStackBuilder.create(CarnivalActivity._activity);

	     stackBuilder.addNextIntent(resultIntent);
	     // FLAG_ONE_SHOT lets tapping the notification open CarnivalActivity only once.
	     PendingIntent resultPendingIntent =
	             stackBuilder.getPendingIntent(
	                 0,
	                 PendingIntent.FLAG_ONE_SHOT
	             );
	     mBuilder.setContentIntent(resultPendingIntent);
	     Notification notification = mBuilder.build();
	     Intent notificationIntent = new Intent(CarnivalActivity._activity, NotificationPublisher.class);
	     notificationIntent.putExtra(NotificationPublisher.NOTIFICATION_ID, 1);
	     notificationIntent.putExtra(NotificationPublisher.NOTIFICATION, notification);
	     PendingIntent pendingIntent = PendingIntent.getBroadcast(CarnivalActivity._activity, 0, notificationIntent, PendingIntent.FLAG_UPDATE_CURRENT);
	     // deltaSec * 1000 is an int product, so it is exact only up to 2,147,483 seconds; for
	     // example, 60 fires 60000 ms after now on the since-boot clock.
	     long futureInMillis = SystemClock.elapsedRealtime() + deltaSec * 1000;
	     AlarmManager alarmManager = (AlarmManager) CarnivalActivity._activity.getSystemService(Context.ALARM_SERVICE);
	     // The since-boot clock keeps running during sleep, and the WAKEUP type wakes the device
	     // to deliver the broadcast.
	     alarmManager.set(AlarmManager.ELAPSED_REALTIME_WAKEUP, futureInMillis, pendingIntent);
	}
	
	public static void ClearAllNotifications() {
	     NotificationManager notifM = (NotificationManager)CarnivalActivity._activity.getSystemService(Context.NOTIFICATION_SERVICE);
	     notifM.cancelAll();
	}
	
	 public static  void AskPermission() {
		 //do nothing
	 }
}
