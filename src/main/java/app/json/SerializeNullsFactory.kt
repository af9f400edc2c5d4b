/*
 * Moshi adapter factory that makes adapters for types annotated with SerializeNulls write null
 * values instead of leaving them out.
 */
package app.json

import com.alleria.networking.impl.adapters.SerializeNulls
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import java.lang.reflect.Type

class SerializeNullsFactory : JsonAdapter.Factory {
    override fun create(
            type: Type,
            annotations: Set<Annotation>,
            moshi: Moshi
    ): JsonAdapter<*>? {
        // When SerializeNulls is absent, this returns null so Moshi tries other factories.
        // Otherwise the remaining annotations are kept for the delegate lookup.
        val delegateAnnotations =
                Types.nextAnnotations(annotations, SerializeNulls::class.java)
                        ?: return null

        // nextAdapter skips this factory, so the lookup does not come back here.
        val delegate = moshi.nextAdapter<Any>(this, type, delegateAnnotations)
        return delegate.serializeNulls()
    }
}
