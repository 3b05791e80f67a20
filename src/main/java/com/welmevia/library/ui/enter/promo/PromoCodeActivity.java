/*
 * Screen where the user types a promo code and then activates or cancels it. Dagger fills
 * presenter at the start of onCreate. Clicks on the two buttons are forwarded to the presenter.
 * The presenter answers through onPromoActivationSuccessful, which closes the screen with
 * RESULT_OK, or onPromoActivationFailed, which shows an error message.
 */
package com.welmevia.library.ui.enter.promo;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.widget.EditText;

import com.welmevia.library.Components;
import com.welmevia.library.R;
import com.welmevia.library.ui.skeleton.BaseActivity;
import com.arellomobile.mvp.presenter.InjectPresenter;
import com.arellomobile.mvp.presenter.ProvidePresenter;
import com.jakewharton.rxbinding.view.RxView;

import javax.inject.Inject;

public class PromoCodeActivity extends BaseActivity implements PromoCodeView {

    @InjectPresenter
    @Inject
    PromoCodePresenter presenter;

    public static Intent intent(Context context) {
        return new Intent(context, PromoCodeActivity.class);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Injection comes before super.onCreate so presenter is already set if the base class
        // reaches providePresenter during its own setup.
        Components.get().inject(this);
        super.onCreate(savedInstanceState);
        setContentView(R.layout.a_promo_code);
        injectViews();
    }

    @ProvidePresenter
    public PromoCodePresenter providePresenter() {
        // Returns the injected instance, so the presenter the MVP library binds is the one Dagger
        // created.
        return presenter;
    }

    private void injectViews() {
        // Only the EditText reference is captured here; its text is read inside the click handler,
        // so each activation sends whatever the field holds at that moment.
        EditText promoEditText = (EditText) findViewById(android.R.id.edit);

        RxView.clicks(findViewById(R.id.activate))
                .subscribe(aVoid ->  presenter.onActivated(promoEditText.getText().toString()));
        RxView.clicks(findViewById(R.id.cancel))
                .subscribe(aVoid -> presenter.onCancel());
    }

    @Override
    public void onPromoActivationSuccessful() {
        // The presenter routes onCancel to this method too, so the caller receives RESULT_OK after
        // both activation and cancel.
        setResult(RESULT_OK);
        finish();
    }

    @Override
    public void onPromoActivationFailed() {
        // The screen stays open after the message, so the user can edit the code and try again.
        showMessage(R.string.error_invalid_promo);
    }
}
