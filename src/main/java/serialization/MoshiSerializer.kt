package serialization

import androidx.datastore.core.CorruptionException
import androidx.datastore.core.Serializer
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonDataException
import com.squareup.moshi.Moshi
import okio.buffer
import okio.sink
import okio.source
import java.io.IOException
import java.io.InputStream
import java.io.OutputStream

/**
 * A DataStore serializer that keeps a [type] value as Moshi JSON; [defaultValue] is the value of a
 * store with nothing written yet. Unreadable JSON is reported as corruption, so the store's
 * corruption handler decides what replaces it.
 */
class MoshiSerializer<T>(
    moshi: Moshi,
    type: Class<T>,
    override val defaultValue: T,
) : Serializer<T> {
    private val adapter: JsonAdapter<T> = moshi.adapter(type)

    override suspend fun readFrom(input: InputStream): T =
        try {
            adapter.fromJson(input.source().buffer()) ?: defaultValue
        } catch (e: JsonDataException) {
            throw CorruptionException("Cannot read stored JSON.", e)
        } catch (e: IOException) {
            throw CorruptionException("Cannot read stored JSON.", e)
        }

    override suspend fun writeTo(t: T, output: OutputStream) {
        val sink = output.sink().buffer()
        adapter.toJson(sink, t)
        // Flushed, not closed: DataStore owns the stream.
        sink.flush()
    }
}
