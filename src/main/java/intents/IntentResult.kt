package intents

import android.content.Intent

/** A result code and its [Intent] (positional type 5). */
class IntentResult(val value: Int, val intent: Intent?)
