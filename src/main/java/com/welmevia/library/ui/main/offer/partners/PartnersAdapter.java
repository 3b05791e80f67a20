/*
 * Shows a list of partners beneath one collapsible disclaimer header and reports taps on partners.
 * Adapter position 0 is the header, and partner i sits at position i + 1; getItemCount, getItem
 * and getItemViewType all rely on that offset. Active rows get one of four backgrounds cycled by
 * position, and inactive rows get a disabled one. Tapping a row emits its Partner on clickSubject.
 * The header measures its disclaimer once after layout, collapses it, and animates it open or shut
 * on each toggle click.
 */
package com.welmevia.library.ui.main.offer.partners;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Color;
import android.graphics.PorterDuff;
import android.graphics.drawable.Drawable;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.welmevia.library.R;
import com.welmevia.library.data.orm.greendao.model.Partner;
import com.jakewharton.rxbinding.view.RxView;

import java.util.ArrayList;
import java.util.List;

import org.apache.commons.collections.CollectionUtils;

import rx.subjects.BehaviorSubject;

public class PartnersAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    /**
     * TYPE_HEADER must stay 0, because getItemViewType compares the adapter position directly
     * against it.
     */
    private final static int TYPE_HEADER = 0;
    private final static int TYPE_ITEM = 1;

    private LayoutInflater layoutInflater;

    /**
     * Replaced as a whole by notifyDataSetChanged(List); it starts empty, so until then the
     * adapter shows only the header.
     */
    private List<Partner> data = new ArrayList<>();

    /**
     * Loaded once in the constructor and shared by every row; createBackground chooses among them.
     */
    private Drawable icPartnerIcon1;
    private Drawable icPartnerIcon2;
    private Drawable icPartnerIcon3;
    private Drawable icPartnerIcon4;
    private Drawable icPartnerIconDisabled;

    /**
     * Because this is a BehaviorSubject, each new subscriber first gets the most recently clicked
     * partner, if there is one, and then every later click.
     */
    private BehaviorSubject<Partner> clickSubject = BehaviorSubject.create();

    public PartnersAdapter(Context context) {
        injectResources(context);
    }

    public BehaviorSubject<Partner> getClickSubject() {
        return clickSubject;
    }

    /**
     * Picks by adapter position, which counts the header: position 1 (the first partner) gives
     * icon 2, position 4 gives icon 1, and position 5 gives icon 2. The default branch is reached
     * only for a negative position. Inactive partners get the disabled drawable regardless of
     * position.
     */
    protected Drawable createBackground(int position, boolean active) {
        Drawable background;
        if (active) {
            switch (position % 4) {
                case 0:
                    background = icPartnerIcon1;
                    break;
                case 1:
                    background = icPartnerIcon2;
                    break;
                case 2:
                    background = icPartnerIcon3;
                    break;
                case 3:
                    background = icPartnerIcon4;
                    break;
                default:
                    background = null;
                    break;
            }
        } else {
            background = icPartnerIconDisabled;
        }

        return background;
    }

    private void injectResources(Context context) {
        icPartnerIcon1 = ContextCompat.getDrawable(context, R.drawable.ic_partner_icon_1);
        icPartnerIcon2 = ContextCompat.getDrawable(context, R.drawable.ic_partner_icon_2);
        icPartnerIcon3 = ContextCompat.getDrawable(context, R.drawable.ic_partner_icon_3);
        icPartnerIcon4 = ContextCompat.getDrawable(context, R.drawable.ic_partner_icon_4);
        icPartnerIconDisabled = ContextCompat.getDrawable(context, R.drawable.ic_partner_icon_disabled);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Created lazily from the first parent's context and reused for every later view.
        if (layoutInflater == null) {
            layoutInflater = LayoutInflater.from(parent.getContext());
        }

        RecyclerView.ViewHolder viewHolder;
        switch (viewType) {
            case TYPE_HEADER:
                View header = layoutInflater.inflate(R.layout.v_partner_disclaimer, parent, false);
                viewHolder = new HeaderViewHolder(header);
                break;
            // Any view type other than TYPE_HEADER, not only TYPE_ITEM, gets the partner row
            // layout.
            default:
                View view = layoutInflater.inflate(R.layout.v_partner_item, parent, false);
                viewHolder = new ItemViewHolder(view);
        }

        return viewHolder;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // The header holder needs no binding, because its open or closed state lives in
        // HeaderViewHolder itself.
        if (holder instanceof ItemViewHolder) {
            ItemViewHolder itemViewHolder = (ItemViewHolder) holder;
            Partner partner = getItem(position);
            itemViewHolder.bind(partner, createBackground(position, partner.isActivated()));

            // Each click emits onto clickSubject the partner that was captured when this row was
            // bound.
            RxView.clicks(itemViewHolder.itemView)
                    .subscribe(aVoid -> clickSubject.onNext(partner));
        }
    }

    @Override
    public int getItemCount() {
        // Adds one row for the header; CollectionUtils.size treats a null list as 0, so the count
        // is always at least 1.
        return CollectionUtils.size(data) + 1; //header
    }

    public void notifyDataSetChanged(List<Partner> data) {
        this.data = data;
        notifyDataSetChanged();
    }

    private Partner getItem(int position) {
        // Subtracts one to skip the header, so this is valid only for positions 1 to data.size();
        // position 0 would ask for index -1.
        return data.get(position - 1); //header
    }

    @Override
    public int getItemViewType(int position) {
        return position == TYPE_HEADER ? TYPE_HEADER : TYPE_ITEM;
    }

    private static class ItemViewHolder extends RecyclerView.ViewHolder {
        private View frame;
        private TextView name;
        private TextView description;
        private ImageView icon;
        private ImageView typeIcon;

        public ItemViewHolder(View itemView) {
            super(itemView);

            frame = itemView.findViewById(R.id.background);
            name = (TextView) itemView.findViewById(R.id.name);
            description = (TextView) itemView.findViewById(R.id.description);
            icon = (ImageView) itemView.findViewById(android.R.id.icon);
            typeIcon = (ImageView) itemView.findViewById(R.id.partner_type);
        }

        public void bind(Partner partner, Drawable iconDrawable) {
            name.setText(partner.getPublicTitle());
            description.setText(partner.getDescription());
            // SRC_IN tints the icon drawable solid white while keeping its shape.
            icon.getDrawable().setColorFilter(Color.WHITE, PorterDuff.Mode.SRC_IN);
            frame.setBackgroundDrawable(iconDrawable);

            // Only VIDEO and APPLICATION goals get a type icon; any other goal type clears it, so
            // a recycled row does not keep an earlier icon.
            switch (partner.getGoalType()) {
                case VIDEO:
                    typeIcon.setImageResource(R.drawable.ic_partner_type_video);
                    break;

                case APPLICATION:
                    typeIcon.setImageResource(R.drawable.ic_partner_type_app);
                    break;

                default:
                    typeIcon.setImageDrawable(null);
                    break;
            }

            // Inactive partners render their whole row as disabled.
            itemView.setEnabled(partner.isActivated());
        }
    }

    static class HeaderViewHolder extends RecyclerView.ViewHolder {
        private View disclaimer;
        private View toggle;
        private ImageView indicator;
        /**
         * The disclaimer's full height, measured on first layout; the expand animation grows back
         * to it.
         */
        private int height;

        /**
         * Flipped only when an animation ends, so it records the last finished state, not the
         * direction in progress.
         */
        private boolean isOpened;
        private ValueAnimator currentAnimator;

        public HeaderViewHolder(View itemView) {
            super(itemView);

            disclaimer = itemView.findViewById(R.id.disclaimer);
            toggle = itemView.findViewById(R.id.statistics_toggle);
            indicator = (ImageView) itemView.findViewById(R.id.statistic_indicator);

            // remember the expanded height after the first layout, then collapse the disclaimer
            RxView.globalLayouts(itemView)
                    .first()
                    .subscribe(aVoid -> {
                        // This records the disclaimer's own height, and expanding animates the
                        // disclaimer back to it.
                        height = disclaimer.getHeight();

                        disclaimer.getLayoutParams().height = 0;
                        // requestLayout is needed for the new height in the layout params to take
                        // effect.
                        disclaimer.requestLayout();
                    });

            RxView.clicks(toggle)
                    .subscribe(aVoid -> toggleDisclaimer());
        }

        private void toggleDisclaimer() {
            // Cancelling a running animator also fires its onAnimationEnd, which flips isOpened
            // and resets the indicator before the direction below is chosen.
            if (currentAnimator != null) {
                currentAnimator.cancel();
            }

            ValueAnimator valueAnimator;
            // For example, with a measured height of 120 a closed disclaimer animates 0 to 120,
            // and an open one animates 120 to 0.
            if (isOpened) {
                valueAnimator = ValueAnimator.ofInt(height, 0);
            } else {
                valueAnimator = ValueAnimator.ofInt(0, height);
            }

            valueAnimator.addUpdateListener(updatedAnimator -> {
                // Each frame writes the animated value into the layout params, so the disclaimer
                // resizes step by step.
                disclaimer.getLayoutParams().height = (int) updatedAnimator.getAnimatedValue();
                disclaimer.requestLayout();
            });

            valueAnimator.setDuration(300);
            valueAnimator.addListener(new AnimatorListenerAdapter() {
                @Override
                public void onAnimationEnd(Animator animation) {
                    super.onAnimationEnd(animation);

                    // The state flips only here, after the height has reached its target.
                    isOpened = !isOpened;

                    // The indicator shows a minus when open and a plus when closed.
                    indicator.setImageResource(isOpened ? R.drawable.ic_minus : R.drawable.ic_stat_plus);
                    currentAnimator = null;
                }
            });

            // Kept so the next toggle can cancel it; onAnimationEnd clears it again.
            currentAnimator = valueAnimator;
            currentAnimator.start();
        }
    }
}
