/*
 * Read-only contract for an offer that can be passed between Android components as a Parcelable,
 * persisted and ordered. It exposes display text, the reward and when it is earned, install state,
 * steps and the execution record.
 */
package com.welmevia.library.data.orm.greendao.model.offer;

import android.os.Parcelable;

import com.welmevia.library.data.orm.greendao.model.OrderedObject;
import com.welmevia.library.data.orm.greendao.model.PersistentObject;

import java.util.List;

public interface IOffer extends Parcelable, PersistentObject, OrderedObject {
    /**
     * Redeclared here from PersistentObject, so implementations must still supply a primitive long
     * id.
     */
    @Override
    long getId();

    String getTitle();

    String getDescription();

    String getIcon();

    String getDownloadLink();

    double getReward();

    Offer.RewardAfter getRewardAfter();

    boolean isSharingEnable();

    boolean isCalibration();

    boolean isReview();

    boolean isWebRedirectsHandler();

    boolean isInstalled();

    String getSteps();

    String getNote();

    String getOfferUrl();

    String getBundleId();

    String getReviewType();

    String getButtonText();

    /**
     * Structured step objects, exposed separately from the plain string returned by getSteps.
     */
    List<OfferStep> getOfferSteps();

    OfferExecution getExecution();
}
