/*
 * Drives the home screen's start-up as a chain of effects. Loading turns on and the user's
 * locations are fetched, or read from local preferences when that fails. One location is chosen
 * and persisted, its navigation settings are fetched, and the bottom tabs are built and sent out
 * as output. Each step starts the next through emitEffect, which runs the matching handler in a
 * new coroutine, so no step waits for the one it starts. The shared HomeCoordinatorStateHolder
 * carries the user id, an isLoading guard against running initializeHome or syncUserLocations
 * twice, and the email-verified flag behind the account tab's update marker.
 */
package app.home.coordinator

import app.account.OnboardingLocationsLoader
import app.account.UserDetailsFetcher
import app.analytics.IdentifierTracker
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.viewModelScope
import apicall.resolveCallLogger
import apicall.resolveTripleCallLogger
import app.signup.send.SendCodeDefaults
import com.alleria.home.impl.coordinator.HomeCoordinatorInput
import com.alleria.home.impl.coordinator.HomeCoordinatorOutput
import com.alleria.home.impl.coordinator.HomeCoordinatorStateHolder
import com.alleria.models.api.location.NavigationSettings
import com.alleria.navigation.api.base.BaseViewModel
import com.alleria.navigation.api.bottomnavigation.BottomNavigationTab
import com.alleria.navigation.api.bottomnavigation.BottomNavigationTab.Account
import com.alleria.navigation.api.bottomnavigation.BottomNavigationTab.GalveMex
import com.alleria.navigation.api.bottomnavigation.BottomNavigationTab.Ewa
import com.alleria.navigation.api.bottomnavigation.BottomNavigationTab.Rewards
import com.alleria.navigation.api.bottomnavigation.BottomNavigationTab.Wallet
import app.config.AppConfiguration
import app.config.AppFlavor as AppVariant
import app.preauth.AuthSessionStore
import app.preauth.OrganizationRepository
import app.preauth.PayRepository
import app.preauth.PreAuthV2UsersHandler
import app.model.Failure
import app.model.Success
import either.Tuple2
import either.Tuple3
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.async
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.launch
import app.logging.LoggerTagDelegate as DefaultLoggerProvider
import logging.logException
import notifications.InitializeNotifications
import app.suspend.LocationRepository
import app.suspend.UserRepository
import app.coordinator.CoordinatorViewState
import app.coordinator.StateHolder
import app.coordinator.ViewState
import app.support2.SupportSubmitter
import app.analytics2.EventTracker
import util.combine
import util.logApiError

// The coordinator serves as the main coordinator for the entire home-module
class HomeCoordinator(
	savedStateHandle: SavedStateHandle,
	private val scope: CoroutineDispatcher,
	private val appConfiguration: AppConfiguration,
	private val initializeNotifications: InitializeNotifications,
	private val userSession: SupportSubmitter,
	internal val getAndPersistUserDetails: UserDetailsFetcher,
	private val userRepository: UserRepository,
	internal val getUserLocations: OnboardingLocationsLoader,
	private val locationRepository: LocationRepository,
	private val payRepository: PayRepository,
	private val v2UsersRepository: PreAuthV2UsersHandler,
	private val authRepository: AuthSessionStore,
	private val organizationRepository: OrganizationRepository,
	// Auth-related
	private val authHandler: SendCodeDefaults,
	// Analytics-related
	private val eventTracker: EventTracker,
	private val firebaseTracker: IdentifierTracker,
) : BaseViewModel(savedStateHandle) {
	/**
	 * Kept so the overridden savedStateHandle property can return the same handle that was passed
	 * to the constructor.
	 */
	private val stateHandle = savedStateHandle

	init {
		// initialize is inherited from BaseViewModel and runs as soon as the view model is built.
		initialize()
	}

	/**
	 * The initial holder takes its user id from authHandler and starts both boolean flags false.
	 */
	override fun createStateHolder(): StateHolder =
		HomeCoordinatorStateHolder(authHandler.userId, false, false)

	/**
	 * The holder is only cast here; the view state is the same fixed CoordinatorViewState whatever
	 * the holder contains.
	 */
	override fun createViewState(holder: StateHolder): ViewState {
		holder as HomeCoordinatorStateHolder
		return CoordinatorViewState(false, true)
	}

	override fun onLoadingChanged(isLoading: Boolean) {
		// Only the switch to loading starts work, and turning loading off does nothing here. A
		// location id from the screen input goes to SelectLocationId, which stores it and syncs;
		// without one, the full Initialize path runs.
		if (isLoading) {
			val instanceId = (input as HomeCoordinatorInput).locationId
			if (instanceId != null) emitEffect(SelectLocationId(instanceId)) else emitEffect(
				Initialize
			)
		}
	}

	override val savedStateHandle: SavedStateHandle
		get() = this.stateHandle

	// Falls back to the locations stored locally during previous sessions
	suspend fun loadLocalLocations() {
		try {
			val locations = locationRepository.getPreferences().locations

			// Cached locations go to selectLocation marked as local data, so
			// handleSelectedLocation can show stored tabs at once instead of waiting for a fetch.
			if (locations.isNotEmpty()) {
				emitEffect(HandleLocationData(locations, true))
				return
			}

			updateStateHolder { (it as HomeCoordinatorStateHolder).copy(isLoading = false) }
			emitEvent(ShowNoLocationsErrorEffect)
		} catch (e: Exception) {
			// A failed preferences read is handled exactly like an empty cache: loading ends and
			// the no-locations event is sent.
			logException(logger, e)
			updateStateHolder { (it as HomeCoordinatorStateHolder).copy(isLoading = false) }
			emitEvent(ShowNoLocationsErrorEffect)
		}
	}

	// Load the location-definitive navigation settings
	internal suspend fun fetchNavigationSettings(event: FetchNavigationSettings) {
		val locationId = event.locationId
		// When cached settings were already shown, the fetched ones are only persisted
		val hasCachedSettings = event.hasCachedSettings
		val userId = (getStateHolder() as HomeCoordinatorStateHolder).userId
		val loggerProvider = DefaultLoggerProvider()
		try {
			// coroutineScope runs the three calls in parallel and waits for all of them. An
			// exception from any one of them cancels the others and ends up in the catch below.
			val results = coroutineScope {
				val navigationSettings = async { v2UsersRepository.getNavigationSettings(userId, locationId) }
				val payDetails = async { payRepository.getPayDetails(locationId) }
				val isEmailVerified = async { authRepository.authManager.isEmailVerified() }
				Tuple3(navigationSettings.await(), payDetails.await(), isEmailVerified.await())
			}

			// The results are checked in order, and the first Failure ends the method. It logs the
			// error and marks the email as verified, so the account tab gets no update marker. It
			// also emits the single-Wallet default tabs, unless cached tabs are already on screen.
			val navigationSettings = when (val settingsResult = results.first) {
				is Success -> settingsResult.value
				is Failure -> {
					logApiError(resolveTripleCallLogger(loggerProvider), settingsResult.value)
					updateStateHolder { (it as HomeCoordinatorStateHolder).copy(isEmailVerified = true) }
					if (!hasCachedSettings) emitEffect(HandleNavigationSettingsResponse(DEFAULT_NAVIGATION_SETTINGS))
					return
				}
			}
			val payDetails = when (val payResult = results.second) {
				is Success -> payResult.value
				is Failure -> {
					logApiError(resolveTripleCallLogger(loggerProvider), payResult.value)
					updateStateHolder { (it as HomeCoordinatorStateHolder).copy(isEmailVerified = true) }
					if (!hasCachedSettings) emitEffect(HandleNavigationSettingsResponse(DEFAULT_NAVIGATION_SETTINGS))
					return
				}
			}
			val isEmailVerified = when (val verificationResult = results.third) {
				is Success -> verificationResult.value
				is Failure -> {
					logApiError(resolveTripleCallLogger(loggerProvider), verificationResult.value)
					updateStateHolder { (it as HomeCoordinatorStateHolder).copy(isEmailVerified = true) }
					if (!hasCachedSettings) emitEffect(HandleNavigationSettingsResponse(DEFAULT_NAVIGATION_SETTINGS))
					return
				}
			}

			// Only the first and third entries of the combined tuple are read below, as the
			// settings list and the email flag.
			val tuple = combine(Tuple2(navigationSettings, payDetails), isEmailVerified)
			val settings = tuple.first
			val emailVerified = tuple.third
			updateStateHolder { (it as HomeCoordinatorStateHolder).copy(isEmailVerified = emailVerified) }
			// The flag is also saved to user preferences, where handleSelectedLocation reads it
			// when it shows cached tabs.
			userRepository.updatePreferences { it.copy(userEmailVerified = emailVerified) }

			// The whole map is copied, this location's entry is replaced, and the map is written
			// back, so settings stored for other locations are kept.
			val navigationSettingsByLocation = locationRepository.getPreferences().navigationSettings.toMutableMap()
			navigationSettingsByLocation[locationId] = settings
			locationRepository.updatePreferences { it.copy(navigationSettings = navigationSettingsByLocation) }

			// When cached tabs are already shown, the fresh settings are only saved. They appear
			// the next time handleSelectedLocation shows tabs from local data.
			if (!hasCachedSettings) emitEffect(HandleNavigationSettingsResponse(settings))
		} catch (e: Exception) {
			logException(resolveTripleCallLogger(loggerProvider), e)
			updateStateHolder { (it as HomeCoordinatorStateHolder).copy(isEmailVerified = true) }
			if (!hasCachedSettings) emitEffect(HandleNavigationSettingsResponse(DEFAULT_NAVIGATION_SETTINGS))
		}
	}

	private suspend fun syncUserLocations() {
		// Returns at once while a load is in progress, so repeated SyncLocations effects do not
		// start overlapping fetches.
		if ((getStateHolder() as HomeCoordinatorStateHolder).isLoading) return

		updateStateHolder { (it as HomeCoordinatorStateHolder).copy(isLoading = true) }
		val loggerProvider = DefaultLoggerProvider()
		try {
			val userId = (getStateHolder() as HomeCoordinatorStateHolder).userId
			// Fetched locations move on as remote data (isLocalData false), so their navigation
			// settings are always fetched before tabs appear. Any failure falls back to the
			// locally stored list.
			when (val result = getUserLocations(userId)) {
				is Success -> emitEffect(HandleLocationData(result.value, false))
				is Failure -> {
					logApiError(resolveCallLogger(loggerProvider), result.value)
					emitEffect(LoadLocalLocations)
				}
			}
		} catch (e: Exception) {
			logException(resolveCallLogger(loggerProvider), e)
			emitEffect(LoadLocalLocations)
		}
	}

	suspend fun selectLocationId(locationId: String) {
		// The id is stored first so that selectLocation, reached later through SyncLocations,
		// picks this location out of the fetched list.
		locationRepository.updatePreferences { it.copy(locationId = locationId) }
		firebaseTracker.trackLocationId(locationId)
		emitEffect(SyncLocations)
	}

	internal suspend fun selectLocation(event: HandleLocationData) {
		val locations = event.locations
		val selectedLocationId = locationRepository.getPreferences().locationId

		// An empty list means there is no location to show: the Branch flavor opens the MileRo
		// location flow, and other flavors close the home activity.
		if (event.locations.isEmpty()) {
			if (appConfiguration.flavor == AppVariant.Branch) {
				emitEvent(NavigateToMileRoEffect)
			} else {
				emitEvent(SendOutput(HomeCoordinatorOutput.FinishHomeActivity))
			}
			return
		}

		locationRepository.updatePreferences { it.copy(locations = locations) }

		// Keeps the previously selected location if it is still in the list, otherwise takes the
		// first. For example, saved id "b" with locations a, b picks b, while saved id "z" picks
		// a. The empty case already returned above, so first() cannot throw here.
		val location = locations.firstOrNull { it.id == selectedLocationId } ?: locations.first()
		emitEffect(HandleSelectedLocation(location, event.isLocalData))
	}

	internal suspend fun buildNavigationTabs(effect: HandleNavigationSettingsResponse) {
		// Map navigation settings to tabs
		val tabs = mutableListOf<BottomNavigationTab>()
		// HashSet.add returns false for an id it has already seen, so the filter keeps only the
		// first setting for each id.
		val addedTabs = HashSet<String>()
		// Remove duplicate settings
		val uniqueNavigationSettings =
			effect.navigationSettings.filter { navSetting -> addedTabs.add(navSetting.id) }
		// Ids that match no known tab are skipped. For example, ids Wallet, Ewa, Wallet, Other
		// give the tabs Wallet, Ewa and then Account.
		uniqueNavigationSettings
			.forEach { navSetting ->
				when {
					navSetting.id == Wallet.name -> tabs.add(Wallet)
					navSetting.id == Ewa.name -> tabs.add(Ewa)
					navSetting.id == Rewards.name -> tabs.add(Rewards)
					navSetting.id == GalveMex.name -> tabs.add(GalveMex)
				}
			}
		// Add account tab at the end, always available
		tabs.add(Account.apply {
			// The marker is set on the shared Account tab itself through apply and is true only
			// while the holder says the email is unverified.
			hasUpdate =
				!(getStateHolder() as HomeCoordinatorStateHolder).isEmailVerified
		})

		emitEvent(SendOutput(HomeCoordinatorOutput.ContinueWithLocationData(tabs)))
	}

	internal suspend fun handleSelectedLocation(event: HandleSelectedLocation) {
		val location = event.location
		// The chosen id, and the organization id when the location has one, are persisted before
		// tracking so that later preference reads see this location.
		locationRepository.updatePreferences { it.copy(locationId = location.id) }

		val organizationId = event.location.organizationId
		if (organizationId != null) {
			organizationRepository.updatePreferences { it.copy(orgId = organizationId) }
		}

		firebaseTracker.trackLocationId(location.id)
		eventTracker.syncUserProperties()

		val navigationSettings = locationRepository.getPreferences().getNavigationSettings(location.id)
		// A fresh fetch without cached tabs happens when nothing is stored for this location or
		// when the locations came from the server. Only a local fallback with stored settings
		// takes the cached path below.
		if (navigationSettings.isEmpty() || !event.isLocalData) {
			emitEffect(FetchNavigationSettings(location.id, false))
			return
		}

		// Show the cached tabs right away while the settings are fetched again
		val isEmailVerified = userRepository.getPreferences().userEmailVerified
		// The stored email flag is put into the holder before the cached tabs are built, because
		// buildNavigationTabs reads it for the account tab.
		updateStateHolder { (it as HomeCoordinatorStateHolder).copy(isEmailVerified = isEmailVerified) }
		// Both effects launch their own coroutines. The fetch runs with hasCachedSettings true, so
		// it only refreshes storage and never emits tabs a second time.
		emitEffect(FetchNavigationSettings(location.id, true))
		emitEffect(HandleNavigationSettingsResponse(navigationSettings))
	}

	suspend fun initializeHome() {
		// Same loading guard as syncUserLocations; user properties and notifications are set up
		// only after the guard passes.
		if ((getStateHolder() as HomeCoordinatorStateHolder).isLoading) return

		updateStateHolder { (it as HomeCoordinatorStateHolder).copy(isLoading = true) }
		val userId = (getStateHolder() as HomeCoordinatorStateHolder).userId
		eventTracker.syncUserProperties()
		initializeNotifications()

		val loggerProvider = DefaultLoggerProvider()
		try {
			// Locations, user details and a session refresh run in parallel. Any Failure or
			// exception sends the flow to the locally stored locations instead.
			val results = coroutineScope {
				val locations = async { getUserLocations(userId) }
				val userDetails = async { getAndPersistUserDetails.fetchUserDetails(userId) }
				val session = async { authRepository.refreshSession() }
				Tuple3(locations.await(), userDetails.await(), session.await())
			}

			val locations = when (val locationsResult = results.first) {
				is Success -> locationsResult.value
				is Failure -> {
					logApiError(resolveTripleCallLogger(loggerProvider), locationsResult.value)
					emitEffect(LoadLocalLocations)
					return
				}
			}
			val userDetails = when (val userDetailsResult = results.second) {
				is Success -> userDetailsResult.value
				is Failure -> {
					logApiError(resolveTripleCallLogger(loggerProvider), userDetailsResult.value)
					emitEffect(LoadLocalLocations)
					return
				}
			}
			val session = when (val sessionResult = results.third) {
				is Success -> sessionResult.value
				is Failure -> {
					logApiError(resolveTripleCallLogger(loggerProvider), sessionResult.value)
					emitEffect(LoadLocalLocations)
					return
				}
			}

			// Only the locations, as the first entry of the combined tuple, move on; the details
			// and session results only have to succeed.
			val tuple = combine(Tuple2(locations, userDetails), session)
			emitEffect(HandleLocationData(tuple.first, false))
		} catch (e: Exception) {
			logException(resolveTripleCallLogger(loggerProvider), e)
			emitEffect(LoadLocalLocations)
		}
	}

	// The location selection (MileRo) came back: a joined location is synced, otherwise the home
	// screen, which has no location to show, is closed.
	private suspend fun handleMileRoResult(resultCode: Int) {
		// RESULT_OK clears isLoading first, because syncUserLocations returns immediately while
		// that flag is set.
		if (resultCode == android.app.Activity.RESULT_OK) {
			updateStateHolder { (it as HomeCoordinatorStateHolder).copy(isLoading = false) }
			syncUserLocations()
		} else {
			emitEvent(SendOutput(HomeCoordinatorOutput.FinishHomeActivity))
		}
	}

	fun emitEffect(effect: HomeCoordinatorEvent) {
		// Each effect runs in its own coroutine on viewModelScope with the injected dispatcher.
		// The call returns at once, and effects started one after another may run concurrently.
		viewModelScope.launch(scope) {
			when (effect) {
				is Initialize -> initializeHome()
				is SelectLocationId -> selectLocationId(effect.locationId)
				is SyncLocations -> syncUserLocations()
				is LoadLocalLocations -> loadLocalLocations()
				is HandleLocationData -> selectLocation(effect)
				is HandleSelectedLocation -> handleSelectedLocation(effect)
				is FetchNavigationSettings -> fetchNavigationSettings(effect)
				is HandleNavigationSettingsResponse -> buildNavigationTabs(effect)
				is HandleMileRoResult -> handleMileRoResult(effect.resultCode)
				// After the "no locations" dialog the start is tried again; loadLocalLocations
				// cleared the run-once guard before showing it.
				is NoLocationsDismissedEvent -> initializeHome()
			}
		}
	}

	companion object {
		// Used whenever the navigation settings of a location can't be fetched
		val DEFAULT_NAVIGATION_SETTINGS = listOf(NavigationSettings(Wallet.name!!))
	}
}
