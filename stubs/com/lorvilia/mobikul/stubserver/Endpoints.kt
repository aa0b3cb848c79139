// Stand-in for the shop server's API: one handler per request ApiDetails declares, answering in the app's model shapes.
package com.lorvilia.mobikul.stubserver

import com.google.gson.JsonParser
import java.time.LocalDateTime
import java.util.Locale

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
        "chat/send" to Endpoint(false, ::chatSend)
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

    /** A customer's order, or without a token a guest order the guest looked up. */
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
        val inWishlist = shop.customerByToken(p["customerToken"])?.wishlist?.any { it.productId == product.id } ?: false
        return mapOf("entityId" to product.id, "name" to product.name, "thumbNail" to product.image, "dominantColor" to product.dominantColor,
            "typeId" to product.type, "price" to product.price, "finalPrice" to product.finalPrice, "formattedPrice" to shop.format(product.price, currency),
            "formattedFinalPrice" to shop.format(product.finalPrice, currency), "isAvailable" to (product.stock > 0),
            "hasRequiredOptions" to product.options.isNotEmpty(), "isInWishlist" to inWishlist, "rating" to "%.1f".format(Locale.US, rating(product)))
    }

    private fun rating(product: Product) = shop.reviews.filter { it.productId == product.id }.flatMap { it.ratings.values }.let { if (it.isEmpty()) 0.0 else it.average() }

    /** The products of a custom carousel or collection: "specials" are the discounted ones, "new" the latest added. */
    private fun carouselProducts(id: String) = when (id) {
        "specials" -> shop.products.filter { it.specialPrice != null }
        "new" -> shop.products.takeLast(4).reversed()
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
            "carousel" to listOf("specials" to "Special offers", "new" to "New arrivals").map { (id, label) ->
                mapOf("id" to id, "label" to label, "color" to "", "backgroundColor" to "", "image" to "", "productList" to carouselProducts(id).map { tile(it, p) })
            },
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
            "search" -> p["id"].trim().lowercase().let { q -> shop.products.filter { q.isNotEmpty() && (it.name.lowercase().contains(q) || it.sku.lowercase().contains(q)) } }
            "customCarousel", "customCollection" -> carouselProducts(p["id"])
            "advSearch" -> advancedSearch(p["id"])
            else -> refuse("Unknown product list.", 400)
        }
        val layered = listOf(mapOf("label" to "Category", "code" to "cat", "options" to shop.categories.mapNotNull { c ->
            products.count { c.id in it.categoryIds }.takeIf { it > 0 }?.let { mapOf("label" to c.name, "optionId" to c.id, "count" to "$it") }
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
            "layeredData" to layered, "criteriaData" to filters.entrySet().map { (code, value) -> "$code: ${value.asString}" })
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
            "imageGallery" to listOf(mapOf("smallImage" to product.image, "largeImage" to product.image, "dominantColor" to product.dominantColor)),
            "additionalInformation" to listOf(mapOf("label" to "SKU", "value" to product.sku)) + product.options.map { mapOf("label" to it.title, "value" to it.values.joinToString()) },
            "reviewList" to reviews.take(3).map(::review), "relatedProductList" to related.map { tile(it, p) },
            "upsellProductList" to shop.products.filter { it.specialPrice != null && it.id != product.id }.map { tile(it, p) })
    }

    private fun review(r: Review) = mapOf("title" to r.title, "details" to r.detail, "reviewBy" to r.nickname, "reviewOn" to "",
        "ratings" to r.ratings.map { (name, value) -> mapOf("label" to name, "value" to value * 20) })

    fun productReviews(p: Params) = guarded {
        val product = product(p)
        val reviews = shop.reviews.filter { it.productId == product.id }
        val page = p["pageNumber"].toIntOrNull()?.coerceAtLeast(1) ?: 1
        ok("", "totalCount" to reviews.size, "reviews" to reviews.drop((page - 1) * PAGE_SIZE).take(PAGE_SIZE).map(::review))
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

    fun notificationList(p: Params) = ok("", "notifications" to shop.notifications)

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
                    "description" to "", "price" to product.price, "finalPrice" to product.finalPrice, "isInRange" to (product.specialPrice != null),
                    "isAvailable" to (product.stock > 0), "availability" to if (product.stock > 0) "In stock" else "Out of stock",
                    "formattedPrice" to shop.format(product.price), "formattedFinalPrice" to shop.format(product.finalPrice), "thumbNail" to product.image,
                    "dominantColor" to product.dominantColor, "options" to emptyList<Any>())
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

    fun storeSettings(p: Params) = ok("", "websites" to shop.websites.map { mapOf("id" to it.id, "name" to it.name) },
        "stores" to shop.stores.map { mapOf("id" to it.id, "name" to it.name, "code" to it.code, "icon" to "", "stores" to emptyList<Any>()) },
        "currencies" to shop.currencies.map { mapOf("code" to it.code, "label" to it.label) })

    fun deliveryLocation(p: Params) = guarded {
        val customer = customer(p)
        val order = shop.orders.firstOrNull { it.customerId == customer.id && it.deliveryBoyId.isNotEmpty() && it.deliveryBoyId == p["deliveryBoyId"] }
            ?: refuse("This delivery could not be found.", 404)
        val boy = shop.deliveryBoys.first { it.id == order.deliveryBoyId }
        ok("", "latitude" to "${boy.latitude}", "longitude" to "${boy.longitude}")
    }

    /** A customer's chat with the delivery person; the customer's own messages carry the customer's id as sender, the delivery person's 0. */
    fun chatMessages(p: Params) = ok("", "messages" to shop.chats[p["userId"]].orEmpty().map {
        mapOf("sender" to it.sender, "title" to "", "message" to it.message, "imageUrl" to "", "dateCreated" to it.dateCreated)
    })

    fun chatSend(p: Params): Reply {
        if (p["accountType"] != "customer" || shop.customers.none { "${it.id}" == p["userId"] }) return refused("This chat could not be found.", 404)
        if (p["message"].isBlank()) return refused("Please type a message.")
        shop.chats.getOrPut(p["userId"]) { mutableListOf() }.add(ChatMessage().apply {
            sender = p["userId"].toInt(); message = p["message"].trim(); dateCreated = LocalDateTime.now().withNano(0).toString().replace('T', ' ')
        })
        return ok()
    }

    private companion object {
        const val PAGE_SIZE = 10
    }
}
