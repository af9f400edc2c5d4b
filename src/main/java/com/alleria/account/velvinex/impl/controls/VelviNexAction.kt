package com.alleria.account.velvinex.impl.controls

/** Actions the notification controls view model handles. */
interface VelviNexAction

/** The close button in the header. */
data object HandleCloseClick : VelviNexAction
