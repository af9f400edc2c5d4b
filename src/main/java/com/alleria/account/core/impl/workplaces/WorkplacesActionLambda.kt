/*
 * Carries out one of many actions chosen by an integer id, each on a single untyped argument and
 * each using the one captured string. The caller builds an instance with the string and id, then
 * invokes it with the object that branch expects. If the object has the wrong type, the cast
 * throws ClassCastException. Most ids change the argument in place and return Unit, for example by
 * loading a WebView, filling a bottom-sheet holder or destination, or setting up a link token
 * builder. Ids 2, 19 and 26 instead return a new state holder that carries the string.
 */
package com.alleria.account.core.impl.workplaces

import actions.SemanticsActionLambda
import android.webkit.WebView
import app.navigation.fragments.BottomSheetHolder
import app.navigation.fragments.DestinationState
import com.alleria.navigation.api.configuration.AnimationType
import com.alleria.onboarding.base.api.entry.phonenumber.PhoneNumberEntryFragment
import com.alleria.onboarding.base.api.entry.phonenumber.PhoneNumberEntryInput
import com.alleria.onboarding.base.impl.resetpasscode.coordinator.ResetPasscodeCoordinatorStateHolder
import com.alleria.onboarding.base.impl.resetpasscode.emailverificationsent.EmailVerificationSentBottomSheetDialogFragment
import com.alleria.onboarding.base.impl.resetpasscode.emailverificationsent.EmailVerificationSentInput
import com.alleria.onboarding.weltafen.impl.coordinator.WeltaFenCoordinatorStateHolder
import com.alleria.onboarding.weltafen.impl.ssn.SsnEntryFragment
import com.alleria.onboarding.weltafen.impl.ssn.SsnEntryInput
import com.alleria.wallet.core.impl.coordinator.WalletCoordinatorStateHolder
import com.plaid.link.configuration.LinkLogLevel
import com.plaid.link.configuration.LinkTokenConfiguration

/**
 * Single-argument actions that capture one string; [id] selects the action.
 */
class WorkplacesActionLambda(text: String?, id: Int) : (Any?) -> Any? {
    /**
     * Chooses the branch on every invoke. Any id not listed, including 6 to 15, reaches the else
     * branch.
     */
    @JvmField val id: Int = id
    /**
     * May be null. Ids 16, 18 and 24 assert non-null with !! and throw NullPointerException on
     * null, id 22 skips loading, and the other ids pass null through unchanged.
     */
    @JvmField val text: String? = text

    override fun invoke(o: Any?): Any? {
        when (id) {
            0 -> {
                // Ids 0, 1, 3, 4, 5, 17, 20, 23, 27 and 28 all make this same call, so they behave
                // the same and differ only in their number.
                t1.t_2.f(o as t1.k_2, text)
                return Unit
            }
            1 -> {
                t1.t_2.f(o as t1.k_2, text)
                return Unit
            }
            // Returns a copy and leaves the argument unchanged, so the caller must keep the
            // returned holder for the new token id to take effect.
            2 -> return (o as WalletCoordinatorStateHolder).copy(tokenIdInYellowPath = text)
            3 -> {
                t1.t_2.f(o as t1.k_2, text)
                return Unit
            }
            4 -> {
                t1.t_2.f(o as t1.k_2, text)
                return Unit
            }
            5 -> {
                t1.t_2.f(o as t1.k_2, text)
                return Unit
            }
            // Ids 6 to 15 (Braze's own user-attribute lambdas, built by no app file) were removed.
            16 -> {
                val view = o as WebView
                view.loadUrl(text!!)
                return Unit
            }
            17 -> {
                t1.t_2.f(o as t1.k_2, text)
                return Unit
            }
            18 -> {
                val holder = o as BottomSheetHolder
                holder.dialogFragment = EmailVerificationSentBottomSheetDialogFragment()
                holder.input = EmailVerificationSentInput(text!!)
                return Unit
            }
            19 -> {
                val holder = o as ResetPasscodeCoordinatorStateHolder
                val isFromLogin = holder.forLogin
                // Builds a new holder instead of copying. It keeps forLogin from the old holder
                // and passes text as the second constructor argument.
                return ResetPasscodeCoordinatorStateHolder(isFromLogin, text)
            }
            20 -> {
                t1.t_2.f(o as t1.k_2, text)
                return Unit
            }
            21 -> {
                val builder = o as LinkTokenConfiguration.Builder
                builder.token = text
                // The log level is always ERROR, whatever the token.
                builder.logLevel = LinkLogLevel.ERROR
                return Unit
            }
            22 -> {
                val view = o as WebView
                val html = text
                if (html != null) {
                    // Treats the string as HTML markup in UTF-8, unlike id 16, which treats it as
                    // a URL to load.
                    view.loadDataWithBaseURL("", html, "text/html", "utf-8", "")
                }
                return Unit
            }
            23 -> {
                t1.t_2.f(o as t1.k_2, text)
                return Unit
            }
            24 -> {
                val destination = o as DestinationState
                destination.fragmentClass = SsnEntryFragment::class.java
                destination.input = SsnEntryInput(text!!)
                destination.animationType = AnimationType.Push
                return Unit
            }
            25 -> {
                val destination = o as DestinationState
                destination.fragmentClass = PhoneNumberEntryFragment::class.java
                // Unlike id 24, there is no !! here, so a null text reaches the input as a null
                // suggested number.
                destination.input = PhoneNumberEntryInput(suggestedPhoneNumber = text)
                destination.animationType = AnimationType.Push
                return Unit
            }
            26 -> {
                val holder = o as WeltaFenCoordinatorStateHolder
                return holder.copy(email = text)
            }
            27 -> {
                t1.t_2.f(o as t1.k_2, text)
                return Unit
            }
            28 -> {
                t1.t_2.f(o as t1.k_2, text)
                return Unit
            }
            else -> {
                // Calls e rather than f and adds a SemanticsActionLambda built with 4 as a third
                // argument.
                t1.t_2.e(o as t1.k_2, text, SemanticsActionLambda(4))
                return Unit
            }
        }
    }
}
