package com.ralletix.ui.screen

import android.os.Looper
import android.view.View
import com.ralletix.Launcher
import com.ralletix.spareroomuk.R
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import java.time.Duration
import unnamed.NewAdvertArgs
import unnamed.RoomDraftType
import unnamed.TypeHolder

/** J56's start: choosing the room offered advert opens the posting flow for a new room advert. */
@RunWith(RobolectricTestRunner::class)
class PostAdvertActivityTest {

    @Test
    fun roomOfferedChoiceOpensThePostingFlow() {
        val main = Launcher.start()
        val looper = shadowOf(Looper.getMainLooper())
        looper.idleFor(Duration.ofSeconds(1))
        main.findViewById<View>(R.id.placeAdvertFragment).performClick()
        looper.idleFor(Duration.ofSeconds(1))

        main.findViewById<View>(R.id.cardRoomOffered).performClick()
        val started = shadowOf(main).nextStartedActivityForResult.intent
        assertEquals(PostAdvertActivity::class.java.name, started.component!!.className)
        assertEquals(RoomDraftType(), ((started.getSerializableExtra("args") as NewAdvertArgs).type as TypeHolder).type)

        val flow = Robolectric.buildActivity(PostAdvertActivity::class.java, started).setup().get()
        looper.idleFor(Duration.ofSeconds(1))
        assertEquals(View.VISIBLE, flow.findViewById<View>(R.id.postAdvertNavHostFragment).visibility)
    }
}
