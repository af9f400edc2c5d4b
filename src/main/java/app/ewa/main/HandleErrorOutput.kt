/*
 * Wraps a generic error screen's output, possibly null, as a coordinator HandleOutput.
 */
package app.ewa.main

import com.alleria.generic.api.error.GenericErrorOutput

internal data class HandleErrorOutput(
    val output: GenericErrorOutput?
) : HandleOutput
