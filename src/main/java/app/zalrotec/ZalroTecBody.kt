package app.zalrotec

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import app.map.MapOptions
import app.theme.currentSurface
import app.ui.modifiers.clickableWithoutIndication
import com.alleria.uberprocard.R

/**
 * The ATM locator's body: the map with its markers, the header and the filter chips on top, and
 * at the bottom the my-location button, "Search this area" and the selected ATM's details.
 */
@Composable
fun ZalroTecBody(
    actionHandler: (ZalroTecAction) -> Unit,
    viewState: ZalroTecViewState,
    mapOptions: MutableState<MapOptions>,
) {
    Box(modifier = Modifier.fillMaxSize()) {
        ZalroTecScreen(
            cameraPositionState = viewState.cameraPositionState,
            selectedAtm = viewState.selectedAtm,
            clusterItems = viewState.clusterItems,
            actionHandler = actionHandler,
            isLoading = viewState.isLoading,
            mapOptions = mapOptions.value,
            // A new area is searched only when the user asks ("Search this area").
            onCameraMoved = { _, _ -> },
            onCameraIdle = {},
            onMapLoaded = {},
        )
        Column(modifier = Modifier.align(Alignment.TopStart).fillMaxWidth()) {
            LocatorHeader(actionHandler)
            FeatureFilterRow(actionHandler)
        }
        Column(
            modifier = Modifier.align(Alignment.BottomCenter).fillMaxWidth(),
            horizontalAlignment = Alignment.CenterHorizontally,
        ) {
            if (viewState.locationIconRes != 0) {
                Image(
                    painter = painterResource(viewState.locationIconRes),
                    contentDescription = null,
                    modifier = Modifier
                        .align(Alignment.End)
                        .padding(16.dp)
                        .size(40.dp)
                        .clickableWithoutIndication(onClick = { actionHandler(ZalroTecAction.CurrentLocationClicked) })
                )
            }
            BottomActionButton(viewState, actionHandler)
            Spacer(modifier = Modifier.padding(8.dp))
            AtmDetailCard(
                isVisible = viewState.selectedAtm != null,
                eventHandler = actionHandler,
                selectedAtm = viewState.selectedAtm,
            )
        }
    }
}

/** The "Search this area" button's label. */
@Composable
fun ActionButtonLabel(viewState: ZalroTecViewState) {
    Text(text = stringResource(R.string.atm_locator_search_area))
}

/** A filter chip's label: the feature's icon and name in [contentColor]. */
@Composable
fun FeatureChipLabel(feature: AtmFeature, contentColor: Color, isSelected: MutableState<Boolean>) {
    Row(verticalAlignment = Alignment.CenterVertically) {
        Image(painter = painterResource(feature.iconRes), contentDescription = null, modifier = Modifier.size(16.dp))
        Spacer(modifier = Modifier.width(4.dp))
        Text(text = stringResource(feature.labelRes), color = contentColor)
    }
}

/** The locator's header: close, the title, and the ATM limits button. */
@Composable
fun LocatorHeader(actionHandler: (ZalroTecAction) -> Unit) {
    Row(
        modifier = Modifier.fillMaxWidth().padding(horizontal = 16.dp, vertical = 8.dp),
        horizontalArrangement = Arrangement.SpaceBetween,
        verticalAlignment = Alignment.CenterVertically,
    ) {
        Image(
            painter = painterResource(2131231064),
            contentDescription = stringResource(2131886084),
            modifier = Modifier.clickableWithoutIndication(onClick = { actionHandler(ZalroTecAction.CloseClicked) })
        )
        Text(text = stringResource(R.string.atm_locator_title))
        TextButton(onClick = { actionHandler(ZalroTecAction.AtmLimitsClicked) }) {
            Text(text = stringResource(R.string.atm_locator_limits))
        }
    }
}

/** The locator's composables as the merged lambdas call them, with an explicit composer. */
object ZalroTecComposables {
    /** The locator's header (LocatorHeader), its actions handed to [onAction]. */
    fun Header(onAction: (Any?) -> Any?, composer: Composer, changed: Int) {
        val body: @Composable () -> Unit = { LocatorHeader { onAction(it) } }
        @Suppress("UNCHECKED_CAST")
        (body as (Composer, Int) -> Unit).invoke(composer, changed)
    }

    /** The filter list's leading item (CallbackAdapter kind 9): the inset before the first chip. */
    val zalroTecScreenLambda: @Composable LazyItemScope.() -> Unit = { Spacer(modifier = Modifier.width(16.dp)) }

    /** The filter list's trailing item (CallbackAdapter kind 9): the inset after the last chip. */
    val atmFeatureButtonLambda: @Composable LazyItemScope.() -> Unit = { Spacer(modifier = Modifier.width(16.dp)) }
}
