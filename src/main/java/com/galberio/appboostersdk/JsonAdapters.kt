/*
 * Keeps one shared Moshi instance with the status adapter registered, and hands out adapters from
 * it for a single class or for lists of experiments or composite experiments.
 */
package com.galberio.appboostersdk

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types

internal object JsonAdapters {
    private val parser = Moshi.Builder()
        .add(ExperimentStatusAdapter)
        .build()

    internal fun <T> adapterFor(type: Class<T>): JsonAdapter<T> = parser.adapter(type)

    internal fun adapterForExperiments(): JsonAdapter<List<CompositeExperiment>> {
        // A List element type cannot be given as a plain Class, so the list type is built as a
        // parameterized type.
        val type = Types.newParameterizedType(List::class.java, CompositeExperiment::class.java)
        return parser.adapter<List<CompositeExperiment>>(type)
    }

    internal fun adapterForExperimentsDefaults(): JsonAdapter<List<Experiment>> {
        val type = Types.newParameterizedType(List::class.java, Experiment::class.java)
        return parser.adapter<List<Experiment>>(type)
    }
}
