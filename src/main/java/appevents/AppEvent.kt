package appevents

import android.os.Bundle

/** One logged event: its name and parameters. */
class AppEvent(private val name: String?, private val parameters: Bundle?)
