package com.alleria.networking.impl.manager.rewards

import com.squareup.moshi.FromJson
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonDataException
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter

class SkipInvalidOffersAdapter<T>(private val delegate: JsonAdapter<T>) : JsonAdapter<List<T>>() {

    override fun toJson(writer: JsonWriter, value: List<T>?) {
        throw UnsupportedOperationException("RewardsAdapter is only used to deserialize objects")
    }

    @FromJson
    override fun fromJson(reader: JsonReader): List<T> {
        val output = mutableListOf<T>()
        reader.beginArray()

        while (reader.hasNext()) {
            // Each element is parsed from a peeked copy, so an invalid one can be skipped
            // without leaving the array reader in a broken state.
            try {
                val peek = reader.peekJson()
                delegate.fromJson(peek)?.let {
                    output += it
                }
            } catch (ignored: JsonDataException) {
            }
            reader.skipValue()
        }
        reader.endArray()
        return output
    }
}
