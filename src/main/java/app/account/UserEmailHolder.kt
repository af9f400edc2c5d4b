package app.account

/**
 * Holds a model.UserEmailHolder under the same simple name.
 */
class UserEmailHolder(
    val userEmailManager: model.UserEmailHolder
)
