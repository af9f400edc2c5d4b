package app.ui2

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import com.alleria.account.statements.impl.list.HeaderElement
import com.alleria.account.statements.impl.list.StatementCellElement.StatementGroupElement
import com.alleria.account.statements.impl.list.StatementCellElement.StatementItemElement

/**
 * The rows of the statements list (as screens/StatementsScreen draws them): a section label, one
 * statement ("March 2024"), and a year that opens its statements.
 */
object StatementListContent {

    /** A section label: its string resource when it has one, else its title. */
    @Composable
    @JvmStatic
    fun statementLabel(header: HeaderElement) {
        Text(
            text = header.resId?.let { stringResource(it) } ?: header.title,
            modifier = Modifier.padding(start = 16.dp, top = 16.dp, end = 16.dp, bottom = 8.dp),
            style = MaterialTheme.typography.titleSmall,
        )
    }

    @Composable
    @JvmStatic
    fun statementItem(element: StatementItemElement, onClick: () -> Unit) =
        statementRow("${element.monthName} ${element.year}", onClick)

    @Composable
    @JvmStatic
    fun statementGroup(element: StatementGroupElement, onClick: () -> Unit) = statementRow(element.year, onClick)

    /** The section label, for callers that hold a composer (decompiled lambdas). */
    @JvmStatic
    fun statementsHeader(header: HeaderElement, composer: Composer, changed: Int) {
        val content: @Composable () -> Unit = { statementLabel(header) }
        @Suppress("UNCHECKED_CAST")
        (content as (Composer, Int) -> Unit).invoke(composer, changed)
    }

    /** A year row, for callers that hold a composer (decompiled lambdas). */
    @JvmStatic
    fun StatementGroupRow(element: StatementGroupElement, onClick: () -> Unit, composer: Composer, changed: Int) {
        val content: @Composable () -> Unit = { statementGroup(element, onClick) }
        @Suppress("UNCHECKED_CAST")
        (content as (Composer, Int) -> Unit).invoke(composer, changed)
    }

    /** A statement row, for callers that hold a composer (decompiled lambdas). */
    @JvmStatic
    fun StatementItemRow(element: StatementItemElement, onClick: () -> Unit, composer: Composer, changed: Int) {
        val content: @Composable () -> Unit = { statementItem(element, onClick) }
        @Suppress("UNCHECKED_CAST")
        (content as (Composer, Int) -> Unit).invoke(composer, changed)
    }

    @Composable
    private fun statementRow(text: String, onClick: () -> Unit) {
        Text(
            text = text,
            modifier = Modifier.fillMaxWidth().clickable(onClick = onClick).padding(16.dp),
            style = MaterialTheme.typography.bodyLarge,
        )
        HorizontalDivider()
    }
}
