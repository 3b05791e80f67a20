/*
 * Turns a tech-support request into an email command for the view. On each onTechSupportCall it
 * loads promo content through the data controller and builds the mail text from string resources.
 * It pushes the result through the view state, or logs and reports the failure. Both collaborators
 * come in through the injected constructor. The view is reached only through getViewState, so a
 * command sent while no view is attached is still handled by the generated state class.
 */
package com.welmevia.library.ui.main.profile;

import com.welmevia.library.R;
import com.welmevia.library.data.orm.IDataController;
import com.welmevia.library.utils.ResourcesManager;
import com.arellomobile.mvp.InjectViewState;
import com.arellomobile.mvp.MvpPresenter;

import io.github.pelderen.logger.Logger;

import javax.inject.Inject;

@InjectViewState
public class TechSupportPresenter extends MvpPresenter<TechSupportView> {


    /**
     * Supplies the promo content whose invite code goes into the support question; the constructor
     * assigns it.
     */
    IDataController dataController;
    /**
     * Resolves the question template and the support mail address from string resources.
     */
    ResourcesManager resourcesManager;

    //region=========================================================================CONSTRUCTORS
    @Inject
    public TechSupportPresenter(IDataController dataController, ResourcesManager resourcesManager) {
        this.dataController = dataController;
        this.resourcesManager = resourcesManager;
    }
    //endregion===========================================================================CONSTRUCTORS


    //region============================================================================PUBLIC INTERFACE
    public void onTechSupportCall() {
        // Nothing reaches the view until loadPromoContent emits; its one emission formats the
        // question text with that content's invite code and sends it with the support mail
        // address.
        dataController.loadPromoContent().subscribe(content ->
                        getViewState().sendEmail(resourcesManager.getString(R.string
                                        .welmevia_user_question, content.inviteCode),
                                resourcesManager.getString(R.string.app_bonus_mail)),
                throwable -> {
                    // The failure is logged before it is forwarded as a showError command, so it
                    // is recorded whether or not a view is attached at that moment.
                    Logger.getInstance().e(throwable);
                    getViewState().showError(throwable);
                });
    }
    //endregion=========================================================================PUBLIC INTERFACE
}
