/*
 * Holds an id, a name and a count in mutable fields that Java code reads directly, without
 * accessors.
 */
package com.lorvilia.mobikul.models

class NamedCount(@JvmField var id: Int, @JvmField var name: String, @JvmField var count: Int) {
    companion object
}
