package app.ui3

import androidx.compose.runtime.Composer
import app.ui.components.renderComposed

/**
 * The parts of the info screen (InfoScreens.kt) as the merged lambdas call them, in compiled form
 * with the screen's link handler. (InfoScreens.kt's facade is named InfoScreens for Java, so this
 * holder has its own name; ContentLambda imports it as InfoScreens.)
 */
object InfoScreenParts {
    /** The whole info screen (badge, text, link button and details); links go to [onAction]. */
    fun Header(onAction: (Any?) -> Any?, composer: Composer, changed: Int) =
        renderComposed(composer) { InfoScreen { onAction(it) } }

    /** The link button of the info screen. */
    fun Body(onAction: (Any?) -> Any?, composer: Composer, changed: Int) =
        renderComposed(composer) { ActionButton { onAction(it) } }

    /** The details section of the info screen. */
    fun Footer(onAction: (Any?) -> Any?, composer: Composer, changed: Int) =
        renderComposed(composer) { DetailsSection { onAction(it) } }
}
