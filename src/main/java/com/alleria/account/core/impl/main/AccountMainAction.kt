package com.alleria.account.core.impl.main

/** Actions the account main view model handles. */
interface AccountMainAction
