package app.config

import okhttp3.HttpUrl.Companion.toHttpUrl

/**
 * The one place every API base URL is read through. The code keeps its own URLs; when the override
 * is set (the [OVERRIDE_PROPERTY] system property, or [override]), every base URL is sent to that
 * server instead, with the original host as the first path segment, so
 * "https://api.appservice.example/p1/wallet/" becomes "<override>/api.appservice.example/p1/wallet/".
 */
object ApiBaseUrl {
    /** System property holding the URL of the server that replaces every API host. */
    const val OVERRIDE_PROPERTY = "app.api.baseUrl"

    /** Set at run time to replace every API host; takes precedence over [OVERRIDE_PROPERTY]. */
    @Volatile
    @JvmStatic
    var override: String? = null

    /** The base URL to use for [baseUrl], as the code names it. */
    @JvmStatic
    fun resolve(baseUrl: String): String {
        val target = (override ?: System.getProperty(OVERRIDE_PROPERTY))
            ?.takeIf { it.isNotBlank() }
            ?: return baseUrl
        val original = baseUrl.toHttpUrl()
        val server = target.toHttpUrl()
        val path = server.encodedPath.trimEnd('/') + "/" + original.host + original.encodedPath
        return server.newBuilder()
            .encodedPath(path)
            .build()
            .toString()
    }
}
