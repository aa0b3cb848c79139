package com.lorvilia.mobikul.checkout

import android.content.Intent
import android.os.Parcel
import com.google.gson.Gson
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class OrderDetailsParcelTest {
    private val json = """{"orderId":"41","incrementId":"000000041","email":"ann@example.com",
        "redirectUrl":"http://127.0.0.1/pay","successUrl":["s1","s2"],"cancelUrl":["c1"],"failureUrl":["f1"],
        "customerDetails":{"prefix":"Dr","firstname":"Ann","lastname":"Lee","suffix":"Jr","email":"ann@example.com"},
        "canReorder":true,"showCreateAccountLink":true,"webview":true}"""

    @Test
    fun placedOrderSurvivesTheIntentParcel() {
        val gson = Gson()
        val order = gson.fromJson(json, OrderDetails::class.java)
        val intent = Intent().putExtra("saveOrderResponse", order)
        val parcel = Parcel.obtain()
        intent.writeToParcel(parcel, 0)
        parcel.setDataPosition(0)
        val received = Intent.CREATOR.createFromParcel(parcel)
        received.setExtrasClassLoader(OrderDetails::class.java.classLoader)
        parcel.recycle()

        val copy = received.getParcelableExtra<OrderDetails>("saveOrderResponse")!!
        assertEquals(gson.toJson(order), gson.toJson(copy))
        assertEquals("Ann", copy.customerDetails.firstname)
        assertEquals(listOf("s1", "s2"), copy.successUrls)
    }
}
