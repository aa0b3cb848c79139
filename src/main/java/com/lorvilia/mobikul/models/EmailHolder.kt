package com.lorvilia.mobikul.models

/**
 * A plain mutable holder for one email string, with no Gson annotations.
 */
class EmailHolder(var email: String) {

}
