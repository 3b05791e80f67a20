/*
 * Converts CompositeExperimentResponse to and from a JSON object holding one field, experiments,
 * whose list is read and written by a list adapter taken from the Moshi instance at construction.
 * Reading gathers the field and a bitmask of which fields appeared, then builds the object through
 * its Kotlin default-arguments constructor, looked up by reflection once and cached.
 */
package com.galberio.appboostersdk

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

internal class CompositeExperimentResponseJsonAdapter(moshi: Moshi) : JsonAdapter<CompositeExperimentResponse>() {
    private val options: JsonReader.Options = JsonReader.Options.of("experiments")

    private val listOfCompositeExperimentAdapter: JsonAdapter<List<CompositeExperiment>> =
            moshi.adapter(Types.newParameterizedType(List::class.java, CompositeExperiment::class.java), emptySet(), "experiments")

    /**
     * Filled on the first fromJson call; volatile so other threads see it, and a race only repeats
     * the lookup.
     */
    @Volatile
    private var constructorRef: Constructor<CompositeExperimentResponse>? = null

    override fun toString(): String = "GeneratedJsonAdapter(CompositeExperimentResponse)"

    override fun fromJson(reader: JsonReader): CompositeExperimentResponse {
        var experiments: List<CompositeExperiment>? = null
        // Each cleared bit marks a property that was read; the others take their defaults.
        var mask0 = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // An explicit JSON null throws instead of falling back to the default; only a
                // missing key keeps the default.
                0 -> {
                    // experiments
                    experiments = listOfCompositeExperimentAdapter.fromJson(reader) ?: throw Util.unexpectedNull("experiments",
                            "experiments", reader)
                    // Clearing bit 0 tells the constructor that experiments was supplied; with no
                    // such key mask0 stays -1 and the declared default is used. A repeated key
                    // overwrites the earlier list.
                    mask0 = mask0 and 0xfffffffe.toInt()
                }
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()

        // Kotlin gives a class with default arguments an extra constructor taking the values, an
        // Int mask and a DefaultConstructorMarker; the trailing null fills the marker slot.
        val localConstructor: Constructor<CompositeExperimentResponse> = this.constructorRef
                ?: CompositeExperimentResponse::class.java.getDeclaredConstructor(List::class.java,
                        Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER).also { this.constructorRef = it }
        return localConstructor.newInstance(
                experiments,
                mask0,
                null
        )
    }

    override fun toJson(writer: JsonWriter, value: CompositeExperimentResponse?) {
        if (value == null) {
            throw NullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("experiments")
        listOfCompositeExperimentAdapter.toJson(writer, value.experiments)
        writer.endObject()
    }
}
