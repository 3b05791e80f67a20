/*
 * Holds a value string and its description, both defaulting to empty strings.
 */
package com.galberio.appboostersdk

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class ExperimentOption(
        var value: String = "",
        var description: String = ""
)
