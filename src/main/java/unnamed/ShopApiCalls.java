/*
 * Builds request bodies for like, cart, firebase_token and review calls and wraps the shared
 * Retrofit service's Singles. Each method follows one pattern: the call runs on the io scheduler,
 * results come back on the Android main thread, and a guard runs in doOnSuccess, where a thrown
 * Exception turns the success into an error for the subscriber. Because doOnSuccess comes after
 * observeOn, the guards and their CartManager or Session side effects run on the main thread.
 */
package unnamed;

import io.reactivex.Single;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.io.File;

import okhttp3.FormBody;
import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

public final class ShopApiCalls {

    public static Single<LikesResponse> addLike(final long itemId,
                                                final String type) {
        // Form-encoded body; an itemId of 42 becomes the text field item_id=42 next to the given
        // type.
        FormBody formBody = new FormBody.Builder()
                .add("item_id", String.valueOf(itemId))
                .add("type", type)
                .build();

        return ApiClient.getApi()
                .addLike(formBody)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .doOnSuccess(LikeGuard.INSTANCE);
    }

    /**
     * No body: itemId and type go to deleteLike as arguments, and the reply is checked by
     * UnlikeGuard, not LikeGuard.
     */
    public static Single<LikesResponse> removeLike(long itemId, String type) {
        return ApiClient.getApi()
                .deleteLike(itemId, type)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .doOnSuccess(UnlikeGuard.INSTANCE);
    }

    public static Single<CartResponse> addToCart(
            final String cartJson,
            boolean isPlacement,
            final long placeId,
            final long productId,
            final long variantId) {

        final RequestBody params;

        // Placement adds send a form with place, product and variant ids and payment_method from
        // RewardType.MONEY, ignoring cartJson; other adds send cartJson unchanged as a UTF-8 JSON
        // body and ignore the ids.
        if (isPlacement) {
            params = new FormBody.Builder()
                    .add("place_id", String.valueOf(placeId))
                    .add("product_id", String.valueOf(productId))
                    .add("payment_method", RewardType.MONEY.toString())
                    .add("variant_id", String.valueOf(variantId))
                    .build();
        } else {

            params = RequestBody.create(
                    MediaType.parse("application/json; charset=utf-8"),
                    cartJson
            );
        }

        return ApiClient.getApi()
                .addToCart(params)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .doOnSuccess(CartUpdateGuard.INSTANCE);
    }

    /**
     * Fetch only: CartFetchGuard checks for errors but, unlike the add path, stores nothing in
     * CartManager.
     */
    public static Single<CartResponse> getCart(final long placeId) {
        return ApiClient.getApi()
                .getCart(placeId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .doOnSuccess(CartFetchGuard.INSTANCE);
    }

    public static Single<ResponseBase> updateFirebaseToken(String token) {
        FormBody formBody = new FormBody.Builder()
                .add("firebase_token", token)
                .build();

        return ApiClient.getApi()
                .updateFirebaseToken(formBody)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .doOnSuccess(FirebaseTokenGuard.INSTANCE);

    }

    public static Single<ResponseBase> addReview(Integer rating,
                                                  String text,
                                                  File image) {

        RequestBody stars = null;
        // A null rating leaves stars null, so the service call gets null for the rating part.
        if (rating != null) {
            stars = RequestBody.create(MediaType.parse("multipart/form-data"),
                    String.valueOf(rating));
        }

        RequestBody reviewText = RequestBody.create(
                MediaType.parse("multipart/form-data"),
                text);

        MultipartBody.Part reviewImage = null;

        // The image part is named "image" and keeps the file's own name; without a file,
        // reviewImage stays null.
        if (image != null) {
            RequestBody requestBody = RequestBody.create(
                    MediaType.parse("multipart/form-data"),
                    image);

            reviewImage = MultipartBody
                    .Part
                    .createFormData("image", image.getName(), requestBody);
        }

        return ApiClient.getApi()
                .addReview(stars, reviewText, reviewImage)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .doOnSuccess(ReviewGuard.INSTANCE);
    }

}
