package usecase

/** Holds a computed [result]. */
class ResultHolder(val result: Any?)
