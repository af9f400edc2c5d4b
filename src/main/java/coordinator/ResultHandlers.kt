package coordinator

import android.content.Intent
import android.os.Parcelable
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.fragment.app.Fragment

/**
 * Registers for a coordinator activity's result: [handler] gets the output the activity put under
 * "output_key" (null when it set none, e.g. on cancel) and the result code. Call it while the
 * fragment is being constructed.
 */
fun <O : Parcelable> Fragment.registerResultHandler(handler: (O?, Int) -> Unit): ActivityResultLauncher<Intent> =
    registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
        @Suppress("DEPRECATION")
        handler(result.data?.getParcelableExtra<O>("output_key"), result.resultCode)
    }
