/*
 * Declares what a presenter can tell the settings screen to show or do, adding push, account and
 * competitors-check operations to those inherited from ProgressMvpView.
 */
package com.welmevia.library.ui.main.profile.settings;

import com.welmevia.library.ui.skeleton.mvp.ProgressMvpView;

public interface SettingsView extends ProgressMvpView {
    void showPushTestButtonVisible(boolean visible);
    void showPushSettingEnabled(boolean enabled);
    void showPushSoundSettingEnabled(boolean enabled);
    void showEnterAs(String username);
    void setExitVisible(boolean visible);
    void logout();
    void setCompetitorsCheckInfoVisible(boolean visible);
    void setCompetitorsCheckInfo(String information);
}
