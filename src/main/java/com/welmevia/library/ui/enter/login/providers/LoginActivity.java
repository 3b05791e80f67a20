/*
 * Login screen that forwards every user action to LoginPresenter and carries out what the
 * presenter asks for. It reads fields, shows errors, navigates, and starts VK, Facebook or Google
 * account sign-in. Results from the external sign-in screens come back through onActivityResult.
 * They are routed by request code to the Google picker handling, the VK SDK or the superclass, and
 * then to the stored Facebook callback manager.
 */
package com.welmevia.library.ui.enter.login.providers;

import android.accounts.AccountManager;
import android.app.AlertDialog;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.graphics.Paint;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.widget.EditText;
import android.widget.TextView;

import com.welmevia.library.Components;
import com.welmevia.library.R;
import com.welmevia.library.ui.enter.login.quick.QuickLoginActivity;
import com.welmevia.library.ui.main.offer.list.OffersListActivity;
import com.welmevia.library.ui.skeleton.BaseActivity;
import com.arellomobile.mvp.presenter.InjectPresenter;
import com.arellomobile.mvp.presenter.ProvidePresenter;
import com.facebook.CallbackManager;
import com.facebook.login.LoginManager;
import com.google.android.gms.common.AccountPicker;
import com.jakewharton.rxbinding.view.RxView;
import com.vk.sdk.VKAccessToken;
import com.vk.sdk.VKCallback;
import com.vk.sdk.VKScope;
import com.vk.sdk.VKSdk;
import com.vk.sdk.api.VKError;

import java.util.Arrays;

import javax.inject.Inject;

public class LoginActivity extends BaseActivity implements LoginView {
    /**
     * Passed to VKSdk.login, so VK sign-in asks only for the email permission.
     */
    @SuppressWarnings("SpellCheckingInspection")
    public static final String[] scope = new String[]{
            VKScope.EMAIL,
    };
    /**
     * Marks the Google account picker result in onActivityResult; any other code is offered to the
     * VK SDK first.
     */
    private static final int REQUEST_CODE_PICK_ACCOUNT = 1;
    /**
     * Filled by Dagger in onCreate and marked for Moxy; the binder's providePresenter returns this
     * same object, and bind writes it back into this field.
     */
    @Inject
    @InjectPresenter
    LoginPresenter presenter;
    private EditText mail;
    private EditText password;

    /**
     * Stays null until callFacebookSignIn runs; onActivityResult checks for null before forwarding
     * results.
     */
    private CallbackManager facebookCallbackManager;

    public static Intent intent(Context context) {
        return new Intent(context, LoginActivity.class);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Injection runs before super.onCreate, so the presenter field is already set before
        // superclass creation starts; providePresenter only returns this field and would give null
        // before this point.
        Components.get().inject(this);
        super.onCreate(savedInstanceState);
        setContentView(R.layout.a_auth);

        injectViews();
    }

    @ProvidePresenter
    public LoginPresenter providePresenter() {
        return presenter;
    }

    private void injectViews() {
        TextView haveNotAccount = (TextView) findViewById(R.id.have_not_account);
        mail = (EditText) findViewById(R.id.login);
        password = (EditText) findViewById(R.id.password);

        TextView forgotPassword = (TextView) findViewById(R.id.forgot_password);

        // OR-ing the underline flag keeps the paint flags the text already has.
        forgotPassword.setPaintFlags(forgotPassword.getPaintFlags() | Paint.UNDERLINE_TEXT_FLAG);
        haveNotAccount.setPaintFlags(haveNotAccount.getPaintFlags() | Paint.UNDERLINE_TEXT_FLAG);

        RxView.clicks(findViewById(R.id.enter_button_vk)).subscribe(click -> presenter.onVkEnter());
        RxView.clicks(findViewById(R.id.enter_button_google)).subscribe(click -> presenter.onGoogleEnter());
        RxView.clicks(findViewById(R.id.enter_button_fb)).subscribe(click -> presenter.onFacebookEnter());
        // Both fields are read at click time, so the presenter gets their current text, including
        // empty strings when they are blank.
        RxView.clicks(findViewById(R.id.enter_button)).subscribe(click -> presenter.onInternalEnter(mail.getText().toString(),
                password.getText().toString()));
        RxView.clicks(forgotPassword).subscribe(click -> presenter.onForgotPassword(mail.getText().toString()));
        RxView.clicks(haveNotAccount).subscribe(click -> presenter.onHaveNotAccount());
    }

    @Override
    public void showRestorePasswordSuccessfulMessage() {
        toast(getString(R.string.password_repair_letter_was_sent));
    }

    @Override
    public void callVkSignIn() {
        VKSdk.login(this, scope);
    }

    @Override
    public void callFacebookSignIn(CallbackManager callbackManager) {
        this.facebookCallbackManager = callbackManager;
        // The outcome arrives later through onActivityResult, which hands it to the callback
        // manager stored just above.
        LoginManager.getInstance().logInWithReadPermissions(this, Arrays.asList("user_about_me", "user_birthday", "email"));
    }

    @Override
    public void showLoginScreen() {
        startActivity(QuickLoginActivity.intent(this));
        finish();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Example: a result with code 1 and RESULT_OK passes the picked account name as the email;
        // a cancelled pick does nothing.
        if (requestCode == REQUEST_CODE_PICK_ACCOUNT) {
            if (resultCode == RESULT_OK) {
                String email = data.getStringExtra(AccountManager.KEY_ACCOUNT_NAME);
                presenter.onGoogleAccountReceived(email);
            }
        } else if (!VKSdk.onActivityResult(requestCode, resultCode, data, new VKCallback<VKAccessToken>() {
            @Override
            public void onResult(VKAccessToken vkAccessToken) {
                presenter.onVkAccessTokenReceived(vkAccessToken);
            }

            @Override
            public void onError(@Nullable VKError vkError) {
                // A null error or a user cancellation is ignored; any other VK error is shown in a
                // dialog using its toString text.
                if (vkError != null && vkError.errorCode != VKError.VK_CANCELED) {
                    new AlertDialog.Builder(LoginActivity.this, R.style.DialogStyle)
                            .setMessage(vkError.toString())
                            .show();
                }
            }
        })) {
            super.onActivityResult(requestCode, resultCode, data);
        }

        // This runs after whichever branch above was taken, so the Facebook manager also receives
        // picker and VK results once it has been set.
        if (facebookCallbackManager != null) {
            facebookCallbackManager.onActivityResult(requestCode, resultCode, data);
        }
    }

    @Override
    public void openMainScreen() {
        // finish removes the login screen, so pressing back from the offers list does not return
        // to it.
        startActivity(new Intent(this, OffersListActivity.class));
        finish();
    }

    @Override
    public void showInternalPasswordError() {
        password.setError(getString(R.string.input_password));
    }

    @Override
    public void showInternalLoginError() {
        mail.setError(getString(R.string.wrong_mail));
    }

    @Override
    public void showInternalEnterError() {
        toast(getString(R.string.wrong_mail_or_password));
    }

    @Override
    public void showRestorePasswordFailedMessage() {
        toast(getString(R.string.reset_password_caption_failed));
    }

    @Override
    public void showGoogleAccountSelector() {
        String[] accountTypes = new String[]{"com.google"};
        // Limits the picker to accounts of type "com.google"; the result comes back with
        // REQUEST_CODE_PICK_ACCOUNT.
        Intent intent = AccountPicker.newChooseAccountIntent(null, null, accountTypes, false, null, null, null, null);
        try {
            startActivityForResult(intent, REQUEST_CODE_PICK_ACCOUNT);
        } catch (ActivityNotFoundException e) {
            toast(getString(R.string.no_google_account));
        }
    }
}
