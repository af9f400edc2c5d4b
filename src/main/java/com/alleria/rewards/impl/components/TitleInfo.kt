/*
 * Carries a required title and an optional subtitle as text, parcelable so it can be passed in
 * bundles.
 */
package com.alleria.rewards.impl.components

import android.os.Parcelable
import kotlinx.parcelize.Parcelize
import app.messaging.TextSource

@Parcelize
internal data class TitleInfo(val title: TextSource, val subtitle: TextSource?) : Parcelable
