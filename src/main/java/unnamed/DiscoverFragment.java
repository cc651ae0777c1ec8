/*
 * Fragment showing a tab pager plus a header icon that signals newly published blogs.
 * onViewCreated colours the status bar, creates the PrefsStore, applies the stored locale, wires
 * the header buttons, starts fetchBlogCount and binds the tabs to a pager whose adapter reads the
 * titles and fragments lists. fetchBlogCount compares the server's blog count with the count
 * stored under "PRESENTBLOGCOUNTSBLOG" and writes a 0/1 flag under newBlogsKey, and onResume reads
 * that flag back to redraw the icon. prefs, adImage and counterText are assigned in onViewCreated,
 * and onResume and the network callback use them afterwards.
 */
package unnamed;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.graphics.drawable.AnimationDrawable;
import android.os.Bundle;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.drawerlayout.widget.DrawerLayout;
import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.tabs.TabLayout;
import com.google.gson.Gson;

import evtevia.legpainexercise.fastlegpainrelief.exercise.R;
import evtevia.legpainexercise.fastlegpainrelief.exercise.Activity.Activity_Home;
import evtevia.legpainexercise.fastlegpainrelief.exercise.Appstore_NEW.MaleAppstoreActivity;
import evtevia.legpainexercise.fastlegpainrelief.exercise.BottomActivity.Bottom_HomenewActivity;

import java.util.ArrayList;

import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;
import okhttp3.OkHttpClient;
import okhttp3.logging.HttpLoggingInterceptor;
import com.google.gson.GsonBuilder;
import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;
import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;
import retrofit2.converter.scalars.ScalarsConverterFactory;

public class DiscoverFragment extends Fragment {

    public View rootView;
    public PrefsStore prefs;
    public ImageView adImage;
    public ViewPager viewPager;
    public TextView counterText;

    public ArrayList<String> titles = new ArrayList<>();
    public ArrayList<Fragment> fragments = new ArrayList<>();


    public static DiscoverFragment newInstance(DrawerLayout mDrawerLayout) {
        DiscoverFragment instance = new DiscoverFragment();
        return instance;
    }

    @Override
    public void onPause() {
        super.onPause();

    }


    @Override
    public void onResume() {
        super.onResume();


        // Unless the purchase flag is stored as true, the host activity's default countdown is
        // started again on every resume.
        if (!prefs.getBoolean(AppUtils.isPurchasedKey)) {

            Bottom_HomenewActivity.startDefaultCountdown();

        }

        // A flag of 1 means the last fetch found more blogs than had been seen, so the animated
        // icon and a badge reading "1" are shown; any other value hides the badge, stores 0 and
        // shows the off icon.
        if(prefs.getInt(AppUtils.newBlogsKey)==1){

            adImage.setBackgroundResource(R.drawable.adsanimationtwo);

            AnimationDrawable adsanimation = (AnimationDrawable) adImage.getBackground();

            adsanimation.start();

            counterText.setVisibility(View.VISIBLE);

            counterText.setText(String.valueOf(1));

        }
        else {
            counterText.setVisibility(View.GONE);

            prefs.putInt(AppUtils.newBlogsKey,0);
            adImage.setBackgroundResource(R.drawable.ic_off);

        }

    }


    @Override
    public void onStart() {
        super.onStart();

    }

    @Override
    public void onStop() {
        super.onStop();
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // setStatusBarColor exists only from Lollipop (API 21) on, so older devices keep their
        // default status bar.
        if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.LOLLIPOP) {
            Window window = getActivity().getWindow();
            window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
            window.setStatusBarColor(getContext().getResources().getColor(R.color.scolor2));
        }

        // prefs is created here, and onResume and the fetch callback both read it, so they rely on
        // this method having run first.
        prefs = new PrefsStore(getContext());
        String data=prefs.getString(AppUtils.languageKey);

        // The stored language is applied before the rest of the view setup.
        AppUtils.setAppLocale(getContext(),data);

        TextView t1=view.findViewById(R.id.tvtext);
        ImageView menu=view.findViewById(R.id.ivmenu1);
        ImageView l=view.findViewById(R.id.btnadtext);
        ImageView ivRewardSecond = view.findViewById(R.id.ivshop);
        AppBarLayout appBarLayout=view.findViewById(R.id.appbar);


        // The cast below works only because this background resource is an AnimationDrawable; the
        // animation is started right away.
        ivRewardSecond.setBackgroundResource(R.drawable.storeicons);

        AnimationDrawable adsanimation = (AnimationDrawable) ivRewardSecond.getBackground();
        adsanimation.start();

        ivRewardSecond.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent dialogIntent = new Intent(getContext(), MaleAppstoreActivity.class);

                startActivity(dialogIntent);

            }
        });

        // The response arrives through an asynchronous callback that writes adImage and
        // counterText, which are assigned just below.
        fetchBlogCount();


        adImage=(ImageView)view.findViewById(R.id.btnadtext);

        counterText=(TextView)view.findViewById(R.id.txtcounter);


        // Until the fetch or onResume decides otherwise, the badge is hidden and the icon shows
        // its off state.
        counterText.setVisibility(View.GONE);

        adImage.setBackgroundResource(R.drawable.ic_off);


        adImage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // Tapping the alert icon moves the host pager to its first page and clears the
                // flag, so the next onResume shows the off icon.
                Activity_Home.viewPager.setCurrentItem(0);
                Activity_Home.selectTab(0);
                prefs.putInt(AppUtils.newBlogsKey,0);

            }
        });
        menu.setOnClickListener(new View.OnClickListener() {
            @SuppressLint("WrongConstant")
            @Override
            public void onClick(View v) {
                // Any exception from opening the host's drawer, for example when
                // Activity_Home.drawerLayout is not set, is swallowed and the tap does nothing.
                try {

                    Activity_Home.drawerLayout.openDrawer(Gravity.START);


                }
                catch (Exception e)
                {
                }

            }
        });

        ivRewardSecond.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent dialogIntent = new Intent(getContext(), MaleAppstoreActivity.class);

                startActivity(dialogIntent);

            }
        });
        TabLayout tabLayout = view.findViewById(R.id.catetab);



        viewPager= (ViewPager) view.findViewById(R.id.viewpager);

        // Keeps two pages on each side of the current one alive instead of destroying them.
        viewPager.setOffscreenPageLimit(2);

        // The adapter reads the fragments and titles lists, which are created empty, so the page
        // count is whatever fragments holds when the pager asks.
        viewPager.setAdapter(new DiscoverPagerAdapter(getChildFragmentManager()));




        viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {

            }

            @Override
            public void onPageScrollStateChanged(int state) {
            }
        });

        // Tab labels come from the adapter's getPageTitle.
        tabLayout.setupWithViewPager(viewPager);
    }




    @SuppressLint("WrongConstant")
    public void fetchBlogCount() {


        try {

            OkHttpClient.Builder httpClient = new OkHttpClient.Builder();
            HttpLoggingInterceptor interceptor = new HttpLoggingInterceptor();

            interceptor.setLevel(HttpLoggingInterceptor.Level.BODY);

            httpClient.addInterceptor(interceptor);
            OkHttpClient client = httpClient.build();


            GsonBuilder gsonBuilder = new GsonBuilder();
            gsonBuilder.setLenient();
            Gson gson = gsonBuilder.create();
            Retrofit.Builder retrofitBuilder = new Retrofit.Builder();
            retrofitBuilder.baseUrl(prefs.getString(AppUtils.newFemaleFitnessKey));
            retrofitBuilder.addConverterFactory(ScalarsConverterFactory.create());
            retrofitBuilder.addConverterFactory(GsonConverterFactory.create(gson));
            retrofitBuilder.client(client);
            retrofitBuilder.build();
            // The request goes through ApiClient's Retrofit instance and carries the stored auth
            // token as a bearer header.
            ApiClient.getClient().create(ApiService.class)
                    .getBlogCount("Bearer " + prefs.getString(AppUtils.AuthTokenKey)).enqueue(new Callback<BlogCountResponse>() {
                @Override
                public void onFailure(Call<BlogCountResponse> call, Throwable t) {
                    // A failed request is only logged, so the icon and flag keep their current
                    // state.
                    Log.e("Ress1",t.toString());
                }

                @Override
                public void onResponse(Call<BlogCountResponse> call, Response<BlogCountResponse> response) {

                    try{

                        Log.e("Ress",response.toString());

                        // A null body throws a NullPointerException here, which the catch below
                        // absorbs, leaving prefs and views unchanged.
                        int count = response.body().getCount();
                        Log.e("count", String.valueOf(count));
                        int countnum= getPrefs(DiscoverFragment.this).getInt("PRESENTBLOGCOUNTSBLOG");
                        Log.e("countnum", String.valueOf(countnum));
                        // A stored count of 0 is treated as a first check. For stored 0 and server
                        // 5 this block stores 5 and sets the flag, and because the local countnum
                        // is still 0 the next test also passes and starts the animation.
                        if(countnum==0)
                        {

                            getPrefs(DiscoverFragment.this).putInt("PRESENTBLOGCOUNTSBLOG",count);

                            getPrefs(DiscoverFragment.this).putInt(AppUtils.newBlogsKey, 1);

                        }
                        // For stored 5 and server 7, the flag becomes 1, 7 is stored and the badge
                        // shows "1" rather than the difference. For stored 7 or 9 and server 7,
                        // the else branch hides the badge and clears the flag without lowering the
                        // stored count.
                        if (countnum<count) {
                            getPrefs(DiscoverFragment.this).putInt(AppUtils.newBlogsKey, 1);

                            getPrefs(DiscoverFragment.this).putInt("PRESENTBLOGCOUNTSBLOG",count);


                            adImage.setBackgroundResource(R.drawable.adsanimationtwo);

                            AnimationDrawable adsanimation = (AnimationDrawable) adImage.getBackground();

                            adsanimation.start();


                            counterText.setVisibility(View.VISIBLE);

                            counterText.setText(String.valueOf(1));

                        }else
                        {

                            counterText.setVisibility(View.GONE);

                            getPrefs(DiscoverFragment.this).putInt(AppUtils.newBlogsKey, 0);
                            adImage.setBackgroundResource(R.drawable.ic_off);

                        }
                    }catch (Exception e){
                        e.printStackTrace();
                    }
                }
            });

        } catch (Exception e) {
            e.printStackTrace();
        }
    }
    /**
     * Static accessor that returns the fragment's prefs field; the anonymous callback reaches
     * prefs through it.
     */
    public static PrefsStore getPrefs(DiscoverFragment testDiaryFemaleFragment) {
        return testDiaryFemaleFragment.prefs;
    }



    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);



    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        rootView = inflater.inflate(R.layout.fragment_discoverpage,container,false);

        new StatusBarHelper(this)
                .applyStatusBarColor(this, rootView, R.color.scolor2);

        return rootView;

    }


    @Override
    public void onDestroy() {
        super.onDestroy();


    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
    }

    public static ArrayList<String> getTitles(DiscoverFragment discoverFragment) {
        return discoverFragment.titles;
    }

    public static ArrayList<Fragment>  getFragments(DiscoverFragment discoverFragment) {
        return discoverFragment.fragments;
    }




    /**
     * Pager adapter backed by the enclosing fragment's lists; getCount follows fragments, so
     * titles needs at least as many entries or getPageTitle throws IndexOutOfBoundsException.
     */
    public class DiscoverPagerAdapter extends FragmentPagerAdapter {


        @SuppressLint("WrongConstant")
        public DiscoverPagerAdapter(FragmentManager fm) {
            // 0 is FragmentPagerAdapter's BEHAVIOR_SET_USER_VISIBLE_HINT mode, in which off-screen
            // pages are resumed too and told their visibility through the user-visible hint.
            super(fm, 0);
        }

        @Override
        public int getCount() {
            return getFragments(DiscoverFragment.this).size();
        }

        @Override
        public Fragment getItem(int position) {
            // The pager asks only for positions from 0 to getCount() - 1, so the get stays in
            // range while the list is unchanged.
            return  getFragments(DiscoverFragment.this).get(position);
        }

        @Override
        public String getPageTitle(int position) {
            return getTitles(DiscoverFragment.this).get(position);
        }

    }
}
