/*
 * The states an experiment can have, with UNKNOWN as a fallback.
 */
package com.galberio.appboostersdk

enum class ExperimentStatus {
    PAUSED,
    RUNNING,
    FINISHED,
    UNKNOWN
}
