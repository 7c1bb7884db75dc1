package unnamed

import com.google.firebase.FirebaseApp

/** Throws IllegalStateException if the app was deleted; FirebaseApp's public getters make that check. */
fun FirebaseApp.checkNotDeleted() {
    name
}
