/*
 * Builds the ongoing media-player notification: a custom RemoteViews layout, a tap target that
 * opens the player screen on top of its parent back stack, and Play, Pause and Stop buttons that
 * reach the service's broadcast receiver. generateNotification gets the three button
 * PendingIntents from getPendingIntentAction. It keeps the manager, builder and views in static
 * fields that each call overwrites, and it registers the notification channel before returning.
 * Nothing here posts the notification; the caller decides how it is shown.
 */
package com.testing.hypnoworld.utils;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.widget.RemoteViews;

import androidx.core.app.NotificationCompat;
import androidx.core.app.TaskStackBuilder;

import com.testing.hypnoworld.R;
import com.testing.hypnoworld.service.PlayerService;
import com.testing.hypnoworld.ui.activity.PlayerActivity;

public class NotificationUtils {

    private static NotificationManager mNotificationManager;
    static private NotificationCompat.Builder mBuilder;
    static private RemoteViews remoteContentViews;

    public static Notification generateNotification(Context context) {

        Intent intent = new Intent(context, PlayerActivity.class);
        TaskStackBuilder stackBuilder = TaskStackBuilder.create(context);
        stackBuilder.addNextIntentWithParentStack(intent);

        // With FLAG_UPDATE_CURRENT, a PendingIntent that matches this request code and intent is
        // reused with its extras replaced, rather than a second one being created.
        PendingIntent pendingIntent = stackBuilder.getPendingIntent(
                Constant.CONTENT_INTENT_REQUEST_CODE, PendingIntent.FLAG_UPDATE_CURRENT);

        // Each button gets its own request code and action string, so the three broadcasts stay
        // distinct PendingIntents. The package-name prefix keeps the action names specific to this
        // app.
        PendingIntent playIntent = getPendingIntentAction(context, Constant.PLAY_INTENT_REQUEST_CODE, context.getPackageName() + ".ACTION_PLAY");
        PendingIntent pauseIntent = getPendingIntentAction(context, Constant.PAUSE_INTENT_REQUEST_CODE, context.getPackageName() + ".ACTION_PAUSE");
        PendingIntent stopIntent = getPendingIntentAction(context, Constant.STOP_INTENT_REQUEST_CODE, context.getPackageName() + ".ACTION_STOP");

        remoteContentViews = new RemoteViews(context.getPackageName(), R.layout.player_custom_notification);

        mNotificationManager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);

        mBuilder = new NotificationCompat.Builder(context, Constant.CHANNEL_ID);
        mBuilder.setContentTitle("");
        mBuilder.setSmallIcon(R.mipmap.ic_launcher);
        mBuilder.setContent(remoteContentViews);
        mBuilder.setVisibility(NotificationCompat.VISIBILITY_PUBLIC);
        mBuilder.setPriority(NotificationCompat.PRIORITY_MAX);
        mBuilder.setChannelId(Constant.CHANNEL_ID);
        mBuilder.setContentIntent(pendingIntent);
        // The player's controls, each sending its action to the player's broadcast receiver
        mBuilder.addAction(R.drawable.play, "Play", playIntent);
        mBuilder.addAction(R.drawable.pause, "Pause", pauseIntent);
        mBuilder.addAction(R.drawable.exo_icon_stop, "Stop", stopIntent);

        Notification mNotification = mBuilder.build();
        // Assigning the flags replaces whatever flags build() set. Ongoing plus no-clear means the
        // user cannot swipe the notification away or remove it with clear-all.
        mNotification.flags = Notification.FLAG_ONGOING_EVENT | Notification.FLAG_NO_CLEAR;

        // The channel is built on every call. Creating a channel whose ID already exists does not
        // reset the importance the user may have changed.
        NotificationChannel mNotificationChannel = new NotificationChannel(Constant.CHANNEL_ID, Constant.CONSTANT_CHANNEL_NAME, NotificationManager.IMPORTANCE_HIGH);

        // getSystemService can return null, so the channel is only registered when a manager was
        // obtained.
        if (mNotificationManager != null) {
            mNotificationManager.createNotificationChannel(mNotificationChannel);
        }
        return mNotification;
    }

    /**
     * Creates a broadcast PendingIntent with the given action, aimed at the player's broadcast receiver.
     */
    public static PendingIntent getPendingIntentAction(Context context, int requestCode, String action) {
        // The intent names the receiver class explicitly, so only that receiver gets the
        // broadcast.
        Intent intent = new Intent(context, PlayerService.AudioPlayerBroadcastReceiver.class);
        intent.setAction(action);
        return PendingIntent.getBroadcast(context, requestCode, intent, PendingIntent.FLAG_UPDATE_CURRENT);
    }

}
