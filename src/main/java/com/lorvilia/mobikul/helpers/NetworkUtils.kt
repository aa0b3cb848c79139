/*
 * Checks connectivity and turns a failed request into text for the user.
 */
package com.lorvilia.mobikul.helpers

import android.content.Context
import android.net.ConnectivityManager
import com.google.gson.Gson
import com.lorvilia.mobikul.model.BaseResponse
import retrofit2.HttpException

object NetworkUtils {

    fun isNetworkAvailable(context: Context): Boolean {
        val manager = context.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
        // No active network, or one that is not yet connected, counts as unavailable.
        return manager.activeNetworkInfo?.isConnected == true
    }

    /** The server's message when it refused the request with an error status, else the failure's own message. */
    fun getErrorMessage(context: Context, e: Throwable): String {
        if (e is HttpException) {
            // The error body can be read only once. A body that is not valid JSON makes Gson throw
            // a RuntimeException, and the result then falls back to the HTTP status text, as it
            // does for an empty message.
            val body = e.response()?.errorBody()?.string()
            val message = try {
                Gson().fromJson(body, BaseResponse::class.java)?.message
            } catch (parseError: RuntimeException) {
                null
            }
            return if (message.isNullOrEmpty()) e.message() else message
        }
        return e.message ?: e.toString()
    }
}
