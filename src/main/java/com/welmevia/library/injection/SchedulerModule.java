/*
 * Dagger module that gives each component one FirebaseJobDispatcher, backed by a GooglePlayDriver
 * built from the injected Context.
 */
package com.welmevia.library.injection;

import android.content.Context;

import com.firebase.jobdispatcher.FirebaseJobDispatcher;
import com.firebase.jobdispatcher.GooglePlayDriver;

import dagger.Provides;

import javax.inject.Singleton;

@dagger.Module
public class SchedulerModule {

    public SchedulerModule() {
    }

    @Provides
    @Singleton
    public FirebaseJobDispatcher provideFirebaseJobDispatcher(Context context){
        return new FirebaseJobDispatcher(new GooglePlayDriver(context));
    }
}
