package com.lorvilia.mobikul.helpers

import java.security.MessageDigest

class HashHelper {
    companion object {
        /** The key a request's cached ETag and response are kept under: SHA-256 of the request's parts, in hex. */
        fun generateHash(input: String): String =
            MessageDigest.getInstance("SHA-256").digest(input.toByteArray()).joinToString("") { "%02x".format(it) }
    }
}
