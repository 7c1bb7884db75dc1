package com.ralletix.ui.screen

import android.os.Bundle
import androidx.navigation.NavDirections
import com.ralletix.spareroomuk.R

/** The register method screen's ways out, with their arguments. */
class RegisterMethodFragmentDirections private constructor() {

    private data class ActionRegisterMethodFragmentToHomeActivity(val newUser: Boolean) : NavDirections {
        override val actionId: Int get() = R.id.action_registerMethodFragment_to_homeActivity
        override val arguments: Bundle get() = Bundle().apply { putBoolean("newUser", newUser) }
    }

    companion object {
        /** To the home screen once signed in; [newUser] when the account was just registered. */
        fun actionRegisterMethodFragmentToHomeActivity(newUser: Boolean): NavDirections =
            ActionRegisterMethodFragmentToHomeActivity(newUser)
    }
}
