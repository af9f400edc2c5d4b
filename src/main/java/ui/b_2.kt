package ui

/**
 * Dagger's DoubleCheck.provider as SdkAdapter type 7 calls it. The factories it wraps there are
 * library internals whose bodies are not in the tree (field holders here), so each is handed on
 * as built.
 */
object b_2 {
    @JvmStatic
    fun b(provider: Any?): Any? = provider
}
