/*
 * Collects registration input in mutable fields, checks email and names each time they are read,
 * and times the flow. setStartTime must run first, because registrationAttempt and totalDuration
 * both measure seconds from startTime, which otherwise stays 0. The advertiser type is rebuilt
 * from isOfferer and isSeeker on every read.
 */
package com.ralletix.model.business

import unnamed.EmailValidator
import unnamed.RegistrationMethod

class RegistrationForm {

    var email: String? = null

    var password: String? = null

    var firstName: String? = null

    var lastName: String? = null

    var city: City? = null

    var state: State? = null

    // Derived from the offerer/seeker flags on every read
    var advertiserType: UserType? = null
        get() {
            if (isOfferer && isSeeker) {
                return UserType.OFFERER_AND_SEEKER
            } else if (isOfferer) {
                return UserType.OFFERER
            } else if (isSeeker) {
                return UserType.SEEKER
            }
            return null
        }
        private set

    private var startTime: Long = 0

    private fun getDuration(i: Long): Float {
        // Turns elapsed milliseconds into seconds: a start 2500 ms ago gives 2.5F, which callers
        // truncate to 2.
        return (System.currentTimeMillis() - i) / 1000F
    }

    fun registrationAttempt() {
        // Records only while the stored value is 0, so later calls keep the first time. An attempt
        // under one second truncates to 0 and is replaced by the next call.
        if (registrationAttemptDuration == 0) {
            registrationAttemptDuration = getDuration(startTime).toInt()
        }
    }

    fun setStartTime() {
        startTime = System.currentTimeMillis()
    }

    fun totalDuration(): Int {
        // Recomputed on each call and never stored.
        return getDuration(startTime).toInt()
    }

    var isOfferer = false

    var isSeeker = false

    var pageJoinedFrom: String? = null

    var registrationAttemptDuration = 0
        private set

    var registrationMethod = RegistrationMethod.EMAIL

    var facebookUserId: String? = null

    var facebookAccessToken: String? = null

    var facebookTokenExpires: String? = null

    /**
     * Valid only when EmailValidator.validate returns 0 for the current email.
     */
    val isEmailValid: Boolean
        get() = EmailValidator().validate(email) === 0

    val isFirstNameValid: Boolean
        get() {
            var output = false
            // True once any character is a letter: null, empty or "12-" give false, while "J."
            // gives true.
            if (firstName != null) {
                var counter = 0
                while (counter < firstName!!.length) {
                    if (Character.isLetter(firstName!![counter])) {
                        output = true
                        break
                    }
                    counter++
                }
            }
            return output
        }

    val isLastNameValid: Boolean
        get() {
            var output = false
            // Same letter rule as isFirstNameValid, applied to lastName.
            if (lastName != null) {
                var counter = 0
                while (counter < lastName!!.length) {
                    if (Character.isLetter(lastName!![counter])) {
                        output = true
                        break
                    }
                    counter++
                }
            }
            return output
        }

    /** Sets the stored type; reads still derive it from [isOfferer] and [isSeeker]. */
    @JvmName("assignAdvertiserType")
    fun setAdvertiserType(type: UserType?) {
        advertiserType = type
    }
}
