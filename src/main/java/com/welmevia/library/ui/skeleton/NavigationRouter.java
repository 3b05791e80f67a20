/*
 * Navigation targets a drawer can ask its host to open.
 */
package com.welmevia.library.ui.skeleton;

public interface NavigationRouter {

    void openProfile();
    void openBalance();
    void openFriends();
    void openFaq();

}
