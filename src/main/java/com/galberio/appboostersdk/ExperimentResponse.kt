/*
 * Holds a list of Experiment entries and a Meta, defaulting to an empty list and Meta.DEFAULT.
 */
package com.galberio.appboostersdk

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class ExperimentResponse(
        var experiments: List<Experiment> = listOf(),
        var meta: Meta = Meta.DEFAULT
)
