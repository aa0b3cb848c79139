package com.lorvilia.mobikul.network

import com.lorvilia.mobikul.content.SearchSuggestions
import com.lorvilia.mobikul.content.NotificationListResponse
import com.lorvilia.mobikul.content.StaticContent
import com.lorvilia.mobikul.model.catalog.CategoryDetail
import com.lorvilia.mobikul.model.catalog.FieldListResponse
import com.lorvilia.mobikul.model.catalog.ProductListResponse
import com.lorvilia.mobikul.model.catalog.SearchResult
import com.lorvilia.mobikul.model2.StoreConfig
import com.lorvilia.mobikul.product.ProductDetail
import com.lorvilia.mobikul.product.RatingForm
import com.lorvilia.mobikul.product.ReviewList
import com.lorvilia.mobikul.model.BaseResponse
import com.lorvilia.mobikul.models.DownloadLink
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

    @GET("search/suggestions")
    fun getSearchSuggestions(@Query("userKey") userKey: String, @Query("searchQuery") searchQuery: String): Observable<SearchSuggestions>

    @FormUrlEncoded
    @POST("catalog/priceAlert")
    fun addPriceAlert(@Field("storeId") storeId: String, @Field("customerToken") customerToken: String, @Field("productId") productId: String): Observable<BaseResponse>

    @FormUrlEncoded
    @POST("catalog/stockAlert")
    fun addStockAlert(@Field("storeId") storeId: String, @Field("customerToken") customerToken: String, @Field("productId") productId: String): Observable<BaseResponse>

    @FormUrlEncoded
    @POST("catalog/addToCompare")
    fun addToCompare(@Field("storeId") storeId: String, @Field("customerToken") customerToken: String, @Field("productId") productId: String): Observable<BaseResponse>

    @FormUrlEncoded
    @POST("wishlist/remove")
    fun removeFromWishlist(@Field("storeId") storeId: String, @Field("customerToken") customerToken: String, @Field("itemId") itemId: String): Observable<BaseResponse>

    @FormUrlEncoded
    @POST("wishlist/toCart")
    fun wishListToCart(@Field("storeId") storeId: String, @Field("customerToken") customerToken: String, @Field("productId") productId: String,
                       @Field("itemId") itemId: String, @Field("qty") qty: String): Observable<BaseResponse>

    @FormUrlEncoded
    @POST("cart/update")
    fun updateCart(@Field("customerToken") customerToken: String, @Field("quoteId") quoteId: Int, @Field("storeId") storeId: String,
                   @Field("itemIds") itemIds: JSONArray, @Field("itemQtys") itemQtys: JSONArray): Observable<BaseResponse>

    @FormUrlEncoded
    @POST("customer/forgotPassword")
    fun forgotPassword(@Field("sessionId") sessionId: String, @Field("customerToken") customerToken: String, @Field("email") email: String): Observable<BaseResponse>

    @GET("sales/orderDetails")
    fun getOrderDetails(@Query("eTag") eTag: String, @Query("storeId") storeId: String, @Query("customerToken") customerToken: String,
                        @Query("currency") currency: String, @Query("incrementId") incrementId: String): Observable<OrderDetail>

    @GET("sales/shipmentDetails")
    fun getShipmentDetailsData(@Query("eTag") eTag: String, @Query("storeId") storeId: String, @Query("customerToken") customerToken: String,
                               @Query("incrementId") incrementId: String): Observable<OrderDetails>

    @GET("sales/downloadProduct")
    fun downloadProduct(@Query("eTag") eTag: String, @Query("storeId") storeId: String, @Query("customerToken") customerToken: String,
                        @Query("hash") hash: String): Observable<DownloadLink>

    @FormUrlEncoded
    @POST("sales/guestOrder")
    fun getGuestOrderDetails(@Field("language") language: String, @Field("type") type: String, @Field("incrementId") incrementId: String,
                             @Field("lastName") lastName: String, @Field("email") email: String, @Field("zipCode") zipCode: String): Observable<SimpleResponse>

    @FormUrlEncoded
    @POST("catalog/saveReview")
    fun saveReview(@Field("storeId") storeId: String, @Field("customerToken") customerToken: String, @Field("customerId") customerId: Int,
                   @Field("productId") productId: String?, @Field("title") title: String, @Field("detail") detail: String,
                   @Field("nickname") nickname: String, @Field("ratings") ratings: JSONObject): Observable<BaseResponse>

    @FormUrlEncoded
    @POST("contact/post")
    fun postContactUs(@Field("customerToken") customerToken: String, @Field("name") name: String, @Field("email") email: String,
                      @Field("telephone") telephone: String, @Field("comment") comment: String): Observable<BaseResponse>

    // start, home, catalog, product and search screens (i7c1)
    @GET("home/storeConfig")
    fun getStoreConfig(@Query("eTag") eTag: String, @Query("storeId") storeId: String, @Query("websiteId") websiteId: String,
                       @Query("currency") currency: String, @Query("customerToken") customerToken: String): Observable<StoreConfig>

    @GET("catalog/categoryDetails")
    fun getCategoryDetails(@Query("eTag") eTag: String, @Query("storeId") storeId: String, @Query("currency") currency: String,
                           @Query("categoryId") categoryId: String): Observable<CategoryDetail>

    @GET("catalog/productList")
    fun getProductList(@Query("storeId") storeId: String, @Query("currency") currency: String, @Query("customerToken") customerToken: String,
                       @Query("type") type: String, @Query("id") id: String, @Query("pageNumber") pageNumber: Int,
                       @Query("sortData") sortData: String, @Query("filterData") filterData: String): Observable<ProductListResponse>

    @GET("catalog/advancedSearchFields")
    fun getAdvancedSearchFields(@Query("eTag") eTag: String, @Query("storeId") storeId: String): Observable<FieldListResponse>

    @GET("catalog/productDetails")
    fun getProductDetails(@Query("eTag") eTag: String, @Query("storeId") storeId: String, @Query("currency") currency: String,
                          @Query("customerToken") customerToken: String, @Query("productId") productId: String): Observable<ProductDetail>

    @GET("catalog/productReviews")
    fun getProductReviews(@Query("storeId") storeId: String, @Query("productId") productId: String, @Query("pageNumber") pageNumber: Int): Observable<ReviewList>

    @GET("catalog/ratingForm")
    fun getRatingForm(@Query("storeId") storeId: String): Observable<RatingForm>

    @GET("catalog/compareList")
    fun getCompareList(@Query("storeId") storeId: String, @Query("customerToken") customerToken: String, @Query("currency") currency: String): Observable<SearchResult>

    @GET("notifications/list")
    fun getNotificationList(@Query("storeId") storeId: String): Observable<NotificationListResponse>

    @GET("notifications/other")
    fun getOtherNotification(@Query("storeId") storeId: String, @Query("notificationId") notificationId: String): Observable<StaticContent>
}
