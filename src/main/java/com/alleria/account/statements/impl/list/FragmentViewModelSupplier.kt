/*
 * Returns the view model store owner for one of several fragments, chosen by index. Even indices
 * cast the held source to a specific fragment type and return it. Odd indices treat the source as
 * another supplier, invoke it and cast its result to ViewModelStoreOwner, so a chain of suppliers
 * resolves to the fragment at its end.
 */
package com.alleria.account.statements.impl.list

import androidx.lifecycle.ViewModelStoreOwner
import com.alleria.disputes.impl.disputecenter.DisputeCenterFragment
import com.alleria.ewa.core.impl.main.EwaMainFragment
import com.alleria.onboarding.weltafen.impl.ssn.SsnEntryFragment
import com.alleria.scanner.impl.barcodescanner.BarcodeScannerFragment
import com.alleria.signature.impl.SignatureFragment
import com.alleria.transactiondetails.impl.details.WalletTransactionDetailsFragment
import com.alleria.wallet.card.impl.cardcontrols.CardControlsFragment
import com.alleria.wallet.core.impl.coordinator.WalletCoordinatorFragment
import com.alleria.wallet.core.impl.main.WalletMainFragment
import com.alleria.wallet.directdeposit.impl.emailentry.DirectDepositEmailEntryFragment
import com.alleria.wallet.directdeposit.impl.employerselection.DirectDepositEmployerSelectionFragment
import com.alleria.wallet.directdeposit.impl.takeover.DirectDepositTakeoverFragment
import com.alleria.wallet.valsavex.impl.landing.ValsaVexLandingFragment
import com.alleria.wallet.valsavex.impl.pinentry.ValsaVexPinEntryBottomSheetFragment

public class FragmentViewModelSupplier<T> public constructor(private val source: T, private val index: Int): Function0<Any> {
	/**
	 * Casts are checked only when invoke runs: a source of the wrong type throws
	 * ClassCastException at that point, not at construction. For example, index 3 with a source
	 * built as FragmentViewModelSupplier(disputeFragment, 2) returns that dispute fragment as the
	 * owner.
	 */
	override fun invoke(): Any = when (index) {
		0 ->
			source as StatementsListFragment
		// Each odd case goes down one supplier level, so the delegate's own index decides the
		// final fragment type.
		1 -> {
			(source as FragmentViewModelSupplier<*>).invoke() as ViewModelStoreOwner
		}

		2 -> source as DisputeCenterFragment
		3 -> (source as FragmentViewModelSupplier<*>).invoke() as ViewModelStoreOwner
		4 -> source as EwaMainFragment
		5 -> (source as FragmentViewModelSupplier<*>).invoke() as ViewModelStoreOwner
		6 -> source as SsnEntryFragment
		7 -> (source as FragmentViewModelSupplier<*>).invoke() as ViewModelStoreOwner
		8 -> source as BarcodeScannerFragment
		9 -> (source as FragmentViewModelSupplier<*>).invoke() as ViewModelStoreOwner
		10 -> source as SignatureFragment
		11 -> (source as FragmentViewModelSupplier<*>).invoke() as ViewModelStoreOwner
		12 -> source as WalletTransactionDetailsFragment
		13 -> (source as FragmentViewModelSupplier<*>).invoke() as ViewModelStoreOwner
		14 -> source as CardControlsFragment
		15 -> (source as FragmentViewModelSupplier<*>).invoke() as ViewModelStoreOwner
		16 -> source as WalletCoordinatorFragment
		17 -> (source as FragmentViewModelSupplier<*>).invoke() as ViewModelStoreOwner
		18 -> source as WalletMainFragment
		19 -> (source as FragmentViewModelSupplier<*>).invoke() as ViewModelStoreOwner
		20 -> source as DirectDepositEmailEntryFragment
		21 -> (source as FragmentViewModelSupplier<*>).invoke() as ViewModelStoreOwner
		22 -> source as DirectDepositEmployerSelectionFragment
		23 -> (source as FragmentViewModelSupplier<*>).invoke() as ViewModelStoreOwner
		24 -> source as DirectDepositTakeoverFragment
		25 -> (source as FragmentViewModelSupplier<*>).invoke() as ViewModelStoreOwner
		26 -> source as ValsaVexLandingFragment
		27 -> (source as FragmentViewModelSupplier<*>).invoke() as ViewModelStoreOwner
		// Index 28 is the last explicit case; 29, any higher index and any negative index fall to
		// the else branch, which delegates like the odd cases.
		28 -> source as ValsaVexPinEntryBottomSheetFragment
		else -> (source as FragmentViewModelSupplier<*>).invoke() as ViewModelStoreOwner

	}
}
