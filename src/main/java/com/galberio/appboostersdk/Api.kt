/*
 * Holds the path segments of the mobile API's options and experiments endpoints.
 */
package com.galberio.appboostersdk

interface Api {
    companion object {
        // endpoints
        const val MOBILE_API_PATH = "api/mobile"
        const val OPTIONS_PATH = "options"
        const val EXPERIMENTS_PATH = "experiments"
    }
}
