/*
 * Describes each HTTP request the app sends for blogs, diet plans, leaderboards, badges, coins,
 * reminders, click logging, ads, banners, purchases, prices, language, music and user records. A
 * method only builds a Call; nothing goes over the network until execute() or enqueue() is
 * invoked, and a Call runs once, so a retry needs clone(). Many methods take a caller-built String
 * body, converted by whatever converter the Retrofit instance uses, plus an Authorization value;
 * Retrofit omits that header when the value is null. Several paths are bound by more than one
 * method, sometimes with different response types.
 */
package unnamed;

import evtevia.legpainexercise.fastlegpainrelief.exercise.models.AdsClick;
import evtevia.legpainexercise.fastlegpainrelief.exercise.models.AdsDisplayLink;
import evtevia.legpainexercise.fastlegpainrelief.exercise.models.AdsStatus;
import evtevia.legpainexercise.fastlegpainrelief.exercise.models.AppUpdateApi;
import evtevia.legpainexercise.fastlegpainrelief.exercise.models.Badge;
import evtevia.legpainexercise.fastlegpainrelief.exercise.models.Banner;
import evtevia.legpainexercise.fastlegpainrelief.exercise.models.Coinupdate;
import evtevia.legpainexercise.fastlegpainrelief.exercise.models.ExituserData;
import evtevia.legpainexercise.fastlegpainrelief.exercise.models.FocusBanner;
import evtevia.legpainexercise.fastlegpainrelief.exercise.models.InappBannerModal;
import evtevia.legpainexercise.fastlegpainrelief.exercise.models.LanguageApi;
import evtevia.legpainexercise.fastlegpainrelief.exercise.models.MainplanBanner;
import evtevia.legpainexercise.fastlegpainrelief.exercise.models.MusicApi;
import evtevia.legpainexercise.fastlegpainrelief.exercise.models.PLANClickEvent;
import evtevia.legpainexercise.fastlegpainrelief.exercise.models.Pricedata;
import evtevia.legpainexercise.fastlegpainrelief.exercise.models.PurchaseDone;
import evtevia.legpainexercise.fastlegpainrelief.exercise.models.Purchasenotification;
import evtevia.legpainexercise.fastlegpainrelief.exercise.models.RateModel;
import evtevia.legpainexercise.fastlegpainrelief.exercise.models.Referral_codes;
import evtevia.legpainexercise.fastlegpainrelief.exercise.models.UpdateLocation;
import evtevia.legpainexercise.fastlegpainrelief.exercise.models.UserRemider;
import evtevia.legpainexercise.fastlegpainrelief.exercise.models.Usertoken;

import java.util.List;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.Header;
import retrofit2.http.Headers;
import retrofit2.http.POST;
import retrofit2.http.Path;
import retrofit2.http.Query;

/*
 Retrofit endpoints of the app's backend.
*/

public interface ApiService {

    /**
     * Same path as getBlogs with paging added as query parameters, e.g. page 2 and limit 10 give
     * blog/displayBlog?page=2&limit=10.
     */
    @Headers("Content-Type: application/json")
    @POST("blog/displayBlog")
    Call<List<BlogPostResponse>> getBlogPage(@Header("Authorization") String authorization, @Query("page") int page, @Query("limit") int limit);

    /**
     * Sent without an Authorization header, unlike the clickEvent and appList click calls.
     */
    @Headers("Content-Type: application/json")
    @POST("banner/add_click")
    Call<PLANClickEvent> addBannerClick(@Body String body);

    /**
     * Unpaged form; getAllUserCategoriesPaged reads the same path with page and limit.
     */
    @GET("blog/allUserCat")
    @Headers("Content-Type: application/json")
    Call<BlogCategoryResponse> getAllUserCategories(@Header("Authorization") String authorization);

    /**
     * blogid is filled from blogId and URL-encoded, and a null value makes Retrofit throw
     * IllegalArgumentException; all three parameters are Strings, so swapped arguments still
     * compile but send wrong values.
     */
    @Headers("Content-Type: application/json")
    @POST("blog/share/{blogid}")
    Call<BlogCommentResponse> shareBlog(@Path("blogid") String blogId, @Body String body, @Header("Authorization") String authorization);

    /**
     * One follow is posted, but the reply is parsed as a list of BlogFollowResponse.
     */
    @Headers("Content-Type: application/json")
    @POST("blog/addFollow")
    Call<List<BlogFollowResponse>> addBlogFollow(@Body String body, @Header("Authorization") String authorization);

    /**
     * The sibling path dietPlan/defaultPlan1 is bound by setDietPlan and parsed as
     * DefaultDietPlanResponse instead.
     */
    @Headers("Content-Type: application/json")
    @POST("dietPlan/defaultPlan2")
    Call<DietPlanResponse> requestDietPlan(@Body String body, @Header("Authorization") String authorization);

    /**
     * searchByTerm posts to blog/searchUCat and parses the same List of BlogSearchResult, so
     * callers must pick the path deliberately.
     */
    @Headers("Content-Type: application/json")
    @POST("blog/searchBCat")
    Call<List<BlogSearchResult>> searchBlogCategories(@Body String body, @Header("Authorization") String authorization);

    @Headers("Content-Type: application/json")
    @POST("blog/like/{blogid}")
    Call<BlogLikeResponse> likeBlog(@Path("blogid") String blogId, @Body String body, @Header("Authorization") String authorization);

    /**
     * Needs no Authorization, so only the query body is sent.
     */
    @Headers("Content-Type: application/json")
    @POST("dietPlan/autocomplete")
    Call<List<DietAutocompleteItem>> autocompleteDietFood(@Body String body);

    /**
     * getLeaderBoard parses the same LeaderboardResponse type from a POST to user/leaderBoard.
     */
    @GET("user/lBDay")
    @Headers("Content-Type: application/json")
    Call<LeaderboardResponse> getLeaderboardDay(@Header("Authorization") String authorization);

    @Headers("Content-Type: application/json")
    @POST("user/setReminder")
    Call<UserRemider> updateReminder(@Body String body, @Header("Authorization") String authorization);

    @Headers("Content-Type: application/json")
    @POST("user/leaderBoard")
    Call<LeaderboardResponse> getLeaderBoard(@Header("Authorization") String authorization);

    @Headers("Content-Type: application/json")
    @POST("appList/addDownload")
    Call<PLANClickEvent> addAppDownload(@Body String body, @Header("Authorization") String authorization);

    /**
     * getUserProfile below sends the identical request.
     */
    @Headers("Content-Type: application/json")
    @POST("user/isExist")
    Call<ExituserData> checkUserExists(@Header("Authorization") String authorization);

    @Headers("Content-Type: application/json")
    @POST("user/badge")
    Call<Badge> getUserBadge(@Body String body, @Header("Authorization") String authorization);

    /**
     * One of the clickEvent loggers that share the body-plus-Authorization signature and
     * PLANClickEvent reply; only the path tells them apart.
     */
    @Headers("Content-Type: application/json")
    @POST("clickEvent/earnSection")
    Call<PLANClickEvent> logEarnSectionClick(@Body String body, @Header("Authorization") String authorization);

    @GET("blog/allUserCat")
    @Headers("Content-Type: application/json")
    Call<BlogCategoryResponse> getAllUserCategoriesPaged(@Header("Authorization") String authorization, @Query("page") int page, @Query("limit") int limit);

    @Headers("Content-Type: application/json")
    @POST("blog/searchUCat")
    Call<List<BlogSearchResult>> searchByTerm(@Body String body, @Header("Authorization") String authorization);

    @Headers("Content-Type: application/json")
    @POST("clickEvent/inviteEarn")
    Call<PLANClickEvent> logInviteEarnClick(@Body String body, @Header("Authorization") String authorization);

    @GET("appList/getPart/{catagoryid}")
    @Headers("Content-Type: application/json")
    Call<List<AppPart>> getAppParts(@Path("catagoryid") String categoryId, @Header("Authorization") String authorization);

    /**
     * Unpaged variant of getBlogPage.
     */
    @Headers("Content-Type: application/json")
    @POST("blog/displayBlog")
    Call<List<BlogPostResponse>> getBlogs(@Header("Authorization") String authorization);

    @Headers("Content-Type: application/json")
    @POST("user/coin")
    Call<Coinupdate> updateCoins(@Body String body, @Header("Authorization") String authorization);

    /**
     * The ad calls for status, display links and clicks carry no Authorization header.
     */
    @Headers("Content-Type: application/json")
    @POST("ad/getStatus")
    Call<AdsStatus> getAdStatus(@Body String body);

    /**
     * Body precedes the path value here, the reverse of shareBlog and likeBlog; both are Strings,
     * so a swap goes unnoticed at compile time.
     */
    @Headers("Content-Type: application/json")
    @POST("ad/displayAds/{catagoryid}")
    Call<AdsDisplayLink> getAdsForCategory(@Body String body, @Path("catagoryid") String categoryId);

    @Headers("Content-Type: application/json")
    @POST("clickEvent/homePlan")
    Call<PLANClickEvent> logHomePlanClick(@Body String body, @Header("Authorization") String authorization);

    /**
     * The only method without the static Content-Type header, and it sends no Authorization
     * either.
     */
    @GET("dietPlan/catFood/{catagoryid}")
    Call<List<FoodCategoryResponse>> getFoodsByCategory(@Path("catagoryid") String categoryId);

    /**
     * The category name becomes a path segment, so spaces and similar characters are
     * percent-encoded; getCategoryItems binds this path with CategoryItem elements.
     */
    @Headers("Content-Type: application/json")
    @POST("blog/catBlogList/{catagoryname}")
    Call<List<BlogListResponse>> getBlogsByCategoryName(@Path("catagoryname") String categoryName, @Header("Authorization") String authorization);

    @Headers("Content-Type: application/json")
    @POST("user/getBadge")
    Call<Badge> getBadges(@Header("Authorization") String authorization);

    /**
     * Unlike the other category paths this id is an int, turned into text for the URL, e.g. 7
     * gives appList/getApp/7.
     */
    @GET("appList/getApp/{catagoryid}")
    @Headers("Content-Type: application/json")
    Call<AppList> getApps(@Path("catagoryid") int categoryId, @Header("Authorization") String authorization);

    /**
     * Fetched without Authorization.
     */
    @Headers("Content-Type: application/json")
    @POST("bannerPlan/getPlan")
    Call<List<FocusBanner>> getBannerPlans(@Body String body);

    @Headers("Content-Type: application/json")
    @POST("purchase/purchaseNoti")
    Call<Purchasenotification> sendPurchaseNotification(@Body String body, @Header("Authorization") String authorization);

    @Headers("Content-Type: application/json")
    @POST("appList/addClick")
    Call<PLANClickEvent> addAppClick(@Body String body, @Header("Authorization") String authorization);

    @Headers("Content-Type: application/json")
    @POST("user/updateLocation")
    Call<UpdateLocation> updateLocation(@Body String body, @Header("Authorization") String authorization);

    @Headers("Content-Type: application/json")
    @POST("clickEvent/nutritionPlan")
    Call<PLANClickEvent> logNutritionPlanClick(@Body String body, @Header("Authorization") String authorization);

    /**
     * banner/getBanner is bound twice: this call sends no Authorization and parses
     * InappBannerModal items, while getBanners sends the header and parses Banner items.
     */
    @Headers("Content-Type: application/json")
    @POST("banner/getBanner")
    Call<List<InappBannerModal>> getInappBanners(@Body String body);

    @Headers("Content-Type: application/json")
    @POST("ad/adClick")
    Call<AdsClick> recordAdClick(@Body String body);

    @Headers("Content-Type: application/json")
    @POST("blog/addComment/{blogid}")
    Call<BlogCommentResponse> addBlogComment(@Path("blogid") String blogId, @Body String body, @Header("Authorization") String authorization);

    @Headers("Content-Type: application/json")
    @POST("user/verify_code")
    Call<Referral_codes> verifyReferralCode(@Body String body, @Header("Authorization") String authorization);

    @Headers("Content-Type: application/json")
    @POST("purchase/addPurchase")
    Call<PurchaseDone> addPurchase(@Body String body, @Header("Authorization") String authorization);

    @Headers("Content-Type: application/json")
    @POST("banner/getBanner")
    Call<List<Banner>> getBanners(@Body String body, @Header("Authorization") String authorization);

    @Headers("Content-Type: application/json")
    @POST("diet/addNewFood")
    Call<NewFood> addNewFood(@Body String body);

    @Headers("Content-Type: application/json")
    @POST("clickEvent/report")
    Call<PLANClickEvent> reportClickEvent(@Body String body, @Header("Authorization") String authorization);

    /**
     * POST user is bound three times: here with Authorization, and by createUser and fetchUser
     * with the body only, which send identical requests.
     */
    @Headers("Content-Type: application/json")
    @POST("user")
    Call<Usertoken> getUser(@Body String body, @Header("Authorization") String authorization);

    /**
     * Bodiless POST; getPriceData and getPrices send the same request.
     */
    @Headers("Content-Type: application/json")
    @POST("price/priceapi")
    Call<Pricedata> getPrice(@Header("Authorization") String authorization);

    /**
     * Ratings are submitted without Authorization.
     */
    @Headers("Content-Type: application/json")
    @POST("rating")
    Call<RateModel> submitRating(@Body String body);

    /**
     * Overloaded: this two-argument form posts to blog/getComment/{blogid}, while the one-argument
     * getBlogComments below posts to blog/displayBlog?format=data, so dropping blogId silently
     * switches endpoint.
     */
    @Headers("Content-Type: application/json")
    @POST("blog/getComment/{blogid}")
    Call<BlogCommentListResponse> getBlogComments(@Path("blogid") String blogId, @Header("Authorization") String authorization);

    @Headers("Content-Type: application/json")
    @POST("user")
    Call<Usertoken> createUser(@Body String body);

    @Headers("Content-Type: application/json")
    @POST("dietPlan/defaultPlan1")
    Call<DefaultDietPlanResponse> setDietPlan(@Body String body, @Header("Authorization") String authorization);

    @GET("blog/getCount")
    @Headers("Content-Type: application/json")
    Call<BlogCountResponse> getBlogCount(@Header("Authorization") String authorization);

    @Headers("Content-Type: application/json")
    @POST("user/changeLang")
    Call<LanguageApi> changeLanguage(@Body String body, @Header("Authorization") String authorization);

    /**
     * Takes no arguments, so neither a body nor Authorization is sent.
     */
    @GET("music/displayMusic")
    @Headers("Content-Type: application/json")
    Call<List<MusicApi>> getMusic();

    /**
     * The format=data query is fixed in the relative URL and goes out on every call;
     * getBlogComments(String) sends the same request.
     */
    @Headers("Content-Type: application/json")
    @POST("blog/displayBlog?format=data")
    Call<BlogCommentResponse> getBlogFeed(@Header("Authorization") String authorization);

    @Headers("Content-Type: application/json")
    @POST("clickEvent/blogSection")
    Call<PLANClickEvent> logBlogSectionClick(@Body String body, @Header("Authorization") String authorization);

    @Headers("Content-Type: application/json")
    @POST("clickEvent/focusPlan")
    Call<PLANClickEvent> logFocusPlanClick(@Body String body, @Header("Authorization") String authorization);

    @Headers("Content-Type: application/json")
    @POST("blog/time")
    Call<BlogTimeResponse> getBlogTime(@Body String body, @Header("Authorization") String authorization);

    @Headers("Content-Type: application/json")
    @POST("user/addLastTime")
    Call<LastTimeResponse> updateLastTime(@Body String body, @Header("Authorization") String authorization);

    @Headers("Content-Type: application/json")
    @POST("appList/getStatus")
    Call<AppUpdateApi> getAppStatus(@Body String body, @Header("Authorization") String authorization);

    /**
     * Returns a single MainplanBanner, not a list.
     */
    @GET("banner/one_popup")
    @Headers("Content-Type: application/json")
    Call<MainplanBanner> getOnePopupBanner(@Header("Authorization") String authorization);

    @Headers("Content-Type: application/json")
    @POST("clickEvent/shareApp")
    Call<PLANClickEvent> logShareAppClick(@Body String body, @Header("Authorization") String authorization);

    @GET("blog/fCategory")
    @Headers("Content-Type: application/json")
    Call<List<BlogCategoryListItem>> getFeaturedCategories(@Header("Authorization") String authorization);

    /**
     * The methods below bind paths declared above once more, under the names that other screens call
     * them by.
     */
    @Headers("Content-Type: application/json")
    @POST("user/isExist")
    Call<ExituserData> getUserProfile(@Header("Authorization") String authorization);

    @Headers("Content-Type: application/json")
    @POST("clickEvent/report")
    Call<PLANClickEvent> logReportSectionClick(@Body String body, @Header("Authorization") String authorization);

    @Headers("Content-Type: application/json")
    @POST("price/priceapi")
    Call<Pricedata> getPriceData(@Header("Authorization") String authorization);

    @Headers("Content-Type: application/json")
    @POST("price/priceapi")
    Call<Pricedata> getPrices(@Header("Authorization") String authorization);

    @Headers("Content-Type: application/json")
    @POST("user")
    Call<Usertoken> fetchUser(@Body String body);

    @Headers("Content-Type: application/json")
    @POST("user/changeLang")
    Call<LanguageApi> updateLanguage(@Body String body, @Header("Authorization") String authorization);

    @Headers("Content-Type: application/json")
    @POST("blog/displayBlog?format=data")
    Call<BlogCommentResponse> getBlogComments(@Header("Authorization") String authorization);

    /**
     * Same request as getBlogsByCategoryName, but each element is parsed as CategoryItem rather
     * than BlogListResponse.
     */
    @Headers("Content-Type: application/json")
    @POST("blog/catBlogList/{catagoryname}")
    Call<List<CategoryItem>> getCategoryItems(@Path("catagoryname") String categoryName, @Header("Authorization") String authorization);
}
