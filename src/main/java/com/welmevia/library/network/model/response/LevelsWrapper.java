/*
 * Response wrapping a list of UserLevelDto. The getter returns null if the levels key is absent.
 */
package com.welmevia.library.network.model.response;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class LevelsWrapper {
    @SerializedName("levels")
    private List<UserLevelDto> levels;

    public List<UserLevelDto> getLevels() {
        return levels;
    }
}
