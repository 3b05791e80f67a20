/*
 * Android entry screen that carries out the startup checks driven by SplashPresenter and then
 * routes to the next screen. onCreate injects dependencies, wires the views and calls
 * presenter.onStart, which leads to a phone-state permission request. The permission result, the
 * tutorial result and taps on the root view are all passed back to the presenter. The presenter in
 * turn calls the SplashView methods here to show progress or errors, run the native root check,
 * and open the banned, update, login, offers or tutorial screen. Every screen change except the
 * tutorial also finishes this activity.
 */
package com.welmevia.library.ui.enter.splash;

import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v4.app.ActivityCompat;
import android.view.View;
import android.widget.TextView;

import com.welmevia.library.Components;
import com.welmevia.library.R;
import com.welmevia.library.ui.enter.ban.BannedDeviceActivity;
import com.welmevia.library.ui.enter.login.quick.QuickLoginActivity;
import com.welmevia.library.ui.enter.tutorial.TutorialActivity;
import com.welmevia.library.ui.enter.update.UpdateActivity;
import com.welmevia.library.ui.main.offer.list.OffersListActivity;
import com.welmevia.library.ui.skeleton.BaseActivity;
import com.arellomobile.mvp.presenter.InjectPresenter;
import com.arellomobile.mvp.presenter.ProvidePresenter;
import com.jakewharton.rxbinding.view.RxView;
import com.scottyab.rootbeer.RootBeer;
import com.yandex.metrica.DeferredDeeplinkParametersListener;
import com.yandex.metrica.YandexMetrica;

import io.github.pelderen.logger.Logger;

import java.net.UnknownHostException;
import java.util.Map;

import javax.inject.Inject;

public class SplashActivity extends BaseActivity implements SplashView {

    private static final String TAG = SplashActivity.class.getName();

    // Extras
    private static final String EXTRA_INSTALL_SOURCE = "extra_install_source";

    /**
     * Activity request codes
     */
    private static final int REQUEST_CODE_TUTORIAL = 10;
    private static final int REQUEST_PERMISSIONS = 1;

    //Views
    protected TextView loadingText;
    protected View rootView;
    protected View progressBar;

    //Presenter
    @InjectPresenter
    @Inject
    SplashPresenter presenter;

    /**
     * CLEAR_TOP together with NEW_TASK lets this screen be started from a non-activity context,
     * and removes activities above an existing instance.
     */
    public static Intent intent(Context context) {
        return new Intent(context, SplashActivity.class)
                .addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_NEW_TASK);
    }

    /**
     * The install source given here is saved by the presenter in onCreate, and the deferred
     * deeplink lookup is then skipped.
     */
    public static Intent intent(Context context, String installSource) {
        return intent(context)
                .putExtra(EXTRA_INSTALL_SOURCE, installSource);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Injection runs before super.onCreate, so the field that providePresenter returns is
        // already set rather than null.
        Components.get().inject(this);
        super.onCreate(savedInstanceState);
        setContentView(R.layout.a_splash);
        injectViews();

        // Starts the chain: the presenter clears its blocked flag and calls checkPermissions, and
        // loading continues from onRequestPermissionsResult.
        presenter.onStart();

        String installSource = getIntent().getStringExtra(EXTRA_INSTALL_SOURCE);
        // With no install source extra, deferred deeplink parameters are requested from
        // YandexMetrica. Both the parameters and any error are only logged.
        if (installSource == null) {
            YandexMetrica.requestDeferredDeeplinkParameters(new DeferredDeeplinkParametersListener() {
                @Override
                public void onParametersLoaded(final Map<String, String> parameters) {
                    Logger.getInstance().i(TAG, parameters.toString());
                }

                @Override
                public void onError(Error error, final String message) {
                    Logger.getInstance().i(TAG, error.getDescription());
                }
            });

        } else {
            presenter.setInstallSource(installSource);
        }
    }

    @ProvidePresenter
    public SplashPresenter providePresenter() {
        // Hands the Dagger-built instance to the MVP library, so the library does not construct
        // its own presenter.
        return presenter;
    }

    @Override
    public void checkPermissions() {
        String[] permissions = {Manifest.permission.READ_PHONE_STATE};
        // The answer arrives in onRequestPermissionsResult under REQUEST_PERMISSIONS.
        ActivityCompat.requestPermissions(this, permissions, REQUEST_PERMISSIONS);
    }

    @Override
    public void checkForRootedDevice() {
        boolean isRooted;
        // Any Throwable from the native root check, including failures to load its native code,
        // counts as rooted. That sends the user to the banned-device screen.
        try {
            RootBeer rootBeer = new RootBeer(this);
            isRooted = rootBeer.checkForRootNative();
        } catch (Throwable throwable) {
            Logger.getInstance().e(throwable);
            isRooted = true;
        }

        if (isRooted) presenter.onRootedDevice();
        else presenter.onNotRootedDevice();
    }

    @Override
    public void close() {
        finish();
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        if (requestCode == REQUEST_PERMISSIONS) {
            // Only the first grant result is read. An empty array, as when the request is
            // interrupted, counts as denied and closes the screen.
            if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                presenter.onPermissionGranted();
            } else {
                presenter.onPermissionNotGranted();
            }
        } else {
            super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        }
    }

    private void injectViews() {
        rootView = findViewById(R.id.root_view);
        progressBar = findViewById(R.id.progress_circular);
        loadingText = (TextView) findViewById(R.id.loading_text);

        // Every tap calls enter. The presenter ignores taps while a load is running, and
        // showProgress also disables the view.
        RxView.clicks(rootView).subscribe(aVoid -> presenter.enter());
    }

    @Override
    public void showProgress() {
        rootView.setEnabled(false);
        progressBar.setVisibility(View.VISIBLE);
        loadingText.setText(R.string.loading);
    }

    @Override
    public void hideProgress() {
        // The loading text is left as it is, so showError can replace it afterwards.
        progressBar.setVisibility(View.INVISIBLE);
        rootView.setEnabled(true);
    }

    @Override
    public void showError(Throwable throwable) {
        hideProgress();
        // A DNS failure shows the network-problem string. Any other error shows its own message,
        // which may be null and then leaves the text empty.
        loadingText.setText(throwable instanceof UnknownHostException
                ? getString(R.string.network_problem)
                : throwable.getMessage());
    }

    @Override
    public void showRootDeviceInformation() {
        // The banned screen gets the rooted-device message formatted with the flavor name, and
        // finishing removes the splash from the back stack.
        startActivity(BannedDeviceActivity.intent(this,
                getString(R.string.you_have_rooted_device, getString(R.string.flavor_name))));

        finish();
    }

    @Override
    public void showEmulatedDeviceInformation() {
        startActivity(BannedDeviceActivity.intent(this,
                getString(R.string.you_have_emulator)));

        finish();
    }

    @Override
    public void showOutdatedVersionInfo() {
        startActivity(UpdateActivity.intent(this,
                getString(R.string.you_have_outdated_version, getString(R.string.flavor_name))));
        finish();
    }

    @Override
    public void showLogin() {
        startActivity(QuickLoginActivity.intent(this));
        finish();
    }

    @Override
    public void showApplication() {
        startActivity(new Intent(this, OffersListActivity.class));
        finish();
    }

    @Override
    public void showTutorial() {
        // Unlike the other routes, the splash stays alive here so that it can continue when the
        // tutorial returns.
        startActivityForResult(new Intent(this, TutorialActivity.class), REQUEST_CODE_TUTORIAL);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Any result code from the tutorial is treated as shown. The presenter then stores that
        // and reruns the checks from the root check.
        if (requestCode == REQUEST_CODE_TUTORIAL) {
            presenter.onTutorialShown();
        } else {
            super.onActivityResult(requestCode, resultCode, data);
        }
    }
}
