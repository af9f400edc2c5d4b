/*
 * Packs one of thirteen composable calls into a Function2 so it can be run later with a Composer
 * and a boxed changed int. Callers store up to three untyped arguments and an int flags through
 * one of four constructors. invoke switches on caseId, casts the arguments to the types that call
 * needs and forwards them. The incoming changed int is only checked for null and type, and each
 * call instead gets a changed value from ComposeUtils.updateChangedFlags built from a constant or
 * from flags. Every branch returns Unit.
 */
package app.ewa;

import androidx.compose.runtime.Composer;
import app.branch.flow.ComposeUtils;
import app.map2.RewardOffersKt;
import app.onboarding.ui.OnboardingComposables;
import app.passcode2.PasscodeComposables;
import app.setpin.SetPinViewState;
import app.terms.TermsScreensKt;
import app.ui.compose3.ComposeStateHolder;
import app.ui.compose3.SectionTabs;
import app.ui2.CardControlsComposables;
import app.ui2.WalletUi;
import app.ui3.LocationComposables;
import app.ui3.ResendCodeUi;
import app.ui3.SetPinScreens;
import app.ui3.WalletComposablesKt;

import runtime.ComposableLambda;

import modifiers.Modifier;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

import account.actions.BillPayGuideViewState;

import com.alleria.models.api.rewards.StackedOfferTerms;
import com.alleria.scanner.impl.barcodescanner.ScannerComposables;
import com.alleria.scanner.impl.barcodescanner.ScannerConfig;
import com.alleria.wallet.card.impl.cardcontrols.CardControlsFragment;
import com.alleria.wallet.card.impl.cardcontrols.CardControlsViewState;
import com.alleria.wallet.card.impl.shared.setpin.SetPinFragment;
import com.alleria.wallet.managefunds.impl.billpayguide.BillPayGuideFragment;
import com.google.android.gms.maps.model.LatLng;

import compose.ComposerScope;

import java.time.ZonedDateTime;

import kotlinx.collections.immutable.ImmutableList;

import kotlin.Unit;

public final class ComposableDispatcher implements Function2 {
    /**
     * Selects the branch in invoke: 0 through 11 each name a call, and any other value falls to
     * the SectionTabs.TabItems branch.
     */
    public final int caseId;
    /**
     * Cases 0 to 4 and 6 pass this as a separate int argument, and the other cases OR it with 1
     * into the changed value; for example flags 4 becomes updateChangedFlags(5), and flags 5 also
     * stays updateChangedFlags(5).
     */
    public final int flags;
    /**
     * Untyped until invoke casts them, so a value whose type does not match the chosen case makes
     * that cast throw ClassCastException.
     */
    public final Object arg0;
    public final Object arg1;
    public final Object arg2;

    /**
     * Fixes caseId 2 for OnboardingComposables.InfoRow; the second int is ignored, and the
     * Modifier, though third in the parameter list, is stored as arg2.
     */
    public ComposableDispatcher(int flags, int unused, Modifier arg2, String arg0, String arg1) {
        this.caseId = 2;
        this.flags = flags;
        this.arg0 = arg0;
        this.arg1 = arg1;
        this.arg2 = arg2;
    }

    /**
     * General form: the caller picks caseId, and the three arguments are stored in parameter
     * order.
     */
    public ComposableDispatcher(int flags, int caseId, Object arg0, Object arg1, Object arg2) {
        this.caseId = caseId;
        this.arg0 = arg0;
        this.arg1 = arg1;
        this.arg2 = arg2;
        this.flags = flags;
    }

    /**
     * Fixes caseId 1 for WalletUi.showDateHeader, storing the callback, date and Modifier as arg0,
     * arg1 and arg2; the last int is ignored.
     */
    public ComposableDispatcher(functions.Function0 arg0, ZonedDateTime arg1, int flags, Modifier arg2, int unused) {
        this.caseId = 1;
        this.arg0 = arg0;
        this.arg1 = arg1;
        this.flags = flags;
        this.arg2 = arg2;
    }

    /**
     * Same as the general form but with the arguments first; the fourth parameter is ignored.
     */
    public ComposableDispatcher(Object arg0, Object arg1, Object arg2, int unused, int flags, int caseId) {
        this.caseId = caseId;
        this.arg0 = arg0;
        this.arg1 = arg1;
        this.arg2 = arg2;
        this.flags = flags;
    }

    /**
     * Each branch casts composerObj to Composer, so a value that is not a Composer throws before
     * any composable is called.
     */
    @Override
    public final Object invoke(Object composerObj, Object changedObj) {
        switch (caseId) {
            case 0:
                {
                    String arg0 = (String) this.arg0;
                    String arg1 = (String) this.arg1;
                    String arg2 = (String) this.arg2;
                    // The unboxing of changedObj on the next line only makes a null value throw
                    // NullPointerException and a non-Integer throw ClassCastException; its number
                    // is never read.
                    Composer composer = (Composer) composerObj;
                    ((Integer) changedObj).getClass();
                    // flags goes in as the last argument, after a changed value computed from the
                    // constant 1.
                    EwaComposablesKt.titleWithSubtitle(arg0, arg1, arg2, composer, ComposeUtils.updateChangedFlags(1), flags);
                    break;
                }
            case 1:
                {
                    functions.Function0 arg0 = (functions.Function0) this.arg0;
                    ZonedDateTime arg1 = (ZonedDateTime) this.arg1;
                    Modifier arg2 = (Modifier) this.arg2;
                    Composer composer = (Composer) composerObj;
                    ((Integer) changedObj).getClass();
                    int changed = ComposeUtils.updateChangedFlags(1);
                    // Here flags sits between the date and the Modifier.
                    WalletUi.showDateHeader(arg0, arg1, flags, arg2, composer, changed);
                    break;
                }
            case 2:
                {
                    String arg0 = (String) this.arg0;
                    String arg1 = (String) this.arg1;
                    Modifier arg2 = (Modifier) this.arg2;
                    Composer composer = (Composer) composerObj;
                    ((Integer) changedObj).getClass();
                    int changed = ComposeUtils.updateChangedFlags(1);
                    // InfoRow takes flags first, ahead of both strings.
                    OnboardingComposables.InfoRow(flags, arg0, arg1, arg2, composer, changed);
                    break;
                }
            case 3:
                {
                    String arg0 = (String) this.arg0;
                    LatLng arg1 = (LatLng) this.arg1;
                    LatLng arg2 = (LatLng) this.arg2;
                    Composer composer = (Composer) composerObj;
                    ((Integer) changedObj).getClass();
                    // A null stored in either LatLng passes the cast and reaches DistanceLabel as
                    // null.
                    LocationComposables.DistanceLabel(arg0, arg1, arg2, composer, ComposeUtils.updateChangedFlags(1), flags);
                    break;
                }
            case 4:
                {
                    String arg0 = (String) this.arg0;
                    StackedOfferTerms arg1 = (StackedOfferTerms) this.arg1;
                    Function1 arg2 = (Function1) this.arg2;
                    Composer composer = (Composer) composerObj;
                    ((Integer) changedObj).getClass();
                    ResendCodeUi.showOfferTerms(arg0, arg1, arg2, composer, ComposeUtils.updateChangedFlags(1), flags);
                    break;
                }
            case 5:
                {
                    ImmutableList arg0 = (ImmutableList) this.arg0;
                    LatLng arg1 = (LatLng) this.arg1;
                    Function1 arg2 = (Function1) this.arg2;
                    Composer composer = (Composer) composerObj;
                    ((Integer) changedObj).intValue();
                    // From here on most branches fold flags into the changed value instead of
                    // passing it separately; intValue on changedObj serves only the same null and
                    // type check as getClass.
                    RewardOffersKt.InStoreOfferList(arg0, arg1, arg2, composer, ComposeUtils.updateChangedFlags(flags | 1));
                    break;
                }
            case 6:
                {
                    ComposableLambda arg0 = (ComposableLambda) this.arg0;
                    ComposableLambda arg1 = (ComposableLambda) this.arg1;
                    Modifier arg2 = (Modifier) this.arg2;
                    Composer composer = (Composer) composerObj;
                    ((Integer) changedObj).getClass();
                    // Unlike the other branches, the changed value starts from 55 rather than 1,
                    // and flags is still passed separately.
                    PasscodeComposables.Screen(arg0, arg1, arg2, composer, ComposeUtils.updateChangedFlags(55), flags);
                    break;
                }
            case 7:
                {
                    ComposerScope arg0 = (ComposerScope) this.arg0;
                    ScannerConfig arg1 = (ScannerConfig) this.arg1;
                    Function1 arg2 = (Function1) this.arg2;
                    Composer composer = (Composer) composerObj;
                    ((Integer) changedObj).intValue();
                    ScannerComposables.ScannerContent(arg0, arg1, arg2, composer, ComposeUtils.updateChangedFlags(flags | 1));
                    break;
                }
            case 8:
                {
                    CardControlsViewState arg0 = (CardControlsViewState) this.arg0;
                    CardControlsFragment arg1 = (CardControlsFragment) this.arg1;
                    Function1 arg2 = (Function1) this.arg2;
                    Composer composer = (Composer) composerObj;
                    ((Integer) changedObj).getClass();
                    CardControlsComposables.CardControlsContent(arg0, arg1, arg2, composer, ComposeUtils.updateChangedFlags(flags | 1));
                    break;
                }
            case 9:
                {
                    ImmutableList arg0 = (ImmutableList) this.arg0;
                    Function1 arg1 = (Function1) this.arg1;
                    Modifier arg2 = (Modifier) this.arg2;
                    Composer composer = (Composer) composerObj;
                    ((Integer) changedObj).getClass();
                    // TermsText takes its parameters in reverse: the changed value and composer
                    // first, then arg2, arg1 and arg0.
                    TermsScreensKt.TermsText(ComposeUtils.updateChangedFlags(flags | 1), composer, arg2, arg1, arg0);
                    break;
                }
            case 10:
                {
                    BillPayGuideViewState arg0 = (BillPayGuideViewState) this.arg0;
                    BillPayGuideFragment arg1 = (BillPayGuideFragment) this.arg1;
                    Function1 arg2 = (Function1) this.arg2;
                    Composer composer = (Composer) composerObj;
                    ((Integer) changedObj).getClass();
                    WalletComposablesKt.renderWalletScreen(arg0, arg1, arg2, composer, ComposeUtils.updateChangedFlags(flags | 1));
                    break;
                }
            case 11:
                {
                    SetPinViewState arg0 = (SetPinViewState) this.arg0;
                    Function1 arg1 = (Function1) this.arg1;
                    SetPinFragment arg2 = (SetPinFragment) this.arg2;
                    Composer composer = (Composer) composerObj;
                    ((Integer) changedObj).getClass();
                    // Here arg1 is the Function1 and arg2 the SetPinFragment, the reverse of cases
                    // 8 and 10, where the fragment is arg1.
                    SetPinScreens.ViewStateContent(arg0, arg1, arg2, composer, ComposeUtils.updateChangedFlags(flags | 1));
                    break;
                }
            // Reached for every caseId outside 0 to 11, not only for one specific value.
            default:
                {
                    ComposeStateHolder arg0 = (ComposeStateHolder) this.arg0;
                    ImmutableList arg1 = (ImmutableList) this.arg1;
                    ComposableLambda arg2 = (ComposableLambda) this.arg2;
                    Composer composer = (Composer) composerObj;
                    ((Integer) changedObj).getClass();
                    SectionTabs.TabItems(arg0, arg1, arg2, composer, ComposeUtils.updateChangedFlags(flags | 1));
                    break;
                }
        }
        return Unit.INSTANCE;
    }
}
