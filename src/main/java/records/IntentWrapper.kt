package records

import android.content.Intent

/** Two ints and an [Intent] (type 16). */
class IntentWrapper(val flag: Int, val result: Int, val intent: Intent?)
