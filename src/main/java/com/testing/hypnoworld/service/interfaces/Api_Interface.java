/*
 * Declares the backend endpoints as a Retrofit interface; each path is resolved against the base
 * URL of the Retrofit instance that creates it. Every method is a POST returning
 * Call<ResponseBody>, so callers get the raw body and parse it themselves. Most calls identify the
 * user with a "token" header. The sign-in, registration, password, OTP and pages calls send no
 * token and post their data as form fields. Profile editing has a form variant and a multipart
 * variant for sending an image.
 */
package com.testing.hypnoworld.service.interfaces;

import java.util.Map;

import okhttp3.MultipartBody;
import okhttp3.RequestBody;
import okhttp3.ResponseBody;

import retrofit2.Call;
import retrofit2.http.Field;
import retrofit2.http.FieldMap;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.Header;
import retrofit2.http.Multipart;
import retrofit2.http.POST;
import retrofit2.http.Part;

public interface Api_Interface {

    @POST("get_top_banner_data.php")
    Call<ResponseBody> getTopBannerData(@Header("token")String token);

    @POST("get_intro_screen.php")
    Call<ResponseBody> getIntroScreen(@Header("token")String token);

    /**
     * The one call with neither a token header nor any fields.
     */
    @POST("get_pages.php")
    Call<ResponseBody> getPages();

    @POST("get_membership_plan.php")
    Call<ResponseBody> getMembershipPlan(@Header("token")String token);

    @POST("get_membership_transaction_history.php")
    Call<ResponseBody> getMembershipTransactionHistory(@Header("token") String token);

    @POST("check_user_membership.php")
    Call<ResponseBody> checkUserMembership(@Header("token") String token);

    @POST("get_category.php")
    Call<ResponseBody> getAllCategory(@Header("token")String token);

    @POST("get_background_music.php")
    Call<ResponseBody> getBackgroundMusic(@Header("token")String token);

    @FormUrlEncoded
    @POST("get_product_by_category.php")
    Call<ResponseBody> getProductByCategory(@Header("token")String token,  @Field("cat_id")String cat_id);

    @POST("get_featured_product.php")
    Call<ResponseBody> getFeatureProduct(@Header("token")String token);

    @POST("get_latest_free_product.php")
    Call<ResponseBody>getTopFreeAudioProduct(@Header("token")String token);

    @POST("get_recently_updated_product.php")
    Call<ResponseBody>getRecentlyUpdatedProduct(@Header("token")String token);

    /**
     * The search text goes in the "name" form field.
     */
    @FormUrlEncoded
    @POST("search_product_by_name.php")
    Call<ResponseBody> searchProductByName(@Header("token")String token,@Field("name") String value);

    @POST("get_notification.php")
    Call<ResponseBody>getNotification(@Header("token")String token);


    @POST("get_top_display_product.php")
    Call<ResponseBody>getTopDisplayProduct(@Header("token")String token);

    @POST("get_membership_setting.php")
    Call<ResponseBody>getMembershipSetting(@Header("token")String token);

    @POST("get_comman.php")
    Call<ResponseBody>getCommon(@Header("token")String token);

    @POST("get_recommended_product.php")
    Call<ResponseBody>getRecommendedProduct(@Header("token")String token);

    @POST("get_product_recent.php")
    Call<ResponseBody>getProductRecent(@Header("token")String token);

    @POST("get_favourite_product.php")
    Call<ResponseBody>getFavouriteProduct(@Header("token")String token);

    @Multipart
    @POST("profile_edit.php")
    Call<ResponseBody> profileEditImage(@Header("token")String token, @Part("first_name") RequestBody first_name,
                                        @Part("last_name") RequestBody last_name,
                                        @Part("email") RequestBody email,
                                        @Part MultipartBody.Part image);

    /**
     * Asks the server for a payment checksum for a plan, given amount, customer id and plan id.
     */
    @FormUrlEncoded
    @POST("paytm_generateChecksum.php")
    Call<ResponseBody> paytmGenerateCheckSum(@Header("token")String token, @Field("amount") String amount,
                                             @Field("cust_id") String cust_id, @Field("plan_id") String plan_id);

    @FormUrlEncoded
    @POST("paytm_verifyChecksum.php")
    Call<ResponseBody> paytmVerifyCheckSum(@Header("token") String token,
                                           @FieldMap Map<String, String> paramsMap);

    /**
     * Starts a payment on the server for the given amount and plan.
     */
    @FormUrlEncoded
    @POST("razorpay_pay.php")
    Call<ResponseBody> razorPay(@Header("token")String token, @Field("amount") String amount, @Field("plan_id") String plan_id);


    //razorpay verify on server
    @FormUrlEncoded
    @POST("razorpay_verify.php")
    Call<ResponseBody> razorPayVerify(@Header("token")String token, @Field("razorpay_payment_id") String razorpay_pay_id, @Field("razorpay_order_id") String razorpay_order_id, @Field("razorpay_signature") String razorpay_signature);


    /**
     * Each token-less sign-in call sends "d_info"; forgotPassword does not.
     */
    @FormUrlEncoded
    @POST("login.php")
    Call<ResponseBody> login(@Field("email") String email, @Field("password")String password, @Field("d_info") String d_info);

    /**
     * Carries the profile from the social provider, plus "login_type" and an optional "refer_by"
     * code.
     */
    @FormUrlEncoded
    @POST("social_login.php")
    Call<ResponseBody> socialLogin(@Field("first_name") String first_name, @Field("last_name") String last_name, @Field("email") String email,
                                   @Field("social_id") String social_id, @Field("login_type") String login_type, @Field("image") String image,
                                   @Field("refer_by") String refer_by, @Field("d_info") String d_info);

    @FormUrlEncoded
    @POST("registration.php")
    Call<ResponseBody> signUp(@Field("first_name") String first_name, @Field("last_name") String last_name, @Field("email") String email,
                              @Field("password") String password, @Field("refer_by") String refer_by, @Field("d_info")String d_info);


    @FormUrlEncoded
    @POST("forget_password.php")
    Call<ResponseBody> forgotPassword(@Field("email") String email);

    @FormUrlEncoded
    @POST("post_product_unfavourite.php")
    Call<ResponseBody>postProductUnFavourite(@Header("token") String token, @Field("product_id") String prod_id);

    @FormUrlEncoded
    @POST("post_product_favourite.php")
    Call<ResponseBody>postProductFavourite(@Header("token") String token, @Field("product_id") String prod_id);

    @FormUrlEncoded
    @POST("post_product_recent_tbl.php")
    Call<ResponseBody>postProductRecentTbl(@Header("token") String token, @Field("product_id") String prod_id);

    @FormUrlEncoded
    @POST("post_product_recommended.php")
    Call<ResponseBody>postProductRecommended(@Header("token") String token, @Field("product_id") String prod_id);


    /**
     * Token-less OTP check used at sign-in; the one for changing a number is
     * verify_otp_change_number below.
     */
    @FormUrlEncoded
    @POST("verify_otp.php")
    Call<ResponseBody>verify_otp(@Field("phone") String phone, @Field("otp") String otp, @Field("d_info") String d_info);


    @FormUrlEncoded
    @POST("profile_edit.php")
    Call<ResponseBody> profileEdit(@Header("token")String token, @Field("first_name") String first_name, @Field("last_name") String last_name,
                                   @Field("email") String email);


    /**
     * A token header and no body; the server finds the user from the token.
     */
    @POST("user_start_free_trial_days.php")
    Call<ResponseBody> userStartFreeTrialDays(@Header("token")String token);


    @FormUrlEncoded
    @POST("post_refer_code.php")
    Call<ResponseBody> postReferCode(@Header("token")String token, @Field("code") String code);

    /**
     * Sends the new number; it is confirmed with verify_otp_change_number, which carries the OTP.
     */
    @FormUrlEncoded
    @POST("change_phone.php")
    Call<ResponseBody>change_phone(@Header("token")String token,@Field("phone") String phone);


    @FormUrlEncoded
    @POST("verify_otp_change_number.php")
    Call<ResponseBody> verify_otp_change_number(@Header("token")String token,@Field("phone") String phone,@Field("otp") String otp);


    /**
     * Starts a phone sign-in; resend_otp and verify_otp use the same "phone" field.
     */
    @FormUrlEncoded
    @POST("login_with_phone.php")
    Call<ResponseBody>mobill_login(@Field("phone")String phone, @Field("login_type") String login_type, @Field("refer_by") String refer_by, @Field("d_info") String d_info);

    @FormUrlEncoded
    @POST("resend_otp.php")
    Call<ResponseBody>resend_otp(@Field("phone")String phone, @Field("d_info") String d_info);

    /**
     * Takes no fields; the server finds the user from the token.
     */
    @POST("email_verification_mail.php")
    Call<ResponseBody>emailVerificationMail(@Header("token")String token);
}
