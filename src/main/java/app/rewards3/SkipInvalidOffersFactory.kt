/*
 * A Moshi adapter factory that takes over decoding only for unannotated List<InStoreOfferResponse>
 * and List<OnlineOfferResponse>, wrapping the element adapter in SkipInvalidOffersAdapter. For
 * every other type it returns null, so Moshi moves on to its next factory.
 */
package app.rewards3

import com.alleria.networking.impl.manager.rewards.SkipInvalidOffersAdapter
import com.alleria.networking.impl.manager.rewards.model.InStoreOfferResponse
import com.alleria.networking.impl.manager.rewards.model.OnlineOfferResponse
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import java.lang.reflect.Type

object SkipInvalidOffersFactory : JsonAdapter.Factory {
    override fun create(type: Type, annotations: MutableSet<out Annotation>, moshi: Moshi): JsonAdapter<*>? {
        if (annotations.isEmpty()) {
            // Only applies for Lists and no annotations
            val rawType = Types.getRawType(type)
            if (rawType == List::class.java) {
                val subType = Types.collectionElementType(type, List::class.java)
                // Only applies for InStoreOfferResponse and OnlineOfferResponse
                return when (subType) {
                    InStoreOfferResponse::class.java,
                    OnlineOfferResponse::class.java -> {
                        // The element adapter is requested from the same Moshi instance, so each
                        // item is still decoded by whatever adapter is registered for it.
                        SkipInvalidOffersAdapter(moshi.adapter<Any>(subType))
                    }
                    else -> null
                }
            }
        }
        // Returning null falls back to default behaviour.
        return null
    }
}
