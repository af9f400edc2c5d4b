package balance

/** A balance request built from token credentials (WalletSyncHelper.fetchBalance). */
interface BalanceRequest
