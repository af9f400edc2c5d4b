/*
 * An action carrying ScrollStateData. EwaMainActionProcessor copies it into
 * EwaMainViewState.persistedLazyColumnScrollStateData via setViewState. Equality and hash depend
 * on data alone.
 */
package com.alleria.ewa.core.impl.main

import scroll.ScrollStateData

internal class ComposerScope(
    val data: ScrollStateData
) : EwaMainAction {
    override fun equals(other: Any?): Boolean = when {
        this === other -> true
        other !is ComposerScope -> false
        data != other.data -> false
        else -> true
    }

    override fun hashCode(): Int {
        return data.hashCode()
    }

    override fun toString(): String {
        return "UpdatePersistedLazyScrollStateData(data=$data)"
    }
}
