/*
 * Checks how Moshi, built with ExperimentStatusAdapter, reads and writes the experiment models: a
 * full round trip, defaults for absent fields, composite experiments with their statuses and
 * options, and a null status being rejected. Each test takes its adapters from the one Moshi field
 * and decodes JSON literals.
 */
package com.galberio.appboostersdk;

import com.squareup.moshi.JsonAdapter;
import com.squareup.moshi.JsonDataException;
import com.squareup.moshi.Moshi;
import com.squareup.moshi.Types;

import org.junit.Test;

import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

public class ExperimentAdaptersTest {

    /**
     * The status adapter is the one custom adapter registered here; every adapter the tests use
     * comes from this instance.
     */
    private final Moshi moshi = new Moshi.Builder().add(ExperimentStatusAdapter.INSTANCE).build();

    @Test
    public void readsAnExperimentResponseAndWritesItBack() throws Exception {
        JsonAdapter<ExperimentResponse> adapter = moshi.adapter(ExperimentResponse.class);
        String json = "{\"experiments\":[{\"key\":\"button\",\"value\":\"green\"}],\"meta\":{\"debug\":true}}";

        ExperimentResponse response = adapter.fromJson(json);

        assertEquals(1, response.getExperiments().size());
        assertEquals("button", response.getExperiments().get(0).getKey());
        assertEquals("green", response.getExperiments().get(0).getValue());
        assertTrue(response.getMeta().getDebug());
        // Equality with the input text means the writer must emit the same fields in the same
        // order and form, e.g. experiments before meta and no spaces.
        assertEquals(json, adapter.toJson(response));
    }

    @Test
    public void missingFieldsTakeTheirDefaults() throws Exception {
        // An empty object must yield an empty experiments list and a meta whose debug is false
        // rather than nulls, and Error's message defaults to the empty string.
        ExperimentResponse response = moshi.adapter(ExperimentResponse.class).fromJson("{}");

        assertTrue(response.getExperiments().isEmpty());
        assertFalse(response.getMeta().getDebug());
        assertEquals("", moshi.adapter(Error.class).fromJson("{}").getError());
    }

    @Test
    public void readsCompositeExperimentsWithStatusesAndOptions() throws Exception {
        JsonAdapter<List<CompositeExperiment>> adapter = moshi.adapter(
                Types.newParameterizedType(List.class, CompositeExperiment.class));

        List<CompositeExperiment> experiments = adapter.fromJson("[{\"name\":\"Цвет\",\"key\":\"color\",\"status\":\"running\","
                + "\"options\":[{\"value\":\"red\",\"description\":\"Красный\"}]},{\"key\":\"old\",\"status\":\"archived\"}]");

        assertEquals(ExperimentStatus.RUNNING, experiments.get(0).getStatus());
        assertEquals("Красный", experiments.get(0).getOptions().get(0).getDescription());
        // A status text the adapter does not know, here "archived", becomes UNKNOWN instead of
        // failing, and the absent name reads as the empty string.
        assertEquals(ExperimentStatus.UNKNOWN, experiments.get(1).getStatus());
        assertEquals("", experiments.get(1).getName());
        // Writing back turns RUNNING into the same lowercase text it was read from.
        assertTrue(adapter.toJson(experiments).contains("\"status\":\"running\""));
    }

    @Test
    public void aNullStatusIsReportedAsAnError() throws Exception {
        try {
            // Unlike an unknown text, an explicit null status must throw JsonDataException with a
            // message naming the field; fail() is reached only if nothing was thrown.
            moshi.adapter(CompositeExperiment.class).fromJson("{\"key\":\"color\",\"status\":null}");
            fail();
        } catch (JsonDataException expected) {
            assertTrue(expected.getMessage().contains("status"));
        }
    }
}
