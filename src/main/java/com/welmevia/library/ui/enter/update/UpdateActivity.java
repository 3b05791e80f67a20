package com.welmevia.library.ui.enter.update;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.widget.TextView;

import com.welmevia.library.R;
import com.welmevia.library.ui.skeleton.BaseActivity;
import com.jakewharton.rxbinding.view.RxView;

/**
 * Tells the user this version is outdated and sends them to the store page of the app.
 */
public class UpdateActivity extends BaseActivity {

    private static final String EXTRA_MESSAGE = "message";

    public static Intent intent(Context context, String message) {
        return new Intent(context, UpdateActivity.class)
                .putExtra(EXTRA_MESSAGE, message);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.a_update);

        TextView messageText = (TextView) findViewById(R.id.message);
        messageText.setText(getIntent().hasExtra(EXTRA_MESSAGE) ?
                getIntent().getStringExtra(EXTRA_MESSAGE) :
                getString(R.string.error));

        RxView.clicks(findViewById(R.id.update)).subscribe(click -> openStore());
    }

    private void openStore() {
        // The market app if there is one, else the store's web page.
        try {
            startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + getPackageName())));
        } catch (ActivityNotFoundException e) {
            startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/apps/details?id=" + getPackageName())));
        }
    }
}
