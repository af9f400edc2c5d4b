package pm

/** Branch's request wait locks (R8 copy of ServerRequest.PROCESS_WAIT_LOCK), those the app names. */
enum class k_2 {
    GAID_FETCH_WAIT_LOCK,
}
