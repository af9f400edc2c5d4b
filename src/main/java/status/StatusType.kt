package status

import androidx.annotation.StringRes

/**
 * The status of a reward on a transaction's details (pending or paid): its label and the text that
 * explains it; [kind] is the style the status is shown with.
 */
abstract class StatusType(
    @StringRes val titleRes: Int,
    @StringRes val descriptionRes: Int,
    val kind: Int,
)
