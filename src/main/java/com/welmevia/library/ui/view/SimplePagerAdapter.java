package com.welmevia.library.ui.view;

import android.support.v4.view.PagerAdapter;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import java.util.ArrayList;
import java.util.List;

/**
 * Pager over ready-made page views. Subclasses either fill views themselves or build them from
 * the data in processViews, which runs again on every notifyDataSetChanged once data is set.
 */
public class SimplePagerAdapter<T> extends PagerAdapter {
    protected final LayoutInflater inflater;
    protected List<View> views = new ArrayList<>();
    private List<T> data;

    public SimplePagerAdapter(LayoutInflater inflater) {
        this.inflater = inflater;
    }

    public void setData(List<T> data) {
        this.data = data;
        notifyDataSetChanged();
    }

    protected void processViews(List<T> data) {
    }

    @Override
    public void notifyDataSetChanged() {
        if (data != null) {
            processViews(data);
        }
        super.notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        return views.size();
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        View view = views.get(position);
        container.addView(view);
        return view;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        container.removeView((View) object);
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        return view == object;
    }

    @Override
    public int getItemPosition(Object object) {
        // Views rebuilt by processViews replace the old ones, so those are dropped.
        int position = views.indexOf(object);
        return position >= 0 ? position : POSITION_NONE;
    }
}
