package app.zalrotec

import app.coordinator.ViewState
import com.alleria.wallet.atm.impl.locator.AtmClusterItem
import com.alleria.wallet.atm.impl.locator.`AtmClusterItem$SelectedAtm` as SelectedAtm
import com.google.maps.android.compose.CameraPositionState
import kotlinx.collections.immutable.ImmutableList
import kotlinx.collections.immutable.persistentListOf

/**
 * What the ATM locator screen (ScreenContent) renders, derived by app.atmmap.AtmMapViewModel from
 * its ZalroTecStateHolder.
 */
data class ZalroTecViewState(
    /** The map's camera; the view model moves it to the user and to a selected ATM. */
    val cameraPositionState: CameraPositionState,
    /** The markers: the ATMs found that match the filters, the selected one as SelectedAtm. */
    val clusterItems: ImmutableList<AtmClusterItem> = persistentListOf(),
    /** The ATM whose details card is open, if any. */
    val selectedAtm: SelectedAtm? = null,
    /** True while an ATM search runs. */
    val isLoading: Boolean = false,
    /** The my-location button's icon; ic_current_location (0x7f080184) while location is granted. */
    val locationIconRes: Int = 0,
    /** Hides the whole locator body (as ScreenContent reads it). */
    val hideControls: Boolean = false,
) : ViewState

/** What the ATM locator screen hands to its view model. */
sealed interface ZalroTecAction : LocatorEvent {
    /** Search the ATMs around the map's current center. */
    data object SearchThisArea : ZalroTecAction

    /** Close the selected ATM's details card. */
    data object CloseAtmDetails : ZalroTecAction

    /** Open the directions app at the selected ATM. */
    data class GetDirections(val selectedAtm: SelectedAtm) : ZalroTecAction

    /** A filter chip was tapped (it toggles that feature in the filters). */
    data class FeatureFilterClicked(val feature: AtmFeature) : ZalroTecAction

    /** A marker was tapped. */
    data class AtmClicked(val item: AtmClusterItem) : ZalroTecAction

    /** The my-location button was tapped. */
    data object CurrentLocationClicked : ZalroTecAction

    /** The header's ATM limits button was tapped. */
    data object AtmLimitsClicked : ZalroTecAction

    /** The header's close button was tapped. */
    data object CloseClicked : ZalroTecAction
}

/** A filter chip's checked state changed (AtmFilter.kt's filterItemToggleHandler): [isChecked] sets the filter. */
data class FilterItemToggled(val item: AtmFilterItem, val isChecked: Boolean) : LocatorEvent
