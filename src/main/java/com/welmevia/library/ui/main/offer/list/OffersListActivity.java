/*
 * Hosts the offer list fragment in a drawer screen and turns push notifications into a blocking
 * alert dialog. On create it injects its data controller, then takes a notification from the
 * launching intent's extras or, when the intent has no extras at all, subscribes to the stored
 * push notifications. A handled push may start the balance or friends screen, or mark an offer
 * that the fragment opens once the dialog's OK is pressed. Afterwards all stored pushes are
 * deleted.
 */
package com.welmevia.library.ui.main.offer.list;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.os.Parcelable;
import android.support.annotation.Nullable;
import android.support.v7.app.AlertDialog;

import com.welmevia.library.BonusApplication;
import com.welmevia.library.R;
import com.welmevia.library.data.orm.IDataController;
import com.welmevia.library.data.orm.greendao.model.PushNotification;
import com.welmevia.library.logger.BonusEvent;
import com.welmevia.library.push.Notification;
import com.welmevia.library.ui.main.friends.ExpandableFriendsActivity;
import com.welmevia.library.ui.main.money.balance.BalanceBrowserActivity;
import com.welmevia.library.ui.skeleton.DrawerActivity;

import io.github.pelderen.logger.Logger;

import javax.inject.Inject;

import rx.Subscription;
import rx.functions.Action1;

/**
 * Offers main activity.
 */
public class OffersListActivity extends DrawerActivity<OfferListFragment> {

    @Inject IDataController dataController;

    private Subscription pushSubscription;

    public static Intent intent(Context context) {
        return new Intent(context, OffersListActivity.class);
    }

    @Override
    protected OfferListFragment createFragment() {
        return OfferListFragment.create();
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        // Injection runs before `super.onCreate`, so `dataController` is set before the base
        // drawer setup and the push lookup below.
        BonusApplication.injectionComponent.inject(this);
        super.onCreate(savedInstanceState);

        // A null saved state means a fresh start rather than a recreation, so the application
        // start hook runs only then.
        if(savedInstanceState == null) {
            ((BonusApplication) getApplication()).onStartApplication();
        }

        Bundle extra = getIntent().getExtras();

        // Extras without a `Notification` parcel leave stored pushes unread; only an intent with
        // no extras subscribes to them.
        if (extra != null) {
            Parcelable notification = extra.getParcelable("notification");
            if (notification instanceof Notification){
                Logger.getInstance().event(BonusEvent.LAUNCHED_THROUGH_A_PUSH);
                handleNotification((Notification) notification);
            }
        } else {
            // The subscription is kept so `onDestroy` can drop it; each emitted push is handled
            // like one from the intent.
            pushSubscription = dataController.loadPushNotification().subscribe(new Action1<PushNotification>() {
                @Override
                public void call(PushNotification pushNotification) {
                    handleNotification(new Notification(pushNotification));
                }
            });
        }
    }

    private void handleNotification(Notification notification) {
        String type = notification.getNotificationType();
        boolean openOfferNeeded = false;
        long offerId = 0;
        // For example, an "offers" or "executions" push with offer id 42 gives a dialog whose OK
        // opens offer 42. "balance" and "referrals" start their screen at once and still show the
        // dialog with offer id 0. Any other type only shows the message.
        if ("balance".equals(type)) {
            startActivity(BalanceBrowserActivity.intent(this));
        } else if ("referrals".equals(type)) {
            startActivity(ExpandableFriendsActivity.intent(this));
        } else if ("offers".equals(type)) {
            openOfferNeeded = true;
            offerId = notification.getOfferId();
        } else if ("executions".equals(type)) {
            openOfferNeeded = true;
            offerId = notification.getOfferId();
        }
        showPushInfo(notification.getMessage(), offerId, openOfferNeeded);
        // Stored pushes are deleted right after the dialog is shown, before the user answers it.
        onPushProcessed();
    }

    private void showPushInfo(String message, final long offerId, final boolean offerNeeded) {
        new AlertDialog.Builder(this, R.style.DialogStyle)
                .setMessage(message)
                .setPositiveButton(R.string.menu_ok, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        // The dialog cannot be cancelled, so this OK click is the only way it
                        // closes and the only path that opens the offer.
                        if(offerNeeded) {
                            openOffer(offerId);
                        }
                    }
                })
                .setCancelable(false)
                .show();
    }

    private void openOffer(long offerId) {
        // Delegates to the fragment held by the drawer base class.
        fragment.openOffer(offerId);
    }

    @Override
    protected void onDestroy() {
        // A closed list no longer handles pushes; they are left for the next list.
        if (pushSubscription != null) {
            pushSubscription.unsubscribe();
        }
        super.onDestroy();
    }

    private void onPushProcessed() {
        dataController.deleteAllPushNotifications();
    }

}
