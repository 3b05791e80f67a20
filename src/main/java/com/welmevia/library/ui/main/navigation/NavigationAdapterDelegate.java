/*
 * Lets an adapter ask how many navigation rows exist and fill each one.
 */
package com.welmevia.library.ui.main.navigation;

public interface NavigationAdapterDelegate {

  int size();

  void bind(int position,NavigationItemBinder binder);
}
