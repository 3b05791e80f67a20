/*
 * Reads and writes an ExperimentResponse as a JSON object with "experiments" and "meta" keys,
 * passing each value to the Moshi adapter for its type and skipping any other key. While parsing
 * it records which of the two keys appeared in a bit mask. It then builds the object through a
 * constructor that takes the list, the Meta, that mask and a marker, so a field whose key was
 * absent can keep its default.
 */
package com.galberio.appboostersdk

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonDataException
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

import java.lang.reflect.Constructor

class ExperimentResponseJsonAdapter(moshi: Moshi) : JsonAdapter<ExperimentResponse>() {
  private val options: JsonReader.Options = JsonReader.Options.of("experiments", "meta")

  private val listOfExperimentAdapter: JsonAdapter<List<Experiment>> =
      moshi.adapter(Types.newParameterizedType(List::class.java, Experiment::class.java),
      emptySet(), "experiments")

  private val metaAdapter: JsonAdapter<Meta> = moshi.adapter(Meta::class.java, emptySet(), "meta")

  @Volatile
  private var constructorRef: Constructor<ExperimentResponse>? = null

  override fun toString(): String = buildString(40) {
      append("GeneratedJsonAdapter(").append("ExperimentResponse").append(')') }

  override fun fromJson(reader: JsonReader): ExperimentResponse {
    reader.beginObject()
    var experiments: List<Experiment>? = null
    var meta: Meta? = null
    // Starts with every bit set, and each key read clears its bit: with both keys present, -1 and
    // 0xfffffffe gives -2, then -2 and 0xfffffffd gives -4.
    var mask0 = -1
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
          // A JSON null here throws instead of leaving the field null.
          experiments = listOfExperimentAdapter.fromJson(reader) ?: throw Util.unexpectedNull("experiments",
              "experiments", reader)
          mask0 = mask0 and 0xfffffffeL.toInt()
        }
        1 -> {
          meta = metaAdapter.fromJson(reader) ?: throw Util.unexpectedNull("meta", "meta", reader)
          mask0 = mask0 and 0xfffffffdL.toInt()
        }
        -1 -> {
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // The constructor is looked up by reflection only once and kept in the volatile field, so
    // other threads see the cached value.
    val localConstructor = constructorRef
        ?: ExperimentResponse::class.java.getDeclaredConstructor(List::class.java, Meta::class.java,
            Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER)
        .also { constructorRef = it }
    // The mask tells the constructor which fields to default; the final null fills the marker
    // parameter.
    return localConstructor.newInstance(experiments, meta, mask0, null)
  }

  override fun toJson(writer: JsonWriter, value: ExperimentResponse?) {
    if (value == null) {
      throw NullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("experiments")
    listOfExperimentAdapter.toJson(writer, value.experiments)
    writer.name("meta")
    metaAdapter.toJson(writer, value.meta)
    writer.endObject()
  }
}
