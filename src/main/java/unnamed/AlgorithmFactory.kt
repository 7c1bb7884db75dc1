package unnamed

import java.security.Provider

/** Creates a security algorithm instance by name, from the given provider or the default lookup. */
interface AlgorithmFactory {
    fun createAlgorithmInstance(algorithm: String, provider: Provider?): Any
}
