package com.alleria.account.core.impl.main

import account.AccountRepository
import account.GetAndPersistUserDetailsUseCase
import analytics.Analytics
import androidx.lifecycle.viewModelScope
import auth.SessionManager
import com.alleria.androidextensions.api.util.DialogContent
import com.alleria.models.api.profile.UserDetails
import com.alleria.models.api.user.UserPreferences
import com.alleria.navigation.api.base.BaseViewModel
import com.alleria.networking.api.models.Either
import app.config.AppConfiguration
import app.config.AppFlavor
import dagger.hilt.android.lifecycle.HiltViewModel
import delegates.EitherFallbackResolver
import delegates.EitherNullResolver
import app.logging.LoggerTagDelegate
import javax.inject.Inject
import kotlinx.coroutines.async
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.launch
import logging.ExceptionLogger
import logging.Logger
import app.model.Failure
import app.model.NTuple2
import app.model.Success
import app.model.UnknownError
import app.preauth.PayRepository
import preauth.PayLocationRepository
import app.preauth.PreAuthUserStorageHandler
import app.ui3.ErrorReporter
import so.r_2

// The account, card, employer and user-details loading steps, and the dispatch of account
// actions. Members used here but declared elsewhere:
// suspend fun getStateHolder(): AccountMainStateHolder
// suspend fun updateStateHolder(update: (AccountMainStateHolder) -> AccountMainStateHolder)
// suspend fun reduce(action: AccountMainAction)
// class AccountMainStateHolder (fields userId, locationId)
// class EmployerVO(location: Location, isSelected: Boolean, iconResId: Int)
@HiltViewModel
class AccountMainViewModel @Inject constructor(
    private val analytics: Analytics,
    private val authHandler: SessionManager,
    private val userPreferencesSource: PreAuthUserStorageHandler,
    private val employerRepository: AccountRepository,
    private val employerStore: PayLocationRepository,
    private val cardRepository: PayRepository,
    private val appConfiguration: AppConfiguration,
    private val getAndPersistUserDetails: GetAndPersistUserDetailsUseCase,
    private val launchContext: r_2
) : BaseViewModel() {

    private suspend fun loadEmployerLocations(): Either<List<EmployerVO>> {
        val currentState = getStateHolder()
        val locationsResult = employerRepository.loadLocations(currentState.userId, false)
        // The stored locations are the fallback for a failed load, so the list below may be the
        // cached copy.
        val resolved = EitherFallbackResolver.resolveOrFallback(locationsResult, employerStore.getPreferences().locations)
        return when (resolved) {
            is Failure -> Failure(resolved.value)
            is Success -> {
                val locations = resolved.value
                val selectedLocationId = currentState.locationId
                val employers = locations.map { location ->
                    EmployerVO(
                        location = location,
                        isSelected = selectedLocationId?.let { location.id == it } ?: false,
                        // drawable resource id
                        iconResId = 2131230998
                    )
                }
                // Store and state both receive the resolved list, keeping them in step with the
                // employers returned.
                employerStore.refreshPreferences { it.copy(locations = locations) }
                updateStateHolder { it.copy(locations = locations) }
                Success(employers)
            }
        }
    }

    private suspend fun loadAccountPair(): Either<Pair<AccountVO?, AccessLevelVO?>> {
        val logger = Logger()
        return try {
            // Both loads run concurrently; if either throws, coroutineScope cancels the other and
            // the exception reaches the catch below.
            val (accountResult, accessLevelResult) = coroutineScope {
                val account = async { employerRepository.loadAccount() }
                val accessLevel = async { employerRepository.loadAccessLevel() }
                NTuple2(account.await(), accessLevel.await())
            }
            // The account result is checked first, so when both loads fail only the account error
            // is reported and returned.
            when (accountResult) {
                is Success -> when (accessLevelResult) {
                    is Success -> Success(Pair(accountResult.value, accessLevelResult.value))
                    is Failure -> {
                        // The error is reported here, so callers receive a failure that has
                        // already been logged.
                        ErrorReporter.reportError(LoggerTagDelegate.tagOf(logger), accessLevelResult.value)
                        Failure(accessLevelResult.value)
                    }
                }
                is Failure -> {
                    ErrorReporter.reportError(LoggerTagDelegate.tagOf(logger), accountResult.value)
                    Failure(accountResult.value)
                }
            }
        } catch (e: Exception) {
            // 905 is the error code for an unexpected failure
            val error = UnknownError(e, 905, DialogContent.Error(code = 905))
            ExceptionLogger.logException(LoggerTagDelegate.tagOf(logger), e)
            Failure(error)
        }
    }

    private suspend fun loadCardAccount(): Either<CardAccount?> {
        // Only these two flavors request a card; every other flavor gets Success(null) without
        // calling the card API.
        return when (appConfiguration.brand) {
            AppFlavor.InstacartCard, AppFlavor.UberProCard -> EitherNullResolver.resolveOrNull(
                cardRepository.cardApi.getCard(getStateHolder().locationId)
            )
            else -> Success(null)
        }
    }

    private suspend fun loadUserDetails(): Either<UserDetails> {
        val userId = authHandler.getUserId()
        val userDetailsResult = getAndPersistUserDetails.fetchUserDetails(userId)
        // Stored preferences are read even when the fetch succeeds, because they feed the
        // fallback.
        val preferences: UserPreferences = userPreferencesSource.loadUserData()
        // The fallback pairs stored name and contact fields with the current session user id.
        return EitherFallbackResolver.resolveOrFallback(
            userDetailsResult,
            UserDetails(
                name = preferences.name,
                firstName = preferences.firstName,
                lastName = preferences.lastName,
                id = authHandler.getUserId(),
                email = preferences.email,
                phone = preferences.phone
            )
        )
    }

    fun dispatch(action: AccountMainAction) {
        // Each action starts its own coroutine in launchContext, so a reduce that suspends can
        // interleave with a later dispatch.
        viewModelScope.launch(launchContext) {
            reduce(action)
        }
    }

}
