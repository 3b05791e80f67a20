/*
 * Tests the two Firebase push services. BonusFirebaseInstanceIdService, started by the application
 * on start, sends the device's token to the server under the signed-in account. It sends it again,
 * for whichever account is signed in, when the token is refreshed. BonusFirebaseMessagingService
 * turns a message into a notification that opens the offers list, stores it as a PushNotification
 * and refreshes the balance for a balance push. It logs the first such push only once and holds a
 * screen wake lock that is released after a while. Server requests are checked through AppTest's
 * recording server, keyed by the account's auth token.
 */
package com.welmevia.library.push;

import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.os.PowerManager;

import com.google.firebase.iid.FirebaseInstanceId;
import com.google.firebase.messaging.RemoteMessage;
import com.welmevia.library.AppTest;
import com.welmevia.library.R;
import com.welmevia.library.data.cache.Authentification_;
import com.welmevia.library.data.orm.greendao.model.Balance;
import com.welmevia.library.data.orm.greendao.model.PushNotification;
import com.welmevia.library.logger.BonusEvent;
import com.welmevia.library.logger.CrashlyticsLogger;
import com.welmevia.library.ui.main.offer.list.OffersListActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowPowerManager;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.atomic.AtomicReference;

import io.github.pelderen.logger.Logger;
import io.github.pelderen.logger.events.LogEvent;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class PushTest extends AppTest {

    @Test
    public void theTokenIsRegisteredWhenTheServiceStartsAndWhenItIsRefreshed() {
        signUp();
        // This is the token the device holds; both registrations must carry it in their devices
        // field.
        String device = FirebaseInstanceId.getInstance().getToken();
        // The offers list starts it when it opens, through the application
        shadowOf(app).clearStartedServices();
        app.onStartApplication();
        Intent started = shadowOf(app).getNextStartedService();
        assertEquals(BonusFirebaseInstanceIdService.class.getName(), started.getComponent().getClassName());
        // The service is built from that very intent, and creating it is enough for the first
        // registration to be sent.
        BonusFirebaseInstanceIdService service = Robolectric.buildService(BonusFirebaseInstanceIdService.class, started).create().get();
        // The stored auth token of the first account is the key under which the server records its
        // requests.
        String first = new Authentification_(app).getToken();
        // Polls until the request recorded for that account has a devices field containing the
        // device token.
        waitUntil(() -> server.recorded(first).get("devices").toString().contains(device));

        // Another user on this device: the refreshed token goes to that user's account
        signUp();
        // signUp replaced the stored token, so this is the second account's key.
        String second = new Authentification_(app).getToken();
        // A refresh on the same service instance must send the token again, now under the second
        // account.
        service.onTokenRefresh();
        waitUntil(() -> server.recorded(second).get("devices").toString().contains(device));
    }

    @Test
    public void aBalancePushIsShownStoredAndRefreshesTheBalance() {
        signUp();
        List<LogEvent> events = new ArrayList<>();
        // Records every LogEvent the Logger hands out during the test.
        CrashlyticsLogger recorder = new CrashlyticsLogger() {
            @Override
            public void event(LogEvent logEvent) {
                events.add(logEvent);
            }
        };
        // Added to the shared Logger instance, so the finally block removes it before the tests
        // that follow.
        Logger.getInstance().addLogger(recorder);
        try {
            BonusFirebaseMessagingService service = Robolectric.buildService(BonusFirebaseMessagingService.class).create().get();
            AtomicReference<Balance> balance = new AtomicReference<>();
            // Subscribed before the push; the null check below shows that no balance is emitted
            // before it.
            service.dataController.loadBalance().subscribe(balance::set);
            assertNull(balance.get());

            // A balance push that names offer 101 in its custom data.
            service.onMessageReceived(push("Начислено 10 ₽", "{\"notification_type\":\"balance\",\"offer_id\":101}"));

            // The class is written out in full, since Notification in this package is the push
            // model carried in the intent; the shown notification has id 0.
            android.app.Notification notification = shadowOf(notificationManager()).getNotification(0);
            assertEquals(app.getString(R.string.app_name), shadowOf(notification).getContentTitle());
            assertEquals("Начислено 10 ₽", shadowOf(notification).getContentText());
            // The content intent may hold several intents, and the last one is the screen that
            // opens.
            Intent[] opened = shadowOf(notification.contentIntent).getSavedIntents();
            Intent last = opened[opened.length - 1];
            assertEquals(OffersListActivity.class.getName(), last.getComponent().getClassName());
            // The parsed push travels in the notification extra, carrying offer id 101.
            assertEquals(101, ((Notification) last.getParcelableExtra("notification")).getOfferId());

            // The balance arrives later than the notification, so it is polled.
            waitUntil(() -> balance.get() != null);
            AtomicReference<PushNotification> stored = new AtomicReference<>();
            // The stored row is read right after subscribing, so loadPushNotification has to emit
            // it synchronously here.
            service.dataController.loadPushNotification().subscribe(stored::set);
            assertEquals("balance", stored.get().getNotificationType());
            assertEquals(101, stored.get().getOffer());

            // Only the first balance push is logged as such
            service.onMessageReceived(push("Ещё 5 ₽", "{\"notification_type\":\"balance\"}"));
            // After two balance pushes, exactly one FIRST_WITHDRAWAL_PUSH event is expected; the
            // second push also carries no offer id.
            assertEquals(1, events.stream().filter(e -> e == BonusEvent.FIRST_WITHDRAWAL_PUSH).count());
        } finally {
            Logger.getInstance().removeLogger(recorder);
        }
    }

    @Test
    public void aPushWithoutCustomDataIsShownAndStoredWithItsText() {
        // No account is signed up in this test.
        BonusFirebaseMessagingService service = Robolectric.buildService(BonusFirebaseMessagingService.class).create().get();
        service.onMessageReceived(push("Новые задания", null));
        // Runs the work posted to the main looper before the notification and the stored row are
        // checked.
        shadowOf(Looper.getMainLooper()).idle();

        assertEquals("Новые задания", shadowOf(shadowOf(notificationManager()).getNotification(0)).getContentText());
        AtomicReference<PushNotification> stored = new AtomicReference<>();
        service.dataController.loadPushNotification().subscribe(stored::set);
        assertEquals("Новые задания", stored.get().getMessage());
        // Without custom data, the stored push keeps the alert as its message and has no
        // notification type.
        assertNull(stored.get().getNotificationType());
    }

    @Test
    public void aPushTurnsTheScreenOnForAWhileOnly() {
        BonusFirebaseMessagingService service = Robolectric.buildService(BonusFirebaseMessagingService.class).create().get();
        service.onMessageReceived(push("Новые задания", null));
        // The most recent wake lock is the one the push acquired.
        PowerManager.WakeLock screen = ShadowPowerManager.getLatestWakeLock();
        assertTrue(screen.isHeld());

        // Advancing the main looper's clock by one minute lets the timed release run.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMinutes(1));
        assertFalse(screen.isHeld());
    }

    private NotificationManager notificationManager() {
        return (NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE);
    }

    private static RemoteMessage push(String alert, String customData) {
        // The "alert" key holds the text, and "custom_data" holds JSON that is added only when
        // given.
        RemoteMessage.Builder builder = new RemoteMessage.Builder("app").addData("alert", alert);
        return (customData == null ? builder : builder.addData("custom_data", customData)).build();
    }
}
