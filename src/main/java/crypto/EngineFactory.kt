package crypto

import java.security.Provider
import javax.crypto.Cipher

class EngineFactory {

    /** The Cipher for [algorithm], from [provider] when one is given. */
    fun getInstance(algorithm: String, provider: Provider?): Cipher =
        if (provider == null) Cipher.getInstance(algorithm) else Cipher.getInstance(algorithm, provider)
}
