package app.rootlists

import com.scottyab.rootbeer.Const_2

/**
 * The lists the root check in R.CallbackDispatcher reads: RootBeer's own constants (SEON carries a
 * copy of RootBeer; the served library holds the same lists).
 */
object RootConstants {
    /** Packages of root management apps. */
    @JvmField
    val rootAppPackages: Array<String> = Const_2.knownRootAppsPackages()

    /** Packages of apps that need or hide root. */
    @JvmField
    val dangerousAppPackages: Array<String> = Const_2.knownDangerousAppsPackages()

    /** Mount points that must not be mounted read-write. */
    @JvmField
    val protectedPaths: Array<String> = Const_2.pathsThatShouldNotBeWritable()

    /** The folders searched for su and the other binaries. */
    @JvmStatic
    fun binaryPaths(): Array<String> = Const_2.getPaths()
}
