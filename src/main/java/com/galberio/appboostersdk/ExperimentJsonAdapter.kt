/*
 * Converts Experiment to and from a JSON object with string fields key and value, with one string
 * adapter serving both. fromJson clears one mask bit per field it reads and passes the values and
 * mask to the default-arguments constructor, which substitutes defaults for fields whose bit is
 * still set. The reflective constructor is looked up once and kept in constructorRef.
 */
package com.galberio.appboostersdk

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class ExperimentJsonAdapter(moshi: Moshi) : JsonAdapter<Experiment>() {
    private val options: JsonReader.Options = JsonReader.Options.of("key", "value")

    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "key")

    @Volatile
    private var constructorRef: Constructor<Experiment>? = null

    override fun toString(): String = "GeneratedJsonAdapter(Experiment)"

    override fun fromJson(reader: JsonReader): Experiment {
        var key: String? = null
        var value: String? = null
        // Each cleared bit marks a property that was read; the others take their defaults.
        var mask0 = -1
        reader.beginObject()
        while (reader.hasNext()) {
            // selectName gives the field's index in options, 0 for key and 1 for value, or -1 for
            // any other name.
            when (reader.selectName(options)) {
                0 -> {
                    // key
                    key = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("key", "key", reader)
                    mask0 = mask0 and 0xfffffffe.toInt()
                }
                1 -> {
                    // value
                    value = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("value_", "value", reader)
                    // For `{"value":"b"}` mask0 is 0xfffffffd, so bit 0 stays set and key takes
                    // its default "" while value is "b"; with both keys mask0 is 0xfffffffc.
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

        // The parameter types must match the constructor Kotlin adds for default arguments: both
        // strings, the Int mask, then the marker.
        val localConstructor: Constructor<Experiment> = this.constructorRef
                ?: Experiment::class.java.getDeclaredConstructor(String::class.java, String::class.java,
                        Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER).also { this.constructorRef = it }
        return localConstructor.newInstance(
                key,
                value,
                mask0,
                null
        )
    }

    override fun toJson(writer: JsonWriter, value: Experiment?) {
        if (value == null) {
            throw NullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
        }
        // Fields are always written, key first, even when they hold defaults.
        writer.beginObject()
        writer.name("key")
        stringAdapter.toJson(writer, value.key)
        writer.name("value")
        stringAdapter.toJson(writer, value.value)
        writer.endObject()
    }
}
