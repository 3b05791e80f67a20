/*
 * Declares the calls the offer browser screen accepts: showing offer details, toggling download
 * and review controls, opening links, dialogs or apps, copying text, and filling step lists. The
 * progress, error and message calls come from ProgressMvpView.
 */
package com.welmevia.library.ui.main.offer.browser;

import com.welmevia.library.data.orm.greendao.model.Question;
import com.welmevia.library.data.orm.greendao.model.offer.OfferStep;
import com.welmevia.library.data.orm.greendao.model.offer.UserStep;
import com.welmevia.library.ui.skeleton.mvp.ProgressMvpView;

import java.util.List;

public interface OfferBrowserView extends ProgressMvpView {

    void showOfferIcon(String url);

    void showOfferTitle(String title);

    void showOfferReward(String reward);

    void showOfferDescription(String description);

    void setDownloadButtonEnabled(boolean isEnabled);

    void showOfferNote(String note);

    void showOffersSteps(String steps);

    void setDownloadButtonVisible(boolean isVisible);

    void setCopyReviewTextButtonVisible(boolean isVisible);

    void setDefaultOffersStepsVisible(boolean isVisible);

    void setDefaultReviewActionsVisible(boolean isVisible);

    void setCalibrationTextVisible(boolean isVisible);

    void showReviewCode(String reviewCode);

    void setDownloadButtonText(String text);

    /**
     * Callers choose between the two setDownloadButtonText overloads by argument type, String or
     * int.
     */
    void setDownloadButtonText(int text);

    void launchApp(String bundleId);

    void openViaBrowser(String link);

    void openCalibrationDialog(String link);

    void copyTextToClipboard(String text);

    void openFaqAnswer(Question question);

    void openApplication(String packageName);

    /**
     * The two fill methods take typed lists, whereas showOffersSteps takes a single String.
     */
    void fillOfferSteps(List<OfferStep> offerSteps);

    void fillUserSteps(List<UserStep> userSteps);

}
