/*
 * Declares what the friends screen can be told to do: share, open a question, show a promo code,
 * referral history and referral statistics, on top of the progress and message calls it inherits
 * from ProgressMvpView.
 */
package com.welmevia.library.ui.main.friends;

import com.welmevia.library.data.orm.greendao.model.Question;
import com.welmevia.library.network.model.response.ReferralsDetailsWrapper;
import com.welmevia.library.network.model.response.ReferralsHistoryWrapper;
import com.welmevia.library.share.intents.ShareIntent;
import com.welmevia.library.ui.skeleton.mvp.ProgressMvpView;

import java.util.List;

public interface ExpandableFriendsView extends ProgressMvpView {

    void share(ShareIntent shareIntent);

    void openQuestion(Question question);

    void showPromoCode(String promoCode);

    /**
     * Receives the whole history list in one call.
     */
    void showFriendsEvents(List<ReferralsHistoryWrapper.ReferralsHistoryDto> result);

    void showStatistics(ReferralsDetailsWrapper.ReferralsDetailsDto referralsDetails);
}
