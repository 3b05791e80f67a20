/*
 * Reads and writes Meta as a JSON object with a single "debug" key, passing the value to a Boolean
 * adapter. Unknown keys are skipped, and a missing key leaves the default set by Meta's
 * constructor.
 */
package com.galberio.appboostersdk

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonDataException
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class MetaJsonAdapter(moshi: Moshi) : JsonAdapter<Meta>() {
  private val options: JsonReader.Options = JsonReader.Options.of("debug")

  private val booleanAdapter: JsonAdapter<Boolean> = moshi.adapter(Boolean::class.java, emptySet(),
      "debug")

  override fun toString(): String = buildString(26) {
      append("GeneratedJsonAdapter(").append("Meta").append(')') }

  override fun fromJson(reader: JsonReader): Meta {
    reader.beginObject()
    // Kept nullable so that a missing key can be told apart from an explicit false.
    var debug: Boolean? = null
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        // A JSON null for debug throws instead of falling back to the default.
        0 -> debug = booleanAdapter.fromJson(reader) ?: throw Util.unexpectedNull("debug", "debug",
            reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    return Meta().apply {
      // For example, {} keeps false and {"debug":true} sets true.
      this.debug = debug ?: this.debug
    }
  }

  override fun toJson(writer: JsonWriter, value: Meta?) {
    if (value == null) {
      throw NullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("debug")
    booleanAdapter.toJson(writer, value.debug)
    writer.endObject()
  }
}
