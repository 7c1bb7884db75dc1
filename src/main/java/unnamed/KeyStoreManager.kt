package unnamed

import java.security.KeyStore

/** Opens the Android key store once, on first use. */
class KeyStoreManager {
    val keyStore: Lazy<Any> = lazy { KeyStore.getInstance("AndroidKeyStore").apply { load(null) } }
}
