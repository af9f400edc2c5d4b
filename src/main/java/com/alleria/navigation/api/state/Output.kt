package com.alleria.navigation.api.state

import app.coordinator.ViewStateParcelable

/**
 * A screen's output, sent back to its caller under "output_key"; the same contract as
 * [ViewStateParcelable].
 */
typealias Output = ViewStateParcelable
