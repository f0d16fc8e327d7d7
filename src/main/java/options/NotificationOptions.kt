package options

import java.io.Serializable

/** The foreground notification of the bubble service. */
class NotificationOptions(
    @JvmField var id: Int = 1,
    @JvmField var title: String? = null,
    @JvmField var body: String? = null
) : Serializable
