/*
 * Builds the onboarding screen that tells the user which features their account includes, then
 * hands it to a shared continue screen. A block inside ScreenContent runs once. It reads the
 * fragment input and the app brand, picks a titled feature list, formats the body and footer
 * strings from resources, and wraps them in a DefaultUiState. ContinueScreen renders that state. A
 * continue tap emits ContinueClicked through sendOutput, and a link tap opens the URL through the
 * injected CustomTabsLauncher. System back presses are swallowed.
 */
package com.alleria.wallet.onboarding.impl.signup.accountfeaturelist

import account.model.CardTier
import app.rewards4.AccountNumbersAccess
import app.rewards4.GalveMex.BENEFITS_MARKETPLACE as GalveMex
import app.rewards4.CashbackRewards
import accountfeatures.ColorsLambda
import app.rewards4.ContactlessPayments
import accountfeatures.DefaultUiState
import app.rewards4.ExpenseTracking
import app.rewards4.FreeAtmOptions.FREE_ATM_OPTIONS as FreeAtmOptions
import app.rewards4.GasCashBack.GAS_CASH_BACK as GasCashBack
import app.rewards4.McDebitCard
import app.rewards4.PayBills
import app.rewards4.PrioritySupport
import accountfeatures.ProCardBenefits
import app.rewards4.RewardOption
import app.rewards4.SavingsGoal2.SAVINGS_GOAL as SavingsGoal2
import app.rewards4.TransferFunds.TRANSFER_FUNDS as TransferFunds
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import com.alleria.navigation.api.base.BaseFragment
import com.alleria.wallet.onboarding.api.signup.accountfeaturelist.AccountFeatureListInput
import com.alleria.wallet.onboarding.api.signup.accountfeaturelist.AccountFeatureListOutput
import com.alleria.wallet.onboarding.impl.R
import app.config.AppFlavor
import customtabs.CustomTabsLauncher
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject
import kotlinx.collections.immutable.persistentListOf
import kotlinx.collections.immutable.toImmutableList
import app.fragment.contracts.ViewContract as NoOutput
import ui.ContinueScreen

/**
 * The key constant below is passed to the Hilt-generated base class along with the input and
 * output type parameters.
 */
@AndroidEntryPoint
class AccountFeatureListFragment :
    Hilt_AccountFeatureListFragment<AccountFeatureListInput, NoOutput>(ACCOUNT_FEATURE_LIST_KEY) {

    companion object {
        /**
         * Key string handed to the base constructor, so any code that looks this fragment up by
         * key must use this exact value.
         */
        const val ACCOUNT_FEATURE_LIST_KEY = "account_feature_list_key"
    }

    /**
     * Kept false. The onSystemBackClick override below does nothing, so back presses cause no
     * output from this screen.
     */
    override val handlesSystemBackClick = false

    /**
     * Field-injected by Hilt, so as a lateinit it must not be read before injection. Only link
     * taps use it.
     */
    @Inject lateinit var intentLauncher: CustomTabsLauncher

    @Composable
    override fun ScreenContent() {
        // remember has no keys, so the state is built once for the composition. Later changes to
        // input or brand do not rebuild it, but recreating the view does.
        val uiState = remember {
            val input = input
            val context = requireContext()
            val flavor = appConfiguration.brand

            // The flags are read once here. isUpgrade drives the body text and disclosure, and
            // isBusiness and showGalveMex only shape the non-fixed lists.
            val isUpgrade = input.isUpgrade
            val isBusiness = input.isBusiness
            val showGalveMex = input.showGalveMex

            // This flavor's list is fixed. It ignores walletAccountType, isBusiness and
            // showGalveMex, and it uses the ColorsLambda constructor with two leading
            // ints.
            val accountOptions = if (flavor == AppFlavor.UberProCard) {
                // All eight entries are non-null objects, so nothing is filtered here, unlike the
                // listOfNotNull branches below.
                ColorsLambda(
                    2131231352,
                    2131886371,
                    persistentListOf(
                        McDebitCard(/* title = */ 2131886373, /* drawableRes = */ R.drawable.ic_check),
                        ContactlessPayments(/* title = */ 2131886205),
                        CashbackRewards(),
                        ProCardBenefits,
                        PrioritySupport(2131231045, 2131887608, 2131887609),
                        ExpenseTracking(),
                        PayBills(R.string.cardfeatures_payBills_title),
                        SavingsGoal2,
                    )
                )
            } else {
                val freeAtm = FreeAtmOptions
                // This is null when showGalveMex is false, and listOfNotNull then drops it. For
                // example, the PAYCARD list shrinks from four entries to three.
                val galveMex = GalveMex.takeIf { showGalveMex }

                // Only PAYCARD and MINOR get dedicated lists. Every other tier falls to else,
                // where isBusiness decides.
                when (input.walletAccountType) {
                    // PAYCARD and MINOR build identical option lists and differ only in the title
                    // resource.
                    CardTier.PAYCARD -> {
                        ColorsLambda(
                            R.string.cardfeatures_achPlan_title,
                            listOfNotNull<RewardOption>(
                                GasCashBack,
                                galveMex,
                                freeAtm,
                                ContactlessPayments()
                            ).toImmutableList()
                        )
                    }

                    CardTier.MINOR -> {
                        ColorsLambda(
                            R.string.cardfeatures_minor_seasoning_title,
                            listOfNotNull<RewardOption>(
                                GasCashBack,
                                galveMex,
                                freeAtm,
                                ContactlessPayments()
                            ).toImmutableList()
                        )
                    }

                    else -> {
                        // isBusiness is checked only here, so a business PAYCARD or MINOR account
                        // still gets its tier list. This list holds up to eight entries.
                        if (isBusiness) {
                            ColorsLambda(
                                R.string.cardfeatures_business_debit_title,
                                listOfNotNull<RewardOption>(
                                    AccountNumbersAccess(),
                                    McDebitCard(/* title = */ 2131887239, /* drawableRes = */ 2131231031),
                                    SavingsGoal2,
                                    PayBills(R.string.cardfeatures_payBills_title),
                                    TransferFunds,
                                    galveMex,
                                    freeAtm,
                                    ContactlessPayments(),
                                ).toImmutableList()
                            )
                        } else {
                            // The personal default list holds up to six entries. Its PayBills uses
                            // a raw resource id rather than the named payBills title used by the
                            // business list.
                            ColorsLambda(
                                R.string.onboarding_dialog_premium_title,
                                listOfNotNull<RewardOption>(
                                    GasCashBack,
                                    SavingsGoal2,
                                    PayBills(2131886597),
                                    galveMex,
                                    freeAtm,
                                    ContactlessPayments(),
                                ).toImmutableList()
                            )
                        }
                    }
                }
            }

            // Upgrades get a different format string. The second-checked flavor fills it with the
            // points name alone, and every other flavor adds the app name first.
            val bodyText = if (isUpgrade) {
                if (flavor == AppFlavor.Branch) {
                    context.getString(
                        R.string.onboardingv2_checkpoint_exclusive_access_description,
                        context.getString(R.string.kb_rewards_points_name)
                    )
                } else {
                    context.getString(
                        R.string.onboardingv2_checkpoint_premium_access_description,
                        context.getString(R.string.kb_app_name),
                        context.getString(R.string.kb_rewards_points_name)
                    )
                }
            } else {
                // copy depends on the app flavor
                when (flavor) {
                    // One format argument: the rewards points name.
                    AppFlavor.Branch -> {
                        context.getString(
                            2131888055,
                            context.getString(R.string.kb_rewards_points_name)
                        )
                    }

                    // Two format arguments, both raw resource ids rather than named kb strings.
                    AppFlavor.UberProCard -> {
                        context.getString(
                            2131888062,
                            context.getString(2131886244),
                            context.getString(2131886243)
                        )
                    }

                    else -> {
                        // Five format arguments, with kb_app_name filling both the first and the
                        // fifth position.
                        context.getString(
                            2131888056,
                            context.getString(R.string.kb_app_name),
                            context.getString(R.string.kb_rewards_points_name),
                            context.getString(2131886244),
                            context.getString(R.string.kb_app_name),
                        )
                    }
                }
            }

            // The title wraps the selected list's titleRes inside the checkpoint string.
            // hasDisclosure is true only for non-upgrade users outside the fixed-list flavor. For
            // example, a non-upgrade user in the default flavor gets true, and any upgrade gets
            // false.
            DefaultUiState(
                title = context.getString(R.string.onboardingv2_checkpoint, context.getString(accountOptions.titleRes)),
                bodyText = bodyText,
                footerLink = context.getString(
                    2131886145,
                    context.getString(R.string.kb_rewards_points_name),
                    context.getString(2131886242)
                ),
                hasDisclosure = !isUpgrade && flavor != AppFlavor.UberProCard,
                colorsLambda = accountOptions,
            )
        }

        // The link callback receives the clicked URL as it. requireActivity throws if the fragment
        // is detached when the tap arrives.
        ContinueScreen(
            defaultUiState = uiState,
            onContinueClicked = { sendOutput(AccountFeatureListOutput.ContinueClicked) },
            onLinkClicked = { intentLauncher.launchUrl(requireActivity(), it, false) },
        )
    }

    /**
     * Left empty, so a system back press leaves this screen where it is.
     */
    override fun onSystemBackClick() {
        // Ignore
    }
}
