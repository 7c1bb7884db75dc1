package com.ralletix.ui.screen

import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowLooper
import com.ralletix.spareroomuk.R

// J3: the new/existing account choice opens registration or login.
@RunWith(RobolectricTestRunner::class)
class NewExistingActivityTest {

    @Test
    fun choiceOpensRegistrationOrLogin() {
        val activity = Robolectric.buildActivity(NewExistingActivity::class.java).setup().get()
        ShadowLooper.idleMainLooper()

        activity.findViewById<android.view.View>(R.id.btnRegister).performClick()
        assertEquals(RegisterActivity::class.java.name, shadowOf(activity).nextStartedActivityForResult.intent.component!!.className)

        activity.findViewById<android.view.View>(R.id.btnSignIn).performClick()
        assertEquals(LoginActivity::class.java.name, shadowOf(activity).nextStartedActivityForResult.intent.component!!.className)
    }
}
