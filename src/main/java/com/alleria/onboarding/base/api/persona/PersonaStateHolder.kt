/*
 * Parcelable state holder for an optional URI string, null by default.
 */
package com.alleria.onboarding.base.api.persona

import app.coordinator.StateHolder
import kotlinx.parcelize.Parcelize

@Parcelize
internal data class PersonaStateHolder(
  val uriString: String? = null
) : StateHolder
