package com.ralletix.model.business

import android.app.Application
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config
import retrofit2.Retrofit
import stubs.server.StubServer
import unnamed.BlogRestService
import unnamed.HomeListItem

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class HomeBuildersTest {

    @Test
    fun blogSectionListsThePostsTheServerPublishes() {
        val server = StubServer.start()
        try {
            server.addBlogPost("Moving-in checklist", "What to sort out first", "https://blog.example/moving-in")
            server.addBlogPost("Viewing tips", "Questions to ask", "https://blog.example/viewing")
            val service = Retrofit.Builder().baseUrl(server.baseUrl()).build().create(BlogRestService::class.java)
            val items = runBlocking { BlogBuilder(RuntimeEnvironment.getApplication(), service).build() }
            assertEquals(
                listOf(
                    HomeListItem.BlogPost("Viewing tips", "Questions to ask", "https://blog.example/viewing"),
                    HomeListItem.BlogPost("Moving-in checklist", "What to sort out first", "https://blog.example/moving-in"),
                ),
                items.drop(1),
            )
        } finally {
            server.stop()
        }
    }
}
