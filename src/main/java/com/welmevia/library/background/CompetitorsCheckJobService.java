package com.welmevia.library.background;

import com.firebase.jobdispatcher.JobParameters;
import com.firebase.jobdispatcher.JobService;
import com.welmevia.library.BonusApplication;
import com.welmevia.library.data.cache.DebugStatistics;
import com.welmevia.library.network.api.Api;
import com.welmevia.library.network.model.request.CompetitorsOutput;
import com.welmevia.library.network.model.response.Competitors;
import com.welmevia.library.utils.device.ApplicationPackageManager;
import com.welmevia.library.utils.rx.RxHelper;

import io.github.pelderen.logger.Logger;

import java.util.List;

import javax.inject.Inject;

import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/**
 * Background job: reads the competitor applications from the server, looks which of them are
 * installed on this device and reports those. Nothing is sent when none is installed.
 */
public class CompetitorsCheckJobService extends JobService {

    @Inject
    Api api;
    @Inject
    DebugStatistics debugStatistics;
    @Inject
    ApplicationPackageManager applicationPackageManager;

    private Subscription subscription;

    @Override
    public void onCreate() {
        super.onCreate();
        BonusApplication.injectionComponent.inject(this);
    }

    /**
     * The work runs on the io scheduler; the job is finished on the main thread when it completes
     * or fails. A failed run is not retried: the job recurs anyway.
     */
    @Override
    public boolean onStartJob(final JobParameters job) {
        debugStatistics.incrementCompetitorsCheckCount();
        subscription = api.getCompetitors()
                .map(this::findInstalled)
                .filter(installed -> !installed.isEmpty())
                .flatMap(installed -> api.sendCompetitors(installed))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(RxHelper.emptyOnNext(), throwable -> {
                    Logger.getInstance().e(throwable);
                    jobFinished(job, false);
                }, () -> jobFinished(job, false));
        return true;
    }

    /**
     * The run was cut short, so it is asked to be run again.
     */
    @Override
    public boolean onStopJob(JobParameters job) {
        if (subscription != null) {
            subscription.unsubscribe();
        }
        return true;
    }

    private CompetitorsOutput findInstalled(Competitors competitors) {
        CompetitorsOutput installed = new CompetitorsOutput();
        if (competitors.getCompetitors() != null) {
            List<String> applications = applicationPackageManager.getInstalledApplications();
            for (Competitors.CompetitorDto competitor : competitors.getCompetitors()) {
                if (applications.contains(competitor.getBundleId())) {
                    installed.add(competitor.getBundleId());
                }
            }
        }
        return installed;
    }
}
