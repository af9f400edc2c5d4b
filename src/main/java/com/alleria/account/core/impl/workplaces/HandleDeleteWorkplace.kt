/*
 * Action sent when the user taps delete on a workplace row.
 */
package com.alleria.account.core.impl.workplaces

import com.alleria.models.api.location.Location

data class HandleDeleteWorkplace(val workplace: Location) : WorkplacesAction
