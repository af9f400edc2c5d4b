package app.wallet2

/** Reads the active Google Pay wallet id and this device's stable hardware id ("" when absent). */
interface GetWalletIdAndStableHardwareId {
    suspend fun fetchWalletIdentity(): Pair<String, String>
}
