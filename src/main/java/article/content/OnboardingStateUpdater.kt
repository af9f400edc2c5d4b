/*
 * Bundles many one-argument functions behind one id switch. Ids 0, 1, 2, 4 and 22 accept a value
 * and only return false or Unit. Ids 5 to 9 and 17 fill a DestinationState with a fragment class,
 * its input and an animation. Ids 14 to 16 and 23 derive new CommonPreferences, id 24 turns a
 * DataStore CorruptionException into an empty session config, and id 25 returns its argument. The
 * remaining ids, and every id not listed, return state-holder copies made through copyDefault.
 * Each id expects one argument type, passing another throws ClassCastException, and nothing but id
 * is kept between calls.
 */
package article.content

import account.model.AccountNumberButtonState
import directdeposit.DirectDepositAchCopyViewModel
import android.util.Log
import androidx.datastore.core.CorruptionException
import app.ui2.TermsSwipeHelper
import attachment.AttachmentEvent
import avatar.AvatarState
import com.alleria.models.api.common.CommonPreferences
import com.alleria.navigation.api.configuration.AnimationType
import com.alleria.navigation.api.state.NoInput
import com.alleria.onboarding.base.api.entry.email.EmailEntryFragment
import com.alleria.onboarding.base.api.entry.email.EmailEntryInput
import com.alleria.onboarding.base.api.entry.name.NameEntryFragment
import com.alleria.onboarding.base.api.entry.passcode.PasscodeEntryFlow
import com.alleria.onboarding.base.api.entry.passcode.PasscodeEntryFragment
import com.alleria.onboarding.base.api.entry.passcode.PasscodeEntryInput
import com.alleria.onboarding.base.api.entry.phonenumber.PhoneNumberEntryFragment
import com.alleria.onboarding.base.api.entry.phonenumber.PhoneNumberEntryInput
import com.alleria.onboarding.base.api.terms.TermsData
import com.alleria.onboarding.signup.impl.cardprompt.SignUpInstantCardPromptFragment
import com.alleria.onboarding.signup.impl.coordinator.AppIntroductionNavigationReason
import com.alleria.onboarding.signup.impl.coordinator.SignUpCoordinatorActivity
import com.alleria.onboarding.signup.impl.coordinator.SignUpCoordinatorStateHolder
import com.alleria.onboarding.signup.impl.orgsearch.OrganizationSearchStateHolder
import com.alleria.uberprocard.onboarding.impl.coordinator.UpcOnboardingCoordinatorActivity
import com.alleria.uberprocard.onboarding.impl.coordinator.UpcOnboardingCoordinatorStateHolder
import com.alleria.wallet.directdeposit.impl.achcopy.DirectDepositAchCopyStateHolder
import com.alleria.wallet.directdeposit.impl.coordinator.DirectDepositCoordinatorStateHolder
import config.ConfigValues
import app.directdeposit.coordinator.DirectDepositCoordinatorViewModel
import event.ContentEvent
import java.time.ZonedDateTime
import app.jalrotor.LocationSearchViewModel
import app.navigation.fragments.DestinationState
import app.onboarding.orgsearch.OrganizationSearchViewModel
import search.SearchEvent
import session.EmptySessionConfig
import app.signup.SignUpViewModel
import app.onboarding.navigation.UpcOnboardingCoordinatorViewModel
import zendesk.ui.android.conversation.avatar.AvatarImageView

public class OnboardingStateUpdater(val id: Int) : Function1<Any, Any> {
   public override operator fun invoke(p1: Any): Any {
      var result: Any
      when (this.id) {
         0 -> {
            // Returning false matches the Boolean that ArticleWebViewClient casts URL-click
            // answers to. There, false lets the WebView load the link itself.
            val it: String = p1 as String
            ConfigValues.Companion
            result = false
         }
         1 -> {
            val it: ArticleLoadStatus = p1 as ArticleLoadStatus
            ConfigValues.Companion
            // Accepts a load status and ignores it, returning Unit.
            result = Unit
         }
         2 -> {
            val it: AttachmentEvent = p1 as AttachmentEvent
            ConfigValues.Companion
            result = Unit
         }
         3 -> {
            val holder: DirectDepositAchCopyStateHolder = p1 as DirectDepositAchCopyStateHolder
            DirectDepositAchCopyViewModel.Companion
            val accountNumberButtonState: AccountNumberButtonState = AccountNumberButtonState.VIEW
            // Copies the holder through copyDefault with false, null, null and false as the
            // leading values.
            result = DirectDepositAchCopyStateHolder.copyDefault(
               holder, false, null, null, false, 503
            )
         }
         4 -> {
            // Accepts a content event and returns Unit without acting on it.
            val it: ContentEvent = p1 as ContentEvent
            ConfigValues.Companion
            result = Unit
         }
         5 -> {
            val state: DestinationState = p1 as DestinationState
            SignUpCoordinatorActivity.Companion
            // Points navigation at the instant-card prompt with no input and a push animation.
            state.clazz = SignUpInstantCardPromptFragment::class.java
            state.updateInput(NoInput)
            state.config = AnimationType.Push
            result = Unit
         }
         6 -> {
            val state: DestinationState = p1 as DestinationState
            SignUpCoordinatorActivity.Companion
            state.clazz = PhoneNumberEntryFragment::class.java
            // Case 17 builds the same input except for the third argument and uses Present instead
            // of Push.
            state.input = PhoneNumberEntryInput(0, 0, 2047, null, null)
            state.config = AnimationType.Push
            result = Unit
         }
         7 -> {
            val state: DestinationState = p1 as DestinationState
            SignUpCoordinatorActivity.Companion
            state.clazz = EmailEntryFragment::class.java
            // Email entry gets its input through updateInput, as cases 5 and 9 do with NoInput.
            // Cases 6, 8 and 17 assign state.input directly instead.
            state.updateInput(EmailEntryInput.Onboarding)
            state.config = AnimationType.Push
            result = Unit
         }
         8 -> {
            val state: DestinationState = p1 as DestinationState
            SignUpCoordinatorActivity.Companion
            state.clazz = PasscodeEntryFragment::class.java
            // Opens passcode entry in a Verify(true, false) flow, with true, false, false and 24
            // as the remaining PasscodeEntryInput arguments.
            state.input = PasscodeEntryInput(PasscodeEntryFlow.Verify(true, false), true, false, false, 24)
            state.config = AnimationType.Push
            result = Unit
         }
         9 -> {
            val state: DestinationState = p1 as DestinationState
            SignUpCoordinatorActivity.Companion
            state.clazz = NameEntryFragment::class.java
            state.updateInput(NoInput)
            state.config = AnimationType.Push
            result = Unit
         }
         10 -> {
            val holder: SignUpCoordinatorStateHolder = p1 as SignUpCoordinatorStateHolder
            SignUpViewModel.Companion
            val termsData: TermsData? = holder.termsData
            val steppedTerms: TermsData?
            if (termsData != null) {
               // Existing terms are replaced by the result of TermsSwipeHelper.stepBack, and
               // missing terms stay null rather than being created.
               steppedTerms = TermsSwipeHelper.stepBack(termsData)
            } else {
               steppedTerms = null
            }

            // steppedTerms is the only computed argument; every other value passed here is a fixed
            // literal.
            result = SignUpCoordinatorStateHolder.copyDefault(
               holder,
               null,
               null,
               null,
               null,
               null,
               null,
               null,
               false,
               null,
               false,
               null,
               null,
               null,
               null,
               null,
               steppedTerms,
               false,
               196607
            )
         }
         11 -> {
            val holder: SignUpCoordinatorStateHolder = p1 as SignUpCoordinatorStateHolder
            SignUpViewModel.Companion
            // Cases 11 and 13 pass identical arguments to copyDefault.
            result = SignUpCoordinatorStateHolder.copyDefault(
               holder,
               null,
               null,
               null,
               null,
               null,
               null,
               null,
               false,
               null,
               false,
               null,
               null,
               null,
               null,
               null,
               null,
               true,
               131071
            )
         }
         12 -> {
            val holder: SignUpCoordinatorStateHolder = p1 as SignUpCoordinatorStateHolder
            SignUpViewModel.Companion
            // Differs from 11 only in passing ManualSignUp as the ninth value, false instead of
            // true as the seventeenth, and a different trailing constant.
            result = SignUpCoordinatorStateHolder.copyDefault(
               holder,
               null,
               null,
               null,
               null,
               null,
               null,
               null,
               false,
               AppIntroductionNavigationReason.ManualSignUp,
               false,
               null,
               null,
               null,
               null,
               null,
               null,
               false,
               261887
            )
         }
         13 -> {
            val holder: SignUpCoordinatorStateHolder = p1 as SignUpCoordinatorStateHolder
            SignUpViewModel.Companion
            result = SignUpCoordinatorStateHolder.copyDefault(
               holder,
               null,
               null,
               null,
               null,
               null,
               null,
               null,
               false,
               null,
               false,
               null,
               null,
               null,
               null,
               null,
               null,
               true,
               131071
            )
         }
         14 -> {
            val preferences: CommonPreferences = p1 as CommonPreferences
            // Cases 14 and 16 pass identical arguments.
            result = CommonPreferences.copyDefault(
               preferences, null, null, false, null, null, 30
            )
         }
         15 -> {
            val preferences: CommonPreferences = p1 as CommonPreferences
            // The only difference from 14 and 16 is the first value after the preferences. It is
            // the current time, taken from the system clock in the default time zone.
            val now: ZonedDateTime = ZonedDateTime.now()
            result = CommonPreferences.copyDefault(
               preferences, now, null, false, null, null, 30
            )
         }
         16 -> {
            val preferences: CommonPreferences = p1 as CommonPreferences
            result = CommonPreferences.copyDefault(
               preferences, null, null, false, null, null, 30
            )
         }
         17 -> {
            val state: DestinationState = p1 as DestinationState
            UpcOnboardingCoordinatorActivity.Companion
            state.clazz = PhoneNumberEntryFragment::class.java
            state.input = PhoneNumberEntryInput(0, 0, 1023, null, null)
            // Same destination as case 6, but shown with AnimationType.Present.
            state.config = AnimationType.Present
            result = Unit
         }
         18 -> {
            val holder: UpcOnboardingCoordinatorStateHolder = p1 as UpcOnboardingCoordinatorStateHolder
            UpcOnboardingCoordinatorViewModel.Companion
            // Case 18 passes true where 19 and 20 pass false; 19 and 20 are otherwise identical.
            result = UpcOnboardingCoordinatorStateHolder.copyDefault(
               holder, true, null, null, 14
            )
         }
         19 -> {
            val holder: UpcOnboardingCoordinatorStateHolder = p1 as UpcOnboardingCoordinatorStateHolder
            UpcOnboardingCoordinatorViewModel.Companion
            result = UpcOnboardingCoordinatorStateHolder.copyDefault(
               holder, false, null, null, 14
            )
         }
         20 -> {
            val holder: UpcOnboardingCoordinatorStateHolder = p1 as UpcOnboardingCoordinatorStateHolder
            UpcOnboardingCoordinatorViewModel.Companion
            result = UpcOnboardingCoordinatorStateHolder.copyDefault(
               holder, false, null, null, 14
            )
         }
         21 -> {
            val holder: DirectDepositCoordinatorStateHolder = p1 as DirectDepositCoordinatorStateHolder
            DirectDepositCoordinatorViewModel.Companion
            // Copies the direct-deposit holder with false, 0, null and false as the leading
            // values.
            result = DirectDepositCoordinatorStateHolder.copyDefault(
               holder, false, 0, null, false, 29
            )
         }
         22 -> {
            val it: SearchEvent = p1 as SearchEvent
            ConfigValues.Companion
            result = Unit
         }
         23 -> {
            val preferences: CommonPreferences = p1 as CommonPreferences
            LocationSearchViewModel.Companion
            // Unlike 14 to 16, the third value is true and the trailing constant is 27.
            result = CommonPreferences.copyDefault(
               preferences, null, null, true, null, null, 27
            )
         }
         24 -> {
            val e: CorruptionException = p1 as CorruptionException
            // The exception is logged at warning level and not rethrown, so the caller receives
            // EmptySessionConfig.INSTANCE as a fallback value.
            Log.w("FirebaseSessions", "CorruptionException in session configs DataStore", e)
            result = EmptySessionConfig.INSTANCE
         }
         25 -> {
            val it: AvatarState = p1 as AvatarState
            AvatarImageView.f
            // Identity: the avatar state is returned unchanged.
            result = it
         }
         26 -> {
            val holder: OrganizationSearchStateHolder = p1 as OrganizationSearchStateHolder
            OrganizationSearchViewModel.Companion
            // Cases 26, 27 and 28 differ only in the first and third booleans and the constant.
            // Case 26 passes false and true, 27 passes true and false, and 28 passes false and
            // false. Cases 27 and 28 share one constant.
            result = OrganizationSearchStateHolder.copyDefault(
               holder, false, null, true, null, false, 0, null, 2015
            )
         }
         27 -> {
            val holder: OrganizationSearchStateHolder = p1 as OrganizationSearchStateHolder
            OrganizationSearchViewModel.Companion
            result = OrganizationSearchStateHolder.copyDefault(
               holder, true, null, false, null, false, 0, null, 2046
            )
         }
         28 -> {
            val holder: OrganizationSearchStateHolder = p1 as OrganizationSearchStateHolder
            OrganizationSearchViewModel.Companion
            result = OrganizationSearchStateHolder.copyDefault(
               holder, false, null, false, null, false, 0, null, 2046
            )
         }
         else -> {
            val holder: OrganizationSearchStateHolder = p1 as OrganizationSearchStateHolder
            // Reached by id 29 and by any other unlisted id, including negative ones. Unlike 26 to
            // 28, it passes an explicit empty list and true in the fifth position.
            result = OrganizationSearchStateHolder.copyDefault(
               holder, false, null, true, emptyList(), true, 0, null, 1567
            )
         }
      }

      return result
   }
}
