// Stand-in for Firebase JobDispatcher's Trigger (com.firebase:firebase-jobdispatcher).
package com.firebase.jobdispatcher;

public final class Trigger {
    private Trigger() {
    }

    /** A window from windowStart to windowEnd seconds from now. */
    public static JobTrigger.ExecutionWindowTrigger executionWindow(int windowStart, int windowEnd) {
        if (windowStart < 0 || windowEnd < windowStart) {
            throw new IllegalArgumentException("Bad execution window");
        }
        return new JobTrigger.ExecutionWindowTrigger(windowStart, windowEnd);
    }
}
