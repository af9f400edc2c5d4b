package app.ui.sheet

import androidx.compose.foundation.background
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.unit.dp
import app.theme.currentSurface

/** A bottom sheet's look: rounded top corners on the surface colour. */
@Composable
fun Modifier.sheetContainer(): Modifier =
    this.clip(RoundedCornerShape(topStart = 16.dp, topEnd = 16.dp)).background(currentSurface())
