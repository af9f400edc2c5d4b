/*
 * Builds Gn.b_2 values, each from a Gn.h_2 constant and a Gn.e_2 made by Gn.e_2.e. It also inverts
 * maps and builds storage. createStorage chooses the storage class by the subtype of ur.e_2 passed
 * in, and takes its key and paths from the namespace, an optional revision suffix and cacheFile.
 */
package app.ui2

import android.content.Context
import java.io.File
import java.util.LinkedHashMap

fun classIdInHiddenPackage(className: String): Gn.b_2 {
    val hiddenPackage = Gn.h_2.h
    val hiddenName = Gn.e_2.e(className)
    return Gn.b_2(hiddenPackage, hiddenName)
}

fun nestedClassId(fqName: Gn.e_2): Gn.b_2 {
    val relative = Gn.h_2.l
    // The name joins fqName.c() with relative.f().c(), and the result goes under relative.a rather
    // than a fixed package.
    val nestedFqName = Gn.e_2.e(fqName.c().plus(relative.f().c()))
    return Gn.b_2(relative.a, nestedFqName)
}

fun classIdInBuiltinsPackage(className: String): Gn.b_2 {
    val builtinsPackage = Gn.h_2.b
    val builtinsName = Gn.e_2.e(className)
    return Gn.b_2(builtinsPackage, builtinsName)
}

fun classIdInCollectionsPackage(className: String): Gn.b_2 {
    val collectionsPackage = Gn.h_2.c
    val collectionsName = Gn.e_2.e(className)
    return Gn.b_2(collectionsPackage, collectionsName)
}

fun unsignedArrayClassId(arrayClassId: Gn.b_2): Gn.b_2 {
    // For example, if f().c() returns "X" the name is "UX", placed under Gn.h_2.a.
    val nestedName = "U".plus(arrayClassId.f().c())
    return Gn.b_2(Gn.h_2.a, Gn.e_2.e(nestedName))
}

fun classIdInRootPackage(className: String): Gn.b_2 {
    val rootPackage = Gn.h_2.a
    val rootName = Gn.e_2.e(className)
    return Gn.b_2(rootPackage, rootName)
}

fun buildReverseMap(sourceMap: LinkedHashMap<*, *>): Map<Any?, Any?> {
    // Values become keys in the map's iteration order. If two keys share a value, the later key
    // wins, because associateBy keeps the last entry.
    return sourceMap.entries.associateBy({ it.value }, { it.key })
}

fun createStorage(
    namespace: String,
    context: Context,
    storageKind: ur.e_2,
    revision: String?
): ur.b_2 {
    if (storageKind is ur.c_2) {
        return vr.a_2(context, namespace)
    }
    if (storageKind is ur.d_2) {
        // With namespace "cards" and revision "7" the key is "cards.7", and a null revision gives
        // "cards". baseDir always uses the bare namespace, while storageFile uses the suffixed
        // name.
        val suffixString = if (revision != null) ".".plus(revision) else ""
        val keyString = namespace.plus(suffixString)
        val baseDir = cacheFile(context, namespace)
        val storageString = if (revision != null) ".".plus(revision) else ""
        val storageFile = cacheFile(context, namespace.plus(storageString))
        val config = (storageKind as ur.d_2).a
        val cache = T.b_2()
        return vr.b_2(keyString, baseDir, storageFile, config, cache)
    }
    // Any ur.e_2 that is neither ur.c_2 nor ur.d_2 throws here.
    throw NoWhenBranchMatchedException()
}

fun cacheFile(context: Context, namespace: String): File {
    val basePath = context.cacheDir.path
    val builtPath = A0.k0_2.k(basePath, "/", namespace)
    return File(builtPath)
}
