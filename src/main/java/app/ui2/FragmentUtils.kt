/*
 * Provides fragment helpers: copying a FragmentState's activity and fragment stack into a
 * SnapshotState, and registering a child attach listener on a coordinator fragment.
 */
package app.ui2

import app.conversation.FragmentState
import app.conversation.SnapshotState
import app.fragments.ChildFragmentAttachListener
import com.alleria.navigation.api.base.CoordinatorFragment

object FragmentUtils {
    const val DEFAULT_INDEX: Int = 0

    fun FragmentState.toSnapshot(): SnapshotState {
        return SnapshotState(activity = this.activity, fragmentStack = this.fragmentStack)
    }

}

fun CoordinatorFragment<*, *, *, *, *, *, *>.addChildFragments(vararg fragments: Class<*>) {
    // Each call adds another listener, and earlier ones stay registered.
    this.childFragmentManager.addFragmentOnAttachListener(ChildFragmentAttachListener(this, fragments, 1))
}

