package com.ralletix.model.business.advert

import unnamed.FullNameParser
import unnamed.cleanName
import unnamed.normalizeName

interface Advertiser {
    val avatarUrl: String

    val firstName: String
        get() = FullNameParser.parseFirstName(fullName).cleanName().capitalize()

    val fullName: String

    val id: String

    val lastName: String
        get() {
            val lastName = FullNameParser.parseLastName(fullName)
            // The parser hands back the whole name when there is no separate last name.
            return if (fullName.normalizeName() == lastName.normalizeName()) {
                ""
            } else {
                // Only a last name that differs from the full name is shown, so a one-word name
                // gives "".
                lastName.cleanName().capitalize()
            }
        }
}
