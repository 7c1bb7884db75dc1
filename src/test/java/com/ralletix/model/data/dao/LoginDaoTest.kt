package com.ralletix.model.data.dao

import android.app.Application
import com.google.gson.GsonBuilder
import com.ralletix.integration.webservice.exception.IncorrectCredentialsException
import com.ralletix.integration.webservice.exception.NetworkConnectivityException
import com.ralletix.integration.webservice.exception.NotLoggedInException
import javax.inject.Provider
import okhttp3.OkHttpClient
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Assert.fail
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config
import stubs.server.StubServer
import unnamed.ClientOptions
import unnamed.ConnectivityChecker
import unnamed.ErrorBodyParser
import unnamed.FlatshareApi
import unnamed.HttpClient
import unnamed.HttpClientProvider
import unnamed.JsonCodec
import unnamed.ProfileApi
import unnamed.RequestFactory
import unnamed.RetrofitClient
import unnamed.SessionInterceptor
import unnamed.SessionManager
import unnamed.UserAgent
import unnamed.UserAgentInterceptor

/**
 * Logon and session info through LoginDao, on the network layer as the app builds it (session
 * cookies, user agent, the UK site's base URL), against the server stand-in.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class LoginDaoTest {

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

    private val sessionManager = SessionManager()

    private fun <T> api(service: Class<T>): T {
        val gson = GsonBuilder().excludeFieldsWithoutExposeAnnotation().create()
        val client = HttpClientProvider(
            OkHttpClient(), ClientOptions(5), UserAgentInterceptor(UserAgent("HomeMatchAppUK/2.67.3000")), sessionManager, 0,
        )
        return RetrofitClient(gson, Provider { client }).retrofit.create(service)
    }

    private fun api(): FlatshareApi = api(FlatshareApi::class.java)

    private fun loginDao(api: FlatshareApi): LoginDao {
        val app = RuntimeEnvironment.getApplication()
        val gson = GsonBuilder().excludeFieldsWithoutExposeAnnotation().create()
        val httpClient = HttpClient(ConnectivityChecker(app), app, SessionInterceptor(sessionManager), ErrorBodyParser(JsonCodec(gson)))
        return LoginDao(api, httpClient, RequestFactory(21, false), profileApi = api(ProfileApi::class.java))
    }

    /** Registers an account on the stand-in through the app's own API, then forgets its session. */
    private fun register(email: String, password: String) {
        api().register(mapOf("email" to email, "password" to password, "first_name" to "Ann", "last_name" to "Lee")).execute()
        sessionManager.logOut()
    }

    @Test
    fun logonWithTheRightPasswordOpensTheSessionThatSessionInfoReports() {
        val email = "ann${System.nanoTime()}@test.example"
        register(email, "secret1")
        val dao = loginDao(api())

        val session = dao.login(email, "secret1")

        assertEquals(email, session.email)
        assertTrue(sessionManager.isLoggedIn())
        assertEquals(session.sessionId, sessionManager.sessionId())
        assertEquals(session.sessionId, dao.getSession().sessionId)
    }

    @Test
    fun logonWithAWrongPasswordIsRefusedAndLeavesNoSession() {
        val email = "bob${System.nanoTime()}@test.example"
        register(email, "secret2")
        val dao = loginDao(api())

        try {
            dao.login(email, "wrong")
            fail("a wrong password was accepted")
        } catch (e: IncorrectCredentialsException) {
            assertEquals("605", e.code)
        }
        assertFalse(sessionManager.isLoggedIn())
        try {
            dao.getSession()
            fail("session info answered without a session")
        } catch (e: NotLoggedInException) {
        }
    }

    @Test
    fun anUnreachableServerGivesTheAppsNetworkException() {
        val gone = StubServer.start()
        val url = gone.baseUrl()
        gone.stop()
        System.setProperty("ralletix.server", url)
        try {
            loginDao(api()).login("any@test.example", "secret")
            fail("logon succeeded with no server")
        } catch (e: NetworkConnectivityException) {
        } finally {
            System.setProperty("ralletix.server", server.baseUrl())
        }
    }
}
