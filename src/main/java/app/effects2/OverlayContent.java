/*
 * Compose content lambda that renders an optional slot held by a CardActionState. Kind 0 reads
 * primaryContent and passes it the value of the source cast to ConfirmationEffect. Any other kind
 * reads secondaryContent and casts the source to ConfirmationCompanion. When the slot holds null,
 * only an empty replace group is emitted.
 */
package app.effects2;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerImpl;

import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;

import kotlin.Unit;

public final class OverlayContent implements Function2 {
    public final int kind;
    /**
     * Supplies the slot state that is read on every call that is not skipped.
     */
    public final CardActionState owner;
    /**
     * Cast to a different concrete type in each branch, so it must match the kind chosen at
     * construction.
     */
    public final DetailsAction source;

    public OverlayContent(CardActionState cardActionState, DetailsAction detailsAction, int i) {
        this.kind = i;
        this.owner = cardActionState;
        this.source = detailsAction;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        int kind = this.kind;
        Composer composer = (Composer) composerArg;
        int intValue = ((Integer) changedArg).intValue();
        switch (kind) {
            case 0:
                // The low two bits of the changed flags must equal 2 and the composer must be
                // skipping. For example, changedArg 6 gives 6 & 3 = 2, so the body is skipped and
                // the group jumps to its end.
                if ((intValue & 3) == 2 && ((ComposerImpl) composer).getSkipping()) {
                    ComposerImpl composerImpl = (ComposerImpl) composer;
                    composerImpl.skipToGroupEnd();
                } else {
                    // Read through getValue on each call that is not skipped, so a changed slot
                    // takes effect at the next composition.
                    Function3 content = (Function3) this.owner.primaryContent.getValue();
                    ComposerImpl composerImpl = (ComposerImpl) composer;
                    if (content == null) {
                        // The null and non-null branches pass different keys to startReplaceGroup. Both
                        // are followed by the same endReplaceGroup, so keep those calls paired.
                        composerImpl.startReplaceGroup(776287182);
                    } else {
                        composerImpl.startReplaceGroup(1133420179);
                        // The content receives 0 as its changed flags.
                        content.invoke(((ConfirmationEffect) this.source).value, composerImpl, 0);
                    }
                    composerImpl.endReplaceGroup();
                }
                return Unit.INSTANCE;
            default:
                if ((intValue & 3) == 2 && ((ComposerImpl) composer).getSkipping()) {
                    ComposerImpl composerImpl = (ComposerImpl) composer;
                    composerImpl.skipToGroupEnd();
                } else {
                    // Same structure as kind 0, but it has its own pair of group keys, so its
                    // groups stay distinct from those of the primary slot.
                    Function3 content = (Function3) this.owner.secondaryContent.getValue();
                    ComposerImpl composerImpl = (ComposerImpl) composer;
                    if (content == null) {
                        composerImpl.startReplaceGroup(941670042);
                    } else {
                        composerImpl.startReplaceGroup(-2047833529);
                        content.invoke(((ConfirmationCompanion) this.source).value, composerImpl, 0);
                    }
                    composerImpl.endReplaceGroup();
                }
                return Unit.INSTANCE;
        }
    }
}
