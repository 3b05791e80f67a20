/*
 * Converts Error to and from a JSON object with a single string field, error. fromJson records the
 * field and a bitmask of which fields were present, then calls the default-arguments constructor,
 * which is found by reflection on first use and cached in constructorRef.
 */
package com.galberio.appboostersdk

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class ErrorJsonAdapter(moshi: Moshi) : JsonAdapter<Error>() {
    private val options: JsonReader.Options = JsonReader.Options.of("error")

    private val stringAdapter: JsonAdapter<String> =
            moshi.adapter(String::class.java, emptySet(), "error")

    /**
     * Volatile cache; concurrent first calls may each look the constructor up, which is harmless.
     */
    @Volatile
    private var constructorRef: Constructor<Error>? = null

    override fun toString(): String = "GeneratedJsonAdapter(Error)"

    override fun fromJson(reader: JsonReader): Error {
        var error: String? = null
        // Each cleared bit marks a property that was read; the others take their defaults.
        var mask0 = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    // error
                    error = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("error", "error", reader)
                    // For `{}` mask0 stays -1, bit 0 is set and error becomes "", while
                    // `{"error":"x"}` gives mask0 = -2 and error "x".
                    mask0 = mask0 and 0xfffffffe.toInt()
                }
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    // Skipping the value as well as the name keeps the reader aligned on the next
                    // key.
                    reader.skipValue()
                }
            }
        }
        reader.endObject()

        val localConstructor: Constructor<Error> = this.constructorRef
                ?: Error::class.java.getDeclaredConstructor(String::class.java,
                        Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER).also { this.constructorRef = it }
        return localConstructor.newInstance(
                error,
                mask0,
                null
        )
    }

    override fun toJson(writer: JsonWriter, value: Error?) {
        if (value == null) {
            throw NullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("error")
        stringAdapter.toJson(writer, value.error)
        writer.endObject()
    }
}
