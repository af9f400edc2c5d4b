package app.editprofile

import com.alleria.account.core.impl.profile.EditProfileOutput

/**
 * Update event that carries the screen output out.
 */
data class SendOutput(val output: EditProfileOutput) : UpdateEvent
