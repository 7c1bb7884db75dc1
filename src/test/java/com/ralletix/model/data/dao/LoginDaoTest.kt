package com.ralletix.model.data.dao

import com.ralletix.ServerTest
import com.ralletix.integration.webservice.exception.IncorrectCredentialsException
import com.ralletix.integration.webservice.exception.NotLoggedInException
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.fail
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import unnamed.AppModule
import unnamed.ComponentHolder
import unnamed.SessionManager

/**
 * The email sign-in's error path: a wrong password, through the LoginDao the app's own component hands out (the
 * manifest's App, its network layer and session manager), is refused against the server stand-in.
 */
@RunWith(RobolectricTestRunner::class)
class LoginDaoTest : ServerTest() {

    private val component get() = (RuntimeEnvironment.getApplication() as ComponentHolder).generatedComponent() as AppModule
    private val sessionManager get() = component.requestClientProvider.get() as SessionManager

    private fun loginDao(): LoginDao = AppModule.provideLoginService(component)

    /** Registers an account on the stand-in through the app's own API, then forgets its session. */
    private fun register(email: String, password: String) {
        component.createAuthService().register(mapOf("email" to email, "password" to password, "first_name" to "Ann", "last_name" to "Lee")).execute()
        sessionManager.logOut()
    }

    @Test
    fun logonWithAWrongPasswordIsRefusedAndLeavesNoSession() {
        val email = "bob${System.nanoTime()}@test.example"
        register(email, "secret2")
        val dao = loginDao()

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
}
