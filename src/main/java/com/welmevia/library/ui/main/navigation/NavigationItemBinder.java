/*
 * Receives the title, icon and selected state for one navigation row.
 */
package com.welmevia.library.ui.main.navigation;

public interface NavigationItemBinder {
  void showIcon(int resourceId);
  void showTitle(String title);
  void setSelected(boolean selected);
}
