/*
 * Holds the preference key strings that screens use to read and write stored values, plus static
 * lists, flags and drawable-id arrays shared between screens, and small helpers for locale, window
 * flags, rounding, time text and JSON lists. fetchApiConfig fills the store at run time: it
 * listens to the Firebase ApiNames node and copies each recognised child into PrefsStore, or into
 * static ad-id fields on Appstart_Activity. syncExerciseProgress and updateCoins then read the
 * base URL stored under newFemaleFitnessKey and the token stored under authTokenKey, post a small
 * JSON body, and updateCoins writes the server's coin count back under appCoinsKey. Many later
 * fields hold the same string as an earlier key, so either name reaches one stored entry.
 */
package unnamed;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.content.res.AssetManager;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Build;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.bumptech.glide.Glide;
import com.google.android.gms.common.util.IOUtils;
import com.google.firebase.database.DataSnapshot;
import com.google.firebase.database.DatabaseError;
import com.google.firebase.database.DatabaseReference;
import com.google.firebase.database.Query;
import com.google.firebase.database.ValueEventListener;
import com.google.gson.GsonBuilder;

import evtevia.legpainexercise.fastlegpainrelief.exercise.R;
import evtevia.legpainexercise.fastlegpainrelief.exercise.Activity.Appstart_Activity;
import evtevia.legpainexercise.fastlegpainrelief.exercise.Appstore.modal.TestDatalist;
import evtevia.legpainexercise.fastlegpainrelief.exercise.models.Allexercises;
import evtevia.legpainexercise.fastlegpainrelief.exercise.models.Badge;
import evtevia.legpainexercise.fastlegpainrelief.exercise.models.Banner;
import evtevia.legpainexercise.fastlegpainrelief.exercise.models.Coinupdate;

import java.io.InputStream;
import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;
import java.util.concurrent.TimeUnit;

import org.json.JSONException;
import org.json.JSONObject;
import okhttp3.OkHttpClient;
import okhttp3.logging.HttpLoggingInterceptor;
import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;
import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;
import retrofit2.converter.scalars.ScalarsConverterFactory;

/**
 * Every member is static, so each list, flag and array exists once per process, is shared by all
 * screens, and is reset only when the process restarts.
 */
public class AppUtils {

    /**
     * Key of the stored exercise count, an int. syncExerciseProgress reads it with getInt and
     * sends it as the exercise field. EXERCISE_COUNT is another name for it.
     */
    public static String allExercisesKey = "allexe";

    /**
     * Uses integer arithmetic, so the result is truncated, not rounded: 3 of 7 gives 300 / 7 = 42.
     * A totalNumber of 0 throws ArithmeticException. yourNumber * 100 overflows int once
     * yourNumber passes about 21.4 million, which gives a wrong, possibly negative, result.
     */
    public static int percent(int yourNumber, int totalNumber) {
        return (yourNumber * 100 / totalNumber);
    }
    /**
     * Shared mutable list of diet entries. Because it is static, items added by one screen stay
     * until something clears the list or the process ends.
     */
    public static ArrayList<DietEntry> itemList = new ArrayList<>();
    /**
     * Per-level keys for the day clicked, the all-day progress and the days left. The Blv1, Blv2
     * and Blv3 suffix picks the level. The lvN alias names further down point at these same
     * strings.
     */
    public static String dayClickBlv1Key = "dayclickblv1";
    public static String dayClickBlv2Key = "dayclickblv2";
    public static String dayClickBlv3Key = "dayclickblv3";
    public static String allDayProgressBlv1Key = "alldayprogressblv1";
    public static String allDayProgressBlv2Key = "alldayprogressblv2";
    public static String allDayProgressBlv3Key = "alldayprogressblv3";
    public static String dayLeftBlv1Key = "dayleftblv1";
    public static String dayLeftBlv2Key = "dayleftblv2";
    public static String dayLeftBlv3Key = "dayleftblv3";

    /**
     * Day numbers kept as boxed Integers. On a List<Integer>, remove(int) removes by position, so
     * removing a day number n needs remove(Integer.valueOf(n)).
     */
    public static ArrayList<Integer> selectedDayList = new ArrayList<>();
    /**
     * In-memory cache of Allexercises objects shared by screens. It is not persisted, so it is
     * empty again after every process start.
     */
    public static ArrayList<Allexercises> allExercisesList = new ArrayList<>();
    /**
     * Key of the total exercise time, stored as a long. syncExerciseProgress reads it with a
     * default of 0 and sends it as the time field. EXERCISE_DURATION is another name for it.
     */
    public static String allProgressKey = "allprogress";
    public static String allDayProgressKey = "alldayprogress";
    public static String dayClickKey = "dayclick";
    public static String lv2AllDayProgressKey = "lv2alldayprogress";
    public static String oneMonthKey = "onemonth";
    /**
     * Preference keys are case-sensitive, so this mixed-case key has to be written exactly as
     * OneYear to reach values already stored under it.
     */
    public static String oneYearKey = "OneYear";
    public static String lifetimeKey = "lifetime";
    public static String alv2DayClickKey = "alv2dayclick";
    public static String lv3AllDayProgressKey = "lv3alldayprogress";
    public static String alv3DayClickKey = "alv3dayclick";
    public static String alv4DayClickKey = "alv4dayclick";
    public static boolean cachedFlagS1;
    //User Data Variable
    public static String genderKey = "gender";
    /**
     * Profile keys. AGE, AGE_KEY and KEY_AGE below hold the same string as ageKey, and the WEIGHT
     * and HEIGHT variants follow the same pattern, so all of them read one entry.
     */
    public static String ageKey = "age";
    public static String weightKey = "weight";
    public static String heightKey = "height";
    /**
     * Language codes that are handed to setAppLocale, which wraps them in java.util.Locale.
     * Indonesian is written as in, not id. LANG_ENGLISH, englishCode and the other language
     * aliases below hold these same strings.
     */
    public static String langEnglishCode = "en";
    public static String langHindiCode = "hi";
    public static String langFrenchCode = "fr";
    public static String langSpanishCode = "es";
    public static String langPortugueseCode = "pt";
    public static String langRussianCode = "ru";
    public static String langArabicCode = "ar";
    public static String langThaiCode = "th";
    public static String langIndonesianCode = "in";
    public static String langBengaliCode = "bn";
    public static String langDanishCode = "da";
    public static String langItalianCode = "it";
    public static String langTurkishCode = "tr";
    public static String langDutchCode = "nl";
    public static String langKoreanCode = "ko";
    public static String langSwedishCode = "sv";
    public static String langTamilCode = "ta";
    public static String langTeluguCode = "te";
    public static String langPunjabiCode = "pa";
    public static String langPersianCode = "fa";
    public static String langPolishCode = "pl";
    public static String langChineseCode = "zh";
    /**
     * Diet keys. dietTypeKey and userTypeIdKey below are other names for the mealtype entry.
     */
    public static String mealTypeKey = "mealtype";
    public static String daysKey = "dayskey";
    public static String mealsKey = "mealskey";
    /**
     * BMR and BMI use upper-case key strings, unlike most keys here. They also appear as
     * PROGRESS_KEY_1 and PROGRESS_KEY_2, and as RESET_FLAG_1 and RESET_FLAG_2.
     */
    public static String bmrKey = "BMR";
    public static String planCaloriesKey = "plancalories";
    public static String bmiKey = "BMI";
    /**
     * Days-left keys for the unsuffixed plan, level 2 and level 3. PROGRESS_KEY_8 to
     * PROGRESS_KEY_10 point at these same entries.
     */
    public static String dayLeftKey = "dayleft";
    public static String dayLv2LeftKey = "daylv2left";
    public static String dayLv3LeftKey = "daylv3left";
    public static String cachedLabelM2;
    /**
     * The userid string is shared by authUserIdKey, USER_ID, USER_ID_KEY, USER_UID_KEY,
     * KEY_USER_ID and KEY_SERVER_ID. A value saved through any of these names is what all the
     * others return.
     */
    public static String userIdKey = "userid";
    public static String isMusicKey = "isMusic";
    public static String isLoginKey = "islogin";
    /**
     * FACEBOOK_LOGIN_KEY, KEY_FACEBOOK_LOGIN, KEY_IS_FB_LOGIN and socialLoginKey all resolve to
     * this same entry.
     */
    public static String isFacebookLoginKey = "ISFacebookLOGIN_KEY";
    public static String languageKey = "Language";
    public static String appLanguageKey = "AppLanguage";
    public static String countryKey = "country";
    public static String stateKey = "state";
    public static String cityKey = "city";
    public static String countryCodeKey = "Country_code";
    /**
     * CUSTOM_ADS is another name for this key. The stored string keeps its AdsOpation spelling,
     * and it must be used as is to read values already saved.
     */
    public static String adsOptionKey = "AdsOpation";
    public static String countryIdKey = "country_id";
    public static String stateIdKey = "state_id";
    public static String cityIdKey = "city_id";
    public static String addedFixDietKey = "addedfixdie";
    /**
     * Level flags. Their stored spellings (isBegginer, isAdavance) must stay as written, because a
     * changed key string would stop finding values already saved on a device.
     */
    public static String isBeginnerKey = "isBegginer";
    public static String isIntermediateKey = "isIntermediate";
    public static String isAdvanceLevelKey = "isAdavance";
    public static String aLevelKey = "alevel_key";
    public static String bLevelKey = "blevel_key";
    public static String fixDiet1Key = "fixdiet1_key";
    public static String fixDiet2Key = "fixdiet2_key";
    /**
     * Each plan key carries a letter prefix (I, A, P) inside its stored string. Reads and writes
     * must use these exact strings.
     */
    public static String plan1Key = "Iplan1_key";
    public static String plan2Key = "Aplan2_key";
    public static String plan3Key = "Pplan3_key";
    public static String isProKey = "isPro";
    public static String isCustomKey = "isCustom";
    public static String phyActivityKey = "phyactivity";
    public static String goalKey = "goalkey";
    /**
     * dayProgressKey below is another name for this adddate entry.
     */
    public static String addDateKey = "adddate";
    public static String graphDateKey = "graph_date";
    /**
     * Unit flags for weight and height. IS_WEIGHT_KG, KEY_WEIGHT_KG, KEY_WEIGHT_IN_KG,
     * WEIGHT_KG_KEY, isWeightKgKey and weightInKgKey share iskg. The matching cm aliases share
     * iscm.
     */
    public static String isKgKey = "iskg";
    public static String isCmKey = "iscm";
    public static String fcmTokenKey = "fcmtoken";
    public static String isGuideKey = "isguide";
    public static String isTipsKey = "istips";
    public static String isMuteKey = "ismute";
    public static String purchaseDialogKey = "PurchaseDialog";
    public static String reasonKey = "ReasonKey";
    /**
     * Account keys end in _kay, and that suffix is part of the stored key string. The Google alias
     * names below map onto these same three entries.
     */
    public static String userEmailKey = "useremail_kay";
    public static String userFirstNameKey = "userfirstname_kay";
    public static String userLastNameKey = "userlastname_kay";
    public static String authUserIdKey = "userid";
    public static String lastVisitKey = "lastvisit_kay";
    /**
     * dayStreakKey below is another name for this entry.
     */
    public static String consecutiveKey = "consecutive_kay";
    /**
     * Coin balance stored as an int. updateCoins overwrites it with the count the server returns
     * after a successful call. COINS, COINS_KEY and KEY_COINS alias it.
     */
    public static String appCoinsKey = "appcoins_kay";
    /**
     * Token that syncExerciseProgress and updateCoins send as Bearer followed by the value. Seven
     * alias names point at it: AUTH_TOKEN, AUTH_TOKEN_KEY, AuthTokenKey, KEY_AUTH_TOKEN,
     * KEY_LOGIN_TOKEN, TOKEN and TOKEN_KEY.
     */
    public static String authTokenKey = "authtoken";
    public static boolean cachedFlagR1 = false;
    public static String songIdKey = "songid_key";
    public static String userFbEmailKey = "userfbemail_kay";
    public static String userFbFirstNameKey = "userfbfirstname_kay";
    public static String userFbLastNameKey = "userfblastname_kay";
    public static String userFbImageKey = "user_fbimage_KEY";
    /**
     * Float calorie total. syncExerciseProgress reads it with getFloat and rounds it to one
     * decimal before sending. TOTAL_CALORIES is another name for it.
     */
    public static String totalKcalKey = "totalkcal";
    public static String userReferralKey = "userrefferal_kay";
    public static String referredCountKey = "ReferredCount";
    public static String rateNumKey = "ratenum_kay";
    /**
     * HIDE_EARN, KEY_PURCHASED, KEY_SHOW_SETTINGS_TAB, PURCHASED_KEY and purchasedKey all share
     * this one entry. A write through any of them changes what the others read.
     */
    public static String isPurchasedKey = "ispurchesd";
    /**
     * Badge tier keys. Each stored string ends in zio. isAdvancedKey and isNewcomerKey below alias
     * two of them.
     */
    public static String isAthleteKey = "isAthletzio";
    public static String isProZioKey = "isProzio";
    public static String isAdvanceZioKey = "isAdvancezio";
    public static String isTalentedKey = "isTelentedzio";
    public static String isRisingKey = "isRisingzio";
    public static String isSeniorKey = "isSeniorzio";
    public static String isNewBiezioKey = "isNewBiezio";
    public static int cachedIndexO2;
    public static String successCountryKey = "Success_Country";
    public static String w5Key = "W5";
    public static String w1Key = "W1";
    public static String w25Key = "W25";
    public static String lastVisit2Key = "lastvisit2_kay";
    public static String badgeKey = "badge_key";
    public static String totalBlogKey = "totalblog_kay";
    public static String loginDoneKey = "logindones";
    /**
     * rewardDialogNumKey, PROGRESS_KEY_4 and RESET_FLAG_4 name this same entry.
     */
    public static String dayCheckNumKey = "daychecknum_key";
    public static String readyDietPlanKey = "ReadyDietPlan";
    public static String shareCheckKey = "sharecheck";
    public static String monthValueKey = "month_value";
    public static String yearValueKey = "year_value";
    public static String lifeValueKey = "life_value";
    public static String blogSizesKey = "blogsizes";
    public static String newBlogsKey = "newblogs";
    public static String twoDayReminderKey = "twodayreminder";
    public static String fiveDayReminderKey = "fivedayreminder";
    /**
     * rateDoneKey is also reached through EXIT_DIALOG_ENABLED, IS_RATED, KEY_APP_RATED and
     * RATED_KEY.
     */
    public static String rateDialogKey = "ratedialogekey";
    public static String rateDoneKey = "ratedonekey";
    public static String shareDoneKey = "sharedonekey";
    public static String googleFitKey = "googlefitkey";
    /**
     * Milestone keys for days 3, 7, 10, 14, 17, 21, 24 and 28, in three sets told apart by the
     * letter before done: none, i and a. That makes 24 distinct entries.
     */
    public static String day3DoneKey = "day3done";
    public static String day7DoneKey = "day7done";
    public static String day10DoneKey = "day10done";
    public static String day14DoneKey = "day14done";
    public static String day17DoneKey = "day17done";
    public static String day21DoneKey = "day21done";
    public static String day24DoneKey = "day24done";
    public static String day28DoneKey = "day28done";
    public static String day3IDoneKey = "day3idone";
    public static String day7IDoneKey = "day7idone";
    public static String day10IDoneKey = "day10idone";
    public static String day14IDoneKey = "day14idone";
    public static String day17IDoneKey = "day17idone";
    public static String day21IDoneKey = "day21idone";
    public static String day24IDoneKey = "day24idone";
    public static String day28IDoneKey = "day28idone";
    public static String day3ADoneKey = "day3adone";
    public static String day7ADoneKey = "day7adone";
    public static String day10ADoneKey = "day10adone";
    public static String day14ADoneKey = "day14adone";
    public static String day17ADoneKey = "day17adone";
    public static String day21ADoneKey = "day21adone";
    public static String day24ADoneKey = "day24adone";
    public static String day28ADoneKey = "day28adone";
    /**
     * BLOG_FOLLOWED_KEY below is another name for this entry.
     */
    public static String isBlogAddedFirstKey = "isBlogAddedFirst";
    public static String purchasePolicyUrl = "https://appvendor.example/app-purchase-policy";
    public static String emptyText1 = "";
    public static String emptyText2 = "";
    public static String emptyText3 = "";
    public static String emptyText4 = "";
    public static String emptyText5 = "";
    public static String emptyText6 = "";
    public static String emptyText7 = "";
    public static String emptyText8 = "";
    /**
     * F reward flags. The numbers skip every third value (34, 37, 40 and so on up to 58).
     * unlockedLevelNKey below reuses each of them under the same number.
     */
    public static String fReward32GivenKey = "isFRewardgiven32";
    public static String fReward33GivenKey = "isFRewardgiven33";
    public static String fReward35GivenKey = "isFRewardgiven35";
    public static String fReward36GivenKey = "isFRewardgiven36";
    public static String fReward38GivenKey = "isFRewardgiven38";
    public static String fReward39GivenKey = "isFRewardgiven39";
    public static String fReward41GivenKey = "isFRewardgiven41";
    public static String fReward42GivenKey = "isFRewardgiven42";
    public static String fReward44GivenKey = "isFRewardgiven44";
    public static String fReward45GivenKey = "isFRewardgiven45";
    public static String fReward47GivenKey = "isFRewardgiven47";
    public static String fReward48GivenKey = "isFRewardgiven48";
    public static String fReward50GivenKey = "isFRewardgiven50";
    public static String fReward51GivenKey = "isFRewardgiven51";
    public static String fReward53GivenKey = "isFRewardgiven53";
    public static String fReward54GivenKey = "isFRewardgiven54";
    public static String fReward56GivenKey = "isFRewardgiven56";
    public static String fReward57GivenKey = "isFRewardgiven57";
    public static String fReward59GivenKey = "isFRewardgiven59";
    public static String fReward60GivenKey = "isFRewardgiven60";
    /**
     * D reward flags numbered up to 30 and then 41 to 47. unlockedLevel61Key to unlockedLevel67Key
     * point at 41 to 47, so the level number and the reward number differ in that range.
     */
    public static String dReward1GivenKey = "isDRewardgiven1";
    public static String dReward2GivenKey = "isDRewardgiven2";
    public static String dReward3GivenKey = "isDRewardgiven3";
    public static String dReward4GivenKey = "isDRewardgiven4";
    public static String dReward5GivenKey = "isDRewardgiven5";
    public static String dReward6GivenKey = "isDRewardgiven6";
    public static String dReward7GivenKey = "isDRewardgiven7";
    public static String dReward8GivenKey = "isDRewardgiven8";
    public static String dReward9GivenKey = "isDRewardgiven9";
    public static String dReward10GivenKey = "isDRewardgiven10";
    public static String dReward11GivenKey = "isDRewardgiven11";
    public static String dReward12GivenKey = "isDRewardgiven12";
    public static String dReward13GivenKey = "isDRewardgiven13";
    public static String dReward14GivenKey = "isDRewardgiven14";
    public static String dReward15GivenKey = "isDRewardgiven15";
    public static String dReward16GivenKey = "isDRewardgiven16";
    public static String fReward60GivenAltKey = "isFRewardgiven60";
    public static String dReward18GivenKey = "isDRewardgiven18";
    public static String dReward19GivenKey = "isDRewardgiven19";
    public static String dReward20GivenKey = "isDRewardgiven20";
    public static String dReward21GivenKey = "isDRewardgiven21";
    public static String dReward22GivenKey = "isDRewardgiven22";
    public static String dReward23GivenKey = "isDRewardgiven23";
    public static String dReward24GivenKey = "isDRewardgiven24";
    public static String dReward25GivenKey = "isDRewardgiven25";
    public static String dReward26GivenKey = "isDRewardgiven26";
    public static String dReward27GivenKey = "isDRewardgiven27";
    public static String dReward28GivenKey = "isDRewardgiven28";
    public static String dReward29GivenKey = "isDRewardgiven29";
    public static String dReward30GivenKey = "isDRewardgiven30";
    public static String dReward41GivenKey = "isDRewardgiven41";
    public static String dReward42GivenKey = "isDRewardgiven42";
    public static String dReward43GivenKey = "isDRewardgiven43";
    public static String dReward44GivenKey = "isDRewardgiven44";
    public static String dReward45GivenKey = "isDRewardgiven45";
    public static String dReward46GivenKey = "isDRewardgiven46";
    public static String dReward47GivenKey = "isDRewardgiven47";
    /**
     * Ten customize-reward keys. Each stored string starts with is_.
     */
    public static String customizeReward1Key = "is_CustomizeReward1";
    public static String customizeReward2Key = "is_CustomizeReward2";
    public static String customizeReward3Key = "is_CustomizeReward3";
    public static String customizeReward4Key = "is_CustomizeReward4";
    public static String customizeReward5Key = "is_CustomizeReward5";
    public static String customizeReward6Key = "is_CustomizeReward6";
    public static String customizeReward7Key = "is_CustomizeReward7";
    public static String customizeReward8Key = "is_CustomizeReward8";
    public static String customizeReward9Key = "is_CustomizeReward9";
    public static String customizeReward10Key = "is_CustomizeReward10";
    /**
     * Process-wide flags. The first four start false and the last five start true. They are not
     * persisted, so they return to these defaults on every restart.
     */
    public static boolean cachedFlagQ3 = false;
    public static boolean cachedFlagR3 = false;
    public static boolean cachedFlagS3 = false;
    public static boolean cachedFlagT3 = false;
    public static boolean cachedFlagU3 = true;
    public static boolean cachedFlagV3 = true;
    public static boolean cachedFlagW3 = true;
    public static boolean cachedFlagX3 = true;
    public static boolean cachedFlagY3 = true;
    /**
     * Shared, in-memory list of blog items. Anything added stays until something clears it or the
     * process ends.
     */
    public static ArrayList<BlogResponse.BlogItem> rewardItemList = new ArrayList<>();
    /**
     * Keys that fetchApiConfig writes from Firebase ApiNames children. Each key string matches its
     * child name, except three: youtubeKey comes from child YoutubeApi, storeBannerIdKey from
     * child Banner_id, and newFemaleFitnessKey from child NewNodeApi.
     */
    public static String appstoreApiKey = "AppstoreApi";
    public static String femaleFitnessKey = "Femalefitness";
    public static String newFemaleFitnessKey = "NewFemaleFitness";
    public static String youtubeKey = "youtubekey";
    public static String bannerLinkKey = "BannerLink";
    public static String bannerApiImageKey = "BannerApiImage";
    public static String advertisementApiImageKey = "AdvertisementApiImage";
    public static String blogApiImageKey = "BlogApiImage";
    public static String foodApiImageKey = "FoodApiImage";
    public static boolean cachedFlagJ4 = false;
    /**
     * homePlansKey below is another name for this entry.
     */
    public static String homePlanKey = "homeplankey";
    public static String appstoreAppIdKey = "Appstore_Appid";
    public static String storeBannerIdKey = "storebanner_id";
    public static String blogCategoryNameKey = "BlogCatagoryName";
    /**
     * AD_COUNT_KEY is another name for this entry.
     */
    public static String rewardAdCountKey = "rewardadcount_kay";
    public static ArrayList<TestDatalist> testDataList = new ArrayList<>();
    /**
     * A list of strings that listToJson can turn into JSON text and jsonToList can read back.
     */
    public static ArrayList<String> stringList = new ArrayList<>();
    /**
     * 31 drawable ids, valid at indices 0 to 30. The same five plan images repeat in blocks of
     * six, headed by img_legsworkout. An index of 31 or more throws
     * ArrayIndexOutOfBoundsException.
     */
    public static int[] planImageIds = new int[]{R.drawable.img_legsworkout, R.drawable.img_beginplan, R.drawable.img_beginplan, R.drawable.img_beginplan, R.drawable.img_beginplan1, R.drawable.img_intermplan1, R.drawable.img_advanceplan1, R.drawable.img_proplan1, R.drawable.img_legsworkout, R.drawable.img_beginplan, R.drawable.img_beginplan1, R.drawable.img_intermplan1, R.drawable.img_advanceplan1, R.drawable.img_proplan1, R.drawable.img_legsworkout, R.drawable.img_beginplan, R.drawable.img_beginplan1, R.drawable.img_intermplan1, R.drawable.img_advanceplan1, R.drawable.img_proplan1, R.drawable.img_legsworkout, R.drawable.img_beginplan, R.drawable.img_beginplan1, R.drawable.img_intermplan1, R.drawable.img_advanceplan1, R.drawable.img_proplan1, R.drawable.img_legsworkout, R.drawable.img_beginplan, R.drawable.img_beginplan1, R.drawable.img_intermplan1, R.drawable.img_advanceplan1};
    /**
     * Ten drawable ids: two rounds of the four level images followed by img_legsworkout.
     */
    public static int[] emptyImageIds = new int[]{R.drawable.img_beginplan1, R.drawable.img_intermplan1, R.drawable.img_advanceplan1, R.drawable.img_proplan1, R.drawable.img_legsworkout, R.drawable.img_beginplan1, R.drawable.img_intermplan1, R.drawable.img_advanceplan1, R.drawable.img_proplan1, R.drawable.img_legsworkout};
    /**
     * Five diet images, valid at indices 0 to 4.
     */
    public static int[] dietImageIds = new int[]{R.drawable.img_dii1, R.drawable.img_dii2, R.drawable.img_dii3, R.drawable.img_dii4, R.drawable.img_dii5};
    /**
     * Shared banner list, filled and read by screens at run time. It is not persisted.
     */
    public static ArrayList<Banner> bannerList = new ArrayList<>();
    public static int gridSpanCount = 2;
    /**
     * GOALS, GOALS_KEY, KEY_GOALS, KEY_GOAL_LIST and userListKey all resolve to this goal_list
     * entry.
     */
    public static String goalListKey = "goal_list";
    public static String googleIdKey = "googleid";
    /**
     * GOOGLE_ACCOUNT_ID, GOOGLE_PHOTO_KEY, KEY_ACCOUNT_DISPLAY_ID and KEY_GOOGLE_PHOTO all resolve
     * to this userimage entry.
     */
    public static String userImageKey = "userimage";
    public static String timerKey = "timer";
    public static String timer2Key = "timer2";
    public static String watchVideoKey = "watchvideo";
    public static String falseText = "false";
    public static String userTimeKey = "usertime";
    public static String cachedLabelL2;
    public static boolean cachedFlagW0 = false;
    public static int cachedCounterE4 = 0;
    /**
     * Other names the screens use for the keys above (same strings, so every screen reads one
     * stored value), the run-time ad ids and flags they share, and the header pictures of the
     * discover programmes.
     */
    public static String AD_COUNT_KEY = rewardAdCountKey;
    /**
     * Ad unit ids are held only in memory. They are lost when the process ends and have to be set
     * again after each restart.
     */
    public static String adBannerId = "";
    public static String adInterstitialId = "";
    public static String admobBannerId = "";
    public static String admobInterstitialId = "";
    public static String admobNativeId = "";
    public static String admobOpenAppId = "";
    public static String admobRewardedId = "";
    public static String adNativeId = "";
    public static String adOpenAppId = "";
    public static String adRewardedId = "";
    /**
     * These aliases evaluate to ageKey's value when the class is initialised. Assigning a new
     * string to one name later does not change the others.
     */
    public static String AGE = ageKey;
    public static String AGE_KEY = ageKey;
    public static String arabicCode = langArabicCode;
    public static String AUTH_TOKEN = authTokenKey;
    public static String AUTH_TOKEN_KEY = authTokenKey;
    public static String AuthTokenKey = authTokenKey;
    public static String BANNER_AD_ID = "";
    public static boolean bannerAdFlag = false;
    public static String bannerAdUnitId = "";
    /**
     * Holds the preference key NewFemaleFitness, not a URL. Reading the store under it gives the
     * base URL that fetchApiConfig saved from the NewNodeApi child.
     */
    public static String BASE_URL = newFemaleFitnessKey;
    public static String BASE_URL_KEY = newFemaleFitnessKey;
    public static String baseUrlKey = newFemaleFitnessKey;
    public static String bengaliCode = langBengaliCode;
    public static String BLOG_API_IMAGE_KEY = blogApiImageKey;
    public static String BLOG_BADGE_KEY = newBlogsKey;
    public static String BLOG_CATEGORY_KEY = blogCategoryNameKey;
    public static String BLOG_COUNT = newBlogsKey;
    public static String BLOG_FOLLOWED_KEY = isBlogAddedFirstKey;
    public static String BMI = bmiKey;
    /**
     * Purchase details kept only for the current process. They start empty after each restart.
     */
    public static String cachedCurrency = "";
    public static String cachedOfferText = "";
    public static String cachedOrderId = "";
    public static String cachedPlanPeriod = "";
    public static String cachedPlanPrice = "";
    public static String cachedPlanSku = "";
    public static String cachedPlanTitle = "";
    public static String cachedPurchaseTime = "";
    public static String cachedPurchaseToken = "";
    public static String chineseCode = langChineseCode;
    public static String CITY = cityKey;
    public static String CITY_KEY = cityKey;
    public static String COINS = appCoinsKey;
    public static String COINS_KEY = appCoinsKey;
    public static String COUNTRY = countryKey;
    public static String COUNTRY_KEY = countryKey;
    public static String CUSTOM_ADS = adsOptionKey;
    /**
     * CUSTOM_PLAN_KEY, customPlanKey, isDietPlanSetKey, KEY_CUSTOM_PLAN, KEY_HAS_DIET_PLAN and
     * USE_CUSTOM_DIET_PLAN all name the ReadyDietPlan entry.
     */
    public static String CUSTOM_PLAN_KEY = readyDietPlanKey;
    public static String customPlanKey = readyDietPlanKey;
    public static boolean dailyCheckDone = false;
    public static String danishCode = langDanishCode;
    public static String dayProgressKey = addDateKey;
    public static String dayStreakKey = consecutiveKey;
    public static boolean deviceTokenSent = false;
    public static boolean dialogClosed = false;
    /**
     * dietDayKey, dietPlanKey and dietWeekKey point at blevel_key, alevel_key and fixdiet1_key.
     * The alias name does not describe the target, so trace a value by the key on the right.
     */
    public static String dietDayKey = bLevelKey;
    public static String dietListKey = addedFixDietKey;
    public static String dietPlanKey = aLevelKey;
    public static String dietTypeKey = mealTypeKey;
    public static String dietWeekKey = fixDiet1Key;
    public static String dutchCode = langDutchCode;
    public static String eighthStoredValue = "";
    public static String emailAddressKey = userEmailKey;
    public static String englishCode = langEnglishCode;
    public static String EXERCISE_COUNT = allExercisesKey;
    public static String EXERCISE_DURATION = allProgressKey;
    public static String EXIT_DIALOG_ENABLED = rateDoneKey;
    public static String FACEBOOK_LOGIN_KEY = isFacebookLoginKey;
    public static String facebookBannerId = "";
    public static String facebookInterstitialId = "";
    public static String facebookNativeBannerId = "";
    public static String facebookNativeId = "";
    public static String facebookRectangleId = "";
    public static String FB_FIRST_NAME_KEY = userFbFirstNameKey;
    public static String FB_LAST_NAME_KEY = userFbLastNameKey;
    public static String FB_PHOTO_KEY = userFbImageKey;
    public static String fbBannerId = "";
    public static String fbInterstitialId = "";
    public static String fbNativeBannerId = "";
    public static String fbNativeId = "";
    public static String fbRectangleId = "";
    public static String FCM_TOKEN = fcmTokenKey;
    public static String FCM_TOKEN_KEY = fcmTokenKey;
    public static boolean feedbackClosed = false;
    public static boolean feedbackDialogClosed = false;
    public static boolean feedbackDismissed = false;
    public static boolean feedbackSkipped = false;
    public static String fifthStoredValue = "";
    public static String finishedKey = "isfinish";
    public static String firstNameKey = userFirstNameKey;
    public static String firstStoredValue = "";
    public static String followDateKey = shareDoneKey;
    public static String fourthStoredValue = "";
    public static String frenchCode = langFrenchCode;
    public static String GENDER = genderKey;
    public static String GENDER_KEY = genderKey;
    public static String GOALS = goalListKey;
    public static String GOALS_KEY = goalListKey;
    public static String GOOGLE_ACCOUNT_ID = userImageKey;
    /**
     * GOOGLE_DISPLAY_NAME writes into the useremail entry and GOOGLE_FAMILY_NAME into the
     * last-name entry. Writing through any Google alias overwrites what the matching account
     * aliases read.
     */
    public static String GOOGLE_DISPLAY_NAME = userEmailKey;
    public static String GOOGLE_FAMILY_NAME = userLastNameKey;
    public static String GOOGLE_FIRST_NAME_KEY = userFirstNameKey;
    public static String GOOGLE_GIVEN_NAME = userFirstNameKey;
    public static String GOOGLE_LAST_NAME_KEY = userLastNameKey;
    public static String GOOGLE_LOGIN_KEY = isLoginKey;
    public static String GOOGLE_PHOTO_KEY = userImageKey;
    public static String googleKey = googleIdKey;
    public static String HEIGHT = heightKey;
    public static String HEIGHT_CM_KEY = isCmKey;
    public static String HEIGHT_KEY = heightKey;
    public static String heightInCmKey = isCmKey;
    public static String HIDE_EARN = isPurchasedKey;
    public static String hindiCode = langHindiCode;
    public static String homePlansKey = homePlanKey;
    public static String IMAGE_URL = advertisementApiImageKey;
    public static String indonesianCode = langIndonesianCode;
    public static String interstitialAdUnitId = "";
    public static String interstitialUnitId = "";
    public static String IS_HEIGHT_CM = isCmKey;
    public static String IS_LOGGED_IN = isLoginKey;
    public static String IS_LOGIN = isLoginKey;
    public static String IS_RATED = rateDoneKey;
    public static String IS_WEIGHT_KG = isKgKey;
    public static String isAdvancedKey = isAdvanceZioKey;
    public static String isDietPlanSetKey = readyDietPlanKey;
    public static String isHeightCmKey = isCmKey;
    public static String isNewcomerKey = isNewBiezioKey;
    public static boolean isNewDayVisit = false;
    public static boolean isNormalLaunch = false;
    public static String isWeightKgKey = isKgKey;
    public static String italianCode = langItalianCode;
    /**
     * KEY_ACCESS_TOKEN shares the userfirstname entry and KEY_ACCOUNT_PHOTO_URL shares the
     * userlastname entry, not the token or image keys. A value saved through one name is what the
     * other returns.
     */
    public static String KEY_ACCESS_TOKEN = userFirstNameKey;
    public static String KEY_ACCOUNT_DISPLAY_ID = userImageKey;
    public static String KEY_ACCOUNT_EMAIL = userEmailKey;
    public static String KEY_ACCOUNT_PHOTO_URL = userLastNameKey;
    public static String KEY_AGE = ageKey;
    public static String KEY_APP_RATED = rateDoneKey;
    public static String KEY_AUTH_TOKEN = authTokenKey;
    public static String KEY_BASE_URL = newFemaleFitnessKey;
    public static String KEY_BMI = bmiKey;
    public static String KEY_CITY = cityKey;
    public static String KEY_CITY_ID = cityIdKey;
    public static String KEY_COINS = appCoinsKey;
    public static String KEY_COUNTRY = countryKey;
    public static String KEY_COUNTRY_ID = countryIdKey;
    public static String KEY_CUSTOM_PLAN = readyDietPlanKey;
    public static String KEY_FACEBOOK_LOGIN = isFacebookLoginKey;
    public static String KEY_FB_FIRST_NAME = userFbFirstNameKey;
    public static String KEY_FB_LAST_NAME = userFbLastNameKey;
    public static String KEY_FB_PICTURE = userFbImageKey;
    /**
     * KEY_FB_USER_NAME and KEY_FB_PICTURE both resolve to the user_fbimage_KEY entry.
     */
    public static String KEY_FB_USER_NAME = userFbImageKey;
    public static String KEY_FCM_TOKEN = fcmTokenKey;
    public static String KEY_GENDER = genderKey;
    public static String KEY_GOAL_LIST = goalListKey;
    public static String KEY_GOALS = goalListKey;
    public static String KEY_GOOGLE_EMAIL = userEmailKey;
    public static String KEY_GOOGLE_FIRST_NAME = userFirstNameKey;
    public static String KEY_GOOGLE_LAST_NAME = userLastNameKey;
    public static String KEY_GOOGLE_LOGIN = isLoginKey;
    public static String KEY_GOOGLE_PHOTO = userImageKey;
    public static String KEY_HAS_DIET_PLAN = readyDietPlanKey;
    public static String KEY_HEIGHT = heightKey;
    public static String KEY_HEIGHT_CM = isCmKey;
    public static String KEY_HEIGHT_IN_CM = isCmKey;
    public static String KEY_IMAGE_BASE_URL = advertisementApiImageKey;
    public static String KEY_IS_FB_LOGIN = isFacebookLoginKey;
    public static String KEY_IS_LOGGED_IN = isLoginKey;
    /**
     * Language and AppLanguage are two separate entries. The CHANGED aliases reach AppLanguage,
     * and the others reach Language.
     */
    public static String KEY_LANGUAGE = languageKey;
    public static String KEY_LANGUAGE_CHANGED = appLanguageKey;
    public static String KEY_LOGIN_TOKEN = authTokenKey;
    public static String KEY_PURCHASED = isPurchasedKey;
    public static String KEY_SERVER_ID = userIdKey;
    public static String KEY_SHOW_SETTINGS_TAB = isPurchasedKey;
    public static String KEY_STATE = stateKey;
    public static String KEY_STATE_ID = stateIdKey;
    public static String KEY_USER_ID = userIdKey;
    public static String KEY_WEIGHT = weightKey;
    public static String KEY_WEIGHT_IN_KG = isKgKey;
    public static String KEY_WEIGHT_KG = isKgKey;
    public static String koreanCode = langKoreanCode;
    public static String LANG_ARABIC = langArabicCode;
    public static String LANG_BENGALI = langBengaliCode;
    public static String LANG_CHINESE = langChineseCode;
    public static String LANG_DANISH = langDanishCode;
    public static String LANG_DUTCH = langDutchCode;
    public static String LANG_ENGLISH = langEnglishCode;
    public static String LANG_FRENCH = langFrenchCode;
    public static String LANG_HINDI = langHindiCode;
    public static String LANG_INDONESIAN = langIndonesianCode;
    public static String LANG_ITALIAN = langItalianCode;
    public static String LANG_KOREAN = langKoreanCode;
    public static String LANG_PERSIAN = langPersianCode;
    public static String LANG_POLISH = langPolishCode;
    public static String LANG_PORTUGUESE = langPortugueseCode;
    public static String LANG_PUNJABI = langPunjabiCode;
    public static String LANG_RUSSIAN = langRussianCode;
    public static String LANG_SPANISH = langSpanishCode;
    public static String LANG_SWEDISH = langSwedishCode;
    public static String LANG_TAMIL = langTamilCode;
    public static String LANG_TELUGU = langTeluguCode;
    public static String LANG_THAI = langThaiCode;
    public static String LANG_TURKISH = langTurkishCode;
    public static String LANGUAGE_CHANGED_KEY = appLanguageKey;
    public static String LANGUAGE_KEY = languageKey;
    public static String lastLaunchDayKey = lastVisitKey;
    public static String lastNameKey = userLastNameKey;
    public static boolean loadBannerNext = false;
    /**
     * The lvNCompletedKey, lvNDateKey and lvNDayCountKey names map to the Blv day-click,
     * all-day-progress and day-left keys. lvNProgressKey maps to the unsuffixed dayclick key and
     * to the alv2 and alv3 day-click keys.
     */
    public static String lv1CompletedKey = dayClickBlv1Key;
    public static String lv1DateKey = allDayProgressBlv1Key;
    public static String lv1DayCountKey = dayLeftBlv1Key;
    public static String lv1ProgressKey = dayClickKey;
    public static String lv2CompletedKey = dayClickBlv2Key;
    public static String lv2DateKey = allDayProgressBlv2Key;
    public static String lv2DayCountKey = dayLeftBlv2Key;
    public static String lv2ProgressKey = alv2DayClickKey;
    public static String lv3CompletedKey = dayClickBlv3Key;
    public static String lv3DateKey = allDayProgressBlv3Key;
    public static String lv3DayCountKey = dayLeftBlv3Key;
    public static String lv3ProgressKey = alv3DayClickKey;
    public static String MUTE = isMuteKey;
    public static String NATIVE_AD_ID = "";
    public static boolean nativeAdLoaded = false;
    public static String nativeAdUnitId = "";
    public static String NEW_FEMALE_FITNESS_KEY = newFemaleFitnessKey;
    public static String ninthStoredValue = "";
    public static boolean normalLaunch = false;
    public static boolean notificationClicked = false;
    public static String notificationTypeKey = "notificationtype";
    public static String persianCode = langPersianCode;
    public static String polishCode = langPolishCode;
    public static String portugueseCode = langPortugueseCode;
    /**
     * 28 numbered names, each equal to one earlier key. The numbers sort as text here, so
     * PROGRESS_KEY_10 sits before PROGRESS_KEY_2, but each number still points at a fixed key.
     */
    public static String PROGRESS_KEY_1 = bmrKey;
    public static String PROGRESS_KEY_10 = dayLv3LeftKey;
    public static String PROGRESS_KEY_11 = dayClickKey;
    public static String PROGRESS_KEY_12 = alv2DayClickKey;
    public static String PROGRESS_KEY_13 = alv3DayClickKey;
    public static String PROGRESS_KEY_14 = alv4DayClickKey;
    public static String PROGRESS_KEY_15 = dayClickBlv1Key;
    public static String PROGRESS_KEY_16 = dayClickBlv2Key;
    public static String PROGRESS_KEY_17 = dayClickBlv3Key;
    public static String PROGRESS_KEY_18 = allDayProgressBlv1Key;
    public static String PROGRESS_KEY_19 = allDayProgressBlv2Key;
    public static String PROGRESS_KEY_2 = bmiKey;
    public static String PROGRESS_KEY_20 = allDayProgressBlv3Key;
    public static String PROGRESS_KEY_21 = dayLeftBlv1Key;
    public static String PROGRESS_KEY_22 = dayLeftBlv2Key;
    public static String PROGRESS_KEY_23 = dayLeftBlv3Key;
    public static String PROGRESS_KEY_24 = aLevelKey;
    public static String PROGRESS_KEY_25 = bLevelKey;
    public static String PROGRESS_KEY_26 = addedFixDietKey;
    public static String PROGRESS_KEY_27 = fixDiet1Key;
    public static String PROGRESS_KEY_28 = rateNumKey;
    public static String PROGRESS_KEY_3 = goalKey;
    public static String PROGRESS_KEY_4 = dayCheckNumKey;
    public static String PROGRESS_KEY_5 = allDayProgressKey;
    public static String PROGRESS_KEY_6 = lv2AllDayProgressKey;
    public static String PROGRESS_KEY_7 = lv3AllDayProgressKey;
    public static String PROGRESS_KEY_8 = dayLeftKey;
    public static String PROGRESS_KEY_9 = dayLv2LeftKey;
    public static String punjabiCode = langPunjabiCode;
    public static String PURCHASE_REASON = reasonKey;
    public static String PURCHASED_KEY = isPurchasedKey;
    public static String purchasedKey = isPurchasedKey;
    public static String RATED_KEY = rateDoneKey;
    public static boolean rateDialogClosed = false;
    public static boolean rateDialogDismissed = false;
    /**
     * RESET_FLAG_1 to RESET_FLAG_28 point at the same keys as PROGRESS_KEY_1 to PROGRESS_KEY_28,
     * number for number. Clearing entries through one set clears the values the other set reads.
     */
    public static String RESET_FLAG_1 = bmrKey;
    public static String RESET_FLAG_10 = dayLv3LeftKey;
    public static String RESET_FLAG_11 = dayClickKey;
    public static String RESET_FLAG_12 = alv2DayClickKey;
    public static String RESET_FLAG_13 = alv3DayClickKey;
    public static String RESET_FLAG_14 = alv4DayClickKey;
    public static String RESET_FLAG_15 = dayClickBlv1Key;
    public static String RESET_FLAG_16 = dayClickBlv2Key;
    public static String RESET_FLAG_17 = dayClickBlv3Key;
    public static String RESET_FLAG_18 = allDayProgressBlv1Key;
    public static String RESET_FLAG_19 = allDayProgressBlv2Key;
    public static String RESET_FLAG_2 = bmiKey;
    public static String RESET_FLAG_20 = allDayProgressBlv3Key;
    public static String RESET_FLAG_21 = dayLeftBlv1Key;
    public static String RESET_FLAG_22 = dayLeftBlv2Key;
    public static String RESET_FLAG_23 = dayLeftBlv3Key;
    public static String RESET_FLAG_24 = aLevelKey;
    public static String RESET_FLAG_25 = bLevelKey;
    public static String RESET_FLAG_26 = addedFixDietKey;
    public static String RESET_FLAG_27 = fixDiet1Key;
    public static String RESET_FLAG_28 = rateNumKey;
    public static String RESET_FLAG_3 = goalKey;
    public static String RESET_FLAG_4 = dayCheckNumKey;
    public static String RESET_FLAG_5 = allDayProgressKey;
    public static String RESET_FLAG_6 = lv2AllDayProgressKey;
    public static String RESET_FLAG_7 = lv3AllDayProgressKey;
    public static String RESET_FLAG_8 = dayLeftKey;
    public static String RESET_FLAG_9 = dayLv2LeftKey;
    public static String rewardDialogNumKey = dayCheckNumKey;
    public static String REWARDED_AD_ID = "";
    public static String russianCode = langRussianCode;
    public static String secondStoredValue = "";
    public static String seventhStoredValue = "";
    public static String sixthStoredValue = "";
    public static String socialEmailKey = userFbEmailKey;
    public static String socialFirstNameKey = userFbFirstNameKey;
    public static String socialLastNameKey = userFbLastNameKey;
    public static String socialLoginKey = isFacebookLoginKey;
    public static String spanishCode = langSpanishCode;
    public static boolean splashFlag = false;
    public static String STATE = stateKey;
    public static String STATE_KEY = stateKey;
    public static String swedishCode = langSwedishCode;
    public static String tamilCode = langTamilCode;
    public static String teluguCode = langTeluguCode;
    public static String thaiCode = langThaiCode;
    public static String thirdStoredValue = "";
    public static String TOKEN = authTokenKey;
    public static String TOKEN_KEY = authTokenKey;
    public static String TOTAL_CALORIES = totalKcalKey;
    public static String turkishCode = langTurkishCode;
    /**
     * Level N points at D reward N for N up to 30, and at F reward N for 32 to 60. Levels 61 to 67
     * point at D rewards 41 to 47.
     */
    public static String unlockedLevel10Key = dReward10GivenKey;
    public static String unlockedLevel11Key = dReward11GivenKey;
    public static String unlockedLevel12Key = dReward12GivenKey;
    public static String unlockedLevel13Key = dReward13GivenKey;
    public static String unlockedLevel14Key = dReward14GivenKey;
    public static String unlockedLevel15Key = dReward15GivenKey;
    public static String unlockedLevel16Key = dReward16GivenKey;
    public static String unlockedLevel17Key = "isDRewardgiven17";
    public static String unlockedLevel18Key = dReward18GivenKey;
    public static String unlockedLevel19Key = dReward19GivenKey;
    public static String unlockedLevel1Key = dReward1GivenKey;
    public static String unlockedLevel20Key = dReward20GivenKey;
    public static String unlockedLevel21Key = dReward21GivenKey;
    public static String unlockedLevel22Key = dReward22GivenKey;
    public static String unlockedLevel23Key = dReward23GivenKey;
    public static String unlockedLevel24Key = dReward24GivenKey;
    public static String unlockedLevel25Key = dReward25GivenKey;
    public static String unlockedLevel26Key = dReward26GivenKey;
    public static String unlockedLevel27Key = dReward27GivenKey;
    public static String unlockedLevel28Key = dReward28GivenKey;
    public static String unlockedLevel29Key = dReward29GivenKey;
    public static String unlockedLevel2Key = dReward2GivenKey;
    public static String unlockedLevel30Key = dReward30GivenKey;
    public static String unlockedLevel32Key = fReward32GivenKey;
    public static String unlockedLevel33Key = fReward33GivenKey;
    public static String unlockedLevel35Key = fReward35GivenKey;
    public static String unlockedLevel36Key = fReward36GivenKey;
    public static String unlockedLevel38Key = fReward38GivenKey;
    public static String unlockedLevel39Key = fReward39GivenKey;
    public static String unlockedLevel3Key = dReward3GivenKey;
    public static String unlockedLevel41Key = fReward41GivenKey;
    public static String unlockedLevel42Key = fReward42GivenKey;
    public static String unlockedLevel44Key = fReward44GivenKey;
    public static String unlockedLevel45Key = fReward45GivenKey;
    public static String unlockedLevel47Key = fReward47GivenKey;
    public static String unlockedLevel48Key = fReward48GivenKey;
    public static String unlockedLevel4Key = dReward4GivenKey;
    public static String unlockedLevel50Key = fReward50GivenKey;
    public static String unlockedLevel51Key = fReward51GivenKey;
    public static String unlockedLevel53Key = fReward53GivenKey;
    public static String unlockedLevel54Key = fReward54GivenKey;
    public static String unlockedLevel56Key = fReward56GivenKey;
    public static String unlockedLevel57Key = fReward57GivenKey;
    public static String unlockedLevel59Key = fReward59GivenKey;
    public static String unlockedLevel5Key = dReward5GivenKey;
    public static String unlockedLevel60Key = fReward60GivenKey;
    public static String unlockedLevel61Key = dReward41GivenKey;
    public static String unlockedLevel62Key = dReward42GivenKey;
    public static String unlockedLevel63Key = dReward43GivenKey;
    public static String unlockedLevel64Key = dReward44GivenKey;
    public static String unlockedLevel65Key = dReward45GivenKey;
    public static String unlockedLevel66Key = dReward46GivenKey;
    public static String unlockedLevel67Key = dReward47GivenKey;
    public static String unlockedLevel6Key = dReward6GivenKey;
    public static String unlockedLevel7Key = dReward7GivenKey;
    public static String unlockedLevel8Key = dReward8GivenKey;
    public static String unlockedLevel9Key = dReward9GivenKey;
    public static String USE_CUSTOM_DIET_PLAN = readyDietPlanKey;
    public static String USER_EMAIL_KEY = userEmailKey;
    public static String USER_ID = userIdKey;
    public static String USER_ID_KEY = userIdKey;
    public static String USER_UID_KEY = userIdKey;
    public static String userListKey = goalListKey;
    public static String userTypeIdKey = mealTypeKey;
    /**
     * Plain int shared across screens. It starts at 0 and is not persisted.
     */
    public static int weekGoalSource = 0;
    public static String WEIGHT = weightKey;
    public static String WEIGHT_KEY = weightKey;
    public static String WEIGHT_KG_KEY = isKgKey;
    public static String weightInKgKey = isKgKey;
    /**
     * In-memory field, separate from the stored youtubekey entry. fetchApiConfig writes the
     * YoutubeApi value into the store, not into this field.
     */
    public static String YOUTUBE_API_KEY = "";
    /**
     * Ten header images: the four level images twice, then the first two again. Indices 0 to 9 are
     * valid.
     */
    public static int[] levelHeaderImages = new int[]{R.drawable.img_beginplan1, R.drawable.img_intermplan1, R.drawable.img_advanceplan1, R.drawable.img_proplan1, R.drawable.img_beginplan1, R.drawable.img_intermplan1, R.drawable.img_advanceplan1, R.drawable.img_proplan1, R.drawable.img_beginplan1, R.drawable.img_intermplan1};
    /**
     * Thirty images in five repeats of a six-image cycle, valid at indices 0 to 29. Index i shows
     * the same image as index i + 6.
     */
    public static int[] discoverHeaderImages = new int[]{R.drawable.img_legsworkout, R.drawable.img_beginplan1, R.drawable.img_intermplan1, R.drawable.img_advanceplan1, R.drawable.img_proplan1, R.drawable.img_beginplan, R.drawable.img_legsworkout, R.drawable.img_beginplan1, R.drawable.img_intermplan1, R.drawable.img_advanceplan1, R.drawable.img_proplan1, R.drawable.img_beginplan, R.drawable.img_legsworkout, R.drawable.img_beginplan1, R.drawable.img_intermplan1, R.drawable.img_advanceplan1, R.drawable.img_proplan1, R.drawable.img_beginplan, R.drawable.img_legsworkout, R.drawable.img_beginplan1, R.drawable.img_intermplan1, R.drawable.img_advanceplan1, R.drawable.img_proplan1, R.drawable.img_beginplan, R.drawable.img_legsworkout, R.drawable.img_beginplan1, R.drawable.img_intermplan1, R.drawable.img_advanceplan1, R.drawable.img_proplan1, R.drawable.img_beginplan};

    /**
     * Attaches a persistent listener to the ApiNames child of firebaseConfig and returns at once,
     * before any value has arrived. Because addValueEventListener stays attached, the whole loop
     * reruns with a full snapshot on every change under ApiNames, and each recognised entry is
     * overwritten with its newest value. Nothing signals completion, so code that needs a stored
     * value, such as the base URL, has to run after the first callback.
     */
    public static void fetchApiConfig(DatabaseReference firebaseConfig, PrefsStore prefsStore, Context context) {

        Query apinamesref = firebaseConfig.child("ApiNames");
        apinamesref.addValueEventListener(new ValueEventListener() {
            @Override
            public void onDataChange(DataSnapshot dataSnapshot) {
                // Each child is tested against every name in separate if blocks. Names that match
                // none are skipped. A name absent from the snapshot leaves whatever was stored for
                // it before.
                for (DataSnapshot dataSnapshot1 : dataSnapshot.getChildren()) {
                    String getApiKeyName = dataSnapshot1.getKey().toString();
                    // Each matched value is cast to String for logging and storing. A child
                    // holding a number or a map would make the cast throw inside the callback.
                    if (getApiKeyName.equals("AppstoreApi")) {
                        Log.e("AppstoreUrl", (String) dataSnapshot1.getValue());
                        prefsStore.putString(appstoreApiKey, (String) dataSnapshot1.getValue());
                    }
                    if (getApiKeyName.equals("Femalefitness")) {
                        Log.e("Femalefitness", (String) dataSnapshot1.getValue());
                        prefsStore.putString(femaleFitnessKey, (String) dataSnapshot1.getValue());
                    }
                    if (getApiKeyName.equals("YoutubeApi")) {
                        Log.e("YoutubeApi", (String) dataSnapshot1.getValue());
                        prefsStore.putString(youtubeKey, (String) dataSnapshot1.getValue());
                    }
                    if (getApiKeyName.equals("BannerLink")) {
                        Log.e("BannerLink", (String) dataSnapshot1.getValue());
                        prefsStore.putString(bannerLinkKey, (String) dataSnapshot1.getValue());
                    }
                    if (getApiKeyName.equals("Appstore_Appid")) {
                        Log.e("Appstore_Appid", (String) dataSnapshot1.getValue());
                        prefsStore.putString(appstoreAppIdKey, (String) dataSnapshot1.getValue());
                    }
                    // Banner_id is stored without a log line, under the key storebanner_id rather
                    // than its own child name.
                    if (getApiKeyName.equals("Banner_id")) {
                        prefsStore.putString(storeBannerIdKey, (String) dataSnapshot1.getValue());
                    }
                    // This child supplies the base URL that syncExerciseProgress and updateCoins
                    // pass to Retrofit. Until it has been stored, those methods cannot build a
                    // request.
                    if (getApiKeyName.equals("NewNodeApi")) {
                        Log.e("NewNewNodeApiFemaleFitness", (String) dataSnapshot1.getValue());
                        prefsStore.putString(newFemaleFitnessKey, (String) dataSnapshot1.getValue());
                    }
                    if (getApiKeyName.equals("BlogCatagoryName")) {
                        Log.e("BlogCatagoryName", (String) dataSnapshot1.getValue());
                        prefsStore.putString(blogCategoryNameKey, (String) dataSnapshot1.getValue());
                    }
                    if (getApiKeyName.equals("BannerApiImage")) {
                        Log.e("BannerApiImage", (String) dataSnapshot1.getValue());
                        prefsStore.putString(bannerApiImageKey, (String) dataSnapshot1.getValue());
                    }
                    if (getApiKeyName.equals("AdvertisementApiImage")) {
                        Log.e("AdvertisementApiImage", (String) dataSnapshot1.getValue());
                        prefsStore.putString(advertisementApiImageKey, (String) dataSnapshot1.getValue());
                    }
                    if (getApiKeyName.equals("BlogApiImage")) {
                        Log.e("BlogApiImage", (String) dataSnapshot1.getValue());
                        prefsStore.putString(blogApiImageKey, (String) dataSnapshot1.getValue());
                    }
                    if (getApiKeyName.equals("FoodApiImage")) {
                        Log.e("FoodApiImage", (String) dataSnapshot1.getValue());
                        prefsStore.putString(foodApiImageKey, (String) dataSnapshot1.getValue());
                    }
                    //For AdMob

                    if (getApiKeyName.equals("admob_banner")) {
                        // Ad ids go into static fields on Appstart_Activity, not into the store.
                        // They live only in memory and are filled again each time the listener
                        // fires.
                        Appstart_Activity.admobBannerId = (String) dataSnapshot1.getValue();
                        Log.e("admob_banner", "firebase" + (String) dataSnapshot1.getValue());
                    }
                    if (getApiKeyName.equals("admob_Interstitial")) {
                        Appstart_Activity.admobInterstitialId = (String) dataSnapshot1.getValue();
                        Log.e("admob_Interstitial", (String) dataSnapshot1.getValue());
                    }
                    if (getApiKeyName.equals("admob_nativead")) {
                        Appstart_Activity.admobNativeId = (String) dataSnapshot1.getValue();
                        Log.e("admob_nativead", (String) dataSnapshot1.getValue());
                    }
                    if (getApiKeyName.equals("admob_rewardedad")) {
                        Appstart_Activity.admobRewardedId = (String) dataSnapshot1.getValue();
                        Log.e("admob_rewardedad", (String) dataSnapshot1.getValue());
                    }
                    // The AdMob app id goes to a separate SharedPreferences file, MY_PREFS_NAME,
                    // under the key app_id, not to PrefsStore.
                    if (getApiKeyName.equals("admob_appid")) {
                        Log.e("app_id", (String) dataSnapshot1.getValue());

                        SharedPreferences.Editor editor = context.getSharedPreferences("MY_PREFS_NAME", Context.MODE_PRIVATE).edit();
                        // String.valueOf converts a non-string value to text instead of throwing
                        // as the casts above do.
                        editor.putString("app_id", String.valueOf(dataSnapshot1.getValue()));
                        // apply writes to disk asynchronously, so the value is visible in memory
                        // at once, but a crash right after this may lose it.
                        editor.apply();

                        try {
                            // GET_META_DATA is needed for metaData to be filled. When the manifest
                            // has no meta-data, metaData is null, and the getString call below
                            // throws the NullPointerException caught further down.
                            ApplicationInfo ai = context.getPackageManager().getApplicationInfo(context.getPackageName(), PackageManager.GET_META_DATA);
                            Bundle bundle = ai.metaData;

                            Log.e("TAG", "Name Found: " + bundle.getString("com.google.android.gms.ads.APPLICATION_ID"));

                            String myApiKey = String.valueOf(dataSnapshot1.getValue());
                            // ai.metaData and bundle are the same Bundle, so the second log prints
                            // the fetched id.
                            ai.metaData.putString("com.google.android.gms.ads.APPLICATION_ID", myApiKey);

                            Log.e("TAG", "ReNamed Found: " + bundle.getString("com.google.android.gms.ads.APPLICATION_ID"));

                        } catch (PackageManager.NameNotFoundException e) {
                            // Reached if the lookup of this app's own package name fails. The id
                            // stored in MY_PREFS_NAME above is kept either way.
                            Log.e("TAG", "Failed to load meta-data, NameNotFound: " + e.getMessage());
                        } catch (NullPointerException e) {
                            Log.e("TAG", "Failed to load meta-data, NullPointer: " + e.getMessage());
                        }

                    }
                }
            }

            // When the read is denied or cancelled, nothing is stored, earlier values remain, and
            // no retry is made.
            @Override
            public void onCancelled(DatabaseError databaseError) {
            }
        });

    }

    /**
     * Lists every file under assets/anims/folderName and hands each file's bytes to Glide as a GIF
     * for imageView. Each pass starts a new load into the same view, and Glide replaces a view's
     * earlier request with the newest one. The view therefore ends up with the last file in the
     * listing.
     */
    public static void loadAnimFrames(Context context, ImageView imageView, String folderName) {
        // load image
        AssetManager assetManager = context.getAssets();
        InputStream istr;
        Bitmap bitmap = null;
        try {
            // list returns names relative to the folder, so the full path is rebuilt for open. An
            // empty listing leaves the loop body unrun and the view unchanged.
            String arr[] = assetManager.list("anims/" + folderName);
            for (String value : arr) {
                istr = assetManager.open("anims/" + folderName + "/" + value);
                // Reads the whole asset into memory, so Glide receives a byte array and does not
                // depend on the stream staying open.
                byte[] bytes = IOUtils.readInputStreamFully(istr);
                bitmap = BitmapFactory.decodeStream(istr);
                // asGif makes Glide decode the bytes as an animated GIF. A file in another format
                // fails inside Glide's own request, not in this try block.
                Glide.with(context).asGif().load(bytes).into(imageView);
            }
        } catch (Exception ignored) {
            ignored.printStackTrace();
        }

    }

    /**
     * Sends the stored totals to the server, not the argument values. Time comes from
     * allProgressKey, the exercise count from allExercisesKey, and calories from totalKcalKey
     * rounded to one decimal. Only totalExerciseTimeNew is used, and only in a log line. The call
     * runs asynchronously, and its reply is not stored anywhere.
     */
    @SuppressLint({"WrongConstant", "HardwareIds"})
    public static void syncExerciseProgress(Context context, String exerciseTime, String totalExerciseTimeNew, String totalcal, String totalCalNew) {
        try {
            PrefsStore prefsStore = new PrefsStore(context);
            long totalexercise = prefsStore.getLong(allProgressKey, 0L);
            Log.e("exexexexetimetime", totalExerciseTimeNew);
            Log.e("totalprogresstotalprogress", String.valueOf(totalexercise));
            String totalexerciseday = String.valueOf(prefsStore.getInt(allExercisesKey));
            // roundFloat with one decimal rounds half up, so a stored 7.25 becomes 7.3, and
            // String.valueOf turns it into the text "7.3".
            String totalCalories = String.valueOf(roundFloat(prefsStore.getFloat(totalKcalKey), 1));
            String authtoken = prefsStore.getString(authTokenKey);

            OkHttpClient.Builder httpClient = new OkHttpClient.Builder();
            HttpLoggingInterceptor logging = new HttpLoggingInterceptor();
            // BODY level logs the request line, headers and full bodies of every call made through
            // this client.
            logging.setLevel(HttpLoggingInterceptor.Level.BODY);
            httpClient.addInterceptor(logging);

            OkHttpClient client = httpClient.build();

            GsonBuilder builder = new GsonBuilder();
            // Lenient parsing lets Gson accept JSON that strict mode would reject, such as
            // unquoted names.
            builder.setLenient();
            Gson gson = builder.create();

            // The base URL saved by fetchApiConfig from the NewNodeApi child.
            String getApi = prefsStore.getString(AppUtils.newFemaleFitnessKey);
            Retrofit.Builder builder1 = new Retrofit.Builder();

            // Retrofit's baseUrl throws for a null value, for text that is not an HTTP URL, or for
            // a path that does not end in a slash. The outer catch swallows that, and no request
            // is sent.
            builder1.baseUrl(getApi);
            // Retrofit tries converters in the order they are added. Scalars handles String and
            // primitive bodies first, and Gson handles everything else.
            builder1.addConverterFactory(ScalarsConverterFactory.create());
            builder1.addConverterFactory(GsonConverterFactory.create(gson));
            builder1.client(client);

            Retrofit retrofit = builder1.build();
            // The request is created from the ApiService that ApiClient.buildTertiaryClient()
            // builds, so its endpoint and client setup come from that builder.
            final ApiService api = ApiClient.buildTertiaryClient().create(ApiService.class);

            try {
                // JSONObject writes time as a number and the other two as strings. For example,
                // 5400 ms, 12 exercises and 7.3 kcal give
                // {"time":5400,"exercise":"12","cal":"7.3"}.
                JSONObject param = new JSONObject();
                param.put("time", totalexercise);
                param.put("exercise", totalexerciseday);
                param.put("cal", totalCalories);
                Call<Badge> call;
                // The JSON is passed as one string argument, with the token prefixed by Bearer and
                // a space. A null token is concatenated as the text null.
                call = api.getUserBadge(param.toString(), "Bearer " + authtoken);

                // enqueue runs the call on OkHttp's threads and returns at once. On Android,
                // Retrofit delivers the callbacks on the main thread by default.
                call.enqueue(new Callback<Badge>() {
                    @Override
                    public void onResponse(Call<Badge> call1, Response<Badge> response) {
                        try {
                            // For a non-2xx response, body() is null and getBadge throws. The
                            // empty catch absorbs that.
                            int badge = response.body().getBadge();
                        } catch (Exception ignored) {
                        }
                        // String.valueOf prints null when the response had no body.
                        Log.e("w5", String.valueOf(response.body()));
                    }

                    @Override
                    public void onFailure(Call<Badge> call, Throwable t) {
                    }
                });
            } catch (JSONException e) {
                e.printStackTrace();
            }
        } catch (Exception ignored) {

        }

    }

    /**
     * Posts a new coin value with the stored token. On success it replaces the local balance under
     * appCoinsKey with the value the server returns. It follows the same base URL rule as
     * syncExerciseProgress: without a valid stored URL, the builder throws and nothing is sent.
     * Any other failure leaves the local balance as it was.
     */
    @SuppressLint({"WrongConstant", "HardwareIds"})
    public static void updateCoins(Context context, String updatedcoins) {
        try {
            PrefsStore prefsStore = new PrefsStore(context);
            String authtoken = prefsStore.getString(authTokenKey);


            OkHttpClient.Builder httpClient = new OkHttpClient.Builder();
            HttpLoggingInterceptor logging = new HttpLoggingInterceptor();
            logging.setLevel(HttpLoggingInterceptor.Level.BODY);
            httpClient.addInterceptor(logging);

            OkHttpClient client = httpClient.build();

            GsonBuilder builder = new GsonBuilder();
            builder.setLenient();
            Gson gson = builder.create();

            String getApi = prefsStore.getString(AppUtils.newFemaleFitnessKey);
            Retrofit.Builder builder1 = new Retrofit.Builder();

            builder1.baseUrl(getApi);
            builder1.addConverterFactory(ScalarsConverterFactory.create());
            builder1.addConverterFactory(GsonConverterFactory.create(gson));
            builder1.client(client);

            Retrofit retrofit = builder1.build();
            Log.e("UPDATED_COINS", updatedcoins);
            final ApiService api = ApiClient.buildTertiaryClient().create(ApiService.class);

            try {
                JSONObject param = new JSONObject();
                // The coin is sent as a JSON string, not a number: passing "150" gives
                // {"coin":"150"}.
                param.put("coin", updatedcoins);
                Call<Coinupdate> call;
                call = api.updateCoins(param.toString(), "Bearer " + authtoken);

                call.enqueue(new Callback<Coinupdate>() {
                    @Override
                    public void onResponse(Call<Coinupdate> call, Response<Coinupdate> response) {
                        try {
                            // body() is null for a non-2xx response, so getCoin throws and the
                            // catch leaves the stored balance untouched.
                            Coinupdate coins = response.body();
                            // parseInt rejects text such as "12.5" or an empty value with
                            // NumberFormatException. That skips the store write below.
                            int coin_value = Integer.parseInt(coins.getCoin());
                            Log.e("UPDATED_COINS", coins.getCoin());
                            // Stores the server's value, not the one sent. If 150 is sent and the
                            // server answers "140", the local balance becomes 140.
                            prefsStore.putInt(appCoinsKey, Integer.parseInt(coins.getCoin()));
                        } catch (Exception ignored) {
                        }
                    }

                    @Override
                    public void onFailure(Call<Coinupdate> call, Throwable t) {
                    }
                });
            } catch (JSONException e) {
                e.printStackTrace();
            }
        } catch (Exception ignored) {

        }

    }

    /**
     * Returns null for a null list. Otherwise it returns a JSON array: ["a","b"] becomes
     * ["a","b"], and an empty list becomes []. The anonymous TypeToken subclass carries the
     * List<String> type that erasure would otherwise lose.
     */
    public static String listToJson(List<String> someObjects) {
        return someObjects == null ? null : new Gson().toJson(someObjects, new TypeToken<List<String>>() {
        }.getType());
    }

    /**
     * Treats the argument as milliseconds despite its name. For 125000 ms: minutes = 2 and seconds
     * = 125 - 120 = 5, giving "02:05". Minutes are not capped at 59, so 3725000 ms gives "62:05".
     * %02d pads to at least two digits.
     */
    public static String formatElapsed1(long finishedSeconds) {
        return String.format("%02d:%02d", TimeUnit.MILLISECONDS.toMinutes(finishedSeconds),
                TimeUnit.MILLISECONDS.toSeconds(finishedSeconds) - TimeUnit.MINUTES.toSeconds(TimeUnit.MILLISECONDS.toMinutes(finishedSeconds)));
    }

    /**
     * Switches this context's resources to the given language by changing their Configuration in
     * place. Strings already set on views keep their old text until those views are inflated or
     * set again.
     */
    public static void setAppLocale(Context context, String localeCode) {
        Resources resources = context.getResources();
        DisplayMetrics dm = resources.getDisplayMetrics();
        Configuration config = resources.getConfiguration();
        // A language-only Locale is built. Codes without matching resources fall back to the
        // default resources.
        Locale locale = new Locale(localeCode);
        config.setLocale(locale);
        // Layout direction needs API 17. From there on, ar and fa make layouts right-to-left.
        if (Build.VERSION.SDK_INT >= 17) {
            config.setLayoutDirection(locale);
        }
        // Applies the changed configuration to this Resources object, with the current display
        // metrics.
        resources.updateConfiguration(config, dm);
    }

    /**
     * Has the same effect as setAppLocale. It only delegates.
     */
    public static void setLocale(Context context, String localeCode) {
        setAppLocale(context, localeCode);
    }

    /**
     * Rounds half up to decimalNum places through BigDecimal, then converts back to float. For
     * example, 2.25 to one place gives 2.3. With zero places, 2.5 gives 3.0. A negative count
     * rounds left of the point, so 1234 with -2 gives 1200. The returned float may not hold the
     * decimal exactly.
     */
    public static float roundFloat(float obj, int decimalNum) {
        BigDecimal value = BigDecimal.valueOf(obj).setScale(decimalNum, BigDecimal.ROUND_HALF_UP);

        return value.floatValue();
    }

    /**
     * Sets or clears only the given bits and leaves the other window flags alone. For flags 0b0101
     * and bits 0b0100, on = false gives 0b0001. setAttributes is what makes the window apply the
     * change.
     */
    public static void setWindowFlag(Activity activity, int bits, boolean on) {
        Window window = activity.getWindow();
        WindowManager.LayoutParams layoutParams = window.getAttributes();
        if (on) {
            layoutParams.flags |= bits;
        } else {
            layoutParams.flags &= ~bits;
        }
        window.setAttributes(layoutParams);
    }

    /**
     * Inverse of listToJson. A null string returns null. Text that is not a JSON array of strings
     * makes Gson throw JsonSyntaxException to the caller.
     */
    public static List<String> jsonToList(String someObjects) {
        return someObjects == null ? null : new Gson().fromJson(someObjects, new TypeToken<List<String>>() {
        }.getType());
    }

}
