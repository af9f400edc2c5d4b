package com.alleria.account.core.impl.profile

import editprofile.EditProfileOutput
import kotlinx.parcelize.Parcelize

/**
 * Stateless singleton output sent when system back is pressed.
 */
@Parcelize
data object BackClicked : EditProfileOutput
