/*
 * Captions a view with its text if it is a TextView, otherwise with its class name.
 */
package io.github.pelderen.logger;

import android.view.View;
import android.widget.TextView;

public class LogUtils {

    public static String getViewCaption(View view) {
        return view instanceof TextView ? ((TextView) view).getText().toString() : view.getClass().getName();
    }

}
