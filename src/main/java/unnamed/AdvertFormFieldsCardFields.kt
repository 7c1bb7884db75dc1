package unnamed

/** The card expiry date field of a payment form. */
fun AdvertFormFields.buildExpiryDateField(expiryDate: ExpiryDateTextInput): TextValue = expiryDateField(expiryDate)

/** The card CVC field of a payment form. */
fun AdvertFormFields.buildCvcField(cvc: TextInputState): TextValue = cvcField(cvc)
