// Stand-in for the Loggly log service client (com.welmevia.library.logger.Loggly, which posts each
// line to Loggly over HTTP): the line goes to logcat under the tag "Loggly", no network.
package com.welmevia.library.logger;

import android.util.Log;

public class Loggly {
    public static void log(String line) {
        Log.i("Loggly", line);
    }
}
