// Stand-in for Firestore's pipeline expressions (not served); only constants.
package com.google.firebase.firestore.pipeline

import com.google.firebase.firestore.model.MutableDocument

abstract class Expression {

    /** A fixed [value]. */
    class Constant(val value: Any?) : Expression() {
        companion object {
            /** A constant evaluates to its value on any document. */
            @JvmStatic
            fun a(constant: Constant, document: MutableDocument): Any? = constant.value
        }
    }
}
