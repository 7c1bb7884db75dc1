/*
 * FacebookLoginResponse case carrying email, first and last name, any of which may be null.
 */
package com.ralletix.model.business

data class PasswordRequired(

    val email: String?,

    val firstName: String?,

    val lastName: String?,
) : FacebookLoginResponse()
