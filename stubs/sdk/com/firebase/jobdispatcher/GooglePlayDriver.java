// Stand-in for Firebase JobDispatcher's GooglePlayDriver (com.firebase:firebase-jobdispatcher).
// Play services can't be had, so jobs run in this process: each one on the main thread at the
// start of its execution window, and a recurring one again after every window end.
package com.firebase.jobdispatcher;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

public final class GooglePlayDriver implements Driver {
    private final Context context;
    private final Handler handler = new Handler(Looper.getMainLooper());

    public GooglePlayDriver(Context context) {
        this.context = context.getApplicationContext();
    }

    @Override
    public int schedule(final Job job) {
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                try {
                    job.getService().getDeclaredConstructor().newInstance().start(context, job);
                } catch (ReflectiveOperationException e) {
                    throw new IllegalStateException("Cannot create " + job.getService(), e);
                }
                if (job.isRecurring()) {
                    handler.postDelayed(this, job.getTrigger().getWindowEnd() * 1000L);
                }
            }
        }, job.getTrigger().getWindowStart() * 1000L);
        return 0;
    }
}
