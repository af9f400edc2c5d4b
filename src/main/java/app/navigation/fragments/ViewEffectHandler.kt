/*
 * Pairs a BaseViewModel with handleEffect, through which an implementer reacts to a ViewEffect.
 */
package app.navigation.fragments

import app.coordinator.ViewEffect
import com.alleria.navigation.api.base.BaseViewModel

interface ViewEffectHandler {
    val viewModel: BaseViewModel

    fun handleEffect(viewEffect: ViewEffect)
}
