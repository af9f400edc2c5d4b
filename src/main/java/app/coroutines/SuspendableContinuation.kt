package app.coroutines

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.repeatOnLifecycle
import app.account.RequestHeaderFactory
import app.account.SignUpUseCase
import app.account.WalletCardAccountLoader
import app.appearance.AppearanceMode
import app.auth.impl.AuthHandlerImpl
import app.confirmation.Dismiss
import app.confirmation.EwaConfirmationViewModel
import app.conversation.ConversationScreenViewModel
import app.conversation2.ConversationScreenConstants
import app.conversation2.ConversationScreenController
import app.conversation2.FormFieldRepository
import app.conversation2.TextUpdated
import app.deposit.DepositPreferenceEdit
import app.device.SourceReader
import app.event.collector.EventCollector
import app.event.collector.StickyEventCollector
import app.home.coordinator.HomeCoordinator
import maintenance.ActiveMaintenanceViewModel
import maintenance.NavigateToActiveMaintenanceFragment
import app.navigation.NavigateToTransactionDetails
import app.navigation.TransactionDetailsViewModel
import app.observer.StateCollector
import app.observer.StateObserver
import app.passcode.biometrics.PasscodeEntryViewModel
import app.preauth.WalletManagerRepository
import app.preferences.PreferencesSuspendLambda
import app.share.DirectDepositShareBlock
import app.sso.DefaultDeepLink
import onboarding.sso.deeplink.SsoDeepLinkViewModel
import app.step.NextStep
import app.step.StepViewModel
import app.startup.AppStartupDependencies
import app.sync.ItemRefresher
import app.ui.dialog.AutoCancelDialog
import ui.theme.DarkModeChecker
import app.util.isNightModeActive
import app.util.toModel
import app.wallet.WalletPreferencesStore
import com.alleria.ewa.advance.impl.coordinator.PayAdvanceCoordinatorActivity
import com.alleria.home.impl.HomeActivity
import com.alleria.notifications.impl.NotificationsService
import com.alleria.onboarding.signup.impl.orgsearch.OrganizationSearchFragment
import com.alleria.onboarding.signup.impl.sso.webview.SsoWebViewFragment
import com.alleria.uberprocard.UberProCardAppLaunchActivity
import com.alleria.wallet.deposit.impl.checkdeposit.CheckDepositFragment
import com.alleria.wallet.directdeposit.impl.share.DirectDepositShareFragment
import java.io.IOException
import kotlinx.coroutines.delay
import kotlinx.serialization.SerializationException
import retrofit2.HttpException

/**
 * Suspend blocks run by the app's coroutines, one function per block.
 */
object SuspendableContinuation {

    /** Runs the launch flow. */
    suspend fun caseDeepLinkLaunch(deviceInfo: DeepLinkLaunchActivity) {
        deviceInfo.runLaunchFlow()
    }

    /** Sends the user to the details of the state holder's transaction. */
    suspend fun caseNavigateToTransaction(viewModel: TransactionDetailsViewModel) {
        // The transaction is read from the state holder at call time, so a later change to it is
        // not reflected in the emitted event.
        val transaction = viewModel.getStateHolder().transaction
        viewModel.emitEvent(NavigateToTransactionDetails(transaction))
    }

    /** Runs the worker and completes its future with the result or the failure. */
    suspend fun caseWorkerDoWork(worker: androidx.work.CoroutineWorker) {
        // Throwable is caught, so the future is completed on every outcome, cancellation included,
        // and no caller waiting on it is left pending.
        try {
            val result = worker.doWork()
            worker.future.set(result)
        } catch (e: Throwable) {
            worker.future.setException(e)
        }
    }

    /** Runs the collector. */
    suspend fun caseStickyEvent(collector: StickyEventCollector) = collector.invoke()

    /** Applies the night mode on the home screen. */
    suspend fun caseHomeThemeApply(activity: HomeActivity) {
        val applier = activity.updateNightMode
        applier.applyTheme(null)
    }

    /** Loads the auth data of the home coordinator. */
    suspend fun caseAuthLoad(holder: HomeCoordinator) = holder.authRepository.dataSource.loadAuthData()

    /** Edits the wallet preferences data store. */
    suspend fun caseDepositWallet(fragment: CheckDepositFragment) {
        val walletRepository = fragment.walletRepository
        val edit = DepositPreferenceEdit(0)
        // Both casts throw ClassCastException unless the repository is a WalletManagerRepository
        // whose manager is a WalletPreferencesStore.
        val store = (walletRepository as WalletManagerRepository).walletManager as WalletPreferencesStore
        val context = store.context
        store.dataStoreDelegate.getValue(context, WalletPreferencesStore.properties[0])
            .updateData(PreferencesSuspendLambda(edit, null, 1))
    }

    /** Reads the stored auth preferences. */
    suspend fun caseStartupAuth(dependencies: AppStartupDependencies) =
        dependencies.authRepository.load().isOnLaunchLockEnabled

    /** Builds the maintenance route from the launch input. */
    suspend fun caseMaintenance(viewModel: ActiveMaintenanceViewModel) = viewModel.showMaintenance()

    /** Fetches the value of the header factory's source. */
    suspend fun caseEncryptedDeviceId(provider: RequestHeaderFactory) = provider.source.fetch()

    /** Fetches the wallet account. */
    suspend fun caseWalletCardLoad(loader: WalletCardAccountLoader) =
        loader.walletAccountRepository.fetchWalletAccount()

    /** Syncs the session. */
    suspend fun caseSignUp(useCase: SignUpUseCase) {
        useCase.sessionManager.syncSession()
    }

    /** Fetches items for the configured id and stores the first one, if any. */
    suspend fun caseRefreshFirstItem(refresher: ItemRefresher) {
        val id = refresher.config.id
        // Only request, parse and network failures are swallowed; any other exception still
        // propagates to the caller. On any of the three, nothing is saved and the store keeps its
        // previous value.
        try {
            val response = refresher.api.fetch(id)
            // An empty item list returns before saving, so the stored value is left unchanged.
            val first = response.items.firstOrNull() ?: return
            refresher.store.save(toModel(first))
        } catch (e: HttpException) {
            // Request failures are ignored.
        } catch (e: SerializationException) {
            // Parse failures are ignored.
        } catch (e: IOException) {
            // Network failures are ignored.
        }
    }

    /** Registers the signed-in user's analytics properties on launch. */
    suspend fun caseUberProCardLaunch(activity: UberProCardAppLaunchActivity) {
        activity.eventTracker.registerUserProperties()
    }

    /** Loads the text and passes it to the conversation screen. */
    suspend fun caseLoginDevice(controller: ConversationScreenController) {
        val viewModel = controller.conversationScreenViewModel
        val state = viewModel.getState()
        viewModel.sendAction(TextUpdated(state))
    }

    /** Requests the review dialog. */
    suspend fun caseInAppReview(activity: PayAdvanceCoordinatorActivity) {
        val manager = activity.reviewManager
        manager.requestReview(activity, true)
    }

    /** Tells whether the stored appearance mode makes the theme dark. */
    suspend fun caseUserAppearance(darkMode: DarkModeChecker): Boolean {
        val preferences = darkMode.repository.load()
        val mode = preferences.themeSetting
        // && binds tighter than ||, so SYSTEM follows the device night mode, DARK is always dark,
        // and every other mode gives false.
        return mode == AppearanceMode.SYSTEM && isNightModeActive(darkMode.context) || mode == AppearanceMode.DARK
    }

    /** Calls the auth handler with its default arguments. */
    suspend fun caseAuthHandler(fragment: OrganizationSearchFragment) {
        fragment.authHandler.sendCode()
    }

    /** Runs the share block while the view is at least started. */
    suspend fun caseDirectDepositShare(fragment: DirectDepositShareFragment) {
        val lifecycle = fragment.viewLifecycleOwner.lifecycle
        // repeatOnLifecycle suspends until the view lifecycle is destroyed. It starts the block
        // each time the view reaches STARTED and cancels it when the view drops below that. Using
        // the view lifecycle rather than the fragment's ties the block to the current view.
        lifecycle.repeatOnLifecycle(Lifecycle.State.STARTED, DirectDepositShareBlock(fragment, null, 8))
    }

    /** Returns the push token together with the user id. */
    suspend fun caseNotifications(service: NotificationsService): Pair<Any?, String> {
        // The cast throws ClassCastException unless the handler is an AuthHandlerImpl. The user id
        // is read only after the token has been fetched.
        val token = (service.authHandler as AuthHandlerImpl).sessionStore.getToken()
        return token to service.authHandler.getUserId()
    }

    /** Routes the SSO deep link. */
    suspend fun caseSsoValidation(viewModel: SsoDeepLinkViewModel) {
        when (DefaultDeepLink) {
            // The only branch always matches, so the deep link is routed on every call.
            DefaultDeepLink -> viewModel.routeDeepLink()
        }
    }

    /** Tracks the SSO web view event. */
    suspend fun caseSsoWebEvents(fragment: SsoWebViewFragment) {
        fragment.eventTracker.trackEvent()
    }

    /** Collects the conversation events. */
    suspend fun caseConversationEvents(viewModel: ConversationScreenViewModel) {
        // collect suspends until the events flow completes or this coroutine is cancelled.
        viewModel.store.events.collect(EventCollector(viewModel, 4))
    }

    /** Moves to the next step; the received value is not used. */
    suspend fun caseNavigateNext(viewModel: StepViewModel, value: String) {
        viewModel.emitEvent(NextStep)
    }

    /** Fetches the value of the reader's source. */
    suspend fun caseSourceRead(reader: SourceReader) = reader.source.fetch()

    /** Passes the constants to the form field updates. */
    suspend fun caseFormFieldUpdates(repository: FormFieldRepository) {
        repository.updates.b(ConversationScreenConstants)
    }

    /** Dismisses the confirmation, or emits the current view state with loading turned off. */
    suspend fun caseEwaConfirmation(viewModel: EwaConfirmationViewModel) {
        val state = viewModel.getStateHolder()
        // Without the backup balance the confirmation is dismissed and no view state is emitted.
        if (!state.isUsingBackupBalance) {
            viewModel.dispatchAction(Dismiss)
            return
        }

        // The copy keeps every other field of the current state; only isLoading changes.
        val copied = viewModel.viewState.value.copy(isLoading = false)
        viewModel._viewState.emit(copied)
    }

    /** Fetches the details of the current user. */
    suspend fun casePasscodeResolve(viewModel: PasscodeEntryViewModel): Any? {
        val repository = viewModel.v2UsersRepository
        val userId = viewModel.authHandler.getUserId()
        return repository.usersService.fetchUserDetails(userId)
    }

    /** Cancels the dialog after five seconds if it is still showing. */
    suspend fun caseCoroutineDelay(dialog: AutoCancelDialog) {
        // delay is cancellable, so if this coroutine is cancelled during the wait the dialog is
        // never touched.
        delay(5000L)
        // The check skips a dialog that was already dismissed or cancelled during the wait.
        if (dialog.isShowing) {
            dialog.cancel()
        }
    }

    /** Collects the observer's flow into three shared holders. */
    suspend fun caseStateCollect(observer: StateObserver) {
        val first = kotlin.jvm.internal.x_2()
        val second = kotlin.jvm.internal.x_2()
        val third = kotlin.jvm.internal.x_2()
        // New holders are created on each call, so no state carries over between collections.
        // collect suspends until the flow completes or this coroutine is cancelled.
        observer.source.flow.collect(StateCollector(first, second, third, observer, 0))
    }

}
