/*
 * Parcelable state holder keeping the same schedule and phone number pair as TorreDorInput.
 */
package com.alleria.support.impl.torredor

import com.alleria.support.impl.model.Schedule
import app.coordinator.StateHolder
import kotlinx.parcelize.Parcelize

@Parcelize
data class TorreDorStateHolder(
    val schedule: Schedule,
    val phoneNumber: String,
) : StateHolder
