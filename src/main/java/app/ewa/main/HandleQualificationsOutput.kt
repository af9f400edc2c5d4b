/*
 * Carries a QualificationsOutput, which may be null, as a HandleOutput value.
 */
package app.ewa.main

import com.alleria.ewa.onboarding.api.qualifications.QualificationsOutput

internal data class HandleQualificationsOutput(
    val output: QualificationsOutput?
) : HandleOutput
