// Stand-in for Firestore's document model (not served).
package com.google.firebase.firestore.model

/** A document an expression is evaluated against. */
class MutableDocument
