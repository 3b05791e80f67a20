/*
 * Callbacks for availability changes, which carry an init result flag, and for init failure with a
 * reason string.
 */
package mediation;

import ads.sdk.mediation.api.BaseResultListener;

import java.util.concurrent.atomic.AtomicBoolean;

public interface ResultListener extends BaseResultListener {
    void onStatusChanged(boolean isAdAvailable, AtomicBoolean initResult);

    void onInitError(String error);
}
