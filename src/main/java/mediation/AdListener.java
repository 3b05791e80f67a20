/*
 * Ad listener type that adds nothing to BaseAdListener.
 */
package mediation;

import ads.sdk.mediation.api.BaseAdListener;

public interface AdListener extends BaseAdListener {
}
