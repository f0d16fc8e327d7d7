package intents

import android.content.Intent
import android.content.IntentSender

/** An [IntentSender] to start, with its fill-in intent and flags (positional type 6). */
class PendingIntentRequest(val sender: IntentSender, val fillIn: Intent?, val mask: Int, val values: Int)
