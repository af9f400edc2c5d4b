package app.terms

import app.coordinator.ViewState
import com.alleria.androidextensions.api.util.StringOrResValue

/**
 * View state behind the terms label, loading spinner and action buttons.
 */
abstract class TermsContent : ViewState {
    /** Whether the screen shows its back button. */
    abstract val showBack: Boolean

    /** Whether the screen shows its close button. */
    abstract val showClose: Boolean

    /** The acceptance label under the terms. */
    abstract fun label(): StringOrResValue.ResValue

    /** Whether the accept button can be used. */
    abstract fun isAcceptEnabled(): Boolean
}
