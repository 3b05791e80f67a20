package com.welmevia.library.ui.enter.update;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.widget.TextView;

import com.welmevia.library.R;
import com.welmevia.library.ui.skeleton.BaseActivity;

/**
 * Shows the outdated version message passed in by whoever launched it.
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

        // Falls back to the generic error text only when the extra is absent.
        messageText.setText(getIntent().hasExtra(EXTRA_MESSAGE) ?
                getIntent().getStringExtra(EXTRA_MESSAGE) :
                getString(R.string.error));
    }
}
