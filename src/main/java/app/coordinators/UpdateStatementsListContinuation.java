/*
 * Resumption record for StatementsViewModel.fetchStatement, with fields for an account id, a
 * cursor, a response, an Either result, a statement item and paging numbers. invokeSuspend writes
 * only result and stateBits, then calls fetchStatement with null, null, false, false and this
 * record.
 */
package app.coordinators;

import com.alleria.account.statements.impl.list.StatementCellElement;
import com.alleria.networking.api.models.Either;
import app.model.UnknownError;

public final class UpdateStatementsListContinuation extends kotlin.coroutines.jvm.internal.ContinuationImpl {
    public String accountId;
    public String cursor;
    public app.logging.LoggerTagDelegate request;
    public Object response;
    public Either either;
    public UnknownError filter;
    public StatementCellElement.StatementItemElement statementItem;
    public int stateBits;
    public boolean isLoading;
    public boolean hasMore;
    public int pageIndex;
    public int pageSize;
    public int total;
    public Object result;
    public final StatementsViewModel owner;

    public UpdateStatementsListContinuation(StatementsViewModel statementsViewModel, kotlin.coroutines.Continuation continuation) {
        super(continuation);
        this.owner = statementsViewModel;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // The sign bit goes on stateBits here because this record has no label field, unlike the
        // other resumption records in this package.
        this.stateBits |= Integer.MIN_VALUE;
        int i = StatementsViewModel.$stable;
        return this.owner.fetchStatement(null, null, false, false, this);
    }
}
