package app.suspend

import app.model.ApiError
import com.alleria.account.statements.impl.list.StatementCellElement
import com.alleria.networking.api.models.Either

/**
 * The account statements (app.preauth.StatementsRepository implements it): the list of monthly
 * statements, a statement saved as a file in the cache (its file name comes back), or a date range's statement as HTML.
 */
interface StatementsSource {
    /** The monthly statements the account has, one item per month. */
    suspend fun getStatements(): Either<List<StatementCellElement.StatementItemElement>, ApiError>

    suspend fun downloadStatement(accountId: String, statementId: String, fileName: String): Either<String, ApiError>

    suspend fun downloadLatestStatement(accountId: String, fileName: String): Either<String, ApiError>

    /** The statement of the days from [startDate] to [endDate] (ISO yyyy-MM-dd) as an HTML page. */
    suspend fun getStatementHtml(startDate: String, endDate: String): Either<String, ApiError>
}
