package calls

import app.wallet.util.AppSetIdApiClient

/** The remote part of the AppSet ID call, run against [client]'s Play services connection. */
class AppSetIdCall(@JvmField val client: AppSetIdApiClient)
