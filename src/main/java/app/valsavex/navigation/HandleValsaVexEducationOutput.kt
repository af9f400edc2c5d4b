package app.valsavex.navigation

import com.alleria.wallet.valsavex.impl.education.ValsaVexEducationOutput

/**
 * Wraps the education screen output, which may be null.
 */
data class HandleValsaVexEducationOutput(val output: ValsaVexEducationOutput?) : CoordinatorAction
