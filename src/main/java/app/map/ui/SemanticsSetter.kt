package app.map.ui

import androidx.compose.ui.semantics.CustomAccessibilityAction
import androidx.compose.ui.semantics.Role
import androidx.compose.ui.semantics.SemanticsPropertyReceiver
import androidx.compose.ui.semantics.contentDescription
import androidx.compose.ui.semantics.customActions
import androidx.compose.ui.semantics.isTraversalGroup as g
import androidx.compose.ui.semantics.onClick
import androidx.compose.ui.semantics.role

// Semantics block; the variant selects which properties and actions are set
class SemanticsSetter(
    private val label: String,
    private val action: (() -> Unit)?,
    private val variant: Int
) : (SemanticsPropertyReceiver) -> Unit {

    /**
     * Defaults to variant 3, which sets no content description, role or onClick.
     */
    constructor(label: String, action: (() -> Unit)?) : this(label, action, 3)

    override fun invoke(receiver: SemanticsPropertyReceiver) {
        with(receiver) {
            when (variant) {
                // Variants 0 to 2 set the same properties and differ only in order.
                0 -> {
                    this.contentDescription = label
                    role = Role.Button
                    // The lambda returns true even when action is null, so the click is reported
                    // as handled.
                    onClick { action?.invoke(); true }
                }
                1 -> {
                    this.contentDescription = label
                    role = Role.Button
                    onClick { action?.invoke(); true }
                }
                2 -> {
                    role = Role.Button
                    this.contentDescription = label
                    onClick { action?.invoke(); true }
                }
                3 -> {
                    g = true
                    // The custom action is added only when action is non-null; label becomes its
                    // name.
                    if (action != null) {
                        customActions = listOf(
                            CustomAccessibilityAction(label) { action.invoke(); true }
                        )
                    }
                }
                else -> {
                    // Any variant above 3 sets a description and a click but no role.
                    this.contentDescription = label
                    onClick { action?.invoke(); true }
                }
            }
        }
    }
}
