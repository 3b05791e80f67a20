/*
 * Contract for the promo screen: two result callbacks on top of the progress and message methods
 * inherited from ProgressMvpView.
 */
package com.welmevia.library.ui.enter.promo;

import com.welmevia.library.ui.skeleton.mvp.ProgressMvpView;

public interface PromoCodeView extends ProgressMvpView {
    void onPromoActivationSuccessful();
    void onPromoActivationFailed();
}
