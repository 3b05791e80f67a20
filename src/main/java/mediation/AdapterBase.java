/*
 * Shared state for ad managers: retry counters and delay settings, the handler and thread that run
 * retries, the instance id, the activity and the server config. RetryTask is an inner base class
 * whose default error listener turns retrying off for that task. applyCustomParams copies optional
 * SDK-wide settings onto a network adapter.
 */
package mediation;

import android.app.Activity;
import android.os.Handler;
import android.os.HandlerThread;

import ads.sdk.mediation.api.InstanceHolder;
import ads.sdk.mediation.logging.AdLogger;
import ads.sdk.mediation.logging.LoggerManager;
import ads.sdk.mediation.utils.ServerResponse;

import java.util.concurrent.atomic.AtomicBoolean;

abstract class AdapterBase {

    /**
     * ServerRetryTask converts retryDelaySeconds to milliseconds and doubles it while retryCount
     * is below doubleDelayThreshold. It stops scheduling once retryCount reaches maxRetryCount and
     * reports failure when retryCount equals retryLimit.
     */
    protected int retryDelaySeconds;
    protected int retryCount;
    protected int retryLimit;
    protected int maxRetryCount;
    protected int doubleDelayThreshold;
    protected HandlerThread handlerThread = null;
    protected NetworkAdapter adapter;
    protected AtomicBoolean retryPending = new AtomicBoolean(false);
    protected Handler handler;
    final String userIdKey = "userId";
    final String appKeyKey = "appKey";
    String instanceId;
    boolean initialized = false;
    boolean serverRequestSent = false;
    LoggerManager logger = LoggerManager.getInstance();
    Activity activity;
    AtomicBoolean available = new AtomicBoolean(true);
    boolean inProgress = false;
    ServerResponse adConfig;

    /**
     * As an inner class, each task is bound to one enclosing AdapterBase; its ErrorCallback sets
     * retryEnabled to false and stores the error text in fallbackReason.
     */
    public abstract class RetryTask implements Runnable {
        protected String fallbackReason;
        protected boolean retryEnabled = true;
        protected MediationSdk.ErrorListener listener = new ErrorCallback(this);
    }

    /**
     * Only non-null settings are applied; an exception from any getter or setter skips the
     * remaining settings and is just logged.
     */
    protected void applyCustomParams(NetworkAdapter adapter) {
        try {

            Integer connectionTimeout = ((MediationSdk) InstanceHolder.getInstance()).getConnectionTimeout();

            if (connectionTimeout != null) {
                adapter.setConnectionTimeout(connectionTimeout);
            }

            String ttl = ((MediationSdk) InstanceHolder.getInstance()).getTtl();
            if (ttl != null) {
                adapter.setTtl(ttl);
            }

            String additionalInfo = ((MediationSdk) InstanceHolder.getInstance()).getAdditionalInfo();
            if (additionalInfo != null) {
                adapter.setAdditionalInfo(additionalInfo);
            }

        } catch (Exception ex) {
            logger.log(AdLogger.Tag.INTERNAL, adapter.getAdapterName() + ":" + "setCustomParams():" + ex.toString(), 3);
        }
    }

}
