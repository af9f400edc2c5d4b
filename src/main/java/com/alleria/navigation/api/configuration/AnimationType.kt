package com.alleria.navigation.api.configuration

import android.os.Parcelable
import com.alleria.navigation.api.R
import kotlinx.parcelize.Parcelize

/**
 * The base class for differing animation types
 */
sealed class AnimationType(
    private val enterAnim: Int,
    private val exitAnim: Int,
    private val popEnterAnim: Int,
    private val popExitAnim: Int
) : Parcelable {
    /**
     * The enter animation resource used for fragment transactions.
     */
    open fun enterAnimRes(): Int = enterAnim

    /**
     * The exit animation resource used for fragment transactions.
     */
    open fun exitAnimRes(): Int = exitAnim

    /**
     * The pop enter animation resource used for fragment transactions.
     */
    open fun popEnterAnimRes(): Int = popEnterAnim

    /**
     * The pop exit animation resource used for fragment transactions.
     */
    open fun popExitAnimRes(): Int = popExitAnim

    /**
     * A push animation
     */
    @Parcelize
    data object Push : AnimationType(
        enterAnim = R.anim.slide_from_right,
        exitAnim = R.anim.nav_no_animation,
        popEnterAnim = R.anim.nav_no_animation,
        popExitAnim = R.anim.slide_to_right,
    )

    /**
     * A present animation
     */
    @Parcelize
    data object Present : AnimationType(
        enterAnim = R.anim.slide_from_bottom,
        exitAnim = R.anim.nav_no_animation,
        popEnterAnim = R.anim.nav_no_animation,
        popExitAnim = R.anim.slide_to_bottom,
    )

    /**
     * A user-defined animation type
     */
    @Parcelize
    data class Custom(
        val enterAnim: Int,
        val exitAnim: Int,
        val popEnterAnim: Int,
        val popExitAnim: Int,
        val exitTransitionRes: Int
    ) : AnimationType(enterAnim, exitAnim, popEnterAnim, popExitAnim) {
        /**
         * The constructor hands these same four values to the base class, so each override returns
         * what the base getter would. They read Custom's own public properties because the base
         * ones are private. exitTransitionRes is not returned by any of these methods.
         */
        override fun enterAnimRes(): Int = enterAnim

        override fun exitAnimRes(): Int = exitAnim

        override fun popEnterAnimRes(): Int = popEnterAnim

        override fun popExitAnimRes(): Int = popExitAnim
    }
}
