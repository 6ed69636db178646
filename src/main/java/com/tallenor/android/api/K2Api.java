/*
 * Declares the app's HTTP endpoints as a Retrofit interface. Each method maps one verb and path,
 * and Retrofit builds the implementation that sends the body and parses the reply into the named
 * response type. Most calls return an RxJava Single, which emits one parsed response or an error.
 * The city search returns an Observable, and the token refresh returns a Call that can run
 * synchronously. Paths starting with a slash resolve from the host root, while paths without one
 * resolve against the base URL's path, so both forms reach the same place only when the base URL
 * has no path.
 */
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
import unnamed.OrderResponse;
import unnamed.ItemListResponse;
import unnamed.BonusCodeResponse;
import unnamed.ItemResponse;
import io.reactivex.Single;
import io.reactivex.Observable;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

@SuppressWarnings("JavaDoc")
public interface K2Api {

    @GET("/api/auth/profile")
    Single<AuthResponse> getProfile();

    @POST("/api/auth/logout")
    Single<ResponseBase> logout();

    @PUT("/api/auth/update_firebase_token")
    Single<ResponseBase> updateFirebaseToken(@Body RequestBody firebaseToken);

    @PUT("api/auth/update")
    Single<AuthResponse> update(@Body RequestBody body);

    /**
     * register and login return only the base response; the profile-bearing AuthResponse comes
     * from activateCode, profile and update calls.
     */
    @POST("/api/v2/auth/register")
    Single<ResponseBase> register(@Body RequestBody body);

    @POST("api/v2/auth/activate")
    Single<AuthResponse> activateCode(@Body RequestBody body);

    @POST("/api/v2/auth/login")
    Single<ResponseBase> login(@Body RequestBody body);

    /**
     * The phone string becomes a path segment, so Retrofit URL-encodes it into the path.
     */
    @GET("api/v2/user/new_code/{phone}")
    Single<ResponseBase> resendCode(@Path("phone") String phone);

    @PUT("api/v2/user/update")
    Single<AuthResponse> updateUser(@Body RequestBody body);

    @Multipart
    @POST("api/v2/user/update_avatar")
    Single<AuthResponse> uploadAvatar(@Part MultipartBody.Part file);

    @GET("/api/v2/place")
    Single<PlaceResponse> getPlace();

    @GET("/api/adv/all")
    Single<MediaStoryListResponse> getAds();

    @GET("/api/v2/user/history")
    Single<ActivityListResponse> getHistory();

    @GET("/api/v2/catalog/{place_id}")
    Single<CatalogListResponse> getMenu(@Path("place_id") long placeId);

    @GET("/api/v2/product/id/{id}")
    Single<ProductResponse> getProduct(@Path("id") long id);

    /**
     * The parameter is named placeId but binds to {id}; the same path with DELETE below empties
     * that place's basket.
     */
    @GET("/api/v2/basket/id/{id}")
    Single<CartResponse> getCart(@Path("id") long placeId);

    @POST("/api/v2/basket/add")
    Single<CartResponse> addToCart(@Body RequestBody cartEntries);

    @DELETE("/api/v2/basket/id/{id}")
    Single<ResponseBase> removeAllFromCart(@Path("id") long placeId);

    @POST("/api/v2/basket/delete")
    Single<CartResponse> removeFromCart(@Body RequestBody requestBody);

    @GET("api/v2/order/get_data")
    Single<DiscountResponse> getOrderData();

    @GET("/api/article/all")
    Single<ArticleListResponse> getAllArticles();

    @GET("/api/article/{id}")
    Single<ArticleDetailResponse> getArticle(@Path("id") long id);

    /**
     * Rating and comment go as named parts and the attachment as a prebuilt part; Retrofit skips a
     * part whose value is null, so a review can be sent without a photo.
     */
    @Multipart
    @POST("/api/review/add")
    Single<ResponseBase> addReview(@Part("rating") RequestBody rating, @Part("comment") RequestBody comment,
                                       @Part MultipartBody.Part attachment);

    @POST("/api/v2/order/basket")
    Single<OrderResponse> makeOrder(@Body RequestBody order);

    @GET("/api/discount")
    Single<NumberResponse> getDiscountCode();

    @GET("/api/coupon/all")
    Single<PromotionListResponse> getMyCoupons();

    @GET("/api/invite/all")
    Single<ItemListResponse> getAllMyPlaces();

    @POST("/api/invite")
    Single<BonusCodeResponse> invite(@Body RequestBody entity);

    @POST("/api/invite/join")
    Single<ItemResponse> join(@Body RequestBody body);

    @GET("/api/v2/order/get_cities")
    Single<StringListResponse> getCities();

    /**
     * Observable, unlike the Single endpoints around it: the search feeds a switchMap.
     */
    @GET("/api/geo/search/{name}")
    Observable<CitiesResponse> findCity(@Path("name")String name);

    @POST("/api/like/add")
    Single<LikesResponse> addLike(@Body RequestBody body);

    /**
     * A like is identified by the object id and a type string, both placed in the path.
     */
    @DELETE("/api/like/{id}/{type}")
    Single<LikesResponse> deleteLike(@Path("id")long id, @Path("type")String type);

// retrofit2 synchronous methods --------------------------------------------------------

    @GET("api/auth/refresh-token")
    Call<AuthResponse> refreshToken();

}
