/*
 * Checks the mappers that turn parsed server answers into the database models, parsing with the
 * Gson that NetworkModule provides. One test maps offers with their steps and an offer execution
 * with its user steps, another maps the profile and the balance, and the last makes sure the
 * balance and history answer objects survive Java serialization and read back with their values.
 */
package com.welmevia.library.data.mapper;

import com.google.gson.Gson;
import com.welmevia.library.data.orm.greendao.model.Balance;
import com.welmevia.library.data.orm.greendao.model.Profile;
import com.welmevia.library.data.orm.greendao.model.offer.EventType;
import com.welmevia.library.data.orm.greendao.model.offer.Offer;
import com.welmevia.library.data.orm.greendao.model.offer.OfferExecution;
import com.welmevia.library.data.orm.greendao.model.offer.UserStep;
import com.welmevia.library.injection.NetworkModule;
import com.welmevia.library.network.model.response.BalanceWrapper;
import com.welmevia.library.network.model.response.HistoryWrapper;
import com.welmevia.library.network.model.response.OfferExecutionsWrapper;
import com.welmevia.library.network.model.response.OffersWrapper;
import com.welmevia.library.network.model.response.ProfileDto;

import org.junit.Test;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.time.Instant;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;

/** The JSON here is shaped as the server stand-in answers. */
public class GreenDaoMappersTest {

    /**
     * One offer with two steps, used both as a plain offer and as the offer inside an execution,
     * so both mappings work from the same id 102.
     */
    private static final String OFFER = "{\"id\":102,\"order\":2,\"title\":\"Погода Сейчас\",\"reward\":15.0,"
            + "\"reward_after\":\"retention\",\"bundle_id\":\"ru.example.weather\",\"installed\":true,\"offer_steps\":["
            + "{\"event_type\":\"app_installed\",\"min_time\":0,\"max_time\":3600,\"reward\":10.0},"
            + "{\"event_type\":\"app_opened\",\"min_time\":86400,\"max_time\":172800,\"reward\":5.0}]}";

    /**
     * The app's own configured Gson, so the JSON names and date strings here parse as they do in
     * the app.
     */
    private final Gson gson = new NetworkModule().provideGson();

    @Test
    public void offersGetTheirStepsAndExecutedOffersTheirExecutionWithItsSteps() {
        Offer offer = GreenDaoMappers.offerMapper.call(gson.fromJson("{\"offers\":[" + OFFER + "]}", OffersWrapper.class).getOffers()).get(0);
        assertEquals(102, offer.getId());
        assertEquals(Offer.RewardAfter.RETENTION, offer.getRewardAfter());
        assertEquals(EventType.APP_OPENED, offer.getOfferSteps().get(1).getEventType());
        // The steps carry no id in the JSON, so the mapper must assign them distinct ids.
        assertNotEquals(offer.getOfferSteps().get(0).getId(), offer.getOfferSteps().get(1).getId());

        String executions = "{\"offer_executions\":[{\"offer\":" + OFFER + ",\"current_step_id\":9,\"status\":\"in_progress\",\"user_steps\":["
                + "{\"id\":8,\"event_type\":\"app_installed\",\"period_execute_from\":\"2024-05-01T10:00:00.000Z\","
                + "\"period_execute_to\":\"2024-05-01T11:00:00.000Z\",\"reward\":10.0,\"offer_step_id\":1,\"status\":\"completed\"},"
                + "{\"id\":9,\"event_type\":\"app_opened\",\"period_execute_from\":\"2024-05-02T10:00:00.000Z\","
                + "\"period_execute_to\":\"2024-05-03T10:00:00.000Z\",\"reward\":5.0,\"offer_step_id\":2,\"status\":\"in_progress\"}]}]}";
        OfferExecution execution = GreenDaoMappers.offerExecutionMapper
                .call(gson.fromJson(executions, OfferExecutionsWrapper.class).getOfferExecutions()).get(0).getExecutionRaw();
        // The execution has no id in the JSON; it takes the id of its offer, 102.
        assertEquals(102, execution.getId());
        // current_step_id 9 selects the second of the two user steps.
        UserStep current = execution.getCurrentStep();
        assertEquals(9, current.getId());
        assertEquals(UserStep.Status.IN_PROGRESS, current.getStatus());
        assertEquals(EventType.APP_OPENED, current.getType());
        // Each user step is linked back to its execution through that same offer id.
        assertEquals(102, current.getOfferExecutionId());
        // period_execute_from is parsed from its ISO text with the trailing Z as UTC, so its epoch
        // milliseconds match Instant.parse of the same moment.
        assertEquals(Instant.parse("2024-05-02T10:00:00Z").toEpochMilli(), current.getExecuteFrom().getTime());
    }

    @Test
    public void theProfileKeepsItsLevelIdAndAuthServicesAndTheBalanceIsItsOneRow() {
        Profile profile = GreenDaoMappers.profileMapper.call(gson.fromJson("{\"id\":5,\"email\":\"ivan@example.ru\",\"invite_code\":\"123456\","
                + "\"balance\":150.0,\"phone_confirmed\":true,\"level\":{\"id\":2,\"title\":\"Любитель\",\"min_offers\":5},"
                + "\"auth_services\":[{\"id\":3,\"user_id\":5,\"provider\":\"vkontakte\"}]}", ProfileDto.class));
        assertEquals("ivan@example.ru", profile.getMail());
        // The nested level object is kept only as its id, 2.
        assertEquals(2, profile.getLevel());
        assertEquals("vkontakte", profile.getAuthServices().get(0).getProvider());

        Balance balance = GreenDaoMappers.balanceMapper.call(gson.fromJson(
                "{\"balance\":{\"active_balance\":150.5,\"held_balance\":0.0,\"pending_withdrawal\":20.0}}", BalanceWrapper.class));
        // Every mapped balance gets the same key, Balance._ID, which keeps the balance to a single
        // row.
        assertEquals(Balance._ID, balance.getId());
        // A tolerance of 0 means exact equality, which holds because the values are read straight
        // from the JSON text.
        assertEquals(150.5, balance.getActiveBalance(), 0);
        assertEquals(20.0, balance.getPendingWithdrawal(), 0);
    }

    @Test
    public void theBalanceAndHistoryAnswersCanBeSerialized() throws Exception {
        BalanceWrapper balance = gson.fromJson("{\"balance\":{\"active_balance\":150.5,\"held_balance\":0.0}}", BalanceWrapper.class);
        HistoryWrapper history = gson.fromJson("{\"meta\":{\"current_page\":1,\"total_pages\":1},\"history\":[{\"id\":8,"
                + "\"amount\":10.0,\"created_at\":\"2024-05-01T10:00:00.000Z\",\"operation_type\":\"installation\"}]}", HistoryWrapper.class);
        // Both answers go into one stream and are read back in the same order; any field in them
        // that is not Serializable would make writeObject throw NotSerializableException.
        ByteArrayOutputStream bytes = new ByteArrayOutputStream();
        try (ObjectOutputStream out = new ObjectOutputStream(bytes)) {
            out.writeObject(balance);
            out.writeObject(history);
        }
        try (ObjectInputStream in = new ObjectInputStream(new ByteArrayInputStream(bytes.toByteArray()))) {
            assertEquals(150.5, ((BalanceWrapper) in.readObject()).getBalance().getActiveBalance(), 0);
            assertEquals(10.0, ((HistoryWrapper) in.readObject()).getHistory().get(0).getAmount(), 0);
        }
    }
}
