/*
 * Zero-argument function object that returns a screen object picked by variant. Each listed even
 * variant casts target to one fragment type and returns it. Every other variant treats target as
 * another ScreenProvider, invokes it and casts the result to ViewModelStoreOwner, so an odd
 * provider wrapped around an even one hands out that fragment as a store owner. A null target or
 * one of another type makes the cast throw.
 */
package com.alleria.wallet.valsavex.impl.transfer.confirmation

import androidx.lifecycle.ViewModelStoreOwner

import com.alleria.account.core.impl.profile.EditProfileFragment
import com.alleria.ewa.lorranix.impl.confirmation.LorraNixConfirmationFragment
import com.alleria.onboarding.base.api.terms.TermsFragment
import com.alleria.securitycheck.impl.SecurityCheckFragment
import com.alleria.wallet.card.impl.shared.setpin.SetPinFragment
import com.alleria.wallet.googlepay.impl.addcard.AddCardToGooglePayFragment
import com.alleria.wallet.managefunds.impl.accountnumbers.AccountNumbersFragment
import com.alleria.wallet.managefunds.impl.billpayguide.BillPayGuideFragment
import com.alleria.wallet.savings.impl.adjust.SavingsConfirmationFragment
import com.alleria.wallet.savings.impl.autocontributions.AutoContributionsFragment
import com.alleria.wallet.savings.impl.goaldetails.GoalDetailsFragment
import com.alleria.wallet.savings.impl.landing.SavingsLandingFragment

import kotlin.jvm.internal.Lambda

/**
 * target is either the fragment itself or, for the store-owner variants, the inner ScreenProvider;
 * Lambda(0) records that invoke takes no arguments.
 */
class ScreenProvider(
    val target: Any?,
    val variant: Int,
) : Lambda<Any?>(0), () -> Any? {
    override fun invoke(): Any? =
        when (variant) {
            0 -> target as ValsaVexTransferConfirmationFragment
            1 -> (target as ScreenProvider).invoke() as ViewModelStoreOwner
            2 -> target as AddCardToGooglePayFragment
            // Example: ScreenProvider(ScreenProvider(f, 2), 3).invoke() runs the inner provider,
            // which returns f as AddCardToGooglePayFragment, then returns that same f typed as
            // ViewModelStoreOwner.
            3 -> (target as ScreenProvider).invoke() as ViewModelStoreOwner
            4 -> target as SavingsConfirmationFragment
            5 -> (target as ScreenProvider).invoke() as ViewModelStoreOwner
            6 -> target as AutoContributionsFragment
            7 -> (target as ScreenProvider).invoke() as ViewModelStoreOwner
            8 -> target as GoalDetailsFragment
            9 -> (target as ScreenProvider).invoke() as ViewModelStoreOwner
            10 -> target as SavingsLandingFragment
            11 -> (target as ScreenProvider).invoke() as ViewModelStoreOwner
            12 -> target as EditProfileFragment
            13 -> (target as ScreenProvider).invoke() as ViewModelStoreOwner
            16 -> target as TermsFragment
            17 -> (target as ScreenProvider).invoke() as ViewModelStoreOwner
            18 -> target as SecurityCheckFragment
            19 -> (target as ScreenProvider).invoke() as ViewModelStoreOwner
            20 -> target as AccountNumbersFragment
            21 -> (target as ScreenProvider).invoke() as ViewModelStoreOwner
            22 -> target as LorraNixConfirmationFragment
            23 -> (target as ScreenProvider).invoke() as ViewModelStoreOwner
            24 -> target as BillPayGuideFragment
            // Unlisted variants, such as 29, take the else path and are handled like the odd ones,
            // with target as a nested ScreenProvider.
            25 -> (target as ScreenProvider).invoke() as ViewModelStoreOwner
            // Kinds 14, 15, 26 and 27 were library lambdas R8 merged in (no app file builds them): left out.
            28 -> target as SetPinFragment
            else -> (target as ScreenProvider).invoke() as ViewModelStoreOwner
        }
}
