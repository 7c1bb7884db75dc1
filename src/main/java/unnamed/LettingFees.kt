package unnamed

/** The site asks whether fees apply (as DraftAdOffered requires the answer) only in the US. */
fun Country.hasLettingFees(): Boolean = getCountryCode() == "us"
