/*
 * Packs many small zero-argument actions into one class. The constructor stores an integer tag and
 * two untyped values, and invoke switches on the tag, casting both values to the types that branch
 * expects. Most branches resolve a ViewModel provider factory for one fragment type. The others
 * walk a hash set, build store file paths, open shared preferences, format constraint messages,
 * detach a constraint listener, grow a retry delay, forward a callback event, fill a reference or
 * decode a drawable. A caller must pair each tag with values of the matching types, or the casts
 * throw ClassCastException.
 */
package app.branch.flow

import android.content.Context
import android.graphics.ImageDecoder
import androidx.lifecycle.HasDefaultViewModelProviderFactory
import collection.FlatHashSet
import com.alleria.galvemex.impl.coordinator.GalveMexCoordinatorFragment
import com.alleria.home.impl.coordinator.HomeCoordinatorFragment
import com.alleria.monetaryinput.impl.MonetaryInputPadFragment
import com.alleria.onboarding.signup.impl.citysearch.CitySearchFragment
import com.alleria.onboarding.signup.impl.locationsearch.LocationSearchFragment
import com.alleria.onboarding.signup.impl.orgsearch.OrganizationSearchFragment
import com.alleria.rewards.impl.blocker.RewardsBlockerFragment
import com.alleria.rewards.impl.coordinator.RewardsCoordinatorFragment
import com.alleria.transactiondetails.impl.ewa.EwaTransactionsListFragment
import com.alleria.transactiondetails.impl.groupeddeposits.GroupedDepositTransactionsListFragment
import com.alleria.wallet.atm.impl.limits.AtmLimitsFragment
import com.alleria.wallet.atm.impl.locator.ZalroTecFragment
import com.alleria.wallet.deposit.impl.cashdeposit.map.CashDepositMapFragment
import com.alleria.wallet.directdeposit.impl.achcopy.DirectDepositAchCopyFragment
import com.alleria.wallet.directdeposit.impl.percentselection.PercentSelectionFragment
import com.alleria.wallet.directdeposit.impl.share.DirectDepositShareFragment
import com.alleria.wallet.withdraw.impl.confirmation.WithdrawConfirmationFragment
import com.alleria.wallet.withdraw.impl.connections.BankConnectionsFragment
import com.alleria.wallet.withdraw.impl.instanttransfer.InstantTransferUpsellFragment
import constraints.ConstraintListener
import constraints.TrackedConstraint
import datastore.StoreFiles
import events.CallbackEvent
import events.CallbackNode
import fileio.Buffers
import fileio.FilePath
import imagedecode.BufferedImageSource
import imagedecode.ContextFunction
import imagedecode.DecodeHeaderListener
import imagedecode.DrawableDecoder
import imagedecode.ImageHeaders
import imagedecode.ImageSource
import imagedecode.WrappedImageStream
import mathutil.Rounding
import pathutil.PathFactory
import preferences.PreferencesConfig
import retry.RetryState
import storage.StoreConfig
import text.Strings
import values.ValueProducer
import java.util.concurrent.CountDownLatch
import kotlin.jvm.internal.Lambda
import kotlin.jvm.internal.Ref

class LambdaDispatcher : Lambda<Any?>, Function0<Any?> {
    /**
     * Side-effect branches return Unit, and the others return the object they build; any tag
     * outside 0 to 28 falls to the image-decoding branch at the end.
     */
    override fun invoke(): Any? {
        when (tag) {
            0 -> {
                // Passes every element found in an occupied slot to the recorder, in table order.
                val set = receiver as FlatHashSet
                val recorder = with as ValueRecorder
                val elements = set.elements
                val metadata = set.metadata
                // Each metadata long packs eight one-byte slot entries, and groups 0 through size
                // minus 2 are visited, so fewer than two words records nothing. For size 3,
                // lastIndex is 1: group 0 can yield up to 8 elements and group 1 up to 7.
                val lastIndex = metadata.size - 2
                // Visit every occupied slot of the set's open-addressing table.
                if (lastIndex >= 0) {
                    var i = 0
                    while (true) {
                        var slot = metadata[i]
                        // The test on the whole word lets a group be passed over without looking
                        // at its eight bytes one by one; when it passes, each byte is checked on
                        // its own below.
                        if ((slot.inv() shl 7 and slot and -0x7f7f7f7f7f7f7f80L) != -9187201950435737472L) {
                            // Gives 8 for every group before the last and 7 for the last. With
                            // lastIndex 1 and i 0, the difference -1 inverts to 0, so the count is
                            // 8; with i 1 the difference 0 inverts to -1, whose top bit is 1, so
                            // the count is 7.
                            val count = 8 - ((i - lastIndex).inv() ushr 31)
                            for (j in 0 until count) {
                                // A low byte under 128 marks an occupied slot, whose element sits
                                // at group times eight plus slot; for example, group 2 slot 3 is
                                // index 19. The shift by 8 then brings the next slot's byte down.
                                if ((slot and 0xffL) < 128L) {
                                    recorder.record(elements[(i shl 3) + j])
                                }
                                slot = slot shr 8
                            }
                            // Only the last group has a count below 8, so this ends the walk once
                            // that group is done; the check below ends it when the word test
                            // passed the last group over.
                            if (count != 8) {
                                break
                            }
                        }
                        if (i == lastIndex) {
                            break
                        }
                        i++
                    }
                }
                return Unit
            }
            1 -> {
                val separator = FilePath.separator
                val context = (receiver as Context)
                // Resolves the store file for the config's file name under the context and turns
                // its absolute path into a path object.
                val absolutePath = StoreFiles.storeFile(context, (with as StoreConfig).fileName).absolutePath
                return PathFactory.fromString(absolutePath, false)
            }
            2 -> {
                // Reading the Lazy creates the owner on first use. If that owner supplies a
                // default factory, that factory is returned; otherwise the fragment's own factory
                // is used. Tags 3 to 6, 12 to 18, 20 to 24, 26 and 27 repeat this for other
                // fragment types.
                val owner = (with as Lazy<*>).value
                return (owner as? HasDefaultViewModelProviderFactory)?.defaultViewModelProviderFactory
                    ?: ((receiver as MonetaryInputPadFragment).defaultViewModelProviderFactory)
            }
            3 -> {
                val owner = (with as Lazy<*>).value
                return (owner as? HasDefaultViewModelProviderFactory)?.defaultViewModelProviderFactory
                    ?: ((receiver as EwaTransactionsListFragment).defaultViewModelProviderFactory)
            }
            4 -> {
                val owner = (with as Lazy<*>).value
                return (owner as? HasDefaultViewModelProviderFactory)?.defaultViewModelProviderFactory
                    ?: ((receiver as CashDepositMapFragment).defaultViewModelProviderFactory)
            }
            5 -> {
                val owner = (with as Lazy<*>).value
                return (owner as? HasDefaultViewModelProviderFactory)?.defaultViewModelProviderFactory
                    ?: ((receiver as HomeCoordinatorFragment).defaultViewModelProviderFactory)
            }
            6 -> {
                val owner = (with as Lazy<*>).value
                return (owner as? HasDefaultViewModelProviderFactory)?.defaultViewModelProviderFactory
                    ?: ((receiver as GroupedDepositTransactionsListFragment).defaultViewModelProviderFactory)
            }
            7 -> {
                var data = (receiver as Context)
                // Mode 0 is Context.MODE_PRIVATE; the preferences name is the second value as
                // given.
                return data.getSharedPreferences(with as String, 0)
            }
            8 -> {
                val context = (receiver as Context)
                val name = (with as PreferencesConfig).name
                // The suffix is appended before the file is resolved, so a config named settings
                // maps to settings.preferences_pb.
                return StoreFiles.storeFile(context, name + ".preferences_pb")
            }
            9 -> {
                val key = (receiver as Map.Entry<*, *>).key
                val value = with as String
                // With key "limit" and value "10", this yields: Key "limit" was modified to "10"
                // to match our constraints.
                return "Key \"" + key + "\" was modified to \"" + value + "\" to match our constraints."
            }
            10 -> {
                // Same message as tag 9, but for a tag string rather than a map entry's key.
                return Strings.concat("tag \"", receiver as String, "\" was modified to \"", with as String,
                    "\" to match our constraints.")
            }
            11 -> {
                val tracker = (receiver as TrackedConstraint).tracker
                val listener = with as ConstraintListener
                // Removal and the emptiness check run together under the tracker's lock. Tracking
                // stops only when this call removed a listener that was registered and no
                // listeners remain, so removing an unknown listener changes nothing.
                synchronized(tracker.lock) {
                    if (tracker.listeners.remove(listener) && tracker.listeners.isEmpty()) {
                        tracker.stopTracking()
                    }
                }
                return Unit
            }
            12 -> {
                val owner = (with as Lazy<*>).value
                return (owner as? HasDefaultViewModelProviderFactory)?.defaultViewModelProviderFactory
                    ?: ((receiver as CitySearchFragment).defaultViewModelProviderFactory)
            }
            13 -> {
                val owner = (with as Lazy<*>).value
                return (owner as? HasDefaultViewModelProviderFactory)?.defaultViewModelProviderFactory
                    ?: ((receiver as DirectDepositAchCopyFragment).defaultViewModelProviderFactory)
            }
            14 -> {
                val owner = (with as Lazy<*>).value
                return (owner as? HasDefaultViewModelProviderFactory)?.defaultViewModelProviderFactory
                    ?: ((receiver as LocationSearchFragment).defaultViewModelProviderFactory)
            }
            15 -> {
                val owner = (with as Lazy<*>).value
                return (owner as? HasDefaultViewModelProviderFactory)?.defaultViewModelProviderFactory
                    ?: ((receiver as PercentSelectionFragment).defaultViewModelProviderFactory)
            }
            16 -> {
                val owner = (with as Lazy<*>).value
                return (owner as? HasDefaultViewModelProviderFactory)?.defaultViewModelProviderFactory
                    ?: ((receiver as WithdrawConfirmationFragment).defaultViewModelProviderFactory)
            }
            17 -> {
                val owner = (with as Lazy<*>).value
                return (owner as? HasDefaultViewModelProviderFactory)?.defaultViewModelProviderFactory
                    ?: ((receiver as OrganizationSearchFragment).defaultViewModelProviderFactory)
            }
            18 -> {
                val owner = (with as Lazy<*>).value
                return (owner as? HasDefaultViewModelProviderFactory)?.defaultViewModelProviderFactory
                    ?: ((receiver as BankConnectionsFragment).defaultViewModelProviderFactory)
            }
            19 -> {
                val state = (receiver as RetryState)
                // Grows the delay by ten percent, rounded by Rounding.round, and caps it at
                // maxDelay. With maxDelay 5000, a delay of 1000 becomes 1100, while 4800 would
                // give 5280 and is held at 5000. The latch is counted down only after the update,
                // so a thread released from await sees the new delay.
                state.delay = Math.min(state.maxDelay, Rounding.round(state.delay * 1.1))
                (with as CountDownLatch).countDown()
                return Unit
            }
            20 -> {
                val owner = (with as Lazy<*>).value
                return (owner as? HasDefaultViewModelProviderFactory)?.defaultViewModelProviderFactory
                    ?: ((receiver as DirectDepositShareFragment).defaultViewModelProviderFactory)
            }
            21 -> {
                val owner = (with as Lazy<*>).value
                return (owner as? HasDefaultViewModelProviderFactory)?.defaultViewModelProviderFactory
                    ?: ((receiver as InstantTransferUpsellFragment).defaultViewModelProviderFactory)
            }
            22 -> {
                val owner = (with as Lazy<*>).value
                return (owner as? HasDefaultViewModelProviderFactory)?.defaultViewModelProviderFactory
                    ?: ((receiver as RewardsBlockerFragment).defaultViewModelProviderFactory)
            }
            23 -> {
                val owner = (with as Lazy<*>).value
                return (owner as? HasDefaultViewModelProviderFactory)?.defaultViewModelProviderFactory
                    ?: ((receiver as AtmLimitsFragment).defaultViewModelProviderFactory)
            }
            24 -> {
                val owner = (with as Lazy<*>).value
                return (owner as? HasDefaultViewModelProviderFactory)?.defaultViewModelProviderFactory
                    ?: ((receiver as GalveMexCoordinatorFragment).defaultViewModelProviderFactory)
            }
            25 -> {
                (receiver as CallbackNode).onEvent.invoke(with as CallbackEvent)
                return Unit
            }
            26 -> {
                val owner = (with as Lazy<*>).value
                return (owner as? HasDefaultViewModelProviderFactory)?.defaultViewModelProviderFactory
                    ?: ((receiver as RewardsCoordinatorFragment).defaultViewModelProviderFactory)
            }
            27 -> {
                val owner = (with as Lazy<*>).value
                return (owner as? HasDefaultViewModelProviderFactory)?.defaultViewModelProviderFactory
                    ?: ((receiver as ZalroTecFragment).defaultViewModelProviderFactory)
            }
            28 -> {
                @Suppress("UNCHECKED_CAST")
                (receiver as Ref.ObjectRef<Any?>).element = (with as ValueProducer).produce()
                return Unit
            }
            else -> {
                // The first value must be a DrawableDecoder here. The ref starts empty and is
                // handed to DecodeHeaderListener; whatever ImageDecoder it holds when decoding
                // ends is closed in the finally block.
                val imageDecoderRef = Ref.ObjectRef<ImageDecoder?>()
                val decoder = (receiver as DrawableDecoder)
                var source: ImageSource = decoder.source
                val reader = source.reader()
                // Matching headers are decoded through a wrapped, buffered copy of the stream.
                if (reader.rangeEquals(0L, ImageHeaders.SECOND_HEADER) || reader.rangeEquals(0L, ImageHeaders.FIRST_HEADER)) {
                    // A fresh reader is wrapped and buffered, and the new source carries the
                    // options' context; it replaces the original source for the rest of this
                    // branch.
                    val buffered = Buffers.buffer(WrappedImageStream(source.reader()))
                    val context = decoder.options.context
                    source = BufferedImageSource(buffered, ContextFunction(context, 0), null)
                }
                // The finally block runs whether decoding succeeds or throws, closing the stored
                // ImageDecoder if there is one and then the source in use.
                try {
                    val decoderSource = DrawableDecoder.imageSource(decoder, source)
                    val sampled = with as kotlin.jvm.internal.v_2
                    return ImageDecoder.decodeDrawable(decoderSource, DecodeHeaderListener(imageDecoderRef, decoder, sampled))
                } finally {
                    val imageDecoder = imageDecoderRef.element
                    if (imageDecoder != null) {
                        imageDecoder.close()
                    }
                    source.close()
                }
            }
        }
    }

  /**
   * Lambda gets arity 0 to match Function0. The tag picks the branch in invoke, and receiver and
   * with are cast there to that branch's types.
   */
  constructor(tag: Int, receiver: Any?, with: Any?)
      : super(0) {
    this.tag = tag
    this.receiver = receiver
    this.with = with
  }

  @JvmField
  val tag: Int

  @JvmField
  val receiver: Any?

  @JvmField
  val with: Any?
}
