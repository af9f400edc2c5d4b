package com.alleria.navigation.api.coordinator;

import app.config.AppConfiguration;

import android.os.Bundle;
import android.view.View;

import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;
import androidx.lifecycle.x_2;

import app.navigation.fragments.ViewRenderer;

/**
 * Exposes the host's fragment manager, activity, configuration, root view and input bundle, along
 * with ViewRenderer and x_2.
 */
public interface CoordinatorHost extends ViewRenderer, x_2 {
    FragmentManager getHostFragmentManager();
    FragmentActivity getHostActivity();
    AppConfiguration getAppConfiguration();
    void finish();
    /** Returns the root view of this coordinator. */
    View getCoordinatorView();

    Bundle getInputBundle();

}
