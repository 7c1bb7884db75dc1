package unnamed

import java.io.Serializable

/** Why an advert can't be posted from the app, shown by the info sheet. */
sealed class IllegalAdArg : Serializable {
    /** Whole-property adverts are posted on the website. */
    object WholePropertyAdArg : IllegalAdArg()
}
