/*
 * Shows the quick-login screen with two buttons and turns the presenter's navigation calls into
 * activity transitions. onCreate injects the presenter before super.onCreate, so providePresenter
 * can hand that same instance to the MVP library. Clicks go to the presenter, which replies
 * through the QuickLoginView methods. The promo screen is started for a result, and a RESULT_OK
 * reply under PROMO_TAKEN_REQUEST_CODE goes back to the presenter to finish login.
 */
package com.welmevia.library.ui.enter.login.quick;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.welmevia.library.Components;
import com.welmevia.library.R;
import com.welmevia.library.network.model.response.LoginWrapper;
import com.welmevia.library.ui.enter.login.providers.LoginActivity;
import com.welmevia.library.ui.enter.promo.PromoCodeActivity;
import com.welmevia.library.ui.main.offer.list.OffersListActivity;
import com.welmevia.library.ui.skeleton.BaseActivity;
import com.arellomobile.mvp.presenter.InjectPresenter;
import com.arellomobile.mvp.presenter.ProvidePresenter;
import com.jakewharton.rxbinding.view.RxView;

import javax.inject.Inject;

public class QuickLoginActivity extends BaseActivity implements QuickLoginView {
    /**
     * Marks results coming back from PromoCodeActivity so onActivityResult can tell them from
     * other requests.
     */
    private static final int PROMO_TAKEN_REQUEST_CODE = 1001;

    /**
     * Dagger fills this in onCreate, and the MVP library then receives it through
     * providePresenter, so one instance serves both.
     */
    @InjectPresenter @Inject QuickLoginPresenter presenter;

    public static Intent intent(Context context) {
        return new Intent(context, QuickLoginActivity.class);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Runs before super.onCreate so the presenter is non-null when any base-class setup calls
        // providePresenter.
        Components.get().inject(this);
        super.onCreate(savedInstanceState);
        setContentView(R.layout.a_login);

        injectViews();
    }

    @ProvidePresenter
    public QuickLoginPresenter providePresenter() {
        return presenter;
    }

    private void injectViews() {
        // Each button click becomes one presenter call; the presenter decides which screen comes
        // next.
        RxView.clicks(findViewById(R.id.start))
              .subscribe(v -> presenter.onStartClicked());

        RxView.clicks(findViewById(R.id.existed_user))
              .subscribe(v -> presenter.onHasAccountClicked());
    }

    @Override
    public void openLoginScreen() {
        startActivity(LoginActivity.intent(this));
        // finish removes this screen from the back stack, so Back from the login screen does not
        // return here.
        finish();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Any other result under this code, such as a cancelled promo screen, is ignored and the
        // user stays on this screen.
        if (requestCode == PROMO_TAKEN_REQUEST_CODE) {
            if (resultCode == Activity.RESULT_OK) presenter.onPromoCodeProcessed();
        } else {
            super.onActivityResult(requestCode, resultCode, data);
        }
    }

    @Override
    public void openPromoScreen(LoginWrapper loginWrapper) {
        // loginWrapper is not passed on; the presenter keeps its own copy for
        // onPromoCodeProcessed.
        startActivityForResult(PromoCodeActivity.intent(this), PROMO_TAKEN_REQUEST_CODE);
    }

    @Override
    public void openMainScreen() {
        startActivity(new Intent(this, OffersListActivity.class));
        finish();
    }
}
