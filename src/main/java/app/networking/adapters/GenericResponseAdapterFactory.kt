/*
 * Moshi adapter factory that picks a response adapter by its constructor kind: kind 0 handles
 * ApiError, kind 1 handles ApiResponse<T> for any T but Unit, and any other kind handles
 * ApiResponse<Unit>. The three shared instances in the companion are meant to be registered
 * together. Kinds 1 and 2 split ApiResponse by its type argument, so they never both claim a type.
 * For any other type a factory returns null, and Moshi moves on to its next factory.
 */
package app.networking.adapters

import app.model.ApiError
import com.alleria.networking.impl.response.jsonadapter.GenericErrorAdapter
import com.alleria.networking.impl.response.jsonadapter.GenericResponseAdapter
import com.alleria.networking.impl.response.jsonadapter.GenericResponseUnitAdapter
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import java.lang.reflect.ParameterizedType
import java.lang.reflect.Type
import network.response.ApiResponse

/**
 * The kind is fixed at construction and selects one branch of create for every type Moshi asks
 * about.
 */
class GenericResponseAdapterFactory(private val kind: Int) :
    JsonAdapter.Factory {

    companion object {
        val errorFactory = GenericResponseAdapterFactory(0)
        val responseFactory = GenericResponseAdapterFactory(1)
        val unitFactory = GenericResponseAdapterFactory(2)
    }

    /**
     * Annotations are ignored, so qualified and unqualified uses of a matching type get the same
     * adapter.
     */
    override fun create(type: Type, annotations: Set<Annotation?>, moshi: Moshi): JsonAdapter<*>? =
        when (kind) {
            0 -> {
                if (Types.getRawType(type) != ApiError::class.java) {
                    null
                } else {
                    GenericErrorAdapter(moshi)
                }
            }
            1 -> {
                // A raw ApiResponse with no type arguments is not a ParameterizedType, so it falls
                // through to null here.
                if (Types.getRawType(type) != ApiResponse::class.java || type !is ParameterizedType) {
                    null
                } else {
                    // single() throws if the type has zero or more than one argument; for
                    // ApiResponse<User>, t is User.
                    val t = type.actualTypeArguments.single()
                    if (t == Unit::class.java) {
                        null
                    } else {
                        // The payload adapter comes from the same Moshi instance, so
                        // ApiResponse<User> decodes its body with whatever adapter Moshi has for
                        // User.
                        val delegate = moshi.adapter<Any?>(t)
                        GenericResponseAdapter(delegate, moshi)
                    }
                }
            }
            else -> {
                if (Types.getRawType(type) != ApiResponse::class.java || type !is ParameterizedType) {
                    null
                } else {
                    val t = type.actualTypeArguments.single()

                    // Only ApiResponse<Unit> matches here, the exact case that kind 1 rejects.
                    if (t == Unit::class.java) {
                        GenericResponseUnitAdapter(moshi)
                    } else {
                        null
                    }
                }
            }
        }
}
