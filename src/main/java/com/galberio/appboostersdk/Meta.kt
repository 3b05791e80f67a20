/*
 * Holds response metadata: a debug flag that defaults to false, plus a shared DEFAULT instance.
 */
package com.galberio.appboostersdk

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
class Meta {
    var debug: Boolean = false

    companion object {
        val DEFAULT =
            Meta().apply {
                debug = false
            }
    }
}
