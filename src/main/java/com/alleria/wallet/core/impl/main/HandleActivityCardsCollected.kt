/*
 * Action that delivers the collected backend cards and braze cards, either of which may be null.
 */
package com.alleria.wallet.core.impl.main

import android.os.Parcelable
import com.alleria.wallet.core.impl.main.model.BrazeCards

internal data class HandleActivityCardsCollected(
    val backendCards: List<Parcelable>?,
    val brazeCards: BrazeCards?,
) : MainAction
