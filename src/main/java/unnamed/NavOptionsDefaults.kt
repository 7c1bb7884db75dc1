package unnamed

import androidx.navigation.NavOptionsBuilder
import com.ralletix.spareroomuk.R

/** The registration steps' navigation: the next step slides in from the right. */
val defaultNavOptions: NavOptionsBuilder.() -> Unit = {
    anim {
        enter = R.anim.slide_in_right
        exit = R.anim.slide_out_left
        popEnter = R.anim.slide_in_left
        popExit = R.anim.slide_out_right
    }
}

object NavOptionsDefaults {
    val defaultOptions: NavOptionsBuilder.() -> Unit = defaultNavOptions
}
