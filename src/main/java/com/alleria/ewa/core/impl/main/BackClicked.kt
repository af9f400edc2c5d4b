package com.alleria.ewa.core.impl.main

import kotlinx.parcelize.Parcelize

/**
 * A data object is one shared instance with a readable toString, and it has no fields to parcel.
 */
@Parcelize
data object BackClicked : EwaMainViewState
