package com.ralletix

import org.junit.AfterClass
import org.junit.BeforeClass
import stubs.server.StubServer

/**
 * A test class whose tests talk to the server stand-in: it starts before the class and the app is
 * pointed at it (the `ralletix.server` setting the UK site's config reads), as the start command does.
 */
abstract class ServerTest {

    companion object {
        lateinit var server: StubServer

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
}
