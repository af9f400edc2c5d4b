/*
 * Draws the terms step in Compose and reports each user action or page outcome upward as an event
 * object through one callback. TermsScreen lays out a top bar, a bottom bar and a body. The body
 * picks, by state type, between a bordered card that shows a single term's page in a WebView and a
 * summary that lists several terms as tappable links. The state passed back in decides what shows:
 * loading hides the page behind a spinner, and an error swaps in a retry view.
 */
package app.terms

import android.icu.text.ListFormatter
import android.webkit.WebView
import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.text.ClickableText
import androidx.compose.material3.Card
import androidx.compose.material3.CardDefaults
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.alpha
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.semantics.onClick
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.text.ExperimentalTextApi
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.UrlAnnotation
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.style.TextDecoration
import androidx.compose.ui.text.withStyle
import androidx.compose.ui.unit.dp
import androidx.compose.ui.viewinterop.AndroidView
import android.annotation.SuppressLint
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Button
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Scaffold
import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.MutableState
import androidx.compose.ui.platform.LocalContext
import app.logging.Logger2
import app.logging.LoggerTagDelegate
import com.alleria.models.api.terms.Term
import kotlinx.collections.immutable.ImmutableList
import java.util.Locale

internal val logger: Logger2 by LoggerTagDelegate()

@Composable
fun TermsErrorContent(onEvent: (Any) -> Unit) {
  val title = stringResource(2131886980)
  val message = stringResource(2131886976)
  val retryLabel = stringResource(2131887911)

  // The column merges into one accessibility node whose click action sends the same Retry event as
  // the button; returning true marks the action as handled.
  Column(
    Modifier
      .fillMaxSize()
      .padding(16.dp)
      .semantics(mergeDescendants = true) {
        onClick(label = retryLabel) {
          onEvent(TermsEvent.Retry)
          true
        }
      },
    horizontalAlignment = Alignment.CenterHorizontally,
    verticalArrangement = Arrangement.Center,
  ) {
    Text(title, style = MaterialTheme.typography.bodyLarge)
    Text(message, style = MaterialTheme.typography.bodyMedium)
    TextButton(onClick = { onEvent(TermsEvent.Retry) }) {
      Text(retryLabel)
    }
  }
}

/**
 * Hosts a WebView the caller owns: factory hands back that instance instead of creating one, and
 * update loads url into it. Alpha 0 keeps the view in the layout but invisible while it loads.
 */
@Composable
fun WebViewContent(
  view: WebView,
  url: String,
  isLoading: Boolean,
) = AndroidView(
  factory = { view },
  modifier = Modifier
    .alpha(
      alpha = if (isLoading) 0f else 1f,
    ),
  update = { it.loadUrl(url) },
)

@Composable
fun TermsScaffold(
  showProgress: Boolean,
  url: String,
  showError: Boolean,
  onEvent: (Any) -> Unit,
) {
  // A new client is built on every recomposition, so it always carries the current showError
  // value.
  // With the error shown, a finished page is not reported again.
  val webViewClient = TermsWebViewClient(onEvent, showError)

  val context = LocalContext.current
  @SuppressLint("SetJavaScriptEnabled")
  val webView = remember { WebView(context).apply { settings.javaScriptEnabled = true } }
  // Keyed on the remembered view, this effect is set up once and destroys the WebView when the
  // scaffold leaves the composition.
  DisposableEffect(webView) {
    onDispose { webView.destroy() }
  }
  // Reassigned on each recomposition so the view reports through the newest client.
  webView.webViewClient = webViewClient

  Card(
    modifier = Modifier
      .fillMaxSize()
      .padding(bottom = 24.dp)
      .padding(horizontal = 16.dp),
    shape = RoundedCornerShape(12.dp),
    elevation = CardDefaults.cardElevation(defaultElevation = 0.dp),
    border = BorderStroke(1.dp, MaterialTheme.colorScheme.outline),
  ) {
    Box(modifier = Modifier.fillMaxSize()) {
      // An error replaces the page with the retry view; the spinner below is drawn centred over
      // whichever branch is shown.
      if (showError) {
        TermsErrorContent(onEvent)
      } else {
        WebViewContent(
          view = webView,
          url = url,
          isLoading = showProgress,
        )
      }
      if (showProgress) {
        CircularProgressIndicator(modifier = Modifier.align(Alignment.Center))
      }
    }
  }
}

@Composable
fun StandardTermsContent(
  count: Int,
  terms: ImmutableList<Term>,
  actionHandler: (Any) -> Unit,
) {
  Column(
    modifier = Modifier
      .fillMaxSize()
      .padding(horizontal = 16.dp),
  ) {
    Spacer(Modifier.height(88.dp))
    Image(
      painter = painterResource(2131231208),
      contentDescription = null,
      modifier = Modifier.align(Alignment.CenterHorizontally),
    )
    Spacer(Modifier.height(24.dp))
    Text(stringResource(2131887860, count), style = MaterialTheme.typography.bodyLarge)
    Spacer(Modifier.height(16.dp))
    TermsLinks(
      terms = terms,
      onLinkClick = { url -> actionHandler(HandleLinkClick(url)) },
    )
    Spacer(Modifier.height(24.dp))
  }
}

@OptIn(ExperimentalTextApi::class)
@Composable
fun TermsLinks(
  terms: ImmutableList<Term>,
  onLinkClick: (String) -> Unit,
  modifier: Modifier = Modifier,
) {
  // ListFormatter joins the display names with the separators of the default locale; in English,
  // for example, A and B give "A and B", and A, B and C give "A, B, and C".
  val termsList = ListFormatter.getInstance(Locale.getDefault()).format(terms.map { it.displayName })

  val text = buildAnnotatedString {
    // The formatted list sits between a fixed lead-in string and a fixed closing string.
    append(stringResource(2131887866))
    // Each term title inside the formatted list becomes an underlined link to the term's URL
    var index = 0
    // Walks termsList with index as a cursor. For each term, its title is searched from the cursor
    // onward, the separator text since the cursor is appended plain, and the title is appended
    // underlined with its URL annotation. For example, with "Privacy and Card", Privacy is found
    // at 0 and ends at 7; Card is found at 12, so " and " is copied and index ends at 16, the full
    // length.
    terms.forEach { term ->
      val title = term.displayName
      val start = termsList.indexOf(title, index)
      val end = title.length + start
      append(termsList.substring(index, start))
      withStyle(SpanStyle(color = MaterialTheme.colorScheme.primary, textDecoration = TextDecoration.Underline)) {
        pushUrlAnnotation(UrlAnnotation(term.url))
        append(title)
        pop()
      }
      index = end
    }
    // Appends any text the formatter put after the last title.
    if (index < termsList.length) {
      append(termsList.substring(index))
    }
    append(stringResource(2131887518))
  }

  val style = MaterialTheme.typography.bodyMedium.copy(color = MaterialTheme.colorScheme.onSurfaceVariant)

  ClickableText(
    text = text,
    modifier = modifier,
    style = style,
    onClick = { offset ->
      text.getUrlAnnotations(offset, offset).firstOrNull()?.let { onLinkClick(it.item.url) }
    },
  )
}

@Composable
fun TermsScreen(
  viewState: TermsContent,
  actionHandler: (Any) -> Unit,
) {
  val isExpanded = remember { mutableStateOf(false) }

  // Keyed on isExpanded.value, so each flip builds a new int state holding one of two label
  // resources; between flips, the same state object is reused.
  val buttonLabelRes = remember(isExpanded.value) {
    if (isExpanded.value) mutableIntStateOf(2131886592) else mutableIntStateOf(2131886222)
  }

  Scaffold(
    topBar = { TermsTopBar(viewState, actionHandler) },
    bottomBar = { TermsBottomBar(viewState, actionHandler) },
  ) { padding ->
    Box(modifier = Modifier.padding(padding)) {
      TermsBody(viewState, isExpanded, buttonLabelRes, actionHandler)
    }
  }
}

/** Back and close, each when the state asks for it. */
@Composable
fun TermsTopBar(viewState: TermsContent, actionHandler: (Any) -> Unit) {
  Row(modifier = Modifier.fillMaxWidth().padding(horizontal = 8.dp)) {
    if (viewState.showBack) {
      TextButton(onClick = { actionHandler(TermsEvent.Back) }) { Text(stringResource(R.string.terms_back)) }
    }
    // The weighted spacer takes the free width, which keeps close at the right edge even when back
    // is hidden.
    Spacer(Modifier.weight(1f))
    if (viewState.showClose) {
      TextButton(onClick = { actionHandler(TermsEvent.Close) }) { Text(stringResource(R.string.terms_close)) }
    }
  }
}

/** The acceptance label and the accept button, usable once the state allows it. */
@Composable
fun TermsBottomBar(viewState: TermsContent, actionHandler: (Any) -> Unit) {
  val context = LocalContext.current
  Column(modifier = Modifier.fillMaxWidth().padding(16.dp)) {
    // The label comes from the state: the inline state always gives one resource, while the
    // standard state may wrap its acceptance message in another.
    Text(viewState.label().resolve(context), style = MaterialTheme.typography.bodySmall)
    Spacer(Modifier.height(8.dp))
    Button(
      onClick = { actionHandler(TermsEvent.Accept) },
      enabled = viewState.isAcceptEnabled(),
      modifier = Modifier.fillMaxWidth(),
    ) {
      Text(stringResource(R.string.terms_accept))
    }
  }
}

/**
 * A single term shows its page in a card; several terms show the summary with a link to each.
 * [isExpanded] and [buttonLabelRes] belong to the screen and are kept across recompositions.
 */
@Composable
fun TermsBody(
  viewState: TermsContent,
  isExpanded: MutableState<Boolean>,
  buttonLabelRes: MutableIntState,
  actionHandler: (Any) -> Unit,
) {
  // The inline state becomes the web view card, with its loading and error flags and its term's
  // URL; the standard state becomes the summary, with the count taken from the list size.
  when (viewState) {
    is InlineTermsState -> TermsScaffold(
      showProgress = viewState.isLoading,
      url = viewState.term.url,
      showError = viewState.hasError,
      onEvent = actionHandler,
    )
    is StandardTermsState -> StandardTermsContent(
      count = viewState.terms.size,
      terms = viewState.terms,
      actionHandler = actionHandler,
    )
  }
}
