package app.review

import java.time.ZonedDateTime

class StartupReviewTask(
    private val owner: InAppReviewManager,
    private val index: Int
) {

    suspend fun run() {
        // Index 0 (the review sheet was shown) saves now as the last prompt time; every other index
        // clears it.
        when (index) {

            0 -> owner
                .commonRepository
                .saveCommonData { it.copy(lastReviewPromptTime = ZonedDateTime.now()) }

            else -> owner
                .commonRepository
                .saveCommonData { it.copy(lastReviewPromptTime = null) }
        }
    }
}
