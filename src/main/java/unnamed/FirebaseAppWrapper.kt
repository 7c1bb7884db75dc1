/*
 * Holds a FirebaseApp instance behind the FirebaseAppHolder interface.
 */
package unnamed

import unnamed.FirebaseApp

class FirebaseAppWrapper (
     val firebaseApp: FirebaseApp
) : FirebaseAppHolder
