package com.alleria.account.core.impl.main

import app.account.KycUpgradeStatusFetcher
import app.account.UserDetailsFetcher
import app.account.OnboardingLocationsLoader
import analytics.AnalyticsReporter
import app.analytics2.EventTracker
import auth.AuthHandler
import build.BranchBuildConfig
import app.account.cells.AccountTypeUpgradeCell
import app.account.cells.AccountCell
import cells.CellType
import app.account.cells.Header
import app.account.cells.LocationPicker
import app.account.cells.NavigationCell
import cells.SectionHeader
import com.alleria.account.core.impl.R
import com.alleria.androidextensions.api.util.StringOrResValue
import com.alleria.models.api.wallet.kyc.KycStatus
import com.alleria.navigation.api.base.BaseViewModel
import app.config.AppConfiguration
import app.config.AppFlavor
import kotlinx.coroutines.CoroutineScope
import app.preauth.AuthSessionStore
import app.preauth.PayRepository
import app.suspend.LocationRepository
import app.suspend.UserRepository
import update.InAppUpdateHandler
import app.verification.status.UpgradeStatus

class AccountMainViewModel(
    private val appConfiguration: AppConfiguration,
    private val userRepository: UserRepository,
    private val getCardAccountAndUpgradeStatus: KycUpgradeStatusFetcher,
    private val payRepository: PayRepository,
    private val authHandler: AuthHandler,
    private val locationRepository: LocationRepository,
    private val getAndPersistUserDetails: UserDetailsFetcher,
    private val analytics: AnalyticsReporter,
    private val authRepository: AuthSessionStore,
    private val getUserLocations: OnboardingLocationsLoader,
    private val analytics2: EventTracker,
    private val branchBuildConfig: BranchBuildConfig,
    private val inAppUpdateHandler: InAppUpdateHandler,
    private val scope: CoroutineScope,
) : BaseViewModel<AccountMainStateHolder>(0) {

    init {
        initialize()
    }

    // Shows the workplace list unless only the unspecified location exists, then always
    // emits the add-workplace navigation.
    private suspend fun emitAccountState() {
        if (!getStateHolder().isUnspecifiedLocationOnly()) {
            emitEvent(
                AccountMainOutput.WorkplacesClicked(
                    workplaces = getStateHolder()
                        .allLocations,
                ).toOutput(),
            )
        }
        emitEvent(
            AccountMainAction.NavigateToMileRoAction(
                isOnlyUnspecifiedLocation = getStateHolder().hasOnlyUnspecifiedLocations(),
            ),
        )
    }

    private suspend fun onEmployerSelected(event: AccountMainEvent.HandleLocationClick) {
        // Only the first employer whose organization id matches is used. No navigation is emitted
        // when none matches or the match is already selected.
        getStateHolder().globalEmployerVOs.find { it.organizationVO.id == event.orgId }
            ?.takeIf { !it.isSelected }?.let { employerVO ->
                emitEvent(
                    AccountMainAction.GoToEmployer(employerVO.organizationVO),
                )
            }
    }

    private suspend fun onStatementsTapped() {
        analytics2.logEventDefaultAndBranch("account:landing|root:statements.tap")
        // A missing card account is treated as not a business account.
        val isBusinessCardActive = getStateHolder().cardAccount?.isBusinessAccount ?: false
        emitEvent(AccountMainOutput.StatementsClicked(isBusinessCardActive).toOutput())
    }

    private suspend fun buildMenuItems(
        name: String,
        hasAddedBank: Boolean,
        hasPasscode: Boolean,
        globalEmployers: List<EmployerVO>,
        hasLinkedCard: Boolean,
        showConnectedAccounts: Boolean,
        upgradeStatus: UpgradeStatus,
        showMileRo: Boolean,
    ): List<AccountCell> {
        // Cells are shown in insertion order. The header is always first and the divider always
        // last, with the account section before the app settings section.
        return mutableListOf<AccountCell>().apply {
            add(
                Header(
                    name = name,
                    orgGroup = getStateHolder().orgGroup,
                    accountTypeDetails = getStateHolder().accountTypeDetails,
                ),
            )
            // The workplace row appears only in the Branch flavor and is either the add-employer
            // link or the location picker, never both.
            if (appConfiguration.getFlavor() == AppFlavor.Branch) {
                if (showMileRo) {
                    add(NavigationCell(CellType.ADD_EMPLOYER))
                } else {
                    add(LocationPicker(employerVOs = globalEmployers.sortedBySort()))
                }
            }
            add(SectionHeader(R.string.account_section_account_header))
            // A missing bank flags the profile row for attention and swaps its badge to the
            // update-needed text.
            add(
                NavigationCell(
                    type = CellType.PROFILE,
                    needsAttention = !hasAddedBank,
                    badge = StringOrResValue.ResValue(if (hasAddedBank) R.string.account_profile_ready else R.string.account_update_needed),
                ),
            )
            if (hasPasscode) {
                add(NavigationCell(CellType.PASSCODE))
            }
            // Connected accounts needs both a linked card and the showConnectedAccounts switch.
            if (hasLinkedCard && showConnectedAccounts) {
                add(NavigationCell(CellType.CONNECTED_ACCOUNTS))
            }
            // Disputes and statements are listed only when a card is linked.
            if (hasLinkedCard) {
                add(NavigationCell(CellType.DISPUTES))
                add(NavigationCell(CellType.STATEMENTS))

                // The upgrade cell needs a linked card and is never shown in the InstacartCard or
                // UberProCard flavors.
                if (
                    appConfiguration.getFlavor() != AppFlavor.InstacartCard &&
                    appConfiguration.getFlavor() != AppFlavor.UberProCard
                ) {
                    // Only three statuses add an upgrade cell and any other status adds nothing.
                    // InReview and Failed share a title and differ only in body, and
                    // EligibleForUpgrade has no body and is not flagged for attention.
                    when (upgradeStatus) {
                        KycStatus.UpgradeStatus.EligibleForUpgrade -> add(
                            AccountTypeUpgradeCell(
                                titleResId = R.string.account_standard_name,
                                bodyResId = null,
                                needsAttention = false,
                                upgradeStatus = upgradeStatus,
                            ),
                        )

                        KycStatus.UpgradeStatus.InReview -> add(
                            AccountTypeUpgradeCell(
                                titleResId = R.string.upgrade_business_review_title,
                                bodyResId = R.string.upgrade_business_review_subtitle,
                                needsAttention = true,
                                upgradeStatus = upgradeStatus,
                            ),
                        )

                        KycStatus.UpgradeStatus.Failed -> add(
                            AccountTypeUpgradeCell(
                                titleResId = R.string.upgrade_business_review_title,
                                bodyResId = R.string.upgrade_business_review_failed_title,
                                needsAttention = true,
                                upgradeStatus = upgradeStatus,
                            ),
                        )

                        else -> {}
                    }
                }
            }
            add(SectionHeader(R.string.account_section_app_settings_header))

            // Appearance is listed for these three flavors only. Notifications and legal follow it
            // in every flavor.
            if (
                appConfiguration.getFlavor() == AppFlavor.Branch ||
                appConfiguration.getFlavor() == AppFlavor.UberProCard ||
                appConfiguration.getFlavor() == AppFlavor.InstacartCard
            ) {
                add(NavigationCell(CellType.APPEARANCE))
            }

            add(NavigationCell(CellType.NOTIFICATION_SETTINGS))
            add(NavigationCell(CellType.LEGAL))
            add(AccountCell.Divider)
        }
    }
}
