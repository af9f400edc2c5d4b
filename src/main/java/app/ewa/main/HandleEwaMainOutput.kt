/*
 * Carries an EwaMainOutput, which may be null, as a HandleOutput value.
 */
package app.ewa.main

import com.alleria.ewa.core.impl.main.EwaMainOutput

internal data class HandleEwaMainOutput(
    val output: EwaMainOutput?
) : HandleOutput
