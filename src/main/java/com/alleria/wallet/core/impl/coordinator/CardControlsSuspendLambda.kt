/*
 * Collects what the card controls screen needs and then navigates to it. Three
 * CoordinatorSuspendLambda jobs start concurrently: case 0 reads app info, case 2 loads the theme
 * and case 1 gets the session token. The OutputEventHandler result is awaited first, because its
 * items feed the summary, the workplaces account action and both discovery flags. Only after those
 * steps are the other deferred results awaited and packed into CardControlsInput.
 */
package com.alleria.wallet.core.impl.coordinator

import com.alleria.account.core.impl.workplaces.WorkplacesActionLambda
import com.alleria.account.velvinex.impl.controls.OutputEventHandler
import com.alleria.models.api.wallet.Card
import com.alleria.models.api.wallet.CardAccount
import com.alleria.wallet.card.api.cardcontrols.CardControlsInput
import discovery.BannerEligibleState
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.async

internal class CardControlsSuspendLambda(
    private val coordinator: CoordinatorDependencies,
    private val cardAccount: CardAccount,
    private val card: Card
) {
    suspend fun CoroutineScope.run() {
        val appInfoDeferred = async { CoordinatorSuspendLambda(0, coordinator).run() }
        val marqetaThemeDeferred = async { CoordinatorSuspendLambda(2, coordinator).run() }
        val tokenDeferred = async { CoordinatorSuspendLambda(1, coordinator).run() }
        
        val resolveResult = async { OutputEventHandler(coordinator, card, null, 10).run(this) }.await()
        
        val summary = CoordinatorDependencies.summarize(resolveResult.items)
        coordinator.runAccountAction(WorkplacesActionLambda(summary, 2))
        
        val token = tokenDeferred.await()
        val workplaceEnabled = coordinator.featureFlags.isEnabled()
        val discoverySuccessEnabled = resolveResult.isEligible && resolveResult.accountState is BannerEligibleState
        // True only when the handler returned items and summarize gave null; it is passed negated,
        // so an empty item list makes the last input field true.
        val shouldFetchBanner = resolveResult.items.isNotEmpty() && summary == null
        
        val appInfo = appInfoDeferred.await()
        val marqetaTheme = marqetaThemeDeferred.await()
        val navigation = NavigateToCardControls(CardControlsInput(
            cardAccount,
            token,
            appInfo,
            marqetaTheme,
            workplaceEnabled,
            discoverySuccessEnabled,
            !shouldFetchBanner
        ))
        coordinator.navigate(navigation)
    }
}
