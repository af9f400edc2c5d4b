package app.account.main

import com.alleria.account.core.impl.profile.EditProfileOutput

/** Output of the edit profile screen, handed to the account coordinator view model. */
data class HandleEditProfileOutput(val output: EditProfileOutput?) : ErrorAction
