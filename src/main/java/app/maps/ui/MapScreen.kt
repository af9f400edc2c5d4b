/*
 * Builds Compose pieces for showing places on a Google map: a clustered map of any ClusterItem
 * type, a small fixed preview map inside an address card, and the buttons, labels and containers
 * placed around them. GoogleMapContent hosts the map and passes its live zoom and the items to
 * MapWithItems. MapWithItems connects a cluster manager, a renderer and click listeners, and
 * re-clusters when the zoom or the items change. Tapping a cluster calls the caller's callback and
 * then animates the camera one zoom level closer. AddressCard embeds LocationMap, whose camera
 * follows the point it is given.
 */
package app.maps.ui

import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.widthIn
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Clear
import androidx.compose.material3.Card
import androidx.compose.material3.CardDefaults
import androidx.compose.material3.Icon
import androidx.compose.material3.Surface
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.SideEffect
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.alpha
import androidx.compose.ui.draw.clip
import androidx.compose.ui.draw.drawBehind
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.focus.focusRequester
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.Layout
import androidx.compose.ui.platform.LocalConfiguration
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.semantics.clearAndSetSemantics
import androidx.compose.ui.semantics.contentDescription
import androidx.compose.ui.semantics.onClick
import androidx.compose.ui.unit.dp
import com.alleria.models.api.profile.Address
import androidx.compose.material3.Text as a
import com.google.android.gms.maps.CameraUpdateFactory
import com.google.android.gms.maps.model.CameraPosition
import com.google.android.gms.maps.model.LatLng
import com.google.maps.android.clustering.Cluster
import com.google.maps.android.clustering.ClusterItem
import com.google.maps.android.compose.CameraPositionState
import com.google.maps.android.compose.Circle
import com.google.maps.android.compose.ComposeMapColorScheme
import com.google.maps.android.compose.GoogleMap
import com.google.maps.android.compose.MapProperties
import com.google.maps.android.compose.MapUiSettings
import com.google.maps.android.compose.MapsComposeExperimentalApi
import com.google.maps.android.compose.Marker
import com.google.maps.android.compose.MarkerState
import com.google.maps.android.compose.clustering.Clustering
import com.google.maps.android.compose.rememberCameraPositionState
import com.google.maps.android.compose.clustering.rememberClusterManager
import com.google.maps.android.compose.clustering.rememberClusterRenderer
import components.ContentButton
import components.IconLabelButton
import kotlinx.collections.immutable.ImmutableList
import kotlinx.coroutines.launch
import app.theme.AppTheme
import app.theme.AppTheme.Companion.primary
import app.theme.AppTheme.Companion.secondary
import com.alleria.uberprocard.R

/**
 * Connects a remembered cluster manager to the items and to the composable cluster and item
 * renderers. rememberClusterManager and rememberClusterRenderer can both yield null, so every step
 * checks for null and does nothing until a value exists. The click callbacks return Boolean, and
 * true reports the click as handled.
 */
@OptIn(MapsComposeExperimentalApi::class)
@Composable
fun <T : ClusterItem> MapWithItems(
    zoom: Float,
    items: Collection<T>,
    onClusterClick: (Cluster<T>) -> Boolean,
    onClusterItemClick: (T) -> Boolean,
    clusterContent: @Composable (Cluster<T>) -> Unit,
    clusterItemContent: @Composable (T) -> Unit,
) {
    val clusterManager = rememberClusterManager<T>()
    val renderer = rememberClusterRenderer(clusterContent, clusterItemContent, clusterManager)

    // Assigns the renderer only when it differs from the one already set, so an ordinary
    // recomposition does not replace it. A null renderer leaves the manager unchanged.
    SideEffect {
        if (clusterManager?.renderer != renderer) {
            clusterManager?.renderer = renderer ?: return@SideEffect
        }
    }

    // Runs after every successful composition, so the manager always holds the most recent lambdas
    // passed in rather than the ones captured on the first composition.
    SideEffect {
        clusterManager ?: return@SideEffect
        clusterManager.setOnClusterClickListener(onClusterClick)
        clusterManager.setOnClusterItemClickListener(onClusterItemClick)
    }

    if (clusterManager != null) {
        Clustering(items = items, clusterManager = clusterManager)
    }

    // Re-cluster whenever the zoom level or the item set changes.
    LaunchedEffect(zoom, items) {
        // Clustering is requested only once a renderer exists. The effect is keyed on zoom and
        // items only, so it reruns when either of those changes.
        if (renderer != null) {
            clusterManager?.cluster()
        }
    }
}


/**
 * Hosts the map with the given camera, settings and a light or dark color scheme, and forwards the
 * items to MapWithItems. Because zoom is read from cameraState.position during composition, each
 * camera zoom change reaches MapWithItems as a new zoom key and triggers re-clustering.
 */
@Composable
fun <T : ClusterItem> GoogleMapContent(
    cameraState: CameraPositionState,
    items: ImmutableList<T>,
    onItemClick: (T) -> Unit,
    mapUiSettings: MapUiSettings,
    mapProperties: MapProperties,
    itemContent: @Composable (T) -> Unit,
    isDark: Boolean,
    modifier: Modifier,
    onClusterClick: ((Cluster<T>) -> Unit)? = null,
    onMapLoaded: () -> Unit,
    clusterContent: @Composable (Cluster<T>) -> Unit
) {
    // The scope is tied to this composition, so a camera animation started from a click is
    // cancelled if the map leaves the screen.
    val scope = rememberCoroutineScope()
    val style = if (isDark) ComposeMapColorScheme.DARK else ComposeMapColorScheme.LIGHT

    GoogleMap(
        modifier = modifier,
        cameraPositionState = cameraState,
        properties = mapProperties,
        uiSettings = mapUiSettings,
        onMapLoaded = onMapLoaded,
        mapColorScheme = style,
    ) {
        MapWithItems(
            zoom = cameraState.position.zoom,
            items = items,
            onClusterClick = { cluster ->
                onClusterClick?.invoke(cluster)
                scope.launch {
                    // The caller's optional onClusterClick runs first, then the camera animates
                    // toward the cluster, and the lambda returns true. Example: a cluster tapped
                    // at zoom 12 animates to zoom 13, centred on cluster.position.
                    cameraState.animate(
                        CameraUpdateFactory.newLatLngZoom(cluster.position, cameraState.position.zoom + 1f)
                    )
                }
                true
            },
            onClusterItemClick = { item ->
                onItemClick(item)
                true
            },
            clusterContent = clusterContent,
            clusterItemContent = itemContent,
        )
    }
}

/**
 * Draws a 144 dp tall box holding a rounded card and, over its bottom-end corner, a button. The
 * card's end and bottom padding leave room for that button. The accessibility click on the box and
 * the button's own click both call onDirectionsClicked with the same address. The card shows a
 * preview map only when location is non-null and showMap is true, and stays empty otherwise.
 */
@Composable
fun AddressCard(
    showDetails: Boolean,
    location: LatLng?,
    address: Address,
    onDirectionsClicked: (Address) -> Unit,
    isDark: Boolean,
    modifier: Modifier,
    showMap: Boolean = true
) {
    val addrType = stringResource(R.string.addr_type)
    Box(
        modifier = modifier
            .height(144.dp)
            .clearAndSetSemantics {
                // clearAndSetSemantics drops the children's semantics, so a screen reader sees one
                // node, described by the addr_type string, whose click action runs the directions
                // callback.
                contentDescription = addrType
                onClick {
                    onDirectionsClicked(address)
                    true
                }
            }
    ) {
        Card(
            modifier = Modifier
                .fillMaxWidth()
                .padding(end = 8.dp, bottom = 16.dp),
            shape = RoundedCornerShape(16.dp),
            colors = CardDefaults.cardColors(containerColor = AppTheme.surface),
        ) {
            if (location != null && showMap) {
                // showDetails is passed as isRegionMap, so it chooses a 500 m circle instead of a
                // point marker.
                LocationMap(location, isRegionMap = showDetails, useDarkStyle = isDark)
            }
        }
        IconLabelButton(
            iconRes = 2131231067,
            labelRes = R.string.assign_add,
            modifier = Modifier.align(Alignment.BottomEnd),
            onClick = { onDirectionsClicked(address) },
            containerColor = AppTheme.secondary,
            width = 72.dp,
            height = 56.dp,
        )
    }
}


/**
 * Draws the drawable at 16 dp, centred on a 24 dp circular background in the surface color. The
 * null content description leaves the image out of accessibility.
 */
@Composable
fun ResourceLabel(
    iconRes: Int,
    modifier: Modifier = Modifier
) {
    Box(
        modifier = Modifier
            .size(24.dp)
            .background(AppTheme.surface, CircleShape)
            .clip(CircleShape),
        contentAlignment = Alignment.Center
    ) {
        Image(
            painter = painterResource(iconRes),
            contentDescription = null,
            modifier = Modifier.size(16.dp)
        )
    }
}

/**
 * Wraps IconLabelButton with a fixed icon, label, spacing and padding, so only modifier and
 * onClick vary between uses.
 */
@Composable
fun ActionIconButton(
    modifier: Modifier,
    onClick: () -> Unit
) {
    IconLabelButton(
        iconRes = 2131230975,
        labelRes = 2131886091,
        modifier = modifier,
        onClick = onClick,
        iconSpacing = 8.dp,
        contentPadding = PaddingValues(horizontal = 22.dp, vertical = 13.dp),
    )
}

/**
 * Same preset pattern as ActionIconButton, with the unassign label and 24 by 16 dp padding.
 */
@Composable
fun ActionButton(
    modifier: Modifier = Modifier,
    onClick: () -> Unit,
) {
    IconLabelButton(
        iconRes = 2131231019,
        labelRes = R.string.assign_page_actions_unassign,
        modifier = modifier,
        onClick = onClick,
        iconSpacing = 8.dp,
        contentPadding = PaddingValues(horizontal = 24.dp, vertical = 16.dp),
    )
}

/**
 * Preset button that uses the assign_add label, the same label as the button in AddressCard.
 */
@Composable
fun OutlinedActionButton(
    modifier: Modifier = Modifier,
    onClick: () -> Unit,
) {
    IconLabelButton(
        iconRes = 2131230974,
        labelRes = R.string.assign_add,
        modifier = modifier,
        onClick = onClick,
        iconSpacing = 8.dp,
        contentPadding = PaddingValues(horizontal = 19.dp, vertical = 13.dp),
    )
}

/**
 * Shows a 40 dp circular badge, then an optional message, then a count label. The label is
 * formatted with total - 1 and appears only when total > 1. Example: total 3 shows the ic_map_fill
 * icon and a label built with "2". Total 1 shows the other icon and no label. The semantics are
 * cleared, so the whole column is hidden from accessibility.
 */
@Composable
fun PageCounter(
    total: Int,
    message: String?
) {
    Column(
        modifier = Modifier.clearAndSetSemantics { },
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        Card(
            modifier = Modifier.size(40.dp),
            shape = CircleShape,
            colors = CardDefaults.cardColors(containerColor = AppTheme.primary),
            border = BorderStroke(4.dp, AppTheme.surface),
        ) {
            Box(modifier = Modifier.fillMaxSize(), contentAlignment = Alignment.Center) {
                Image(
                    painter = painterResource(chooseIconRes(total > 1)),
                    contentDescription = null
                )
            }
        }
        Spacer(modifier = Modifier.height(4.dp))
        if (message != null) {
            a(message, Modifier.widthIn(max = 100.dp))
        }
        val number = (total - 1).toString()
        if (total > 1) {
            val label = stringResource(id = R.string.message_page_load, number)
            a(label, Modifier.widthIn(max = 100.dp))
        }
    }
}
/**
 * Width is 66% of the screen width left after the inset. Example: a 400 dp screen with an inset of
 * 40 gives 360 × 0.66 = 237.6 dp. The 0.73 alpha also fades the content, not only the background.
 */
@Composable
fun BottomSheetContent(
    modifier: Modifier,
    horizontalInset: Int = 0,
    onClick: () -> Unit = {},
    content: @Composable () -> Unit
) {
    val width = (LocalConfiguration.current.screenWidthDp - horizontalInset) * 0.66
    val focusRequester = remember { FocusRequester() }
    Surface(
        onClick = onClick,
        modifier = modifier
            .alpha(0.73f)
            .width(width.dp),
        shape = RoundedCornerShape(56.dp),
        color = AppTheme.secondary,
    ) {
        Box(modifier = Modifier.focusRequester(focusRequester)) {
            content()
        }
    }
    // Keyed on Unit, so focus is requested only on the first composition. The effect runs after
    // the focusRequester modifier has been applied, which requestFocus needs.
    LaunchedEffect(Unit) {
        focusRequester.requestFocus()
    }
}
@Composable
fun FilledActionButton(
    modifier: Modifier,
    onClick: () -> Unit
) {
    IconLabelButton(
        iconRes = 2131231074,
        labelRes = R.string.assign,
        modifier = modifier,
        onClick = onClick,
        iconSpacing = 8.dp,
        contentPadding = PaddingValues(horizontal = 24.dp, vertical = 16.dp),
    )
}

/**
 * Renders nothing when visible is false. When visible, it shows a Clear icon with no content
 * description.
 */
@Composable
fun OptionalIconButton(
    visible: Boolean,
    modifier: Modifier
) {
    if (visible) {
        ContentButton(
            modifier = modifier,
            onClick = { },
            contentPadding = PaddingValues(horizontal = 24.dp, vertical = 16.dp),
        ) {
            Icon(
                imageVector = Icons.Default.Clear,
                contentDescription = null,
            )
        }
    }
}

/**
 * The caller chooses the icon, while the label is always R.string.add.
 */
@Composable
fun LabeledButton(
    iconRes: Int,
    onClick: () -> Unit,
    modifier: Modifier = Modifier
) {
    IconLabelButton(
        iconRes = iconRes,
        labelRes = R.string.add,
        modifier = modifier,
        onClick = onClick,
        iconSpacing = 8.dp,
        contentPadding = PaddingValues(horizontal = 24.dp, vertical = 16.dp),
    )
}

/**
 * Paints a full rectangle of outlineColor behind everything, then the PillShape background, and
 * lays the content out in a padded row with its children spaced apart.
 */
@Composable
fun TintedBox(
    outlineColor: Color,
    backgroundColor: Color,
    content: @Composable RowScope.() -> Unit
) {
    Box(
        modifier = Modifier
            .drawBehind { drawRect(color = outlineColor) }
            .background(backgroundColor, PillShape)
            .clip(PillShape),
        contentAlignment = Alignment.Center
    ) {
        Row(
            modifier = Modifier.padding(horizontal = 8.dp, vertical = 4.dp),
            horizontalArrangement = Arrangement.SpaceBetween,
            verticalAlignment = Alignment.CenterVertically
        ) {
            content()
        }
    }
}
/**
 * Uses a custom Layout to stack the tinted icon box, the label and an optional badge into one
 * centred column with no accessibility semantics.
 */
@Composable
fun LabeledSection(
    icon: @Composable RowScope.() -> Unit,
    labelText: String,
    outlineColor: Color = AppTheme.surface,
    backgroundColor: Color = AppTheme.primary,
    badgeRes: Int? = null
) {
    Layout(
        content = {
            TintedBox(outlineColor, backgroundColor, icon)
            a(labelText, Modifier.widthIn(max = 100.dp))
            badgeRes?.let { ResourceLabel(it) }
        },
        modifier = Modifier.clearAndSetSemantics { }
    ) { measurables, constraints ->
        // Stacks the children vertically, centered horizontally.
        val placeables = measurables.map { it.measure(constraints.copy(minWidth = 0, minHeight = 0)) }
        // The column is as wide as its widest child, or 0 when there are no children, because
        // maxOfOrNull returns null for an empty list.
        val width = placeables.maxOfOrNull { it.width } ?: 0
        // The height is the sum of the children's heights, since they are stacked with no gaps.
        val height = placeables.sumOf { it.height }
        layout(width, height) {
            var y = 0
            // Each child is centred horizontally. Example: widths 80, 100 and 24 give a width of
            // 100 and x offsets 10, 0 and 38, each placed at the running y.
            placeables.forEach { placeable ->
                placeable.placeRelative((width - placeable.width) / 2, y)
                y += placeable.height
            }
        }
    }
}

/**
 * Shows a preview map that cannot be moved or zoomed, with every gesture and control turned off
 * and the camera at zoom 15 over the point.
 */
@Composable
fun LocationMap(
    point: LatLng,
    isRegionMap: Boolean,
    useDarkStyle: Boolean
) {
    val cameraPositionState = rememberCameraPositionState {
        // The initializer runs only when the state is first created. A later change of point
        // is applied by the effect below.
        position = CameraPosition.fromLatLngZoom(point, 15f)
    }
    // Keyed on point, so it also runs once on the first composition and sets the same position the
    // initializer set.
    LaunchedEffect(point) {
        cameraPositionState.position = CameraPosition.fromLatLngZoom(point, 15f)
    }
    GoogleMap(
        modifier = Modifier.fillMaxSize(),
        cameraPositionState = cameraPositionState,
        uiSettings = MapUiSettings(
            mapToolbarEnabled = false,
            rotationGesturesEnabled = false,
            scrollGesturesEnabled = false,
            tiltGesturesEnabled = false,
            zoomControlsEnabled = false,
            zoomGesturesEnabled = false,
        ),
        mapColorScheme = if (useDarkStyle) ComposeMapColorScheme.DARK else ComposeMapColorScheme.LIGHT,
    ) {
        if (isRegionMap) {
            // The Circle radius is in metres, so region mode marks a 500 m area instead of the
            // exact point.
            Circle(center = point, radius = 500.0)
        } else {
            Marker(state = MarkerState(position = point))
        }
    }
}

/**
 * Used by PageCounter. It returns ic_map_fill when the total is above 1 and ic_action_eye_inactive
 * otherwise.
 */
fun chooseIconRes(isBoldIcon: Boolean): Int {
    return if (isBoldIcon) {
        R.drawable.ic_map_fill
    } else {
        R.drawable.ic_action_eye_inactive
    }
}
