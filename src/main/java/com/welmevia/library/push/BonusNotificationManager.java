/*
 * Posts a status-bar notification for each push and briefly wakes the screen.
 * createInfoNotification builds an intent to OffersListActivity that carries the Notification,
 * wraps it in a back stack, attaches it as the content intent, posts it under id 0, and then holds
 * a screen wake lock for SCREEN_ON_MILLIS. Because the id is always 0, each new push replaces the
 * previous one, while numMessages keeps counting up.
 */
package com.welmevia.library.push;

import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.PowerManager;
import android.support.v4.app.NotificationCompat;
import android.support.v4.app.TaskStackBuilder;

import com.welmevia.library.R;
import com.welmevia.library.ui.main.offer.list.OffersListActivity;

import javax.inject.Inject;

public class BonusNotificationManager {
    private static final String LOG_TAG = BonusNotificationManager.class.getSimpleName();
    /**
     * How long a push keeps the screen on; the wake lock is released by itself after that.
     */
    private static final long SCREEN_ON_MILLIS = 10000;
    private final Context context;
    private final PowerManager powerManager;
    private final NotificationManager notificationManager;
    /**
     * Counts the notifications built by this instance and is never reset here. For example, the
     * third push shows the number 3.
     */
    private int numMessages = 0;

    @Inject
    public BonusNotificationManager(Context context, PowerManager powerManager, NotificationManager notificationManager) {
        this.context = context;
        this.powerManager = powerManager;
        this.notificationManager = notificationManager;
    }

    @SuppressWarnings("deprecation")
    public void createInfoNotification(Notification pushNotification) {
        // ACQUIRE_CAUSES_WAKEUP turns the screen on when the lock is acquired, rather than only
        // keeping it on. The deprecated SCREEN_BRIGHT level is why the warning is suppressed.
        PowerManager.WakeLock screenLock = powerManager.newWakeLock(PowerManager.ACQUIRE_CAUSES_WAKEUP | PowerManager.SCREEN_BRIGHT_WAKE_LOCK, LOG_TAG);
        Intent intent = new Intent(context, OffersListActivity.class).putExtra("notification", pushNotification);
        // CLEAR_TOP with SINGLE_TOP hands the intent to an existing OffersListActivity on top of
        // the stack instead of starting a new copy.
        intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP);
        TaskStackBuilder stackBuilder = TaskStackBuilder.create(context);
        // Adds the activity's declared parent chain, so pressing Back after opening from the
        // notification goes up through it.
        stackBuilder.addParentStack(OffersListActivity.class);
        stackBuilder.addNextIntent(intent);
        NotificationCompat.Builder builder = notificationBuilder(pushNotification);
        PendingIntent resultPendingIntent =
                stackBuilder.getPendingIntent(0, PendingIntent.FLAG_UPDATE_CURRENT);
        builder.setContentIntent(resultPendingIntent);
        notificationManager.notify(0, builder.build());
        // Acquired last and with a timeout, so the lock releases itself without an explicit
        // release call.
        screenLock.acquire(SCREEN_ON_MILLIS);
    }

    private NotificationCompat.Builder notificationBuilder(Notification pushNotification) {
        // The ticker and the body both use the push message, and the title is the app name. The
        // sound is the raw notification_sound resource, addressed by an android.resource URI. The
        // number is pre-incremented, so the first push shows 1.
        return new NotificationCompat.Builder(context)
                .setSmallIcon(R.drawable.app_bonus_icon)
                .setAutoCancel(true)
                .setTicker(pushNotification.getMessage())
                .setContentText(pushNotification.getMessage())
                .setWhen(System.currentTimeMillis())
                .setContentTitle(context.getString(R.string.app_name))
                .setSound(Uri.parse("android.resource://" + context.getPackageName() + "/" + R.raw.notification_sound))
                .setNumber(++numMessages);
    }
}
