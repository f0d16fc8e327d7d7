package records

import client.ProviderInfo

/** A state with its provider (type 18). */
class StatusWrapper(val state: Int, val wrapper: ProviderInfo?)
