/*
 * Converts Wallpaper to and from JSON objects for Moshi, using only the title and sub_list keys.
 * fromJson walks the object once and matches each name against the precomputed options. Matched
 * values go to the string or list-of-string adapter, and the Wallpaper is built afterwards with
 * url left at its default. toJson writes the same two keys in a fixed order, so url never appears
 * in output.
 */
package com.example.module_zqc_anime_wallpaper.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

/**
 * JsonAdapter for [Wallpaper].
 * This code is intended to be used with the JSON library Moshi.
 */
class WallpaperJsonAdapter(
  moshi: Moshi
) : JsonAdapter<Wallpaper>() {
  /**
   * The index order here drives the when branches in fromJson: 0 is title and 1 is sub_list.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("title", "sub_list")

  public override fun toString(): String = buildString(31) {
      append("GeneratedJsonAdapter(").append("Wallpaper").append(')')
  }

  /**
   * Both nested adapters are resolved once from the given Moshi and reused for every read and
   * write.
   */
  private val stringAdapter: JsonAdapter<kotlin.String> =
      moshi.adapter(String::class.java, emptySet(), "title")

  private val listOfStringAdapter: JsonAdapter<List<String>> =
      moshi.adapter(Types.newParameterizedType(List::class.java, String::class.java), emptySet(),
      "wallpaperUrls")

  @Volatile
  private var constructorRef: Constructor<Wallpaper>? = null

  public override fun fromJson(reader: JsonReader): Wallpaper {
    var title: String? = null

    var wallpaperUrls: List<String>? = null
    reader.beginObject()
    while (reader.hasNext()) {
      // selectName returns -1 for any name outside options. A repeated key simply overwrites the
      // earlier value.
      when (reader.selectName(options)) {
        0 -> {
            title = stringAdapter.fromJson(reader)
            // An explicit JSON null fails here, while a key that is absent is reported only after
            // the loop.
            if (title == null) {
                throw Util.unexpectedNull(
                    "title",
                    "title",
                    reader
                )
            }
        }

        1 -> wallpaperUrls = listOfStringAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
            "wallpaperUrls",
            "sub_list",
            reader
        )

        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          // Both the name and the value must be consumed so the reader lands on the next key.
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // A key that never appeared leaves its local null and raises missingProperty; for example,
    // {"title":"a"} fails on sub_list.
    return Wallpaper(
        title = title ?: throw Util.missingProperty("title", "title", reader),
        wallpaperUrls = wallpaperUrls ?: throw Util.missingProperty("wallpaperUrls", "sub_list",
            reader)
    )
  }

  public override fun toJson(writer: JsonWriter, value: Wallpaper?) {
    // Only non-null values are accepted; nulls must go through nullSafe().
    if (value == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("title")
    stringAdapter.toJson(writer, value.title)
    writer.name("sub_list")
    listOfStringAdapter.toJson(writer, value.wallpaperUrls)
    writer.endObject()
  }
}
