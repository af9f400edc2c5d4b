package com.alleria.account.core.impl.upgrade

import androidx.core.os.bundleOf
import androidx.fragment.app.Fragment
import app.terms.TermsState
import app.wallet.onboarding.WalletOnboardingNavigator
import com.alleria.onboarding.base.api.persona.PersonaFragment
import com.alleria.onboarding.base.api.persona.PersonaInput
import com.alleria.onboarding.base.api.terms.TermsFragment
import com.alleria.wallet.onboarding.api.signup.accountfeaturelist.AccountFeatureListInput
import com.alleria.wallet.onboarding.impl.signup.accountfeaturelist.AccountFeatureListFragment

/** The feature list screen with [input] under "input_key", where BaseFragment reads it. */
internal fun AccountFeatureListFragment.Companion.create(input: AccountFeatureListInput): AccountFeatureListFragment =
    AccountFeatureListFragment().apply { arguments = bundleOf("input_key" to input) }

/** The Persona identity check with [input] under "input_key". */
internal fun PersonaFragment.Companion.create(input: PersonaInput): PersonaFragment =
    PersonaFragment().apply { arguments = bundleOf("input_key" to input) }

/** The terms screen showing the page [args]; it answers under TermsFragment.TERMS_KEY ("terms_key"). */
@Suppress("UnusedReceiverParameter")
internal fun WalletOnboardingNavigator.createTermsFragment(args: TermsState): Fragment =
    TermsFragment().apply { arguments = bundleOf("input_key" to args) }
