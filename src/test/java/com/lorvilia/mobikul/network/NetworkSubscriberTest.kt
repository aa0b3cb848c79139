/*
 * Tests that shipment-details requests through ApiClient use an ETag kept in DataBaseHandler under
 * a hash of the call name, store id, customer token and order number. A NetworkSubscriber subclass
 * records each response or error in an Outcome. The first request returns data. A repeat with
 * unchanged data fails with HTTP 304, while the stored body still parses to the same tracking
 * number. After the server's tracking number changes, a third request returns the new data.
 */
package com.lorvilia.mobikul.network

import android.content.Context
import com.google.gson.Gson
import com.lorvilia.mobikul.AppDriver
import com.lorvilia.mobikul.helpers.DataBaseHandler
import com.lorvilia.mobikul.helpers.HashHelper
import com.lorvilia.mobikul.helpers.SessionHelper
import com.lorvilia.mobikul.models.OrderDetails
import com.lorvilia.mobikul.stubserver.ShopServer
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import retrofit2.HttpException

@RunWith(RobolectricTestRunner::class)
class NetworkSubscriberTest {
    private lateinit var server: ShopServer
    private val context: Context get() = RuntimeEnvironment.getApplication()

    /** What a subscriber received: the response or the error. */
    private class Outcome(var response: Any? = null, var error: Throwable? = null)

    /**
     * Each override calls the base method first, then records what arrived.
     */
    private fun subscriber(outcome: Outcome) = object : NetworkSubscriber<Any>(context, true) {
        override fun onNext(t: Any) {
            super.onNext(t)
            outcome.response = t
        }

        override fun onError(e: Throwable) {
            super.onError(e)
            outcome.error = e
        }
    }

    @Before
    fun startServer() {
        server = AppDriver.startServer()
    }

    @After
    fun stopServer() = AppDriver.stopServer(server)

    @Test
    fun unchangedShipmentIsAnswered304AndServedFromTheETagCache() {
        SessionHelper.setCustomerToken(context, "token-ann")
        val db = DataBaseHandler.getInstance(context)
        // The key is rebuilt from the same parts and in the same order as the stored one, after
        // the token is set, so it matches the entry the client saved.
        val hash = HashHelper.generateHash("getShipmentDetailsData" + SessionHelper.getStoreId(context) + SessionHelper.getCustomerToken(context) + "000000001")
        // The ETag is read from the database on each call, so the second request sends the tag
        // saved by the first; the Outcome is read right after subscribe returns.
        fun request() = Outcome().also { ApiClient.getShipmentDetailsData(context, db.getETagFromDatabase(hash), "000000001").subscribe(subscriber(it)) }

        assertEquals("JD0140000123", (request().response as OrderDetails).trackingData[0].number)

        val repeated = request()
        assertNull(repeated.response)
        assertEquals(304, (repeated.error as HttpException).code())
        assertEquals("JD0140000123", Gson().fromJson(db.getData(hash), OrderDetails::class.java).trackingData[0].number)

        // Changing the tracking number on the server makes its data differ from the stored tag, so
        // the next request gets a full response.
        server.shop.orders[0].shipments[0].tracking[0].number = "JD0140000999"
        assertEquals("JD0140000999", (request().response as OrderDetails).trackingData[0].number)
    }
}
