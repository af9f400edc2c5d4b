package com.alleria.networking.impl.networkfactory

import com.squareup.moshi.Moshi
import okhttp3.Interceptor

/**
 * Used by [NetworkFactory] to generate a [retrofit2.Retrofit].
 *
 * @param [moshiBuilder] [Moshi.Builder] `internal` [MoshiBuilder] recipient.
 */
public class NetworkOptions internal constructor(
    internal val moshiBuilder: Moshi.Builder,
) {

    /** `internal` determiner on whether to apply the authentication [Interceptor]. */
    internal var applyJwt: Boolean = false

    /** `internal` base url to use with the generated client. */
    internal var baseUrl: String? = null

    /** `internal` determiner on whether to process raw [ByteArray]s. */
    internal var handleByteArrays: Boolean = false

    /** `internal` [Interceptor]s provided to the generated client. */
    internal val interceptors: MutableList<Interceptor> = mutableListOf()

    /** `internal` determiner on whether to remove the built-in [Interceptor]s. */
    internal var removeBranchInterceptors: Boolean = false

    /** `internal` determiner on whether to handle generic responses. */
    internal var handleGenericResponses: Boolean = true

    /** Remove all built-in [Interceptor]s provided to the generated client. */
    public fun removeBranchInterceptors() {
        // Each build starts from a fresh NetworkOptions, so these flags never carry over between
        // builds and cannot be reset within one.
        removeBranchInterceptors = true
    }

    /** Remove generic response handling. */
    public fun removeGenericResponseHandling() {
        // Also stops ResponseCallAdapterFactory from being registered, not only the generic JSON
        // adapters.
        handleGenericResponses = false
    }

    /** Add the given [interceptor] to the generated client. */
    public fun addInterceptor(interceptor: Interceptor) {
        // Insertion order is kept; these run after the built-ins and before the auth interceptor.
        interceptors.add(interceptor)
    }

    /** Set the generated client's base url as [baseUrl]. */
    public fun baseUrl(baseUrl: String) {
        // The last call wins; a null or blank value makes build throw IllegalArgumentException.
        this.baseUrl = baseUrl
    }

    /** Handle raw [ByteArray]s. */
    public fun addByteArrayHandling() {
        handleByteArrays = true
    }

    /** Apply [Interceptor] that applies JWT to requests. */
    public fun applyJwt() {
        applyJwt = true
    }

    /**
     * Configure the [Moshi.Builder] used by the [Moshi],
     * eventually passed into the generated [retrofit2.Retrofit].
     */
    public fun configureMoshi(configuration: MoshiBuilder.() -> Unit) {
        // The wrapper writes straight into moshiBuilder, so repeated calls accumulate rather than
        // replace earlier entries.
        configuration(MoshiBuilder(moshiBuilder))
    }
}
