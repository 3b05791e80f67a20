/*
 * Lists navigation drawer rows whose count and content come from a NavigationAdapterDelegate; the
 * adapter itself only inflates and recycles row views. Each new row gets an ItemHolder stored as
 * its tag. Every getView hands that holder and the position to the delegate's bind. getItem and
 * getItemId both return the position itself.
 */
package com.welmevia.library.ui.main.navigation;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.welmevia.library.R;

/**
 * Drawer rows, each filled in by the delegate through the row's binder.
 */
public class NavigationDrawerAdapter extends BaseAdapter {
  private final NavigationAdapterDelegate delegate;

  public NavigationDrawerAdapter(NavigationAdapterDelegate delegate) {
    this.delegate = delegate;
  }

  @Override public int getCount() {
    return delegate.size();
  }

  @Override public Object getItem(int position) {
    return position;
  }

  @Override public long getItemId(int position) {
    return position;
  }

  @Override public View getView(int position,View convertView,ViewGroup parent) {
    View view = convertView;
    // A recycled view already carries its ItemHolder tag, so inflation and the findViewById
    // lookups happen only for new rows.
    if (view == null) {
      view = LayoutInflater.from(parent.getContext()).inflate(R.layout.v_navigation_item,parent,false);
      view.setTag(new ItemHolder(view));
    }
    // Binding happens on every call, recycled or not. The delegate must therefore set the icon,
    // title and selection each time, or values left over from another position remain.
    delegate.bind(position,(ItemHolder) view.getTag());
    return view;
  }

  private static class ItemHolder implements NavigationItemBinder {
    private final View view;
    private final ImageView icon;
    private final TextView title;

    ItemHolder(View view) {
      this.view = view;
      icon = (ImageView) view.findViewById(android.R.id.icon);
      title = (TextView) view.findViewById(android.R.id.text1);
    }

    @Override public void showIcon(int resourceId) {
      // -1 means the menu entry has no icon.
      if (resourceId == -1) {
        // On a recycled row, clearing the drawable keeps the previous row's icon from showing.
        icon.setImageDrawable(null);
      } else {
        icon.setImageResource(resourceId);
      }
    }

    @Override public void showTitle(String title) {
      this.title.setText(title);
    }

    @Override public void setSelected(boolean selected) {
      // Marks the whole row as selected, not just its icon or title.
      view.setSelected(selected);
    }
  }
}
