/*
 * Wraps a single e-mail string in a mutable field that Java code reads directly, without
 * accessors.
 */
package com.lorvilia.mobikul.models

class EmailHolder(@JvmField var email: String) {

}
