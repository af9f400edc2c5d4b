package app.maps.ui

import androidx.compose.foundation.shape.RoundedCornerShape

/** Fully rounded ends (half the height), the shape of MapScreen's TintedBox badge. */
val PillShape = RoundedCornerShape(percent = 50)
