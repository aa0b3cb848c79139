package com.lorvilia.mobikul.models

class NamedCount(var id: Int, var name: String, var count: Int) {
    /**
     * This empty companion gives a receiver for extension functions declared on
     * NamedCount.Companion.
     */
    companion object
}
