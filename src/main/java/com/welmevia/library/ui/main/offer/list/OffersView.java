package com.welmevia.library.ui.main.offer.list;

import com.welmevia.library.data.orm.greendao.model.Question;
import com.welmevia.library.data.orm.greendao.model.offer.IOffer;
import com.welmevia.library.data.orm.greendao.model.offer.Offer;
import com.welmevia.library.ui.skeleton.mvp.ProgressMvpView;

import java.util.List;

/**
 * View for the offers list. Every call goes through OffersView$$State, which records it as a
 * command before passing it to any attached view.
 */
public interface OffersView extends ProgressMvpView {

    /**
     * Show offers in a list
     */
    void show(List<Offer> offers);

    /**
     * Show current balance
     *
     * @param balanceText text of the current balance
     */
    void showBalance(String balanceText);

    /**
     * Open a browser for the offer
     */
    void openOfferBrowser(IOffer offer);

    /**
     * Open {@link Question} page in application
     */
    void openFaq(Question question);

}
