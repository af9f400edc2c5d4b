/*
 * Empty interface that the education base class casts its component to.
 */
package com.alleria.wallet.valsavex.impl.education;

public interface ValsaVexEducationFragment_GeneratedInjector {
}
