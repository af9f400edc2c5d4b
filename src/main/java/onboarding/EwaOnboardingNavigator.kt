package onboarding

import androidx.fragment.app.Fragment

/**
 * The EWA onboarding screens (order a card, add direct deposit, qualifications) that the EWA
 * coordinator hosts: their fragment classes, and the keys under which each screen sends its output.
 */
interface EwaOnboardingNavigator {
    /** Every onboarding fragment class, registered as children of the hosting coordinator. */
    val fragmentClasses: Array<Class<out Fragment>>

    val orderCardFragmentClass: Class<out Fragment>

    val orderCardFragmentInputKey: String

    val addDirectDepositFragmentClass: Class<out Fragment>

    val addDirectDepositFragmentInputKey: String

    val qualificationsFragmentClass: Class<out Fragment>

    val qualificationsFragmentInputKey: String
}
