/*
 * Handles each incoming Firebase data message. It reads the alert text and the custom_data JSON,
 * builds a Notification from them, shows it through BonusNotificationManager, and stores a
 * PushNotification copy through IDataController. Messages of type balance also log a one-time
 * analytics event and trigger a balance refresh. All four collaborators are injected in onCreate,
 * which must run before any message is handled.
 */
package com.welmevia.library.push;

import android.os.Handler;
import android.os.Looper;

import com.welmevia.library.BonusApplication;
import com.welmevia.library.data.Config;
import com.welmevia.library.data.Storage;
import com.welmevia.library.data.orm.IDataController;
import com.welmevia.library.data.orm.greendao.model.PushNotification;
import com.welmevia.library.data.orm.greendao.request.BalanceRequest;
import com.welmevia.library.logger.BonusEvent;
import com.welmevia.library.utils.rx.RxHelper;
import com.google.firebase.messaging.FirebaseMessagingService;
import com.google.firebase.messaging.RemoteMessage;
import com.google.gson.Gson;

import io.github.pelderen.logger.Logger;

import javax.inject.Inject;

import org.apache.commons.lang3.ObjectUtils;

import rx.schedulers.Schedulers;

public class BonusFirebaseMessagingService extends FirebaseMessagingService {

    /**
     * Main-looper handler that runs the database save on the main thread rather than on the thread
     * delivering the message.
     */
    private final Handler handler = new Handler(Looper.getMainLooper());

    @Inject
    BonusNotificationManager notificationManager;
    @Inject
    IDataController dataController;
    @Inject
    Gson gson;
    @Inject
    BalanceRequest balanceRequest;

    @Override
    public void onCreate() {
        super.onCreate();
        BonusApplication.injectionComponent.inject(this);
    }

    @Override
    public void onMessageReceived(RemoteMessage remoteMessage) {
        Logger.getInstance().event(BonusEvent.PUSH_RECEIVED);
        String alert = remoteMessage.getData().get("alert");
        if (alert != null) {
            Logger.getInstance().i("Alert", alert);
        }
        String data = remoteMessage.getData().get("custom_data");
        if (data != null) {
            Logger.getInstance().i("Custom data", data);
        }
        // When custom_data is absent, Gson returns null for the null input and defaultIfNull
        // substitutes an empty Notification. A plain alert therefore still produces a
        // notification.
        Notification pushNotification = ObjectUtils.defaultIfNull(gson.fromJson(data, Notification.class), new Notification());
        // The alert text always replaces any message parsed from custom_data, and it may be null.
        pushNotification.setMessage(alert);

        // Calling equals on the literal avoids a NullPointerException when the type is missing.
        if ("balance".equals(pushNotification.getNotificationType())) {
            logBalanceEvent();
            updateBalance();
        }
        // The notification is shown before the save is queued. The stored record copies only the
        // message, offer id, execution id and type.
        notificationManager.createInfoNotification(pushNotification);
        PushNotification notification = new PushNotification();
        notification.setMessage(pushNotification.getMessage());
        notification.setOffer(pushNotification.getOfferId());
        notification.setExecutionId(pushNotification.getExecutionId());
        notification.setNotificationType(pushNotification.getNotificationType());
        // Save errors are logged rather than rethrown, so a storage failure does not propagate out
        // of the posted task.
        handler.post(() -> {
            try {
                dataController.save(notification);
            } catch (Exception e) {
                Logger.getInstance().e(BonusFirebaseMessagingService.class.getName(), e.getMessage(), e);
            }
        });
    }

    private void updateBalance() {
        // Posts to a fresh main-looper handler, then subscribes to the balance request on the io
        // scheduler. The emitted value is dropped, and errors go to RxHelper's default handler.
        new Handler(Looper.getMainLooper()).post(() -> balanceRequest
                .get()
                .subscribeOn(Schedulers.io())
                .subscribe(RxHelper.emptyOnNext(), RxHelper.defaultOnError()));
    }

    private void logBalanceEvent() {
        // The stored flag makes FIRST_WITHDRAWAL_PUSH fire on the first balance push only. The
        // first push reads false, logs the event and saves true. Later pushes read true and skip.
        if (!Storage.load(Config.WITHDRAWAL_PUSH_RECEIVED_ONCE, false)) {
            Logger.getInstance().event(BonusEvent.FIRST_WITHDRAWAL_PUSH);
            Storage.save(Config.WITHDRAWAL_PUSH_RECEIVED_ONCE, true);
        }
    }
}
