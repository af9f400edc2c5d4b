/*
 * Holds typed references to the views of the home_activity layout. inflate inflates the layout and
 * hands the result to bind, which looks up the three required children by id and stops at the
 * first one that is absent. getRoot returns exactly the view that bind was given.
 */
package com.alleria.home.impl.databinding

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.FragmentContainerView
import androidx.viewbinding.ViewBinding
import com.alleria.home.impl.R
import com.google.android.material.bottomnavigation.BottomNavigationView

/** View binding of layout/home_activity. */
class HomeActivityBinding private constructor(
    private val rootView: View,
    val navHostContainer: FragmentContainerView,
    val bottomNavShadow: View,
    val bottomNavigation: BottomNavigationView,
) : ViewBinding {

    override fun getRoot(): View = rootView

    companion object {
        @JvmStatic
        fun inflate(inflater: LayoutInflater, parent: ViewGroup?, attachToParent: Boolean): HomeActivityBinding =
            bind(inflater.inflate(R.layout.home_activity, parent, attachToParent))

        /** Throws NullPointerException naming the view when [view] is not a home_activity layout. */
        @JvmStatic
        fun bind(view: View): HomeActivityBinding {
            // The lookups run in constructor parameter order, so the exception names the first
            // missing id among nav_host_container, bottom_nav_shadow and bottom_navigation.
            fun <T : View> find(id: Int): T = view.findViewById(id)
                ?: throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(id))
            return HomeActivityBinding(
                view,
                find(R.id.nav_host_container),
                find(R.id.bottom_nav_shadow),
                find(R.id.bottom_navigation),
            )
        }
    }
}
