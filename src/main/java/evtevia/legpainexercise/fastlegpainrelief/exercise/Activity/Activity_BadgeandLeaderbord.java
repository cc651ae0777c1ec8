/*
 * Shows a two-tab screen with a badge page and a leaderboard page in a ViewPager linked to a
 * TabLayout. onCreate builds a Google sign-in client that requests email and hands it to the badge
 * fragment. It then fills the parallel titles and fragments lists and attaches the adapter. The
 * adapter reads its page count, pages and tab labels from those lists through the static getters,
 * so the lists must be filled before setAdapter and setupWithViewPager run.
 */
package evtevia.legpainexercise.fastlegpainrelief.exercise.Activity;

import android.annotation.SuppressLint;
import android.os.Bundle;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import com.google.android.gms.auth.api.signin.GoogleSignInOptions;
import com.google.android.material.tabs.TabLayout;

import evtevia.legpainexercise.fastlegpainrelief.exercise.R;

import java.util.ArrayList;

import com.google.android.gms.auth.api.Auth;
import androidx.appcompat.app.AppCompatActivity;
import com.google.android.gms.common.ConnectionResult;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;
import com.google.android.gms.common.api.GoogleApiClient;
import unnamed.LeaderboardFragment;
import unnamed.ProfileBadgeFragment;

public class Activity_BadgeandLeaderbord extends AppCompatActivity implements GoogleApiClient.OnConnectionFailedListener {
    /**
     * titles and fragments are parallel lists: index i of each labels and holds the same page, so
     * they must grow together or getPageTitle and getItem fall out of step.
     */
    public ArrayList<String> titles = new ArrayList<>();
    public ArrayList<Fragment> fragments = new ArrayList<>();
    public ViewPager pager;
    public GoogleApiClient client;

    /**
     * Static accessors used by the inner adapter; they return a raw ArrayList, so the adapter
     * casts each element.
     */
    public static ArrayList getFragments(Activity_BadgeandLeaderbord leaderbord) {
        return leaderbord.fragments;
    }

    public static ArrayList getTitles(Activity_BadgeandLeaderbord leaderbord) {
        return leaderbord.titles;
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        finish();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity__badgeand_leaderbord);
        GoogleSignInOptions.Builder googleSignInBuilder = new GoogleSignInOptions.Builder(GoogleSignInOptions.DEFAULT_SIGN_IN);
        googleSignInBuilder.requestEmail();
        GoogleSignInOptions gso = googleSignInBuilder.build();
        GoogleApiClient.Builder builder = new GoogleApiClient.Builder(Activity_BadgeandLeaderbord.this);
        builder.addOnConnectionFailedListener(this);
        builder.addApi(Auth.GOOGLE_SIGN_IN_API, gso);
        // The client is built here but never connected in this class; it is passed to the badge
        // fragment as is.
        client = builder.build();
        titles.add("BADGE");
        titles.add("LEADER BORD");
        fragments.add(ProfileBadgeFragment.newInstance(client));
        fragments.add(LeaderboardFragment.newInstance());
        TabLayout tabLayout = (TabLayout) findViewById(R.id.catetab);
        pager = (ViewPager) findViewById(R.id.viewpager);
        // With only two pages, a limit of 2 keeps both fragments attached while swiping.
        pager.setOffscreenPageLimit(2);
        pager.setAdapter(new BadgePagerAdapter(getSupportFragmentManager()));
        pager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
            }

            @Override
            public void onPageScrollStateChanged(int state) {
            }

            @Override
            public void onPageSelected(int position) {
            }
        });
        // Creates one tab per adapter page, labelled by getPageTitle.
        tabLayout.setupWithViewPager(pager);
    }

    /**
     * Connection failures are ignored.
     */
    @Override
    public void onConnectionFailed(ConnectionResult connectionResult) {
    }

    public class BadgePagerAdapter extends FragmentPagerAdapter {
        @SuppressLint("WrongConstant")
        public BadgePagerAdapter(FragmentManager supportFragmentManager) {
            // Passing 0 selects the legacy behaviour mode; the SuppressLint hides the lint warning
            // about the raw int constant.
            super(supportFragmentManager, 0);
        }

        @Override
        public int getCount() {
            return Activity_BadgeandLeaderbord.getFragments(Activity_BadgeandLeaderbord.this).size();
        }

        @Override
        public Fragment getItem(int position) {
            // position runs from 0 to getCount() - 1, so 0 gives the badge fragment and 1 the
            // leaderboard.
            return (Fragment) Activity_BadgeandLeaderbord.getFragments(Activity_BadgeandLeaderbord.this).get(position);
        }

        @Override
        public String getPageTitle(int position) {
            return (String) Activity_BadgeandLeaderbord.getTitles(Activity_BadgeandLeaderbord.this).get(position);
        }
    }
}
