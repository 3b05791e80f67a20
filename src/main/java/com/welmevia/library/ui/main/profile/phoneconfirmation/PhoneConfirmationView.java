/*
 * View contract for the confirmation screen, combining progress display with the tech support
 * callbacks.
 */
package com.welmevia.library.ui.main.profile.phoneconfirmation;

import com.welmevia.library.ui.main.profile.TechSupportView;
import com.welmevia.library.ui.skeleton.mvp.ProgressMvpView;

public interface PhoneConfirmationView extends ProgressMvpView, TechSupportView {
}
