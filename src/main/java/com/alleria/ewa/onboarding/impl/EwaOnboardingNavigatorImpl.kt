/*
 * Maps each EWA onboarding screen to its fragment class and to the key string defined on that
 * fragment. Every getter builds its value afresh on each read, so callers get a new array from
 * fragmentClasses every time, assembled from the three per-screen class getters.
 */
package com.alleria.ewa.onboarding.impl

import androidx.fragment.app.Fragment
import com.alleria.ewa.onboarding.impl.adddirectdeposit.EwaAddDirectDepositFragment
import com.alleria.ewa.onboarding.impl.ordercard.EwaOrderCardFragment
import com.alleria.ewa.onboarding.impl.qualifications.QualificationsFragment
import javax.inject.Inject
import onboarding.EwaOnboardingNavigator

/** The EWA onboarding screens and the keys each sends its output under (its fragment's key). */
class EwaOnboardingNavigatorImpl @Inject constructor() : EwaOnboardingNavigator {

    /**
     * The order is order-card, then direct deposit, then qualifications. A new step needs its own
     * class getter and an entry here before it appears in this array.
     */
    override val fragmentClasses: Array<Class<out Fragment>>
        get() = arrayOf(orderCardFragmentClass, addDirectDepositFragmentClass, qualificationsFragmentClass)

    override val orderCardFragmentClass: Class<out Fragment>
        get() = EwaOrderCardFragment::class.java

    /**
     * Each key is the constant the fragment passes to its base class constructor.
     */
    override val orderCardFragmentInputKey: String
        get() = EwaOrderCardFragment.ORDER_CARD_KEY

    override val addDirectDepositFragmentClass: Class<out Fragment>
        get() = EwaAddDirectDepositFragment::class.java

    override val addDirectDepositFragmentInputKey: String
        get() = EwaAddDirectDepositFragment.ADD_DIRECT_DEPOSIT_KEY

    override val qualificationsFragmentClass: Class<out Fragment>
        get() = QualificationsFragment::class.java

    override val qualificationsFragmentInputKey: String
        get() = QualificationsFragment.QUALIFICATIONS_KEY
}
