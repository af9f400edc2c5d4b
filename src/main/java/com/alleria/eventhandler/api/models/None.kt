/*
 * Data-free sticky event, a single parcelable object generated by Parcelize.
 */
package com.alleria.eventhandler.api.models

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
public object None : StickyEvent, Parcelable
