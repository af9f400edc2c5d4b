/*
 * Holds the page URL, which is null before loading, and the spinner flag.
 */
package com.alleria.disputes.impl.disputecenter

import app.coordinator.ViewState

data class DisputeCenterViewState(val url: String?, val isLoading: Boolean) : ViewState
