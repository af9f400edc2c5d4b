/*
 * Function1 that passes one value from a statements screen to the activity's StatementsViewModel
 * as an effect. The kind fixed at construction picks both the input type it expects and the effect
 * that wraps it. Each call looks up the view model through the activity's viewModelDelegate and
 * returns Unit. A value of the wrong type for the kind throws ClassCastException.
 */
package app.coordinators;

import kotlin.reflect.KProperty;

import kotlin.Unit;

import com.alleria.account.statements.impl.coordinator.StatementsCoordinatorActivity;
import com.alleria.account.statements.impl.list.StatementsListUiState;
import com.alleria.account.statements.impl.create.CreateStatementEffect;

public final class StatementsCoordinatorHandler implements kotlin.jvm.functions.Function1 {
    public final int kind;
    public final StatementsCoordinatorActivity activity;

    public StatementsCoordinatorHandler(StatementsCoordinatorActivity activity, int kind) {
        this.kind = kind;
        this.activity = activity;
    }

    @Override
    public final Object invoke(Object value) {
        int kind = this.kind;
        Unit unit = Unit.INSTANCE;
        StatementsCoordinatorActivity activity = this.activity;
        switch (kind) {
            case 0:
                StatementsListUiState it = (StatementsListUiState) value;
                KProperty[] properties = StatementsCoordinatorActivity.delegatedProperties;
                ((StatementsViewModel) activity.viewModelDelegate.getValue()).sendEffect(new HandleStatementsListOutput(it));
                return unit;

            case 1:
                statement.StatementViewOutput it2 = (statement.StatementViewOutput) value;
                KProperty[] properties2 = StatementsCoordinatorActivity.delegatedProperties;
                ((StatementsViewModel) activity.viewModelDelegate.getValue()).sendEffect(new AddCardAction(it2));
                return unit;

            // Every kind other than 0 and 1 ends up here, so kind 2 or -1, for example, treats the
            // value as a CreateStatementEffect and wraps it in HandleCreateStatementOutput.
            default:
                CreateStatementEffect it3 = (CreateStatementEffect) value;
                KProperty[] properties3 = StatementsCoordinatorActivity.delegatedProperties;
                ((StatementsViewModel) activity.viewModelDelegate.getValue()).sendEffect(new HandleCreateStatementOutput(it3));
                return unit;
        }
    }
}
