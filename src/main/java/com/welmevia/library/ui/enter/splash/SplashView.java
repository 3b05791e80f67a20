/*
 * Splash screen view contract. showProgress, hideProgress, showError and showMessage are inherited
 * from ProgressMvpView rather than declared here.
 */
package com.welmevia.library.ui.enter.splash;

import com.welmevia.library.ui.skeleton.mvp.ProgressMvpView;

public interface SplashView extends ProgressMvpView {

	void showRootDeviceInformation();

	void showEmulatedDeviceInformation();

	void showOutdatedVersionInfo();

	void showTutorial();

	void showLogin();

	void showApplication();

	void checkPermissions();

	void checkForRootedDevice();

	void close();

}
