/*
 * Compose UI for a grouped deposit transactions screen, plus helpers that host and configure an
 * embedded web widget. renderScreen fills the slots of DepositTransactionSelectionElevatedSurface
 * with the header, list, header options and renderTitle, and passes them one shared scroll state.
 * renderWebWidget shows a WebView owned by the caller and loads widgetUrl whenever it differs from
 * loadedUrl. injectWidgetProps sets that view's user agent and posts a setProps message with auth
 * headers, theme and component options into the page. renderStatus draws one transaction row and
 * renderMessage draws a count badge.
 */
package app.ui2

import app.ui3.TextWeight
import app.ui.compose.GroupedDepositItem
import app.ui.compose.GroupedDepositTransactionsListEvent
import app.ui.compose.GroupedDepositTransactionsListViewState
import widgets.StatementDivider
import app.ui3.ThemedIcon
import app.theme.AppTheme
import app.theme.badgeBackground
import app.theme.badgeContent
import app.theme.iconColor
import app.theme.AppTheme as Palette
import app.theme.webBackground
import android.webkit.WebView
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.toArgb
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.compose.ui.viewinterop.AndroidView
import com.alleria.models.api.wallet.AppInfo
import org.json.JSONException
import org.json.JSONObject
import app.ui2.WidgetEnvironment as UrlLoadAction
import app.ui.interaction.throttledClick
import account.model.FlowType
import account.model.MarqetaComponentTheme
import app.ui3.LabelText
import app.ui3.PrimaryText
import app.ui3.SecondaryText
import app.ui3.withAlpha
import kotlin.NoWhenBranchMatchedException

abstract class WidgetScreens {

    companion object {

        @JvmStatic
        @Composable
        fun renderScreen(
            viewState: GroupedDepositTransactionsListViewState,
            actionHandler: (GroupedDepositTransactionsListEvent) -> Unit,
        ) {
            // The surface and the list get the same scroll state, so both follow one scroll
            // position.
            val scrollState = rememberScrollState()
            // Every slot that can raise events gets the same actionHandler, so all events reach
            // the caller through one callback.
            DepositTransactionSelectionElevatedSurface(
                title = {
                    SectionHeaderContent(viewState, actionHandler)
                },
                content = {
                    ScreenContentSpacedList(
                        viewState = viewState,
                        scrollState = scrollState,
                        actionHandler = actionHandler,
                    )
                },
                headerOptions = {
                    ScreenContent(viewState = viewState,
                        actionHandler = actionHandler)
                },
                contentPadding = {
                    renderTitle(
                        title = viewState.totalAmount,
                        modifier = Modifier
                    )
                },
                scrollState = scrollState,
            )
        }

        @JvmStatic
        @Composable
        fun renderWebWidget(
            widgetUrl: String,
            webView: WebView,
            loadedUrl: String,
            modifier: Modifier,
            isLoading: Boolean,
            isVisible: Boolean = false,
            onUrlLoaded: (String?) -> Unit,
        ) {
            // Read once per composition and applied again in every update pass.
            val backgroundColor = Palette.webBackground.toArgb()

            // webview
            Box(modifier = modifier) {
                // While isLoading is true, the WebView stays in the layout at zero alpha, so the
                // page can load before it is shown.
                val preloadAnimateIntoVisibleModifier = Modifier.withAlpha(if (isLoading) 0f else 1f)
                // The factory returns the caller's WebView instead of creating one, so the view
                // and its page state belong to the caller.
                AndroidView(
                    factory = { webView },
                    modifier = preloadAnimateIntoVisibleModifier,
                    update = {
                        webView.setBackgroundColor(backgroundColor)
                        if (loadedUrl != widgetUrl) {
                            // update runs on every recomposition. A load happens only when the
                            // loaded URL differs from widgetUrl, so later passes keep the page.
                            webView.loadUrl(widgetUrl)
                            // The caller is expected to pass widgetUrl back as loadedUrl. Until it
                            // does, each update pass calls loadUrl again.
                            onUrlLoaded(widgetUrl)
                        }
                    }
                )
            }
        }

        @JvmStatic
        @Composable
        fun renderMessage(
            count: Int,
            modifier: Modifier,
            ) {
            Box(
                modifier = modifier
                    .background(AppTheme.badgeBackground, shape = RoundedCornerShape(4.dp))
                ,
                contentAlignment = Alignment.Center,
            ) {
                // count is the only format argument given to the string resource.
                LabelText(
                    text = stringResource(2131886665, count),
                    modifier = Modifier.padding(horizontal = 8.dp, vertical = 6.dp),
                    color = AppTheme.badgeContent,
                )
            }
        }

        @JvmStatic
        fun WebView.injectWidgetProps(
            authToken: String,
            cardToken: String,
            componentType: FlowType,
            theme: MarqetaComponentTheme,
            appInfo: AppInfo
        ) {
            // Set before the script runs, so the WebView's own requests carry the same user agent
            // as the User-Agent header sent in the message.
            settings.userAgentString = appInfo.userAgent
            // The environment name is always PRODUCTION, sent lowercased as envName.
            val envName = UrlLoadAction.PRODUCTION
            try {
                // These headers travel inside the message as authParams.apiHeadersResolver. The
                // token is sent as Bearer followed by authToken.
                val apiParamsHeadersObject = JSONObject().apply {
                    put("Authorization", "Bearer $authToken")
                    put("Device-ID", appInfo.deviceId)
                    put("User-Agent", appInfo.userAgent)
                    put("App-ID", appInfo.appId)
                }

                // Both branches carry cardToken. Ordinal 0 adds showTitle and showDescription, and
                // ordinal 1 adds canChangeSides with defaultSide front. Any other ordinal throws
                // NoWhenBranchMatchedException, which the JSONException handler below does not
                // catch.
                val componentProps = when (componentType.ordinal) {
                    0 -> JSONObject().apply {
                        put("cardToken", cardToken)
                        put("showTitle", true)
                        put("showDescription", true)
                    }

                    1 -> JSONObject().apply {
                        put("cardToken", cardToken)
                        put("canChangeSides", true)
                        put("defaultSide", "front")
                    }

                    else -> throw NoWhenBranchMatchedException()
                }

                // postMessageData
                val postMessageData = JSONObject().apply {
                    // The page receives an object with message setProps, globalProps (authParams,
                    // envName, componentName, postMessageAgentName, themeName) and componentProps.
                    put("message", "setProps")

                    // globalProps
                    val globalProps = JSONObject().apply {
                        val authParams = JSONObject().apply {
                            put(
                                "apiEndpoint",
                                "https://v2api.wallet-api.example/marqeta-ux-auth/oauth/token"
                            )
                            put("apiHeadersResolver", apiParamsHeadersObject)
                        }

                        put("authParams", authParams)
                        // Enum names are lowercased, so PRODUCTION is sent as production.
                        // themeName below is lowercased the same way.
                        put("envName", envName.name.lowercase())
                        put("componentName", componentType.componentName)
                        put("postMessageAgentName", "listener")
                        put("themeName", theme.name.lowercase())
                    }
                    put("globalProps", globalProps)

                    // componentProps
                    put("componentProps", componentProps)
                }

                // Interpolating postMessageData calls JSONObject.toString, and a JSON object is
                // also a valid JavaScript object literal, so the page receives it as an object.
                // The second postMessage argument is the target origin, so the message is
                // delivered only if the loaded page has that origin.
                val jsCodeToSendProps = """
            (function() {
                window.postMessage(
                    $postMessageData,
                    "https://web.ux-toolkit.marqeta.com"
                )
            })()
        """.trimIndent()

                // The null callback ignores the script's return value. A JSONException from any
                // put skips this call, so no props are sent and the catch block reports nothing.
                evaluateJavascript(jsCodeToSendProps, null)

            } catch (e: JSONException) {
            }
        }

        @JvmStatic
        @Composable
        fun renderStatus(
            transactionItemState: GroupedDepositItem,
            onClicked: () -> Unit,
        ) {
            // A fixed 76 dp row. The weighted column takes the width left after the icon, amount,
            // divider and spacers, so a long title narrows the column and not the amount.
            Row(
                modifier = Modifier
                    .fillMaxWidth()
                    .height(76.dp)
                    .throttledClick(onClick = onClicked),
                horizontalArrangement = Arrangement.SpaceBetween,
                verticalAlignment = Alignment.CenterVertically,
            ) {
                Spacer(Modifier.width(16.dp))
                ThemedIcon(
                    iconRes = 2131231058,
                    tint = AppTheme.iconColor,
                )
                Spacer(Modifier.width(16.dp))
                Column(
                    modifier = Modifier
                        .weight(1f),
                    verticalArrangement = Arrangement.spacedBy(4.dp),
                ) {
                    PrimaryText(
                        text = transactionItemState.title,
                    )
                    SecondaryText(
                        text = transactionItemState.source,
                    )
                }
                PrimaryText(
                    text = transactionItemState.amount,
                    fontWeight = TextWeight.Emphasized,
                )
                Spacer(Modifier.width(16.dp))
                StatementDivider()
                Spacer(Modifier.width(8.dp))
            }
        }

        @JvmStatic
        @Composable
        fun renderTitle(title: String, modifier: Modifier) {
            // Stacks the title above a fixed recent-deposit caption, with 4 dp between them.
            // renderScreen passes the total amount as the title.
            Column(
                modifier = modifier,
            ) {
                PrimaryText(
                    text = title,
                    )
                Spacer(Modifier.height(4.dp))
                SecondaryText(
                    text = stringResource(R.string.title_recent_deposit),
                )
            }
        }
    }
}
