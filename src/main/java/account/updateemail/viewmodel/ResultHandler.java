/*
 * Forwards a result to the view model of an UpdateEmailCoordinatorActivity by wrapping it in an
 * event and calling handleEvent, letting one Function1 class serve three result callbacks. The
 * activity and kind are fixed at construction; invoke casts its argument to the type that kind
 * expects and returns Unit.
 */
package account.updateemail.viewmodel;

import com.alleria.account.updateemail.impl.coordinator.UpdateEmailCoordinatorActivity;

import com.alleria.generic.api.GenericSimpleOutput;
import app.emailentry.EntryItemSpec;
import com.alleria.securitycheck.api.SecurityCheckOutput;

/**
 * kind picks the callback: 0 sends EntryItemSpec as AddCardAction, 1 sends SecurityCheckOutput as
 * OutputEffect, any other value sends GenericSimpleOutput as CoreButtonUpdater.
 */
public final class ResultHandler implements kotlin.jvm.functions.Function1 {
    /**
     * Any value besides 0 and 1 takes the default branch; for example 2 and 7 behave the same.
     */
    public final int kind;
    public final UpdateEmailCoordinatorActivity activity;

    public ResultHandler(UpdateEmailCoordinatorActivity updateEmailCoordinatorActivity, int i) {
        this.kind = i;
        this.activity = updateEmailCoordinatorActivity;
    }

    @Override
    public final Object invoke(Object obj) {
        int i = this.kind;
        // Every branch returns Unit.INSTANCE, matching a Kotlin callback that yields no result.
        kotlin.Unit unit = kotlin.Unit.INSTANCE;
        UpdateEmailCoordinatorActivity updateEmailCoordinatorActivity = this.activity;
        switch (i) {
            case 0: {
                // An argument of the wrong type for the chosen kind throws ClassCastException
                // before any event is sent.
                EntryItemSpec it = (EntryItemSpec) obj;
                int i2 = UpdateEmailCoordinatorActivity.INITIAL_STATE;
                updateEmailCoordinatorActivity.getViewModel().handleEvent(new AddCardAction(it));
                return unit;
            }
            case 1: {
                SecurityCheckOutput it2 = (SecurityCheckOutput) obj;
                int i3 = UpdateEmailCoordinatorActivity.INITIAL_STATE;
                updateEmailCoordinatorActivity.getViewModel().handleEvent(new OutputEffect(it2));
                return unit;
            }
            default: {
                GenericSimpleOutput it3 = (GenericSimpleOutput) obj;
                int i4 = UpdateEmailCoordinatorActivity.INITIAL_STATE;
                updateEmailCoordinatorActivity.getViewModel().handleEvent(new CoreButtonUpdater(it3));
                return unit;
            }
        }
    }
}
