// Stand-in for the shop server's store (catalogue, customers, carts, orders), kept in memory and seeded from catalogue.json.
package com.lorvilia.mobikul.stubserver

import com.google.gson.Gson
import java.io.InputStreamReader
import java.security.MessageDigest
import java.util.Locale

/** A store (a language) of a website, with its own names of categories and products by id; the others keep the catalogue's names. */
class Store {
    var id = ""; var websiteId = ""; var code = ""; var name = ""; var categoryNames = mapOf<String, String>(); var productNames = mapOf<String, String>()

    companion object {
        /** The store of the request being answered, on the thread answering it. */
        val current = ThreadLocal<Store?>()
    }
}
class Website { var id = ""; var code = ""; var name = ""; var currencies = listOf<String>() }
class Currency { var code = ""; var label = ""; var symbol = ""; var rate = 1.0 }
class Category {
    var id = ""; var parentId = ""
    var name = ""
        get() = Store.current.get()?.categoryNames?.get(id) ?: field
}
/** A product's option (a bundle option also has its type, "radio" or "select", and its values are product ids), or a line's chosen one. */
class Option { var title = ""; var values = listOf<String>(); var type = "" }
class TierPrice { var qty = 0; var price = 0.0 }
class Link { var title = ""; var fileName = ""; var mimeType = ""; var url = "" }
class CmsPage { var id = ""; var title = ""; var content = "" }
class Notification {
    var id = ""; var notificationType = ""; var title = ""; var content = ""; var banner = ""; var dominantColor = ""
    var categoryId = ""; var categoryName = ""; var productId = ""; var productName = ""; var productType = ""
    var productIds = listOf<String>()
}

class Product {
    var id = ""; var sku = ""; var categoryIds = listOf<String>(); var price = 0.0; var specialPrice: Double? = null
    var name = ""
        get() = Store.current.get()?.productNames?.get(id) ?: field
    var stock = 0; var type = "simple"; var image = ""; var dominantColor = ""; var options = listOf<Option>(); var links = listOf<Link>()
    var tierPrices = listOf<TierPrice>(); var video = ""; var gallery = listOf<String>(); var bundleOptions = listOf<Option>(); var arType = ""; var arUrl = ""
    val finalPrice get() = specialPrice ?: price
}

class Line { var id = ""; var productId = ""; var qty = 0; var options = listOf<Option>(); var description = "" }

class Customer {
    var id = 0; var firstname = ""; var lastname = ""; var email = ""; var password = ""; var token = ""
    var wishlist = mutableListOf<Line>(); var cart = mutableListOf<Line>()
    var prefix = ""; var middlename = ""; var suffix = ""; var dob = ""; var taxvat = ""; var gender = 0; var mobile = ""
    var addresses = mutableListOf<Address>(); var defaultBilling = ""; var defaultShipping = ""
    var profileImage = ""; var bannerImage = ""
}

class Address {
    var firstname = ""; var lastname = ""; var street = ""; var city = ""; var postcode = ""; var country = ""; var telephone = ""
    var id = ""; var company = ""; var region = ""; var email = ""
}
class Country { var id = ""; var name = ""; var states = listOf<String>() }
class Coupon { var code = ""; var percent = 0.0 }
class ShippingRate { var code = ""; var title = ""; var label = ""; var price = 0.0; var freeFrom: Double? = null }
class PaymentOption { var code = ""; var title = ""; var web = false }

/** A cart's way to an order: its coupon, where it ships and how. */
class Quote { var couponCode = ""; var shipping: Address? = null; var shippingMethod = "" }
class OrderLine { var productId = ""; var qty = 0; var price = 0.0; var options = listOf<Option>() }
class Tracking { var id = ""; var carrier = ""; var title = ""; var number = "" }
class Refund { var incrementId = ""; var items = listOf<OrderLine>() }
class Shipment { var incrementId = ""; var items = listOf<OrderLine>(); var tracking = listOf<Tracking>() }
class DeliveryBoy { var id = ""; var name = ""; var mobile = ""; var vehicleNumber = ""; var avatar = ""; var latitude = 0.0; var longitude = 0.0 }
class Place { var address = ""; var latitude = 0.0; var longitude = 0.0 }
class ChatMessage { var sender = 0; var message = ""; var dateCreated = "" }

class Order {
    var id = ""; var incrementId = ""; var customerId = 0; var email = ""; var date = ""; var status = "pending"
    var shippingMethod = ""; var paymentMethod = ""; var shippingAmount = 0.0; var billing = Address(); var shipping: Address? = null
    var items = listOf<OrderLine>(); var shipments = listOf<Shipment>(); var refunds = listOf<Refund>()
    var deliveryBoyId = ""; var otp = ""; var picked = false
    val subtotal get() = items.sumOf { it.price * it.qty }
}

class Review { var productId = ""; var customerId = 0; var nickname = ""; var title = ""; var detail = ""; var ratings = mapOf<String, Int>(); var status = "pending" }
class ContactMessage { var name = ""; var email = ""; var telephone = ""; var comment = "" }

/** Everything the server knows. Callers hold its lock while they read or change it. */
class Shop {
    @Transient var baseUrl = ""
    var stores = listOf<Store>(); var currencies = listOf<Currency>(); var categories = listOf<Category>(); var products = listOf<Product>()
    var cmsPages = listOf<CmsPage>(); var notifications = listOf<Notification>(); var customers = mutableListOf<Customer>(); var orders = mutableListOf<Order>()

    var websites = listOf<Website>(); var deliveryBoys = listOf<DeliveryBoy>(); var pickup = Place()
    var countries = listOf<Country>(); var coupons = listOf<Coupon>(); var shippingRates = listOf<ShippingRate>()
    var paymentMethods = listOf<PaymentOption>(); var minimumOrderAmount = 0.0
    var chats = mutableMapOf<String, MutableList<ChatMessage>>()

    @Transient val guestCarts = mutableMapOf<Int, MutableList<Line>>()
    @Transient val priceAlerts = mutableSetOf<Pair<Int, String>>()
    @Transient val stockAlerts = mutableSetOf<Pair<Int, String>>()
    @Transient val compareLists = mutableMapOf<String, LinkedHashSet<String>>()
    @Transient val reviews = mutableListOf<Review>()
    @Transient val contactMessages = mutableListOf<ContactMessage>()
    @Transient val passwordResets = mutableListOf<String>()
    @Transient val guestLookups = mutableSetOf<String>()
    @Transient val quotes = mutableMapOf<Any, Quote>()
    @Transient val wishlistShares = mutableListOf<WishlistShare>()
    /** Pictures customers uploaded, PNG, by their path under the server ("images/…"). */
    @Transient val uploads = mutableMapOf<String, ByteArray>()
    /** How often each term (lower case) was searched: the first page of its results was asked for. */
    @Transient val searchCounts = mutableMapOf<String, Int>()
    @Transient private var lastId = 1000

    fun nextId() = (++lastId).toString()

    fun product(id: String?) = products.firstOrNull { it.id == id }

    fun customerByToken(token: String?) = if (token.isNullOrEmpty()) null else customers.firstOrNull { it.token == token }

    fun website(id: String?) = websites.firstOrNull { it.id == id } ?: websites.first()

    /** The store of this id, else the first store of the website of this id (else of the first website). */
    fun store(storeId: String?, websiteId: String?) = stores.firstOrNull { it.id == storeId } ?: stores.first { it.websiteId == website(websiteId).id }

    /** The currency of this code where the website of the request's store offers it, else that website's first. */
    fun currency(code: String?): Currency {
        val offered = Store.current.get()?.let { website(it.websiteId).currencies } ?: currencies.map { it.code }
        return currencies.firstOrNull { it.code == code && it.code in offered } ?: currencies.first { it.code in offered }
    }

    fun format(amount: Double, currency: Currency = currencies.first()) =
        currency.symbol + String.format(Locale.US, "%,.2f", amount * currency.rate)

    fun cartCount(lines: List<Line>) = lines.sumOf { it.qty }

    /** Adds qty of a product with these options to a cart, as far as the stock goes; returns the qty added. */
    fun addToCart(cart: MutableList<Line>, product: Product, qty: Int, options: List<Option> = emptyList()): Int {
        fun chosen(options: List<Option>) = options.map { it.title to it.values }
        val line = cart.firstOrNull { it.productId == product.id && chosen(it.options) == chosen(options) }
            ?: Line().also { it.id = nextId(); it.productId = product.id; it.options = options; cart.add(it) }
        val added = minOf(qty, product.stock - line.qty).coerceAtLeast(0)
        line.qty += added
        if (line.qty == 0) cart.remove(line)
        return added
    }

    /** The key a purchased download link is fetched by. */
    fun downloadHash(order: Order, productId: String, linkIndex: Int) = sha1("${order.incrementId}:$productId:$linkIndex")

    companion object {
        /** The seed, with its image and page addresses ("{server}…") on the server at [baseUrl]. */
        fun load(baseUrl: String): Shop = InputStreamReader(Shop::class.java.getResourceAsStream("catalogue.json")!!, Charsets.UTF_8).use {
            Gson().fromJson(it.readText().replace("{server}", baseUrl), Shop::class.java).also { shop -> shop.baseUrl = baseUrl }
        }

        fun sha1(text: String) = MessageDigest.getInstance("SHA-1").digest(text.toByteArray()).joinToString("") { "%02x".format(it) }
    }
}

class WishlistShare { var customerId = 0; var emails = listOf<String>(); var message = "" }
