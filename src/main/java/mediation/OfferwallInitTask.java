/*
 * Loads the server response for a placement, keeps it on the manager, logs a tracking event, then
 * either starts offerwall adapters or reports a single failure to the manager. Checks run in
 * order: no response, invalid response, no network, no adapters returned. Each failure path ends
 * the run after onOfferwallInitFailed.
 */
package mediation;

import android.app.Activity;

import ads.sdk.mediation.api.InstanceHolder;
import ads.sdk.mediation.events.EventsManager;
import ads.sdk.mediation.logging.SdkError;
import ads.sdk.mediation.utils.ErrorBuilder;
import ads.sdk.mediation.utils.SdkUtils;
import ads.sdk.tracking.EventData;

import java.util.ArrayList;

class OfferwallInitTask implements Runnable {

    final Activity activity;

    final String placement;

    final OfferwallManager manager;

    OfferwallInitTask(OfferwallManager manager, Activity activity, String placement) {
        this.manager = manager;
        this.activity = activity;
        this.placement = placement;
    }

    @Override
    public void run() {

        final MediationSdk provider = (MediationSdk) InstanceHolder.getInstance();
        // Stored on the manager before any check, so it stays set even when init then fails.
        manager.serverResponse = provider.loadServerResponse(activity, placement);
        EventData event = new EventData(15,
                SdkUtils.getBaseEventData());
        EventsManager.getInstance().log(event);

        if (manager.serverResponse != null) {
            if (manager.serverResponse.isValid(null)) {
                // Connectivity is checked only after the response is valid, so a missing or
                // invalid response is reported first.
                if (!SdkUtils.isNetworkConnected(activity)) {
                    SdkError error = ErrorBuilder.buildNoInternetConnectionError("Offerwall");
                    manager.onOfferwallInitFailed(error);
                    return;
                }
                ArrayList adapters = manager.initAdapters(activity, placement, manager.serverResponse);
                // Both a null and an empty list count as failure; a non-empty list ends the run
                // with no further call here.
                if (adapters == null || adapters.isEmpty()) {
                    SdkError error = ErrorBuilder.buildInitFailedError("Please check configurations for Offerwall adapters", "Offerwall");

                    manager.onOfferwallInitFailed(error);
                }
            } else {
                SdkError error = manager.serverResponse.getError();

                // Falls back to a generic invalid-config error when the response carries none.
                if (error == null) {
                    error = ErrorBuilder.buildInvalidConfigError("Offerwall");
                }

                manager.onOfferwallInitFailed(error);
            }
        } else {
            final SdkError error = ErrorBuilder.buildNoServerResponseError("Offerwall");
            manager.onOfferwallInitFailed(error);
        }
    }
}
