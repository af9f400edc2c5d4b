package homestate

/** Process-wide display state of the home screen. */
object DisplayFlags {
    /** True from HomeActivity.onCreate until its onDestroy. */
    @JvmStatic
    var isHomeActivityResumed: Boolean = false
}
