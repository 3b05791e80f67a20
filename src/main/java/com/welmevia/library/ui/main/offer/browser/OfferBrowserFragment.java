/*
 * Shows one offer's details and its reward steps, and passes taps on to a presenter. onCreate
 * injects dependencies and asks the presenter to load the offer whose id create stored in the
 * arguments. The presenter then drives the screen through the OfferBrowserView methods here, which
 * set text, visibility and images on the views looked up in onCreateView. Step lists are rebuilt
 * from scratch each time: offer steps show the first expanded and the rest collapsed and greyed,
 * while a user step is expanded only when it is in progress and inside its time window. Every
 * click handler calls the same presenter instance, which injection sets and providePresenter hands
 * to the MVP binder.
 */
package com.welmevia.library.ui.main.offer.browser;

import android.app.Dialog;
import android.content.ActivityNotFoundException;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.content.res.Resources;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.app.DialogFragment;
import android.support.v4.content.ContextCompat;
import android.support.v7.app.AlertDialog;
import android.text.Html;
import android.text.SpannableStringBuilder;
import android.text.method.LinkMovementMethod;
import android.text.style.ImageSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.welmevia.library.BonusApplication;
import com.welmevia.library.Components;
import com.welmevia.library.R;
import com.welmevia.library.data.orm.greendao.model.Question;
import com.welmevia.library.data.orm.greendao.model.offer.OfferStep;
import com.welmevia.library.data.orm.greendao.model.offer.UserStep;
import com.welmevia.library.ui.main.profile.faq.answer.FaqAnswerActivity;
import com.welmevia.library.ui.skeleton.BaseFragment;
import com.welmevia.library.utils.format.CurrencyHelper;
import com.arellomobile.mvp.presenter.InjectPresenter;
import com.arellomobile.mvp.presenter.ProvidePresenter;
import com.commonsware.cwac.anddown.AndDown;
import com.jakewharton.rxbinding.view.RxView;
import com.squareup.picasso.Picasso;

import java.util.Date;
import java.util.List;
import java.util.concurrent.TimeUnit;

import javax.inject.Inject;

import org.apache.commons.lang3.StringUtils;

public class OfferBrowserFragment extends BaseFragment implements OfferBrowserView {

    /**
     * Argument key for the offer id; create writes it and onCreate reads it.
     */
    private static final String ARG_OFFER_ID = "arg_offer";

    protected ImageView avatar;
    protected TextView title;
    protected TextView note;
    protected TextView cost;
    protected TextView description;

    protected Button downloadBtn;
    protected Button copyReviewTextBtn;
    protected View share;
    protected View calibrationText;

    protected TextView offerActions;
    protected View defaultOfferActions;
    protected View defaultReviewActions;
    protected TextView reviewCode;

    protected LinearLayout retentionSteps;

    /**
     * Injection fills this field first, in onCreate. providePresenter then returns this same
     * instance, so the MVP binder assigns it back here instead of creating a separate presenter.
     */
    @InjectPresenter
    @Inject
    OfferBrowserPresenter presenter;

    @Inject
    ClipboardManager clipboardManager;

    /**
     * Loaded in onCreateView, then given bounds and wrapped in an image span in initReviewUI.
     */
    protected Drawable stars;

    /**
     * The fragment should be built here because onCreate reads the id from the arguments. With no
     * arguments at all, getArguments() returns null and onCreate would throw.
     */
    public static OfferBrowserFragment create(long offerId) {
        OfferBrowserFragment fragment = new OfferBrowserFragment();
        Bundle args = new Bundle();
        args.putLong(ARG_OFFER_ID, offerId);
        fragment.setArguments(args);

        return fragment;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        // Runs before super.onCreate so that presenter and clipboardManager are already set when
        // the binder calls providePresenter and when loadOffer runs below.
        Components.get().inject(this);
        super.onCreate(savedInstanceState);
        // Runs on every onCreate, including after recreation, and always uses the id from the
        // arguments.
        presenter.loadOffer(getArguments().getLong(ARG_OFFER_ID));
    }

    @ProvidePresenter
    public OfferBrowserPresenter providePresenter() {
        return presenter;
    }

    @Nullable
    @Override
    @SuppressWarnings("all")
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Views and the stars drawable are both set here, which has to happen before onViewCreated
        // because initReviewUI uses defaultReviewActions and stars.
        View view = inflater.inflate(R.layout.f_offer_browser, container, false);
        injectViews(view);
        injectResources(getResources());
        return view;
    }

    private void injectResources(Resources resources) {
        stars = resources.getDrawable(R.drawable.star5_icon);
    }

    @SuppressWarnings("all")
    private void injectViews(View view) {
        avatar = (ImageView) view.findViewById(R.id.avatar);
        title = (TextView) view.findViewById(R.id.title);
        cost = (TextView) view.findViewById(R.id.cost);
        description = (TextView) view.findViewById(R.id.description);
        note = (TextView) view.findViewById(R.id.note);
        downloadBtn = (Button) view.findViewById(R.id.download);
        copyReviewTextBtn = (Button) view.findViewById(R.id.copy_review_text);
        share = view.findViewById(R.id.share);
        defaultOfferActions = view.findViewById(R.id.default_offer_actions);
        defaultReviewActions = view.findViewById(R.id.default_offer_review_actions);
        calibrationText = view.findViewById(R.id.calibration_text);
        reviewCode = (TextView) view.findViewById(R.id.review_code);
        offerActions = (TextView) view.findViewById(R.id.offer_actions);
        retentionSteps = (LinearLayout) view.findViewById(R.id.retention_steps);
        // Makes links in the HTML that showOfferNote renders respond to taps.
        note.setMovementMethod(LinkMovementMethod.getInstance());
        // Each click is passed to the presenter as is; the fragment keeps no click state of its
        // own.
        RxView.clicks(calibrationText).subscribe(aVoid -> presenter.onCalibration());
        RxView.clicks(view.findViewById(R.id.rules_button)).subscribe(aVoid -> presenter.onRulesClicked());
        RxView.clicks(share).subscribe(aVoid -> presenter.onShare());
        RxView.clicks(downloadBtn).subscribe(aVoid -> presenter.onDownload());
        RxView.clicks(copyReviewTextBtn).subscribe(aVoid -> presenter.onCopyReviewText());

    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        // Runs after onCreateView, so the views and the stars drawable it needs are already set.
        initReviewUI();
    }

    @SuppressWarnings("all")
    private void initReviewUI() {
        // Appends the star image to the end of whatever text with_stars already holds.
        TextView withStars = (TextView) defaultReviewActions.findViewById(R.id.with_stars);
        int size = spToPx(getActivity(), 16);
        // The bounds make the image six text sizes wide and one high, shifted up by 4sp. At a
        // scaledDensity of 2, size is 32, so the bounds are (0, -8, 192, 32).
        stars.setBounds(0, -spToPx(getActivity(), 4), size * 6, size);
        ImageSpan imageSpan = new ImageSpan(stars);

        CharSequence txt = withStars.getText();
        SpannableStringBuilder ssb = new SpannableStringBuilder();
        // Two spaces are appended: the first separates the text from the image, and the last one
        // carries the ImageSpan.
        ssb.append(txt).append(" ").append(" ");
        // The span covers only the final character, so the image takes the place of the last
        // space.
        ssb.setSpan(imageSpan, ssb.length() - 1, ssb.length(), 0);
        withStars.setText(ssb);
    }

    /**
     * Multiplies sp by scaledDensity and truncates; for example, 16sp at a scaledDensity of 2.75
     * gives 44 px.
     */
    public static int spToPx(Context ctx, int sp) {
        float scale = ctx.getResources().getDisplayMetrics().scaledDensity;
        return (int) (sp * scale);
    }


    @Override
    public void showOfferIcon(String icon) {
        // A null or empty URL clears the image, so an earlier icon does not stay on screen.
        if (StringUtils.isNotEmpty(icon)) {
            Picasso.with(avatar.getContext())
                    .load(icon)
                    .into(avatar);
        } else {
            avatar.setImageDrawable(null);
        }
    }

    @Override
    public void showOfferTitle(String title) {
        this.title.setText(title);
    }

    @Override
    public void showOfferReward(String reward) {
        cost.setText(reward);
    }

    @Override
    public void showOfferDescription(String desc) {
        description.setText(desc);
    }

    @Override
    public void setDownloadButtonEnabled(boolean enabled) {
        downloadBtn.setEnabled(enabled);
    }

    @Override
    public void setDownloadButtonVisible(boolean visible) {
        downloadBtn.setVisibility(visible ? View.VISIBLE : View.GONE);
    }

    @Override
    public void setCopyReviewTextButtonVisible(boolean visible) {
        copyReviewTextBtn.setVisibility(visible ? View.VISIBLE : View.GONE);
    }

    @Override
    public void showOfferNote(String text) {
        // The note is Markdown, converted to HTML and then to styled text. Its links respond to
        // taps thanks to the movement method set in injectViews.
        note.setText(Html.fromHtml(new AndDown().markdownToHtml(text)));
    }

    @Override
    public void showOffersSteps(String text) {
        // Uses the same Markdown to HTML to styled-text steps as showOfferNote.
        offerActions.setText(Html.fromHtml(new AndDown().markdownToHtml(text)));
    }

    @Override
    public void setDefaultOffersStepsVisible(boolean visible) {
        defaultOfferActions.setVisibility(visible ? View.VISIBLE : View.GONE);
    }

    @Override
    public void setDefaultReviewActionsVisible(boolean visible) {
        defaultReviewActions.setVisibility(visible ? View.VISIBLE : View.GONE);
    }

    @Override
    public void setCalibrationTextVisible(boolean visible) {
        calibrationText.setVisibility(visible ? View.VISIBLE : View.GONE);
    }

    @Override
    public void showReviewCode(String reviewCode) {
        this.reviewCode.setText(reviewCode);
    }

    @Override
    public void setDownloadButtonText(String text) {
        downloadBtn.setText(text);
    }

    @Override
    public void setDownloadButtonText(int text) {
        // This overload takes a string resource id instead of a literal.
        downloadBtn.setText(text);
    }

    @Override
    public void openCalibrationDialog(String link) {
        // The link opens only when OK is pressed; closing the dialog any other way does nothing.
        OnDownloadClickDialogFragment
                .create(() -> openViaBrowser(link))
                .show(getFragmentManager(), "download_dialog_fragment_");
    }

    @Override
    public void copyTextToClipboard(String reviewText) {
        // "code" is the clip's label; reviewText is the content that gets pasted.
        clipboardManager.setPrimaryClip(ClipData.newPlainText("code", reviewText));
    }

    @Override
    public void openFaqAnswer(Question question) {
        startActivity(FaqAnswerActivity.intent(getContext(), question));
    }

    @Override
    public void openApplication(String bundleId) {
        // Does nothing if the application object is not a BonusApplication.
        if (getContext().getApplicationContext() instanceof BonusApplication) {
            ((BonusApplication) (getContext().getApplicationContext())).openApplication(bundleId);
        }
    }

    @Override
    public void fillOfferSteps(List<OfferStep> offerSteps) {
        // The container is cleared first so that a repeat call replaces the steps instead of
        // adding to them. fillUserSteps uses the same container, so the two lists replace each
        // other.
        retentionSteps.removeAllViews();

        int stepOrder = 1;
        for (OfferStep offerStep : offerSteps) {
            View view;
            // Numbering starts at 1. Only the first step is expanded, with a download button;
            // every later step is collapsed and greyed.
            if (stepOrder == 1) {
                view = fillExpandedOfferStep(offerStep, stepOrder++);
            } else {
                view = fillCollapsedOfferStep(offerStep, stepOrder++);
            }
            retentionSteps.addView(view);
        }
    }

    @SuppressWarnings("all")
    private View fillCollapsedOfferStep(OfferStep offerStep, int stepOrder) {
        // The subtitle uses stepOrder - 1, so step 3 shows 2, the number of the step before it.
        View view = View.inflate(getContext(), R.layout.v_retention_step_collapsed, null);
        ((TextView) view.findViewById(R.id.order)).setText(String.format("%d.", stepOrder));
        ((TextView) view.findViewById(R.id.title)).setText(offerStep.getEventType().getTitle());
        ((TextView) view.findViewById(R.id.subtitle)).setText(getString(R.string.offer_step_subtitle, Integer.toString(stepOrder - 1)));
        ((TextView) view.findViewById(R.id.cost)).setText("+" + CurrencyHelper.convert(offerStep.getReward()));

        // cost_card is disabled here and again inside setStepViewDisabled.
        view.findViewById(R.id.cost_card).setEnabled(false);
        setStepViewDisabled(view);

        return view;
    }

    @SuppressWarnings("all")
    private void setStepViewDisabled(View view) {
        // Greys a step by giving its order, title and subtitle the background colour resource, and
        // disables its cost card.
        int disabledColor = ContextCompat.getColor(getContext(), R.color.background);
        TextView order = (TextView) view.findViewById(R.id.order);
        order.setTextColor(disabledColor);
        TextView title = (TextView) view.findViewById(R.id.title);
        title.setTextColor(disabledColor);
        TextView subtitle = (TextView) view.findViewById(R.id.subtitle);
        subtitle.setTextColor(disabledColor);
        view.findViewById(R.id.cost_card).setEnabled(false);
    }

    @SuppressWarnings("all")
    private View fillExpandedOfferStep(OfferStep offerStep, int stepOrder) {
        View view = View.inflate(getContext(), R.layout.v_retention_step_expanded, null);
        ((TextView) view.findViewById(R.id.order)).setText(String.format("%d.", stepOrder));
        ((TextView) view.findViewById(R.id.title)).setText(offerStep.getEventType().getTitle());

        Button button = (Button) view.findViewById(R.id.button);
        // In an expanded offer step the button always calls onDownload, whatever the step's event
        // type.
        RxView.clicks(button).subscribe(aVoid -> presenter.onDownload());

        ((TextView) view.findViewById(R.id.cost)).setText("+" + CurrencyHelper.convert(offerStep.getReward()));

        return view;
    }

    @Override
    public void fillUserSteps(List<UserStep> steps) {
        // Clears the same container that fillOfferSteps fills; numbering starts at 1.
        retentionSteps.removeAllViews();

        int stepOrder = 1;
        for (UserStep userStep : steps) {
            retentionSteps.addView(fillUserStep(userStep, stepOrder++));
        }
    }

    @SuppressWarnings("all")
    private View fillUserStep(UserStep userStep, int stepOrder) {
        View view;
        // The current time is read once per step, so every check for one step uses the same
        // moment.
        Date now = new Date(System.currentTimeMillis());
        // Both comparisons are strict. A step is expanded only when now is strictly after
        // executeFrom and strictly before executeTo; a time equal to either bound falls to the
        // collapsed branch.
        if (userStep.getStatus() == UserStep.Status.IN_PROGRESS && now.compareTo(userStep.getExecuteTo()) < 0 && now.compareTo(userStep.getExecuteFrom()) > 0) {
            view = fillExpandedUserStep(userStep, stepOrder);
        } else {
            view = View.inflate(getContext(), R.layout.v_retention_step_collapsed, null);
            ((TextView) view.findViewById(R.id.order)).setText(String.format("%d.", stepOrder));
            ((TextView) view.findViewById(R.id.title)).setText(userStep.getType().getTitle());
            TextView subtitle = (TextView) view.findViewById(R.id.subtitle);
            TextView cost = (TextView) view.findViewById(R.id.cost);
            View done = view.findViewById(R.id.done);
            // A completed step hides its cost, shows the done mark and moves the reward into the
            // subtitle.
            if (userStep.getStatus() == UserStep.Status.COMPLETED) {
                cost.setVisibility(View.GONE);
                done.setVisibility(View.VISIBLE);

                subtitle.setText(getString(R.string.user_step_accrued_subtitle, "+" + CurrencyHelper.convert(userStep.getReward())));
            } else {
                cost.setText("+" + CurrencyHelper.convert(userStep.getReward()));
            }

            // A failed step keeps its cost visible but is greyed, and its subtitle is replaced
            // with red text.
            if (userStep.getStatus() == UserStep.Status.FAILED) {
                setStepViewDisabled(view);
                subtitle.setTextColor(ContextCompat.getColor(getContext(), R.color.red));
                subtitle.setText(getString(R.string.step_is_not_completed_in_time));
            }

            // An in-progress step that has not yet started is greyed and shows a countdown.
            // In-progress steps that match none of these branches get only the plain collapsed
            // look with their reward.
            if (userStep.getStatus() == UserStep.Status.IN_PROGRESS && now.compareTo(userStep.getExecuteFrom()) < 0) {

                setStepViewDisabled(view);
                subtitle.setTextColor(ContextCompat.getColor(getContext(), R.color.colorAccent));
                // executeFrom is passed as the later date; the condition above guarantees it is
                // after now, so the difference is positive.
                subtitle.setText(getString(R.string.will_be_available_in, formatTimeDifference(userStep.getExecuteFrom(), now)));
            }
        }
        return view;
    }

    /**
     * Formats later minus earlier as hours:minutes, with seconds truncated and hours not wrapped at
     * 24. For example, 26h 5m 40s gives "26:05". Callers pass later after earlier.
     */
    private String formatTimeDifference(Date later, Date earlier) {
        long hours = TimeUnit.HOURS.convert(later.getTime() - earlier.getTime(), TimeUnit.MILLISECONDS);
        // Minutes come from what is left after removing whole hours, so they stay between 0 and
        // 59. For example, 90 min 59 s gives hours 1 and a remainder of 30 min 59 s, which prints
        // as "1:30".
        return hours + ":" + String.format("%02d", TimeUnit.MINUTES.convert(later.getTime() - TimeUnit.HOURS.toMillis(hours) - earlier.getTime(), TimeUnit.MILLISECONDS));
    }

    @SuppressWarnings("all")
    private View fillExpandedUserStep(UserStep userStep, int stepOrder) {
        View view = View.inflate(getContext(), R.layout.v_retention_step_expanded, null);
        ((TextView) view.findViewById(R.id.order)).setText(String.format("%d.", stepOrder));
        ((TextView) view.findViewById(R.id.title)).setText(userStep.getType().getTitle());

        // The three action lines of an expanded user step always get the fixed retention strings,
        // whatever the step type.
        TextView action1 = ((TextView) view.findViewById(R.id.action_1));
        action1.setText(R.string.retention_offer_step_1);
        TextView action2 = ((TextView) view.findViewById(R.id.action_2));
        action2.setText(R.string.retention_offer_step_2);
        TextView action3 = ((TextView) view.findViewById(R.id.action_3));
        action3.setText(R.string.retention_offer_step_3);

        Button button = (Button) view.findViewById(R.id.button);
        button.setText(userStep.getType().getButtonText());
        // Only APP_INSTALLED and APP_OPENED get a click handler; for any other type the button
        // shows its text but no handler is attached.
        switch (userStep.getType()) {
            case APP_INSTALLED:
                RxView.clicks(button).subscribe(aVoid -> presenter.onDownload());
                break;
            case APP_OPENED:
                RxView.clicks(button).subscribe(aVoid -> presenter.onLaunch());
                break;
        }

        ((TextView) view.findViewById(R.id.cost)).setText("+" + CurrencyHelper.convert(userStep.getReward()));

        return view;
    }

    @Override
    public void launchApp(String bundleId) {
        // Returns null when the package has no launchable activity, for example when it is not
        // installed.
        Intent intent = getActivity().getPackageManager().getLaunchIntentForPackage(bundleId);
        if (intent != null) {
            startActivity(intent);
        } else {
            Toast.makeText(getContext(), R.string.app_not_installed, Toast.LENGTH_LONG).show();
        }
        // The presenter learns whether a launch was started, after either the start or the toast.
        presenter.onAppLaunched(intent != null);
    }

    @Override
    public void openViaBrowser(String link) {
        // An ActivityNotFoundException thrown while opening the link is caught and passed to the
        // presenter together with the link.
        try {
            if (getContext().getApplicationContext() instanceof BonusApplication) {
                ((BonusApplication) (getContext().getApplicationContext())).openUrlInBrowser(Uri.parse(link));
            }
        } catch (ActivityNotFoundException e) {
            presenter.onBrowserError(link);
        }
    }

    /**
     * The listener is kept only in a field, not in the arguments. A dialog rebuilt by the
     * framework through the no-argument constructor therefore has a null listener, and the null
     * check on OK handles that case.
     */
    public static class OnDownloadClickDialogFragment extends DialogFragment {
        interface OnPositiveButtonClickListener {
            void onClick();
        }

        protected OnPositiveButtonClickListener onPositiveButtonClickListener;

        private OnDownloadClickDialogFragment setOnPositiveButtonClickListener(OnPositiveButtonClickListener onPositiveButtonClickListener) {
            this.onPositiveButtonClickListener = onPositiveButtonClickListener;
            return this;
        }

        /**
         * Creates the dialog and stores the listener in one step, so a caller never gets an
         * instance without the listener set.
         */
        public static OnDownloadClickDialogFragment create(OnPositiveButtonClickListener onPositiveButtonClickListener) {
            return new OnDownloadClickDialogFragment().setOnPositiveButtonClickListener(onPositiveButtonClickListener);
        }

        @Override
        @NonNull
        public Dialog onCreateDialog(Bundle savedInstanceState) {
            return new AlertDialog.Builder(getActivity(), R.style.DialogStyle)
                    .setMessage(R.string.your_invite_code_was_copied)
                    .setPositiveButton(R.string.menu_ok, (dialog, which) -> {
                        if (onPositiveButtonClickListener != null) {
                            onPositiveButtonClickListener.onClick();
                        }
                    })
                    .create();
        }
    }
}
