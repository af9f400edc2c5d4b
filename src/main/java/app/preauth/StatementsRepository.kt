package app.preauth

import android.content.Context
import app.logging.LoggerRegistry
import app.logging.LoggerTagDelegate
import app.model.Failure
import app.model.Success
import app.model.UnknownError
import app.statements.StatementsHolder
import app.statements2.StatementsServiceHolder
import app.suspend.StatementsSource
import com.alleria.androidextensions.api.util.DialogContent
import com.alleria.networking.api.models.Either
import java.io.File
import java.io.FileOutputStream

class StatementsRepository(
    private val statementsManager: StatementsHolder,
    private val p2StatementsManager: StatementsServiceHolder,
    private val context: Context
) : StatementsSource {

    private val logger by LoggerTagDelegate(LoggerRegistry.loggers)

    /**
     * On success the bytes go to the cache and the file name, not a path, is returned.
     */
    override suspend fun downloadStatement(
        accountId: String,
        statementId: String,
        fileName: String
    ): Either<String> = when (val result = p2StatementsManager.statementsService.download(accountId, statementId)) {
        is Success -> writeStatementFile(result.value, fileName, context)
        is Failure -> result
    }

    override suspend fun downloadLatestStatement(
        accountId: String,
        fileName: String
    ): Either<String> = when (val result = p2StatementsManager.statementsService.downloadLatest(accountId)) {
        is Success -> writeStatementFile(result.value, fileName, context)
        is Failure -> result
    }

    /**
     * Writes under cacheDir, which the system may clear; an existing file with that name is
     * overwritten.
     */
    fun writeStatementFile(
        byteArray: ByteArray,
        fileName: String,
        context: Context
    ): Either<String> = try {
        val folderName = "examplewalletcsvstatement"
        val myDirectory = File(context.cacheDir, folderName)
        // If the folder cannot be created, opening the stream throws and the catch below reports
        // it.
        if (!myDirectory.exists()) {
            myDirectory.mkdirs()
        }
        val file = File(myDirectory, fileName)
        // The stream is closed even if the write throws.
        FileOutputStream(file).use {
            it.write(byteArray)
        }
        Success(fileName)
    } catch (e: Exception) {
        logger.logDefault(e)
        // Every write failure maps to processing code 905 with a default error dialog.
        Failure(
            error = UnknownError(
                processingCode = 905,
                cause = e,
                dialog = DialogContent.Error()
            )
        )
    }
}
