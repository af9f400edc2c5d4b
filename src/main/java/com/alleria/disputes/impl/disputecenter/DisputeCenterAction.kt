package com.alleria.disputes.impl.disputecenter

/** What happens on the dispute center screen. */
sealed interface DisputeCenterAction

/** The dispute web page finished loading. */
data object PageLoaded : DisputeCenterAction
