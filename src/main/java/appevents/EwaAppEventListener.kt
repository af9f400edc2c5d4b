package appevents

/** Receives the Ewa app events while registered (HomeActivity registers from onCreate to onDestroy). */
interface EwaAppEventListener {
    fun onEvent(ewaAppEvent: EwaAppEvent)
}
