package com.ralletix.ui.screen

import android.os.Bundle
import androidx.navigation.NavDirections
import com.ralletix.spareroomuk.R

/** The login screens' ways out, with their arguments. */
class LoginFragmentDirections private constructor() {

    private data class ActionGlobalResetPassword(val email: String?, val pageJoinedFrom: String?) : NavDirections {
        override val actionId: Int get() = R.id.action_global_reset_password
        override val arguments: Bundle get() = Bundle().apply {
            putString("email", email)
            putString("pageJoinedFrom", pageJoinedFrom)
        }
    }

    companion object {
        /** To the forgotten password screen, with the email typed so far. */
        fun actionGlobalResetPassword(email: String?, pageJoinedFrom: String?): NavDirections =
            ActionGlobalResetPassword(email, pageJoinedFrom)
    }
}
