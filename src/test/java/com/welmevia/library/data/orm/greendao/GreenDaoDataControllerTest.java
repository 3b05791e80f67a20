/*
 * Checks GreenDaoDataController against an in-memory database. It covers the offer lists that
 * loadOffers emits after saveAll and mergeAndDispatch, the UserLevel joined to a loaded Profile,
 * and deleteAll clearing every DAO table. Each test builds its own controller through
 * dataController(), so no rows are shared between tests. Rows are saved first, and the load
 * observables are then read either through a subscription that records each emission or with
 * toBlocking().first().
 */
package com.welmevia.library.data.orm.greendao;

import com.welmevia.library.AppTest;
import com.welmevia.library.data.orm.greendao.model.AuthService;
import com.welmevia.library.data.orm.greendao.model.DaoMaster;
import com.welmevia.library.data.orm.greendao.model.Partner;
import com.welmevia.library.data.orm.greendao.model.Profile;
import com.welmevia.library.data.orm.greendao.model.UserLevel;
import com.welmevia.library.data.orm.greendao.model.offer.EventType;
import com.welmevia.library.data.orm.greendao.model.offer.Offer;
import com.welmevia.library.data.orm.greendao.model.offer.OfferExecution;
import com.welmevia.library.data.orm.greendao.model.offer.OfferStep;
import com.welmevia.library.data.orm.greendao.model.offer.UserStep;
import com.welmevia.library.utils.ResourcesManager;

import org.greenrobot.greendao.AbstractDao;
import org.junit.Test;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

public class GreenDaoDataControllerTest extends AppTest {

    @Test
    public void offersComeBackInTheOrderSavedAgainOnEachSaveAndMergeDropsTheMissing() {
        GreenDaoDataController data = dataController();
        List<List<Long>> seen = new ArrayList<>();
        // The subscription stays open for the whole test and records the ids of every list
        // loadOffers emits, starting with the one emitted before anything is saved.
        data.loadOffers().subscribe(offers -> {
            List<Long> ids = new ArrayList<>();
            offers.forEach(offer -> ids.add(offer.getId()));
            seen.add(ids);
        });

        data.saveAll(Arrays.asList(offer(7), offer(3), offer(5)), Offer.class);
        // Merging only offers 5 and 7 drops offer 3, and the next emission follows the merged
        // list's order rather than the earlier one.
        data.mergeAndDispatch(Arrays.asList(offer(5), offer(7)), Offer.class);

        // Three emissions are expected: empty on subscribe, then 7, 3, 5 after saveAll, then 5, 7
        // after the merge.
        assertEquals(Arrays.asList(List.of(), List.of(7L, 3L, 5L), List.of(5L, 7L)), seen);
    }

    @Test
    public void theProfileComesWithTheUserLevelItNames() {
        GreenDaoDataController data = dataController();
        data.saveAll(Arrays.asList(new UserLevel(1, 0, "Новичок", "", 0, 4), new UserLevel(2, 5, "Любитель", "", 5, 19)), UserLevel.class);
        // The last Profile argument is the user level id; 2 matches the second saved level, so its
        // title comes back on the loaded profile.
        data.save(profile(2));
        assertEquals("Любитель", data.loadProfile().toBlocking().first().getUserLevel().getTitle());

        // A profile with the same id 42 but level id 9, which no saved UserLevel has, loads with a
        // null level rather than failing.
        data.save(profile(9));
        assertNull(data.loadProfile().toBlocking().first().getUserLevel());
    }

    @Test
    public void deleteAllEmptiesEveryTableSoNothingOfThePreviousUserIsLoaded() {
        GreenDaoDataController data = dataController();
        data.save(profile(2));
        data.save(new AuthService(3, 42, "vkontakte", null));
        data.save(new Partner(1, "fyber", true, "Видео за бонусы", "Fyber", Partner.Type.VIDEO));
        // Each model type used here gets at least one row, so every one of their tables has
        // something for deleteAll to clear.
        data.save(offer(102));
        data.save(new OfferStep(1, 102, EventType.APP_INSTALLED, 0, 3600, 10));
        data.save(new OfferExecution(102, 9, "in_progress"));
        data.save(new UserStep(9, 0, 102, EventType.APP_INSTALLED, new Date(), new Date(), 10, UserStep.Status.IN_PROGRESS));

        data.deleteAll();

        // Goes over every DAO the session registers rather than a fixed list, so a table added to
        // the schema is checked too; the table name is the assertion message.
        for (AbstractDao<?, ?> dao : data.daoSession.getAllDaos()) {
            assertEquals(dao.getTablename(), 0, dao.count());
        }
        // Besides the counts, loadPartners must emit an empty list after the clear.
        assertEquals(List.of(), data.loadPartners().toBlocking().first());
    }

    private GreenDaoDataController dataController() {
        // A null database name makes SQLiteOpenHelper open an in-memory database, so each call
        // starts from an empty schema.
        return new GreenDaoDataController(new DaoMaster(new DaoMaster.DevOpenHelper(app, null).getWritableDatabase()).newSession(),
                new ResourcesManager(app.getResources()));
    }

    /**
     * Only id and title are set; every other Offer field keeps its default.
     */
    private static Offer offer(long id) {
        Offer offer = new Offer();
        offer.setId(id);
        offer.setTitle("Задание " + id);
        return offer;
    }

    /**
     * Every profile built here has id 42; only the last argument, the user level id, varies.
     */
    private static Profile profile(long level) {
        return new Profile(42, "anna@example.ru", null, "Анна", false, 7, true, true, "123456", 10, false, level);
    }
}
