/*
 * Action that carries the identifier of the location that was clicked.
 */
package com.alleria.account.core.impl.main

internal data class HandleLocationClick(val locationId: String) : AccountMainAction
