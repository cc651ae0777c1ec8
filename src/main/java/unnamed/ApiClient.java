/*
 * Builds Retrofit clients whose base URLs are read from PrefsStore under three keys, each using
 * lenient Gson, scalar conversion and full-body HTTP logging. Every build call creates a new
 * OkHttpClient and Retrofit, overwrites the shared static retrofit field and the URL field it
 * read, and returns the result. If anything fails, it prints the exception and returns null
 * instead. The getters add no caching: getClient, getInstance and getRetrofit rebuild through
 * buildTertiaryClient, and getLoginClient and getRegisterClient rebuild through
 * buildSecondaryClient.
 */
package unnamed;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;

import evtevia.legpainexercise.fastlegpainrelief.exercise.FitnessApplication;
import okhttp3.OkHttpClient;
import okhttp3.logging.HttpLoggingInterceptor;
import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;
import retrofit2.converter.scalars.ScalarsConverterFactory;

public class ApiClient {
    /**
     * Holds the last client built by any build method; each call replaces it, so it reflects
     * whichever base URL was built most recently.
     */
    public static Retrofit retrofit = null;

    /**
     * The first three build methods each replace this with a new PrefsStore; buildFallbackClient
     * reuses whichever instance is already here.
     */
    public static PrefsStore preferences;
    public static String baseUrl = "";
    public static String primaryUrl;
    public static String secondaryUrl;
    public static Retrofit buildPrimaryClient() {
        try {
            GsonBuilder gsonBuilder1 = new GsonBuilder();
            // Lenient parsing lets Gson accept loosely formed JSON instead of failing the
            // conversion.
            gsonBuilder1.setLenient();
            Gson gson = gsonBuilder1.create();
            preferences = new PrefsStore(FitnessApplication.getInstance());
            // The stored value becomes the base URL. Retrofit rejects null, anything that is not
            // an HTTP or HTTPS URL, and a URL whose path does not end in a slash, and the catch
            // below turns each of these into a null return.
            primaryUrl = preferences.getString(AppUtils.appstoreApiKey);
            HttpLoggingInterceptor loggingInterceptor = new HttpLoggingInterceptor();
            loggingInterceptor.setLevel(HttpLoggingInterceptor.Level.BODY);

            Retrofit.Builder retrofitBuilder = new Retrofit.Builder()
                    .baseUrl(primaryUrl)
                    .addConverterFactory(ScalarsConverterFactory.create())
                    .addConverterFactory(GsonConverterFactory.create(gson))
                    .client(new OkHttpClient.Builder()
                            .addInterceptor(loggingInterceptor)
                            .build());

            retrofit = retrofitBuilder.build();

        } catch (Exception e) {
            e.printStackTrace();
            // Callers get null on any failure and must check it before calling create on the
            // result.
            return null;
        }
        return retrofit;
    }
    public static Retrofit buildSecondaryClient() {
        try {
            GsonBuilder gsonBuilder1 = new GsonBuilder();
            gsonBuilder1.setLenient();
            Gson gson = gsonBuilder1.create();
            preferences = new PrefsStore(FitnessApplication.getInstance());
            baseUrl = preferences.getString(AppUtils.femaleFitnessKey);
            HttpLoggingInterceptor loggingInterceptor = new HttpLoggingInterceptor();
            loggingInterceptor.setLevel(HttpLoggingInterceptor.Level.BODY);

            Retrofit.Builder retrofitBuilder = new Retrofit.Builder()
                    .baseUrl(baseUrl)
                    .addConverterFactory(ScalarsConverterFactory.create())
                    .addConverterFactory(GsonConverterFactory.create(gson))
                    .client(new OkHttpClient.Builder()
                            .addInterceptor(loggingInterceptor)
                            .build());

            retrofit = retrofitBuilder.build();

        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
        return retrofit;
    }
    public static Retrofit buildTertiaryClient() {
        try {
            GsonBuilder gsonBuilder = new GsonBuilder();
            gsonBuilder.setLenient();
            Gson gson = gsonBuilder.create();
            preferences = new PrefsStore(FitnessApplication.getInstance());
            secondaryUrl = preferences.getString(AppUtils.newFemaleFitnessKey);
            HttpLoggingInterceptor loggingInterceptor = new HttpLoggingInterceptor();
            loggingInterceptor.setLevel(HttpLoggingInterceptor.Level.BODY);

            Retrofit.Builder retrofitBuilder = new Retrofit.Builder()
                    .baseUrl(secondaryUrl)
                    .addConverterFactory(ScalarsConverterFactory.create())
                    .addConverterFactory(GsonConverterFactory.create(gson))
                    .client(new OkHttpClient.Builder()
                            .addInterceptor(loggingInterceptor)
                            .build());

            retrofit = retrofitBuilder.build();

        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
        return retrofit;
    }

    public static Retrofit buildFallbackClient() {
        try {
            GsonBuilder gsonBuilder = new GsonBuilder();
            gsonBuilder.setLenient();
            Gson gson = gsonBuilder.create();
            HttpLoggingInterceptor loggingInterceptor = new HttpLoggingInterceptor();
            loggingInterceptor.setLevel(HttpLoggingInterceptor.Level.BODY);
            // Unlike the other builders, this one does not create a PrefsStore and reads from the
            // existing preferences field. If that field is still null, the read throws
            // NullPointerException and the catch returns null. It reads the same key as
            // buildSecondaryClient.
            baseUrl = preferences.getString(AppUtils.femaleFitnessKey);
            Retrofit.Builder retrofitBuilder = new Retrofit.Builder()
                    .baseUrl(baseUrl)
                    .addConverterFactory(ScalarsConverterFactory.create())
                    .addConverterFactory(GsonConverterFactory.create(gson))
                    .client(new OkHttpClient.Builder()
                            .addInterceptor(loggingInterceptor)
                            .build());

            retrofit = retrofitBuilder.build();

        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
        return retrofit;
    }

    /**
     * Each of these three getters rebuilds from the newFemaleFitnessKey value on every call, so a
     * changed preference takes effect on the next call.
     */
    public static Retrofit getClient() {
        return buildTertiaryClient();
    }

    public static Retrofit getInstance() {
        return buildTertiaryClient();
    }

    public static Retrofit getRetrofit() {
        return buildTertiaryClient();
    }

    /**
     * Login and register both rebuild from the femaleFitnessKey value on every call.
     */
    public static Retrofit getLoginClient() {
        return buildSecondaryClient();
    }

    public static Retrofit getRegisterClient() {
        return buildSecondaryClient();
    }
}
