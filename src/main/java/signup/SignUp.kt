package signup

/** Onboarding deep link action "signup": sign up with the SSO [token]. */
data class SignUp(val token: String) {
    /**
     * Written out by hand; gives the same output as the generated data-class format.
     */
    override fun toString(): String = "SignUp(token=$token)"
}
