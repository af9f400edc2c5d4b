/*
 * Holds a UserEmailApi, exposed as a public read-only property.
 */
package useremail

class UserEmailHolder(
  val userEmailService: UserEmailApi,
)
