package unnamed;

import evtevia.legpainexercise.fastlegpainrelief.exercise.Appstore.modal.CategoryData;
import evtevia.legpainexercise.fastlegpainrelief.exercise.Appstore.modal.TestDatamodel;
import evtevia.legpainexercise.fastlegpainrelief.exercise.models.Coindata;
import evtevia.legpainexercise.fastlegpainrelief.exercise.models.LoginData;
import evtevia.legpainexercise.fastlegpainrelief.exercise.models.RegisterData;

import okhttp3.RequestBody;
import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.POST;

/*
 Retrofit endpoints of the account and app-store backend (form bodies, no Authorization).
*/

public interface AuthApi {

    /**
     * Form: email, facebook_id, google_id, fcm_token. status "false" when no account matches.
     */
    @POST("login")
    Call<LoginData> login(@Body RequestBody body);

    /**
     * Form: device_id, first_name, last_name, email, gender, age, height, weight, google, facebook …
     */
    @POST("register")
    Call<RegisterData> register(@Body RequestBody body);

    /**
     * The same registration posted from the goal screen (device_token, device_info, nickname …); the reply
     * also carries the coin count.
     */
    @POST("register")
    Call<Coindata> registerProfile(@Body RequestBody body);

    @POST("registerDevice")
    Call<String> registerDevice(@Body RequestBody body);

    @POST("feedback")
    Call<String> sendFeedback(@Body RequestBody body);

    @POST("blogs")
    Call<BlogResponse> fetchBlogs(@Body RequestBody body);

    @GET("appstore/categories")
    Call<CategoryData> getCategories();

    /**
     * Form: cat_id, app_id.
     */
    @POST("appstore/subcategories")
    Call<TestDatamodel> fetchSubcategories(@Body RequestBody body);
}
