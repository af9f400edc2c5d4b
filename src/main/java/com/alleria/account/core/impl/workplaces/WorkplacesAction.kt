package com.alleria.account.core.impl.workplaces

/** Actions the workplaces view model handles. */
interface WorkplacesAction
