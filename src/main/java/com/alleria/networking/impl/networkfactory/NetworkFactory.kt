package com.alleria.networking.impl.networkfactory

import app.config.ApiBaseUrl
import app.networking.adapters.GenericResponseAdapterFactory
import com.alleria.networking.impl.response.model.Timeout
import com.squareup.moshi.Moshi
import config.BranchBuildConfig
import app.network.converters.ConverterAdapterFactory
import networking.ResponseCallAdapterFactory
import okhttp3.Cache
import okhttp3.Interceptor
import okhttp3.OkHttpClient
import retrofit2.Retrofit
import retrofit2.converter.moshi.MoshiConverterFactory
import java.util.concurrent.TimeUnit

/**
 * Create [Retrofit] based off the entries within provided [NetworkOptions].
 *
 * @param [cache] optional [Cache] applied to the root client.
 * @param [debugInterceptors] potential debug interceptors, only applied to alpha builds.
 * @param [authInterceptor] [Interceptor] implementation for standard authentication.
 * @param [userAgentInterceptor] [Interceptor] implementation for User-Agents.
 * @param [deviceIdInterceptor] [Interceptor] implementation for device identification.
 * @param [appIdInterceptor] [Interceptor] implementation for app identification.
 * @param [deviceFingerprintInterceptor] [Interceptor] implementation for device fingerprinting.
 * @param [acceptLanguageInterceptor] [Interceptor] implementation for the accepted language.
 * @param [branchBuildConfig] build configuration used to detect alpha builds.
 * @param [moshi] [Moshi].
 * @param [maxTimeout] [Timeout] of calls.
 * @param [clientBuilder] [OkHttpClient.Builder] factory used for the root client.
 */
public class NetworkFactory(
    public val cache: Cache?,
    private val debugInterceptors: MutableSet<Interceptor>,
    private val authInterceptor: Interceptor,
    private val userAgentInterceptor: Interceptor,
    private val deviceIdInterceptor: Interceptor,
    private val appIdInterceptor: Interceptor,
    private val deviceFingerprintInterceptor: Interceptor,
    private val acceptLanguageInterceptor: Interceptor,
    private val branchBuildConfig: BranchBuildConfig,
    private val moshi: Moshi,
    private val maxTimeout: Timeout = Timeout(MAX_TIMEOUT_SECONDS, TimeUnit.SECONDS),
    private val clientBuilder: () -> OkHttpClient.Builder = { OkHttpClient.Builder() }
) {

    /**
     * Root [OkHttpClient] every built client derives from.
     *
     * Root client includes:
     *
     * - [Interceptor]s.
     * - [Timeout]s.
     * - [Cache].
     */
    private val rootClient: OkHttpClient by lazy {
        // Built lazily on the first build call and then shared by every client derived from it.
        clientBuilder().also { builder ->
            cache?.also {
                builder.cache(it)
            }
            builder.addInterceptor(userAgentInterceptor)
            builder.addInterceptor(deviceIdInterceptor)
            builder.addInterceptor(appIdInterceptor)
            builder.addInterceptor(deviceFingerprintInterceptor)
            builder.addInterceptor(acceptLanguageInterceptor)
            // Zero disables the per-phase timeouts, so only the call timeout below bounds a
            // request (40 seconds by default).
            builder.writeTimeout(0, TimeUnit.SECONDS)
            builder.connectTimeout(0, TimeUnit.SECONDS)
            builder.readTimeout(0, TimeUnit.SECONDS)
            builder.callTimeout(maxTimeout.value, maxTimeout.unit)
            builder.retryOnConnectionFailure(true)
        }.build()
    }

    /**
     * Create the [Retrofit] based off built [NetworkOptions] and [rootClient].
     *
     * @param [configuration] the [NetworkOptions] being built.
     */
    public fun build(configuration: NetworkOptions.() -> Unit): Retrofit =
        NetworkOptions(moshiBuilder = moshi.newBuilder()).also(configuration).let { options ->

            require(!options.baseUrl.isNullOrBlank()) {
                """
                |You have not provided a base url.
                |
                |To add to NetworkFactory:
                |
                |```
                |networkFactory.build {
                |    baseUrl("BASE_URL")
                |}
                |```
                """.trimIndent()
            }

            // newBuilder copies the root's interceptor list, so clearing or adding here changes
            // only this client while it still shares the root's pool and cache.
            val openClient = rootClient.newBuilder().also { builder ->
                builder.interceptors().apply {
                    if (options.removeBranchInterceptors) {
                        // Only the root's built-in interceptors are cleared; every interceptor
                        // added below is still applied.
                        clear()
                    }
                    // Resulting order: built-ins (unless cleared), then the caller's interceptors
                    // in insertion order, then auth, then debug.
                    addAll(options.interceptors)
                    if (options.applyJwt) {
                        builder.addInterceptor(interceptor = authInterceptor)
                    }
                    // Debug interceptors are only applied to alpha builds.
                    if (branchBuildConfig.applicationId.endsWith(".alpha")) {
                        addAll(elements = debugInterceptors)
                    }
                }
            }.build()

            // This builder came from moshi.newBuilder(), so additions here never reach the shared
            // Moshi instance.
            with(receiver = options.moshiBuilder) {
                if (options.handleGenericResponses) {
                    // Added after the caller's configureMoshi entries, which Moshi consults first,
                    // so caller adapters take precedence.
                    add(GenericResponseAdapterFactory.responseFactory)
                    add(GenericResponseAdapterFactory.errorFactory)
                    add(GenericResponseAdapterFactory.unitFactory)
                }
                return@with build()
            }.let { builder ->

                Retrofit.Builder().also { config ->
                    if (options.handleGenericResponses) {
                        // Receives the Moshi built above, including the generic response
                        // factories.
                        config.addCallAdapterFactory(
                            ResponseCallAdapterFactory(builder, 0)
                        )
                    }
                    if (options.handleByteArrays) {
                        // Retrofit tries converter factories in registration order, so this one
                        // must precede the Moshi converter.
                        config.addConverterFactory(
                            ConverterAdapterFactory(ConverterAdapterFactory.WRAPPER)
                        )
                    }
                    // Kept last because the Moshi converter accepts any type and would shadow
                    // later converters.
                    config.addConverterFactory(
                        MoshiConverterFactory.create(builder)
                    )
                    config.client(openClient)
                    // Non-null is guaranteed by the require check at the start of build. The URL is
                    // read through the app config, where one setting can point it elsewhere.
                    config.baseUrl(ApiBaseUrl.resolve(options.baseUrl as String))
                }.build()
            }
        }

    public companion object {

        /** Maximum number of seconds before timing out. */
        private const val MAX_TIMEOUT_SECONDS: Long = 40L
    }
}
