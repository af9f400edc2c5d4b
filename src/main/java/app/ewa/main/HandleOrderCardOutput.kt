/*
 * Wraps the order-card screen's output, possibly null, as a coordinator HandleOutput.
 */
package app.ewa.main

import com.alleria.ewa.onboarding.api.ordercard.EwaOrderCardOutput

internal data class HandleOrderCardOutput(
    val output: EwaOrderCardOutput?
) : HandleOutput
