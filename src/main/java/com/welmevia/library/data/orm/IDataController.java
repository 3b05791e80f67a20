/*
 * Contract for the persistence layer. It offers generic save, merge and delete operations over
 * PersistentObject subclasses, plus loaders that return RxJava Observables for the profile,
 * balance, questions, user levels, partners, offers, promo content and push notifications.
 */
package com.welmevia.library.data.orm;

import com.welmevia.library.data.model.PromoContent;
import com.welmevia.library.data.orm.greendao.model.Balance;
import com.welmevia.library.data.orm.greendao.model.Partner;
import com.welmevia.library.data.orm.greendao.model.PersistentObject;
import com.welmevia.library.data.orm.greendao.model.Profile;
import com.welmevia.library.data.orm.greendao.model.PushNotification;
import com.welmevia.library.data.orm.greendao.model.Question;
import com.welmevia.library.data.orm.greendao.model.UserLevel;
import com.welmevia.library.data.orm.greendao.model.offer.Offer;

import java.util.List;

import rx.Observable;

public interface IDataController {

    <T extends PersistentObject> void save(T object);

    <T extends PersistentObject> void saveAll(List<T> objects, Class<T> clazz);

    <T extends PersistentObject> void merge(List<T> objects, Class<T> clazz);

    <T extends PersistentObject> void mergeAndDispatch(List<T> objects, Class<T> clazz);

    Observable<Profile> loadProfile();

    Observable<Balance> loadBalance();

    Observable<List<Question>> loadQuestions();

    /**
     * These three loaders each emit a single Question, unlike loadQuestions, which emits the whole
     * list.
     */
    Observable<Question> loadNewOffersQuestion();

    Observable<Question> loadRulesQuestion();

    Observable<Question> loadReferralsQuestion();

    Observable<PromoContent> loadPromoContent();

    Observable<List<UserLevel>> loadUserLevels();

    Observable<List<Partner>> loadPartners();

    Observable<List<Offer>> loadOffers();

    /**
     * This is the only loader that returns its result directly instead of through an Observable,
     * so the caller's thread waits until the offer with that id has been looked up.
     */
    Offer loadOffer(long id);

    Observable<PushNotification> loadPushNotification();

    <T extends PersistentObject> void delete(T object);

    void deleteAll();

    void deleteAllPushNotifications();
}
