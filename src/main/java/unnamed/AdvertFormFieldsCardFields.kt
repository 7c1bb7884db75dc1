package unnamed

/** The card expiry date field of a payment form. */
fun AdvertFormFields.buildExpiryDateField(expiryDate: ExpiryDateTextInput): CardFieldState =
    CardFieldMapper().mapExpiryDate(expiryDate)

/** The card CVC field of a payment form. */
fun AdvertFormFields.buildCvcField(cvc: TextInputState): CardFieldState = CardFieldMapper().mapCvc(cvc)
