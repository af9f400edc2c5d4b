/*
 * Shows a statement in a web view and, each time the page finishes loading, prints it to an A4 PDF
 * in the cache. The PDF file, or null if printing failed, goes back to the view model as
 * AccountSelectionInput. Effects from the view model then drive the rest of the screen. They
 * forward outputs, send back the statement HTML read from an app-private file, open share choosers
 * for CSV or PDF files through the FileProvider, and show dialogs. Dismissing a dialog is reported
 * back as DialogDismissed.
 */
package com.alleria.account.statements.impl.view

import app.logging.logDefault
import android.content.Intent
import android.print.PrintAttributes
import android.webkit.WebView
import androidx.compose.runtime.Composable
import androidx.core.content.FileProvider
import androidx.fragment.app.viewModels
import com.alleria.account.statements.impl.R
import com.alleria.androidextensions.api.util.DialogContent
import com.alleria.androidextensions.api.util.StringOrResValue
import com.alleria.designsystem.api.compose.layout.dialogs.SimpleDialog
import app.config.AppBuildConfig
import dagger.hilt.android.AndroidEntryPoint
import app.coordinator.ViewEffect
import app.navigation.fragments.ViewEffectHandler
import pdf.PdfLayoutCallback
import app.pdf.WebViewPdfCallback
import pdf.WebViewPdfGenerator
import statement.AccountSelectionInput
import statement.DialogDismissed
import statement.HandleCachedStatementHtml
import statement.LaunchShareCsvIntent
import statement.LaunchSharePdfIntent
import statement.RequestStatementHtml
import statement.SendOutput
import statement.ShowTerminatingErrorDialog
import statement.StatementViewEffect
import statement.StatementViewOutput
import statement.StatementWebViewModel
import statement.StatementContent as StatementWebViewScreen
import androidx.compose.runtime.collectAsState
import java.io.File
import javax.inject.Inject

/**
 * Serves as the view model's effect handler and as the WebViewPdfCallback, passed as `this` to
 * PdfLayoutCallback, so PDF results arrive in onWebViewToPdfSuccess or onWebViewToPdfError.
 */
@AndroidEntryPoint
class StatementWebViewFragment :
    Hilt_StatementWebViewFragment<StatementWebViewInput, StatementViewOutput>(STATEMENT_WEBVIEW_KEY),
    ViewEffectHandler, WebViewPdfCallback {

    override val viewModel: StatementWebViewModel by viewModels()

    @Inject
    lateinit var branchBuildConfig: AppBuildConfig

    override val handlesSystemBackClick = false

    override fun onSystemBackClick() = Unit

    override fun handleEffect(effect: ViewEffect) {
        // This `when` is a statement with no else branch, so any other ViewEffect is silently
        // ignored.
        when (effect) {
        is SendOutput -> sendOutput(effect.output)
        is RequestStatementHtml -> viewModel.sendAction(HandleCachedStatementHtml(retrieveStatementHtml()))
        is LaunchShareCsvIntent -> launchShareCsvIntent(effect.fileName)
        is LaunchSharePdfIntent -> launchSharePdfIntent(effect.pdf)
        is ShowTerminatingErrorDialog -> showDialogContent(effect.dialogContent, effect.closeOnDismiss)
        }
    }

    private fun generatePdf(webView: WebView) {
        val brandName = getString(R.string.global_app_name)
        // A generated statement gets a name built only from the brand, so each run overwrites the
        // same file; a dated statement also gets its date in the name.
        val pdfName = if (input.isGenerated) {
            getString(R.string.statement_pdf_name_generated, brandName)
        } else {
            getString(R.string.statement_pdf_name, brandName, input.statement.date)
        }
        // This is null when the file could not be prepared, and the null is still handed to
        // PdfLayoutCallback.
        val outputFile = prepareDirectory(webView.context.cacheDir, pdfName)
        val printAdapter = webView.createPrintDocumentAdapter(pdfName)
        // Layout is started directly with no old attributes, cancellation signal or extras: A4 at
        // 600×600 dpi with no margins; writing continues in PdfLayoutCallback.
        printAdapter.onLayout(
            null,
            PrintAttributes.Builder()
                .setMediaSize(PrintAttributes.MediaSize.ISO_A4)
                .setResolution(PrintAttributes.Resolution("pdf", "print", 600, 600))
                .setMinMargins(PrintAttributes.Margins.NO_MARGINS)
                .build(),
            null,
            PdfLayoutCallback(printAdapter, outputFile, this),
            null
        )
    }

    /**
     * Ensures cacheDir/branchwalletstatement exists and replaces any earlier file of the same name
     * with an empty one; any exception is logged and null is returned.
     */
    private fun prepareDirectory(cacheDirectory: File, pdfName: String): File? {
        return try {
            val directory = File(cacheDirectory, BRANCH_WALLET_STATEMENT_DIRECTORY)
            if (!directory.exists()) {
                directory.mkdirs()
            }
            val outputFile = File(directory, pdfName)
            if (outputFile.exists()) {
                outputFile.delete()
            }
            outputFile.createNewFile()
            outputFile
        } catch (e: Exception) {
            WebViewPdfGenerator.logger.logDefault(e)
            null
        }
    }

    private fun launchShareCsvIntent(fileName: String) {
        val context = requireContext()
        // The CSV is looked up by the effect's file name under cacheDir/branchwalletcsvstatement;
        // getUriForFile throws IllegalArgumentException if that path is not covered by the
        // provider's configured paths.
        val file = File(context.cacheDir, "$BRANCH_WALLET_CSV_STATEMENT_DIRECTORY/$fileName")
        val uri = FileProvider.getUriForFile(
            context,
            "${context.packageName}.fileprovider",
            file
        )
        val intent = Intent(Intent.ACTION_SEND).apply {
            putExtra(Intent.EXTRA_STREAM, uri)
            addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION)
            // The MIME type comes from the content resolver for the provider URI, so the file
            // extension decides what share targets see.
            setDataAndType(uri, requireActivity().contentResolver.getType(uri))
        }
        val shareIntent = Intent.createChooser(intent, getString(R.string.statements_share_option))
        shareIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        context.startActivity(shareIntent)
    }

    private fun launchSharePdfIntent(pdfFile: File) {
        val context = requireContext()
        // Fails early when the injected build config has not been set.
        branchBuildConfig
        FileProvider.getUriForFile(context, "${context.packageName}.fileprovider", pdfFile)?.let { data ->
            val shareIntent = Intent().apply {
                action = Intent.ACTION_SEND
                // Assigning `flags` replaces every flag with the read grant alone, unlike the CSV
                // path, which also adds NEW_TASK to the chooser.
                flags = Intent.FLAG_GRANT_READ_URI_PERMISSION
                setDataAndType(data, requireActivity().contentResolver.getType(data))
                putExtra(Intent.EXTRA_STREAM, data)
            }
            startActivity(Intent.createChooser(shareIntent, getString(R.string.statements_share_option)))
        }
    }

    private fun retrieveStatementHtml(): String {
        return try {
            // Lines are joined with no separator, so line breaks are lost: "<p>" and "hi</p>"
            // become "<p>hi</p>"; an empty file makes reduce throw, which lands in the catch.
            requireContext().openFileInput("statementHtml.txt").bufferedReader().useLines {
                it.reduce { acc, line -> acc + line }
            }
        } catch (e: Exception) {
            logger.logDefault(e)
            showDialogContent(
                DialogContent.Error(
                    message = StringOrResValue.ResValue(R.string.global_malformed_response_error_info_message)
                )
            )
            String()
        }
    }

    /**
     * The dialog is shown with the fixed tag below; when it closes, closeOnDismiss (default true)
     * is passed on in DialogDismissed.
     */
    private fun showDialogContent(dialogContent: DialogContent, closeOnDismiss: Boolean = true) {
        SimpleDialog.show(dialogContent, childFragmentManager, "StatementWebViewFragment") {
            viewModel.sendAction(DialogDismissed(closeOnDismiss))
        }
    }

    @Composable
    override fun ScreenContent() {
        // The cast throws ClassCastException if the view model ever exposes another state type.
        val viewState = viewModel.viewState.collectAsState().value
        StatementWebViewScreen(
            viewState = viewState as statement.StatementWebViewViewState,
            actionHandler = viewModel::handleAction,
            onPageFinished = ::generatePdf
        )
    }

    override fun onWebViewToPdfSuccess(file: File) {
        viewModel.sendAction(AccountSelectionInput(file))
    }

    override fun onWebViewToPdfError(e: Exception) {
        // Failure is signalled to the view model by a null file in the same action that success
        // uses.
        logger.logDefault(e)
        viewModel.sendAction(AccountSelectionInput(null))
    }

    companion object {
        /**
         * This key is passed to the base class constructor in the class header.
         */
        const val STATEMENT_WEBVIEW_KEY = "statement_webview_key"

        private const val BRANCH_WALLET_CSV_STATEMENT_DIRECTORY = "branchwalletcsvstatement"
        private const val BRANCH_WALLET_STATEMENT_DIRECTORY = "branchwalletstatement"
    }
}
