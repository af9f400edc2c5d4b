package com.alleria.account.velvinex.impl.controls

/** The settings are being fetched: the screen shows its header and a spinner. */
data object VelviNexLoadingState : VelviNexUiModel
