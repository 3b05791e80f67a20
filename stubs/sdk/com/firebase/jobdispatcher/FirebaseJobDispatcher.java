// Stand-in for Firebase JobDispatcher's FirebaseJobDispatcher (com.firebase:firebase-jobdispatcher):
// builds jobs and hands them to its driver.
package com.firebase.jobdispatcher;

public final class FirebaseJobDispatcher {
    private final Driver driver;

    public FirebaseJobDispatcher(Driver driver) {
        this.driver = driver;
    }

    /** Returns the driver's result code (0 on success). */
    public int schedule(Job job) {
        return driver.schedule(job);
    }

    public Job.Builder newJobBuilder() {
        return new Job.Builder();
    }
}
