/*
 * Request body that Gson writes as a string list under the key competitors. The list starts empty,
 * so isEmpty stays true until add is called.
 */
package com.welmevia.library.network.model.request;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.List;

public class CompetitorsOutput {
    @SerializedName("competitors")
    private List<String> competitors = new ArrayList<>();

    public void add(String bundle) {
        competitors.add(bundle);
    }

    public boolean isEmpty() {
        return competitors.isEmpty();
    }
}
