package com.welmevia.library.data.orm.greendao;

import com.welmevia.library.AppTest;
import com.welmevia.library.data.orm.greendao.model.DaoMaster;
import com.welmevia.library.data.orm.greendao.model.Profile;
import com.welmevia.library.data.orm.greendao.model.UserLevel;
import com.welmevia.library.data.orm.greendao.model.offer.Offer;
import com.welmevia.library.utils.ResourcesManager;

import org.junit.Test;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

public class GreenDaoDataControllerTest extends AppTest {

    @Test
    public void offersComeBackInTheOrderSavedAgainOnEachSaveAndMergeDropsTheMissing() {
        GreenDaoDataController data = dataController();
        List<List<Long>> seen = new ArrayList<>();
        data.loadOffers().subscribe(offers -> {
            List<Long> ids = new ArrayList<>();
            offers.forEach(offer -> ids.add(offer.getId()));
            seen.add(ids);
        });

        data.saveAll(Arrays.asList(offer(7), offer(3), offer(5)), Offer.class);
        data.mergeAndDispatch(Arrays.asList(offer(5), offer(7)), Offer.class);

        assertEquals(Arrays.asList(List.of(), List.of(7L, 3L, 5L), List.of(5L, 7L)), seen);
    }

    @Test
    public void theProfileComesWithTheUserLevelItNames() {
        GreenDaoDataController data = dataController();
        data.saveAll(Arrays.asList(new UserLevel(1, 0, "Новичок", "", 0, 4), new UserLevel(2, 5, "Любитель", "", 5, 19)), UserLevel.class);
        data.save(profile(2));
        assertEquals("Любитель", data.loadProfile().toBlocking().first().getUserLevel().getTitle());

        data.save(profile(9));
        assertNull(data.loadProfile().toBlocking().first().getUserLevel());
    }

    private GreenDaoDataController dataController() {
        return new GreenDaoDataController(new DaoMaster(new DaoMaster.DevOpenHelper(app, null).getWritableDatabase()).newSession(),
                new ResourcesManager(app.getResources()));
    }

    private static Offer offer(long id) {
        Offer offer = new Offer();
        offer.setId(id);
        offer.setTitle("Задание " + id);
        return offer;
    }

    private static Profile profile(long level) {
        return new Profile(42, "anna@example.ru", null, "Анна", false, 7, true, true, "123456", 10, false, level);
    }
}
