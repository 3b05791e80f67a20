/*
 * Holds the message from a JSON error object, defaulting to an empty string.
 */
package com.galberio.appboostersdk

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class Error(
        val error: String = ""
)
