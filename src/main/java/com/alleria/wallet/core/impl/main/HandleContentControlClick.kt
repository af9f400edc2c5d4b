/*
 * Action for a content control click, carrying the content mode as a ParcelableState.
 */
package com.alleria.wallet.core.impl.main

import app.parcel7.ParcelableState

internal data class HandleContentControlClick(
    val contentMode: ParcelableState,
) : MainAction
