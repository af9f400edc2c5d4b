package com.alleria.navigation.api.coordinator

import android.os.Bundle
import android.view.View
import androidx.fragment.app.FragmentActivity
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.LifecycleOwner
import app.config.AppConfiguration
import app.coordinator.ViewEffect
import app.coordinator.ViewState
import app.navigation.fragments.ViewRenderer
import com.alleria.navigation.api.base.BaseViewModel

/**
 * Exposes the host's fragment manager, activity, configuration, root view and input bundle, along
 * with ViewRenderer and LifecycleOwner.
 */
interface CoordinatorHost<VS : ViewState, E : ViewEffect, VM : BaseViewModel> : ViewRenderer, LifecycleOwner {
    val hostFragmentManager: FragmentManager
    val hostActivity: FragmentActivity
    var appConfiguration: AppConfiguration
    override val viewModel: VM
    fun finish()

    /** Returns the root view of this coordinator. */
    val coordinatorView: View

    val inputBundle: Bundle?
}
