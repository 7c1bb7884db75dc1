package unnamed

/** The Firebase app the messaging request code reads its options and name from. */
typealias FirebaseAppHandle = com.google.firebase.FirebaseApp
