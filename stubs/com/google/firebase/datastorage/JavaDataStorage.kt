// Stand-in for the store library's Java entry point (not served): runs an edit in a scope.
package com.google.firebase.datastorage

object JavaDataStorage {

    @JvmStatic
    fun b(edit: (Any?) -> Any?, scope: Any?): Any? = edit(scope)
}
