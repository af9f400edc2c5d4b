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

    /**
     * The description-only form (RewardOffersKt: kind 5 a label and its value, kind 6 a card's
     * title and reward): both texts are read as one description, with no role or click.
     */
    constructor(kind: Int, first: String, second: String) : this("$first, $second", null, DESCRIPTION_ONLY)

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
                DESCRIPTION_ONLY -> this.contentDescription = label
                else -> {
                    // Any variant above 3 sets a description and a click but no role.
                    this.contentDescription = label
                    onClick { action?.invoke(); true }
                }
            }
        }
    }

    private companion object {
        /** The variant of the (kind, first, second) constructor. */
        const val DESCRIPTION_ONLY = -1
    }
}
