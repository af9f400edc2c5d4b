package advance

import android.app.Activity
import android.content.Intent
import androidx.activity.result.ActivityResultLauncher
import com.alleria.ewa.advance.api.coordinator.PayAdvanceCoordinatorInput
import com.alleria.ewa.advance.impl.coordinator.PayAdvanceCoordinatorActivity
import javax.inject.Inject

/** Opens the pay advance flow; its output comes back through [launcher]. */
interface EwaAdvanceNavigator {
    fun navigate(activity: Activity, input: PayAdvanceCoordinatorInput, launcher: ActivityResultLauncher<Intent>)
}

/** Starts [PayAdvanceCoordinatorActivity] with the input under "input_key". */
class PayAdvanceNavigator @Inject constructor() : EwaAdvanceNavigator {
    override fun navigate(activity: Activity, input: PayAdvanceCoordinatorInput, launcher: ActivityResultLauncher<Intent>) {
        launcher.launch(Intent(activity, PayAdvanceCoordinatorActivity::class.java).putExtra("input_key", input))
    }
}
