/*
 * Confirms a phone number with a code that the user types or that arrives in an SMS. The confirm
 * button and the SMS receiver both call confirm, which sends the code through the Api on an IO
 * thread. On success the fragment reports to PhoneConfirmationActivity.confirmed; on failure it
 * shows the error message. A receiver listens for SMS broadcasts only between onStart and onStop.
 * The tech support link goes through TechSupportPresenter, and sendEmail implements the view
 * callback that opens an email.
 */
package com.welmevia.library.ui.main.profile.phoneconfirmation;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.telephony.SmsMessage;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;

import com.welmevia.library.BonusApplication;
import com.welmevia.library.R;
import com.welmevia.library.network.api.Api;
import com.welmevia.library.network.model.request.ConfirmPhoneRequest;
import com.welmevia.library.network.model.response.DataWrapper;
import com.welmevia.library.ui.main.profile.TechSupportPresenter;
import com.welmevia.library.ui.skeleton.BaseFragment;
import com.welmevia.library.utils.IntentHelper;
import com.arellomobile.mvp.presenter.InjectPresenter;
import com.arellomobile.mvp.presenter.ProvidePresenter;
import com.jakewharton.rxbinding.view.RxView;

import io.github.pelderen.logger.Logger;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

import javax.inject.Inject;

import org.apache.commons.lang3.ArrayUtils;

import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class PhoneConfirmationFragment extends BaseFragment implements PhoneConfirmationView {

    @Inject
    Api api;

    /**
     * Set twice: Dagger injects it in onCreate, then the MVP binder assigns the presenter the
     * library holds, which the first time is this injected instance handed out by
     * provideTechSupportPresenter.
     */
    @Inject
    @InjectPresenter
    TechSupportPresenter techSupportPresenter;

    private EditText code;
    /** The confirmation request in flight; it ends with the screen. */
    private Subscription confirmSubscription;
    /**
     * A new instance is created in each onStart and unregistered in onStop, so it is registered
     * only while the fragment is started.
     */
    private SmsConfirmationReceiver smsConfirmationReceiver;

    public static PhoneConfirmationFragment newInstance() {
        return new PhoneConfirmationFragment();
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        // Injection runs before super.onCreate so that api and techSupportPresenter are already
        // set if the base class creates presenters during its own onCreate.
        BonusApplication.injectionComponent.inject(this);
        super.onCreate(savedInstanceState);
    }

    @ProvidePresenter
    public TechSupportPresenter provideTechSupportPresenter() {
        return techSupportPresenter;
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.f_phone_confirmation, container, false);
        injectViews(view);
        return view;
    }

    private void injectViews(View view) {
        code = (EditText) view.findViewById(R.id.code);

        View techSupport = view.findViewById(R.id.tech_support);
        RxView.clicks(techSupport)
                .subscribe(v -> onTechSupportClick());

        // Each tap starts a new request, and confirmSubscription always holds the most recent one.
        RxView.clicks(view.findViewById(R.id.confirm))
                .subscribe(v -> confirm());
    }

    protected void onTechSupportClick() {
        techSupportPresenter.onTechSupportCall();
    }

    @Override
    public void sendEmail(String subject, String address) {
        // The single address is wrapped in an array to form the recipient list.
        startActivity(IntentHelper.sendTextEmail(null, subject, new String[]{address}));
    }

    protected void confirm() {
        showProgress();
        // The code is sent exactly as typed, even when it is empty. The request runs on
        // Schedulers.io, and results come back on the main thread so the handlers can update
        // views.
        confirmSubscription = api.confirmPhone(new ConfirmPhoneRequest(code.getText().toString())).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(dataWrapper -> {
                            hideProgress();
                            // The success path casts the host to PhoneConfirmationActivity, so
                            // this fragment works only inside that activity.
                            showMessage(dataWrapper.toString());
                            ((PhoneConfirmationActivity) getActivity()).confirmed();
                        },
                        throwable -> {
                            // On error the screen stays open with the message shown, so the user
                            // can tap confirm again.
                            Logger.getInstance().e(throwable);
                            hideProgress();
                            showMessage(throwable.getMessage());
                        });
    }

    @Override
    public void onDestroy() {
        // The field is null if confirm never ran.
        if (confirmSubscription != null) {
            confirmSubscription.unsubscribe();
        }
        super.onDestroy();
    }

    @Override
    public void onStart() {
        super.onStart();

        smsConfirmationReceiver = new SmsConfirmationReceiver();
        // Registers at runtime for the SMS_RECEIVED action; Android delivers this broadcast only
        // when the app holds the RECEIVE_SMS permission.
        getContext().registerReceiver(smsConfirmationReceiver, new IntentFilter("android.provider.Telephony.SMS_RECEIVED"));
    }

    @Override
    public void onStop() {
        // Must stay paired with the registration in onStart, because unregistering a receiver that
        // is not registered throws IllegalArgumentException.
        getContext().unregisterReceiver(smsConfirmationReceiver);
        super.onStop();
    }

    public class SmsConfirmationReceiver extends BroadcastReceiver {

        /**
         * Compared case-insensitively with the sender address of the message.
         */
        public static final String ORIGINATING_ADDRESS = "welmevia";
        /**
         * Extras key under which the SMS broadcast carries its raw PDUs as an Object array.
         */
        public static final String PARAMETER_PDUS = "pdus";

        /**
         * Used with matches(), so the whole body must fit: one to ten leading digits, captured as
         * group 1, followed by anything without a line break. For example, "482913 is your code"
         * yields 482913, while "Code: 482913" fails because it does not start with a digit.
         */
        public final Pattern SMS_CODE = Pattern.compile("(\\d{1,10}).*");

        @Override
        public void onReceive(Context context, Intent intent) {
            if (intent != null) {
                Logger.getInstance().i("sms", "received");
                Bundle extras = intent.getExtras();
                if (extras != null) {
                    Object[] messages = (Object[]) extras.get(PARAMETER_PDUS);
                    if (!ArrayUtils.isEmpty(messages)) {
                        // Only the first PDU is decoded, so for a multipart SMS only the first
                        // part's text is checked.
                        SmsMessage message = SmsMessage.createFromPdu((byte[]) messages[0]);
                        if (message != null && ORIGINATING_ADDRESS.equalsIgnoreCase(message.getOriginatingAddress())) {
                            String body = message.getDisplayMessageBody();

                            Matcher matcher = SMS_CODE.matcher(body);
                            if (matcher.matches()) {
                                String smsCode = matcher.group(1);
                                // A receiver registered at runtime runs on the main thread by
                                // default, so it can set the field directly and then submit
                                // without a tap.
                                code.setText(smsCode);
                                confirm();
                            }
                        }
                    }
                }
            }
        }
    }
}
