// Stand-in for the shop's remote server: an HTTP server on loopback (the JDK's com.sun.net.httpserver) over an in-memory Shop.
package com.lorvilia.mobikul.stubserver

import com.google.gson.GsonBuilder
import com.sun.net.httpserver.HttpExchange
import com.sun.net.httpserver.HttpServer
import java.awt.Color
import java.awt.image.BufferedImage
import java.io.ByteArrayOutputStream
import java.net.InetAddress
import java.net.InetSocketAddress
import java.net.URLDecoder
import javax.imageio.ImageIO

class ShopServer private constructor(private val server: HttpServer, val shop: Shop) {

    val port: Int get() = server.address.port
    val baseUrl: String get() = shop.baseUrl

    fun stop() = server.stop(0)

    private fun serve(exchange: HttpExchange, path: String, endpoint: Endpoint) {
        exchange.use {
            if (exchange.requestURI.path != "/$path") return exchange.sendResponseHeaders(404, -1)
            val params = Params(parse(exchange.requestURI.rawQuery) + parse(String(exchange.requestBody.readBytes(), Charsets.UTF_8)))
            val (status, json) = synchronized(shop) {
                Store.current.set(shop.store(params["storeId"], params["websiteId"]))
                val reply = endpoint.handle(params)
                if (endpoint.conditional && reply.status == 200) {
                    val eTag = Shop.sha1(gson.toJson(reply.body))
                    if (eTag == params["eTag"] || "\"$eTag\"" == exchange.requestHeaders.getFirst("If-None-Match")) return@synchronized 304 to null
                    reply.body["eTag"] = eTag
                    exchange.responseHeaders.add("ETag", "\"$eTag\"")
                }
                reply.status to gson.toJson(reply.body)
            }
            if (json == null) return exchange.sendResponseHeaders(status, -1)
            val bytes = json.toByteArray(Charsets.UTF_8)
            exchange.responseHeaders.add("Content-Type", "application/json; charset=utf-8")
            exchange.sendResponseHeaders(status, bytes.size.toLong())
            exchange.responseBody.write(bytes)
        }
    }

    /** A picture a customer uploaded, or an image of the catalogue: a plain square in a colour of its own name. */
    private fun servePlaceholder(exchange: HttpExchange) = exchange.use {
        val image = BufferedImage(96, 96, BufferedImage.TYPE_INT_RGB)
        val graphics = image.createGraphics()
        graphics.color = Color.getHSBColor((exchange.requestURI.path.hashCode() and 0xff) / 255f, 0.45f, 0.7f)
        graphics.fillRect(0, 0, 96, 96)
        graphics.dispose()
        val bytes = synchronized(shop) { shop.uploads[exchange.requestURI.path.trimStart('/')] }
            ?: ByteArrayOutputStream().also { ImageIO.write(image, "png", it) }.toByteArray()
        exchange.responseHeaders.add("Content-Type", "image/png")
        exchange.sendResponseHeaders(200, bytes.size.toLong())
        exchange.responseBody.write(bytes)
    }

    /** The payment provider's page of an order: pay, or cancel. */
    private fun servePaymentPage(exchange: HttpExchange) = exchange.use {
        val page = baseUrl + exchange.requestURI.path.trimStart('/')
        val bytes = "<html><body><a href=\"$page/success\">Pay</a> <a href=\"$page/cancel\">Cancel</a></body></html>".toByteArray()
        exchange.responseHeaders.add("Content-Type", "text/html; charset=utf-8")
        exchange.sendResponseHeaders(200, bytes.size.toLong())
        exchange.responseBody.write(bytes)
    }

    companion object {
        private val gson = GsonBuilder().serializeNulls().create()

        private fun parse(encoded: String?): Map<String, String> = encoded.orEmpty().split('&').filter { it.isNotEmpty() }.associate {
            val parts = it.split('=', limit = 2)
            URLDecoder.decode(parts[0], "UTF-8") to URLDecoder.decode(parts.getOrElse(1) { "" }, "UTF-8")
        }

        /** Starts the server on 127.0.0.1 at the given port (0: a free one) with a freshly seeded shop. */
        fun start(port: Int): ShopServer {
            val server = HttpServer.create(InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0)
            val shopServer = ShopServer(server, Shop.load("http://127.0.0.1:${server.address.port}/"))
            for ((path, endpoint) in Endpoints(shopServer.shop).all) {
                server.createContext("/$path") { shopServer.serve(it, path, endpoint) }
            }
            server.createContext("/images/") { shopServer.servePlaceholder(it) }
            server.createContext("/pay/") { shopServer.servePaymentPage(it) }
            server.start()
            return shopServer
        }

        /** Runs the server in the foreground: `ShopServer [port]`, port 8080 by default (the app's default base URL). */
        @JvmStatic
        fun main(args: Array<String>) {
            val server = start(args.firstOrNull()?.toInt() ?: 8080)
            println("Shop server stand-in listening on ${server.baseUrl}")
        }
    }
}
