package app.ui2

import androidx.compose.foundation.layout.padding
import androidx.compose.material3.HorizontalDivider
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.account.cells.AccountCell
import app.account.cells.AccountTypeUpgradeCell
import app.account.cells.Header
import app.account.cells.LocationPicker
import app.account.cells.NavigationCell
import app.account.cells.SectionHeader
import app.ui3.CaptionText
import com.alleria.account.core.impl.main.AccountMainAction
import com.alleria.account.core.impl.main.AccountMainViewState
import com.alleria.account.core.impl.main.showAccountTypeBottomSheet

/**
 * The account screen's composables under the name their callers use (AccountScreens.X): the file
 * AccountScreens.kt compiles to AccountScreensKt, which Kotlin can't name. Each member hands on to
 * the top-level composable of that file; Java callers reach them as static methods.
 */
object AccountScreens {

    /** The header row: the user's name and the organization (or account type details). */
    @Composable
    @JvmStatic
    fun AccountTypeLabel(cell: Header, onAction: (AccountMainAction) -> Unit) =
        app.ui2.OrganizationRow(cell, onAction)

    @Composable
    @JvmStatic
    fun UpgradeStatusRow(cell: AccountTypeUpgradeCell, onAction: (AccountMainAction) -> Unit) =
        app.ui2.UpgradeStatusRow(cell, onAction)

    /** The closing row of the list: the divider, then the app version when the state is known. */
    @Composable
    @JvmStatic
    fun AccountStateRow(viewState: AccountMainViewState?, onAction: (AccountMainAction) -> Unit) {
        HorizontalDivider()
        viewState?.let { CaptionText(text = it.versionName, modifier = Modifier.padding(16.dp)) }
    }

    @Composable
    @JvmStatic
    fun NavigationRow(cell: NavigationCell, onAction: (AccountMainAction) -> Unit) =
        app.ui2.AccountTypeLabel(cell, onAction)

    @Composable
    @JvmStatic
    fun SectionTitle(cell: SectionHeader, onAction: (AccountMainAction) -> Unit) = app.ui2.SectionTitle(cell)

    /** One account row, drawn as the account list draws it (no actions: the caller gives none). */
    @JvmStatic
    fun accountCellContent(cell: AccountCell, composer: Composer, changed: Int) {
        val content: @Composable () -> Unit = {
            when (cell) {
                is Header -> app.ui2.OrganizationRow(cell) {}
                is NavigationCell -> app.ui2.AccountTypeLabel(cell) {}
                is SectionHeader -> app.ui2.SectionTitle(cell)
                is AccountTypeUpgradeCell -> app.ui2.UpgradeStatusRow(cell) {}
                AccountCell.Divider -> HorizontalDivider()
                is LocationPicker -> LocationPickerCards.LocationPickerCard(cell, {}, {}, Modifier)
            }
        }
        @Suppress("UNCHECKED_CAST")
        (content as (Composer, Int) -> Unit).invoke(composer, changed)
    }

    /** The summary at the top of the account screen (app id, update link). */
    @Composable
    @JvmStatic
    fun AccountMainHeader(viewState: AccountMainViewState, onAction: (AccountMainAction) -> Unit) =
        app.ui2.AccountSummary(viewState, onAction)

    /** The list of account rows. */
    @Composable
    @JvmStatic
    fun AccountMainBody(viewState: AccountMainViewState, onAction: (AccountMainAction) -> Unit) =
        app.ui2.AccountContent(viewState, onAction)

    /** The card content: the support-visibility toggle. */
    @Composable
    @JvmStatic
    fun AccountMainCardContent(viewState: AccountMainViewState, onAction: (AccountMainAction) -> Unit) =
        app.ui2.VisibilityToggle(viewState, onAction)

    /** The account type menu: the bottom sheet, when its state is set. */
    @Composable
    @JvmStatic
    fun AccountMainMenu(viewState: AccountMainViewState, onAction: (AccountMainAction) -> Unit) {
        viewState.accountTypeBottomSheetViewState?.let { showAccountTypeBottomSheet(it, onAction) }
    }
}
