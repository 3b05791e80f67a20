/*
 * Shows offers in a pull-to-refresh list split into active, new and waiting groups, with a balance
 * header and a footer button. onCreate injects the presenter and passes it the offer id stored in
 * the arguments, and onCreateView builds the header, footer and adapter. After that the presenter
 * drives the screen through the OffersView callbacks show, showBalance, openFaq and
 * openOfferBrowser. Row clicks flow through the adapter's subject, are throttled, and open either
 * the partners screen or the offer browser, while refresh and footer clicks go back to the
 * presenter.
 */
package com.welmevia.library.ui.main.offer.list;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.welmevia.library.Components;
import com.welmevia.library.R;
import com.welmevia.library.data.orm.greendao.model.Question;
import com.welmevia.library.data.orm.greendao.model.offer.IOffer;
import com.welmevia.library.data.orm.greendao.model.offer.Offer;
import com.welmevia.library.data.orm.greendao.model.offer.UserStep;
import com.welmevia.library.logger.BonusEvent;
import com.welmevia.library.ui.main.friends.ExpandableFriendsActivity;
import com.welmevia.library.ui.main.offer.MoreOffer;
import com.welmevia.library.ui.main.offer.PartnerOffer;
import com.welmevia.library.ui.main.offer.browser.OfferBrowserActivity;
import com.welmevia.library.ui.main.offer.partners.PartnersActivity;
import com.welmevia.library.ui.main.profile.faq.answer.FaqAnswerActivity;
import com.welmevia.library.ui.skeleton.BaseFragment;
import com.welmevia.library.ui.view.StickyFooterItemDecoration;
import com.welmevia.library.utils.Collections2;
import com.welmevia.library.utils.format.CurrencyHelper;
import com.arellomobile.mvp.presenter.InjectPresenter;
import com.arellomobile.mvp.presenter.ProvidePresenter;
import com.jakewharton.rxbinding.view.RxView;
import com.squareup.picasso.Picasso;

import io.github.pelderen.logger.Logger;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

import javax.inject.Inject;

import org.apache.commons.lang3.StringUtils;

import rx.android.schedulers.AndroidSchedulers;
import rx.subjects.BehaviorSubject;

public class OfferListFragment extends BaseFragment implements OffersView {
    /**
     * Key for the offer id stored by create; create() stores 0L, and onCreate passes whatever is
     * stored to the presenter unchanged.
     */
    private static final String ARG_DEFAULT_OFFER = "arg_default_offer";

    private SwipeRefreshLayout refreshLayout;
    @Inject
    @InjectPresenter
    OffersPresenter presenter;

    private OfferAdapter adapter;
    private TextView balance;
    private View tipView;
    private View noOffersView;

    public static OfferListFragment create(long defaultOffer) {
        OfferListFragment offerListFragment = new OfferListFragment();

        Bundle args = new Bundle();
        args.putLong(ARG_DEFAULT_OFFER, defaultOffer);

        offerListFragment.setArguments(args);

        return offerListFragment;
    }

    public static OfferListFragment create() {
        return create(0L);
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        // Injection comes first so that presenter is non-null both for setDefaultOffer below and
        // for provideOffersPresenter, which only hands back this field.
        Components.get().inject(this);

        super.onCreate(savedInstanceState);

        // getArguments() must be non-null here, which holds when the fragment was made by one of
        // the create methods.
        presenter.setDefaultOffer(getArguments().getLong(ARG_DEFAULT_OFFER));
    }

    @ProvidePresenter
    public OffersPresenter provideOffersPresenter() {
        // Returns the field injected in onCreate; it is still null if called before onCreate has
        // run.
        return presenter;
    }

    @Override
    @Nullable
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.f_offers, container, false);

        // Must run before any show or showBalance call, since both use the adapter and the header
        // views created here.
        injectViews(rootView);

        return rootView;
    }

    @Override
    public void show(List<Offer> offers) {
        // Replaces all three groups with a regrouping of the new list; see the adapter's
        // notifyDataSetChanged for the rules.
        adapter.notifyDataSetChanged(offers);
    }

    private void injectViews(View rootView) {
        refreshLayout = (SwipeRefreshLayout) rootView.findViewById(R.id.refreshLayout);

        RecyclerView list = (RecyclerView) rootView.findViewById(android.R.id.list);
        // Header and footer are inflated with refreshLayout as parent only to get layout params
        // (attach is false); the adapter then places these single view instances as its first and
        // last rows.
        View header = LayoutInflater.from(rootView.getContext()).inflate(R.layout.v_offer_list_header, refreshLayout, false);
        View footer = LayoutInflater.from(rootView.getContext()).inflate(R.layout.v_offers_footer, refreshLayout, false);

        balance = (TextView) header.findViewById(R.id.balance);

        adapter = new OfferAdapter(header, footer);

        list.setLayoutManager(new LinearLayoutManager(list.getContext()));
        list.addItemDecoration(new StickyFooterItemDecoration());
        list.setAdapter(adapter);

        // throttleFirst lets the first click through and drops the rest for one second, so a quick
        // double tap opens one screen. The subject starts with no value, so nothing fires until a
        // row is clicked.
        adapter.getOnClickListener()
                .throttleFirst(1, TimeUnit.SECONDS, AndroidSchedulers.mainThread())
                .subscribe(offer -> {
                    if (offer instanceof PartnerOffer) {
                        startActivity(PartnersActivity.intent(getActivity()));
                    } else {
                        Logger.getInstance().event(BonusEvent.CLICK_OFFER);
                        openOfferBrowser(offer);
                    }
                });

        tipView = header.findViewById(R.id.tip_view);
        noOffersView = header.findViewById(R.id.no_offers_view);

        refreshLayout.setOnRefreshListener(() -> {
            // The spinner is stopped at once, and onRefresh then reloads without the swipe
            // indicator showing.
            refreshLayout.setRefreshing(false);
            presenter.onRefresh();
        });

        // The footer button reports to the presenter, while the header friends button below opens
        // the friends screen directly.
        RxView.clicks(footer.findViewById(R.id.button))
                .subscribe(aVoid -> presenter.onNewOffersQuestionClicked());

        RxView.clicks(header.findViewById(R.id.action_meet_friends))
                .subscribe(aVoid -> startActivity(ExpandableFriendsActivity.intent(getContext())));
    }

    @Override
    public void openFaq(Question question) {
        startActivity(FaqAnswerActivity.intent(getActivity(), question));
    }

    @Override
    public void showBalance(String balanceText) {
        balance.setText(balanceText);
    }

    @Override
    public void openOfferBrowser(IOffer offer) {
        startActivity(OfferBrowserActivity.intent(getActivity(), offer));
    }

    public void openOffer(long offerId) {
        // Searches only the offers currently held in the adapter's groups, so an unknown id, or an
        // offer that the grouping left out, does nothing.
        IOffer offer = adapter.getItemById(offerId);

        if (offer != null)
            openOfferBrowser(offer);
    }

    /**
     * Lays out one flat position space: header, then each non-empty group as a title row followed
     * by its offers (active, new, waiting), then footer. For example, with two active offers, one
     * new offer and no waiting offers there are seven rows: 0 header, 1 active title, 2 and 3
     * active offers, 4 new title, 5 new offer, 6 footer.
     */
    class OfferAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

        /**
         * The non-negative types are offer rows, which getItemId gives a real id; the negative
         * types are header, footer and group titles, which all get NO_ID.
         */
        private static final int SIMPLE_OFFER = 0;
        private static final int EXTRA_OFFER = 1;
        private static final int MORE_OFFER = 2;
        private static final int TYPE_HEADER = -1;
        private static final int TYPE_FOOTER = -2;
        private static final int ACTIVE_OFFERS_TITLE = -3;
        private static final int NEW_OFFERS_TITLE = -4;
        private static final int WAITING_OFFERS_TITLE = -5;

        private final List<IOffer> activeOffers;
        private final List<IOffer> newOffers;
        private final List<IOffer> waitingOffers;
        /**
         * Receives the click of every bound offer row; the fragment subscribes to it once in
         * injectViews.
         */
        private final BehaviorSubject<IOffer> onClickListener = BehaviorSubject.create();

        private final View headerView;
        private final View footerView;

        public OfferAdapter(View headerView, View footerView) {
            activeOffers = new ArrayList<>();
            newOffers = new ArrayList<>();
            waitingOffers = new ArrayList<>();

            // Stable ids require offer ids to be unique across all three groups; all non-offer
            // rows report NO_ID.
            setHasStableIds(true);

            this.headerView = headerView;
            this.footerView = footerView;
        }

        public BehaviorSubject<IOffer> getOnClickListener() {
            return onClickListener;
        }

        @Override
        public long getItemId(int position) {
            switch (getItemViewType(position)) {
                case SIMPLE_OFFER:
                case EXTRA_OFFER:
                case MORE_OFFER:
                    return getItem(position).getId();
                default:
                    return RecyclerView.NO_ID;
            }
        }

        public IOffer getItemById(long id) {
            // Linear scan over the groups in display order that returns the first match, or null
            // if none matches.
            for (IOffer offer : Collections2.concat(activeOffers, newOffers, waitingOffers)) {
                if (offer.getId() == id)
                    return offer;
            }

            return null;
        }

        private boolean hasHeader() {
            return headerView != null;
        }

        private boolean hasFooter() {
            return footerView != null;
        }

        private int getHeaderCount() {
            return hasHeader() ? 1 : 0;
        }

        private int getFooterCount() {
            return hasFooter() ? 1 : 0;
        }

        /**
         * One title per non-empty group, so the result ranges from 0 to 3.
         */
        private int getGroupTitlesCount() {
            return getActiveOffersTitleCount() + getNewOffersTitleCount() + getWaitingOffersTitleCount();
        }

        private int getWaitingOffersTitleCount() {
            return waitingOffers.isEmpty() ? 0 : 1;
        }

        private int getNewOffersTitleCount() {
            return newOffers.isEmpty() ? 0 : 1;
        }

        private int getActiveOffersTitleCount() {
            return activeOffers.isEmpty() ? 0 : 1;
        }

        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            // Stays null only for a type outside the eight constants, and getItemViewType never
            // returns such a type.
            RecyclerView.ViewHolder viewHolder = null;
            LayoutInflater inflater = LayoutInflater.from(parent.getContext());

            switch (viewType) {
                case SIMPLE_OFFER:
                    viewHolder = new ViewHolder(inflater.inflate(R.layout.v_offer_item, parent, false));
                    break;
                case EXTRA_OFFER:
                    viewHolder = new ViewHolder(inflater.inflate(R.layout.v_extra_offer_item, parent, false));
                    break;
                case MORE_OFFER:
                    viewHolder = new ViewHolder(inflater.inflate(R.layout.v_more_offer_item, parent, false));
                    break;
                case TYPE_HEADER:
                    // The header and footer holders wrap the same view objects passed to the
                    // constructor rather than inflating new ones.
                    viewHolder = new HeaderViewHolder(headerView);
                    break;
                case TYPE_FOOTER:
                    viewHolder = new FooterViewHolder(footerView);
                    break;
                case ACTIVE_OFFERS_TITLE:
                    viewHolder = new GroupTitleViewHolder(inflater.inflate(R.layout.v_offer_list_group_title, parent, false), R.string.active_offers_title);
                    break;
                case NEW_OFFERS_TITLE:
                    viewHolder = new GroupTitleViewHolder(inflater.inflate(R.layout.v_offer_list_group_title, parent, false), R.string.new_offers_title);
                    break;
                case WAITING_OFFERS_TITLE:
                    viewHolder = new GroupTitleViewHolder(inflater.inflate(R.layout.v_offer_list_group_title, parent, false), R.string.waiting_offers_title);
                    break;
            }

            return viewHolder;
        }

        @Override
        public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
            // Only offer rows bind data; header, footer and title rows are fully set up when their
            // holders are created.
            if (holder instanceof ViewHolder) {
                final IOffer item = getItem(position);

                ((ViewHolder) holder).bind(item);

                // Each bind subscribes the row view so that a click pushes the offer bound at that
                // moment into the subject.
                RxView.clicks(holder.itemView)
                        .subscribe(aVoid -> {
                            onClickListener.onNext(item);
                        });
            }
        }

        @Override
        public int getItemViewType(int position) {
            // The order of checks matters: header and footer are tested before the group titles,
            // and an offer is looked up only when nothing else matches. With a header, itemCount
            // minus one is the last index, so in the seven-row example the footer is at 7 - 1 = 6.
            // The new-offers title is at 1 + 1 + 2 = 4.
            if (position == 0 && hasHeader()) {
                return TYPE_HEADER;
            } else if (position == (getItemCount() - getHeaderCount()) && hasFooter()) {
                return TYPE_FOOTER;
            } else if (position == (hasHeader() ? 1 : 0) && !activeOffers.isEmpty()) {
                return ACTIVE_OFFERS_TITLE;
            } else if (position == (hasHeader() ? 1 : 0) + getActiveOffersTitleCount() + activeOffers.size() && !newOffers.isEmpty()) {
                return NEW_OFFERS_TITLE;
            } else if (position == (hasHeader() ? 1 : 0) + getActiveOffersTitleCount() + activeOffers.size() + getNewOffersTitleCount() + newOffers.size() && !waitingOffers.isEmpty()) {
                return WAITING_OFFERS_TITLE;
            } else {
                IOffer offer = getItem(position);

                // Offer rows are told apart by the sentinel ids of the partner and more offers,
                // not by their class.
                if (offer.getId() == PartnerOffer._ID)
                    return EXTRA_OFFER;
                else if (offer.getId() == MoreOffer._ID)
                    return MORE_OFFER;
                else
                    return SIMPLE_OFFER;
            }
        }

        @NonNull
        private IOffer getItem(int position) {
            IOffer offer;

            // Removes offsets group by group. For position 5 in the seven-row example: 5 - 1
            // header - 1 active title = 3, which is not below 2 active offers, so 3 - 2 - 1 new
            // title = 0 gives newOffers.get(0). Callers pass only offer-row positions;
            // getItemViewType, getItemId and onBindViewHolder rule out header, footer and title
            // rows first.
            position = position - getHeaderCount() - getActiveOffersTitleCount();

            if (position < activeOffers.size()) {
                offer = activeOffers.get(position);
            } else {
                position = position - activeOffers.size() - getNewOffersTitleCount();

                if (position < newOffers.size())
                    offer = newOffers.get(position);
                else
                    offer = waitingOffers.get(position - newOffers.size() - getWaitingOffersTitleCount());
            }

            return offer;
        }

        @Override
        public int getItemCount() {
            // Header and footer count one each when present, and each non-empty group adds one
            // title row.
            return getDataItemsCount() + getHeaderCount() + getFooterCount() + getGroupTitlesCount();
        }

        private int getDataItemsCount() {
            return activeOffers.size() + newOffers.size() + waitingOffers.size();
        }

        public void notifyDataSetChanged(List<Offer> data) {
            activeOffers.clear();
            newOffers.clear();
            waitingOffers.clear();

            for (Offer offer : data) {
                // Only retention offers that have an execution are timed against the window of
                // their current step. Strictly inside (from, to) makes the offer active, and
                // before from makes it waiting. At or after to, or exactly at from, the offer goes
                // into no group and is not shown. Every other offer is new.
                if (offer.getRewardAfter() == Offer.RewardAfter.RETENTION && offer.getExecution() != null) {
                    UserStep currentStep = offer.getExecution().getCurrentStep();

                    if (System.currentTimeMillis() > currentStep.getExecuteFrom().getTime() && System.currentTimeMillis() < currentStep.getExecuteTo().getTime()) {
                        activeOffers.add(offer);
                    } else if (System.currentTimeMillis() < currentStep.getExecuteFrom().getTime()) {
                        waitingOffers.add(offer);
                    }
                } else {
                    newOffers.add(offer);
                }
            }

            // A full refresh is used because group sizes may change arbitrarily, which shifts
            // every title position, offset and id.
            notifyDataSetChanged();

            // Emptiness counts only offers, not the header, footer or titles, and relies on
            // tipView and noOffersView already being found by injectViews.
            boolean isEmpty = getDataItemsCount() == 0;

            tipView.setVisibility(isEmpty ? View.GONE : View.VISIBLE);
            noOffersView.setVisibility(isEmpty ? View.VISIBLE : View.GONE);
        }

        class ViewHolder extends RecyclerView.ViewHolder {
            private final TextView title;
            private final ImageView avatar;
            private final TextView cost;
            private final TextView note;

            /**
             * The same four lookups run on whichever of the three offer layouts was inflated; bind
             * null-checks cost and note, so a layout without them still works with this holder.
             */
            public ViewHolder(View convertView) {
                super(convertView);

                title = (TextView) convertView.findViewById(android.R.id.text1);
                avatar = (ImageView) convertView.findViewById(R.id.avatar);
                cost = (TextView) convertView.findViewById(R.id.cost);
                note = (TextView) convertView.findViewById(R.id.note);
            }

            public void bind(IOffer iOffer) {
                if (iOffer != null) {
                    // A blank title is cleared on a plain offer row; the extra and more rows keep
                    // their layout's title.
                    if (StringUtils.isNotBlank(iOffer.getTitle())) {
                        title.setText(iOffer.getTitle());
                    } else if (getItemViewType() == SIMPLE_OFFER) {
                        title.setText(null);
                    }

                    if (cost != null) {
                        // The reward is formatted by CurrencyHelper and shown with a leading plus
                        // sign.
                        cost.setText("+" + CurrencyHelper.convert(iOffer.getReward()));
                    }

                    if (note != null) {
                        // An empty or blank note hides the view with GONE, so it takes no space in
                        // the row.
                        if (StringUtils.isNotBlank(iOffer.getNote())) {
                            note.setText(iOffer.getNote());
                            note.setVisibility(View.VISIBLE);
                        } else {
                            note.setVisibility(View.GONE);
                        }
                    }

                    // The icon test uses isNotEmpty, so a whitespace-only icon string is still
                    // handed to Picasso.
                    if (StringUtils.isNotEmpty(iOffer.getIcon())) {
                        Picasso.with(itemView.getContext()).load(iOffer.getIcon()).into(avatar);
                    } else {
                        // Cancels a pending load and clears the icon so a recycled row does not
                        // keep or later get the previous offer's image.
                        Picasso.with(itemView.getContext()).cancelRequest(avatar);
                        avatar.setImageDrawable(null);
                    }
                }
            }
        }

        class FooterViewHolder extends RecyclerView.ViewHolder {
            public FooterViewHolder(View itemView) {
                super(itemView);
            }
        }

        class HeaderViewHolder extends RecyclerView.ViewHolder {
            public HeaderViewHolder(View itemView) {
                super(itemView);
            }
        }

        class GroupTitleViewHolder extends RecyclerView.ViewHolder {
            public GroupTitleViewHolder(View itemView, int title) {
                super(itemView);

                // title is a string resource id, and it is applied only when the inflated root is
                // itself a TextView; otherwise the row shows what the layout defines.
                if (itemView instanceof TextView) {
                    ((TextView) itemView).setText(title);
                }
            }
        }
    }
}
