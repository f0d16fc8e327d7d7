package crypto

/** Gives the engine (a Cipher) for an algorithm. */
interface EngineSource {
    fun getInstance(algorithm: String): Any?
}
