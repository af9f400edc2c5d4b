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

import app.ui2.AccountTypeUi;

import kotlin.jvm.functions.Function2;

import kotlin.Unit;

/**
 * Lets one Function2 type serve many screens: caseIndex picks which static screen-content call
 * runs, and target and arg are passed through to it. Both invoke arguments are cast without
 * checks, so p0 must be a Composer and p1 a Number.
 */
public final class FragmentActionHandler implements Function2 {
    /**
     * Fixed at construction; 0 to 28 select a listed case, and any other value selects the
     * default.
     */
    public final int caseIndex;
    public final Object target;
    /**
     * Passed unchanged as the first int argument of every target call.
     */
    public final int arg;

    /**
     * Used for every case except 26. The fragment must be the type the chosen case casts target
     * to, or invoke throws ClassCastException. Note that arg comes first and caseIndex second.
     */
    public FragmentActionHandler(int i, int i2, Fragment fragment) {
        this.caseIndex = i2;
        this.target = fragment;
        this.arg = i;
    }

    /**
     * Always selects case 26; target holds the Integer and no fragment is kept.
     */
    public FragmentActionHandler(int i, Integer num, int i2) {
        this.caseIndex = 26;
        this.arg = i;
        this.target = num;
    }

    // Dispatches to the screen-content composable selected by caseIndex.
    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object p0, Object p1) {
        // Case numbers are fixed by whoever constructs this; renumbering a case changes which
        // screen every existing construction gets.
        switch (this.caseIndex) {
            case 0:
                // Every fragment case has the same shape: cast target to that case's fragment,
                // then pass arg, the Composer and p1 as an int.
                return GalveMexHowItWorksFragment.showScreenContent((GalveMexHowItWorksFragment) this.target, this.arg, (Composer) p0, ((Number) p1).intValue());
            case 1:
                return EmailEntryFragment.screenContentAction((EmailEntryFragment) this.target, this.arg, (Composer) p0, ((Number) p1).intValue());
            case 2:
                return GalveMexIntroFragment.showScreenContent((GalveMexIntroFragment) this.target, this.arg, (Composer) p0, ((Number) p1).intValue());
            case 3:
                return NameEntryFragment.invokeScreenContent((NameEntryFragment) this.target, this.arg, (Composer) p0, ((Number) p1).intValue());
            case 4:
                return RewardsDetailsFragment.screenContentRecompose((RewardsDetailsFragment) this.target, this.arg, (Composer) p0, ((Number) p1).intValue());
            case 5:
                return GalveMexLandingFragment.invokeScreenContent((GalveMexLandingFragment) this.target, this.arg, (Composer) p0, ((Number) p1).intValue());
            case 6:
                return PasscodeEntryFragment.invokeScreenContent((PasscodeEntryFragment) this.target, this.arg, (Composer) p0, ((Number) p1).intValue());
            case 7:
                return GalveMexOfferDetailFragment.invokeScreenContent((GalveMexOfferDetailFragment) this.target, this.arg, (Composer) p0, ((Number) p1).intValue());
            case 8:
                return PhoneCodeEntryFragment.invokeScreenContent((PhoneCodeEntryFragment) this.target, this.arg, (Composer) p0, ((Number) p1).intValue());
            case 9:
                return DuplicateEmailBottomSheetFragment.renderScreenContent((DuplicateEmailBottomSheetFragment) this.target, this.arg, (Composer) p0, ((Number) p1).intValue());
            case 10:
                return EarnedRewardsFragment.invokeScreenContent((EarnedRewardsFragment) this.target, this.arg, (Composer) p0, ((Number) p1).intValue());
            case 11:
                return AppearanceFragment.restartScreenContent((AppearanceFragment) this.target, this.arg, (Composer) p0, ((Number) p1).intValue());
            case 12:
                return EwaConfirmationFragment.screenContent((EwaConfirmationFragment) this.target, this.arg, (Composer) p0, ((Number) p1).intValue());
            case 13:
                return PhoneNumberEntryFragment.screenContentWrapper((PhoneNumberEntryFragment) this.target, this.arg, (Composer) p0, ((Number) p1).intValue());
            case 14:
                return RewardsHistoryFragment.invokeScreenContent((RewardsHistoryFragment) this.target, this.arg, (Composer) p0, ((Number) p1).intValue());
            case 15:
                return RewardsLandingFragment.screenContentComposable((RewardsLandingFragment) this.target, this.arg, (Composer) p0, ((Number) p1).intValue());
            case 16:
                return PersonaFragment.screenContentWrapper((PersonaFragment) this.target, this.arg, (Composer) p0, ((Number) p1).intValue());
            case 17:
                return RewardsMapFragment.composeScreenContent((RewardsMapFragment) this.target, this.arg, (Composer) p0, ((Number) p1).intValue());
            case 18:
                return LegalDocumentsFragment.invokeScreenContent((LegalDocumentsFragment) this.target, this.arg, (Composer) p0, ((Number) p1).intValue());
            case 19:
                return SignUpRedirectFragment.invokeScreenContent((SignUpRedirectFragment) this.target, this.arg, (Composer) p0, ((Number) p1).intValue());
            case 20:
                return RewardsListFragment.invokeScreenContent((RewardsListFragment) this.target, this.arg, (Composer) p0, ((Number) p1).intValue());
            case 21:
                return PasscodeSettingsFragment.renderScreenContent((PasscodeSettingsFragment) this.target, this.arg, (Composer) p0, ((Number) p1).intValue());
            case 22:
                return CardEntryFragment.screenContentLambda((CardEntryFragment) this.target, this.arg, (Composer) p0, ((Number) p1).intValue());
            case 23:
                return ConnectedAccountsFragment.renderScreenContent((ConnectedAccountsFragment) this.target, this.arg, (Composer) p0, ((Number) p1).intValue());
            case 24:
                return DisconnectAccountFragment.recomposeScreenContent((DisconnectAccountFragment) this.target, this.arg, (Composer) p0, ((Number) p1).intValue());
            case 25:
                return AccountMainFragment.invokeScreenContent((AccountMainFragment) this.target, this.arg, (Composer) p0, ((Number) p1).intValue());
            case 26:
                // num may be null, since the constructor accepts any Integer; it reaches
                // AccountTypeUi.render unchanged.
                Integer num = (Integer) this.target;
                Composer composer = (Composer) p0;
                ((Number) p1).intValue();
                // Unlike the other cases, p1 is only unboxed, which still throws if it is null or
                // not a Number. The last argument comes from ComposeUtils.currentKey(1) instead.
                int endRestartGroup = ComposeUtils.currentKey(1);
                AccountTypeUi.render(this.arg, num, composer, endRestartGroup);
                // The result of render is not returned; this case always yields Unit.INSTANCE.
                return Unit.INSTANCE;
            case 27:
                return WorkplacesFragment.screenContentAction((WorkplacesFragment) this.target, this.arg, (Composer) p0, ((Number) p1).intValue());
            case 28:
                return VelviNexFragment.renderScreenContent((VelviNexFragment) this.target, this.arg, (Composer) p0, ((Number) p1).intValue());
            // Any caseIndex not listed above, such as 29 or -1, lands here. target must then be a
            // CreateStatementFragment, or the cast throws.
            default:
                return CreateStatementFragment.screenContentDelegate((CreateStatementFragment) this.target, this.arg, (Composer) p0, ((Number) p1).intValue());
        }
    }
}
