/*
 * Supplies reusable Compose content lambdas for a tour flow and related screens: card bodies,
 * lazy-list items, modifier builders for 40 dp circles, and a blocking loading overlay. Each value
 * is a property on a singleton object, so callers pass it straight into a slot parameter, and none
 * takes arguments beyond its receiver scope. The overlay composes the loading card lambda through
 * an import alias, so both share one spinner. Text is read from string resources by numeric id and
 * images from drawable ids.
 */
package app.tour

import androidx.compose.animation.AnimatedVisibilityScope
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.gestures.detectTapGestures
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material3.Card
import androidx.compose.material3.CardDefaults
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.input.pointer.pointerInput
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import app.comparison.ComparisonTable
import app.comparison.ComparisonTableOptions
import app.comparison.ComparisonTableRowData
import app.comparison.ProgressIndicator
import app.tour.TourScreenContent.loadingCardContent as cardLoadingContent
import app.theme.AppTheme
import app.ui3.BodyText as TextBody1
import app.ui3.BodySmallText as TextBody2
import app.ui3.HeadlineText as TextHeadline
import app.ui3.TitleText as TextTitle2
import app.ui3.SubheadText as TextTitle3
import app.ui3.TransactionDetailsContent.TransactionDetails
import app.wallet.upgrade.AccountDetailsSheet
import kotlinx.collections.immutable.persistentListOf
import java.text.NumberFormat

/** Composable content lambdas used by the tour, card and branch screens. */
object TourScreenContent {

    val infoCardContent: @Composable ColumnScope.() -> Unit = {
        Row(
            modifier = Modifier.padding(16.dp),
            verticalAlignment = Alignment.CenterVertically
        ) {
            // size(24.dp) comes before padding(2.dp), so the icon keeps a 24 dp footprint but
            // draws within the inner 20 dp.
            Image(
                painter = painterResource(2131231138),
                contentDescription = null,
                modifier = Modifier.size(24.dp).padding(2.dp)
            )
            // weight(1f) gives the text column all width left after the icon and its 16 dp start
            // padding, so long text wraps instead of pushing the icon off the row.
            Column(
                modifier = Modifier.padding(start = 16.dp).weight(1f),
                verticalArrangement = Arrangement.Center
            ) {
                TextTitle3(stringResource(2131887985))
                Spacer(Modifier.height(4.dp))
                TextBody2(stringResource(2131887970))
            }
        }
    }

    /**
     * Both handlers are no-ops, so the sheet's button and close actions do nothing when shown
     * through this lambda.
     */
    val accountDetailsScaffoldContent: @Composable ColumnScope.() -> Unit = {
        AccountDetailsSheet(onButtonClicked = {}, onCloseClicked = {})
    }

    val transactionDetailsScaffoldContent: @Composable ColumnScope.() -> Unit = {
        TransactionDetails()
    }

    /**
     * Builds on the receiver modifier and must run in composition because the colors come from
     * AppTheme; clip comes first so the border and background that follow stay inside the circle.
     */
    val outlinedCircle: @Composable Modifier.() -> Modifier = {
        size(40.dp)
            .clip(CircleShape)
            .border(1.dp, AppTheme.outline, CircleShape)
            .background(AppTheme.surface)
    }

    /**
     * Same 40 dp circle as outlinedCircle but with no border, filled with the inactive color.
     */
    val filledCircle: @Composable Modifier.() -> Modifier = {
        size(40.dp)
            .clip(CircleShape)
            .background(AppTheme.inactive)
    }

    /**
     * The spinner fills its container minus 20 dp on each side; inside the 80 dp overlay card this
     * leaves 80 - 2 × 20 = 40 dp for the indicator.
     */
    val loadingCardContent: @Composable ColumnScope.() -> Unit = {
        CircularProgressIndicator(
            modifier = Modifier.fillMaxSize().padding(20.dp),
            color = AppTheme.primary
        )
    }

    /**
     * The full-screen transparent box carries an empty tap detector, which takes taps so they do
     * not reach the content beneath while loading is shown.
     */
    val loadingOverlay: @Composable AnimatedVisibilityScope.() -> Unit = {
        Box(
            modifier = Modifier
                .fillMaxSize()
                .background(Color.Transparent)
                .pointerInput(Unit) { detectTapGestures { } },
            contentAlignment = Alignment.Center
        ) {
            // The card is 80 dp with an 8 dp outer margin, and its content is loadingCardContent
            // via the cardLoadingContent alias. That property is read only when this lambda runs,
            // after the object is initialised, so declaration order does not matter.
            Card(
                modifier = Modifier.padding(8.dp).size(80.dp),
                shape = CircleShape,
                elevation = CardDefaults.cardElevation(defaultElevation = 4.dp),
                colors = CardDefaults.cardColors(containerColor = AppTheme.surface),
                content = cardLoadingContent
            )
        }
    }

    /**
     * The title gets 24 dp above, 16 dp below and a 16 dp inset on each side so it lines up with
     * padded list content.
     */
    val headerItem: @Composable LazyItemScope.() -> Unit = {
        Spacer(Modifier.height(24.dp))
        TextTitle2(
            text = stringResource(2131887753),
            modifier = Modifier.padding(horizontal = 16.dp)
        )
        Spacer(Modifier.height(16.dp))
    }

    /**
     * Renders nothing, for slots that require a content lambda but should stay blank.
     */
    val emptyCardContent: @Composable ColumnScope.() -> Unit = {}

    /**
     * Headline and body are separated by 8 dp.
     */
    val firstTourStep: @Composable ColumnScope.() -> Unit = {
        TextHeadline(stringResource(2131886465))
        Spacer(Modifier.height(8.dp))
        TextBody1(stringResource(2131886464))
    }

    val secondInfoCardContent: @Composable ColumnScope.() -> Unit = {
        Row(
            modifier = Modifier.padding(16.dp),
            verticalAlignment = Alignment.CenterVertically
        ) {
            // Unlike infoCardContent, this icon is 22 dp with no inner padding, the gap comes from
            // a Spacer, and the text column has no weight.
            Image(
                painter = painterResource(2131231057),
                contentDescription = null,
                modifier = Modifier.size(22.dp)
            )
            Spacer(Modifier.width(16.dp))
            Column {
                TextTitle3(stringResource(2131887365))
                Spacer(Modifier.height(4.dp))
                TextBody2(stringResource(2131887364))
            }
        }
    }

    /**
     * Fills the row width so the indicator, padded by 16 dp, sits centred horizontally in the
     * list.
     */
    val loadingItem: @Composable LazyItemScope.() -> Unit = {
        Column(
            modifier = Modifier.fillMaxWidth(),
            verticalArrangement = Arrangement.Center,
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            ProgressIndicator(modifier = Modifier.padding(16.dp))
        }
    }

    /**
     * Same layout as firstTourStep but with two body paragraphs, each preceded by 8 dp.
     */
    val secondTourStep: @Composable ColumnScope.() -> Unit = {
        TextHeadline(stringResource(2131887508))
        Spacer(Modifier.height(8.dp))
        TextBody1(stringResource(2131887509))
        Spacer(Modifier.height(8.dp))
        TextBody1(stringResource(2131887510))
    }

    /**
     * Lays out two comparison tables between 24 dp gaps inside a 16 dp horizontal inset.
     */
    val comparisonScaffoldContent: @Composable ColumnScope.() -> Unit = {
        Column(modifier = Modifier.padding(horizontal = 16.dp)) {
            Spacer(Modifier.height(24.dp))
            TextTitle2(stringResource(2131886565))
            Spacer(Modifier.height(24.dp))
            // Each ComparisonTableOptions takes a title, two header strings and rows. Each row
            // pairs a string with two booleans given positionally. This table has eleven rows. One
            // row formats 55000 with the default-locale NumberFormat before it goes into the
            // string, so grouping follows the device: "55,000" in a US locale, "55.000" in a
            // German one.
            ComparisonTable(
                ComparisonTableOptions(
                    stringResource(2131886903),
                    stringResource(2131887600),
                    stringResource(2131886861),
                    persistentListOf(
                        ComparisonTableRowData(stringResource(2131886554), true, true),
                        ComparisonTableRowData(stringResource(2131886557), true, true),
                        ComparisonTableRowData(
                            stringResource(2131886558, NumberFormat.getNumberInstance().format(55000)),
                            true,
                            true
                        ),
                        ComparisonTableRowData(stringResource(2131886559), true, false),
                        ComparisonTableRowData(stringResource(2131886560), true, false),
                        ComparisonTableRowData(stringResource(2131886561), true, false),
                        ComparisonTableRowData(stringResource(2131886562), true, false),
                        ComparisonTableRowData(stringResource(2131886563), true, false),
                        ComparisonTableRowData(stringResource(2131886564), true, false),
                        ComparisonTableRowData(stringResource(2131886555), true, false),
                        ComparisonTableRowData(stringResource(2131886556), false, true)
                    )
                )
            )
            Spacer(Modifier.height(24.dp))
            // The second table reuses the first table's two header strings, with its own title and
            // five rows.
            ComparisonTable(
                ComparisonTableOptions(
                    stringResource(2131887983),
                    stringResource(2131887600),
                    stringResource(2131886861),
                    persistentListOf(
                        ComparisonTableRowData(stringResource(2131886566), true, true),
                        ComparisonTableRowData(stringResource(2131886615), true, true),
                        ComparisonTableRowData(stringResource(2131886567), true, true),
                        ComparisonTableRowData(stringResource(2131886568), true, false),
                        ComparisonTableRowData(stringResource(2131886569), true, false)
                    )
                )
            )
            Spacer(Modifier.height(24.dp))
        }
    }
}
