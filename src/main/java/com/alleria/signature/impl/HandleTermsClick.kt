/*
 * A SignatureAction carrying one URL string; equality compares url.
 */
package com.alleria.signature.impl

data class HandleTermsClick(val url: String) : SignatureAction
