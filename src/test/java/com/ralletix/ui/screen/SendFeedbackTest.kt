package com.ralletix.ui.screen

import android.content.Intent
import com.ralletix.App
import com.ralletix.ServerTest
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import unnamed.AppModule

/** J101: the feedback screen opens the feedback survey, telling it the signed-in user and their status. */
@RunWith(RobolectricTestRunner::class)
class SendFeedbackTest : ServerTest() {

    @Test
    fun feedbackOpensTheSurveyForTheSignedInUser() {
        val userId = server.addAccount("dan@test.example", "secret3", "Dan", "Ray")
        val app = RuntimeEnvironment.getApplication() as App
        AppModule.provideLoginService(app.generatedComponent() as AppModule).login("dan@test.example", "secret3")

        val activity = Robolectric.buildActivity(SendFeedbackActivity::class.java, Intent(app, SendFeedbackActivity::class.java)).setup().get()

        val url = shadowOf(activity.webView).lastLoadedUrl
        assertTrue(url, url.startsWith("https://www.surveymonkey.co.uk/r/app-feedback?os=Android"))
        assertTrue(url, "&id=$userId&sts=Not upgraded" in url)
    }
}
