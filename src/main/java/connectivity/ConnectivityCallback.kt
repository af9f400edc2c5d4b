package connectivity

import android.net.ConnectivityManager
import java.util.concurrent.atomic.AtomicBoolean

/** The network callback the support chat registers while its screen runs. */
abstract class ConnectivityCallback : ConnectivityManager.NetworkCallback()

/**
 * Watches the network for the support chat: [callback] is registered with [connectivityManager]
 * while [registered] is set (app.dispatch2.SuspendBlock kind 2 unregisters it on Stop).
 */
interface NetworkWatcher {
    val registered: AtomicBoolean
    val connectivityManager: ConnectivityManager?
    val callback: ConnectivityCallback
}
