/*
 * One experiment's name, key, status and options, each defaulted when its JSON key is absent.
 */
package com.galberio.appboostersdk

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
internal data class CompositeExperiment(
    var name: String = "",
    var key: String = "",
    var status: ExperimentStatus = ExperimentStatus.UNKNOWN,
    var options: List<ExperimentOption> = emptyList()
)
