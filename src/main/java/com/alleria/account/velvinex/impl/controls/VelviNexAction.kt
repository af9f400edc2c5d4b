package com.alleria.account.velvinex.impl.controls

/** Actions the notification controls view model handles. */
interface VelviNexAction
