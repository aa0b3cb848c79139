/*
 * Pairs a numeric id with a name in mutable Kotlin properties that have accessors.
 */
package com.lorvilia.mobikul.models

class NamedValue(var id: Int, var name: String) {
    companion object
}
