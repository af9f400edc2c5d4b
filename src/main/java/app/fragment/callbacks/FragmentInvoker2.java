/*
 * Adapts 23 fragment types to one two-argument function object so each can hand its composable
 * content to a caller that invokes with a Composer and an Integer. The instance holds a fragment,
 * a selector (lambdaId) and an integer (flags) that is passed through unchanged. On invoke, the
 * selector picks one fragment class; the stored fragment is cast to it and its static
 * composeContent is called with the fragment, the flags, the Composer and the unboxed integer. The
 * selector and the fragment's actual class must agree, or the cast fails.
 */
package app.fragment.callbacks;

import app.branch.flow.Composer;

import kotlin.jvm.functions.Function2;

import androidx.fragment.app.Fragment;

/**
 * Raw Function2, so both arguments arrive as Object and are cast inside invoke; the return value
 * is whatever the chosen composeContent returns.
 */
public final class FragmentInvoker2 implements Function2 {
    /**
     * Selects the switch branch; 0 to 21 map to fixed fragment classes and every other value,
     * including negatives, falls to the default branch.
     */
    public final int lambdaId;
    /**
     * Passed as the second argument to composeContent on every branch; this class never reads or
     * changes it otherwise.
     */
    public final int flags;
    /**
     * Must be an instance of the class that lambdaId selects, because each branch casts it to that
     * class before the call.
     */
    public final Fragment fragment;

    /**
     * The first parameter becomes flags and the second becomes lambdaId, the reverse of the field
     * order. For example, new FragmentInvoker2(1, 5, f) stores flags 1 and lambdaId 5, so invoke
     * calls the address-confirmation composeContent with f, 1, the Composer and the integer.
     */
    public FragmentInvoker2(int i, int i2, Fragment fragment) {
        this.lambdaId = i2;
        this.fragment = fragment;
        this.flags = i;
    }

    // Dispatches to the content method of the fragment selected by lambdaId.
    @Override
    public final Object invoke(Object obj, Object obj2) {
        // Each branch expects obj to be a Composer and obj2 to be an Integer. A null obj2 throws
        // NullPointerException on unboxing, and an argument of another type throws
        // ClassCastException before any fragment code runs.
        switch (this.lambdaId) {
            case 0:
                // The Integer is unboxed before the cast and call, so the target method receives a
                // primitive int.
                int intValue = ((Integer) obj2).intValue();
                return com.alleria.wallet.cardactivation.impl.instantcard.nameentry.InstantCardNameEntryFragment.composeContent((com.alleria.wallet.cardactivation.impl.instantcard.nameentry.InstantCardNameEntryFragment) this.fragment, this.flags, (Composer) obj, intValue);
            case 1:
                int intValue2 = ((Integer) obj2).intValue();
                return com.alleria.support.impl.bottomsheet.ContactSupportBottomSheetFragment.composeContent((com.alleria.support.impl.bottomsheet.ContactSupportBottomSheetFragment) this.fragment, this.flags, (Composer) obj, intValue2);
            case 2:
                int intValue3 = ((Integer) obj2).intValue();
                return com.alleria.wallet.cardactivation.impl.instantcard.numberentry.InstantCardNumberEntryFragment.composeContent((com.alleria.wallet.cardactivation.impl.instantcard.numberentry.InstantCardNumberEntryFragment) this.fragment, this.flags, (Composer) obj, intValue3);
            case 3:
                int intValue4 = ((Integer) obj2).intValue();
                return com.alleria.ewa.onboarding.impl.ordercard.EwaOrderCardFragment.composeContent((com.alleria.ewa.onboarding.impl.ordercard.EwaOrderCardFragment) this.fragment, this.flags, (Composer) obj, intValue4);
            case 4:
                int intValue5 = ((Integer) obj2).intValue();
                return com.alleria.wallet.cardactivation.impl.selection.CardOrderSelectionFragment.composeContent((com.alleria.wallet.cardactivation.impl.selection.CardOrderSelectionFragment) this.fragment, this.flags, (Composer) obj, intValue5);
            case 5:
                int intValue6 = ((Integer) obj2).intValue();
                return com.alleria.account.updateaddress.impl.addressconfirmation.AddressConfirmationFragment.composeContent((com.alleria.account.updateaddress.impl.addressconfirmation.AddressConfirmationFragment) this.fragment, this.flags, (Composer) obj, intValue6);
            case 6:
                int intValue7 = ((Integer) obj2).intValue();
                return com.alleria.ewa.onboarding.impl.qualifications.QualificationsFragment.composeContent((com.alleria.ewa.onboarding.impl.qualifications.QualificationsFragment) this.fragment, this.flags, (Composer) obj, intValue7);
            case 7:
                int intValue8 = ((Integer) obj2).intValue();
                return com.alleria.account.updateaddress.impl.addressentry.AddressEntryFragment.composeContent((com.alleria.account.updateaddress.impl.addressentry.AddressEntryFragment) this.fragment, this.flags, (Composer) obj, intValue8);
            case 8:
                int intValue9 = ((Integer) obj2).intValue();
                // Selector 8 routes to TorreDorFragment; the name is used as it stands.
                return com.alleria.support.impl.torredor.TorreDorFragment.composeContent((com.alleria.support.impl.torredor.TorreDorFragment) this.fragment, this.flags, (Composer) obj, intValue9);
            case 9:
                int intValue10 = ((Integer) obj2).intValue();
                return com.alleria.account.updateaddress.impl.addresssearch.AddressSearchFragment.composeContent((com.alleria.account.updateaddress.impl.addresssearch.AddressSearchFragment) this.fragment, this.flags, (Composer) obj, intValue10);
            case 10:
                int intValue11 = ((Integer) obj2).intValue();
                return com.alleria.account.updateaddress.impl.addresssearch.SelectSecondaryAddressFragment.composeContent((com.alleria.account.updateaddress.impl.addresssearch.SelectSecondaryAddressFragment) this.fragment, this.flags, (Composer) obj, intValue11);
            case 11:
                int intValue12 = ((Integer) obj2).intValue();
                return com.alleria.wallet.onboarding.impl.accountstatus.AccountStatusFragment.composeContent((com.alleria.wallet.onboarding.impl.accountstatus.AccountStatusFragment) this.fragment, this.flags, (Composer) obj, intValue12);
            case 12:
                int intValue13 = ((Integer) obj2).intValue();
                return com.alleria.wallet.onboarding.impl.signup.accountapproved.AccountApprovedFragment.composeContent((com.alleria.wallet.onboarding.impl.signup.accountapproved.AccountApprovedFragment) this.fragment, this.flags, (Composer) obj, intValue13);
            case 13:
                int intValue14 = ((Integer) obj2).intValue();
                // Selector 13 routes to RaltaRelFragment; the name is used as it stands.
                return com.alleria.account.updateaddress.impl.raltarel.RaltaRelFragment.composeContent((com.alleria.account.updateaddress.impl.raltarel.RaltaRelFragment) this.fragment, this.flags, (Composer) obj, intValue14);
            case 14:
                int intValue15 = ((Integer) obj2).intValue();
                return com.alleria.onboarding.locations.impl.locationpasscode.LocationPasscodeFragment.composeContent((com.alleria.onboarding.locations.impl.locationpasscode.LocationPasscodeFragment) this.fragment, this.flags, (Composer) obj, intValue15);
            case 15:
                int intValue16 = ((Integer) obj2).intValue();
                return com.alleria.wallet.onboarding.impl.signup.accountfeaturelist.AccountFeatureListFragment.composeContent((com.alleria.wallet.onboarding.impl.signup.accountfeaturelist.AccountFeatureListFragment) this.fragment, this.flags, (Composer) obj, intValue16);
            case 16:
                int intValue17 = ((Integer) obj2).intValue();
                return com.alleria.wallet.onboarding.impl.signup.accounttypeselection.AccountTypeSelectionFragment.composeContent((com.alleria.wallet.onboarding.impl.signup.accounttypeselection.AccountTypeSelectionFragment) this.fragment, this.flags, (Composer) obj, intValue17);
            case 17:
                int intValue18 = ((Integer) obj2).intValue();
                return com.alleria.wallet.onboarding.impl.signup.accounttypeselection.CompareAccountTypesFragment.composeContent((com.alleria.wallet.onboarding.impl.signup.accounttypeselection.CompareAccountTypesFragment) this.fragment, this.flags, (Composer) obj, intValue18);
            case 18:
                int intValue19 = ((Integer) obj2).intValue();
                return com.alleria.wallet.onboarding.impl.signup.businesstypeselection.BusinessTypeSelectionFragment.composeContent((com.alleria.wallet.onboarding.impl.signup.businesstypeselection.BusinessTypeSelectionFragment) this.fragment, this.flags, (Composer) obj, intValue19);
            case 19:
                int intValue20 = ((Integer) obj2).intValue();
                return com.alleria.generic.impl.GenericSimpleFragment.composeContent((com.alleria.generic.impl.GenericSimpleFragment) this.fragment, this.flags, (Composer) obj, intValue20);
            case 20:
                int intValue21 = ((Integer) obj2).intValue();
                return com.alleria.wallet.onboarding.impl.signup.cardtermsprimer.CardTermsPrimerFragment.composeContent((com.alleria.wallet.onboarding.impl.signup.cardtermsprimer.CardTermsPrimerFragment) this.fragment, this.flags, (Composer) obj, intValue21);
            case 21:
                int intValue22 = ((Integer) obj2).intValue();
                return com.alleria.generic.impl.error.GenericErrorFragment.composeContent((com.alleria.generic.impl.error.GenericErrorFragment) this.fragment, this.flags, (Composer) obj, intValue22);
            // The catch-all branch: any selector not matched above, such as 22, 99 or -1, treats
            // the fragment as a DobEntryFragment. An unrelated fragment therefore fails here with
            // ClassCastException rather than falling through silently.
            default:
                int intValue23 = ((Integer) obj2).intValue();
                return com.alleria.wallet.onboarding.impl.signup.dobentry.DobEntryFragment.composeContent((com.alleria.wallet.onboarding.impl.signup.dobentry.DobEntryFragment) this.fragment, this.flags, (Composer) obj, intValue23);
        }
    }
}
