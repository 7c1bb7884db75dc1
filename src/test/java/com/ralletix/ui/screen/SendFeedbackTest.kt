package com.ralletix.ui.screen

import android.content.Intent
import com.ralletix.App
import org.junit.AfterClass
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import stubs.server.StubServer
import unnamed.AppModule

/** J101: the feedback screen opens the feedback survey, telling it the signed-in user and their status. */
@RunWith(RobolectricTestRunner::class)
class SendFeedbackTest {

    companion object {
        private lateinit var server: StubServer

        @BeforeClass
        @JvmStatic
        fun startServer() {
            server = StubServer.start()
            System.setProperty("ralletix.server", server.baseUrl())
        }

        @AfterClass
        @JvmStatic
        fun stopServer() {
            System.clearProperty("ralletix.server")
            server.stop()
        }
    }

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
