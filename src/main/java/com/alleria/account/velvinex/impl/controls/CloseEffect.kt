package com.alleria.account.velvinex.impl.controls

/** The user closed the notification controls; the fragment reports CloseClicked. */
data object CloseEffect : VelviNexNavigation
