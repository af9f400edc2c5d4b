package app.account

/**
 * Holds the useremail.UserEmailHolder (the email API) under the same simple name.
 */
class UserEmailHolder(
    val userEmailManager: useremail.UserEmailHolder
)
