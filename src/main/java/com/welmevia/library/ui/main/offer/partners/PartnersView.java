/*
 * Contract for the partners screen: show a partner list and report a failed partner ad, plus what
 * ProgressMvpView declares.
 */
package com.welmevia.library.ui.main.offer.partners;

import com.welmevia.library.data.orm.greendao.model.Partner;
import com.welmevia.library.ui.skeleton.mvp.ProgressMvpView;

import java.util.List;

public interface PartnersView extends ProgressMvpView {

    void showPartners(List<Partner> partners);

    void onPartnerAdsError();

}
