/*
 * Converts CompositeExperiment to and from JSON with Moshi, passing each field to a nested adapter
 * for its type. fromJson matches each name to a slot and records which fields appeared in a bit
 * mask. It then builds the object through Kotlin's defaults constructor, found by reflection and
 * cached in constructorRef. toJson always writes all four fields in a fixed order.
 */
package com.galberio.appboostersdk

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

import java.lang.reflect.Constructor

internal class CompositeExperimentJsonAdapter(moshi: Moshi) : JsonAdapter<CompositeExperiment>() {
  /**
   * selectName returns the index in this list, so the order must match the when branches 0 to 3.
   */
  @get:JvmName("-options") private val options: JsonReader.Options = JsonReader.Options.of("name",
      "key",
      "status",
      "options")

  @get:JvmName("-stringAdapter") private val stringAdapter: JsonAdapter<String> =
      moshi.adapter(String::class.java, emptySet(), "name")

  @get:JvmName("-experimentStatusAdapter") private val experimentStatusAdapter:
      JsonAdapter<ExperimentStatus> = moshi.adapter(ExperimentStatus::class.java, emptySet(),
      "status")

  @get:JvmName("-listOfExperimentOptionAdapter") private val
      listOfExperimentOptionAdapter: JsonAdapter<List<ExperimentOption>> =
      moshi.adapter(Types.newParameterizedType(List::class.java, ExperimentOption::class.java),
      emptySet(), "options")

  /**
   * Volatile so a constructor cached on one thread is seen by others; two threads racing only
   * repeat the same lookup.
   */
  @Volatile
  private var constructorRef: Constructor<CompositeExperiment>? = null

  override fun toString(): String = buildString(41) {
      append("GeneratedJsonAdapter(").append("CompositeExperiment").append(')') }

  override fun fromJson(reader: JsonReader): CompositeExperiment {
    var name: String? = null
    var key: String? = null
    var status: ExperimentStatus? = null
    var options: List<ExperimentOption>? = null
    // A set bit i means parameter i was absent and takes its default. Reading only "key" clears
    // bit 1, so mask1 ends as 0xfffffffd and name, status and options get defaults.
    var mask1 = -1
    reader.beginObject()
    while (reader.hasNext()) {
      // Names not in the options list give -1.
      when (reader.selectName(this.options)) {
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
        0 -> {
          // An explicit JSON null throws instead of falling back to the default.
          name = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("name", "name",
              reader)
          mask1 = mask1 and 0xfffffffe.toInt()
        }
        1 -> {
          key = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("key", "key", reader)
          mask1 = mask1 and 0xfffffffd.toInt()
        }
        2 -> {
          status = experimentStatusAdapter.fromJson(reader) ?: throw Util.unexpectedNull("status",
              "status", reader)
          mask1 = mask1 and 0xfffffffb.toInt()
        }
        3 -> {
          options = listOfExperimentOptionAdapter.fromJson(reader) ?: throw
              Util.unexpectedNull("options_", "options", reader)
          mask1 = mask1 and 0xfffffff7.toInt()
        }
      }
    }
    reader.endObject()
    var localConstructorRef = constructorRef
    if (localConstructorRef == null) {
      // This is the four fields followed by the mask and the marker type, the shape of the
      // constructor Kotlin generates for default arguments.
      localConstructorRef = CompositeExperiment::class.java.getDeclaredConstructor(String::class.java,
          String::class.java, ExperimentStatus::class.java, List::class.java, Int::class.javaPrimitiveType,
          Util.DEFAULT_CONSTRUCTOR_MARKER)
      this.constructorRef = localConstructorRef
    }

    // The trailing null fills the marker parameter.
    return localConstructorRef.newInstance(name, key, status, options, mask1, null)
  }

  override fun toJson(writer: JsonWriter, value: CompositeExperiment?) {
    // Null fails here, so nullable values need the adapter wrapped with nullSafe().
    if (value == null) {
      throw NullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
    }

    writer.beginObject()
    writer.name("name")
    stringAdapter.toJson(writer, value.name)
    writer.name("key")
    stringAdapter.toJson(writer, value.key)
    writer.name("status")
    experimentStatusAdapter.toJson(writer, value.status)
    writer.name("options")
    listOfExperimentOptionAdapter.toJson(writer, value.options)
    writer.endObject()
  }
}
