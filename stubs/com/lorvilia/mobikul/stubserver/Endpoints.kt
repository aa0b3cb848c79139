// Stand-in for the shop server's API: one handler per request ApiDetails declares, answering in the app's model shapes.
package com.lorvilia.mobikul.stubserver

import com.google.gson.JsonParser
import java.io.ByteArrayInputStream
import java.io.ByteArrayOutputStream
import java.time.LocalDateTime
import java.util.Base64
import java.util.Locale
import javax.imageio.ImageIO

/** A handler's answer: HTTP status and JSON body. */
class Reply(val status: Int, val body: MutableMap<String, Any?>)

/** A request's query and form parameters. */
class Params(private val values: Map<String, String>) {
    operator fun get(name: String) = values[name] ?: ""
}

/** conditional: a read whose answer carries an eTag and is 304 while the request's eTag still matches. */
class Endpoint(val conditional: Boolean, val handle: (Params) -> Reply)

class Endpoints(private val shop: Shop) {

    val all = mapOf(
        "search/suggestions" to Endpoint(false, ::searchSuggestions),
        "search/terms" to Endpoint(false, ::searchTerms),
        "catalog/priceAlert" to Endpoint(false, ::priceAlert),
        "catalog/stockAlert" to Endpoint(false, ::stockAlert),
        "catalog/addToCompare" to Endpoint(false, ::addToCompare),
        "catalog/saveReview" to Endpoint(false, ::saveReview),
        "wishlist/remove" to Endpoint(false, ::removeFromWishlist),
        "wishlist/toCart" to Endpoint(false, ::wishlistToCart),
        "cart/update" to Endpoint(false, ::updateCart),
        "customer/forgotPassword" to Endpoint(false, ::forgotPassword),
        "sales/orderDetails" to Endpoint(true, ::orderDetailsWithDelivery),
        "sales/shipmentDetails" to Endpoint(true, ::shipmentDetails),
        "sales/downloadProduct" to Endpoint(true, ::downloadProduct),
        "sales/guestOrder" to Endpoint(false, ::guestOrder),
        "contact/post" to Endpoint(false, ::contactUs),
        // start, home, catalog, product and search screens (i7c1)
        "home/storeConfig" to Endpoint(true, ::storeConfig),
        "catalog/categoryDetails" to Endpoint(true, ::categoryDetails),
        "catalog/productList" to Endpoint(false, ::productList),
        "catalog/advancedSearchFields" to Endpoint(true, ::advancedSearchFields),
        "catalog/productDetails" to Endpoint(true, ::productDetails),
        "catalog/productReviews" to Endpoint(false, ::productReviews),
        "catalog/ratingForm" to Endpoint(false, ::ratingForm),
        "catalog/compareList" to Endpoint(false, ::compareList),
        "notifications/list" to Endpoint(false, ::notificationList),
        "notifications/other" to Endpoint(false, ::otherNotification),
        // orders, wishlist, reviews, downloads, CMS, delivery and store-settings screens (i7c3)
        "sales/orderList" to Endpoint(true, ::orderList),
        "sales/invoiceDetails" to Endpoint(true, ::invoiceDetails),
        "sales/downloadsList" to Endpoint(true, ::downloadsList),
        "wishlist/list" to Endpoint(true, ::wishList),
        "customer/reviewList" to Endpoint(true, ::reviewList),
        "customer/reviewDetails" to Endpoint(true, ::reviewDetails),
        "cms/page" to Endpoint(true, ::cmsPage),
        "store/settings" to Endpoint(false, ::storeSettings),
        "delivery/location" to Endpoint(false, ::deliveryLocation),
        "chat/messages" to Endpoint(false, ::chatMessages),
        "chat/send" to Endpoint(false, ::chatSend),
        // cart, checkout, login and account screens (i7c2)
        "cart/details" to Endpoint(false, ::cartDetails),
        "cart/add" to Endpoint(false, ::addToCart),
        "cart/removeItem" to Endpoint(false, ::removeCartItem),
        "cart/moveToWishlist" to Endpoint(false, ::moveToWishlist),
        "cart/applyCoupon" to Endpoint(false, ::applyCoupon),
        "cart/empty" to Endpoint(false, ::emptyCart),
        "checkout/shippingMethods" to Endpoint(false, ::shippingMethods),
        "checkout/reviewAndPayment" to Endpoint(false, ::reviewAndPayment),
        "checkout/placeOrder" to Endpoint(false, ::placeOrder),
        "customer/login" to Endpoint(false, ::login),
        "customer/registrationForm" to Endpoint(false, ::registrationForm),
        "customer/create" to Endpoint(false, ::createAccount),
        "customer/accountInfo" to Endpoint(false, ::accountInfo),
        "customer/saveAccountInfo" to Endpoint(false, ::saveAccountInfo),
        "customer/addressBook" to Endpoint(false, ::addressBook),
        "customer/address" to Endpoint(false, ::address),
        "customer/saveAddress" to Endpoint(false, ::saveAddress),
        "customer/deleteAddress" to Endpoint(false, ::deleteAddress),
        "customer/countries" to Endpoint(false, ::countries),
        "customer/uploadImage" to Endpoint(false, ::uploadImage),
        // orders and wishlist jobs (j3)
        "sales/reorder" to Endpoint(false, ::reorder),
        "wishlist/allToCart" to Endpoint(false, ::wishlistAllToCart),
        "wishlist/clear" to Endpoint(false, ::clearWishlist),
        "wishlist/share" to Endpoint(false, ::shareWishlist),
        "wishlist/update" to Endpoint(false, ::updateWishlist),
        // product page and compare list (j1)
        "wishlist/add" to Endpoint(false, ::addToWishlist),
        "catalog/removeFromCompare" to Endpoint(false, ::removeFromCompare)
    )

    private fun ok(message: String = "", vararg fields: Pair<String, Any?>) =
        Reply(200, mutableMapOf("success" to true, "message" to message, *fields))

    private fun refused(message: String, status: Int = 200) = Reply(status, mutableMapOf("success" to false, "message" to message))

    private class Refusal(val reply: Reply) : Exception()

    private fun refuse(message: String, status: Int): Nothing = throw Refusal(refused(message, status))

    private fun guarded(block: () -> Reply) = try {
        block()
    } catch (e: Refusal) {
        e.reply
    }

    private fun customer(p: Params) = shop.customerByToken(p["customerToken"]) ?: refuse("Please sign in again.", 401)

    private fun product(p: Params) = shop.product(p["productId"]) ?: refuse("This product no longer exists.", 404)

    /** A customer's order, or without a token a guest order the guest placed or looked up. */
    private fun order(p: Params) = (if (p["customerToken"].isEmpty()) {
        shop.orders.firstOrNull { it.incrementId == p["incrementId"] && it.customerId == 0 && it.incrementId in shop.guestLookups }
    } else {
        customer(p).let { c -> shop.orders.firstOrNull { it.incrementId == p["incrementId"] && it.customerId == c.id } }
    }) ?: refuse("This order could not be found.", 404)

    fun searchSuggestions(p: Params): Reply {
        val query = p["searchQuery"].trim().lowercase()
        val found = shop.products.filter { query.isNotEmpty() && (it.name.lowercase().contains(query) || it.sku.lowercase().contains(query)) }
        val tags = shop.categories.mapNotNull { category ->
            val count = found.count { category.id in it.categoryIds }
            if (count == 0) null else mapOf("label" to category.name, "count" to count.toString())
        }
        val products = found.map {
            mapOf("hasSpecialPrice" to (it.specialPrice != null), "productName" to it.name, "productId" to it.id, "thumbNail" to it.image,
                "dominantColor" to it.dominantColor, "price" to shop.format(it.price), "specialPrice" to it.specialPrice?.let { s -> shop.format(s) }.orEmpty())
        }
        return ok("", "suggestProductArray" to mapOf("tags" to tags, "products" to products))
    }

    /** The terms searched so far, most searched first; a term's ratio is its count in percent of the most searched one's. */
    fun searchTerms(p: Params): Reply {
        val most = shop.searchCounts.values.maxOrNull() ?: 1
        return ok("", "termList" to shop.searchCounts.entries.sortedByDescending { it.value }.take(20).map { mapOf("term" to it.key, "ratio" to it.value * 100 / most) })
    }

    fun priceAlert(p: Params) = guarded {
        val customer = customer(p)
        val product = product(p)
        shop.priceAlerts.add(customer.id to product.id)
        ok("You will be told when the price of ${product.name} drops.")
    }

    fun stockAlert(p: Params) = guarded {
        val customer = customer(p)
        val product = product(p)
        if (product.stock > 0) return@guarded refused("${product.name} is in stock.")
        shop.stockAlerts.add(customer.id to product.id)
        ok("You will be told when ${product.name} is back in stock.")
    }

    fun addToCompare(p: Params) = guarded {
        val product = product(p)
        val key = shop.customerByToken(p["customerToken"])?.token ?: ""
        if (shop.compareLists.getOrPut(key) { LinkedHashSet() }.add(product.id)) ok("You added ${product.name} to the comparison list.")
        else ok("${product.name} is already in the comparison list.")
    }

    fun saveReview(p: Params) = guarded {
        val product = product(p)
        val customer = if (p["customerToken"].isEmpty()) null else customer(p)
        if (customer != null && p["customerId"] != customer.id.toString()) refuse("Please sign in again.", 401)
        if (p["title"].isBlank() || p["detail"].isBlank() || p["nickname"].isBlank()) refuse("Please fill in the nickname, summary and review.", 400)
        val ratings = try {
            JsonParser.parseString(p["ratings"]).asJsonObject.entrySet().associate { it.key to it.value.asInt }
        } catch (e: RuntimeException) {
            refuse("The ratings could not be read.", 400)
        }
        if (ratings.values.any { it !in 1..5 }) refuse("Ratings go from 1 to 5.", 400)
        shop.reviews.add(Review().apply {
            productId = product.id; customerId = customer?.id ?: 0; nickname = p["nickname"]; title = p["title"]; detail = p["detail"]
            this.ratings = ratings
        })
        ok("You submitted your review for moderation.")
    }

    fun removeFromWishlist(p: Params) = guarded {
        val customer = customer(p)
        val item = customer.wishlist.firstOrNull { it.id == p["itemId"] } ?: refuse("This item is not in your wishlist.", 404)
        customer.wishlist.remove(item)
        ok("${shop.product(item.productId)?.name ?: "The item"} has been removed from your wishlist.", "cartCount" to shop.cartCount(customer.cart))
    }

    fun wishlistToCart(p: Params) = guarded {
        val customer = customer(p)
        val item = customer.wishlist.firstOrNull { it.id == p["itemId"] && it.productId == p["productId"] }
            ?: refuse("This item is not in your wishlist.", 404)
        val product = product(p)
        val qty = p["qty"].toIntOrNull()?.takeIf { it > 0 } ?: return@guarded refused("Please enter a valid quantity.")
        val added = shop.addToCart(customer.cart, product, qty, item.options)
        if (added == 0) return@guarded refused("${product.name} is out of stock.")
        customer.wishlist.remove(item)
        ok("${product.name} has been moved to your cart.", "cartCount" to shop.cartCount(customer.cart),
            "otherError" to if (added < qty) "Only $added of ${product.name} could be added." else "")
    }

    fun updateCart(p: Params) = guarded {
        val cart = shop.customerByToken(p["customerToken"])?.cart ?: shop.guestCarts[p["quoteId"].toIntOrNull()]
            ?: refuse("Your cart could not be found.", 404)
        val changes = try {
            val ids = JsonParser.parseString(p["itemIds"]).asJsonArray.map { it.asString }
            val qtys = JsonParser.parseString(p["itemQtys"]).asJsonArray.map { it.asString.toInt() }
            if (ids.size != qtys.size) refuse("Every item needs a quantity.", 400)
            ids.zip(qtys)
        } catch (e: RuntimeException) {
            refuse("The quantities could not be read.", 400)
        }
        val lines = changes.map { (id, qty) -> (cart.firstOrNull { it.id == id } ?: refuse("This item is not in your cart.", 404)) to qty }
        for ((line, qty) in lines) {
            val product = shop.product(line.productId)!!
            if (qty > product.stock) return@guarded refused("The requested qty of ${product.name} is not available.")
        }
        for ((line, qty) in lines) if (qty <= 0) cart.remove(line) else line.qty = qty
        ok("Your cart has been updated.", "cartCount" to shop.cartCount(cart))
    }

    fun forgotPassword(p: Params): Reply {
        val email = p["email"].trim()
        shop.customers.firstOrNull { it.email.equals(email, true) } ?: return refused("There is no account with the e-mail address $email.")
        shop.passwordResets.add(email)
        return ok("We sent a link to reset your password to $email.")
    }

    fun orderDetails(p: Params) = guarded {
        val order = order(p)
        val currency = shop.currency(p["currency"])
        fun money(amount: Double) = shop.format(amount, currency)
        fun address(a: Address) = listOf("${a.firstname} ${a.lastname}", a.street, "${a.city} ${a.postcode}", a.country, a.telephone).joinToString("\n")
        val shipped = order.shipments.flatMap { it.items }
        val refunded = order.refunds.flatMap { it.items }
        val items = order.items.map { line ->
            val product = shop.product(line.productId)
            mapOf("productId" to line.productId, "name" to product?.name, "sku" to product?.sku, "image" to product?.image,
                "dominantColor" to product?.dominantColor, "price" to money(line.price), "subTotal" to money(line.price * line.qty),
                "qty" to mapOf("Ordered" to "${line.qty}", "Shipped" to "${shipped.filter { it.productId == line.productId }.sumOf { it.qty }}",
                    "Canceled" to "0", "Refunded" to "${refunded.filter { it.productId == line.productId }.sumOf { it.qty }}"),
                "option" to options(line.options))
        }
        val totals = listOf("subtotal" to "Subtotal" to order.subtotal, "shipping" to "Shipping & Handling" to order.shippingAmount,
            "grand_total" to "Grand Total" to order.subtotal + order.shippingAmount).map { (codeLabel, amount) ->
            mapOf("code" to codeLabel.first, "label" to codeLabel.second, "value" to "%.2f".format(amount * currency.rate), "formattedValue" to money(amount))
        }
        val invoices = if (order.status == "pending") emptyList() else listOf(mapOf("incrementId" to order.incrementId,
            "items" to order.items.map { mapOf("value" to shop.product(it.productId)?.name, "total" to money(it.price * it.qty)) }, "totals" to totals))
        ok("", "id" to order.id, "incrementId" to order.incrementId, "state" to order.status,
            "statusLabel" to order.status.replaceFirstChar { it.uppercase() }, "orderDate" to order.date,
            "billingAddress" to address(order.billing), "shippingAddress" to address(order.shipping ?: order.billing),
            "shippingMethod" to order.shippingMethod, "paymentMethod" to order.paymentMethod, "canReorder" to true,
            "orderData" to mapOf("itemList" to items, "totals" to totals), "invoiceList" to invoices,
            "shipmentList" to order.shipments.map { mapOf("incrementId" to it.incrementId, "items" to shipmentItems(it)) },
            "creditmemoList" to order.refunds.map { r ->
                mapOf("incrementId" to r.incrementId, "items" to r.items.map { mapOf("productId" to it.productId, "name" to shop.product(it.productId)?.name,
                    "qty" to "${it.qty}", "price" to money(it.price), "subTotal" to money(it.price * it.qty)) },
                    "totals" to listOf(mapOf("code" to "grand_total", "label" to "Refunded", "formattedValue" to money(r.items.sumOf { it.price * it.qty }))))
            })
    }

    fun shipmentDetails(p: Params) = guarded {
        val customer = customer(p)
        val order = shop.orders.firstOrNull { o -> o.customerId == customer.id && o.shipments.any { it.incrementId == p["incrementId"] } }
            ?: refuse("This shipment could not be found.", 404)
        val shipment = order.shipments.first { it.incrementId == p["incrementId"] }
        ok("", "orderId" to order.incrementId, "itemList" to shipment.items.map { mapOf("value" to shop.product(it.productId)?.name, "total" to "${it.qty}") },
            "trackingData" to shipment.tracking.map { mapOf("id" to it.id, "carrier" to it.carrier, "title" to it.title, "number" to it.number) })
    }

    fun downloadProduct(p: Params) = guarded {
        val customer = customer(p)
        for (order in shop.orders.filter { it.customerId == customer.id && it.status != "pending" }) for (line in order.items) {
            shop.product(line.productId)?.links?.forEachIndexed { index, link ->
                if (shop.downloadHash(order, line.productId, index) == p["hash"]) {
                    return@guarded ok("", "url" to link.url, "fileName" to link.fileName, "mimeType" to link.mimeType)
                }
            }
        }
        refuse("This download link could not be found.", 404)
    }

    fun guestOrder(p: Params) = guarded {
        val order = shop.orders.firstOrNull { it.incrementId == p["incrementId"].trim() }
        val matches = order != null && order.billing.lastname.equals(p["lastName"].trim(), true) &&
            if (p["type"] == "zip") order.billing.postcode.equals(p["zipCode"].trim(), true) else order.email.equals(p["email"].trim(), true)
        if (!matches) refuse("You entered incorrect data. Please try again.", 404)
        shop.guestLookups.add(order!!.incrementId)
        ok()
    }

    fun contactUs(p: Params): Reply {
        if (p["name"].isBlank() || p["comment"].isBlank()) return refused("Please enter your name and comment.")
        if (!Regex("[^@\\s]+@[^@\\s]+\\.[^@\\s]+").matches(p["email"])) return refused("Please enter a valid e-mail address.")
        shop.contactMessages.add(ContactMessage().apply { name = p["name"]; email = p["email"]; telephone = p["telephone"]; comment = p["comment"] })
        return ok("Thanks for contacting us with your comments and questions. We'll respond to you very soon.")
    }

    private fun options(options: List<Option>) = options.map { mapOf("label" to it.title, "value" to it.values) }

    private fun shipmentItems(shipment: Shipment) = shipment.items.map {
        val product = shop.product(it.productId)
        mapOf("productId" to it.productId, "name" to product?.name, "sku" to product?.sku, "qty" to "${it.qty}", "option" to options(it.options))
    }

    // start, home, catalog, product and search screens (i7c1)

    /** A product tile (ProductItem) in the request's currency. */
    private fun tile(product: Product, p: Params): Map<String, Any?> {
        val currency = shop.currency(p["currency"])
        val wishlistItem = shop.customerByToken(p["customerToken"])?.wishlist?.firstOrNull { it.productId == product.id }
        return mapOf("entityId" to product.id, "name" to product.name, "thumbNail" to product.image, "dominantColor" to product.dominantColor,
            "typeId" to product.type, "price" to product.price, "finalPrice" to product.finalPrice, "formattedPrice" to shop.format(product.price, currency),
            "formattedFinalPrice" to shop.format(product.finalPrice, currency), "isInRange" to (product.specialPrice != null), "isAvailable" to (product.stock > 0),
            "hasRequiredOptions" to product.options.isNotEmpty(), "isInWishlist" to (wishlistItem != null), "wishlistItemId" to wishlistItem?.id.orEmpty(), "rating" to "%.1f".format(Locale.US, rating(product)),
            "arType" to product.arType, "arUrl" to product.arUrl)
    }

    private fun rating(product: Product) = shop.reviews.filter { it.productId == product.id }.flatMap { it.ratings.values }.let { if (it.isEmpty()) 0.0 else it.average() }

    /** The products of a custom carousel: "specials" are the discounted ones, "new" the latest added, "bestsellers" the most ordered, "budget" those under 40 from the cheapest. */
    private fun carouselProducts(id: String) = when (id) {
        "specials" -> shop.products.filter { it.specialPrice != null }
        "new" -> shop.products.takeLast(4).reversed()
        "bestsellers" -> shop.orders.flatMap { it.items }.groupBy { it.productId }.entries.sortedByDescending { e -> e.value.sumOf { it.qty } }.mapNotNull { shop.product(it.key) }
        "budget" -> shop.products.filter { it.finalPrice < 40 }.sortedBy { it.finalPrice }
        else -> emptyList()
    }

    private fun category(c: Category) = mapOf("id" to c.id, "name" to c.name, "hasChildren" to shop.categories.any { it.parentId == c.id },
        "thumbnail" to (shop.products.firstOrNull { c.id in it.categoryIds }?.image ?: ""), "thumbnailDominantColor" to "")

    fun storeConfig(p: Params): Reply {
        val banners = shop.products.filter { it.specialPrice != null }.map {
            mapOf("id" to it.id, "name" to it.name, "title" to it.name, "type" to "product", "url" to it.image, "dominantColor" to it.dominantColor)
        }
        val topCategories = shop.categories.filter { it.parentId.isEmpty() }
        return ok("", "bannerImages" to banners,
            "featuredCategories" to topCategories.map { c ->
                mapOf("categoryId" to c.id, "categoryName" to c.name, "url" to (shop.products.firstOrNull { c.id in it.categoryIds }?.image ?: ""), "dominantColor" to "")
            },
            "carousel" to listOf(Triple("specials", "Special offers", "first"), Triple("new", "New arrivals", "second"), Triple("bestsellers", "Best sellers", "third"),
                Triple("budget", "Small prices", "fourth")).map { (id, label, type) ->
                mapOf("id" to id, "type" to type, "label" to label, "color" to "", "backgroundColor" to "", "image" to "", "productList" to carouselProducts(id).map { tile(it, p) })
            } + mapOf("id" to "categories", "type" to "image", "label" to "Shop by category", "color" to "", "image" to "", "bannerImages" to topCategories.map { c ->
                mapOf("id" to c.id, "name" to c.name, "title" to c.name, "type" to "category", "url" to (shop.products.firstOrNull { c.id in it.categoryIds }?.image ?: ""), "dominantColor" to "")
            }),
            "categories" to topCategories.map(::category), "cmsData" to shop.cmsPages.map { mapOf("id" to it.id, "title" to it.title) })
    }

    fun categoryDetails(p: Params) = guarded {
        val category = shop.categories.firstOrNull { it.id == p["categoryId"] } ?: refuse("This category no longer exists.", 404)
        val ids = setOf(category.id) + shop.categories.filter { it.parentId == category.id }.map { it.id }
        val products = shop.products.filter { it.categoryIds.any { id -> id in ids } }
        ok("", "id" to category.id, "name" to category.name, "productList" to products.map { tile(it, p) },
            "hotSeller" to products.filter { it.specialPrice != null }.map { tile(it, p) },
            "bannerImage" to products.take(3).map { mapOf("id" to it.id, "name" to it.name, "type" to "product", "url" to it.image, "dominantColor" to it.dominantColor) },
            "categories" to shop.categories.filter { it.parentId == category.id }.map(::category))
    }

    fun productList(p: Params) = guarded {
        var products = when (p["type"]) {
            "category" -> shop.categories.filter { it.id == p["id"] || it.parentId == p["id"] }.map { it.id }.toSet()
                .let { ids -> shop.products.filter { it.categoryIds.any { id -> id in ids } } }
            "search" -> p["id"].trim().lowercase().let { q ->
                if (q.isNotEmpty() && (p["pageNumber"].toIntOrNull() ?: 1) <= 1) shop.searchCounts.merge(q, 1, Int::plus)
                shop.products.filter { q.isNotEmpty() && (it.name.lowercase().contains(q) || it.sku.lowercase().contains(q)) }
            }
            "customCarousel" -> carouselProducts(p["id"])
            "customCollection" -> shop.notifications.firstOrNull { it.id == p["id"] }?.productIds.orEmpty().mapNotNull { shop.product(it) }
            "advSearch" -> advancedSearch(p["id"])
            else -> refuse("Unknown product list.", 400)
        }
        val layered = listOf(mapOf("label" to "Category", "code" to "cat", "options" to shop.categories.mapNotNull { c ->
            products.count { c.id in it.categoryIds }.takeIf { it > 0 }?.let { mapOf("label" to c.name, "id" to c.id, "count" to "$it") }
        }))
        val filters = try { JsonParser.parseString(p["filterData"].ifEmpty { "{}" }).asJsonObject } catch (e: RuntimeException) { refuse("The filters could not be read.", 400) }
        filters.get("cat")?.asString?.let { id -> products = products.filter { id in it.categoryIds } }
        val sort = try { JsonParser.parseString(p["sortData"].ifEmpty { "[]" }).asJsonArray } catch (e: RuntimeException) { refuse("The sort order could not be read.", 400) }
        if (sort.size() == 2) {
            products = when (sort[0].asString) { "name" -> products.sortedBy { it.name }; "price" -> products.sortedBy { it.finalPrice }; else -> products }
            if (sort[1].asInt == 1) products = products.reversed()
        }
        val page = p["pageNumber"].toIntOrNull()?.coerceAtLeast(1) ?: 1
        ok("", "totalCount" to products.size, "productList" to products.drop((page - 1) * PAGE_SIZE).take(PAGE_SIZE).map { tile(it, p) },
            "sortingData" to listOf(mapOf("code" to "position", "label" to "Position"), mapOf("code" to "name", "label" to "Name"), mapOf("code" to "price", "label" to "Price")),
            "layeredData" to layered, "criteriaData" to filters.entrySet().map { (code, value) ->
                if (code == "cat") "Category: ${shop.categories.firstOrNull { it.id == value.asString }?.name ?: value.asString}" else "$code: ${value.asString}" })
    }

    /** The fields AdvanceSearchViewModel sends: by index, {code, inputType, value}. */
    private fun advancedSearch(fields: String): List<Product> = try {
        JsonParser.parseString(fields).asJsonObject.entrySet().map { it.value.asJsonObject }.fold(shop.products) { products, field ->
            when (field["inputType"].asString) {
                "string" -> field["value"].asString.trim().lowercase().let { v ->
                    if (v.isEmpty()) products else products.filter { (if (field["code"].asString == "sku") it.sku else it.name).lowercase().contains(v) }
                }
                "price" -> field["value"].asJsonObject.let { v ->
                    val from = v["from"].asString.toDoubleOrNull() ?: 0.0
                    val to = v["to"].asString.toDoubleOrNull() ?: Double.MAX_VALUE
                    products.filter { it.finalPrice in from..to }
                }
                "select" -> field["value"].asJsonObject.entrySet().filter { it.value.asString == "true" }.map { it.key }.let { names ->
                    val ids = shop.categories.filter { it.name in names }.map { it.id }
                    if (ids.isEmpty()) products else products.filter { it.categoryIds.any { id -> id in ids } }
                }
                else -> products
            }
        }
    } catch (e: RuntimeException) {
        refuse("The search fields could not be read.", 400)
    }

    fun advancedSearchFields(p: Params) = ok("", "fieldList" to listOf(
        mapOf("label" to "Product name", "inputType" to "string", "attributeCode" to "name", "options" to emptyList<Any>()),
        mapOf("label" to "SKU", "inputType" to "string", "attributeCode" to "sku", "options" to emptyList<Any>()),
        mapOf("label" to "Price", "inputType" to "price", "attributeCode" to "price", "options" to emptyList<Any>()),
        mapOf("label" to "Category", "inputType" to "select", "attributeCode" to "category_ids",
            "options" to shop.categories.map { mapOf("label" to it.name, "value" to it.id) })))

    fun productDetails(p: Params) = guarded {
        val product = product(p)
        val customer = shop.customerByToken(p["customerToken"])
        val reviews = shop.reviews.filter { it.productId == product.id }
        val related = shop.products.filter { it.id != product.id && it.categoryIds.any { id -> id in product.categoryIds } }
        ok("", *tile(product, p).entries.map { it.key to it.value }.toTypedArray(), "id" to product.id,
            "wishlistItemId" to (customer?.wishlist?.firstOrNull { it.productId == product.id }?.id ?: ""),
            "showPriceDropAlert" to true, "showBackInStockAlert" to (product.stock == 0), "isCheckoutAllowed" to (product.stock > 0),
            "availability" to if (product.stock > 0) "In stock" else "Out of stock", "reviewCount" to reviews.size, "guestCanReview" to true,
            "description" to "<p>${product.name}</p>", "shortDescription" to product.name,
            "imageGallery" to (listOf(product.image) + product.gallery).map { mapOf("smallImage" to it, "largeImage" to it, "dominantColor" to product.dominantColor) } +
                listOfNotNull(product.video.takeIf { it.isNotEmpty() }?.let { mapOf("smallImage" to product.image, "largeImage" to product.image, "isVideo" to true, "videoUrl" to it) }),
            "productUrl" to "https://hardwood4pro.example/${product.sku.lowercase()}.html", "configurableData" to configurableData(product), "bundleOptions" to bundleOptions(product),
            "tierPrices" to product.tierPrices.map { "Buy ${it.qty} for ${shop.format(it.price, shop.currency(p["currency"]))} each" },
            "additionalInformation" to listOf(mapOf("label" to "SKU", "value" to product.sku)) + product.options.map { mapOf("label" to it.title, "value" to it.values.joinToString()) },
            "reviewList" to reviews.take(3).map(::review), "relatedProductList" to related.map { tile(it, p) },
            "upsellProductList" to shop.products.filter { it.specialPrice != null && it.id != product.id }.map { tile(it, p) })
    }

    private fun review(r: Review) = mapOf("title" to r.title, "details" to r.detail, "reviewBy" to r.nickname, "reviewOn" to "",
        "ratings" to r.ratings.map { (name, value) -> mapOf("label" to name, "value" to value) })

    fun productReviews(p: Params) = guarded {
        val product = product(p)
        val reviews = shop.reviews.filter { it.productId == product.id }
        val page = p["pageNumber"].toIntOrNull()?.coerceAtLeast(1) ?: 1
        ok("", "totalCount" to reviews.size, "reviewList" to reviews.drop((page - 1) * PAGE_SIZE).take(PAGE_SIZE).map(::review))
    }

    fun ratingForm(p: Params) = ok("", "ratingFormData" to listOf("Quality", "Price", "Value").mapIndexed { index, name ->
        mapOf("id" to index + 1, "name" to name, "values" to (1..5).map { "$it" })
    })

    fun compareList(p: Params): Reply {
        val products = shop.compareLists[shop.customerByToken(p["customerToken"])?.token ?: ""].orEmpty().mapNotNull { shop.product(it) }
        return ok("", "productList" to products.map { tile(it, p) }, "attributeValueList" to listOf(
            mapOf("attributeName" to "SKU", "value" to products.map { it.sku }),
            mapOf("attributeName" to "Availability", "value" to products.map { if (it.stock > 0) "In stock" else "Out of stock" })))
    }

    fun notificationList(p: Params) = ok("", "notificationList" to shop.notifications)

    fun otherNotification(p: Params): Reply {
        val notification = shop.notifications.firstOrNull { it.id == p["notificationId"] } ?: return refused("This notification no longer exists.", 404)
        return ok("", "title" to notification.title, "content" to notification.content)
    }

    // orders, wishlist, reviews, downloads, CMS, delivery and store-settings screens (i7c3)

    private fun <T> page(p: Params, items: List<T>) = items.drop(((p["pageNumber"].toIntOrNull()?.coerceAtLeast(1) ?: 1) - 1) * PAGE_SIZE).take(PAGE_SIZE)

    /** The order details, with the delivery person bringing the order, where the parcel is picked up and the code the customer gives. */
    fun orderDetailsWithDelivery(p: Params): Reply {
        val reply = orderDetails(p)
        val order = shop.orders.firstOrNull { it.incrementId == p["incrementId"] }
        val boy = shop.deliveryBoys.firstOrNull { it.id == order?.deliveryBoyId }
        if (reply.status == 200 && order != null && boy != null) {
            reply.body += mapOf("isEligibleForDeliveryBoy" to true, "deliveryBoyId" to boy.id, "picked" to order.picked, "otp" to order.otp, "name" to boy.name,
                "mobile" to boy.mobile, "vehicleNumber" to boy.vehicleNumber, "avatar" to boy.avatar, "adminAddress" to shop.pickup.address,
                "adminLat" to "${shop.pickup.latitude}", "adminLong" to "${shop.pickup.longitude}")
        }
        return reply
    }

    fun orderList(p: Params) = guarded {
        val customer = customer(p)
        val orders = shop.orders.filter { it.customerId == customer.id }.reversed()
        ok("", "totalCount" to orders.size, "orderList" to page(p, orders).map { order ->
            val first = shop.product(order.items.firstOrNull()?.productId)
            mapOf("order_id" to order.incrementId, "date" to order.date, "ship_to" to (order.shipping ?: order.billing).let { "${it.firstname} ${it.lastname}" },
                "item_count" to "${order.items.sumOf { it.qty }}", "order_total" to shop.format(order.subtotal + order.shippingAmount),
                "item_image_url" to first?.image, "dominantColor" to first?.dominantColor, "status" to order.status.replaceFirstChar { it.uppercase() },
                "state" to order.status, "canReorder" to true)
        })
    }

    /** An order's invoice, which bears the order's number; pending orders have none. */
    fun invoiceDetails(p: Params) = guarded {
        val customer = customer(p)
        val order = shop.orders.firstOrNull { it.customerId == customer.id && it.incrementId == p["invoiceId"] && it.status != "pending" }
            ?: refuse("This invoice could not be found.", 404)
        ok("", "orderId" to order.incrementId, "itemList" to order.items.map { line ->
            val product = shop.product(line.productId)
            mapOf("productId" to line.productId, "name" to product?.name, "sku" to product?.sku, "qty" to "${line.qty}", "price" to shop.format(line.price),
                "subTotal" to shop.format(line.price * line.qty), "option" to options(line.options))
        }, "totals" to listOf("subtotal" to "Subtotal" to order.subtotal, "shipping" to "Shipping & Handling" to order.shippingAmount,
            "grand_total" to "Grand Total" to order.subtotal + order.shippingAmount).map { (codeLabel, amount) ->
            mapOf("code" to codeLabel.first, "label" to codeLabel.second, "value" to "%.2f".format(Locale.US, amount), "formattedValue" to shop.format(amount))
        })
    }

    /** One row per link of each downloadable product the customer ordered; links of pending orders cannot be fetched yet. */
    fun downloadsList(p: Params) = guarded {
        val customer = customer(p)
        val downloads = shop.orders.filter { it.customerId == customer.id }.reversed().flatMap { order ->
            order.items.flatMap { line ->
                val product = shop.product(line.productId)
                product?.links.orEmpty().mapIndexed { index, link ->
                    mapOf("incrementId" to order.incrementId, "isOrderExist" to true, "message" to "", "hash" to shop.downloadHash(order, line.productId, index),
                        "date" to order.date, "proName" to "${product!!.name} - ${link.title}", "state" to if (order.status == "pending") "pending" else "available",
                        "status" to if (order.status == "pending") "Pending" else "Available", "remainingDownloads" to "Unlimited")
                }
            }
        }
        ok("", "totalCount" to downloads.size, "downloadsList" to page(p, downloads))
    }

    fun wishList(p: Params) = guarded {
        val customer = customer(p)
        val items = customer.wishlist.mapNotNull { line ->
            shop.product(line.productId)?.let { product ->
                mapOf("id" to line.id, "productId" to product.id, "name" to product.name, "sku" to product.sku, "typeId" to product.type, "qty" to "${line.qty}",
                    "description" to line.description, "price" to product.price, "finalPrice" to product.finalPrice, "isInRange" to (product.specialPrice != null),
                    "isAvailable" to (product.stock > 0), "availability" to if (product.stock > 0) "In stock" else "Out of stock",
                    "formattedPrice" to shop.format(product.price), "formattedFinalPrice" to shop.format(product.finalPrice), "thumbNail" to product.image,
                    "dominantColor" to product.dominantColor, "options" to options(line.options))
            }
        }
        ok("", "totalCount" to items.size, "wishList" to page(p, items), "cartCount" to shop.cartCount(customer.cart))
    }

    /** A review's id is its place among the reviews the shop received. */
    fun reviewList(p: Params) = guarded {
        val customer = customer(p)
        val reviews = shop.reviews.withIndex().filter { it.value.customerId == customer.id }.reversed()
        ok("", "totalCount" to reviews.size, "reviewList" to page(p, reviews).map { (index, review) ->
            val product = shop.product(review.productId)
            mapOf("id" to "$index", "productId" to review.productId, "productName" to product?.name, "thumbNail" to product?.image,
                "dominantColor" to product?.dominantColor, "customerRating" to if (review.ratings.isEmpty()) 0.0 else review.ratings.values.average())
        })
    }

    fun reviewDetails(p: Params) = guarded {
        val customer = customer(p)
        val review = shop.reviews.getOrNull(p["reviewId"].toIntOrNull() ?: -1)?.takeIf { it.customerId == customer.id }
            ?: refuse("This review could not be found.", 404)
        val product = product(Params(mapOf("productId" to review.productId)))
        @Suppress("UNCHECKED_CAST")
        val names = (ratingForm(p).body["ratingFormData"] as List<Map<String, Any>>).associate { "${it["id"]}" to "${it["name"]}" }
        ok("", "productId" to product.id, "productName" to product.name, "thumbNail" to product.image, "dominantColor" to product.dominantColor,
            "averageRating" to rating(product), "totalProductReviews" to shop.reviews.count { it.productId == product.id },
            "reviewTitle" to review.title, "reviewDetail" to review.detail, "reviewDate" to "",
            "ratingData" to review.ratings.map { (id, value) -> mapOf("ratingCode" to (names[id] ?: id), "ratingValue" to value) })
    }

    fun cmsPage(p: Params): Reply {
        val page = shop.cmsPages.firstOrNull { it.id == p["id"] } ?: return refused("This page no longer exists.", 404)
        return ok("", "title" to page.title, "content" to page.content)
    }

    /** All websites; the stores and currencies of the website of the request's store. */
    fun storeSettings(p: Params): Reply {
        val website = shop.website(shop.store(p["storeId"], p["websiteId"]).websiteId)
        return ok("", "websites" to shop.websites.map { mapOf("id" to it.id, "name" to it.name) },
            "stores" to shop.stores.filter { it.websiteId == website.id }.map { mapOf("id" to it.id, "name" to it.name, "code" to it.code, "icon" to "", "stores" to emptyList<Any>()) },
            "currencies" to shop.currencies.filter { it.code in website.currencies }.map { mapOf("code" to it.code, "label" to it.label) })
    }

    fun deliveryLocation(p: Params) = guarded {
        val customer = customer(p)
        val order = shop.orders.firstOrNull { it.customerId == customer.id && it.deliveryBoyId.isNotEmpty() && it.deliveryBoyId == p["deliveryBoyId"] }
            ?: refuse("This delivery could not be found.", 404)
        val boy = shop.deliveryBoys.first { it.id == order.deliveryBoyId }
        ok("", "latitude" to "${boy.latitude}", "longitude" to "${boy.longitude}")
    }

    /**
     * A customer's chat with the delivery person; the customer's own messages carry the customer's id as sender, the delivery person's 0.
     * Each message is titled with its sender's name; the delivery person's carry their picture.
     */
    fun chatMessages(p: Params): Reply {
        val customer = shop.customers.firstOrNull { "${it.id}" == p["userId"] }
        val boy = shop.deliveryBoys.firstOrNull { b -> shop.orders.any { it.customerId == customer?.id && it.deliveryBoyId == b.id } }
        return ok("", "messages" to shop.chats[p["userId"]].orEmpty().map {
            val courier = it.sender == 0
            mapOf("sender" to it.sender, "title" to (if (courier) boy?.name else customer?.let { c -> "${c.firstname} ${c.lastname}" }).orEmpty(),
                "message" to it.message, "imageUrl" to (if (courier) boy?.avatar else null).orEmpty(), "dateCreated" to it.dateCreated)
        })
    }

    fun chatSend(p: Params): Reply {
        if (p["accountType"] != "customer" || shop.customers.none { "${it.id}" == p["userId"] }) return refused("This chat could not be found.", 404)
        if (p["message"].isBlank()) return refused("Please type a message.")
        shop.chats.getOrPut(p["userId"]) { mutableListOf() }.add(ChatMessage().apply {
            sender = p["userId"].toInt(); message = p["message"].trim(); dateCreated = LocalDateTime.now().withNano(0).toString().replace('T', ' ')
        })
        return ok()
    }

    // cart, checkout, login and account screens (i7c2)

    /** The cart a request names: the signed-in customer's, else the guest cart of its quote id. */
    private fun cart(p: Params): MutableList<Line>? = shop.customerByToken(p["customerToken"])?.cart ?: shop.guestCarts[p["quoteId"].toIntOrNull()]

    private fun quote(p: Params): Quote = shop.quotes.getOrPut(shop.customerByToken(p["customerToken"])?.id ?: "guest:${p["quoteId"]}") { Quote() }

    private fun subtotal(lines: List<Line>) = lines.sumOf { (shop.product(it.productId)?.finalPrice ?: 0.0) * it.qty }

    private fun discount(lines: List<Line>, quote: Quote) =
        shop.coupons.firstOrNull { it.code.equals(quote.couponCode, true) }?.let { subtotal(lines) * it.percent / 100 } ?: 0.0

    private fun isVirtual(lines: List<Line>) = lines.isNotEmpty() && lines.all { shop.product(it.productId)?.type == "downloadable" }

    /** A rate's price for goods worth this much, or null where the rate does not serve them (free shipping below its threshold). */
    private fun ratePrice(rate: ShippingRate, goods: Double) = rate.freeFrom.let { if (it == null) rate.price else if (goods >= it) 0.0 else null }

    private fun shippingAmount(lines: List<Line>, quote: Quote): Double {
        val rate = shop.shippingRates.firstOrNull { it.code == quote.shippingMethod } ?: return 0.0
        return ratePrice(rate, subtotal(lines) - discount(lines, quote)) ?: 0.0
    }

    private fun grandTotal(lines: List<Line>, quote: Quote) = subtotal(lines) - discount(lines, quote) + shippingAmount(lines, quote)

    private fun totals(lines: List<Line>, quote: Quote, currency: Currency): List<Map<String, String>> {
        val rows = mutableListOf(mapOf("title" to "Subtotal", "value" to shop.format(subtotal(lines), currency)))
        val discount = discount(lines, quote)
        if (discount > 0) rows.add(mapOf("title" to "Discount (${quote.couponCode.uppercase()})", "value" to "-" + shop.format(discount, currency)))
        if (quote.shippingMethod.isNotEmpty()) rows.add(mapOf("title" to "Shipping & Handling", "value" to shop.format(shippingAmount(lines, quote), currency)))
        rows.add(mapOf("title" to "Grand Total", "value" to shop.format(grandTotal(lines, quote), currency)))
        return rows
    }

    private fun formatAddress(a: Address) = listOf("${a.firstname} ${a.lastname}", a.company, a.street, "${a.city} ${a.postcode}", a.region,
        shop.countries.firstOrNull { it.id == a.country }?.name ?: a.country, a.telephone).filter { it.isNotBlank() }.joinToString("\n")

    /** An address as the app sends it (CustomerAddress); its street lines are joined. */
    private fun parseAddress(json: String): Address = try {
        val o = JsonParser.parseString(json).asJsonObject
        fun text(vararg keys: String) = keys.firstNotNullOfOrNull { k -> o.get(k)?.takeIf { it.isJsonPrimitive }?.asString } ?: ""
        Address().apply {
            firstname = text("firstname", "firstName"); lastname = text("lastname", "lastName"); city = text("city"); postcode = text("postcode")
            country = text("country_id", "countryId"); telephone = text("telephone"); company = text("company"); region = text("region"); email = text("email")
            street = o.getAsJsonArray("street")?.map { it.asString }?.filter { it.isNotBlank() }?.joinToString(", ") ?: text("street")
        }
    } catch (e: RuntimeException) {
        refuse("The address could not be read.", 400)
    }

    private fun requireComplete(a: Address, needsEmail: Boolean) {
        if (listOf(a.firstname, a.lastname, a.street, a.city, a.postcode, a.country, a.telephone).any { it.isBlank() }) refuse("Please fill in the whole address.", 400)
        if (needsEmail && !Regex("[^@\\s]+@[^@\\s]+\\.[^@\\s]+").matches(a.email)) refuse("Please enter a valid e-mail address.", 400)
    }

    /** An address in the app's CustomerAddress shape. */
    private fun addressJson(c: Customer, a: Address) = mapOf("entity_id" to a.id, "firstname" to a.firstname, "lastname" to a.lastname,
        "company" to a.company, "street" to listOf(a.street), "city" to a.city, "postcode" to a.postcode, "country_id" to a.country,
        "region" to a.region, "telephone" to a.telephone, "email" to c.email, "isDefaultBilling" to (c.defaultBilling == a.id),
        "isDefaultShipping" to (c.defaultShipping == a.id))

    fun cartDetails(p: Params): Reply {
        val lines = cart(p).orEmpty()
        val currency = shop.currency(p["currency"])
        val quote = quote(p)
        val subtotal = subtotal(lines)
        val items = lines.mapNotNull { line ->
            val product = shop.product(line.productId) ?: return@mapNotNull null
            mapOf("id" to line.id, "productId" to product.id, "name" to product.name, "typeId" to product.type, "qty" to "${line.qty}",
                "price" to product.price, "finalPrice" to product.finalPrice, "hasSpecialPrice" to (product.specialPrice != null),
                "formattedPrice" to shop.format(product.price, currency), "formattedFinalPrice" to shop.format(product.finalPrice, currency),
                "subTotal" to shop.format(product.finalPrice * line.qty, currency), "image" to product.image, "dominantColor" to product.dominantColor,
                "remainingQty" to (product.stock - line.qty).toDouble(), "thresholdQty" to 5, "canMoveToWishlist" to true,
                "options" to options(line.options), "messages" to if (line.qty > product.stock) listOf(mapOf("text" to "The requested qty is not available.", "type" to "error")) else emptyList())
        }
        val allowed = lines.isNotEmpty() && subtotal >= shop.minimumOrderAmount && lines.all { (shop.product(it.productId)?.stock ?: 0) >= it.qty }
        val inCart = lines.map { it.productId }.toSet()
        val crossSells = shop.products.filter { it.id !in inCart && it.categoryIds.any { c -> lines.any { l -> c in shop.product(l.productId)?.categoryIds.orEmpty() } } }
        return ok("", "items" to items, "couponCode" to quote.couponCode, "totalsData" to totals(lines, quote, currency),
            "cartTotal" to shop.format(grandTotal(lines, quote), currency), "isVirtual" to isVirtual(lines), "isAllowedGuestCheckout" to true,
            "canGuestCheckoutDownloadable" to false, "isCheckoutAllowed" to allowed, "minimumAmount" to shop.minimumOrderAmount,
            "minimumFormattedAmount" to shop.format(shop.minimumOrderAmount, currency),
            "descriptionMessage" to if (lines.isNotEmpty() && subtotal < shop.minimumOrderAmount) "The minimum order amount is ${shop.format(shop.minimumOrderAmount, currency)}." else "",
            "crossSellList" to crossSells.take(4).map { tile(it, p) }, "cartCount" to shop.cartCount(lines))
    }

    fun addToCart(p: Params) = guarded {
        val product = product(p)
        val qty = p["qty"].toIntOrNull()?.takeIf { it > 0 } ?: return@guarded refused("Please enter a valid quantity.")
        val options = chosenOptions(product, p)
        val customer = shop.customerByToken(p["customerToken"])
        var quoteId = p["quoteId"].toIntOrNull() ?: 0
        val cart = customer?.cart ?: shop.guestCarts.getOrPut(if (quoteId == 0) shop.nextId().toInt().also { quoteId = it } else quoteId) { mutableListOf() }
        val message = if (p["itemId"].isNotEmpty()) {
            val line = cart.firstOrNull { it.id == p["itemId"] && it.productId == product.id } ?: return@guarded refused("This item is not in your cart.")
            if (qty > product.stock) return@guarded refused("The requested qty of ${product.name} is not available.")
            line.qty = qty
            line.options = options
            "${product.name} was updated in your shopping cart."
        } else if (shop.addToCart(cart, product, qty, options) == 0) return@guarded refused("${product.name} is out of stock.")
        else "You added ${product.name} to your shopping cart."
        ok(message, "quoteId" to if (customer == null) quoteId else 0, "isVirtual" to isVirtual(cart),
            "cartCount" to shop.cartCount(cart))
    }

    fun removeCartItem(p: Params) = guarded {
        val cart = cart(p) ?: refuse("Your cart could not be found.", 404)
        if (!cart.removeIf { it.id == p["itemId"] }) refuse("This item is not in your cart.", 404)
        ok("The item has been removed from your cart.", "cartCount" to shop.cartCount(cart))
    }

    fun moveToWishlist(p: Params) = guarded {
        val customer = customer(p)
        val line = customer.cart.firstOrNull { it.id == p["itemId"] } ?: refuse("This item is not in your cart.", 404)
        customer.cart.remove(line)
        if (customer.wishlist.none { it.productId == line.productId }) customer.wishlist.add(Line().apply { id = shop.nextId(); productId = line.productId; qty = line.qty; options = line.options })
        ok("${shop.product(line.productId)?.name ?: "The item"} has been moved to your wishlist.", "cartCount" to shop.cartCount(customer.cart))
    }

    fun applyCoupon(p: Params) = guarded {
        val cart = cart(p) ?: refuse("Your cart could not be found.", 404)
        val quote = quote(p)
        if (p["removeCoupon"] == "1") {
            quote.couponCode = ""
            return@guarded ok("You canceled the coupon code.", "cartCount" to shop.cartCount(cart))
        }
        val coupon = shop.coupons.firstOrNull { it.code.equals(p["couponCode"].trim(), true) } ?: return@guarded refused("The coupon code \"${p["couponCode"].trim()}\" is not valid.")
        quote.couponCode = coupon.code
        ok("You used coupon code \"${coupon.code}\".", "cartCount" to shop.cartCount(cart))
    }

    fun emptyCart(p: Params) = guarded {
        val cart = cart(p) ?: refuse("Your cart could not be found.", 404)
        cart.clear()
        quote(p).couponCode = ""
        ok("Your shopping cart is empty.", "cartCount" to 0)
    }

    /** The shipping methods for the address the shipping step chose, which the cart keeps. */
    fun shippingMethods(p: Params) = guarded {
        val lines = cart(p)?.takeIf { it.isNotEmpty() } ?: refuse("Your cart is empty.", 400)
        val quote = quote(p)
        val address = if (p["addressId"] == "new") parseAddress(p["address"]).also { requireComplete(it, false) }
            else customer(p).addresses.firstOrNull { it.id == p["addressId"] } ?: refuse("This address could not be found.", 404)
        quote.shipping = address
        quote.shippingMethod = ""
        val goods = subtotal(lines) - discount(lines, quote)
        val currency = shop.currency(p["currency"])
        ok("", "cartTotal" to shop.format(goods, currency), "shippingMethods" to shop.shippingRates.map { rate ->
            val price = ratePrice(rate, goods)
            mapOf("title" to rate.title, "method" to listOf(mapOf("code" to rate.code, "label" to rate.label,
                "price" to shop.format(price ?: rate.price, currency),
                "error" to if (price == null) "Available from ${shop.format(rate.freeFrom ?: 0.0, currency)}." else "")))
        })
    }

    /** The review of the order and its payment methods, once the shipping method is chosen. */
    fun reviewAndPayment(p: Params) = guarded {
        val lines = cart(p)?.takeIf { it.isNotEmpty() } ?: refuse("Your cart is empty.", 400)
        val quote = quote(p)
        val currency = shop.currency(p["currency"])
        if (!isVirtual(lines)) {
            val rate = shop.shippingRates.firstOrNull { it.code == p["shippingMethod"] } ?: refuse("Please select a shipping method.", 400)
            if (quote.shipping == null) refuse("Please select a shipping address.", 400)
            if (ratePrice(rate, subtotal(lines) - discount(lines, quote)) == null) refuse("${rate.title} is not available for this order.", 400)
            quote.shippingMethod = rate.code
        }
        val rate = shop.shippingRates.firstOrNull { it.code == quote.shippingMethod }
        val items = lines.mapNotNull { line ->
            val product = shop.product(line.productId) ?: return@mapNotNull null
            mapOf("productName" to product.name, "sku" to product.sku, "qty" to "${line.qty}", "unformattedPrice" to product.finalPrice,
                "unformattedOriginalPrice" to product.price, "price" to shop.format(product.finalPrice, currency),
                "originalPrice" to shop.format(product.price, currency), "subTotal" to shop.format(product.finalPrice * line.qty, currency),
                "thumbNail" to product.image, "dominantColor" to product.dominantColor, "option" to options(line.options))
        }
        ok("", "paymentMethods" to shop.paymentMethods.map { mapOf("code" to it.code, "title" to it.title, "extraInformation" to "", "imageUrl" to "") },
            "shippingAddress" to (quote.shipping?.let(::formatAddress) ?: ""), "shippingMethod" to (rate?.let { "${it.title} - ${it.label}" } ?: ""),
            "orderReviewData" to mapOf("items" to items, "totals" to totals(lines, quote, currency), "currencyCode" to currency.code),
            "cartTotal" to shop.format(grandTotal(lines, quote), currency))
    }

    /** Turns the cart into an order; a web payment method hands back the page that takes the payment. */
    fun placeOrder(p: Params) = guarded {
        val lines = cart(p)?.takeIf { it.isNotEmpty() } ?: refuse("Your cart is empty.", 400)
        val customer = shop.customerByToken(p["customerToken"])
        val quote = quote(p)
        val payment = shop.paymentMethods.firstOrNull { it.code == p["paymentMethod"] } ?: refuse("Please select a payment method.", 400)
        val virtual = isVirtual(lines)
        if (!virtual && (quote.shipping == null || quote.shippingMethod.isEmpty())) refuse("Please choose where and how the order ships.", 400)
        val billing = when {
            p["sameAsShipping"] == "1" && quote.shipping != null -> quote.shipping!!
            p["billingAddressId"].isNotEmpty() && p["billingAddressId"] != "new" && p["billingAddressId"] != "0" ->
                customer?.addresses?.firstOrNull { it.id == p["billingAddressId"] } ?: refuse("This address could not be found.", 404)
            else -> parseAddress(p["billingAddressData"]).also { requireComplete(it, customer == null) }
        }
        val email = customer?.email ?: billing.email.ifEmpty { quote.shipping?.email.orEmpty() }
        if (email.isEmpty()) refuse("Please enter a valid e-mail address.", 400)
        val order = Order().apply {
            id = shop.nextId(); incrementId = "%09d".format(shop.orders.size + 1); customerId = customer?.id ?: 0; this.email = email
            date = java.time.LocalDate.now().toString(); status = if (payment.web) "pending_payment" else "pending"
            shippingMethod = shop.shippingRates.firstOrNull { it.code == quote.shippingMethod }?.let { "${it.title} - ${it.label}" } ?: ""
            paymentMethod = payment.title; shippingAmount = shippingAmount(lines, quote); this.billing = billing; shipping = if (virtual) null else quote.shipping
            items = lines.map { line -> OrderLine().apply { productId = line.productId; qty = line.qty; price = shop.product(line.productId)?.finalPrice ?: 0.0; options = line.options } }
        }
        shop.orders.add(order)
        lines.clear()
        shop.quotes.remove(customer?.id ?: "guest:${p["quoteId"]}")
        if (customer == null) shop.guestCarts.remove(p["quoteId"].toIntOrNull())
        if (customer == null) shop.guestLookups.add(order.incrementId)
        val page = "${shop.baseUrl}pay/${order.incrementId}"
        ok("Your order has been placed.", "orderId" to order.id, "incrementId" to order.incrementId, "email" to email, "webview" to payment.web,
            "redirectUrl" to if (payment.web) page else "", "successUrl" to listOf("$page/success"), "cancelUrl" to listOf("$page/cancel"),
            "failureUrl" to listOf("$page/failure"), "canReorder" to true,
            "showCreateAccountLink" to (customer == null && shop.customers.none { it.email.equals(email, true) }),
            "customerDetails" to mapOf("prefix" to "", "firstname" to billing.firstname, "lastname" to billing.lastname, "suffix" to "", "email" to email))
    }

    /** A signed-in customer and the token the app sends from now on; a guest cart joins the customer's. */
    private fun session(customer: Customer, p: Params, message: String): Reply {
        if (customer.token.isEmpty()) customer.token = "token-" + Shop.sha1(customer.email + shop.nextId()).take(16)
        shop.guestCarts.remove(p["quoteId"].toIntOrNull())?.forEach { line -> shop.product(line.productId)?.let { shop.addToCart(customer.cart, it, line.qty, line.options) } }
        return ok(message, "customerId" to customer.id, "customerName" to "${customer.firstname} ${customer.lastname}", "customerEmail" to customer.email,
            "customerToken" to customer.token, "cartCount" to shop.cartCount(customer.cart), "profileImage" to customer.profileImage,
            "bannerImage" to customer.bannerImage)
    }

    fun login(p: Params) = guarded {
        val email = p["email"].trim()
        val customer = shop.customers.firstOrNull { c -> if (email.isNotEmpty()) c.email.equals(email, true) else c.mobile.isNotEmpty() && c.mobile == p["mobile"].trim() }
        if (customer == null || customer.password != p["password"]) refuse("Invalid login or password.", 401)
        session(customer, p, "")
    }

    fun registrationForm(p: Params) = ok("", "isPrefixVisible" to false, "isMiddlenameVisible" to true, "isSuffixVisible" to false,
        "isDOBVisible" to true, "isDOBRequired" to false, "isTaxVisible" to false, "isGenderVisible" to true, "isGenderRequired" to false,
        "isMobileVisible" to true, "isMobileRequired" to false, "prefixOptions" to emptyList<String>(), "suffixOptions" to emptyList<String>(),
        "dateFormat" to "yyyy-MM-dd")

    fun createAccount(p: Params) = guarded {
        val email = p["email"].trim()
        if (!Regex("[^@\\s]+@[^@\\s]+\\.[^@\\s]+").matches(email)) refuse("Please enter a valid e-mail address.", 400)
        if (p["firstName"].isBlank() || p["lastName"].isBlank()) refuse("Please enter your first and last name.", 400)
        if (p["password"].length < 8) refuse("The password needs at least 8 characters.", 400)
        if (shop.customers.any { it.email.equals(email, true) }) refuse("There is already an account with this e-mail address.", 409)
        val customer = Customer().apply {
            id = (shop.customers.maxOfOrNull { it.id } ?: 0) + 1; firstname = p["firstName"].trim(); lastname = p["lastName"].trim(); this.email = email
            password = p["password"]; prefix = p["prefix"]; middlename = p["middleName"]; suffix = p["suffix"]; dob = p["dob"]; taxvat = p["taxvat"]
            gender = p["gender"].toIntOrNull() ?: 0; mobile = p["mobile"]
        }
        shop.customers.add(customer)
        shop.orders.firstOrNull { it.incrementId == p["orderId"] && it.customerId == 0 && it.email.equals(email, true) }?.customerId = customer.id
        session(customer, p, "Thank you for registering with us.")
    }

    fun accountInfo(p: Params) = guarded {
        val c = customer(p)
        ok("", "firstName" to c.firstname, "lastName" to c.lastname, "middleName" to c.middlename, "email" to c.email, "mobile" to c.mobile,
            "prefixValue" to c.prefix, "suffixValue" to c.suffix, "DOBValue" to c.dob, "taxValue" to c.taxvat, "genderValue" to c.gender,
            "isPrefixVisible" to false, "isMiddlenameVisible" to true, "isSuffixVisible" to false, "isDOBVisible" to true, "isTaxVisible" to false,
            "isGenderVisible" to true, "isMobileVisible" to true, "isMobileRequired" to false, "prefixOptions" to emptyList<String>(),
            "suffixOptions" to emptyList<String>(), "dateFormat" to "yyyy-MM-dd")
    }

    fun saveAccountInfo(p: Params) = guarded {
        val c = customer(p)
        if (p["firstName"].isBlank() || p["lastName"].isBlank()) refuse("Please enter your first and last name.", 400)
        val changesEmail = p["doChangeEmail"] == "true"
        val changesPassword = p["doChangePassword"] == "true"
        if ((changesEmail || changesPassword) && p["currentPassword"] != c.password) refuse("The password doesn't match this account.", 403)
        if (changesEmail && shop.customers.any { it !== c && it.email.equals(p["email"].trim(), true) }) refuse("There is already an account with this e-mail address.", 409)
        if (changesPassword && (p["newPassword"].length < 6 || p["newPassword"] != p["confirmPassword"])) refuse("Please enter the same new password twice.", 400)
        c.firstname = p["firstName"].trim(); c.lastname = p["lastName"].trim(); c.middlename = p["middleName"]; c.prefix = p["prefix"]; c.suffix = p["suffix"]
        c.dob = p["dob"]; c.taxvat = p["taxvat"]; c.gender = p["gender"].toIntOrNull() ?: 0; c.mobile = p["mobile"]
        if (changesEmail) c.email = p["email"].trim()
        if (changesPassword) c.password = p["newPassword"]
        ok("You saved the account information.")
    }

    /** image: a picture in Base64, kept as the customer's profile or banner image and served under images/. */
    fun uploadImage(p: Params) = guarded {
        val c = customer(p)
        val type = p["type"]
        if (type != "profile" && type != "banner") refuse("Please choose a profile or banner image.", 400)
        val image = try {
            ImageIO.read(ByteArrayInputStream(Base64.getDecoder().decode(p["image"])))
        } catch (e: Exception) {
            null
        } ?: refuse("This file is not an image.", 400)
        val path = "images/customer-${c.id}-$type-${shop.nextId()}.png"
        shop.uploads[path] = ByteArrayOutputStream().also { ImageIO.write(image, "png", it) }.toByteArray()
        if (type == "profile") c.profileImage = shop.baseUrl + path else c.bannerImage = shop.baseUrl + path
        ok("You saved the picture.", "profileImage" to c.profileImage, "bannerImage" to c.bannerImage)
    }

    fun addressBook(p: Params) = guarded {
        val c = customer(p)
        fun pair(a: Address?) = mapOf("id" to (a?.id ?: ""), "value" to (a?.let(::formatAddress) ?: ""))
        ok("", "addressCount" to c.addresses.size, "billingAddress" to pair(c.addresses.firstOrNull { it.id == c.defaultBilling }),
            "shippingAddress" to pair(c.addresses.firstOrNull { it.id == c.defaultShipping }),
            "additionalAddress" to c.addresses.filter { it.id != c.defaultBilling && it.id != c.defaultShipping }.map(::pair))
    }

    fun address(p: Params) = guarded {
        val c = customer(p)
        val a = c.addresses.firstOrNull { it.id == p["addressId"] } ?: refuse("This address could not be found.", 404)
        Reply(200, addressJson(c, a).toMutableMap())
    }

    fun saveAddress(p: Params) = guarded {
        val c = customer(p)
        val a = parseAddress(p["addressData"])
        requireComplete(a, false)
        val existing = c.addresses.firstOrNull { it.id == p["addressId"] }
        a.id = existing?.id ?: shop.nextId()
        if (existing != null) c.addresses[c.addresses.indexOf(existing)] = a else c.addresses.add(a)
        val flags = JsonParser.parseString(p["addressData"]).asJsonObject
        if (flags.get("isDefaultBilling")?.asBoolean == true || c.defaultBilling.isEmpty()) c.defaultBilling = a.id
        if (flags.get("isDefaultShipping")?.asBoolean == true || c.defaultShipping.isEmpty()) c.defaultShipping = a.id
        ok("You saved the address.", "itemId" to a.id)
    }

    fun deleteAddress(p: Params) = guarded {
        val c = customer(p)
        if (!c.addresses.removeIf { it.id == p["addressId"] }) refuse("This address could not be found.", 404)
        if (c.defaultBilling == p["addressId"]) c.defaultBilling = ""
        if (c.defaultShipping == p["addressId"]) c.defaultShipping = ""
        ok("You deleted the address.")
    }

    fun countries(p: Params) = ok("", "countryData" to shop.countries.map { country ->
        mapOf("country_id" to country.id, "name" to country.name, "isStateRequired" to country.states.isNotEmpty(),
            "states" to country.states.mapIndexed { i, name -> mapOf("region_id" to i + 1, "code" to name, "name" to name) })
    })

    // orders and wishlist jobs (j3)

    fun reorder(p: Params) = guarded {
        val customer = customer(p)
        val order = order(p)
        val added = order.items.mapNotNull { line -> shop.product(line.productId)?.let { shop.addToCart(customer.cart, it, line.qty, line.options) } }.sum()
        if (added == 0) refused("None of the ordered items are in stock.")
        else ok("You added the items of order #${order.incrementId} to your shopping cart.", "cartCount" to shop.cartCount(customer.cart))
    }

    /** itemQtys: a JSON object of wishlist item id to qty. */
    fun wishlistAllToCart(p: Params) = guarded {
        val customer = customer(p)
        val qtys = try {
            JsonParser.parseString(p["itemQtys"]).asJsonObject.entrySet().associate { (id, qty) -> id to qty.asString.toInt() }
        } catch (e: RuntimeException) {
            refuse("The quantities could not be read.", 400)
        }
        val missed = ArrayList<String>()
        for (line in customer.wishlist.filter { it.id in qtys }) {
            val product = shop.product(line.productId) ?: continue
            if (shop.addToCart(customer.cart, product, qtys.getValue(line.id), line.options) > 0) customer.wishlist.remove(line) else missed.add(product.name)
        }
        if (missed.isEmpty()) ok("You moved all items of your wishlist to your cart.", "cartCount" to shop.cartCount(customer.cart))
        else ok("${missed.joinToString()} could not be moved to your cart.", "cartCount" to shop.cartCount(customer.cart))
    }

    fun clearWishlist(p: Params) = guarded {
        customer(p).wishlist.clear()
        ok("You cleared your wishlist.")
    }

    fun shareWishlist(p: Params) = guarded {
        val customer = customer(p)
        val emails = p["emails"].split(',').map { it.trim() }.filter { it.isNotEmpty() }
        if (emails.isEmpty() || emails.any { !Regex("[^@\\s]+@[^@\\s]+\\.[^@\\s]+").matches(it) }) refuse("Please enter valid e-mail addresses.", 400)
        if (customer.wishlist.isEmpty()) refuse("Your wishlist is empty.", 400)
        shop.wishlistShares.add(WishlistShare().apply { customerId = customer.id; this.emails = emails; message = p["message"] })
        ok("Your wishlist has been shared.")
    }

    /** itemData: a JSON array of {id, description, qty}, one per wishlist item shown. */
    fun updateWishlist(p: Params) = guarded {
        val customer = customer(p)
        val changes = try {
            JsonParser.parseString(p["itemData"]).asJsonArray.map { it.asJsonObject }.map { item ->
                val line = customer.wishlist.firstOrNull { it.id == item["id"].asString } ?: refuse("This item is not in your wishlist.", 404)
                Triple(line, item["description"]?.asString.orEmpty(), item["qty"].asString.toInt())
            }
        } catch (e: RuntimeException) {
            refuse("The wishlist could not be read.", 400)
        }
        if (changes.any { it.third < 1 }) refuse("Please enter a quantity of at least 1.", 400)
        for ((line, description, qty) in changes) {
            line.description = description
            line.qty = qty
        }
        ok("You updated your wishlist.")
    }

    // product page and compare list (j1)

    fun addToWishlist(p: Params) = guarded {
        val customer = customer(p)
        val product = product(p)
        val line = customer.wishlist.firstOrNull { it.productId == product.id }
            ?: Line().apply { id = shop.nextId(); productId = product.id; qty = 1 }.also { customer.wishlist.add(it) }
        ok("You added ${product.name} to your wish list.", "itemId" to line.id)
    }

    fun removeFromCompare(p: Params) = guarded {
        val product = product(p)
        shop.compareLists[shop.customerByToken(p["customerToken"])?.token ?: ""]?.remove(product.id)
        ok("You removed ${product.name} from the comparison list.")
    }

    /**
     * The options an add to cart chose, as the line keeps them: params holds by id a configurable attribute's option
     * (super_attribute), a bundle option's value and its quantity (bundle_option, bundle_option_qty). Each option must be chosen.
     */
    private fun chosenOptions(product: Product, p: Params): List<Option> {
        val params = try { JsonParser.parseString(p["params"].ifEmpty { "{}" }).asJsonObject } catch (e: RuntimeException) { refuse("The options could not be read.", 400) }
        fun chosen(key: String, id: String) = params.getAsJsonObject(key)?.get(id)?.asString
        fun missing(option: Option): Nothing = refuse("Please choose ${option.title}.", 200)
        return product.options.mapIndexed { i, option ->
            val value = option.values.filterIndexed { j, _ -> chosen("super_attribute", "${i + 1}") == "${i + 1}-$j" }.firstOrNull() ?: missing(option)
            Option().apply { title = option.title; values = listOf(value) }
        } + product.bundleOptions.mapIndexed { i, option ->
            val value = option.values.getOrNull((chosen("bundle_option", "${i + 1}")?.toIntOrNull() ?: 0) - 1) ?: missing(option)
            val qty = chosen("bundle_option_qty", "${i + 1}")?.toIntOrNull()?.takeIf { it > 0 } ?: 1
            Option().apply { title = option.title; values = listOf("$qty x ${shop.product(value)?.name}") }
        }
    }

    /** A bundle option per option of a bundle; its values are products of the catalogue, ids counted from 1. */
    private fun bundleOptions(product: Product) = product.bundleOptions.mapIndexed { i, option ->
        mapOf("option_id" to "${i + 1}", "type" to option.type, "required" to 1, "title" to option.title, "optionValues" to option.values.mapIndexed { j, id ->
            mapOf("optionValueId" to j + 1, "optionId" to "${i + 1}", "title" to shop.product(id)?.name, "defaultQty" to 1, "isQtyUserDefined" to 1)
        })
    }

    /** A configurable attribute per option; each value is one child product. */
    private fun configurableData(product: Product) = mapOf("attributes" to product.options.mapIndexed { i, option ->
        mapOf("id" to "${i + 1}", "code" to option.title.lowercase(), "label" to option.title, "swatchType" to "text",
            "options" to option.values.mapIndexed { j, value -> mapOf("id" to "${i + 1}-$j", "label" to value, "products" to listOf("${product.id}-${i + 1}-$j")) })
    })

    private companion object {
        const val PAGE_SIZE = 10
    }
}
