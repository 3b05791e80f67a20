package com.galberio.appboostersdk

import com.squareup.moshi.JsonClass

/**
 * The "" defaults are what this adapter's constructor fills in for absent fields.
 */
@JsonClass(generateAdapter = true)
data class Experiment(
        var key: String = "",
        var value: String = ""
)
