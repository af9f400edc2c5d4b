package signup

import app.ui2.UiAction

data class SignUp(val token: String) : UiAction() {
    /**
     * Written out by hand; gives the same output as the generated data-class format.
     */
    override fun toString(): String = "SignUp(token=$token)"
}
