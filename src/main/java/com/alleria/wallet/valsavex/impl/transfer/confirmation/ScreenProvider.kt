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

import j1.A_2
import j1.h0_2

import kotlin.jvm.internal.Lambda

import androidx.compose.ui.node.LayoutNode as G_2
class ScreenProvider(
    val target: Any?,
    val variant: Int,
) : Lambda<Any?>(0), () -> Any? {
    /**
     * Even variants cast target directly, odd variants up to 25 unwrap another ScreenProvider as a
     * ViewModelStoreOwner, and a wrong target type throws ClassCastException.
     */
    override fun invoke(): Any? =
        when (variant) {
            0 -> target as ValsaVexTransferConfirmationFragment
            1 -> (target as ScreenProvider).invoke() as ViewModelStoreOwner
            2 -> target as AddCardToGooglePayFragment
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
            14 -> (target as e1.d_2).d
            15 -> (target as e1.g_2).K0()
            16 -> target as TermsFragment
            17 -> (target as ScreenProvider).invoke() as ViewModelStoreOwner
            18 -> target as SecurityCheckFragment
            19 -> (target as ScreenProvider).invoke() as ViewModelStoreOwner
            20 -> target as AccountNumbersFragment
            21 -> (target as ScreenProvider).invoke() as ViewModelStoreOwner
            22 -> target as LorraNixConfirmationFragment
            23 -> (target as ScreenProvider).invoke() as ViewModelStoreOwner
            24 -> target as BillPayGuideFragment
            25 -> (target as ScreenProvider).invoke() as ViewModelStoreOwner
            26 -> ll.a_2((target as hl.c_2).a.d())
            27 -> {
                val state = (target as h0_2).a()
                val root = state.a
                val currentCount = (root.p() as C0.b_2).a.c
                // The entries are flagged only when state.n no longer matches the current count.
                if (state.n != currentCount) {
                    // Walks the occupied entries of the scatter map and flags each of them.
                    val slots = state.f
                    val values = slots.c
                    val metadata = slots.a
                    // Metadata holds one word of eight control bytes per group, and lastGroup is
                    // the index of the final group scanned.
                    val lastGroup = metadata.size - 2
                    if (lastGroup >= 0) {
                        var group = 0
                        while (true) {
                            var word = metadata[group]
                            // Both constants are the same high-bit mask, so a group is skipped
                            // only when none of its bytes marks an occupied slot.
                            if (((word.inv() shl 7) and word and -0x7f7f7f7f7f7f7f80L) != -9187201950435737472L) {
                                // This is 8 for every group before lastGroup and 7 for lastGroup,
                                // since (group - lastGroup).inv() ushr 31 gives 1 only when they
                                // are equal.
                                val slotCount = 8 - ((group - lastGroup).inv() ushr 31)
                                for (slot in 0 until slotCount) {
                                    // A control byte below 128 has its high bit clear and marks an
                                    // occupied slot.
                                    if ((word and 0xffL) < 128L) {
                                        (values[(group shl 3) + slot] as A_2).d = true
                                    }
                                    word = word shr 8
                                }
                                // Only the last group has fewer than eight slots, so this ends the
                                // scan.
                                if (slotCount != 8) {
                                    break
                                }
                            }
                            if (group == lastGroup) {
                                break
                            }
                            group++
                        }
                    }
                    if (!root.s()) {
                        G_2.W(root, false, 7)
                    }
                }
                Unit
            }
            28 -> target as SetPinFragment
            else -> (target as ScreenProvider).invoke() as ViewModelStoreOwner
        }
}
