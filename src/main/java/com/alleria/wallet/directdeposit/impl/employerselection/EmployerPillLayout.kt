package com.alleria.wallet.directdeposit.impl.employerselection

import androidx.annotation.ColorRes
import androidx.annotation.StringRes
import com.alleria.wallet.directdeposit.impl.R

/**
 * The status pill at the bottom of an employer card: its text and colour. [PROGRESS] is the
 * current employer's pill once a direct deposit form was submitted; the screen formats its text
 * with the submission date when there is one.
 */
enum class EmployerPillLayout(
    @StringRes val textRes: Int,
    @ColorRes val colorRes: Int,
) {
    ADD_PILL(R.string.dd_employer_pill_set_up, R.color.dd_employer_pill_action),
    PROGRESS(R.string.dd_employer_pill_submitted, R.color.dd_employer_pill_progress),
    MINOR(R.string.dd_employer_pill_minor, R.color.dd_employer_pill_action),
    LOCKED(R.string.dd_employer_pill_locked, R.color.dd_employer_pill_locked),
    ADD_ANOTHER(R.string.dd_employer_pill_add_another, R.color.dd_employer_pill_action),
}
