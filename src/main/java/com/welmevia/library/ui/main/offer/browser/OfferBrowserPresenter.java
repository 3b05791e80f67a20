/*
 * Drives the offer detail screen. loadOffer fetches the offer by id into the shared offer field.
 * onFirstViewAttach then renders it through one of three layouts: review, retention, or default
 * steps. The package-private handlers react to clicks from the view. An install click goes through
 * download, which adds the advertising id to the link off the main thread. The result is then
 * opened in the browser, shown in a calibration dialog, or resolved through RedirectTracer with
 * the profile id before opening. Other handlers copy codes, links or prepared review texts, open
 * the rules FAQ, launch the app and report launch events. Async work subscribes on io and delivers
 * its results on the main thread.
 */
package com.welmevia.library.ui.main.offer.browser;

import com.welmevia.library.R;
import com.welmevia.library.data.orm.IDataController;
import com.welmevia.library.data.orm.greendao.model.offer.IOffer;
import com.welmevia.library.data.orm.greendao.model.offer.Offer;
import com.welmevia.library.logger.BonusEvent;
import com.welmevia.library.network.api.Api;
import com.welmevia.library.network.api.error.SimpleApiException;
import com.welmevia.library.network.model.request.EventRequest;
import com.welmevia.library.redirect.RedirectTracer;
import com.welmevia.library.utils.device.GoogleUtils;
import com.welmevia.library.utils.format.CurrencyHelper;
import com.welmevia.library.utils.rx.RxHelper;
import com.arellomobile.mvp.InjectViewState;
import com.arellomobile.mvp.MvpPresenter;

import io.github.pelderen.logger.Logger;

import javax.inject.Inject;

import okhttp3.HttpUrl;

import org.apache.commons.lang3.StringUtils;

import rx.Observable;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

@InjectViewState
public class OfferBrowserPresenter extends MvpPresenter<OfferBrowserView> {

    private final IDataController dataController;
    private final RedirectTracer redirectTracer;
    private final GoogleUtils googleUtils;
    private final Api api;

    /**
     * Set only by loadOffer. Every handler and onFirstViewAttach dereference it, so loadOffer must
     * run before the view attaches.
     */
    private IOffer offer;

    @Inject
    public OfferBrowserPresenter(IDataController dataController, RedirectTracer redirectTracer,
                                 GoogleUtils googleUtils, Api api) {
        this.dataController = dataController;
        this.redirectTracer = redirectTracer;
        this.googleUtils = googleUtils;
        this.api = api;
    }

    public void loadOffer(long offerId) {
        offer = dataController.loadOffer(offerId);
    }

    @Override
    protected void onFirstViewAttach() {
        getViewState().showOfferIcon(offer.getIcon());
        getViewState().showOfferTitle(offer.getTitle());
        // The reward is formatted by CurrencyHelper and prefixed with "+", so a reward the helper
        // renders as "10" is shown as "+10".
        getViewState().showOfferReward("+" + CurrencyHelper.convert(offer.getReward()));
        getViewState().showOfferDescription(offer.getDescription());

        // Review offers hide the default steps and show review actions. Calibration offers
        // additionally show the invite code.
        if (offer.isReview()) {
            getViewState().setDefaultOffersStepsVisible(false);
            getViewState().setDefaultReviewActionsVisible(true);

            if (offer.isCalibration()) {
                getViewState().setCalibrationTextVisible(true);
                // Two separate profile loads run here. This one displays the invite code, and
                // copyCode's load puts the same code on the clipboard as soon as the screen first
                // attaches.
                dataController.loadProfile()
                        .subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(profile -> getViewState().showReviewCode(profile.getInviteCode()),
                                RxHelper.defaultOnError());
                copyCode();
            }

            getViewState().setDownloadButtonText(R.string.make_feedback);
        } else if (offer.getRewardAfter() == Offer.RewardAfter.RETENTION) {
            getViewState().setDefaultOffersStepsVisible(false);
            getViewState().setDownloadButtonVisible(false);

            if (offer.getExecution() == null) {
                getViewState().fillOfferSteps(offer.getOfferSteps());
            } else {
                getViewState().fillUserSteps(offer.getExecution().getUserSteps());
            }
        } else {
            // Default offers show a note only when it has non-whitespace text. Their custom steps
            // replace the default steps only when those steps are non-blank.
            if (StringUtils.isNotBlank(offer.getNote())) {
                getViewState().showOfferNote(offer.getNote());
            }

            if (StringUtils.isNotBlank(offer.getSteps())) {
                getViewState().setDefaultOffersStepsVisible(false);
                getViewState().showOffersSteps(offer.getSteps());
            } else {
                getViewState().setDefaultOffersStepsVisible(true);
            }

            // The copy-review-text button appears only for offers rewarded after a prepared review
            // is published.
            getViewState().setCopyReviewTextButtonVisible(offer.getRewardAfter() == Offer.RewardAfter.PREPARED_REVIEW_PUBLICATION);
        }

        // Installed offers get a disabled button, and onDownload also ignores them. Review offers
        // keep their feedback text.
        getViewState().setDownloadButtonEnabled(!offer.isInstalled());
        if (!offer.isReview()) {
            getViewState().setDownloadButtonText(offer.getButtonText());
        }
    }

    /**
     * The "copied" message appears right away, before the asynchronous profile load has finished
     * and the code has reached the clipboard.
     */
    void onCalibration() {
        copyCode();
        getViewState().showMessage(R.string.code_copied);
    }

    /**
     * Errors in the profile load go to the shared default handler, and nothing is copied.
     */
    private void copyCode() {
        dataController.loadProfile()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(profile -> getViewState().copyTextToClipboard(profile.getInviteCode()),
                        RxHelper.defaultOnError());
    }

    /**
     * Loads the rules question off the main thread and opens its FAQ answer in the view.
     */
    void onRulesClicked() {
        dataController.loadRulesQuestion()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(question -> getViewState().openFaqAnswer(question), RxHelper.defaultOnError());
    }

    /**
     * Copies the offer URL as the referrer link only when sharing is enabled for the offer.
     * Otherwise it just tells the user that sharing is unavailable.
     */
    void onShare() {
        if (offer.isSharingEnable()) {
            String referrerLink = offer.getOfferUrl();

            getViewState().copyTextToClipboard(referrerLink);
            getViewState().showMessage(R.string.referrer_link_was_copied);
        } else {
            getViewState().showMessage(R.string.sharing_does_not_available);
        }
    }

    /**
     * The install click event is logged only for offers not yet installed. A blank download link
     * logs the click but opens nothing.
     */
    void onDownload() {
        if (!offer.isInstalled()) {
            Logger.getInstance().event(BonusEvent.CLICK_INSTALL);

            String link = offer.getDownloadLink();
            if (StringUtils.isNotBlank(link)) {
                download(link, offer.isWebRedirectsHandler());
            }
        }
    }

    void onCopyReviewText() {
        // Asks the API for a prepared review text for this offer id. A null wrapper means no texts
        // are left, and the user is told so.
        api.takePreparedReview(offer.getId())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(preparedReviewWrapper -> {
                    if (preparedReviewWrapper != null) {
                        getViewState().copyTextToClipboard(preparedReviewWrapper.getText());
                        getViewState().showMessage(R.string.prepared_review_copied);
                    } else {
                        getViewState().showMessage(R.string.no_texts_available);
                    }
                }, throwable -> {
                    // SimpleApiException messages reach the user; other errors are logged and
                    // shown as a generic error.
                    if (throwable instanceof SimpleApiException) {
                        getViewState().showMessage(throwable.getMessage());
                    } else {
                        Logger.getInstance().e(throwable);
                        getViewState().showMessage(R.string.error);
                    }
                });
    }

    void onLaunch() {
        getViewState().launchApp(offer.getBundleId());
    }

    /**
     * Reports APP_OPENED or APP_OPEN_FAILED for this offer. The response is ignored, and errors go
     * to the default handler.
     */
    void onAppLaunched(boolean success) {
        EventRequest eventRequest = new EventRequest(success ? EventRequest.EventType.APP_OPENED : EventRequest.EventType.APP_OPEN_FAILED, offer.getId());
        api.sendEvent(eventRequest)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(RxHelper.emptyOnNext(), RxHelper.defaultOnError());
    }

    /**
     * idfaLink runs on the io scheduler so the advertising-id lookup stays off the main thread.
     * Browser-handled offers open the tagged link directly. Calibration offers get a dialog, and
     * all others are resolved through the redirect tracer. On failure the error is logged and
     * progress hidden, and nothing is opened.
     */
    protected void download(String link, boolean openInBrowser) {
        Observable.fromCallable(() -> idfaLink(link))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(result -> {
                    if (openInBrowser) {
                        getViewState().openViaBrowser(result);
                    } else if (StringUtils.isNotBlank(link)) {
                        if (offer.isCalibration()) {
                            getViewState().hideProgress();
                            getViewState().openCalibrationDialog(result);
                        } else {
                            openRedirectedLink(result);
                        }
                    }
                }, throwable -> {
                    Logger.getInstance().e(throwable);
                    getViewState().hideProgress();
                });
    }

    /**
     * observeOn(io) before flatMap keeps the trace on a background thread. If loading the profile
     * or tracing fails, the untraced link is opened instead, so the click still leads somewhere.
     */
    private void openRedirectedLink(String link) {
        dataController.loadProfile()
                .subscribeOn(Schedulers.io())
                .observeOn(Schedulers.io())
                .flatMap(profile -> redirectTracer.trace(profile.getId(), offer, link))
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(url -> {
                    getViewState().hideProgress();
                    getViewState().openViaBrowser(url);
                }, throwable -> {
                    getViewState().hideProgress();
                    Logger.getInstance().e(throwable);
                    getViewState().openViaBrowser(link);
                });
    }

    // Puts the device advertising id into the link's "idfa" parameter, adding the parameter if missing
    private String idfaLink(String link) {
        // For example, a link ending in "?a=1" gets "&idfa=" plus the id appended, and one with no
        // "?" gets "?idfa=" plus the id. If an idfa parameter already exists, HttpUrl replaces all
        // its values with the single advertising id.
        HttpUrl parsedHttpUrl = HttpUrl.parse(link);
        String idfa = parsedHttpUrl.queryParameter("idfa");
        String adId = googleUtils.getAdvertisingId();
        return idfa != null
                ? parsedHttpUrl.newBuilder().setQueryParameter("idfa", adId).build().toString()
                : link + (link.contains("?") ? "&" : "?") + "idfa=" + adId;
    }

    /**
     * Called when no activity can open the URL. The user sees an error, and the URL is copied to
     * the clipboard.
     */
    void onBrowserError(String url) {
        getViewState().showMessage(R.string.error_activity_not_found_link_view);
        getViewState().copyTextToClipboard(url);
    }
}
