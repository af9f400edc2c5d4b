package app.review

import android.app.Activity
import com.google.android.gms.tasks.OnSuccessListener
import com.google.android.play.core.review.ReviewInfo
import com.google.android.play.core.review.ReviewManager
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

/**
 * Shows the review sheet once Play returned [ReviewInfo], then records the outcome on [scope]:
 * a completed flow stores the prompt time (StartupReviewTask 0), a failed one clears it (1).
 */
class CompletePromptTask(
    private val scope: CoroutineScope,
    private val reviewManager: ReviewManager,
    private val activity: Activity,
    private val owner: InAppReviewManager,
) : OnSuccessListener<ReviewInfo> {

    override fun onSuccess(reviewInfo: ReviewInfo) {
        reviewManager.launchReviewFlow(activity, reviewInfo).addOnCompleteListener { task ->
            scope.launch { StartupReviewTask(owner, if (task.isSuccessful) 0 else 1).run() }
        }
    }
}
