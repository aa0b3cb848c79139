/*
 * Hands Kotlin callers the shared Retrofit instance that ApiClient keeps.
 */
package com.lorvilia.mobikul.network

import retrofit2.Retrofit

class RetrofitClient {
    companion object {
        fun getClient(): Retrofit = ApiClient.getClient()
    }
}
