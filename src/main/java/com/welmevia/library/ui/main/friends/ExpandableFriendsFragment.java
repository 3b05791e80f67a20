/*
 * Shows a referral screen: a promo code, share buttons, and a collapsible statistics block with
 * today's and total friend counts, profits and a list of history events. Views are looked up in
 * onCreateView and wired so that clicks call the presenter, and the presenter pushes data back
 * through the ExpandableFriendsView methods. The statistics block's expanded height is stored in
 * height. It is first measured after the first layout, then raised and lowered by
 * showFriendsEvents, and it is the target that toggleStatistics animates to. The height and the
 * open flag are saved when the fragment is recreated.
 */
package com.welmevia.library.ui.main.friends;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ValueAnimator;
import android.content.res.Resources;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.content.ContextCompat;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.ForegroundColorSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.welmevia.library.Components;
import com.welmevia.library.R;
import com.welmevia.library.data.orm.greendao.model.Question;
import com.welmevia.library.network.model.response.ReferralsDetailsWrapper;
import com.welmevia.library.network.model.response.ReferralsHistoryWrapper;
import com.welmevia.library.share.intents.ShareIntent;
import com.welmevia.library.ui.main.profile.faq.answer.FaqAnswerActivity;
import com.welmevia.library.ui.skeleton.BaseFragment;
import com.welmevia.library.utils.format.CurrencyHelper;
import com.arellomobile.mvp.presenter.InjectPresenter;
import com.arellomobile.mvp.presenter.ProvidePresenter;
import com.jakewharton.rxbinding.view.RxView;

import java.util.List;

import javax.inject.Inject;

import org.apache.commons.collections.CollectionUtils;
import org.apache.commons.lang3.ObjectUtils;

import rx.Observable;

public class ExpandableFriendsFragment extends BaseFragment implements ExpandableFriendsView {
    /**
     * Bundle keys for the state written in onSaveInstanceState and read in onViewCreated.
     */
    private final static String STATE_HEIGHT = "state_height";
    private final static String STATE_IS_STATISTICS_OPENED = "state_is_statistics_opened";

    @SuppressWarnings("FieldCanBeLocal")
    private TextView                          shareTitleText;
    private TextView                          promo;
    private TextView                          friendProfit;
    private TextView                          totalFriends;
    private TextView                          todayFriends;
    private TextView                          todayProfit;
    private LinearLayout                      statistics;
    private LinearLayout                      events;
    private LinearLayout                      eventsContainer;
    private LinearLayout                      promoCopy;
    private ImageView                         statisticIndicator;

    private String humanCountPattern;
    private String currencyPattern;

    /**
     * Expanded height of the statistics block in pixels. It only sets the target of the open
     * animation and never resizes the block directly.
     */
    private int height;
    /** What the events now shown added to height. */
    private int eventsHeight;
    /**
     * Row height in pixels, kept as a float. Each height += truncates back to int, so with height
     * 200 and a row of 40.5 the result is 240, not 240.5.
     */
    private float           historyItemHeight;
    /**
     * Holds the running toggle animation, or null once it has ended. It is kept so that a new
     * toggle can cancel it.
     */
    private ValueAnimator   currentAnimator;
    /**
     * Flips only when an animation ends, so during the 300 ms run it still shows the old state.
     */
    private boolean         isStatisticsOpened;

    @Inject
    @InjectPresenter
    ExpandableFriendsPresenter presenter;

    public static ExpandableFriendsFragment newInstance() {
        return new ExpandableFriendsFragment();
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        // Injection runs before super.onCreate, so the presenter field is already set when the
        // base onCreate runs and when providePresenter is asked for it.
        Components.get().inject(this);
        super.onCreate(savedInstanceState);
    }

    @ProvidePresenter
    public ExpandableFriendsPresenter providePresenter() {
        return presenter;
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        outState.putInt(STATE_HEIGHT, height);
        outState.putBoolean(STATE_IS_STATISTICS_OPENED, isStatisticsOpened);
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        if (savedInstanceState != null) {
            // onCreateView has already subscribed the first-layout listener. It runs later and
            // sets height again from the measured block, and the restored flag decides there
            // whether the block is collapsed.
            height = savedInstanceState.getInt(STATE_HEIGHT);
            isStatisticsOpened = savedInstanceState.getBoolean(STATE_IS_STATISTICS_OPENED);
        }

        preLoadUI();
    }

    @Override
    public void showStatistics(ReferralsDetailsWrapper.ReferralsDetailsDto referralsDetails) {
        // Today's information
        todayFriends.setText(String.format(humanCountPattern, ObjectUtils.defaultIfNull(referralsDetails.getTodayReferralsCount(), 0)));
        todayProfit.setText(CurrencyHelper.convertWithPattern(currencyPattern, referralsDetails.getTodayReferralsProfit()));

        // Common information
        totalFriends.setText(String.format(humanCountPattern, ObjectUtils.defaultIfNull(referralsDetails.getLevels().get(0).getCount(), 0)));
        friendProfit.setText(CurrencyHelper.convertWithPattern(currencyPattern, referralsDetails.getReferralsProfit()));
    }

    /**
     * Called from onViewCreated, after onCreateView has looked up the views. The spans split at
     * main.length(): with main at 50 chars and more at 10, chars 0 to 50 are grey and 50 to 60
     * take the primary colour.
     */
    protected void preLoadUI() {
        promoCopy.setClickable(true);

        final String more = getString(R.string.more_information);
        final String main = getString(R.string.friends_instructions, getString(R.string.flavor_name));
        final SpannableString span = new SpannableString(main + more);
        span.setSpan(new ForegroundColorSpan(ContextCompat.getColor(getContext(), R.color.grey)), 0, main.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        span.setSpan(new ForegroundColorSpan(ContextCompat.getColor(getContext(), R.color.colorPrimary)), main.length(), span.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        shareTitleText.setText(span);
    }

    @Override
    public void showPromoCode(String promoCode) {
        promo.setText(promoCode);
    }

    @Override
    public void showFriendsEvents(List<ReferralsHistoryWrapper.ReferralsHistoryDto> items) {
        // Old rows are cleared first so that repeated calls do not stack duplicate rows, and the
        // height they added is taken off again.
        events.removeAllViews();
        height -= eventsHeight;
        // Snapshot of the height without events, used below to work out how much this call adds.
        final int heightWithoutEvents = height;

        // isNotEmpty treats null like an empty list: the container is hidden and height is left
        // without events.
        if (CollectionUtils.isNotEmpty(items)) {
            for (ReferralsHistoryWrapper.ReferralsHistoryDto historyItem : items) {
                final HistoryItem item = new HistoryItem(getContext());
                item.bind(historyItem);
                events.addView(item);

                // Each row adds one truncated row height. This changes only the target, not the
                // block's current layout height, so a new size shows on the next toggle.
                height += historyItemHeight;
            }

            eventsContainer.setVisibility(View.VISIBLE);

            // One extra row height is added once for a non-empty list. It is the same amount taken
            // off the measured height at first layout. Example: from 300 with three rows of 40,
            // height becomes 460 and eventsHeight 160. A later empty call brings it back to 300.
            height += historyItemHeight;
        } else {
            eventsContainer.setVisibility(View.GONE);
        }
        eventsHeight = height - heightWithoutEvents;
    }

    protected void toggleStatistics() {
        // On Android, cancel() also calls onAnimationEnd. The old listener therefore flips
        // isStatisticsOpened and clears currentAnimator before the direction below is chosen.
        if (currentAnimator != null) {
            currentAnimator.cancel();
        }

        // Open animates from height to 0, closed from 0 to height. The animation always starts at
        // these end values, not at the block's current layout height.
        final ValueAnimator va = isStatisticsOpened ? ValueAnimator.ofInt(height, 0) : ValueAnimator.ofInt(0, height);
        va.addUpdateListener((valueAnimator) -> {
            // The layout height is rewritten on each frame, and requestLayout makes the new height
            // take effect.
            statistics.getLayoutParams().height = (int) valueAnimator.getAnimatedValue();
            statistics.requestLayout();
        });

        va.setDuration(300L);
        va.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                super.onAnimationEnd(animation);
                isStatisticsOpened = !isStatisticsOpened;
                // The indicator changes to minus when open and to plus when closed, only after the
                // animation ends.
                statisticIndicator.setImageResource(isStatisticsOpened ? R.drawable.ic_minus : R.drawable.ic_stat_plus);
                currentAnimator = null;
            }
        });
        currentAnimator = va;

        va.start();
    }

    protected void onCopyPromoClick() {
        presenter.onCopyPromoClicked();
    }

    @Override
    public void share(ShareIntent intent) {
        // Runs the share against the host activity. SUCCESS and FAILED each show a message, any
        // other result shows nothing, and an error in the stream shows the error message.
        intent.run(getActivity()).subscribe((result) -> {
            if (result == ShareIntent.Result.SUCCESS) {
                showMessage(R.string.share_success);
            } else if (result == ShareIntent.Result.FAILED) {
                showMessage(R.string.share_error);
            }
        }, (throwable) -> {
            showMessage(R.string.share_error);
        });
    }

    @Override
    public void openQuestion(Question question) {
        // Opens the FAQ answer screen for the given question.
        startActivity(FaqAnswerActivity.intent(getContext(), question));
    }

    @Override
    @Nullable
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflated with attachToRoot false, so the container attaches the view itself.
        // injectResources runs before any layout pass, so historyItemHeight is set by the time the
        // first-layout listener reads it.
        final View view = inflater.inflate(R.layout.f_friends_expandable, container, false);
        injectViews(view);
        injectResources(getResources());
        return view;
    }

    private void injectResources(Resources resources) {
        humanCountPattern = resources.getString(R.string.human_count);
        currencyPattern = resources.getString(R.string.sign_rouble_pattern);
        // getDimension converts the resource to pixels for the current screen.
        historyItemHeight = resources.getDimension(R.dimen.history_item_height);
    }

    private void injectViews(View view) {
        statistics = (LinearLayout) view.findViewById(R.id.statistics);
        // After the first layout, remember the expanded height and collapse the statistics block,
        // unless it was restored as open
        RxView.layoutChanges(statistics).first().subscribe((aVoid) -> {
            // Only the first layout event is taken. Example: a measured height of 500 with a row
            // of 40 gives a height of 460. The block is collapsed to 0 unless it was restored as
            // open.
            height = (int) (statistics.getHeight() - historyItemHeight);
            if (!isStatisticsOpened) {
                statistics.getLayoutParams().height = 0;
                statistics.requestLayout();
            }
        });
        events = (LinearLayout) view.findViewById(R.id.events);

        shareTitleText = (TextView) view.findViewById(R.id.share_title_text);

        todayFriends = (TextView) view.findViewById(R.id.today_friends);
        statisticIndicator = (ImageView) view.findViewById(R.id.statistic_indicator);
        totalFriends = (TextView) view.findViewById(R.id.total_friends);
        friendProfit = (TextView) view.findViewById(R.id.friend_profit);
        eventsContainer = (LinearLayout) view.findViewById(R.id.events_container);

        todayProfit = (TextView) view.findViewById(R.id.today_profit);

        promo = (TextView) view.findViewById(R.id.promo);
        promoCopy = (LinearLayout) view.findViewById(R.id.promo_copy);
        // The copy row forwards to the presenter through onCopyPromoClick.
        RxView.clicks(promoCopy).subscribe((aVoid) -> onCopyPromoClick());

        // Both the share title and the how-to-earn-more container lead to the same presenter call.
        Observable.merge(
                RxView.clicks(view.findViewById(R.id.share_title_container)),
                RxView.clicks(view.findViewById(R.id.how_earn_more_container))
        ).subscribe(aVoid -> {
            presenter.onReferralsInfoClicked();
        });

        RxView.clicks(view.findViewById(R.id.share_twitter))
                .subscribe((aVoid) -> {
                    presenter.onTwitterShareClicked();
                });

        RxView.clicks(view.findViewById(R.id.share_instagram))
                .subscribe((aVoid) -> {
                    presenter.onInstagramShareClicked();
                });

        RxView.clicks(view.findViewById(R.id.share_fb))
                .subscribe((aVoid) -> {
                    presenter.onFacebookShareClicked();
                });

        RxView.clicks(view.findViewById(R.id.share_vk))
                .subscribe((aVoid) -> {
                    presenter.onVkShareClicked();
                });

        // Each tap on the toggle starts a new animation through toggleStatistics.
        RxView.clicks(view.findViewById(R.id.statistics_toggle))
                .subscribe((aVoid -> toggleStatistics()));
    }

    interface Callback<T> {
        void onReceive(List<T> items);
    }
}
