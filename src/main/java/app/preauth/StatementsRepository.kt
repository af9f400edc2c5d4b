/*
 * Lists the user's monthly statements as display items, fetches an ad-hoc statement as HTML, and
 * downloads statement files. Listing and HTML go through one service holder and downloads through
 * the other. Both download paths write the returned bytes into a folder under the app cache
 * directory and report the file name, not the full path. Failures from the services pass through
 * unchanged, while a failure to write the file becomes an UnknownError.
 */
package app.preauth

import android.content.Context
import app.logging.LoggerTagDelegate
import app.logging.logDefault
import app.model.ApiError
import app.model.Failure
import app.model.Success
import app.model.UnknownError
import app.statements.StatementsHolder
import app.statements2.StatementsServiceHolder
import app.suspend.StatementsSource
import com.alleria.account.statements.impl.list.StatementCellElement
import com.alleria.account.statements.impl.list.YearMonthPatterns
import com.alleria.androidextensions.api.util.DialogContent
import com.alleria.networking.api.models.Either
import java.io.File
import java.io.FileOutputStream
import java.time.YearMonth
import java.time.format.DateTimeFormatter

class StatementsRepository(
    private val statementsManager: StatementsHolder,
    private val p2StatementsManager: StatementsServiceHolder,
    private val context: Context
) : StatementsSource {

    private val logger by LoggerTagDelegate()

    /**
     * The server lists each monthly statement as its "yyyy-MM" month; each becomes one item, e.g.
     * "2024-03" gives "Mar 2024", month "03", year "2024", "March" (device locale).
     */
    override suspend fun getStatements(): Either<List<StatementCellElement.StatementItemElement>, ApiError> =
        when (val result = statementsManager.statementsService.listStatements()) {
            is Success -> Success(
                result.value.map { statementDate ->
                    val dateParts = statementDate.split("-")
                    // The month and year fields are taken from the split text, not from this
                    // parsed value, so they keep the server's digits as given.
                    val yearMonth = YearMonth.parse(statementDate, YearMonthPatterns.yearMonthFormatter)
                    StatementCellElement.StatementItemElement(
                        yearMonth.format(DateTimeFormatter.ofPattern("MMM yyyy")),
                        dateParts[1],
                        dateParts[0],
                        yearMonth.format(DateTimeFormatter.ofPattern("MMMM")),
                    )
                }
            )
            is Failure -> result
        }

    /** The statement of the days from [startDate] to [endDate] (yyyy-MM-dd), as an HTML page. */
    override suspend fun getStatementHtml(startDate: String, endDate: String): Either<String, ApiError> =
        statementsManager.statementsService.generateAdhocStatement(startDate, endDate, "text/html")

    /**
     * Downloads one statement by id; the bytes are saved under fileName, and the success value is
     * that same name.
     */
    override suspend fun downloadStatement(
        accountId: String,
        statementId: String,
        fileName: String
    ): Either<String, ApiError> = when (val result = p2StatementsManager.statementsService.download(accountId, statementId)) {
        is Success -> writeStatementFile(result.value, fileName, context)
        is Failure -> result
    }

    override suspend fun downloadLatestStatement(
        accountId: String,
        fileName: String
    ): Either<String, ApiError> = when (val result = p2StatementsManager.statementsService.downloadLatest(accountId)) {
        is Success -> writeStatementFile(result.value, fileName, context)
        is Failure -> result
    }

    /**
     * Writing to a name that already exists replaces that file, because FileOutputStream truncates
     * it. Callers find the file again from context.cacheDir, the folder below and the name.
     */
    fun writeStatementFile(
        byteArray: ByteArray,
        fileName: String,
        context: Context
    ): Either<String, ApiError> = try {
        val folderName = "branchwalletcsvstatement"
        val myDirectory = File(context.cacheDir, folderName)
        if (!myDirectory.exists()) {
            // If the folder cannot be made, opening the stream below throws and the catch reports
            // it.
            myDirectory.mkdirs()
        }
        val file = File(myDirectory, fileName)
        // use closes the stream even when the write throws.
        FileOutputStream(file).use {
            it.write(byteArray)
        }
        Success(fileName)
    } catch (e: Exception) {
        logger.logDefault(e)
        Failure(
            UnknownError(
                e,
                905,
                DialogContent.Error()
            )
        )
    }
}
