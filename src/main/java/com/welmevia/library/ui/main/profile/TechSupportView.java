package com.welmevia.library.ui.main.profile;

import com.welmevia.library.ui.skeleton.mvp.ProgressMvpView;

public interface TechSupportView extends ProgressMvpView {

    /**
     * The presenter passes the formatted question text as subject and the support mail string as
     * address.
     */
    void sendEmail(String subject, String address);
}
