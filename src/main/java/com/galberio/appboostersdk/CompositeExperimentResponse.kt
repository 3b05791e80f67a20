/*
 * Wraps the experiment list, which stays empty if JSON omits it.
 */
package com.galberio.appboostersdk

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
internal data class CompositeExperimentResponse(
    var experiments: List<CompositeExperiment> = emptyList()
)
