/*
 * Declares an empty class with an empty companion object.
 */
package com.lorvilia.mobikul.helpers

class AlarmHelper {

    companion object
}
