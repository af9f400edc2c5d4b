/*
 * Empty class with no fields or methods.
 */
package com.alleria.wallet.valsavex.impl.education;

public final class ValsaVexEducationFragmentCompanion {
}
