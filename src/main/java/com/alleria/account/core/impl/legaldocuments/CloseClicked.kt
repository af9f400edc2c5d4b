package com.alleria.account.core.impl.legaldocuments

import app.screens.ScreenEvent
import kotlinx.parcelize.Parcelize

internal interface LegalDocumentsOutput {
    /**
     * Parcelize lets the event be written into a Bundle when it travels as the screen's output.
     */
    @Parcelize
    data object CloseClicked : ScreenEvent
}
