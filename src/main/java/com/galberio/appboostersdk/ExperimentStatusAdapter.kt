/*
 * Maps status strings to ExperimentStatus and back. Any other string, including "Running" in
 * another case, becomes UNKNOWN, which is written back as "unknown".
 */
package com.galberio.appboostersdk

import com.squareup.moshi.FromJson
import com.squareup.moshi.ToJson

import java.util.Locale

object ExperimentStatusAdapter {
    @FromJson
    internal fun fromJson(status: String) = when (status) {
        "running" -> ExperimentStatus.RUNNING
        "finished" -> ExperimentStatus.FINISHED
        "paused" -> ExperimentStatus.PAUSED
        else -> ExperimentStatus.UNKNOWN
    }

    @ToJson
    internal fun toJson(status: ExperimentStatus) = status.name.lowercase(Locale.ROOT)
}
