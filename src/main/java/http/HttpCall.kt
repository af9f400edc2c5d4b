package http

/** A Retrofit call, under the name WalletSyncHelper's callback uses. */
typealias HttpCall = retrofit2.Call<Any?>

/** A Retrofit callback. */
typealias HttpCallback = retrofit2.Callback<Any?>

/** A Retrofit response. */
typealias HttpResponse = retrofit2.Response<Any?>
