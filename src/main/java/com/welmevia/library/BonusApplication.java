package com.welmevia.library;

import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.net.Uri;
import android.os.Build;

import com.firebase.jobdispatcher.FirebaseJobDispatcher;
import com.firebase.jobdispatcher.Job;
import com.firebase.jobdispatcher.Trigger;
import com.welmevia.library.background.CompetitorsCheckJobService;
import com.welmevia.library.background.InstallAppReceiver;
import com.welmevia.library.data.Storage;
import com.welmevia.library.injection.AndroidModule;
import com.welmevia.library.injection.ApplicationComponent;
import com.welmevia.library.injection.DaggerApplicationComponent;
import com.welmevia.library.logger.CrashlyticsLogger;
import com.welmevia.library.push.BonusFirebaseInstanceIdService;

import io.github.pelderen.logger.Logger;

import java.util.concurrent.TimeUnit;

import javax.inject.Inject;

/**
 * Base Application of the app. onCreate builds the injection component that activities, fragments,
 * services and receivers inject from, sets up storage and logging, schedules the background
 * competitors check and listens for installed applications.
 */
public class BonusApplication extends Application {

    private static final String COMPETITORS_CHECK_TAG = "competitors_check";
    private static final int COMPETITORS_CHECK_PERIOD = (int) TimeUnit.DAYS.toSeconds(1);

    /**
     * Set in onCreate, so it is there for every component Android starts afterwards.
     */
    public static ApplicationComponent injectionComponent;

    @Inject
    FirebaseJobDispatcher dispatcher;

    public static BonusApplication get(Context context) {
        return (BonusApplication) context.getApplicationContext();
    }

    @Override
    public void onCreate() {
        super.onCreate();
        injectionComponent = DaggerApplicationComponent.builder()
                .androidModule(new AndroidModule(this))
                .build();
        injectionComponent.inject(this);

        Storage.init(this);
        Logger.getInstance().addLogger(new CrashlyticsLogger());

        scheduleCompetitorsCheck();

        // From Android 8 a manifest receiver no longer gets PACKAGE_ADDED: it is registered here
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            IntentFilter packageAdded = new IntentFilter(Intent.ACTION_PACKAGE_ADDED);
            packageAdded.addDataScheme("package");
            registerReceiver(new InstallAppReceiver(), packageAdded);
        }
    }

    /**
     * Called when the main screen opens for the first time in a task, that is with a signed-in
     * user: the push token is registered again for that user.
     */
    public void onStartApplication() {
        startService(new Intent(this, BonusFirebaseInstanceIdService.class));
    }

    /**
     * Starts the installed application with this package name; does nothing when it has no launch
     * activity.
     */
    public void openApplication(String bundleId) {
        Intent intent = getPackageManager().getLaunchIntentForPackage(bundleId);
        if (intent != null) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            startActivity(intent);
        }
    }

    /**
     * Throws ActivityNotFoundException when nothing can open the uri.
     */
    public void openUrlInBrowser(Uri uri) {
        Intent intent = new Intent(Intent.ACTION_VIEW, uri);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        startActivity(intent);
    }

    /**
     * Once a day, at any time within the day, the job reports which competitor apps are installed.
     */
    private void scheduleCompetitorsCheck() {
        Job job = dispatcher.newJobBuilder()
                .setService(CompetitorsCheckJobService.class)
                .setTag(COMPETITORS_CHECK_TAG)
                .setRecurring(true)
                .setTrigger(Trigger.executionWindow(0, COMPETITORS_CHECK_PERIOD))
                .build();
        dispatcher.schedule(job);
    }
}
