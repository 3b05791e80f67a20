/*
 * Fetches the rewarded video server config for a RewardedVideoManager. On a valid response it
 * starts adapters up to the configured load amount. On an invalid response it reports an init
 * error, and on no response it reposts itself with a growing delay on the manager's handler. The
 * owner's errorReported flag keeps onInitError to one call across all runs.
 */
package mediation;

import android.text.TextUtils;

import ads.sdk.mediation.api.InstanceHolder;
import ads.sdk.mediation.logging.AdLogger;

class ServerRetryTask extends AdapterBase.RetryTask {

    final RewardedVideoManager owner;

    ServerRetryTask(RewardedVideoManager owner) {
        // Qualified super call binds this inner RetryTask to the manager as its enclosing
        // instance.
        owner.super();
        this.owner = owner;
    }

    @Override
    public void run() {
        try {
            final MediationSdk provider = (MediationSdk) InstanceHolder.getInstance();

            owner.adConfig = provider.requestServerResponse(owner.activity, owner.instanceId, listener);

            if (owner.adConfig != null) {
                // Removes any pending repost of this task now that a response has arrived.
                owner.handler.removeCallbacks(this);

                if (owner.adConfig.isValid("RV")) {

                    int providersCount = owner.adConfig.getConfigurations().getRewardedVideoConfigurations().getLoadAmount();

                    // start adapters until the load amount is reached or none is left
                    for (int i = 0; i < providersCount; i++) {

                        if (owner.startNextAdapter() == null) {
                            break;
                        }
                    }
                } else {
                    if (!owner.errorReported) {
                        owner.errorReported = true;
                        owner.resultListener.onInitError("serverResponseIsNotValid");
                    }
                }

            } else {
                if (retryEnabled) {
                    if (owner.retryCount < owner.maxRetryCount) {
                        owner.retryPending.set(true);
                        // With retryDelaySeconds 2 and doubleDelayThreshold 3, runs at retryCount
                        // 0, 1 and 2 wait 2, 4 and 8 seconds; later runs wait 16 seconds.
                        int delay = owner.retryDelaySeconds * 1000;

                        owner.handler.postDelayed(this, delay);

                        if (owner.retryCount < owner.doubleDelayThreshold) {
                            owner.retryDelaySeconds *= 2;
                        }
                    }
                }

                // Reports either when the error listener turned retrying off or when the count
                // hits retryLimit, using the stored reason or noServerResponse.
                if (!retryEnabled || owner.retryCount == owner.retryLimit) {
                    if (!owner.errorReported) {
                        owner.errorReported = true;

                        if (TextUtils.isEmpty(fallbackReason)) {
                            fallbackReason = "noServerResponse";
                        }

                        owner.resultListener.onInitError(fallbackReason);
                        owner.logger.log(AdLogger.Tag.API, "Mediation availability false reason: No server response", 1);
                    }
                }
                // Incremented after the checks, so the first run compares against a count of zero.
                owner.retryCount++;
            }
        } catch (Exception e) {
            // Exceptions are only printed; the run ends without reporting through the listener.
            e.printStackTrace();
        }
    }
}
