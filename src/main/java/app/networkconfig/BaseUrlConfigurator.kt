/*
 * Maps an integer index to the network setup of one API. invoke always sets a base URL on the
 * given NetworkOptions in place and returns Unit. Some indices also apply the JWT step and
 * register a MoshiSetup step chosen by its own index.
 */
package app.networkconfig

import com.alleria.networking.impl.networkfactory.NetworkOptions

/** Sets up the [NetworkOptions] of the API that [index] selects. */
class BaseUrlConfigurator(
    val index: Int,
) : (NetworkOptions) -> Unit {
    /**
     * The Moshi steps are those of ApiModuleConfigurator, taken from [MoshiSetup], which holds them
     * without that merged class's screen steps.
     */
    override fun invoke(
        options: NetworkOptions,
    ) {
        // Any index outside 0..28, including negatives, falls to the else branch and gets the bare
        // root URL, like 2, 10 and 22. Several indices share a URL (1, 24, 26 and 27; 9 and 12; 11
        // and 21; 14 and 20), so the index, not the URL, tells the APIs apart.
        when (index) {
            0 -> options.baseUrl("https://api.appservice.example/p2/white_label_apps/")
            1 -> options.baseUrl("https://api.appservice.example/p1/wallet/")
            2 -> options.baseUrl("https://api.appservice.example/")
            3 -> options.baseUrl("https://api.appservice.example/auth/")
            // Index 4 is the only one that uses a different host and the only one that drops the
            // Branch interceptors. It then registers MoshiSetup(2) without applying the JWT step.
            4 -> {
                options.baseUrl("https://your-page-id.statuspage.io/api/v2/")
                options.removeBranchInterceptors()
                options.configureMoshi(MoshiSetup(2))
            }
            5 -> options.baseUrl("https://api.appservice.example/p1/")
            6 -> options.baseUrl("https://api.appservice.example/plaid_link/")
            7 -> options.baseUrl("https://api.appservice.example/quavo/")
            8 -> options.baseUrl("https://api.appservice.example/v2/proto/location/")
            9 -> options.baseUrl("https://api.appservice.example/p2/accounts/")
            10 -> options.baseUrl("https://api.appservice.example/")
            11 -> options.baseUrl("https://api.appservice.example/p2/wallet/")
            12 -> options.baseUrl("https://api.appservice.example/p2/accounts/")
            13 -> options.baseUrl("https://api.appservice.example/p1/")
            14 -> options.baseUrl("https://api.appservice.example/p2/")
            15 -> {
                options.baseUrl("https://api.appservice.example/p2/user/")
                // Every index that calls applyJwt (15, 16, 21, 24, 26 and 27) also registers a
                // MoshiSetup step, and each uses a different one: 3, 5, 4, 1, 9 and 7.
                options.applyJwt()
                options.configureMoshi(MoshiSetup(3))
            }
            16 -> {
                options.baseUrl("https://api.appservice.example/p1/")
                options.applyJwt()
                options.configureMoshi(MoshiSetup(5))
            }
            17 -> options.baseUrl("https://api.appservice.example/p1/users/")
            18 -> options.baseUrl("https://api.appservice.example/wallet-transfer/v1/")
            19 -> options.baseUrl("https://api.appservice.example/v2/proto/locations/")
            20 -> options.baseUrl("https://api.appservice.example/p2/")
            21 -> {
                options.baseUrl("https://api.appservice.example/p2/wallet/")
                options.applyJwt()
                options.configureMoshi(MoshiSetup(4))
            }
            22 -> options.baseUrl("https://api.appservice.example/")
            23 -> options.baseUrl("https://api.appservice.example/p2/users/")
            24 -> {
                options.baseUrl("https://api.appservice.example/p1/wallet/")
                options.applyJwt()
                options.configureMoshi(MoshiSetup(1))
            }
            25 -> options.baseUrl("https://api.appservice.example/v2/proto/autocomplete/")
            26 -> {
                options.baseUrl("https://api.appservice.example/p1/wallet/")
                options.applyJwt()
                options.configureMoshi(MoshiSetup(9))
            }
            27 -> {
                options.baseUrl("https://api.appservice.example/p1/wallet/")
                options.applyJwt()
                options.configureMoshi(MoshiSetup(7))
            }
            // Index 28 has the same base as 5, 13 and 16, but like 5 and 13 it sets only the URL,
            // while 16 also adds JWT and MoshiSetup(5).
            28 -> options.baseUrl("https://api.appservice.example/p1/")
            else -> options.baseUrl("https://api.appservice.example/")
        }
    }
}
