/*
 * Singleton output the phone support screen emits on system back.
 */
package com.alleria.support.impl.torredor

import kotlinx.parcelize.Parcelize
import torredor.TorreDorOutput

@Parcelize
data object CloseClicked : TorreDorOutput
