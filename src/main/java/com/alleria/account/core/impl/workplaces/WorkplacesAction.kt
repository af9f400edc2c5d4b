package com.alleria.account.core.impl.workplaces

/** Actions the workplaces view model handles. */
interface WorkplacesAction

/** The add button of the workplaces screen was tapped. */
data object ClickOnMileRoButton : WorkplacesAction
