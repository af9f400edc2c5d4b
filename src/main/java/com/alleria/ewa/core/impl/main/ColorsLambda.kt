/*
 * A navigation event carrying the next pay day and an advance limit. EwaMainActionProcessor emits
 * it for NavigateToNextPay, with the holder's availableToday as the limit.
 */
package com.alleria.ewa.core.impl.main

internal class NavigateToAdvance(
    val nextPayDay: String,
    val advanceLimit: Double
) : EwaMainNavigationEvent {
    override fun equals(other: Any?): Boolean = when {
        this === other -> true
        other !is NavigateToAdvance -> false
        // Using compareTo rather than == makes NaN equal to itself and keeps 0.0 apart from -0.0,
        // which matches the Double.hashCode used below.
        advanceLimit.compareTo(other.advanceLimit) != 0 -> false
        nextPayDay != other.nextPayDay -> false
        else -> true
    }

    override fun hashCode(): Int {
        var result = advanceLimit.hashCode()
        result = 31 * result + nextPayDay.hashCode()
        return result
    }

    override fun toString(): String {
        return "NavigateToAdvance(advanceLimit=$advanceLimit, nextPayDay=$nextPayDay)"
    }
}
