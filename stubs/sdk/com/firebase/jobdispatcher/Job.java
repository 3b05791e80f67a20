// Stand-in for Firebase JobDispatcher's Job and Job.Builder (com.firebase:firebase-jobdispatcher).
package com.firebase.jobdispatcher;

public final class Job implements JobParameters {
    private final Class<? extends JobService> service;
    private final String tag;
    private final boolean recurring;
    private final JobTrigger.ExecutionWindowTrigger trigger;

    private Job(Builder builder) {
        this.service = builder.service;
        this.tag = builder.tag;
        this.recurring = builder.recurring;
        this.trigger = builder.trigger;
    }

    @Override
    public Class<? extends JobService> getService() {
        return service;
    }

    @Override
    public String getTag() {
        return tag;
    }

    @Override
    public boolean isRecurring() {
        return recurring;
    }

    /**
     * The library's getTrigger returns the general JobTrigger; here it is typed as an execution
     * window.
     */
    @Override
    public JobTrigger.ExecutionWindowTrigger getTrigger() {
        return trigger;
    }

    public static final class Builder {
        private Class<? extends JobService> service;
        private String tag;
        private boolean recurring;
        private JobTrigger.ExecutionWindowTrigger trigger;

        Builder() {
        }

        public Builder setService(Class<? extends JobService> service) {
            this.service = service;
            return this;
        }

        public Builder setTag(String tag) {
            this.tag = tag;
            return this;
        }

        public Builder setRecurring(boolean recurring) {
            this.recurring = recurring;
            return this;
        }

        public Builder setTrigger(JobTrigger.ExecutionWindowTrigger trigger) {
            this.trigger = trigger;
            return this;
        }

        /** A service, a tag and (in this stand-in) a trigger are required. */
        public Job build() {
            if (service == null || tag == null || trigger == null) {
                throw new IllegalStateException("A job needs a service, a tag and a trigger");
            }
            return new Job(this);
        }
    }
}
