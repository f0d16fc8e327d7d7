// Stand-in for the store library's edit holder (not served): field b is the edit to run.
package com.google.firebase.datastorage

class a_2(@JvmField val b: (Any?) -> Any?)
