/*
 * Hosts the appearance screen: it collects the view model's state, decides whether the dark or
 * light palette applies, and renders ThemeSelector inside composition locals that carry those
 * colors and button values. Selections go to viewModel.handleAction. Output effects passed to
 * handleEffect, and the system back press, leave the screen through sendOutput.
 */
package com.alleria.account.core.impl.appearance

import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.fragment.app.viewModels
import app.theme.AppTheme
import app.config.PaletteAccess
import app.theme2.AppearanceViewModel
import app.theme2.OutputEffect
import app.coordinator.ViewEffect
import app.navigation.fragments.ViewEffectHandler
import com.alleria.models.api.profile.ThemeSetting as AppearanceMode
import app.ui2.ContextUtils
import app.ui3.ThemeSelector
import androidx.compose.runtime.collectAsState
import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint
class AppearanceFragment : Hilt_AppearanceFragment<AppearanceInput, AppearanceOutput>(APPEARANCE_KEY),
    ViewEffectHandler {

    override val viewModel: AppearanceViewModel by viewModels()


    override fun handleEffect(effect: ViewEffect) {
        // Any effect other than OutputEffect is ignored here.
        when (effect) {is OutputEffect ->{
            sendOutput(effect.output)
        }}
    }

    override fun onSystemBackClick() {
        sendOutput(AppearanceOutput.BackClicked)
    }

    @Composable
    override fun ScreenContent() {
        val state = viewModel.state().collectAsState()
        // The cast assumes appConfiguration is an AppTheme; any other type throws
        // ClassCastException during composition.
        val config = appConfiguration as AppTheme

        // The system setting follows the device's night mode
        val isDarkMode = when (state.value.currentThemeSetting) {
            AppearanceMode.SYSTEM ->
                with(ContextUtils) { requireContext().isDarkMode() }

            AppearanceMode.DARK -> true
            AppearanceMode.LIGHT -> false
        }



        // For example, a DARK setting gives isDarkMode true, so the dark colors and dark button
        // values are provided.
        val (appColors, buttonValues) = if (isDarkMode) {

            Pair(config.darkAppColors, config.darkAppButtonValues)
        } else {
            Pair(config.lightAppColors, config.lightAppButtonValues)
        }


        CompositionLocalProvider(
            PaletteAccess.paletteKey provides appColors, app.config.AppTheme.themeKey provides buttonValues
        ) {
            ThemeSelector(
                state = state.value,
                onThemeSelected = viewModel::handleAction
            )
        }
    }

    companion object {

        /**
         * Passed to the base class constructor as this screen's key.
         */
        const val APPEARANCE_KEY = "appearance_key"
    }
}
