/*
 * Navigation event for the app introduction, with an optional animation type.
 */
package app.signup

import com.alleria.navigation.api.configuration.AnimationType

data class NavigateToAppIntroduction(
    val animationType: AnimationType?,
) : NavigationEvent
