package app.launch

import android.content.Context
import android.content.Intent
import com.alleria.androidextensions.api.util.DialogContent
import com.alleria.androidextensions.api.util.StringOrResValue
import com.alleria.uberprocard.UberProCardAppLaunchActivity

/**
 * Builds the Intents that restart the app from its launch screen, as a new task that replaces the
 * current one. The error variant carries a dialog that the launch screen hands on to onboarding
 * (DeepLinkLaunchActivity.onboardingLaunchArgs).
 */
class AppLaunchNavigator {

    fun createIntent(context: Context): Intent =
        Intent(context, UberProCardAppLaunchActivity::class.java)
            .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK)

    /** A null title or message leaves that part of the dialog empty. */
    fun createErrorIntent(context: Context, title: String?, message: String?): Intent {
        val dialogContent: DialogContent = DialogContent.Error(
            title = title?.let { StringOrResValue.StringValue(it) },
            message = message?.let { StringOrResValue.StringValue(it) },
        )
        return createIntent(context).putExtra(EXTRA_DIALOG_CONTENT, dialogContent)
    }

    companion object {
        const val EXTRA_DIALOG_CONTENT = "launch_dialog_content"
    }
}
