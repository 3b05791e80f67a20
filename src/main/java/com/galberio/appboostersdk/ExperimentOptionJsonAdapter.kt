/*
 * Converts ExperimentOption to and from a JSON object with string fields value and description,
 * read and written through a single shared string adapter. fromJson tracks the fields it sees in a
 * bitmask and builds the object through the default-arguments constructor, cached after the first
 * reflective lookup, so that missing fields fall back to empty strings. toJson writes both fields
 * in order.
 */
package com.galberio.appboostersdk

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class ExperimentOptionJsonAdapter(moshi: Moshi) : JsonAdapter<ExperimentOption>() {
    private val options: JsonReader.Options = JsonReader.Options.of("value", "description")

    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java,
            emptySet(), "value")

    @Volatile
    private var constructorRef: Constructor<ExperimentOption>? = null

    override fun toString(): String = "GeneratedJsonAdapter(ExperimentOption)"

    override fun fromJson(reader: JsonReader): ExperimentOption {
        var value: String? = null
        var description: String? = null
        // Each cleared bit marks a property that was read; the others take their defaults.
        var mask0 = -1
        reader.beginObject()
        while (reader.hasNext()) {
            // Index 0 is value and 1 is description, following the order given to
            // JsonReader.Options.of.
            when (reader.selectName(options)) {
                0 -> {
                    // value
                    value = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("value_",
                            "value", reader)
                    mask0 = mask0 and 0xfffffffe.toInt()
                }
                1 -> {
                    // description
                    description = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("description",
                            "description", reader)
                    // With only description present mask0 becomes 0xfffffffd, leaving bit 0 set so
                    // value defaults to ""; an object with neither key leaves -1 and both default.
                    mask0 = mask0 and 0xfffffffd.toInt()
                }
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()

        // Cached in a volatile field; a concurrent first lookup just runs twice.
        val localConstructor: Constructor<ExperimentOption> = this.constructorRef
                ?: ExperimentOption::class.java.getDeclaredConstructor(String::class.java, String::class.java,
                        Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER).also { this.constructorRef = it }
        return localConstructor.newInstance(
                value,
                description,
                mask0,
                null
        )
    }

    override fun toJson(writer: JsonWriter, value: ExperimentOption?) {
        // Null input is rejected here rather than written as JSON null.
        if (value == null) {
            throw NullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("value")
        stringAdapter.toJson(writer, value.value)
        writer.name("description")
        stringAdapter.toJson(writer, value.description)
        writer.endObject()
    }
}
