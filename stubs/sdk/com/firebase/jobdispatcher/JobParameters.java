// Stand-in for Firebase JobDispatcher's JobParameters (com.firebase:firebase-jobdispatcher): what
// a JobService is told about the job it runs.
package com.firebase.jobdispatcher;

public interface JobParameters {
    Class<? extends JobService> getService();

    String getTag();

    boolean isRecurring();

    JobTrigger.ExecutionWindowTrigger getTrigger();
}
