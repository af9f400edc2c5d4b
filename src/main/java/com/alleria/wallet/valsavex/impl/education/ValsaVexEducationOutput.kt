/*
 * The fixed set of outputs the education screen emits; as data objects they carry no fields and
 * compare equal by type.
 */
package com.alleria.wallet.valsavex.impl.education

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

sealed interface ValsaVexEducationOutput : app.coordinator.ViewStateParcelable {

  @Parcelize
  data object CloseClicked : ValsaVexEducationOutput

  @Parcelize
  data object ContinueClicked : ValsaVexEducationOutput
}
