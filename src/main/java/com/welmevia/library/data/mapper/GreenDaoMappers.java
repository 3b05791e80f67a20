/*
 * Converts server response objects into database entities, one RxJava Func1 per response type, so
 * callers can plug them into an Observable map step. Each mapper builds a fresh ArrayList and
 * walks the response list through nonNull, so a missing list yields an empty result instead of an
 * exception. Offers go through the shared offer helper, which both offerMapper and
 * offerExecutionMapper use to build the offer and its steps. The execution mapper then links ids
 * down the chain: the offer id becomes the execution id, and that id is written into every user
 * step. The class holds no state, and no mapper depends on another having run first.
 */
package com.welmevia.library.data.mapper;

import com.welmevia.library.data.orm.greendao.model.AuthService;
import com.welmevia.library.data.orm.greendao.model.Balance;
import com.welmevia.library.data.orm.greendao.model.History;
import com.welmevia.library.data.orm.greendao.model.Partner;
import com.welmevia.library.data.orm.greendao.model.Profile;
import com.welmevia.library.data.orm.greendao.model.Question;
import com.welmevia.library.data.orm.greendao.model.UserLevel;
import com.welmevia.library.data.orm.greendao.model.offer.EventType;
import com.welmevia.library.data.orm.greendao.model.offer.Offer;
import com.welmevia.library.data.orm.greendao.model.offer.OfferExecution;
import com.welmevia.library.data.orm.greendao.model.offer.OfferStep;
import com.welmevia.library.data.orm.greendao.model.offer.UserStep;
import com.welmevia.library.network.model.response.AuthServiceDto;
import com.welmevia.library.network.model.response.BalanceWrapper;
import com.welmevia.library.network.model.response.HistoryWrapper;
import com.welmevia.library.network.model.response.LevelsWrapper;
import com.welmevia.library.network.model.response.OfferExecutionsWrapper;
import com.welmevia.library.network.model.response.OffersWrapper;
import com.welmevia.library.network.model.response.PartnersWrapper;
import com.welmevia.library.network.model.response.ProfileDto;
import com.welmevia.library.network.model.response.QuestionsWrapper;
import com.welmevia.library.network.model.response.UserLevelDto;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import rx.functions.Func1;

/**
 * Turns server responses into greenDAO entities. Lists missing from a response become empty
 * lists, and to-many lists of the new entities are always filled, so they can be read before the
 * entities are stored.
 */
public final class GreenDaoMappers {

    /**
     * Offer steps carry no id from the server, so step i of offer n gets n * STEPS_PER_OFFER + i.
     */
    private static final long STEPS_PER_OFFER = 1000;

    /**
     * The class only holds static mappers and helpers, so it is never instantiated.
     */
    private GreenDaoMappers() {
    }

    /**
     * Copies the six balance amounts in constructor order and uses the constant Balance._ID as the
     * key, so every mapped balance carries the same id whatever the response holds.
     */
    public static final Func1<BalanceWrapper, Balance> balanceMapper = wrapper -> {
        final BalanceWrapper.BalanceDto dto = wrapper.getBalance();
        return new Balance(Balance._ID, dto.getActiveBalance(), dto.getHeldBalance(), dto.getPendingWithdrawal(),
                dto.getReferralsProfit(), dto.getTasksProfit(), dto.getWithdrawalSum());
    };

    /**
     * Keeps the server order of offers; a null list maps to an empty list rather than null.
     */
    public static final Func1<List<OffersWrapper.OfferDto>, List<Offer>> offerMapper = dtos -> {
        final List<Offer> offers = new ArrayList<>();
        for (OffersWrapper.OfferDto dto : nonNull(dtos)) {
            offers.add(offer(dto));
        }
        return offers;
    };

    /**
     * The offers being executed, each with its execution and the execution's user steps attached.
     * An execution takes the id of its offer.
     */
    public static final Func1<List<OfferExecutionsWrapper.OfferExecutionDto>, List<Offer>> offerExecutionMapper = dtos -> {
        // Results come back in the same order as the response, one Offer per execution DTO.
        final List<Offer> offers = new ArrayList<>();
        for (OfferExecutionsWrapper.OfferExecutionDto dto : nonNull(dtos)) {
            final Offer offer = offer(dto.getOffer());
            // Built from offer.getId() after the offer is mapped, so the execution and its offer
            // share a key.
            final OfferExecution execution = new OfferExecution(offer.getId(), dto.getCurrentStepId(), dto.getStatus());
            final List<UserStep> userSteps = new ArrayList<>();
            for (OfferExecutionsWrapper.OfferExecutionDto.UserStepDto stepDto : nonNull(dto.getUserSteps())) {
                // Event type and status strings are turned into enums by EventType.from and
                // UserStep.Status.from before the step is built.
                final UserStep userStep = new UserStep(stepDto.getId(), EventType.from(stepDto.getEventType()), stepDto.getExecuteFrom(),
                        stepDto.getExecuteTo(), stepDto.getReward(), UserStep.Status.from(stepDto.getStatus()));
                // Points the step at its execution, so the step can be found by execution id once
                // stored; execution must exist before this line.
                userStep.setOfferExecutionId(execution.getId());
                userSteps.add(userStep);
            }
            // The steps are attached to the execution, and the execution to the offer, before
            // returning, so both lists are readable without a database lookup.
            execution.setUserSteps(userSteps);
            offer.setExecution(execution);
            offers.add(offer);
        }
        return offers;
    };

    /**
     * Each auth service gets the profile's own id as userId, and the finished list is handed to
     * the Profile constructor.
     */
    public static final Func1<ProfileDto, Profile> profileMapper = dto -> {
        final List<AuthService> authServices = new ArrayList<>();
        for (AuthServiceDto authServiceDto : nonNull(dto.getAuthServices())) {
            // The owner is the mapped profile, whose auth services are looked up by its id.
            authServices.add(new AuthService(authServiceDto.getId(), dto.getId(), authServiceDto.getProvider(), authServiceDto.getUrl()));
        }
        // A profile without a level stores 0 as its level id, because the LEVEL column cannot hold
        // null.
        return new Profile(dto.getId(), dto.getMail(), dto.getPhone(), dto.getName(), dto.isPhoneConfirmed(), dto.getCompletedOffers(),
                dto.isWithSoundNotification(), dto.isWithNotification(), dto.getInviteCode(), dto.getBalance(), dto.canChangePromo(),
                dto.getLevel() != null ? dto.getLevel().getId() : 0, authServices);
    };

    /**
     * One History per DTO, fields copied one to one; a missing history list gives an empty result.
     */
    public static final Func1<HistoryWrapper, List<History>> historyMapper = wrapper -> {
        final List<History> history = new ArrayList<>();
        for (HistoryWrapper.HistoryDto dto : nonNull(wrapper.getHistory())) {
            history.add(new History(dto.getId(), dto.getAmount(), dto.getCreatedAt(), dto.isHeld(), dto.getOperationType(), dto.getUserId(),
                    dto.getOfferTitle(), dto.getOfferIcon(), dto.getReference(), dto.getWithdrawalType()));
        }
        return history;
    };

    /**
     * Levels keep the server order, each with its bonus and its min and max offer bounds.
     */
    public static final Func1<LevelsWrapper, List<UserLevel>> levelsMapper = wrapper -> {
        final List<UserLevel> levels = new ArrayList<>();
        for (UserLevelDto dto : nonNull(wrapper.getLevels())) {
            levels.add(new UserLevel(dto.getId(), dto.getBonus(), dto.getTitle(), dto.getDescription(), dto.getMinOffers(), dto.getMaxOffers()));
        }
        return levels;
    };

    /**
     * A null question list in the wrapper maps to an empty list of questions.
     */
    public static final Func1<QuestionsWrapper, List<Question>> questionMapper = wrapper -> {
        final List<Question> questions = new ArrayList<>();
        for (QuestionsWrapper.QuestionDto dto : nonNull(wrapper.getQuestions())) {
            questions.add(new Question(dto.getId(), dto.getText(), dto.getAnswer(), dto.getAbout()));
        }
        return questions;
    };

    /**
     * The goal type string is turned into a Partner.Type by Partner.Type.from before the entity is
     * built.
     */
    public static final Func1<PartnersWrapper, List<Partner>> partnerMapper = wrapper -> {
        final List<Partner> partners = new ArrayList<>();
        for (PartnersWrapper.PartnerDto dto : nonNull(wrapper.getPartners())) {
            partners.add(new Partner(dto.getId(), dto.getTitle(), dto.isActivated(), dto.getDescription(), dto.getPublicTitle(),
                    Partner.Type.from(dto.getGoalType())));
        }
        return partners;
    };

    /**
     * Builds the offer, then its steps, and attaches the step list before returning; shared by
     * offerMapper and offerExecutionMapper.
     */
    private static Offer offer(OffersWrapper.OfferDto dto) {
        final Offer offer = new Offer(dto.getId(), dto.getOrder(), dto.getTitle(), dto.getDescription(), dto.getIcon(), dto.getDownloadLink(),
                dto.getReward(), Offer.RewardAfter.from(dto.getRewardAfter()), dto.isSharingEnable(), dto.isReview(),
                dto.isWebRedirectsHandler(), dto.isInstalled(), dto.getSteps(), dto.getNote(), dto.getOfferUrl(), dto.getBundleId(),
                dto.getReviewType(), dto.getButtonText());
        final List<OfferStep> offerSteps = new ArrayList<>();
        // Counts the steps in response order; the post-increment below makes the first step index
        // 0.
        long index = 0;
        for (OffersWrapper.OfferDto.OfferStepDto stepDto : nonNull(dto.getOfferSteps())) {
            // For offer 42, the first step gets 42 * 1000 + 0 = 42000 and the third gets 42002,
            // and each step also records 42 as its offer id.
            offerSteps.add(new OfferStep(dto.getId() * STEPS_PER_OFFER + index++, dto.getId(), EventType.from(stepDto.getEventType()),
                    stepDto.getMinTime(), stepDto.getMaxTime(), stepDto.getReward()));
        }
        // The step list is set even when empty, so a new offer never has an unfilled step list.
        offer.setOfferSteps(offerSteps);
        return offer;
    }

    /**
     * Substitutes Collections.emptyList(), which is immutable; that is enough here because callers
     * only iterate the result.
     */
    private static <T> List<T> nonNull(List<T> list) {
        return list != null ? list : Collections.<T>emptyList();
    }
}
