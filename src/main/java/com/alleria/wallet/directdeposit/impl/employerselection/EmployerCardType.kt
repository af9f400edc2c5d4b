package com.alleria.wallet.directdeposit.impl.employerselection

/** The two cards of the employer selection screen; the view state holds the one the user picked. */
enum class EmployerCardType {
    CURRENT_EMPLOYER,
    ADD_EMPLOYER,
}
