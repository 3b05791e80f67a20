/*
 * Stores app data through a greenDAO session and serves reads as observables that emit again when
 * a write touches the same entity class. Each write method that dispatches passes the written
 * class to dispatchChanges. Every live subscription made by wrap holds a DataObserver in a shared
 * copy-on-write list, and that observer reruns its loader and emits the fresh result. The
 * underscore loader methods run the actual queries, and GreenDaoQueryImpl pairs one of them with
 * the entity class it listens to.
 */
package com.welmevia.library.data.orm.greendao;

import android.support.annotation.Nullable;

import com.welmevia.library.R;
import com.welmevia.library.data.Config;
import com.welmevia.library.data.Storage;
import com.welmevia.library.data.model.PromoContent;
import com.welmevia.library.data.orm.IDataController;
import com.welmevia.library.data.orm.greendao.model.Balance;
import com.welmevia.library.data.orm.greendao.model.BalanceDao;
import com.welmevia.library.data.orm.greendao.model.DaoSession;
import com.welmevia.library.data.orm.greendao.model.OrderedObject;
import com.welmevia.library.data.orm.greendao.model.Partner;
import com.welmevia.library.data.orm.greendao.model.PersistentObject;
import com.welmevia.library.data.orm.greendao.model.Profile;
import com.welmevia.library.data.orm.greendao.model.PushNotification;
import com.welmevia.library.data.orm.greendao.model.PushNotificationDao;
import com.welmevia.library.data.orm.greendao.model.Question;
import com.welmevia.library.data.orm.greendao.model.QuestionDao;
import com.welmevia.library.data.orm.greendao.model.UserLevel;
import com.welmevia.library.data.orm.greendao.model.offer.Offer;
import com.welmevia.library.data.orm.greendao.model.offer.OfferDao;
import com.welmevia.library.network.model.response.SettingsWrapper;
import com.welmevia.library.utils.ResourcesManager;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

import org.apache.commons.collections.CollectionUtils;

import rx.Observable;
import rx.Subscriber;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Func1;
import rx.schedulers.Schedulers;
import rx.subscriptions.Subscriptions;

public class GreenDaoDataController implements IDataController {

    /**
     * A copy-on-write list lets dispatchChanges iterate a snapshot. An observer can therefore
     * unregister itself mid-dispatch, or other threads can subscribe, without a
     * ConcurrentModificationException.
     */
    private List<DataObserver> observers = new CopyOnWriteArrayList<>();

    protected DaoSession daoSession;
    protected ResourcesManager resourcesManager;

    public GreenDaoDataController(DaoSession daoSession, ResourcesManager resourcesManager) {
        this.daoSession = daoSession;
        this.resourcesManager = resourcesManager;
    }

    @Override
    public <T extends PersistentObject> void save(final T object) {
        daoSession.insertOrReplace(object);
        // The key is the runtime class, and observers compare with equals, so only observers
        // registered for exactly that class are rerun.
        dispatchChanges(object.getClass());
    }

    @Override
    public <T extends PersistentObject> void saveAll(final List<T> objects, final Class<T> clazz) {
        // All rows are written in one transaction. Observers are notified once, after it commits,
        // rather than once per row.
        daoSession.runInTx(() -> save(objects));
        dispatchChanges(clazz);
    }

    /**
     * Order is the list index, and non-ordered items still advance the counter. For example, the
     * third element always gets order 2, which loadOffers_ later sorts by.
     */
    private <T extends PersistentObject> void save(final List<T> objects) {
        int order = 0;
        for (T object : objects) {
            if (object instanceof OrderedObject) {
                ((OrderedObject) object).setOrder(order);
            }
            daoSession.insertOrReplace(object);
            order++;
        }
    }

    @Override
    public <T extends PersistentObject> void mergeAndDispatch(List<T> objects, Class<T> clazz) {
        merge(objects, clazz);
        dispatchChanges(clazz);
    }

    @Override
    public <T extends PersistentObject> void merge(List<T> objects, Class<T> clazz) {
        // The cached rows are read before the transaction opens, and each one is compared by id
        // against the incoming list.
        final List cachedData = daoSession.getDao(clazz).loadAll();
        daoSession.runInTx(() -> {
            // drop cached rows that are absent from the new data, then store the new data
            for (final Object cached : cachedData) {
                final PersistentObject cachedObject = (PersistentObject) cached;
                final Object match = CollectionUtils.find(objects, object -> cachedObject.getId() == ((PersistentObject) object).getId());
                // Every cached row is checked against the whole new list. With cached ids 1, 2, 3
                // and new ids 2, 3, 4, row 1 is deleted, then 2, 3 and 4 are inserted or replaced.
                if (match == null) {
                    daoSession.delete(cachedObject);
                }
            }
            // This write runs inside the same transaction as the deletes, so both commit together,
            // and ordered objects get their positions here. Plain merge notifies no one, and only
            // mergeAndDispatch triggers observers.
            save(objects);
        });
    }

    @Override
    public <T extends PersistentObject> void delete(final T object) {
        daoSession.delete(object);
        // Delete notifies just as save does, so subscribers reload and may simply stop receiving a
        // value if the row is gone.
        dispatchChanges(object.getClass());
    }

    @Override
    public Observable<Balance> loadBalance() {
        // Nothing is read until subscription. The first read runs on the subscribing thread, and
        // later rereads run on whichever thread performs the matching write.
        return new GreenDaoQueryImpl<>(() -> loadBalance_(), Balance.class).asObservable();
    }

    @Override
    public Observable<Profile> loadProfile() {
        return new GreenDaoQueryImpl<>(() -> loadProfile_(), Profile.class).asObservable();
    }

    @Override
    public Observable<PushNotification> loadPushNotification() {
        return new GreenDaoQueryImpl<>(() -> loadPushNotification_(), PushNotification.class).asObservable();
    }

    @Override
    public Observable<List<Question>> loadQuestions() {
        // loadAll returns a list rather than null, so this stream emits even when there are no
        // questions, unlike the single-row loaders.
        return new GreenDaoQueryImpl<>(() -> loadQuestions_(), Question.class).asObservable();
    }

    @Override
    public Observable<Question> loadReferralsQuestion() {
        // All four question streams listen to Question.class, so saving any question reruns every
        // one of them.
        return new GreenDaoQueryImpl<>(() -> loadReferralsQuestion_(), Question.class).asObservable();
    }

    @Override
    public Observable<Question> loadRulesQuestion() {
        return new GreenDaoQueryImpl<>(() -> loadRulesQuestion_(), Question.class).asObservable();
    }

    @Override
    public Observable<Question> loadNewOffersQuestion() {
        return new GreenDaoQueryImpl<>(() -> loadNewOffersQuestion_(), Question.class).asObservable();
    }

    @Override
    public Observable<List<UserLevel>> loadUserLevels() {
        return new GreenDaoQueryImpl<>(() -> loadUserLevels_(), UserLevel.class).asObservable();
    }

    @Override
    public Observable<List<Offer>> loadOffers() {
        return new GreenDaoQueryImpl<>(() -> loadOffers_(), Offer.class).asObservable();
    }

    @Override
    public Offer loadOffer(long offerId) {
        // This is a one-shot synchronous read with no change tracking, and it gives null when no
        // offer has that id.
        return daoSession.getOfferDao().load(offerId);
    }

    @Override
    public void deleteAllPushNotifications() {
        // No dispatch follows this delete, so open push-notification streams keep their last
        // emitted value.
        daoSession.getPushNotificationDao().deleteAll();
    }

    @Override
    public Observable<PromoContent> loadPromoContent() {
        // The profile load and the promo formatting run on the io scheduler, and results are
        // delivered on the Android main thread. Only the current profile is taken, so one-shot
        // actions (copy, share, mail) do not run again on a later profile save.
        return loadProfile().first().subscribeOn(Schedulers.io())
            .flatMap(new Func1<Profile, Observable<PromoContent>>() {
                @Override
                public Observable<PromoContent> call(final Profile profile) {
                    // Settings may not have been stored yet, in which case the bonus falls back to
                    // 3.
                    final SettingsWrapper.Settings settings = Storage.load(Config.SETTINGS, SettingsWrapper.Settings.class);
                    final String referralCode = profile.getInviteCode();
                    final String link = resourcesManager.getString(R.string.promo_link, referralCode);
                    final int referralBonus;
                    if (settings != null) {
                        referralBonus = settings.getPartnerSignUpBonus();
                    } else {
                        referralBonus = 3;
                    }
                    // The bonus picks the plural form and is also formatted into it. With 3, the
                    // quantity form for 3 is chosen and filled with 3.
                    final String signUpBonus = resourcesManager.getQuantityString(R.plurals.plurals_rouble, referralBonus, referralBonus);
                    final String text = resourcesManager.getString(R.string.promo_text,
                        resourcesManager.getString(R.string.flavor_name), link, referralCode, signUpBonus);
                    // The Twitter text gets the bare number and no link, unlike the main text,
                    // which gets the link and the plural string.
                    final String twitter = resourcesManager.getString(R.string.promo_text_twitter,
                        resourcesManager.getString(R.string.flavor_name), referralCode, referralBonus);
                    return Observable.just(new PromoContent(referralCode, text, twitter, link));
                }
            }).observeOn(AndroidSchedulers.mainThread());
    }

    @Override
    public Observable<List<Partner>> loadPartners() {
        return new GreenDaoQueryImpl<>(() -> loadPartners_(), Partner.class).asObservable();
    }

    @Override
    public void deleteAll() {
        // Twelve tables are cleared one after another, and no observer is notified, so open
        // streams keep showing their last values.
        daoSession.getBalanceDao().deleteAll();
        daoSession.getProfileDao().deleteAll();
        daoSession.getHistoryDao().deleteAll();
        daoSession.getOfferDao().deleteAll();
        daoSession.getQuestionDao().deleteAll();
        daoSession.getUserLevelDao().deleteAll();
        daoSession.getPushNotificationDao().deleteAll();
        daoSession.getPartnerDao().deleteAll();
        daoSession.getAuthServiceDao().deleteAll();
        daoSession.getOfferExecutionDao().deleteAll();
        daoSession.getOfferStepDao().deleteAll();
        daoSession.getUserStepDao().deleteAll();
    }

    /**
     * Holds a loader and the entity class it listens to, and asObservable hands both to wrap.
     */
    private class GreenDaoQueryImpl<T> {
        private final DataLoader<T> dataLoader;
        /**
         * This must be the class that writes pass to dispatchChanges, or the stream never
         * refreshes after its first value.
         */
        private final Class type;

        public GreenDaoQueryImpl(DataLoader<T> dataLoader, Class type) {
            this.dataLoader = dataLoader;
            this.type = type;
        }

        public Observable<T> asObservable() {
            return wrap(dataLoader, type);
        }
    }

    // Emits the current data on subscribe and again whenever data of the given type changes. The
    // observer is registered before the first read, so a change saved meanwhile is not missed, and
    // unregistered when the subscriber unsubscribes.
    private <T> Observable<T> wrap(final DataLoader<T> dataLoader, final Class type) {
        return Observable.create(new Observable.OnSubscribe<T>() {
            @Override
            public void call(final Subscriber<? super T> subscriber) {
                final DataObserver observer = new DataObserver() {
                    @Override
                    public void dispatchChanges() {
                        // If the subscriber has gone but the observer is still listed, the
                        // observer removes itself instead of emitting. This works mid-iteration
                        // because dispatch walks a snapshot.
                        if (!subscriber.isUnsubscribed()) {
                            onNext(dataLoader, subscriber);
                        } else {
                            unregisterDataObserver(this);
                        }
                    }

                    @Override
                    public Class type() {
                        return type;
                    }
                };
                registerDataObserver(observer);
                // Unsubscribing removes the observer, tying its lifetime to the subscription so no
                // loader keeps rerunning for a dead subscriber.
                subscriber.add(Subscriptions.create(() -> unregisterDataObserver(observer)));
                // The initial value, loaded after registration.
                onNext(dataLoader, subscriber);
            }
        });
    }

    /**
     * Runs the loader synchronously on the calling thread. A null result is skipped rather than
     * emitted, so a stream for a missing row stays silent until a save creates it.
     */
    private static <T> void onNext(DataLoader<T> dataLoader, Subscriber<? super T> subscriber) {
        final T object = dataLoader.get();
        if (object != null) {
            subscriber.onNext(object);
        }
    }

    final Balance loadBalance_() {
        // Only the balance row with id _ID is read.
        final List<Balance> list = daoSession.getBalanceDao().queryBuilder().where(BalanceDao.Properties.Id.eq(Balance._ID)).limit(1).list();
        // With no matching row this returns null, which the stream skips.
        return CollectionUtils.isNotEmpty(list) ? list.get(0) : null;
    }

    final Profile loadProfile_() {
        // The limit of one keeps unique from failing when several profile rows exist, so the first
        // row returned is used.
        final Profile profile = daoSession.getProfileDao().queryBuilder().limit(1).unique();
        if (profile != null) {
            // The level is looked up by the profile's level key and may be null if that level is
            // not stored. The stream listens only to Profile.class, so a later UserLevel save does
            // not refresh it.
            final UserLevel userLevel = daoSession.getUserLevelDao().load(profile.getLevel());
            profile.setUserLevel(userLevel);
        }
        return profile;
    }

    final PushNotification loadPushNotification_() {
        // The highest id is taken as the latest notification.
        final List<PushNotification> list = daoSession.getPushNotificationDao().queryBuilder()
            .orderDesc(PushNotificationDao.Properties.Id).limit(1).list();
        return CollectionUtils.isNotEmpty(list) ? list.get(0) : null;
    }

    final List<Question> loadQuestions_() {
        return daoSession.getQuestionDao().loadAll();
    }

    final Question loadReferralsQuestion_() {
        // Null when no question has this About value, so the stream emits nothing.
        return daoSession.getQuestionDao().queryBuilder().where(QuestionDao.Properties.About.eq("referrals")).limit(1).unique();
    }

    final Question loadRulesQuestion_() {
        return daoSession.getQuestionDao().queryBuilder().where(QuestionDao.Properties.About.eq("rules")).limit(1).unique();
    }

    final Question loadNewOffersQuestion_() {
        return daoSession.getQuestionDao().queryBuilder()
            .where(QuestionDao.Properties.About.eq("new_offers")).limit(1).unique();
    }

    final List<UserLevel> loadUserLevels_() {
        return daoSession.getUserLevelDao().loadAll();
    }

    final List<Offer> loadOffers_() {
        // Offers come back in the order assigned by list position when they were saved.
        return daoSession.getOfferDao().queryBuilder().orderAsc(OfferDao.Properties.Order).build().list();
    }

    final List<Partner> loadPartners_() {
        return daoSession.getPartnerDao().loadAll();
    }

    /**
     * Supplies the current value, and returning null means nothing is emitted for that read.
     */
    interface DataLoader<T> {
        T get();
    }

    private void registerDataObserver(DataObserver dataObserver) {
        observers.add(dataObserver);
    }

    private void unregisterDataObserver(DataObserver dataObserver) {
        observers.remove(dataObserver);
    }

    /**
     * A null type reruns every observer. Otherwise only observers whose type equals the given
     * class rerun, on the caller's thread.
     */
    private void dispatchChanges(@Nullable Class type) {
        for (DataObserver dataObserver : observers) {
            if (type == null) {
                dataObserver.dispatchChanges();
            } else if (dataObserver.type().equals(type)) {
                dataObserver.dispatchChanges();
            }
        }
    }

    /**
     * One per live subscription: dispatchChanges rereads and emits, and type names the entity
     * class that triggers it.
     */
    private interface DataObserver {
        void dispatchChanges();

        Class type();
    }
}
