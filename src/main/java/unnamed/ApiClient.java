package unnamed;

import com.google.gson.Gson;

import evtevia.legpainexercise.fastlegpainrelief.exercise.FitnessApplication;

/**
 * Each builder makes a new client from a base URL read from preferences at call time, stores it in
 * the shared static retrofit and returns it.
 */
public class ApiClient {
    /**
     * Shared by all builders, so it holds whichever client was built successfully last.
     */
    public static kq8 retrofit = null;

    public static PrefsStore preferences;
    public static String baseUrl = "";
    public static String primaryUrl;
    public static String secondaryUrl;
    public static kq8 buildPrimaryClient() {
        try {
            vm6 gsonBuilder1 = new vm6();
            gsonBuilder1.c();
            Gson gson = gsonBuilder1.b();
            // Preferences are recreated on every call from the application instance.
            preferences = new PrefsStore(FitnessApplication.getInstance());
            primaryUrl = preferences.getString(AppUtils.appstoreApiKey);
            jj8 loggingInterceptor = new jj8();
            loggingInterceptor.d(jj8.a.BODY);

            kq8.b retrofitBuilder = new kq8.b()
                    .b(primaryUrl)
                    .a(cr8.f())
                    .a(pq8.g(gson))
                    .f(new qg8.a()
                            .a(loggingInterceptor)
                            .b());

            retrofit = retrofitBuilder.d();

        } catch (Exception e) {
            // On failure null is returned, but retrofit keeps the client from the last successful
            // build.
            e.printStackTrace();
            return null;
        }
        return retrofit;
    }
    public static kq8 buildSecondaryClient() {
        try {
            vm6 gsonBuilder1 = new vm6();
            gsonBuilder1.c();
            Gson gson = gsonBuilder1.b();
            preferences = new PrefsStore(FitnessApplication.getInstance());
            baseUrl = preferences.getString(AppUtils.femaleFitnessKey);
            jj8 loggingInterceptor = new jj8();
            loggingInterceptor.d(jj8.a.BODY);

            kq8.b retrofitBuilder = new kq8.b()
                    .b(baseUrl)
                    .a(cr8.f())
                    .a(pq8.g(gson))
                    .f(new qg8.a()
                            .a(loggingInterceptor)
                            .b());

            retrofit = retrofitBuilder.d();

        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
        return retrofit;
    }
    /**
     * Used for the leaderboard; its URL comes from newFemaleFitnessKey and is kept in
     * secondaryUrl.
     */
    public static kq8 buildTertiaryClient() {
        try {
            vm6 gsonBuilder = new vm6();
            gsonBuilder.c();
            Gson gson = gsonBuilder.b();
            preferences = new PrefsStore(FitnessApplication.getInstance());
            secondaryUrl = preferences.getString(AppUtils.newFemaleFitnessKey);
            jj8 loggingInterceptor = new jj8();
            loggingInterceptor.d(jj8.a.BODY);

            kq8.b retrofitBuilder = new kq8.b()
                    .b(secondaryUrl)
                    .a(cr8.f())
                    .a(pq8.g(gson))
                    .f(new qg8.a()
                            .a(loggingInterceptor)
                            .b());

            retrofit = retrofitBuilder.d();

        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
        return retrofit;
    }

    /**
     * Uses the same URL key as buildSecondaryClient but does not recreate preferences.
     */
    public static kq8 buildFallbackClient() {
        try {
            vm6 gsonBuilder = new vm6();
            gsonBuilder.c();
            Gson gson = gsonBuilder.b();
            jj8 loggingInterceptor = new jj8();
            loggingInterceptor.d(jj8.a.BODY);
            // Needs preferences from an earlier builder. If none has run yet, preferences is null,
            // and the resulting NullPointerException makes this return null.
            baseUrl = preferences.getString(AppUtils.femaleFitnessKey);
            kq8.b retrofitBuilder = new kq8.b()
                    .b(baseUrl)
                    .a(cr8.f())
                    .a(pq8.g(gson))
                    .f(new qg8.a()
                            .a(loggingInterceptor)
                            .b());

            retrofit = retrofitBuilder.d();

        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
        return retrofit;
    }
}
