/*
 * Renders reward content through one Function2 whose branch is picked by switching_field. Value 0
 * shows a PaddedDivider while the state is loading and RewardsOverviewContent otherwise. Value 1
 * calls RewardsScreen, and any other value calls RewardsOverviewContent with no loading check.
 * Every path returns Unit.
 */
package app.map2;

import app.comparison.ComponentsKt;

public final class MapOverlayComposable implements kotlin.jvm.functions.Function2 {
    public final kotlin.jvm.functions.Function1 $callback;
    public final int switching_field;
    public final RewardsLandingViewState $state;

    /**
     * This constructor fixes switching_field at 0, so its instances take the loading-aware branch.
     */
    public MapOverlayComposable(RewardsLandingViewState rewardsLandingViewState, kotlin.jvm.functions.Function1 callback) {
        this.switching_field = 0;
        this.$state = rewardsLandingViewState;
        this.$callback = callback;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        int switchingField = this.switching_field;
        androidx.compose.runtime.Composer composer = (androidx.compose.runtime.Composer) obj;
        Integer changed = (Integer) obj2;
        switch (switchingField) {
            case 0:
                {
                    int intValue = changed;
                    // Work can be skipped only when the low two bits of changed equal 2. For
                    // example, a value of 2 or 6 gives false, while 0, 1 or 3 give true and the
                    // body runs.
                    boolean hasChanges = (intValue & 3) != 2;
                    int forceFlag = intValue & 1;
                    androidx.compose.runtime.Composer composerImpl = (androidx.compose.runtime.Composer) composer;
                    // Even with no changes the body runs when the composer is not skipping;
                    // otherwise skipToGroupEnd skips this group.
                    if ((hasChanges || !composerImpl.getSkipping())) {
                        RewardsLandingViewState rewardsLandingViewState = this.$state;
                        if (rewardsLandingViewState.isLoading()) {
                            // The two outcomes use different replace-group keys, each opened and
                            // closed within its own branch, so loading and loaded content occupy
                            // separate groups.
                            composerImpl.startReplaceGroup(499778414);
                            ComponentsKt.PaddedDivider(null, 0L, 0.0f, composerImpl, 0, 7);
                            composerImpl.endReplaceGroup();
                        } else {
                            composerImpl.startReplaceGroup(499826929);
                            // Passes 0 as the last argument, whereas the default branch passes
                            // A0.c_2.C(1).
                            RewardOffersKt.RewardsOverviewContent(rewardsLandingViewState, this.$callback, composerImpl, 0);
                            composerImpl.endReplaceGroup();
                        }
                    } else {
                        composerImpl.skipToGroupEnd();
                    }
                    return kotlin.Unit.INSTANCE;
                }
            case 1:
                {
                    // getClass throws if changed is null; these two branches do not otherwise read
                    // its value.
                    changed.getClass();
                    int changedFlags = A0.c_2.C(1);
                    RewardOffersKt.RewardsScreen(this.$state, this.$callback, composer, changedFlags);
                    break;
                }
            default:
                {
                    changed.getClass();
                    int changedFlags = A0.c_2.C(1);
                    RewardOffersKt.RewardsOverviewContent(this.$state, this.$callback, composer, changedFlags);
                    break;
                }
        }
        return kotlin.Unit.INSTANCE;
    }

    /**
     * Lets the caller choose the branch: 1 selects RewardsScreen, and any value other than 0 or 1
     * selects the plain RewardsOverviewContent call.
     */
    public MapOverlayComposable(RewardsLandingViewState rewardsLandingViewState, kotlin.jvm.functions.Function1 callback, int changed, int switchingField) {
        this.switching_field = switchingField;
        this.$state = rewardsLandingViewState;
        this.$callback = callback;
    }
}
