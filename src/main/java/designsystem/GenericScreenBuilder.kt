package designsystem

import app.banner.BannerState

/*
 * The names the wallet screens use while filling in a generic screen (ui.GenericScreen); each one
 * sets the BannerState field that shows that part of the screen.
 */

/** The toolbar's close icon, shown when [onClose] is given. */
fun BannerState.toolbar(onClose: (() -> Unit)?) {
    secondaryAction = onClose
}

/** The image drawn above the title. */
var BannerState.badgeImage: Int?
    get() = badgeCount
    set(value) {
        badgeCount = value
    }

/** The text under the subtitle, in bold when [highlighted]. */
fun BannerState.headline(text: String, highlighted: Boolean) {
    setText(text, highlighted)
}

/**
 * The main button at the bottom. [isExternalLink] says that the button leaves the app; the generic
 * screen draws the button the same way either way.
 */
fun BannerState.primaryButton(text: String, isExternalLink: Boolean = false, onClick: () -> Unit) {
    setMessage(text, onClick = onClick)
}

/** The small text under the content, with [actionText] as its link ([onSupportingTextClicked]). */
var BannerState.supportingText: String?
    get() = caption
    set(value) {
        caption = value
    }

/** The link text shown under [supportingText]. */
var BannerState.actionText: String?
    get() = hint
    set(value) {
        hint = value
    }

/** What the [actionText] link does. */
var BannerState.onSupportingTextClicked: (() -> Unit)?
    get() = hintAction
    set(value) {
        hintAction = value
    }
