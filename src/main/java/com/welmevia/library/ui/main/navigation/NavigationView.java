/*
 * Declares the drawer's view contract: progress and messages, plus the active balance.
 */
package com.welmevia.library.ui.main.navigation;

import com.welmevia.library.ui.skeleton.mvp.ProgressMvpView;

public interface NavigationView extends ProgressMvpView {
  void showBalance(double activeBalance);
}
