package app.reviewapi

import android.app.Activity

/**
 * Asks the user to rate the app with Google Play's in-app review sheet, at most once in a while
 * unless [forceLaunch] is set (app.review.InAppReviewManager).
 */
interface InAppReviewPort {
    suspend fun requestReview(activity: Activity, forceLaunch: Boolean)
}
