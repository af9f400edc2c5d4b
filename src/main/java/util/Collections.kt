@file:JvmName("Collections")

package util

import androidx.fragment.app.DialogFragment
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import kotlinx.collections.immutable.PersistentList
import kotlinx.collections.immutable.toPersistentList as toImmutableList

/** The elements as an immutable persistent list (kotlinx.collections.immutable). */
fun <T> Iterable<T>.toPersistentList(): PersistentList<T> = toImmutableList()

/** The topmost fragment of [fragmentManager] that is not a dialog, or null. */
fun topNonDialogFragment(fragmentManager: FragmentManager): Fragment? =
    fragmentManager.fragments.lastOrNull { it !is DialogFragment }
