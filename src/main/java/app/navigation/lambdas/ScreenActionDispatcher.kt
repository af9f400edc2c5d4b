/*
 * Maps an integer id to one of several small actions, which invoke runs on a single untyped
 * argument. Most ids do nothing and return Unit. Ids 6 through 11 cast the argument to
 * DestinationState and set its target fragment class, push animation, input or back-stack
 * clearing. Id 12 returns a copy of a coordinator state holder with its terms data stepped back.
 * Ids 13 and 24 configure a kotlinx JsonBuilder, and id 14 marks a Compose semantics node as a
 * heading. The id is fixed at construction, so each instance always runs the same branch, and an
 * argument of the wrong type for that branch throws ClassCastException.
 */
package app.navigation.lambdas

import kotlinx.serialization.modules.SerializersModule
import kotlinx.serialization.json.JsonBuilder as f_2
import app.navigation.fragments.DestinationState
import app.ui2.TermsSwipeHelper
import com.alleria.navigation.api.configuration.AnimationType
import com.alleria.onboarding.base.api.entry.email.EmailEntryFragment
import com.alleria.onboarding.base.api.entry.email.EmailEntryInput
import com.alleria.onboarding.weltafen.impl.alreadyactive.AccountAlreadyActiveFragment
import com.alleria.onboarding.weltafen.impl.coordinator.WeltaFenCoordinatorStateHolder
import com.alleria.onboarding.weltafen.impl.welcome.WeltaFenWelcomeFragment
import com.alleria.wallet.cardactivation.impl.instantcard.nameentry.InstantCardNameEntryFragment
import com.alleria.wallet.cardactivation.impl.instantcard.numberentry.InstantCardNumberEntryFragment
import com.alleria.wallet.cardactivation.impl.selection.CardOrderSelectionFragment
import java.util.Date
import serialization.AnySerializer
import serialization.DateSerializer
import androidx.compose.ui.semantics.SemanticsPropertyReceiver as k_2
import androidx.compose.ui.semantics.heading

/**
 * Holds the bodies of several small screen lambdas; [id] selects the one that [invoke] runs.
 */
class ScreenActionDispatcher(private val id: Int) : (Any?) -> Any? {

	/**
	 * Every branch except 12 returns Unit, so only id 12 gives the caller a value to use.
	 */
	override fun invoke(p1: Any?): Any? = when (id) {
		0 -> Unit
		1 -> Unit
		2 -> Unit
		3 -> Unit
		4 -> Unit
		5 -> Unit
		6 -> {
			val destination = p1 as DestinationState
			destination.fragmentClass = CardOrderSelectionFragment::class.java
			Unit
		}
		7 -> {
			val destination = p1 as DestinationState
			destination.fragmentClass = InstantCardNumberEntryFragment::class.java
			destination.animationType = AnimationType.Push
			Unit
		}
		8 -> {
			val destination = p1 as DestinationState
			destination.fragmentClass = InstantCardNameEntryFragment::class.java
			destination.animationType = AnimationType.Push
			Unit
		}
		9 -> {
			val destination = p1 as DestinationState
			destination.fragmentClass = EmailEntryFragment::class.java
			destination.animationType = AnimationType.Push
			// Besides the fragment and push animation that id 8 also sets, id 9 attaches the
			// onboarding variant of the email entry input.
			destination.withInput(EmailEntryInput.Onboarding)
			Unit
		}
		10 -> {
			val destination = p1 as DestinationState
			destination.fragmentClass = WeltaFenWelcomeFragment::class.java
			// No animation type is set here, so the destination keeps whatever value it already
			// holds for that field.
			destination.clearBackStack = true
			Unit
		}
		11 -> {
			val destination = p1 as DestinationState
			destination.clearBackStack = true
			destination.fragmentClass = AccountAlreadyActiveFragment::class.java
			destination.animationType = AnimationType.Push
			Unit
		}
		12 -> {
			val holder = p1 as WeltaFenCoordinatorStateHolder
			// A null termsData stays null; otherwise TermsSwipeHelper.stepBack computes the
			// replacement, and every other holder field is copied unchanged.
			holder.copy(termsData = holder.termsData?.let { TermsSwipeHelper.stepBack(it) })
		}
		13 -> {
			val builder = p1 as f_2
			builder.encodeDefaults = true
			builder.ignoreUnknownKeys = true
			// With explicitNulls off, null properties are left out when encoding, and absent
			// nullable properties decode as null.
			builder.explicitNulls = false
			builder.isLenient = true
			// Serializers for Date and Any values
			builder.serializersModule = SerializersModule {
				contextual(Date::class, DateSerializer)
				contextual(Any::class, AnySerializer)
			}
			Unit
		}
		14 -> {
			(p1 as k_2).heading()
			Unit
		}
		15 -> Unit
		16 -> Unit
		17 -> Unit
		18 -> Unit
		19 -> Unit
		20 -> Unit
		21 -> Unit
		22 -> Unit
		23 -> Unit
		// Applies the same four settings as id 13 but keeps the default serializers module, so no
		// contextual Date or Any serializers are registered.
		24 -> {
			val builder = p1 as f_2
			builder.encodeDefaults = true
			builder.ignoreUnknownKeys = true
			builder.explicitNulls = false
			builder.isLenient = true
			Unit
		}
		25 -> Unit
		// Cases 26 and 27 returned the result of a static factory of a shortened library class
		// (i6_2.a()) that no table or file names; nothing builds this class with 26 or 27, so they
		// fall to else.
		28 -> Unit
		else -> Unit
	}
}
