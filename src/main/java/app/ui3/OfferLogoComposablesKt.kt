/*
 * Draws a logo for a reward or an organization, and hosts online-offer content. The item's type is
 * mapped once to a LogoProperties holder, which carries an image size, a container modifier and a
 * logo source. Two nested boxes then apply those values. Inside them, Coil's AsyncImage loads the
 * logo, and one drawable covers every state where no logo can be shown.
 */
package app.ui3

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.size
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.composed
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import coil3.compose.AsyncImage
import coil3.request.ImageRequest
import coil3.request.crossfade
import com.alleria.models.api.organizations.Organization
import com.alleria.models.api.rewards.Reward
import app.animation.lambda.LogoProperties
import images.organizationLogoContainer
import images.rewardLogoContainer
import app.parcel6.LogoItem
import com.alleria.models.api.rewards.OnlineOffer
import app.ui.layout.AlignedBox

@Composable
fun renderLogoItem(logoItem: LogoItem, modifier: Modifier = Modifier) {
    // Size, container and image source depend on the kind of item; computed once per item.
    val logoProperties = remember(logoItem) {
        // Rewards get a 20 dp image in the reward container and organizations a 40 dp image in the
        // organization container, and each loads its logoUrl. Any other LogoItem gets no size and
        // null data, so AsyncImage shows its fallback drawable.
        when (logoItem) {
            is Reward -> LogoProperties(
                Modifier.size(20.dp),
                Modifier.composed { rewardLogoContainer() },
                logoData = logoItem.logoUrl,
            )
            is Organization -> LogoProperties(
                Modifier.size(40.dp),
                Modifier.composed { organizationLogoContainer() },
                logoData = logoItem.logoUrl,
            )
            else -> LogoProperties(
                Modifier,
                Modifier.composed { organizationLogoContainer() },
                logoData = null,
            )
        }
    }
    // The outer Box takes the caller's modifier. The inner Box takes the background modifier
    // chosen for the item's type and centres the image inside it.
    Box(modifier) {
        Box(logoProperties.backgroundModifier, contentAlignment = Alignment.Center) {
            // The request is built from the composition's current Context and fades the image in
            // once it has loaded.
            val request = ImageRequest.Builder(LocalContext.current)
                .data(logoProperties.logoData)
                .crossfade(true)
                .build()
            // One drawable serves as the placeholder while loading, on error and for null data.
            // ContentScale.Inside only shrinks an image to fit the image modifier and never
            // enlarges it.
            AsyncImage(
                model = request,
                contentDescription = null,
                modifier = logoProperties.imageModifier,
                placeholder = painterResource(2131231111),
                error = painterResource(2131231111),
                fallback = painterResource(2131231111),
                contentScale = ContentScale.Inside,
            )
        }
    }
}

/**
 * Fills all the available space and passes the offer and action handler unchanged to
 * OnlineOfferContent.
 */
@Composable
fun renderOnlineOffer(onlineOffer: app.offers.Online, actionHandler: (Any) -> Unit) {
    AlignedBox(Modifier.fillMaxSize()) {
        OnlineOfferContent(onlineOffer, actionHandler)
    }
}
