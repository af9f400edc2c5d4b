package app.map2

import androidx.compose.foundation.Image
import androidx.compose.runtime.internal.ComposableLambda
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.ScrollState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.Card
import androidx.compose.material3.Surface
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.saveable.Saver
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.alpha
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import app.parcel6.ItemModel
import app.theme.AppColors
import app.ui.layout.ComposeCards
import coil3.compose.AsyncImage
import coil3.request.ImageRequest
import com.alleria.models.api.rewards.ExclusiveOffer
import com.alleria.models.api.rewards.FeaturedOffer
import com.alleria.models.api.rewards.OnlineOffer
import com.google.android.gms.maps.model.CameraPosition
import com.google.maps.android.compose.CameraPositionState

// The pieces RewardOffersKt (the rewards landing screen, in compiled composer form) names in this
// package. Composer-form callers pass the composer, changed bits and a defaults mask after the
// arguments; these run their content as a @Composable lambda invoked with that composer.

/** Padding values as the shrunk build names them (PaddingValuesImpl). */
typealias d0_2 = PaddingValues

/** PaddingValues(start.dp, top.dp, end.dp, bottom.dp), the Dp values coming as plain floats. */
fun d0_2(start: Float, top: Float, end: Float, bottom: Float): PaddingValues =
    PaddingValues(start.dp, top.dp, end.dp, bottom.dp)

/** The landing screen's view state under the name RewardOffersKt gives it. */
typealias View_Factory = RewardsLandingViewState

/** A pull-to-refresh is running: the landing's isLoadingFromPullToRefresh. */
val RewardsLandingViewState.isRefreshing: Boolean
    get() = isLoadingFromPullToRefresh

/** The reward an exclusive offer gives, as RewardFormatting formats it: its discount percent. */
val ExclusiveOffer.reward: Double
    get() = discountPercent

/** An online offer's card title: its merchant name. */
val OnlineOffer.name: String
    get() = merchantName

/** An online offer's reward text (its discountText). */
fun OnlineOffer.formattedReward(): String = discountText

@Suppress("UNCHECKED_CAST")
internal fun composeWith(composer: Composer, content: @Composable () -> Unit) {
    (content as (Composer, Int) -> Unit).invoke(composer, 0)
}

/** The screen content of RewardsScreen: the pull-to-refresh overview. */
class RewardsScreenContent(
    private val viewState: View_Factory,
    private val actionHandler: (Any?) -> Unit
) : Function2<Composer, Int, Unit> {
    override fun invoke(composer: Composer, changed: Int) {
        if ((changed and 3) == 2 && composer.skipping) {
            composer.skipToGroupEnd()
            return
        }
        RewardsOverviewContent(viewState, actionHandler, composer, 0)
    }
}

/** The lazy row items of the featured offers carousel: one FeaturedOfferCard per featured offer. */
class FeaturedOffersItems(
    private val offers: List<*>,
    private val onAction: (Any?) -> Unit
) : (LazyListScope) -> Unit {
    override fun invoke(scope: LazyListScope) {
        scope.items(offers.filterIsInstance<FeaturedOffer>()) { offer ->
            FeaturedOfferCard(offer, { onAction(HandleOfferItemClick(offer)) }, currentComposer, 0)
        }
    }
}

/** The derived index of the carousel's first visible item (kind 0), for its page indicator. */
class VisibleItemIndex(
    private val listState: LazyListState,
    private val kind: Int
) : () -> Any? {
    override fun invoke(): Any? = listState.firstVisibleItemIndex
}

/** Builds the camera state of the landing's map at its default position. */
class CameraPositionStateFactory : () -> CameraPositionState {
    override fun invoke(): CameraPositionState = CameraPositionState()
}

/** Saves a map camera state by its position (a Parcelable CameraPosition). */
val CameraPositionStateSaver: Saver<CameraPositionState, CameraPosition> = Saver(
    save = { it.position },
    restore = { CameraPositionState(it) }
)

/** A tap on an offer of the landing's map (kind 0): the offer's item click. */
class MapOfferClickHandler(
    private val onMapClick: (Any?) -> Unit,
    private val kind: Int
) : (Any?) -> Unit {
    override fun invoke(item: Any?) {
        if (item is ItemModel) onMapClick(HandleOfferItemClick(item))
    }
}

/**
 * The image area of an offer card: the offer's image from [imageUrl], scaled by [contentScale],
 * with [placeholderRes] while it loads or when it fails; dimmed when not [enabled].
 */
class OfferCardContent(
    private val enabled: Boolean,
    private val placeholderRes: Int,
    private val imageUrl: String?,
    private val contentScale: ContentScale,
    private val loaded: MutableState<Any?>
) : Function3<ColumnScope, Composer, Int, Unit> {
    override fun invoke(scope: ColumnScope, composer: Composer, changed: Int) {
        composeWith(composer) {
            val placeholder = painterResource(placeholderRes)
            AsyncImage(
                model = ImageRequest.Builder(LocalContext.current).data(imageUrl).build(),
                contentDescription = null,
                modifier = Modifier.fillMaxSize().alpha(if (enabled) 1f else 0.5f),
                placeholder = placeholder,
                error = placeholder,
                fallback = placeholder,
                contentScale = contentScale,
            )
        }
    }
}

/**
 * A featured offer tile: the flavor's background drawable [backgroundRes] on a card, the offer's
 * image from [imageUrl], its title, subtitle and description, padded by [padding]; a tap calls
 * [onClick].
 */
fun ComposeCards.Companion.FeaturedOfferTile(
    onClick: () -> Unit,
    title: String,
    subtitle: String?,
    description: String,
    backgroundRes: Int,
    imageUrl: String,
    modifier: Modifier?,
    padding: PaddingValues,
    composer: Composer,
    changed: Int
) = composeWith(composer) {
    Card(
        onClick = onClick,
        modifier = (modifier ?: Modifier).width(300.dp).padding(start = 16.dp),
        shape = RoundedCornerShape(16.dp),
    ) {
        Box {
            Image(painterResource(backgroundRes), null, Modifier.matchParentSize(), contentScale = ContentScale.Crop)
            Column(Modifier.padding(padding)) {
                AsyncImage(
                    model = ImageRequest.Builder(LocalContext.current).data(imageUrl).build(),
                    contentDescription = null,
                    modifier = Modifier.fillMaxWidth().height(120.dp),
                    contentScale = ContentScale.Crop,
                )
                Column(Modifier.padding(16.dp)) {
                    app.ui3.TitleText(text = title)
                    if (subtitle != null) app.ui3.TextComponents.SecondaryText(text = subtitle)
                    app.ui3.CaptionText(text = description)
                }
            }
        }
    }
}

/** A column that scrolls with [scrollState] and fills the screen; [content] is its column content. */
fun ComposeCards.Companion.ScrollContainer(
    modifier: Modifier?,
    p1: Any?,
    p2: Any?,
    scrollState: ScrollState,
    content: Any,
    composer: Composer,
    changed: Int,
    defaults: Int
) = composeWith(composer) {
    @Suppress("UNCHECKED_CAST")
    val columnContent = content as? ComposableLambda ?: content as Function3<ColumnScope, Composer, Int, Unit>
    Column(Modifier.fillMaxSize().verticalScroll(scrollState)) {
        // A remembered composable lambda is also a Function2, which a Kotlin cast to a three-argument
        // function type rejects; it is called through its own interface.
        if (columnContent is ComposableLambda) columnContent.invoke(this, currentComposer, 0)
        else (columnContent as Function3<ColumnScope, Composer, Int, Unit>).invoke(this, currentComposer, 0)
    }
}

/** The screen's surface in the background colour, filling the screen; [content] is drawn on it. */
fun ComposeCards.Companion.ScreenSurface(
    modifier: Modifier?,
    p1: Any?,
    color: Long,
    p3: Any?,
    elevation: Float,
    content: Any,
    composer: Composer,
    changed: Int,
    defaults: Int
) = composeWith(composer) {
    @Suppress("UNCHECKED_CAST")
    val surfaceContent = content as Function2<Composer, Int, Unit>
    Surface(modifier = Modifier.fillMaxSize(), color = AppColors.surface) {
        surfaceContent.invoke(currentComposer, 0)
    }
}
