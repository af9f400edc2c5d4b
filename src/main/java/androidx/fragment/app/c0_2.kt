package androidx.fragment.app

import android.content.Context
import android.content.Intent
import androidx.activity.result.ActivityResult
import androidx.activity.result.contract.ActivityResultContract

/**
 * The activity-result contract the code registers under this name: start an activity from an
 * Intent and get its ActivityResult (result code and data Intent), as
 * ActivityResultContracts.StartActivityForResult does. [kind] is the variant number the callers
 * pass (4); an IntentSender (kind 5) is started with ActivityResultContracts.StartIntentSenderForResult.
 */
class c0_2(private val kind: Int) : ActivityResultContract<Intent, ActivityResult>() {

    override fun createIntent(context: Context, input: Intent): Intent = input

    override fun parseResult(resultCode: Int, intent: Intent?): ActivityResult = ActivityResult(resultCode, intent)
}
