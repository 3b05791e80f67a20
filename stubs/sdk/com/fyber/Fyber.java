// Stand-in for the Fyber SDK's Fyber (com.fyber:fyber-sdk): start-up with app id and user id.
package com.fyber;

import android.app.Activity;

public class Fyber {
    private static boolean started;

    private Fyber() {
    }

    public static Fyber with(String appId, Activity activity) {
        return new Fyber();
    }

    public Fyber withUserId(String userId) {
        return this;
    }

    public Fyber start() {
        started = true;
        return this;
    }

    /** Stand-in internal: whether start() ran; requests fail before it. */
    public static boolean isStarted() {
        return started;
    }
}
