// Stand-in for the shop server's API: one handler per request ApiDetails declares, answering in the app's model shapes.
package com.lorvilia.mobikul.stubserver

import com.google.gson.JsonParser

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
        "catalog/priceAlert" to Endpoint(false, ::priceAlert),
        "catalog/stockAlert" to Endpoint(false, ::stockAlert),
        "catalog/addToCompare" to Endpoint(false, ::addToCompare),
        "catalog/saveReview" to Endpoint(false, ::saveReview),
        "wishlist/remove" to Endpoint(false, ::removeFromWishlist),
        "wishlist/toCart" to Endpoint(false, ::wishlistToCart),
        "cart/update" to Endpoint(false, ::updateCart),
        "customer/forgotPassword" to Endpoint(false, ::forgotPassword),
        "sales/orderDetails" to Endpoint(true, ::orderDetails),
        "sales/shipmentDetails" to Endpoint(true, ::shipmentDetails),
        "sales/downloadProduct" to Endpoint(true, ::downloadProduct),
        "sales/guestOrder" to Endpoint(false, ::guestOrder),
        "contact/post" to Endpoint(false, ::contactUs)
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

    private fun order(p: Params) = customer(p).let { c -> shop.orders.firstOrNull { it.incrementId == p["incrementId"] && it.customerId == c.id } }
        ?: refuse("This order could not be found.", 404)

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
        val added = shop.addToCart(customer.cart, product, qty)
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
        val items = order.items.map { line ->
            val product = shop.product(line.productId)
            mapOf("productId" to line.productId, "name" to product?.name, "sku" to product?.sku, "image" to product?.image,
                "dominantColor" to product?.dominantColor, "price" to money(line.price), "subTotal" to money(line.price * line.qty),
                "qty" to mapOf("Ordered" to "${line.qty}", "Shipped" to "${shipped.filter { it.productId == line.productId }.sumOf { it.qty }}",
                    "Canceled" to "0", "Refunded" to "0"),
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
            "creditmemoList" to emptyList<Any>())
    }

    fun shipmentDetails(p: Params) = guarded {
        val customer = customer(p)
        val order = shop.orders.firstOrNull { o -> o.customerId == customer.id && o.shipments.any { it.incrementId == p["incrementId"] } }
            ?: refuse("This shipment could not be found.", 404)
        val shipment = order.shipments.first { it.incrementId == p["incrementId"] }
        ok("", "orderId" to order.incrementId, "itemList" to shipmentItems(shipment),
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
}
