package unnamed

typealias Installations = com.google.firebase.installations.FirebaseInstallationsApi
