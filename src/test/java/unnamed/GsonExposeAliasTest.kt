package unnamed

import com.google.gson.GsonBuilder
import org.junit.Assert.assertEquals
import org.junit.Test

class GsonExposeAliasTest {

    /**
     * The app's Gson (AppModule.createGsonBuilder) sets requireExpose, so it reads only fields marked
     * @Expose; UserProfile marks them through the aliases JsonKey and Exposed.
     */
    @Test
    fun responseFieldsMarkedThroughAliasesAreRead() {
        val gson = GsonBuilder().excludeFieldsWithoutExposeAnnotation().create()

        val profile = gson.fromJson(
            """{"first_name":"Ann","last_name":"Lee","email":"ann@mail.test","id":"42"}""",
            UserProfile::class.java,
        )

        assertEquals("Ann", profile.getFirstName())
        assertEquals("Lee", profile.getLastName())
        assertEquals("ann@mail.test", profile.getEmail())
        assertEquals("42", profile.getId())
    }
}
