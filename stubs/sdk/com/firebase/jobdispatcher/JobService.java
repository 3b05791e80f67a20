// Stand-in for Firebase JobDispatcher's JobService (com.firebase:firebase-jobdispatcher): the
// Service a job runs in. GooglePlayDriver creates it in this process and starts the job on the
// main thread, as the library does.
package com.firebase.jobdispatcher;

import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.os.IBinder;

public abstract class JobService extends Service {

    /** Returns true while work goes on in the background; jobFinished must follow then. */
    public abstract boolean onStartJob(JobParameters job);

    public abstract boolean onStopJob(JobParameters job);

    /**
     * Ends the job's run; the service goes away as the library stops it. needsReschedule is not
     * used here: a recurring job runs again after its window anyway.
     */
    public final void jobFinished(JobParameters job, boolean needsReschedule) {
        onDestroy();
    }

    void start(Context context, JobParameters job) {
        attachBaseContext(context);
        onCreate();
        if (!onStartJob(job)) {
            onDestroy();
        }
    }

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }
}
