package com.google.android.gms.internal.measurement

/**
 * R8-merged holder of three values and a kind (library code; no served class has this name):
 * as a scheduled task, [b] is its ScheduledFuture and [c] its cancelled flag (WalletSyncHelper
 * .cancelScheduledTask); kind 23 is a factory of SdkAdapter type 7 over two providers and a module.
 */
class c_2(@JvmField val a: Any?, @JvmField val b: Any?, @JvmField val c: Any?, @JvmField val d: Int)
