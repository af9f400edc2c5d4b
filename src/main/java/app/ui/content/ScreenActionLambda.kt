/*
 * Implements a one-argument function value that holds four untyped captures and picks its behavior
 * by kind. Each branch casts the captures and the argument p to the types it needs. Branches build
 * generic screens, place three measured layers, route clicks on image messages and attachments,
 * record a navigation entry, fill lazy lists, create a card input view, record a recent value in
 * preferences, and react to a number pad error. Captures are not checked at construction, so a
 * kind paired with captures of other types fails with ClassCastException when invoked.
 */
package app.ui.content

import android.content.Context
import android.os.Build
import android.os.Bundle
import android.view.ContextThemeWrapper
import android.view.View
import android.view.ViewGroup
import androidx.compose.foundation.layout.AndroidWindowInsets
import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.MutableState
import androidx.compose.ui.layout.Placeable
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavController
import androidx.navigation.NavDestination
import app.address.SuggestionResults
import app.address.ui.AddressSuggestionRow
import app.addresssearch.AddressSearchScreens
import app.animation.OffsetAnimatable
import app.animation.effects.ShakeLambda
import app.attachments.AttachmentClickCallback
import app.composables.ComposableLambdaHolder
import app.content.ContentType
import app.ebt.config.ElementConfig
import app.ebt.views.EbtCardInputView
import app.generic.GenericScreenScope
import app.kyc.KycStatusUiState
import app.lazy.ListScope
import app.listeners.ViewEventListener
import app.lists.IndexKeyLambda
import app.media.MediaType
import app.messages.ImageAttachmentItem
import app.messages.ImageMessageItem
import app.messages.model.CallbackClickAction
import app.messages.model.ImageAttachment
import app.messages.model.ImageMessage
import app.messages.model.ImagePreviewClickAction
import app.navigation.MediaNavigator
import app.numpad.NumPadError
import app.prefs.EditablePreferences
import app.prefs.PreferenceKey
import app.recents.RecentEntriesStore
import app.ui2.AttachmentSupport
import app.ui2.PreferenceKeys
import app.ui2.PreferenceReads
import com.alleria.ewa.core.impl.main.MainListItemContent
import com.alleria.ewa.core.impl.main.MainUiState
import com.alleria.models.api.profile.AddressSuggestion
import com.alleria.scanner.impl.barcodescanner.ScannerCallbacks
import com.alleria.wallet.directdeposit.impl.emailentry.EmailEntryContentLambda
import com.alleria.wallet.directdeposit.impl.takeover.DirectDepositTakeoverFragment
import com.alleria.wallet.onboarding.impl.signup.kyc.KycStatusFragment
import com.alleria.wallet.savings.impl.adjust.AdjustClickHandler
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

// Single-argument lambda bodies merged into one class; kind selects the body.
class ScreenActionLambda(
    @JvmField val primary: Any?,
    @JvmField val secondary: Any?,
    @JvmField val tertiary: Any?,
    @JvmField val quaternary: Any?,
    @JvmField val kind: Int
) : (Any?) -> Any? {
    /**
     * Used for kind 8. It swaps the first two arguments, storing title as primary and insets as
     * secondary, to match the casts in that branch.
     */
    constructor(insets: AndroidWindowInsets, title: String, buttonText: String, onAction: (Any?) -> Any?) :
        this(title, insets, buttonText, onAction, 8)

    /**
     * Kinds 0 and 6 return what buildGenericScreen returns, kind 7 returns the new view, kind 9
     * returns null, and every other kind returns Unit.
     */
    override fun invoke(p: Any?): Any? {
        when (kind) {
            0 -> return KycStatusFragment.buildGenericScreen(
                primary as KycStatusUiState,
                secondary as WindowInsets,
                tertiary as Context,
                quaternary as KycStatusFragment,
                p as GenericScreenScope
            )

            1 -> {
                val top = primary as Placeable
                val middle = secondary as Placeable
                val bottom = tertiary as Placeable
                val offset = quaternary as MutableIntState
                val scope = p as Placeable.PlacementScope
                // top is placed at the origin, middle is centered vertically on the offset, and
                // bottom starts at the offset. For an offset of 200 and a middle 40 pixels high,
                // middle goes at y 180 and bottom at y 200.
                scope.place(top, 0, 0, 0.0f)
                scope.place(middle, 0, offset.intValue - middle.height / 2, 0.0f)
                scope.place(bottom, 0, offset.intValue, 0.0f)
                return Unit
            }

            2 -> {
                val item = primary as ImageMessageItem
                val onCallback = secondary as (Any?) -> Any?
                val navigator = tertiary as MediaNavigator
                val message = quaternary as ImageMessage
                val action = item.action
                // A callback action hands the item payload to onCallback. A preview action opens
                // the message URL as an image, never flagged local. Any other action does nothing.
                if (action is CallbackClickAction) {
                    onCallback(item.payload)
                } else if (action is ImagePreviewClickAction) {
                    val url = message.url
                    val type = MediaType.IMAGE
                    val value = message.contentType.value
                    navigator.open(url, type, false, ContentType.fromValue(value))
                }
                return Unit
            }

            3 -> {
                val item = primary as ImageAttachmentItem
                val navigator = secondary as MediaNavigator
                val attachment = tertiary as ImageAttachment
                val callback = quaternary as AttachmentClickCallback
                // Unlike kind 2, the URI comes from the argument rather than the attachment, the
                // local flag is computed from the attachment, and preview is tested before
                // callback.
                val uri = p as String
                val action = item.action
                if (action is ImagePreviewClickAction) {
                    val type = MediaType.IMAGE
                    val isLocal = AttachmentSupport.isLocal(attachment)
                    val value = attachment.contentType.value
                    navigator.open(uri, type, isLocal, ContentType.fromValue(value))
                } else if (action is CallbackClickAction) {
                    callback.invoke(item.payload)
                }
                return Unit
            }

            4 -> {
                val navigated = primary as Ref.BooleanRef
                val navController = secondary as NavController
                val destination = tertiary as NavDestination
                val args = quaternary as Bundle?
                val entry = p as NavBackStackEntry
                // The shared flag is set before the entry is added, so it is true even if
                // addEntryToBackStack throws.
                navigated.element = true
                navController.addEntryToBackStack(destination, args, entry, emptyList())
                return Unit
            }

            5 -> {
                val state = primary as MainUiState
                val onItemClick = secondary as (Any?) -> Any?
                val selection = tertiary as MutableState<*>
                val offset = quaternary as MutableIntState
                val scope = p as ListScope
                val items = state.items
                // The item count is taken from state.items when this runs. Keys and item content
                // read the same list.
                val size = items.size
                val keys = IndexKeyLambda(16, items)
                val itemContent = MainListItemContent(items, onItemClick, selection, state, offset)
                scope.items(size, keys, ComposableLambdaHolder(itemContent, -632812321, true))
                return Unit
            }

            6 -> return DirectDepositTakeoverFragment.buildGenericScreen(
                primary as String,
                secondary as String,
                tertiary as String,
                quaternary as DirectDepositTakeoverFragment,
                p as GenericScreenScope
            )

            7 -> {
                val configId = primary as String
                val configToken = secondary as String
                val onCreated = tertiary as (Any?) -> Any?
                val onChange = quaternary as (Any?) -> Any?
                val context = p as Context
                // The view is created under a theme wrapper built from the given context and style
                // resource.
                val wrapper = ContextThemeWrapper(context, 2131952427)
                val input = EbtCardInputView(wrapper)
                input.layoutParams = ViewGroup.LayoutParams(-1, -2)
                // The element config is built from the captured id and token.
                input.setForageConfig(ElementConfig(configId, configToken))
                input.setOnChangeEventListener(ViewEventListener(input, context, onChange, 20))
                input.setOnBlurEventListener(ScannerCallbacks(7, context, input))
                // onCreated receives the view after both listeners are attached, and the same view
                // is returned.
                onCreated(input)
                return input
            }

            8 -> {
                val insets = secondary as WindowInsets
                val title = primary as String
                val buttonText = tertiary as String
                val onAction = quaternary as (Any?) -> Any?
                val scope = p as GenericScreenScope
                // Insets are applied first, then the header, icon, title and primary button are
                // configured on the same scope.
                scope.applyInsets(insets)
                val header = EmailEntryContentLambda(onAction, 10)
                GenericScreenScope.header(scope, null, null, null, ComposableLambdaHolder(header, -1555686737, true), 15)
                scope.iconRes = 2131231180
                // The title and the primary button each wrap onAction in their own handler.
                GenericScreenScope.title(scope, title, AdjustClickHandler(onAction, 28))
                GenericScreenScope.primaryButton(scope, buttonText, null, false, false, AdjustClickHandler(onAction, 29), 14)
                return Unit
            }

            9 -> {
                val store = primary as RecentEntriesStore
                val value = secondary as String
                val expectedKeyName = tertiary as String
                val setKey = quaternary as PreferenceKey
                val prefs = p as EditablePreferences
                val defaultCount = 0L
                // If value equals the stored last value, nothing is counted; the value only moves
                // to setKey when it sits under a key with a different name. Otherwise it is added
                // as a new entry and the count grows by one.
                if ((PreferenceReads.getOrDefault(prefs, RecentEntriesStore.LAST_KEY, "") as String) == value) {
                    val existingKey = store.findKey(prefs, value)
                    // Nothing moves when findKey returns null or when the value already sits under
                    // expectedKeyName.
                    if (existingKey != null && existingKey.name != expectedKeyName) {
                        synchronized(store) {
                            store.removeValue(prefs, value)
                            val set = HashSet<Any?>(PreferenceReads.getOrDefault(prefs, setKey, HashSet<Any?>()) as Collection<*>)
                            set.add(value)
                            prefs.put(setKey, set)
                        }
                    }
                } else {
                    val countKey = RecentEntriesStore.COUNT_KEY
                    var count = PreferenceReads.getOrDefault(prefs, countKey, defaultCount) as Long
                    // The cap is reached when one more entry would make 30. A stored count of 29
                    // evicts one string first and drops to 28, so after the add below the count
                    // returns to 29.
                    if (count + 1L == 30L) {
                        // Full: drop the smallest stored value across all set entries
                        synchronized(store) {
                            // The count is read again under the lock. The scan then visits every
                            // set-valued preference and looks for the string that sorts first.
                            val lockedCount = PreferenceReads.getOrDefault(prefs, countKey, defaultCount) as Long
                            var oldestKeyName = ""
                            var oldestSet: Set<*> = HashSet<Any?>()
                            var oldest: String? = null
                            for (entry in prefs.asMap().entries) {
                                if (entry.value is Set<*>) {
                                    val entrySet = entry.value as Set<*>
                                    for (candidate in entrySet as Set<String>) {
                                        // compareTo is lexicographic, so "a10" is evicted before
                                        // "a9". A candidate equal to the current smallest is
                                        // skipped, so the first one found is kept.
                                        if (oldest != null && oldest.compareTo(candidate) <= 0) {
                                            continue
                                        }
                                        oldestKeyName = (entry.key as PreferenceKey).name
                                        oldest = candidate
                                        oldestSet = entrySet
                                    }
                                }
                            }
                            // The holding set is copied before removal, and the copy is written
                            // back under that entry's key name.
                            val remaining = HashSet<Any?>(oldestSet)
                            remaining.remove(oldest)
                            prefs.put(PreferenceKeys.stringSetKey(oldestKeyName), remaining)
                            val countKeyAgain = RecentEntriesStore.COUNT_KEY
                            count = lockedCount - 1L
                            prefs.set(countKeyAgain, count)
                        }
                    }
                    // Both paths through the cap check reach here. The value is added to a copy of
                    // the setKey set, the count becomes count plus one, and value is stored as the
                    // last entry.
                    val set = HashSet<Any?>(PreferenceReads.getOrDefault(prefs, setKey, HashSet<Any?>()) as Collection<*>)
                    set.add(value)
                    prefs.put(setKey, set)
                    prefs.set(RecentEntriesStore.COUNT_KEY, count + 1L)
                    prefs.set(RecentEntriesStore.LAST_KEY, value)
                }
                return null
            }

            10 -> {
                val results = primary as SuggestionResults
                val onSelect = secondary as (Any?) -> Any?
                val selected = tertiary as AddressSuggestion?
                val onDismiss = quaternary as () -> Unit
                val scope = p as ListScope
                // One fixed item is emitted before the suggestion rows.
                ListScope.item(scope, AddressSearchScreens.addressSearchLambda)
                // The row count comes from the results collection, and the same collection feeds
                // the key lambda and the row content.
                val count = (results as AbstractCollection<*>).size
                val keys = IndexKeyLambda(20, results)
                val row = AddressSuggestionRow(results, onSelect, selected, onDismiss)
                scope.items(count, keys, ComposableLambdaHolder(row, -632812321, true))
                return Unit
            }

            else -> {
                val onError = primary as (Any?) -> Any?
                val offset = secondary as OffsetAnimatable
                val scope = tertiary as CoroutineScope
                val view = quaternary as View?
                val error = p as NumPadError
                // onError runs first. A shake animation of offset is then launched in scope, and
                // haptic feedback follows only when a view is present.
                onError(error)
                scope.launch(block = ShakeLambda(offset, null, 10))
                if (view != null) {
                    // From API 30 the feedback constant 17 is used, and below that 6.
                    if (Build.VERSION.SDK_INT >= 30) {
                        view.performHapticFeedback(17)
                    } else {
                        view.performHapticFeedback(6)
                    }
                }
                return Unit
            }
        }
    }
}
