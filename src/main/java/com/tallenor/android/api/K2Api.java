package com.tallenor.android.api;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.DELETE;
import retrofit2.http.GET;
import retrofit2.http.Multipart;
import retrofit2.http.POST;
import retrofit2.http.PUT;
import retrofit2.http.Part;
import retrofit2.http.Path;

import unnamed.AuthResponse;
import unnamed.PromotionListResponse;
import unnamed.ActivityListResponse;
import unnamed.MediaStoryListResponse;
import unnamed.ArticleDetailResponse;
import unnamed.ArticleListResponse;
import unnamed.ResponseBase;
import unnamed.CitiesResponse;
import unnamed.NumberResponse;
import unnamed.LikesResponse;
import unnamed.PlaceResponse;
import unnamed.CatalogListResponse;
import unnamed.ProductResponse;
import unnamed.CartResponse;
import unnamed.StringListResponse;
import unnamed.DiscountResponse;
import unnamed.PromoCodeResponse;
import unnamed.ItemListResponse;
import unnamed.BonusCodeResponse;
import unnamed.ItemResponse;
import unnamed.Single;
import unnamed.Observable;
import unnamed.MultipartBody;
import unnamed.RequestBody;

/**
 * Paths that start with "/" resolve from the host root, and those without resolve against the base
 * URL's path. The two forms reach the same endpoint only while the base URL has no path of its
 * own.
 */
@SuppressWarnings("JavaDoc")
public interface K2Api {

    @GET("/api/auth/profile")
    Observable<AuthResponse> getProfile();

    @POST("/api/auth/logout")
    Observable<ResponseBase> logout();

    @PUT("/api/auth/update_firebase_token")
    Observable<ResponseBase> updateFirebaseToken(@Body RequestBody firebaseToken);

    @PUT("api/auth/update")
    Observable<AuthResponse> update(@Body RequestBody body);

    @POST("/api/v2/auth/register")
    Observable<ResponseBase> register(@Body RequestBody body);

    @POST("api/v2/auth/activate")
    Observable<AuthResponse> activateCode(@Body RequestBody body);

    @POST("/api/v2/auth/login")
    Observable<ResponseBase> login(@Body RequestBody body);

    /**
     * The phone number is sent as a path segment, so Retrofit URL-encodes it by default.
     */
    @GET("api/v2/user/new_code/{phone}")
    Observable<ResponseBase> resendCode(@Path("phone") String phone);

    @PUT("api/v2/user/update")
    Observable<AuthResponse> updateUser(@Body RequestBody body);

    /**
     * The part carries its own form name and file name, so none is given in the annotation.
     */
    @Multipart
    @POST("api/v2/user/update_avatar")
    Observable<AuthResponse> uploadAvatar(@Part MultipartBody.Part file);

    @GET("/api/v2/place")
    Observable<PlaceResponse> getPlace();

    @GET("/api/adv/all")
    Observable<MediaStoryListResponse> getAds();

    @GET("/api/v2/user/history")
    Observable<ActivityListResponse> getHistory();

    @GET("/api/v2/catalog/{place_id}")
    Observable<CatalogListResponse> getMenu(@Path("place_id") long id);

    @GET("/api/v2/product/id/{id}")
    Observable<ProductResponse> getProduct(@Path("id") long id);

    /**
     * This GET and the DELETE below share one URL, and only the HTTP method tells reading the
     * basket from clearing it.
     */
    @GET("/api/v2/basket/id/{id}")
    Observable<CartResponse> getCart(@Path("id") long userId);

    @POST("/api/v2/basket/add")
    Observable<CartResponse> addToCart(@Body RequestBody cartEntries);

    @DELETE("/api/v2/basket/id/{id}")
    Observable<ResponseBase> removeAllFromCart(@Path("id") long userId);

    @POST("/api/v2/basket/delete")
    Observable<CartResponse> removeFromCart(@Body RequestBody requestBody);

    @GET("api/v2/order/get_data")
    Observable<DiscountResponse> getOrderData();

    @GET("/api/article/all")
    Observable<ArticleListResponse> getAllArticles();

    @GET("/api/article/{id}")
    Observable<ArticleDetailResponse> getArticle(@Path("id") long id);

    /**
     * Rating and comment go as named text parts and the file as an unnamed part that names itself.
     */
    @Multipart
    @POST("/api/review/add")
    Observable<ResponseBase> addReview(@Part("rating") RequestBody rating, @Part("comment") RequestBody comment,
                                       @Part MultipartBody.Part attachment);

    @POST("/api/v2/order/basket")
    Observable<PromoCodeResponse> makeOrder(@Body RequestBody promoBasket);

    @GET("/api/discount")
    Observable<NumberResponse> getDiscountCode();

    @GET("/api/coupon/all")
    Observable<PromotionListResponse> getMyCoupons();

    @GET("/api/invite/all")
    Observable<ItemListResponse> getAllMyPlaces();

    @POST("/api/invite")
    Observable<BonusCodeResponse> invite(@Body RequestBody entity);

    @POST("/api/invite/join")
    Observable<ItemResponse> join(@Body RequestBody body);

    @GET("/api/v2/order/get_cities")
    Observable<StringListResponse> getCities();

    /**
     * Single emits one result or an error, unlike the Observable endpoints around it.
     */
    @GET("/api/geo/search/{name}")
    Single<CitiesResponse> findCity(@Path("name")String name);

    @POST("/api/like/add")
    Observable<LikesResponse> addLike(@Body RequestBody body);

    /**
     * The id comes first and the type second in the path, so swapping the arguments targets a
     * different URL.
     */
    @DELETE("/api/like/{id}/{type}")
    Observable<LikesResponse> deleteLike(@Path("id")long id, @Path("type")String type);

// retrofit2 synchronous methods --------------------------------------------------------

    @GET("api/auth/refresh-token")
    Call<AuthResponse> refreshToken();

}
