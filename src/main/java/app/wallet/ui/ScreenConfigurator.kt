/*
 * Each instance is one of many unrelated one-argument lambdas, picked by the integer selector
 * given at construction. Branches cover several kinds of work: configuring navigation
 * destinations, building a clipping view, returning changed copies of state holders, enabling
 * WebView features, listing JSON element kinds for a serial descriptor, formatting a map entry,
 * and setting network base URLs. Every branch first casts p1 to the type it expects, so a wrong
 * argument type throws ClassCastException. Instances hold nothing but the selector, so one can be
 * reused freely.
 */
package app.wallet.ui

import Dn.i_2
import kotlinx.serialization.descriptors.ClassSerialDescriptorBuilder
import render.RenderLogAction
import messaging.MessageComposerInput
import kotlinx.serialization.json.JsonBuilder as f_2
import Oo.l
import Po.w_2
import app.networkconfig.ApiOptionsConfigurator
import app.navigation.lambdas.ScreenActionDispatcher
import app.navigation.fragments.DestinationState
import app.navigation.fragments.ScreenState
import com.alleria.galvemex.impl.coordinator.GalveMexCoordinatorFragment
import com.alleria.galvemex.impl.coordinator.GalveMexCoordinatorStateHolder
import com.alleria.models.api.galvemex.GalveMexPreferences
import com.alleria.models.api.common.CommonPreferences
import com.alleria.navigation.api.configuration.AnimationType
import com.alleria.navigation.api.state.NoInput
import com.alleria.networking.impl.networkfactory.NetworkOptions
import com.alleria.wallet.atm.impl.locator.coordinator.ZalroTecCoordinatorActivity
import com.alleria.wallet.withdraw.impl.coordinator.WithdrawCoordinatorStateHolder
import com.alleria.wallet.withdraw.impl.movespeed.MoveSpeedFragment
import kotlinx.serialization.json.JsonElement
import java.util.Date
import androidx.compose.ui.semantics.SemanticsPropertyReceiver
import widget.ClipLayout
import serialization.DateSerializer
import serialization.AnySerializer as ObjectSerializer
import android.content.Context
import android.view.ViewGroup
import android.webkit.WebSettings

/**
 * Selectors outside 0 to 28, negatives included, fall to the else branch, so
 * ScreenConfigurator(99) sets the second base URL.
 */
class ScreenConfigurator(val selector: Int) : Function1<Any?, Any?> {
  override fun invoke(p1: Any?): Any? = when (selector) {
    // Returns the argument itself, so this branch and branch 8 act as identity functions that only
    // check the type.
    0 -> p1 as FragmentLambda
    1 -> {
      val context = p1 as Context
      val clipLayout = ClipLayout(context)
      // The view fills its parent in both directions, and clipToOutline makes it clip its drawing
      // to its outline.
      clipLayout.layoutParams = ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
      clipLayout.clipToOutline = true
      clipLayout
    }

    2 -> {
      val screenState = p1 as DestinationState
      // Selects the fragment and passes no input, changing the state in place. The Unit result
      // tells the caller that nothing is returned.
      screenState.fragmentClass = MoveSpeedFragment::class.java
      screenState.input(NoInput)
      Unit
    }

    3 -> {
      val withdrawCoordinatorStateHolder = p1 as WithdrawCoordinatorStateHolder
      // The caller receives the result of copy with cardInfo set to null.
      withdrawCoordinatorStateHolder.copy(cardInfo = null)
    }

    4 -> {
      val screenState = p1 as ScreenState
      screenState.destination = ZalroTecCoordinatorActivity::class.java
      screenState.input = NoInput
      // The activity destination is shown with the Present animation.
      screenState.config = AnimationType.Present
      Unit
    }

    // This branch and branches 6, 7, 11 to 14, 18 and 19 only check the type. A null argument
    // throws everywhere except 18, which accepts String?.
    5 -> {
      p1 as String
      Unit
    }

    6 -> {
      p1 as Int
      Unit
    }

    7 -> {
      p1 as String
      Unit
    }

    8 -> p1 as MessageComposerInput
    9 -> {
      val receiver = p1 as WebSettings
      // Turns on JavaScript and DOM storage in the given WebSettings.
      receiver.javaScriptEnabled = true
      receiver.domStorageEnabled = true
      Unit
    }

    10 -> {
      val commonPreferences = p1 as CommonPreferences
      commonPreferences.copy(madeDecisionAboutLocationPermissions = true)
    }

    11 -> {
      p1 as SemanticsPropertyReceiver
      Unit
    }

    12 -> {
      p1 as SemanticsPropertyReceiver
      Unit
    }

    13 -> {
      p1 as SemanticsPropertyReceiver
      Unit
    }

    14 -> {
      p1 as SemanticsPropertyReceiver
      Unit
    }

    15 -> {
      val descriptorBuilder = p1 as ClassSerialDescriptorBuilder
      // Elements are added in this order, so they get indices 0 to 4. Each one wraps a
      // RenderLogAction of kinds 21 to 25.
      descriptorBuilder.element("JsonPrimitive", l(RenderLogAction(21)))
      descriptorBuilder.element("JsonNull", l(RenderLogAction(22)))
      descriptorBuilder.element("JsonLiteral", l(RenderLogAction(23)))
      descriptorBuilder.element("JsonObject", l(RenderLogAction(24)))
      descriptorBuilder.element("JsonArray", l(RenderLogAction(25)))
      Unit
    }

    16 -> {
      // Key must be String and value JsonElement. The output is w_2.a's rendering of the key, then
      // ':' and the value's toString, so a JsonPrimitive 1 ends with ":1".
      val (k, v) = p1 as Map.Entry<*, *>
      val key = k as String
      val value = v as JsonElement
      val builder = StringBuilder()
      w_2.a(key, builder)
      builder.append(':').append(value).toString()
    }

    // The JSON setup (defaults encoded, unknown keys ignored, nulls left out, lenient, Date and Any
    // serializers) is ScreenActionDispatcher's kind 13.
    17 -> ScreenActionDispatcher(13)(p1 as f_2)

    18 -> {
      p1 as String?
      Unit
    }

    19 -> {
      p1 as String
      Unit
    }

    20 -> GalveMexCoordinatorFragment.configureIntroScreen(p1 as DestinationState)

    21 -> GalveMexCoordinatorFragment.configureMarketplaceScreen(p1 as DestinationState)

    22 -> {
      p1 as GalveMexPreferences
      // Ignores the old preferences and always returns a new value built with true. Branch 23 does
      // the same for the state holder.
      GalveMexPreferences(true)
    }

    23 -> {
      p1 as GalveMexCoordinatorStateHolder
      GalveMexCoordinatorStateHolder(true)
    }

    24 -> {
      val options = p1 as NetworkOptions
      // Sets the wallet API base URL and changes the options in place.
      options.baseUrl("https://v2api.walletapp.example/p1/wallet/")
      Unit
    }

    // The client options of selectors 25-28 stand in ApiOptionsConfigurator, which the network stack calls.
    in 25..28 -> ApiOptionsConfigurator(selector)(p1 as NetworkOptions)

    else -> {
      val options = p1 as NetworkOptions
      // Sets the proto base URL.
      options.baseUrl("https://v2api.walletapp.example/v2/proto/")
      Unit
    }
  }
}
