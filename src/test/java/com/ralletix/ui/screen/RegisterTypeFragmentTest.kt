package com.ralletix.ui.screen

import android.app.Activity
import android.view.View
import android.widget.EditText
import androidx.appcompat.widget.Toolbar
import com.ralletix.ServerTest
import com.ralletix.spareroomuk.R
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowLooper
import unnamed.RalleTixUkConfig
import unnamed.RalleTixUsConfig
import unnamed.RegionUtils

// The email wizard (name, email, password, then type: the UK site skips state and city) registers the account on the server.
@RunWith(RobolectricTestRunner::class)
class RegisterTypeFragmentTest : ServerTest() {

    @Test
    fun wizardRegistersTheAccount() {
        val activity = fillNameEmailAndPassword(openAccountChoice(), "Ada", "Lovelace", "ada@example.org", "Analytical#Engine1")
        click(activity, R.id.btnSeeker)
        click(activity, R.id.btnGetStarted)

        for (i in 0 until 50) {
            ShadowLooper.idleMainLooper()
            if (activity.isFinishing) break
            Thread.sleep(100)
        }
        assertEquals("Ada Lovelace / lookingforashare", server.registeredAccount("ada@example.org"))
        assertEquals(ProfileEditPreferencesActivity::class.java.name, shadowOf(activity).nextStartedActivity.component!!.className)
    }

    @After
    fun backToTheUkSite() {
        RegionUtils.region = RalleTixUkConfig()
    }

    /** On the US site the password step leads to the state step, which opens. */
    @Test
    fun usSiteWizardOpensTheStateStep() {
        val choice = openAccountChoice()
        RegionUtils.region = RalleTixUsConfig()
        val activity = fillNameEmailAndPassword(choice, "Grace", "Hopper", "grace@example.org", "Compiler#Cobol1")

        assertEquals(activity.getString(R.string.where_are_you_searching), activity.findViewById<Toolbar>(R.id.header).title?.toString())
    }

    /** Opens the email wizard from the account choice and goes through its name, email and password steps. */
    private fun fillNameEmailAndPassword(choice: Activity, first: String, last: String, email: String, password: String): RegisterActivity {
        choice.findViewById<View>(R.id.btnRegister).performClick()
        val activity = Robolectric.buildActivity(RegisterActivity::class.java, shadowOf(choice).nextStartedActivityForResult.intent).setup().get()
        fun type(id: Int, text: String) = activity.findViewById<EditText>(id).setText(text)

        click(activity, R.id.btnEmail)
        // The name step offers the device's email addresses (Smart Lock sign-up hints); the user dismisses the picker.
        shadowOf(activity).receiveResult(shadowOf(activity).nextStartedActivityForResult.intent, Activity.RESULT_CANCELED, null)
        type(R.id.txtFirstNameInput, first)
        type(R.id.txtLastNameInput, last)
        click(activity, R.id.btnContinue)
        type(R.id.txtEmailInput, email)
        click(activity, R.id.btnContinue)
        type(R.id.txtPasswordInput, password)
        click(activity, R.id.btnContinue)
        return activity
    }

    private fun click(activity: Activity, id: Int) {
        activity.findViewById<View>(id).performClick()
        ShadowLooper.idleMainLooper()
    }
}
