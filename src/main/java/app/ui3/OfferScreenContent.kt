package app.ui3

/**
 * Shared helpers of the screens (kept under the name their callers use). [simpleNameOf] gives the
 * tag a screen shows its dialogs under.
 */
object OfferScreenContent {

    /** The simple class name of [owner] (e.g. "UpdateAddressCoordinatorActivity"). */
    @JvmStatic
    fun simpleNameOf(owner: Any): String = owner.javaClass.simpleName
}
