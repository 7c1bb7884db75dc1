package unnamed

/**
 * The result of checking an email address's form.
 */
sealed class EmailValidation

object EmailEmpty : EmailValidation()

object EmailInvalid : EmailValidation()

object EmailValid : EmailValidation()
