package app.ui.buttons

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier

/**
 * A row of text buttons, one per entry of [optionList]; the one at [selectedIndex] is emphasized and
 * a tap hands its index to [callback] (the ATM option row of app.ui3.GaldaVoScreens).
 */
@Composable
fun textButton(
    optionList: List<String>,
    selectedIndex: Int,
    modifier: Modifier,
    callback: (Int) -> Any?,
) {
    Row(modifier = modifier, horizontalArrangement = Arrangement.SpaceEvenly) {
        optionList.forEachIndexed { index, option ->
            textButton(
                text = option,
                onClick = { callback(index) },
                modifier = Modifier,
                emphasized = index == selectedIndex,
            )
        }
    }
}
