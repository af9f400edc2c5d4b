/*
 * Wraps one of four composable calls as a two-argument function to be run later with a Composer.
 * Each constructor fixes classId and fills the shared slots first, second, value, $toggled and the
 * int field. invoke switches on classId, casts the slots back to the types that constructor
 * stored, and calls the matching composable with p0 as the Composer. The second argument is never
 * read, and every branch returns Unit.
 */
package app.compose.wrapper;

import androidx.compose.runtime.Composer;
import com.alleria.ewa.core.impl.main.ScreenComposables;
import androidx.compose.ui.Modifier;
import mainscreen.MainScreenState;
import swipe.SwipeButtons;
import onboarding.swipepages.SwipePageState;
import ui.ToggleRowKt;
import kotlin.Unit;
public final class ComposeLambdaWrapper implements kotlin.jvm.functions.Function2 {
    /**
     * Only the constructors set this: 0 for ToggleContent.render, 1 for SwipeButtons.button, 2 for
     * ScreenComposables.mainScreen, 3 for ToggleRow.
     */
    public final int classId;
    /**
     * For classes 0, 1 and 3 this holds the caller's flags, which invoke ORs with 1 before passing
     * them on. Class 2 stores its count argument here instead.
     */
    public final int $flags$inlined$updateChangedFlags;
    public final boolean $toggled;
    /**
     * first, second and value mean different things for each classId, so a new constructor must
     * match the casts in the invoke branch it selects.
     */
    public final Object first;
    public final Object second;
    public final Object value;

    public ComposeLambdaWrapper(SwipePageState swipePageState, boolean isButtonEnabled, kotlin.jvm.functions.Function0 onLeftClick, kotlin.jvm.functions.Function0 onRightClick, int $flags_) {
        this.classId = 1;
        this.value = swipePageState;
        this.$toggled = isButtonEnabled;
        this.first = onLeftClick;
        this.second = onRightClick;
        this.$flags$inlined$updateChangedFlags = $flags_;
    }

    public ComposeLambdaWrapper(String label, boolean checked, Modifier modifier, kotlin.jvm.functions.Function1 onCheckedChange, int $flags_) {
        this.classId = 3;
        this.value = label;
        this.$toggled = checked;
        this.second = modifier;
        this.first = onCheckedChange;
        this.$flags$inlined$updateChangedFlags = $flags_;
    }

    // The trailing flags argument is not stored; the screen is always called with fixed flags.
    public ComposeLambdaWrapper(boolean enabled, int count, kotlin.jvm.functions.Function0 onPrimaryClick, kotlin.jvm.functions.Function0 onSecondaryClick, MainScreenState state, int $flags_) {
        // Here value holds onSecondaryClick and second holds the MainScreenState, which matches
        // the casts in invoke case 2.
        this.classId = 2;
        this.$toggled = enabled;
        this.$flags$inlined$updateChangedFlags = count;
        this.first = onPrimaryClick;
        this.value = onSecondaryClick;
        this.second = state;
    }

    public ComposeLambdaWrapper(boolean expanded, androidx.compose.runtime.internal.ComposableLambdaImpl content, kotlin.jvm.functions.Function0 onClick, Modifier modifier, int $flags_) {
        this.classId = 0;
        this.$toggled = expanded;
        this.value = content;
        this.first = onClick;
        this.second = modifier;
        this.$flags$inlined$updateChangedFlags = $flags_;
    }

    @Override
    public final Object invoke(Object p0, Object p1) {
        switch (this.classId) {
            case 0:
                // Example: stored flags 6 become 6 | 1 = 7 before they reach A0.c_2.C, and a
                // stored 7 stays 7.
                ToggleContent.render(this.$toggled, (androidx.compose.runtime.internal.ComposableLambdaImpl) this.value, (kotlin.jvm.functions.Function0) this.first, (Modifier) this.second, (Composer) p0, A0.c_2.C(this.$flags$inlined$updateChangedFlags | 1));
                return Unit.a;
            case 1:
                SwipeButtons.button((SwipePageState) this.value, this.$toggled, (kotlin.jvm.functions.Function0) this.first, (kotlin.jvm.functions.Function0) this.second, (Composer) p0, A0.c_2.C(this.$flags$inlined$updateChangedFlags | 1));
                return Unit.a;
            case 2:
                ScreenComposables.mainScreen(this.$toggled, this.$flags$inlined$updateChangedFlags, (kotlin.jvm.functions.Function0) this.first, (kotlin.jvm.functions.Function0) this.value, (MainScreenState) this.second, (Composer) p0, A0.c_2.C(32769));
                return Unit.a;
            // Reached by classId 3, the only other value the constructors set.
            default:
                ToggleRowKt.ToggleRow((String) this.value, this.$toggled, (Modifier) this.second, (kotlin.jvm.functions.Function1) this.first, (Composer) p0, A0.c_2.C(this.$flags$inlined$updateChangedFlags | 1));
                return Unit.a;
        }
    }

}
