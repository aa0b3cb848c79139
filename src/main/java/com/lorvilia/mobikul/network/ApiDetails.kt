/*
 * Declares the requests the app makes to the shop server as Retrofit methods; ApiClient.api()
 * turns this interface into a proxy on the shared client. Each call returns a cold Observable that
 * sends nothing until it is subscribed. GET methods put their arguments in the query string, while
 * @FormUrlEncoded POST methods send them as form fields in the body, with Int, Boolean, JSONObject
 * and JSONArray values turned into text by their toString. Most calls carry the store id and
 * customer token that callers take from SessionHelper, and the cart and checkout calls add the
 * quote id. Gson parses each body into the declared type, and a status outside 200 to 299 reaches
 * the subscriber's onError instead of onNext.
 */
package com.lorvilia.mobikul.network

import com.lorvilia.mobikul.checkout.QuoteInfo
import com.lorvilia.mobikul.content.SearchSuggestions
import com.lorvilia.mobikul.content.NotificationListResponse
import com.lorvilia.mobikul.content.PageContent
import com.lorvilia.mobikul.content.StaticContent
import com.lorvilia.mobikul.model.catalog.CategoryDetail
import com.lorvilia.mobikul.model.catalog.FieldListResponse
import com.lorvilia.mobikul.model.catalog.ProductListResponse
import com.lorvilia.mobikul.model.catalog.SearchResult
import com.lorvilia.mobikul.model2.StoreConfig
import com.lorvilia.mobikul.model2.StoreSettings
import com.lorvilia.mobikul.models.DownloadsResponse
import com.lorvilia.mobikul.models.GeoLocation
import com.lorvilia.mobikul.models.OrderDetails2
import com.lorvilia.mobikul.models.OrderListResponse
import com.lorvilia.mobikul.models.ProductReview
import com.lorvilia.mobikul.models.ReviewListResponse
import com.lorvilia.mobikul.models.WishListResponse
import com.lorvilia.mobikul.models.chat.ChatMessageList


import com.lorvilia.mobikul.product.ProductDetail
import com.lorvilia.mobikul.product.RatingForm
import com.lorvilia.mobikul.product.ReviewList
import com.lorvilia.mobikul.model.BaseResponse
import com.lorvilia.mobikul.models.CustomerProfile
import com.lorvilia.mobikul.models.DownloadLink
import com.lorvilia.mobikul.models.ItemReference
import com.lorvilia.mobikul.models.OrderDetail
import com.lorvilia.mobikul.models.OrderDetails
import com.lorvilia.mobikul.models.SimpleResponse
import io.reactivex.Observable
import org.json.JSONArray
import org.json.JSONObject
import retrofit2.http.Field
import retrofit2.http.FormUrlEncoded
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Query

/** The shop server's API. Reads that take an eTag are answered 304 while the data is unchanged. */
interface ApiDetails {

    /**
     * Unlike the other reads, sends neither a store id nor a token, only userKey and the typed
     * text, which Retrofit URL-encodes.
     */
    @GET("search/suggestions")
    fun getSearchSuggestions(@Query("userKey") userKey: String, @Query("searchQuery") searchQuery: String): Observable<SearchSuggestions>

    /**
     * The three alert and compare calls send the same three fields and get back only a
     * BaseResponse.
     */
    @FormUrlEncoded
    @POST("catalog/priceAlert")
    fun addPriceAlert(@Field("storeId") storeId: String, @Field("customerToken") customerToken: String, @Field("productId") productId: String): Observable<BaseResponse>

    @FormUrlEncoded
    @POST("catalog/stockAlert")
    fun addStockAlert(@Field("storeId") storeId: String, @Field("customerToken") customerToken: String, @Field("productId") productId: String): Observable<BaseResponse>

    @FormUrlEncoded
    @POST("catalog/addToCompare")
    fun addToCompare(@Field("storeId") storeId: String, @Field("customerToken") customerToken: String, @Field("productId") productId: String): Observable<BaseResponse>

    /**
     * Takes the wishlist row's itemId, not a productId; addToWishlist returns that id in its
     * ItemReference.
     */
    @FormUrlEncoded
    @POST("wishlist/remove")
    fun removeFromWishlist(@Field("storeId") storeId: String, @Field("customerToken") customerToken: String, @Field("itemId") itemId: String): Observable<BaseResponse>

    /**
     * Sends both the product and the wishlist row, with the quantity as text.
     */
    @FormUrlEncoded
    @POST("wishlist/toCart")
    fun wishListToCart(@Field("storeId") storeId: String, @Field("customerToken") customerToken: String, @Field("productId") productId: String,
                       @Field("itemId") itemId: String, @Field("qty") qty: String): Observable<BaseResponse>

    /**
     * customerToken comes before storeId here, unlike most POSTs; both are String, so swapped
     * arguments still compile. Each JSONArray goes out as its JSON text, for example [12,15].
     */
    @FormUrlEncoded
    @POST("cart/update")
    fun updateCart(@Field("customerToken") customerToken: String, @Field("quoteId") quoteId: Int, @Field("storeId") storeId: String,
                   @Field("itemIds") itemIds: JSONArray, @Field("itemQtys") itemQtys: JSONArray): Observable<BaseResponse>

    /**
     * Keyed by sessionId instead of storeId.
     */
    @FormUrlEncoded
    @POST("customer/forgotPassword")
    fun forgotPassword(@Field("sessionId") sessionId: String, @Field("customerToken") customerToken: String, @Field("email") email: String): Observable<BaseResponse>

    /**
     * ApiConnection.getOrderDetails fills storeId, customerToken and currency from SessionHelper.
     */
    @GET("sales/orderDetails")
    fun getOrderDetails(@Query("eTag") eTag: String, @Query("storeId") storeId: String, @Query("customerToken") customerToken: String,
                        @Query("currency") currency: String, @Query("incrementId") incrementId: String): Observable<OrderDetail>

    /**
     * Returns models.OrderDetails, which is a different class from the checkout OrderDetails that
     * placeOrder returns.
     */
    @GET("sales/shipmentDetails")
    fun getShipmentDetailsData(@Query("eTag") eTag: String, @Query("storeId") storeId: String, @Query("customerToken") customerToken: String,
                               @Query("incrementId") incrementId: String): Observable<OrderDetails>

    /**
     * The file is picked by hash, and the answer is a DownloadLink.
     */
    @GET("sales/downloadProduct")
    fun downloadProduct(@Query("eTag") eTag: String, @Query("storeId") storeId: String, @Query("customerToken") customerToken: String,
                        @Query("hash") hash: String): Observable<DownloadLink>

    /**
     * Carries no store id or token: the guest picks the order by incrementId and proves it with
     * lastName, email and zipCode.
     */
    @FormUrlEncoded
    @POST("sales/guestOrder")
    fun getGuestOrderDetails(@Field("language") language: String, @Field("type") type: String, @Field("incrementId") incrementId: String,
                             @Field("lastName") lastName: String, @Field("email") email: String, @Field("zipCode") zipCode: String): Observable<SimpleResponse>

    @FormUrlEncoded
    @POST("catalog/saveReview")
    fun saveReview(@Field("storeId") storeId: String, @Field("customerToken") customerToken: String, @Field("customerId") customerId: Int,
                   @Field("productId") productId: String?, @Field("title") title: String, @Field("detail") detail: String,
                   @Field("nickname") nickname: String, @Field("ratings") ratings: JSONObject): Observable<BaseResponse>

    /**
     * Sends no store id, only the token with the form's four fields.
     */
    @FormUrlEncoded
    @POST("contact/post")
    fun postContactUs(@Field("customerToken") customerToken: String, @Field("name") name: String, @Field("email") email: String,
                      @Field("telephone") telephone: String, @Field("comment") comment: String): Observable<BaseResponse>

    // Orders, wishlist, reviews, downloads, CMS, delivery chat and store settings
    @GET("sales/orderList")
    fun getOrderList(@Query("eTag") eTag: String, @Query("storeId") storeId: String, @Query("customerToken") customerToken: String,
                     @Query("pageNumber") pageNumber: Int): Observable<OrderListResponse>

    /**
     * Keyed by invoiceId rather than an order increment id, and parsed into OrderDetails2.
     */
    @GET("sales/invoiceDetails")
    fun getInvoiceDetails(@Query("eTag") eTag: String, @Query("storeId") storeId: String, @Query("customerToken") customerToken: String,
                          @Query("invoiceId") invoiceId: String): Observable<OrderDetails2>

    /**
     * The paged reads send pageNumber as decimal text, for example 2 becomes "2".
     */
    @GET("sales/downloadsList")
    fun getDownloadsList(@Query("eTag") eTag: String, @Query("storeId") storeId: String, @Query("customerToken") customerToken: String,
                         @Query("pageNumber") pageNumber: Int): Observable<DownloadsResponse>

    @GET("wishlist/list")
    fun getWishList(@Query("eTag") eTag: String, @Query("storeId") storeId: String, @Query("customerToken") customerToken: String,
                    @Query("pageNumber") pageNumber: Int): Observable<WishListResponse>

    @GET("customer/reviewList")
    fun getReviewList(@Query("eTag") eTag: String, @Query("storeId") storeId: String, @Query("customerToken") customerToken: String,
                      @Query("pageNumber") pageNumber: Int): Observable<ReviewListResponse>

    /**
     * A single review is picked by reviewId under the same store and token.
     */
    @GET("customer/reviewDetails")
    fun getReviewDetails(@Query("eTag") eTag: String, @Query("storeId") storeId: String, @Query("customerToken") customerToken: String,
                         @Query("reviewId") reviewId: String): Observable<ProductReview>

    /**
     * Sends no token, so any customer gets the same page for a given store and id.
     */
    @GET("cms/page")
    fun getCmsPageData(@Query("eTag") eTag: String, @Query("storeId") storeId: String, @Query("id") id: String): Observable<PageContent>

    /**
     * Takes no eTag, so each call asks for the full settings.
     */
    @GET("store/settings")
    fun getStoreSettings(@Query("websiteId") websiteId: String, @Query("storeId") storeId: String): Observable<StoreSettings>

    /**
     * Takes only the token and the delivery person's id; no store id is sent.
     */
    @GET("delivery/location")
    fun getDeliveryBoyLocation(@Query("customerToken") customerToken: String, @Query("deliveryBoyId") deliveryBoyId: String): Observable<GeoLocation>

    /**
     * Sends no token: the chat is picked by accountType and the numeric userId alone.
     */
    @GET("chat/messages")
    fun getChatMessages(@Query("accountType") accountType: String, @Query("userId") userId: Int): Observable<ChatMessageList>

    /**
     * The answer is a plain BaseResponse with no message list, so the sent message shows up only
     * in a later getChatMessages.
     */
    @FormUrlEncoded
    @POST("chat/send")
    fun sendChatMessage(@Field("accountType") accountType: String, @Field("userId") userId: Int, @Field("message") message: String): Observable<BaseResponse>

    // ---- Requests the presenters make ----

    @FormUrlEncoded
    @POST("catalog/removeFromCompare")
    fun removeFromCompare(@Field("storeId") storeId: String, @Field("customerToken") customerToken: String, @Field("productId") productId: String): Observable<BaseResponse>

    /**
     * The returned ItemReference carries the wishlist item id that removeFromWishlist expects.
     */
    @FormUrlEncoded
    @POST("wishlist/add")
    fun addToWishlist(@Field("storeId") storeId: String, @Field("customerToken") customerToken: String, @Field("productId") productId: String): Observable<ItemReference>

    /**
     * itemQtys goes out as the JSONObject's text.
     */
    @FormUrlEncoded
    @POST("wishlist/allToCart")
    fun addAllToCart(@Field("storeId") storeId: String, @Field("customerToken") customerToken: String, @Field("itemQtys") itemQtys: JSONObject): Observable<BaseResponse>

    /**
     * Empties the whole wishlist with no item ids.
     */
    @FormUrlEncoded
    @POST("wishlist/clear")
    fun clearWishlist(@Field("storeId") storeId: String, @Field("customerToken") customerToken: String): Observable<BaseResponse>

    /**
     * itemData goes out as the JSONArray's text.
     */
    @FormUrlEncoded
    @POST("wishlist/update")
    fun updateWishlist(@Field("storeId") storeId: String, @Field("customerToken") customerToken: String, @Field("itemData") itemData: JSONArray): Observable<BaseResponse>

    /**
     * All recipients share the single emails field.
     */
    @FormUrlEncoded
    @POST("wishlist/share")
    fun shareWishlist(@Field("storeId") storeId: String, @Field("customerToken") customerToken: String, @Field("emails") emails: String,
                      @Field("message") message: String): Observable<BaseResponse>

    /** params: the chosen options (ProductDetailsActivity.cartParams); itemId: the cart line it changes, or "" to add one. */
    @FormUrlEncoded
    @POST("cart/add")
    fun addToCart(@Field("storeId") storeId: String, @Field("customerToken") customerToken: String, @Field("quoteId") quoteId: Int,
                  @Field("productId") productId: String, @Field("qty") qty: String, @Field("params") params: JSONObject,
                  @Field("itemId") itemId: String): Observable<QuoteInfo>

    /**
     * Same argument order as updateCart: token, quote, store, then the cart line.
     */
    @FormUrlEncoded
    @POST("cart/removeItem")
    fun removeCartItem(@Field("customerToken") customerToken: String, @Field("quoteId") quoteId: Int, @Field("storeId") storeId: String,
                       @Field("itemId") itemId: String): Observable<BaseResponse>

    /**
     * Takes a cart line's itemId and no quoteId.
     */
    @FormUrlEncoded
    @POST("cart/moveToWishlist")
    fun moveToWishlist(@Field("storeId") storeId: String, @Field("customerToken") customerToken: String, @Field("itemId") itemId: String): Observable<BaseResponse>

    /**
     * removeCoupon is a number in the form, sent as decimal text, and the call keeps updateCart's
     * token-first order.
     */
    @FormUrlEncoded
    @POST("cart/applyCoupon")
    fun applyCoupon(@Field("customerToken") customerToken: String, @Field("quoteId") quoteId: Int, @Field("storeId") storeId: String,
                    @Field("couponCode") couponCode: String, @Field("removeCoupon") removeCoupon: Int): Observable<BaseResponse>

    /**
     * Also token-first; sends no item ids, only the quote.
     */
    @FormUrlEncoded
    @POST("cart/empty")
    fun emptyCart(@Field("customerToken") customerToken: String, @Field("quoteId") quoteId: Int, @Field("storeId") storeId: String): Observable<BaseResponse>

    /**
     * Fully qualified because models.OrderDetails is imported. AddEditAddressHandler sends
     * sameAsShipping as 1 or 0, billingAddressId as "" when no saved address is chosen, and
     * billingAddressData as the address in Gson JSON.
     */
    @FormUrlEncoded
    @POST("checkout/placeOrder")
    fun placeOrder(@Field("storeId") storeId: String, @Field("customerToken") customerToken: String, @Field("quoteId") quoteId: Int,
                   @Field("paymentMethod") paymentMethod: String, @Field("sameAsShipping") sameAsShipping: Int,
                   @Field("billingAddressId") billingAddressId: String, @Field("billingAddressData") billingAddressData: String): Observable<com.lorvilia.mobikul.checkout.OrderDetails>

    /**
     * Sends the current quoteId with the credentials and no customerToken; both email and mobile
     * fields are always sent.
     */
    @FormUrlEncoded
    @POST("customer/login")
    fun login(@Field("storeId") storeId: String, @Field("email") email: String, @Field("mobile") mobile: String, @Field("password") password: String,
              @Field("quoteId") quoteId: Int): Observable<CustomerProfile>

    /**
     * Fourteen parameters, most of them String, in a fixed order; named arguments keep a
     * reordering from compiling silently.
     */
    @FormUrlEncoded
    @POST("customer/create")
    fun createAccount(@Field("storeId") storeId: String, @Field("prefix") prefix: String, @Field("firstName") firstName: String,
                      @Field("middleName") middleName: String, @Field("lastName") lastName: String, @Field("suffix") suffix: String,
                      @Field("dob") dob: String, @Field("taxvat") taxvat: String, @Field("gender") gender: Int, @Field("email") email: String,
                      @Field("password") password: String, @Field("mobile") mobile: String, @Field("orderId") orderId: String,
                      @Field("quoteId") quoteId: Int): Observable<CustomerProfile>

    /**
     * The two Boolean flags go out as the text true or false, and every password field is sent
     * whatever the flags say.
     */
    @FormUrlEncoded
    @POST("customer/saveAccountInfo")
    fun saveAccountInfo(@Field("storeId") storeId: String, @Field("customerToken") customerToken: String, @Field("prefix") prefix: String,
                        @Field("firstName") firstName: String, @Field("middleName") middleName: String, @Field("lastName") lastName: String,
                        @Field("suffix") suffix: String, @Field("dob") dob: String, @Field("taxvat") taxvat: String, @Field("gender") gender: Int,
                        @Field("mobile") mobile: String, @Field("doChangeEmail") doChangeEmail: Boolean, @Field("email") email: String,
                        @Field("doChangePassword") doChangePassword: Boolean, @Field("currentPassword") currentPassword: String,
                        @Field("newPassword") newPassword: String, @Field("confirmPassword") confirmPassword: String): Observable<BaseResponse>

    /** type: "profile" or "banner"; image: the picture's bytes in Base64. */
    @FormUrlEncoded
    @POST("customer/uploadImage")
    fun uploadImage(@Field("storeId") storeId: String, @Field("customerToken") customerToken: String, @Field("type") type: String,
                    @Field("image") image: String): Observable<CustomerProfile>

    /**
     * AddressFormHandler sends the address's current entityId and the address as Gson JSON, then
     * stores the returned itemId back into entityId.
     */
    @FormUrlEncoded
    @POST("customer/saveAddress")
    fun saveAddress(@Field("storeId") storeId: String, @Field("customerToken") customerToken: String, @Field("addressId") addressId: String,
                    @Field("addressData") addressData: String): Observable<ItemReference>

    /**
     * AddressBookHandler calls this after its confirmation dialog and reloads the book on success.
     */
    @FormUrlEncoded
    @POST("customer/deleteAddress")
    fun deleteAddress(@Field("storeId") storeId: String, @Field("customerToken") customerToken: String, @Field("addressId") addressId: String): Observable<BaseResponse>

    /**
     * Asks the server to rebuild a cart from the order with this incrementId.
     */
    @FormUrlEncoded
    @POST("sales/reorder")
    fun reorder(@Field("storeId") storeId: String, @Field("customerToken") customerToken: String, @Field("incrementId") incrementId: String): Observable<BaseResponse>



    // Cart, checkout, login and account screens
    @GET("cart/details")
    fun getCartDetails(@Query("storeId") storeId: String, @Query("customerToken") customerToken: String, @Query("quoteId") quoteId: Int,
                       @Query("currency") currency: String): Observable<com.lorvilia.mobikul.model.catalog.Cart>

    /**
     * Sends both a saved addressId and a typed address as text.
     */
    @FormUrlEncoded
    @POST("checkout/shippingMethods")
    fun getShippingMethods(@Field("storeId") storeId: String, @Field("customerToken") customerToken: String, @Field("quoteId") quoteId: Int,
                           @Field("addressId") addressId: String, @Field("address") address: String): Observable<com.lorvilia.mobikul.checkout.ShippingMethodsResponse>

    /**
     * A POST even though it reads: the chosen shippingMethod and currency go in the body.
     */
    @FormUrlEncoded
    @POST("checkout/reviewAndPayment")
    fun getOrderReviewInfo(@Field("storeId") storeId: String, @Field("customerToken") customerToken: String, @Field("quoteId") quoteId: Int,
                           @Field("shippingMethod") shippingMethod: String, @Field("currency") currency: String): Observable<com.lorvilia.mobikul.checkout.CheckoutData2>

    /**
     * The registration form depends only on the store.
     */
    @GET("customer/registrationForm")
    fun getRegistrationFormData(@Query("storeId") storeId: String): Observable<com.lorvilia.mobikul.models.RegistrationForm>

    /**
     * Reads the account fields for the token's customer.
     */
    @GET("customer/accountInfo")
    fun getAccountInfo(@Query("storeId") storeId: String, @Query("customerToken") customerToken: String): Observable<com.lorvilia.mobikul.models.AccountInfoValidator>

    /**
     * The book and the single address below are reads keyed by store and token.
     */
    @GET("customer/addressBook")
    fun getAddressBook(@Query("storeId") storeId: String, @Query("customerToken") customerToken: String): Observable<com.lorvilia.mobikul.models.CustomerAddresses>

    /**
     * addressId picks one saved address from the book.
     */
    @GET("customer/address")
    fun getAddress(@Query("storeId") storeId: String, @Query("customerToken") customerToken: String,
                   @Query("addressId") addressId: String): Observable<com.lorvilia.mobikul.models.CustomerAddress>

    /**
     * Answered with CountryListResponse, whose countries come from the countryData key.
     */
    @GET("customer/countries")
    fun getCountryList(@Query("storeId") storeId: String): Observable<com.lorvilia.mobikul.models.CountryListResponse>

    // start, home, catalog, product and search screens
    @GET("home/storeConfig")
    fun getStoreConfig(@Query("eTag") eTag: String, @Query("storeId") storeId: String, @Query("websiteId") websiteId: String,
                       @Query("currency") currency: String, @Query("customerToken") customerToken: String): Observable<StoreConfig>

    /**
     * Sends no token, so category details are the same for every customer.
     */
    @GET("catalog/categoryDetails")
    fun getCategoryDetails(@Query("eTag") eTag: String, @Query("storeId") storeId: String, @Query("currency") currency: String,
                           @Query("categoryId") categoryId: String): Observable<CategoryDetail>

    /**
     * type and id pick the listing, and sortData and filterData go out as whatever strings the
     * caller builds.
     */
    @GET("catalog/productList")
    fun getProductList(@Query("storeId") storeId: String, @Query("currency") currency: String, @Query("customerToken") customerToken: String,
                       @Query("type") type: String, @Query("id") id: String, @Query("pageNumber") pageNumber: Int,
                       @Query("sortData") sortData: String, @Query("filterData") filterData: String): Observable<ProductListResponse>

    /**
     * Keyed only by store.
     */
    @GET("search/terms")
    fun getSearchTerms(@Query("storeId") storeId: String): Observable<com.lorvilia.mobikul.content.SearchTermsResponse>

    /**
     * Takes an eTag like the other cached reads.
     */
    @GET("catalog/advancedSearchFields")
    fun getAdvancedSearchFields(@Query("eTag") eTag: String, @Query("storeId") storeId: String): Observable<FieldListResponse>

    /**
     * Unlike getCategoryDetails, sends the customer's token too.
     */
    @GET("catalog/productDetails")
    fun getProductDetails(@Query("eTag") eTag: String, @Query("storeId") storeId: String, @Query("currency") currency: String,
                          @Query("customerToken") customerToken: String, @Query("productId") productId: String): Observable<ProductDetail>

    /**
     * Pages the product's reviews without a token.
     */
    @GET("catalog/productReviews")
    fun getProductReviews(@Query("storeId") storeId: String, @Query("productId") productId: String, @Query("pageNumber") pageNumber: Int): Observable<ReviewList>

    /**
     * The rating form depends only on the store.
     */
    @GET("catalog/ratingForm")
    fun getRatingForm(@Query("storeId") storeId: String): Observable<RatingForm>

    /**
     * The compared products come back as a SearchResult.
     */
    @GET("catalog/compareList")
    fun getCompareList(@Query("storeId") storeId: String, @Query("customerToken") customerToken: String, @Query("currency") currency: String): Observable<SearchResult>

    /**
     * Lists notifications for the store with no token.
     */
    @GET("notifications/list")
    fun getNotificationList(@Query("storeId") storeId: String): Observable<NotificationListResponse>

    /**
     * Fetches one notification by id as StaticContent.
     */
    @GET("notifications/other")
    fun getOtherNotification(@Query("storeId") storeId: String, @Query("notificationId") notificationId: String): Observable<StaticContent>
}
