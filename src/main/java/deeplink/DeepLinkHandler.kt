/*
 * Routes incoming deep link paths to two handlers that share one contract: canHandle picks a
 * handler by path, and handle then acts on the full Uri. The multi-factor handler either passes a
 * token to the open security check screen or tells the user to authenticate again. The wallet
 * claim handler builds a signup link from query parameters and falls back to the session callback
 * when they are missing. Each handle throws for paths its canHandle rejects, so callers must check
 * canHandle first.
 */
package deeplink

import android.app.Activity
import android.net.Uri
import androidx.fragment.app.FragmentActivity
import app.events.EventEmitter
import app.deeplink.api.DeepLinkFallback as Session
import com.alleria.R
import weltafen.WeltaFenNavigator
import com.alleria.designsystem.api.compose.layout.dialogs.SimpleDialog
import com.alleria.eventhandler.api.models.Authenticate
import com.alleria.onboarding.weltafen.api.ClaimWalletAccountDeepLink
import com.alleria.securitycheck.impl.SecurityCheckFragment
import dialogs.DismissAction
import android.content.Intent
import androidx.activity.result.ActivityResultLauncher

class MfaDeepLinkHandler(private val eventHandler: EventEmitter) : DeepLinkHandlerContract {

    /**
     * Accepts exactly the six paths that handle maps to tags; any path added here needs a matching
     * branch below, or handle will throw.
     */
    override fun canHandle(path: String): Boolean {
        return when (path) {
            "screens/bank/update",
            "screens/passcode/update",
            "screens/phone-number/update",
            "screens/debit-card/update",
            "screens/email/update/verify-email",
            "screens/email/update/verify-phone" -> true
            else -> false
        }
    }

    override suspend fun handle(
        uri: Uri,
        activity: Activity,
        context: ActivityResultLauncher<Intent>,
        session: Session
    ) {
        // The tag tells the Authenticate event which flow the link came from; for example,
        // screens/phone-number/update gives PHONE_TAG.
        val tag = when (uri.path) {
            "screens/bank/update" -> "ADD_BANK_TAG"
            "screens/passcode/update" -> "PASSCODE_TAG"
            "screens/phone-number/update" -> "PHONE_TAG"
            "screens/debit-card/update" -> "DEBIT_CARD_TAG"
            "screens/email/update/verify-email" -> "EMAIL_TAG"
            "screens/email/update/verify-phone" -> "VERIFY_ACCOUNT_TAG"
            else -> throw IllegalArgumentException("Unknown path in MfaDeepLinkHandler: ${uri.path}")
        }

        when {
            SecurityCheckFragment.isShowing -> {
                // If we are already on the security check screen, emit the event
                val token = uri.getQueryParameter("token") ?: return
                eventHandler.emitEvent(Authenticate(tag, token))
                activity.finish()
            }

            // The dialog needs a support fragment manager, so other activity types get no dialog
            // and the link is dropped.
            activity !is FragmentActivity -> return
            else -> {
                // If we are on some other screen, aka user needs to re-auth, show dialog
                val title = activity.getString(R.string.security_check_title)
                val message = activity.getString(R.string.security_check_dialog_msg_post_deeplink)
                // The activity's simple class name serves as the dialog fragment tag.
                val tagName = activity.javaClass.simpleName
                val fragmentManager = activity.supportFragmentManager
                SimpleDialog.show(
                    title = title,
                    message = message,
                    positiveButtonText = activity.getString(R.string.common_ok),
                    onPositiveButtonClick = DismissAction(activity),
                    tag = tagName,
                    fragmentManager = fragmentManager
                )
            }
        }
    }
}

class ClaimWalletAccountDeepLinkHandler(
    private val weltaFenNavigator: WeltaFenNavigator
) : DeepLinkHandlerContract {

    override fun canHandle(path: String): Boolean {
        return path == ROUTE_CLAIM_V2 || path == ROUTE_CLAIM_V3
    }

    override suspend fun handle(
        uri: Uri,
        activity: Activity,
        context: ActivityResultLauncher<Intent>,
        session: Session
    ) {
        val deepLink = when (uri.path) {
            // Version 2 needs only the account reference token; a missing parameter yields null
            // rather than an error.
            ROUTE_CLAIM_V2 -> uri.getQueryParameter(KEY_ACCOUNT_REFERENCE_TOKEN)?.let { token ->
                ClaimWalletAccountDeepLink.V2(token)
            }

            // Version 3 needs both account_token and kyc_reference_id, and if either is absent the
            // nested lets produce null. For example, a link with only account_token goes to the
            // fallback.
            ROUTE_CLAIM_V3 -> uri.getQueryParameter(KEY_ACCOUNT_TOKEN)?.let { token ->
                uri.getQueryParameter(KEY_REFERENCE_ID)?.let { referenceId ->
                    ClaimWalletAccountDeepLink.V3(token, referenceId)
                }
            }

            else -> throw IllegalArgumentException("Unknown path in ClaimWalletAccountDeepLinkHandler: ${uri.path}")
        }

        // Without the required query parameters the link is passed on to the fallback
        if (deepLink == null) {
            session.invoke(uri)
            return
        }

        // Signup is started from this activity, which is then finished; this only happens once a
        // complete deep link was built.
        weltaFenNavigator.launchSignup(activity, deepLink)
        activity.finish()
    }

    /**
     * The route constants are public, while the query parameter keys are private to this handler's
     * parsing.
     */
    companion object {
        private const val KEY_ACCOUNT_TOKEN = "account_token"
        private const val KEY_REFERENCE_ID = "kyc_reference_id"
        private const val KEY_ACCOUNT_REFERENCE_TOKEN = "account_reference_token"
        const val ROUTE_CLAIM_V2 = "onboarding/wallet/account/claim-v2"
        const val ROUTE_CLAIM_V3 = "onboarding/wallet/account/claim-v3"
    }
}
