package app.network

import app.auth.UnauthenticatedV2Api
import app.auth.flow.PayService
import app.config.MastercardApiKey
import app.continuation.CardProgramApi
import app.continuation2.UnauthenticatedLocationApi
import app.continuation3.UnauthenticatedWalletApi
import app.coroutines.locations.DisputeBalanceApi
import app.coroutines.locations.QuavoUrlApi
import app.coroutines2.ZendeskTokenService
import app.coroutines4.StatusApi
import app.cydevel.CydeVelService
import app.events2.ActiveEmployeeService
import app.events2.UnauthenticatedOrganizationChildrenService
import app.events2.UnauthenticatedOrganizationsService
import app.fenrerel.PlaidApi
import app.flow.continuation.ValsaVexApi
import app.flow.coroutine.WhiteLabelApi
import app.galdavo.GaldaVoService
import app.navigation.NavigationLambda
import app.networkconfig.ApiOptionsConfigurator
import app.networkconfig.BaseUrlConfigurator
import app.notifications.NotificationsService2
import app.pipeline.WalletAccountApi
import app.rewards3.RewardsService
import app.savings.SavingsApi
import app.searchlocations.UnauthenticatedSearchLocationsService
import app.statements.StatementsApi
import app.statements2.P2StatementsApi
import app.suspend2.InstantCardApi
import app.tabapay.TabaPayApi
import app.users.remote.UsersApi
import app.wallet.WalletManagerApi
import app.wallet.continuation.SsoApi
import app.wallet.marqeta.MarqetaBinsService
import app.withdrawal3.OtcWithdrawalService
import auth2.AuthService
import auth2.UnauthenticatedAuthService
import autocomplete.AutoCompleteService
import benefits.marketplace.GalveMexService
import com.alleria.networking.impl.networkfactory.NetworkFactory
import com.alleria.networking.impl.networkfactory.NetworkOptions
import com.squareup.moshi.Moshi
import javax.inject.Provider
import config.BranchBuildConfig
import mastercard.MastercardService
import okhttp3.Interceptor
import payout.PayoutApi
import payroll.PayrollService
import ralvator.RalvaTorApi
import terms.TermsApi
import useremail.UserEmailApi

/**
 * Creates the app's Retrofit services. Each one comes from the [retrofit2.Retrofit] that
 * [networkFactory] builds with the network options of its API (base URL, JWT, Moshi setup: the
 * configurators of app.networkconfig); NetworkFactory reads every base URL
 * through app.config.ApiBaseUrl, so the stand-in server's setting applies to each service.
 * The singleton component ([app.di2.WalletComponent]) asks for each service once and keeps it.
 */
internal class ApiServices(
    authInterceptor: Provider<AuthInterceptor>,
    userAgentInterceptor: UserAgentInterceptor,
    deviceIdInterceptor: DeviceIdInterceptor,
    appIdInterceptor: AppIdInterceptor,
    deviceSessionInterceptor: DeviceSessionInterceptor,
    acceptLanguageInterceptor: AcceptLanguageInterceptor,
    branchBuildConfig: BranchBuildConfig,
    moshi: Moshi,
) {

    /** One root client (interceptors, timeouts) for every service; no disk cache, no debug interceptors. */
    val networkFactory: NetworkFactory = NetworkFactory(
        cache = null,
        debugInterceptors = mutableSetOf<Interceptor>(),
        // Read on the first signed request: the auth interceptor's own graph (session, log-out)
        // reaches services built here.
        authInterceptor = Interceptor { chain -> authInterceptor.get().intercept(chain) },
        userAgentInterceptor = userAgentInterceptor,
        deviceIdInterceptor = deviceIdInterceptor,
        appIdInterceptor = appIdInterceptor,
        deviceFingerprintInterceptor = deviceSessionInterceptor,
        acceptLanguageInterceptor = acceptLanguageInterceptor,
        branchBuildConfig = branchBuildConfig,
        moshi = moshi,
    )

    /** A new [service] from the Retrofit built with its API's options. */
    fun <T : Any> create(service: Class<T>): T =
        networkFactory.build(optionsOf(service)).create(service)

    /**
     * [configure]'s options plus the JWT. The JWT stays opt-in per client, as in the first commit's
     * configurators (NetworkOptions.applyJwt is off by default; the unauthenticated clients run before a session).
     */
    private fun withJwt(configure: (NetworkOptions) -> Unit): NetworkOptions.() -> Unit = {
        configure(this)
        applyJwt()
    }

    /**
     * The api.mastercard.com client's options: NavigationLambda kind 24 with the Mastercard key id and private key
     * (read when the service is created). Its base URL goes through ApiBaseUrl like every other.
     */
    private fun mastercardOptions(): NetworkOptions.() -> Unit {
        val options = NavigationLambda(24, MastercardApiKey.keyId(), MastercardApiKey.privateKey())
        return { options(this) }
    }

    /** The network options of the API that [service] calls. */
    private fun optionsOf(service: Class<*>): NetworkOptions.() -> Unit = when (service) {
        // Not authenticated: sign-up, log-in, organisation and location search, partner log-in.
        UnauthenticatedV2Api::class.java -> BaseUrlConfigurator(2)
        UnauthenticatedAuthService::class.java -> BaseUrlConfigurator(3)
        UnauthenticatedOrganizationsService::class.java -> BaseUrlConfigurator(13)
        UnauthenticatedOrganizationChildrenService::class.java -> BaseUrlConfigurator(28)
        UnauthenticatedSearchLocationsService::class.java -> BaseUrlConfigurator(19)
        AutoCompleteService::class.java -> BaseUrlConfigurator(25)
        UnauthenticatedLocationApi::class.java -> BaseUrlConfigurator(8)
        UnauthenticatedWalletApi::class.java -> BaseUrlConfigurator(1)
        WhiteLabelApi::class.java -> BaseUrlConfigurator(0)
        StatusApi::class.java -> BaseUrlConfigurator(4)
        RalvaTorApi::class.java -> ApiOptionsConfigurator(26)
        SsoApi::class.java -> ApiOptionsConfigurator(25)
        // Signed-in user. AuthService (passcode, e-mail) acts on the user of the session: the tree's
        // auth/ clients name no JWT, so this one adds it.
        AuthService::class.java -> withJwt(ApiOptionsConfigurator(11))
        // The user's details and workplaces are the session user's: this client adds the JWT too.
        UsersApi::class.java -> withJwt(BaseUrlConfigurator(17))
        UserEmailApi::class.java -> BaseUrlConfigurator(15)
        ActiveEmployeeService::class.java -> BaseUrlConfigurator(14)
        // The payroll connection of one of the session user's workplaces: this client adds the JWT too.
        PayrollService::class.java -> withJwt(BaseUrlConfigurator(20))
        // The session user's Zendesk messaging JWT (GET p1/zendesk/sdk_auth/messaging): this client adds the JWT too.
        ZendeskTokenService::class.java -> withJwt(BaseUrlConfigurator(5))
        NotificationsService2::class.java -> ApiOptionsConfigurator(12)
        StatementsApi::class.java -> ApiOptionsConfigurator(27)
        P2StatementsApi::class.java -> ApiOptionsConfigurator(27)
        // The terms the session user has to accept (GET terms/show) and accepts: this client adds the JWT too.
        TermsApi::class.java -> withJwt(BaseUrlConfigurator(5))
        // Wallet, cards and transfers.
        WalletAccountApi::class.java -> BaseUrlConfigurator(27)
        WalletManagerApi::class.java -> BaseUrlConfigurator(27)
        InstantCardApi::class.java -> BaseUrlConfigurator(27)
        SavingsApi::class.java -> BaseUrlConfigurator(21)
        CydeVelService::class.java -> BaseUrlConfigurator(26)
        // The card program's BINs (GET p1/wallet/marqeta/bins, a signed-in call): this client adds the JWT too.
        MarqetaBinsService::class.java -> withJwt(BaseUrlConfigurator(1))
        CardProgramApi::class.java -> BaseUrlConfigurator(11)
        // The session user's bank connections (list, link, disconnect): this client adds the JWT too.
        PlaidApi::class.java -> withJwt(BaseUrlConfigurator(6))
        // The session user's cash withdrawal allowance (GET p2/user/otc_controls): this client adds the JWT too.
        OtcWithdrawalService::class.java -> withJwt(BaseUrlConfigurator(22))
        PayoutApi::class.java -> ApiOptionsConfigurator(14)
        TabaPayApi::class.java -> BaseUrlConfigurator(16)
        // EBT (ValsaVex): the session user's card, under the wallet's URL with its JWT.
        ValsaVexApi::class.java -> BaseUrlConfigurator(27)
        // Pay advance, disputes, rewards, marketplace.
        PayService::class.java -> BaseUrlConfigurator(16)
        // The disputed total is the session user's (read with the card account): this client adds the JWT too.
        DisputeBalanceApi::class.java -> withJwt(BaseUrlConfigurator(10))
        // The session user's dispute cases (POST/GET quavo/case_url): this client adds the JWT too.
        QuavoUrlApi::class.java -> withJwt(BaseUrlConfigurator(7))
        RewardsService::class.java -> ApiOptionsConfigurator(15)
        // The session user's ATM withdrawals this month (GET galdavo/users/stats/current_month): this client adds the JWT too.
        GaldaVoService::class.java -> withJwt(ApiOptionsConfigurator(6))
        GalveMexService::class.java -> ApiOptionsConfigurator(28)
        // ATM search: the api.mastercard.com client (NavigationLambda kind 24), signed with the key app.config.MastercardApiKey reads.
        MastercardService::class.java -> mastercardOptions()
        else -> throw IllegalArgumentException("No API options for ${service.name}")
    }
}
