package app.onboarding.navigation

import android.content.Context
import android.content.Intent
import androidx.activity.result.ActivityResult
import androidx.activity.result.contract.ActivityResultContract
import com.alleria.wallet.onboarding.api.signup.coordinator.WalletOnboardingCoordinatorInput
import com.alleria.wallet.onboarding.impl.signup.coordinator.WalletOnboardingCoordinatorActivity

/**
 * Starts the wallet onboarding coordinator with its input under "input_key" (where
 * BaseNavigationActivity reads it) and hands back the plain result: the result code and the
 * intent that carries the output under "output_key".
 */
class WalletOnboardingResultContract : ActivityResultContract<WalletOnboardingCoordinatorInput, ActivityResult>() {
    override fun createIntent(context: Context, input: WalletOnboardingCoordinatorInput): Intent =
        Intent(context, WalletOnboardingCoordinatorActivity::class.java).putExtra("input_key", input)

    override fun parseResult(resultCode: Int, intent: Intent?): ActivityResult = ActivityResult(resultCode, intent)
}
