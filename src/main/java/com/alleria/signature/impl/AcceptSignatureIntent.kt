package com.alleria.signature.impl

import android.graphics.Bitmap

/** The fragment stores [bitmap] (the accepted signature) and reports Accepted. */
data class AcceptSignatureIntent(val bitmap: Bitmap) : SignatureIntent
