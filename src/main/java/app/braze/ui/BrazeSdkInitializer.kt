/*
 * Sets up the Braze SDK when this BRAZE module is initialized. It configures Braze, installs the
 * in-app message listener and the error log level, then registers Braze's activity lifecycle
 * callbacks. The blocklisted activities are passed to those callbacks as activity classes. The
 * context must be an Application, or the cast throws ClassCastException.
 */
package app.braze.ui

import android.app.Application
import android.content.Context
import android.util.Log
import app.blocklist.Blocklist
import config.BranchBuildConfig
import app.initialization.InAppModule
import app.initialization.InitializerType
import app.ui3.BlockedItemMapper
import com.alleria.notifications.impl.BrazeWebViewActivity
import com.braze.Braze
import com.braze.BrazeActivityLifecycleCallbackListener
import com.braze.configuration.BrazeConfig
import com.braze.support.BrazeLogger
import com.braze.ui.inappmessage.BrazeInAppMessageManager
import ui.theme.DarkModeChecker

/**
 * Braze sdk component initialization.
 */
class BrazeSdkInitializer(
    private val context: Context,
    private val branchBuildConfig: BranchBuildConfig,
    private val blocklist: Blocklist,
    private val brazeMessageManagerListener: BrazeInAppMessageListener,
    private val isDarkModeEnabled: DarkModeChecker,
) : InAppModule() {

    override val type: InitializerType = InitializerType.BRAZE
    override fun initialize() {
        BrazeConfig.Builder().apply {
            // The custom web view activity is set only when dark mode is off; otherwise the
            // builder keeps Braze's default.
            if (!isDarkModeEnabled.isDarkModeEnabled()) {
                setCustomWebViewActivityClass(BrazeWebViewActivity::class.java)
            }
        }.build().let {
            Braze.configure(context, it)
        }

        // Every in-app message now passes through BrazeInAppMessageListener before display and
        // around its view opening and closing.
        BrazeInAppMessageManager.getInstance().setCustomInAppMessageManagerListener(brazeMessageManagerListener)
        // Braze emits only error-priority log lines from here on.
        BrazeLogger.logLevel = Log.ERROR

        // We need to cast the context as Application so we can register the lifecycle callback.
        (context as Application).registerActivityLifecycleCallbacks(
            BrazeActivityLifecycleCallbackListener(
                true,
                true,
                blocklist.map(BlockedItemMapper::toActivityClass).toHashSet(),
                HashSet()
            )
        )
    }
}
