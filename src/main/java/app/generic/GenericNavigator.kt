package app.generic

import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentManager
import com.alleria.generic.impl.GenericSimpleFragment

/** The shared generic screens' navigator, under the name the add-workplace coordinator injects it by. */
typealias GenericNavigator = navigator.GenericNavigator

/** Whether the top screen of [fragmentManager] (dialogs aside) is the generic simple screen. */
fun GenericNavigator.isGenericScreenOnTop(fragmentManager: FragmentManager): Boolean =
    fragmentManager.fragments.lastOrNull { it !is DialogFragment } is GenericSimpleFragment
