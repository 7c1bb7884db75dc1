package com.ralletix

import java.util.concurrent.TimeUnit
import org.junit.After
import org.junit.AfterClass
import org.junit.BeforeClass
import org.robolectric.shadows.ShadowLooper
import stubs.server.AndroidKeyStoreStandIn
import stubs.server.StubServer

/**
 * A test class whose tests talk to the server stand-in: it starts before the class and the app is
 * pointed at it (the `ralletix.server` setting the UK site's config reads), as the start command does. Android's
 * key store, which keeps the key of the saved login's password, is stood in for too.
 */
abstract class ServerTest {

    /**
     * The message a test leaves showing times out before the next test: a snackbar shown while one from an earlier
     * test is still current waits for it to leave, held only weakly meanwhile, so a collection may drop it unshown.
     */
    @After
    fun letMessagesTimeOut() = ShadowLooper.idleMainLooper(3, TimeUnit.SECONDS)

    companion object {
        lateinit var server: StubServer

        @BeforeClass
        @JvmStatic
        fun startServer() {
            server = StubServer.start()
            AndroidKeyStoreStandIn.install()
            System.setProperty("ralletix.server", server.baseUrl())
        }

        @AfterClass
        @JvmStatic
        fun stopServer() {
            System.clearProperty("ralletix.server")
            server.stop()
        }
    }
}
