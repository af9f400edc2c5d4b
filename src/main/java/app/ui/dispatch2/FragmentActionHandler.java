/*
 * Re-invokes a screen's content composable when Compose restarts it: each instance binds a case
 * number, a target and an int, and invoke(composer, flags) casts the target to the type its case
 * expects and calls it. Cases 0 to 25, 27, 28 and the default each call one fragment's
 * ScreenContent with the Composer and flags derived from arg | 1, while case 26 passes an Integer
 * and arg to showAccountTypeItem. The first constructor builds fragment cases and the second fixes
 * case 26, so the pairing of case number and target type is set only at construction, as all
 * fields are final.
 */
package app.ui.dispatch2;

import app.branch.flow.ComposeUtils;
import androidx.compose.runtime.Composer;

import androidx.fragment.app.Fragment;

import com.alleria.account.connectedaccounts.impl.connectedaccounts.ConnectedAccountsFragment;
import com.alleria.account.connectedaccounts.impl.disconnectaccount.DisconnectAccountFragment;
import com.alleria.account.core.impl.appearance.AppearanceFragment;
import com.alleria.account.core.impl.legaldocuments.LegalDocumentsFragment;
import com.alleria.account.core.impl.main.AccountMainFragment;
import com.alleria.account.core.impl.passcodesettings.PasscodeSettingsFragment;
import com.alleria.account.core.impl.workplaces.WorkplacesFragment;
import com.alleria.account.velvinex.impl.controls.VelviNexFragment;
import com.alleria.account.statements.impl.create.CreateStatementFragment;
import com.alleria.galvemex.impl.howitworks.GalveMexHowItWorksFragment;
import com.alleria.galvemex.impl.intro.GalveMexIntroFragment;
import com.alleria.galvemex.impl.landing.GalveMexLandingFragment;
import com.alleria.galvemex.impl.offerdetail.GalveMexOfferDetailFragment;
import com.alleria.ewa.advance.impl.confirmation.EwaConfirmationFragment;
import com.alleria.onboarding.base.api.entry.email.EmailEntryFragment;
import com.alleria.onboarding.base.api.entry.name.NameEntryFragment;
import com.alleria.onboarding.base.api.entry.passcode.PasscodeEntryFragment;
import com.alleria.onboarding.base.api.entry.phonecode.PhoneCodeEntryFragment;
import com.alleria.onboarding.base.api.entry.phonecode.duplicateemail.DuplicateEmailBottomSheetFragment;
import com.alleria.onboarding.base.api.entry.phonenumber.PhoneNumberEntryFragment;
import com.alleria.onboarding.base.api.persona.PersonaFragment;
import com.alleria.onboarding.base.api.redirect.SignUpRedirectFragment;
import com.alleria.rewards.impl.details.RewardsDetailsFragment;
import com.alleria.rewards.impl.earnedrewards.EarnedRewardsFragment;
import com.alleria.rewards.impl.history.RewardsHistoryFragment;
import com.alleria.rewards.impl.landing.RewardsLandingFragment;
import com.alleria.rewards.impl.map.RewardsMapFragment;
import com.alleria.rewards.impl.searchlist.RewardsListFragment;
import com.alleria.wallet.card.impl.addupdatecard.entry.CardEntryFragment;

import ui.AccountTypeSheetItemsKt;

import kotlin.jvm.functions.Function2;

import kotlin.Unit;

/**
 * Lets one Function2 type serve many screens: caseIndex picks which screen-content call
 * runs, and target and arg are passed through to it. Both invoke arguments are cast without
 * checks, so p0 must be a Composer and p1 a Number.
 */
public final class FragmentActionHandler implements Function2 {
    /**
     * Selects the branch in invoke: 0 to 28 have their own case, and any other value, including
     * negatives, falls to the default CreateStatementFragment branch.
     */
    public final int caseIndex;
    /**
     * A Fragment when built by the first constructor, an Integer (possibly null) when built by the
     * second; invoke casts it without checking, so a target that does not match caseIndex throws
     * ClassCastException.
     */
    public final Object target;
    /**
     * The changed flags of the restart: each fragment case recomposes ScreenContent with arg | 1.
     */
    public final int arg;

    /**
     * Parameter order differs from field order: the first int becomes arg and the second
     * caseIndex, so new FragmentActionHandler(0, 4, f) later calls f as a RewardsDetailsFragment
     * with arg 0; the fragment must be of the class its case casts to.
     */
    public FragmentActionHandler(int i, int i2, Fragment fragment) {
        this.caseIndex = i2;
        this.target = fragment;
        this.arg = i;
    }

    /**
     * Always builds case 26, with num as the target and i as arg; passing 26 to the fragment
     * constructor instead would leave a Fragment target that the Integer cast in case 26 rejects.
     */
    public FragmentActionHandler(int i, Integer num, int i2) {
        this.caseIndex = 26;
        this.arg = i;
        this.target = num;
    }

    // Dispatches to the screen-content composable selected by caseIndex.
    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object p0, Object p1) {
        // Every branch ends in its own return, so no case falls through to the next and invoke
        // always returns Unit.INSTANCE.
        switch (this.caseIndex) {
            case 0:
                // Every fragment case has the same shape: cast target to that case's fragment and
                // recompose its ScreenContent with the Composer and arg | 1 (p1 is unused).
                ((GalveMexHowItWorksFragment) this.target).ScreenContent((Composer) p0, ComposeUtils.updateChangedFlags(this.arg | 1)); return Unit.INSTANCE;
            // The flags come from arg alone: arg 4 becomes 4 | 1 = 5 before updateChangedFlags,
            // while an odd arg such as 5 stays 5 because its low bit is already set.
            case 1:
                ((EmailEntryFragment) this.target).ScreenContent((Composer) p0, ComposeUtils.updateChangedFlags(this.arg | 1)); return Unit.INSTANCE;
            case 2:
                ((GalveMexIntroFragment) this.target).ScreenContent((Composer) p0, ComposeUtils.updateChangedFlags(this.arg | 1)); return Unit.INSTANCE;
            case 3:
                ((NameEntryFragment) this.target).ScreenContent((Composer) p0, ComposeUtils.updateChangedFlags(this.arg | 1)); return Unit.INSTANCE;
            case 4:
                ((RewardsDetailsFragment) this.target).ScreenContent((Composer) p0, ComposeUtils.updateChangedFlags(this.arg | 1)); return Unit.INSTANCE;
            case 5:
                ((GalveMexLandingFragment) this.target).ScreenContent((Composer) p0, ComposeUtils.updateChangedFlags(this.arg | 1)); return Unit.INSTANCE;
            case 6:
                ((PasscodeEntryFragment) this.target).ScreenContent((Composer) p0, ComposeUtils.updateChangedFlags(this.arg | 1)); return Unit.INSTANCE;
            case 7:
                ((GalveMexOfferDetailFragment) this.target).ScreenContent((Composer) p0, ComposeUtils.updateChangedFlags(this.arg | 1)); return Unit.INSTANCE;
            case 8:
                ((PhoneCodeEntryFragment) this.target).ScreenContent((Composer) p0, ComposeUtils.updateChangedFlags(this.arg | 1)); return Unit.INSTANCE;
            case 9:
                ((DuplicateEmailBottomSheetFragment) this.target).ScreenContent((Composer) p0, ComposeUtils.updateChangedFlags(this.arg | 1)); return Unit.INSTANCE;
            case 10:
                ((EarnedRewardsFragment) this.target).ScreenContent((Composer) p0, ComposeUtils.updateChangedFlags(this.arg | 1)); return Unit.INSTANCE;
            case 11:
                ((AppearanceFragment) this.target).ScreenContent((Composer) p0, ComposeUtils.updateChangedFlags(this.arg | 1)); return Unit.INSTANCE;
            case 12:
                ((EwaConfirmationFragment) this.target).ScreenContent((Composer) p0, ComposeUtils.updateChangedFlags(this.arg | 1)); return Unit.INSTANCE;
            case 13:
                ((PhoneNumberEntryFragment) this.target).ScreenContent((Composer) p0, ComposeUtils.updateChangedFlags(this.arg | 1)); return Unit.INSTANCE;
            case 14:
                ((RewardsHistoryFragment) this.target).ScreenContent((Composer) p0, ComposeUtils.updateChangedFlags(this.arg | 1)); return Unit.INSTANCE;
            case 15:
                ((RewardsLandingFragment) this.target).ScreenContent((Composer) p0, ComposeUtils.updateChangedFlags(this.arg | 1)); return Unit.INSTANCE;
            case 16:
                ((PersonaFragment) this.target).ScreenContent((Composer) p0, ComposeUtils.updateChangedFlags(this.arg | 1)); return Unit.INSTANCE;
            case 17:
                ((RewardsMapFragment) this.target).ScreenContent((Composer) p0, ComposeUtils.updateChangedFlags(this.arg | 1)); return Unit.INSTANCE;
            case 18:
                ((LegalDocumentsFragment) this.target).ScreenContent((Composer) p0, ComposeUtils.updateChangedFlags(this.arg | 1)); return Unit.INSTANCE;
            case 19:
                ((SignUpRedirectFragment) this.target).ScreenContent((Composer) p0, ComposeUtils.updateChangedFlags(this.arg | 1)); return Unit.INSTANCE;
            case 20:
                ((RewardsListFragment) this.target).ScreenContent((Composer) p0, ComposeUtils.updateChangedFlags(this.arg | 1)); return Unit.INSTANCE;
            case 21:
                ((PasscodeSettingsFragment) this.target).ScreenContent((Composer) p0, ComposeUtils.updateChangedFlags(this.arg | 1)); return Unit.INSTANCE;
            case 22:
                ((CardEntryFragment) this.target).ScreenContent((Composer) p0, ComposeUtils.updateChangedFlags(this.arg | 1)); return Unit.INSTANCE;
            case 23:
                ((ConnectedAccountsFragment) this.target).ScreenContent((Composer) p0, ComposeUtils.updateChangedFlags(this.arg | 1)); return Unit.INSTANCE;
            case 24:
                ((DisconnectAccountFragment) this.target).ScreenContent((Composer) p0, ComposeUtils.updateChangedFlags(this.arg | 1)); return Unit.INSTANCE;
            case 25:
                ((AccountMainFragment) this.target).ScreenContent((Composer) p0, ComposeUtils.updateChangedFlags(this.arg | 1)); return Unit.INSTANCE;
            case 26:
                // num may be null, since the constructor accepts any Integer; it reaches
                // showAccountTypeItem (the account type sheet item) unchanged.
                Integer num = (Integer) this.target;
                // The result of intValue is discarded, yet the cast still throws
                // ClassCastException for a p1 that is not a Number; the fragment cases never touch
                // p1.
                Composer composer = (Composer) p0;
                ((Number) p1).intValue();
                // Unlike the fragment cases, this case does not derive flags from arg; it takes
                // them from ComposeUtils.currentKey(1) and hands arg to showAccountTypeItem as its
                // first argument.
                int endRestartGroup = ComposeUtils.currentKey(1);
                AccountTypeSheetItemsKt.showAccountTypeItem(this.arg, num, composer, endRestartGroup);
                // The result of showAccountTypeItem is not returned; this case always yields Unit.INSTANCE.
                return Unit.INSTANCE;
            case 27:
                ((WorkplacesFragment) this.target).ScreenContent((Composer) p0, ComposeUtils.updateChangedFlags(this.arg | 1)); return Unit.INSTANCE;
            case 28:
                ((VelviNexFragment) this.target).ScreenContent((Composer) p0, ComposeUtils.updateChangedFlags(this.arg | 1)); return Unit.INSTANCE;
            // Reached for caseIndex 29 and above or below 0, so any unexpected index treats the
            // target as a CreateStatementFragment and fails the cast if it is another fragment.
            default:
                ((CreateStatementFragment) this.target).ScreenContent((Composer) p0, ComposeUtils.updateChangedFlags(this.arg | 1)); return Unit.INSTANCE;
        }
    }
}
