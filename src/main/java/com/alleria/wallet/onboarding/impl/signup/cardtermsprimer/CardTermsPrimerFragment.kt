/*
 * Shows the card terms primer dialog. It builds a CardTermsPrimerViewState from the screen input,
 * choosing the title and feature list by card tier and business flag. That state goes to
 * TermsDialog with three callbacks: close and continue send CardTermsPrimerOutput values, and a
 * link click opens the given URL through the injected CustomTabsLauncher. Because the system back
 * press does nothing, close and continue are the only outputs.
 */
package com.alleria.wallet.onboarding.impl.signup.cardtermsprimer

import account.model.CardTier
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import app.rewards4.AccountNumbersAccess
import app.rewards4.ExpenseTracking
import app.rewards4.HigherTransactionLimits.HIGHER_TRANSACTION_LIMITS as HigherTransactionLimits
import app.rewards4.McDebitCard
import app.rewards4.McSavingsAndRewards
import app.rewards4.SavingsGoal2.SAVINGS_GOAL as SavingsGoal
import app.rewards4.TransferFunds.TRANSFER_FUNDS as TransferFunds
import app.rewards4.UpgradeToPremier
import app.terms.primer.CardTermsPrimerViewState
import app.ui2.TermsDialog
import kotlinx.collections.immutable.toPersistentList
import com.alleria.wallet.onboarding.impl.R
import customtabs.CustomTabsLauncher
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject

@AndroidEntryPoint
internal class CardTermsPrimerFragment :
    Hilt_CardTermsPrimerFragment<CardTermsPrimerInput, CardTermsPrimerOutput>(CARD_TERMS_PRIMER_KEY) {
    companion object {
        const val CARD_TERMS_PRIMER_KEY = "card_terms_primer_key"
    }

    /**
     * Hilt injects this field when the fragment attaches, before ScreenContent can run, so the
     * link callback never reads an uninitialized lateinit.
     */
    @Inject
    lateinit var intentLauncher: CustomTabsLauncher

    @Composable
    override fun ScreenContent() {
        // Copying input to a local lets the remember block capture a single value.
        val input = input
        // The view state depends only on the screen input, so it is built once.
        val dialogUi = remember {
            val accountType = input.walletAccountType
            val showBack = input.showBack
            val showClose = input.showClose

            // The business layout applies only to STANDARD. A business account of another tier
            // falls through to the branches below: isBusiness = true with MINOR gets the minor
            // view state with isBusiness = false.
            if (input.isBusiness && accountType == CardTier.STANDARD) {
                CardTermsPrimerViewState(
                    titleResId = R.string.us_terms_cta_title,
                    features = listOf(
                        HigherTransactionLimits,
                        McSavingsAndRewards(
                            /* iconResId = */ R.drawable.ic_reward4_mastercard,
                            /* titleResId = */ R.string.us_mc_savings_rewards_title,
                            /* descriptionResId = */ R.string.us_mc_savings_rewards_body
                        ),
                        ExpenseTracking()
                    ).toPersistentList(),
                    showBack = showBack,
                    showClose = showClose,
                    isBusiness = true
                )
            } else if (accountType == CardTier.MINOR) {
                // Minor tier: debit card, savings goal and an upgrade item with the minor summary
                // text.
                CardTermsPrimerViewState(
                    titleResId = R.string.us_terms_primer_user_titles_minor,
                    features = listOf(
                        McDebitCard(2131887241, 2131231031),
                        SavingsGoal,
                        UpgradeToPremier(R.string.us_features_summary_minor)
                    ).toPersistentList(),
                    showBack = showBack,
                    showClose = showClose,
                    isBusiness = false
                )
            } else if (accountType == CardTier.PAYCARD) {
                // Paycard shows the same three features as minor, but with the paycard title and
                // upgrade text.
                CardTermsPrimerViewState(
                    titleResId = R.string.terms_title_paycard,
                    features = listOf(
                        McDebitCard(2131887241, 2131231031),
                        SavingsGoal,
                        UpgradeToPremier(R.string.terms_features_paycard)
                    ).toPersistentList(),
                    showBack = showBack,
                    showClose = showClose,
                    isBusiness = false
                )
            } else {
                // All other cases land here, including non-business STANDARD and business accounts
                // whose tier matched no branch above.
                CardTermsPrimerViewState(
                    titleResId = R.string.us_terms_primer_user_titles_standard,
                    features = listOf(
                        McDebitCard(2131887241, 2131231031),
                        AccountNumbersAccess(),
                        TransferFunds
                    ).toPersistentList(),
                    showBack = showBack,
                    showClose = showClose,
                    isBusiness = false
                )
            }
        }
        // Arguments are positional: view state, then the close, link and continue callbacks, so
        // reordering the lambdas would swap their roles.
        TermsDialog(
            dialogUi,
            { sendOutput(CardTermsPrimerOutput.CloseClicked) },
            {
                val launcher = intentLauncher
                val ctx = requireActivity()
                // requireActivity throws IllegalStateException if a link is clicked after the
                // fragment has detached.
                launcher.launchUrl(ctx, it, openInternally = false)
            },
            { sendOutput(CardTermsPrimerOutput.ContinueClicked) }
        )
    }

    /**
     * The business-type screen maps back to an output, but this override sends nothing.
     */
    override fun onSystemBackClick() {
        // Back press is ignored on this screen.
    }
}
