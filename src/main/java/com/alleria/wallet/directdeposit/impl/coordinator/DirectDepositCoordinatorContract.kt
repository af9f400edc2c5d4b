/*
 * Lets a caller launch the direct deposit flow through the Activity Result API and get its typed
 * output back, naming the activity only by string.
 */
package com.alleria.wallet.directdeposit.impl.coordinator

import android.app.Activity
import android.content.Context
import android.content.Intent
import androidx.activity.result.contract.ActivityResultContract
import com.alleria.wallet.directdeposit.api.coordinator.DirectDepositCoordinatorInput
import com.alleria.wallet.directdeposit.api.coordinator.DirectDepositCoordinatorOutput

/**
 * Starts DirectDepositCoordinatorActivity with its input under "input_key" and reads its output
 * back from "output_key"; a cancelled flow gives null.
 */
class DirectDepositCoordinatorContract :
    ActivityResultContract<DirectDepositCoordinatorInput, DirectDepositCoordinatorOutput?>() {

    /**
     * The activity is named by string, so renaming or moving it without updating ACTIVITY_CLASS
     * fails only at launch time, not at compile time.
     */
    override fun createIntent(context: Context, input: DirectDepositCoordinatorInput): Intent =
        Intent().setClassName(context, ACTIVITY_CLASS).putExtra("input_key", input)

    /**
     * An OK result with no intent or no "output_key" extra also yields null, so callers cannot
     * tell it apart from a cancel.
     */
    override fun parseResult(resultCode: Int, intent: Intent?): DirectDepositCoordinatorOutput? =
        if (resultCode == Activity.RESULT_OK) intent?.getParcelableExtra("output_key") else null

    private companion object {
        const val ACTIVITY_CLASS = "com.alleria.wallet.directdeposit.impl.coordinator.DirectDepositCoordinatorActivity"
    }
}
