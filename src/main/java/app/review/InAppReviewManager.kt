package app.review

import android.app.Activity
import app.analytics2.EventTracker
import app.logging.logger
import app.logging.logDefault
import app.preauth.PreAuthCommonStorageHandler
import app.reviewapi.InAppReviewPort
import com.google.android.play.core.review.ReviewManagerFactory
import java.time.Duration
import java.time.ZonedDateTime
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.CoroutineScope

/**
 * Whole days only, so 13 days 23 hours still counts as 13 and blocks the prompt.
 */
private const val DAYS_BETWEEN_PROMPTS = 14L

class InAppReviewManager(
    val commonRepository: PreAuthCommonStorageHandler,
    val eventTracker: EventTracker,
    val scope: CoroutineDispatcher
) : InAppReviewPort {

    private val logger by logger()

    override suspend fun requestReview(
        activity: Activity,
        forceLaunch: Boolean
    ) {

        // A new scope on the injected dispatcher is built on each call and handed to the
        // completion task.
        val feature = CoroutineScope(scope)
        val data = commonRepository.loadCommonData().lastReviewPromptTime
        // Prompt again only when no prompt was recorded or the last one is old enough
        val shouldShow = data
            ?.let {
                // toDays truncates toward zero, so partial days never count toward the gap.
                Duration.between(
                    it,
                    ZonedDateTime.now()
                ).toDays() >= DAYS_BETWEEN_PROMPTS
            } ?: true

        // forceLaunch skips the spacing check but still runs the same tracking and error handling.
        if (!forceLaunch && !shouldShow) return

        try {

            eventTracker.trackEvent(
                "general:inAppReview|start"
            )

            // Falls back to the activity itself when its application context is null.
            val reviewManager = ReviewManagerFactory.create(
                activity.applicationContext ?: activity
            )

            // Once Play hands back the review info, the review sheet is shown over the activity.
            reviewManager.requestReviewFlow().addOnSuccessListener(
                CompletePromptTask(
                    feature,
                    reviewManager,
                    activity,
                    this
                )
            )

        } catch (e: Exception) {

            logger.logDefault(e)

            // On any failure the error is logged and the last prompt time is cleared, so the next
            // request may prompt again.
            commonRepository.saveCommonData { it.copy(lastReviewPromptTime = null) }
        }
    }
}
