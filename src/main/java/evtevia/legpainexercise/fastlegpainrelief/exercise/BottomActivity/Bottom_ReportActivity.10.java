package evtevia.legpainexercise.fastlegpainrelief.exercise.BottomActivity;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RelativeLayout;
import android.widget.TextView;
import androidx.drawerlayout.widget.DrawerLayout;
import com.github.abdularis.civ.AvatarImageView;
import evtevia.legpainexercise.fastlegpainrelief.exercise.badgesANDlederbord.AllBadegeActivity;
import evtevia.legpainexercise.fastlegpainrelief.exercise.models.ProgressItem;
import evtevia.legpainexercise.fastlegpainrelief.exercise.models.ProgressModal;
import java.util.ArrayList;
import unnamed.AppUtils;
import unnamed.BaseActivity;
import unnamed.GoogleApiHelper;
import unnamed.PrefsStore;
import unnamed.ProgressAdapter;
import unnamed.ActivityCallback;

public class Bottom_ReportActivity extends BaseActivity implements GoogleApiHelper.ConnectionCallbacks, GoogleApiHelper.ConnectionFailedListener, ActivityCallback {
    public static PrefsStore prefs;
    public static TextView tvearn;
    public static LinearLayout loginLayout;
    public static LinearLayout adHolder1;
    public static TextView nametext;
    public static AvatarImageView avatarImage;
    public LinearLayout adHolder;
    public boolean isLoaded;
    public FrameLayout adLayout;
    public String adsLink;
    public RelativeLayout bottomLayout;
    public LinearLayout bottomBarLayout;
    public RadioButton adOption1;
    public ArrayList<ProgressItem> progressItems;
    public RadioButton adOption2;
    public TextView emptyText;
    public DrawerLayout drawer;
    public int animationDuration = 30;
    public final Handler handler = new Handler();
    public String date = "";

    /**
     * Looks up every drawer and menu row, applies purchase- and rating-dependent visibility, then
     * wires each row to its tab handler. Reads prefs throughout, so prefs must be set before this
     * is called.
     */
    public void setupViews() {
        TextView coinsText = (TextView) findViewById(evtevia.legpainexercise.fastlegpainrelief.exercise.R.id.tvcoins);
        LinearLayout mt = (LinearLayout) findViewById(evtevia.legpainexercise.fastlegpainrelief.exercise.R.id.llaymt);
        LinearLayout np = (LinearLayout) findViewById(evtevia.legpainexercise.fastlegpainrelief.exercise.R.id.llaynp);
        LinearLayout tip = (LinearLayout) findViewById(evtevia.legpainexercise.fastlegpainrelief.exercise.R.id.llaytip);
        LinearLayout report = (LinearLayout) findViewById(evtevia.legpainexercise.fastlegpainrelief.exercise.R.id.llayreport);
        LinearLayout covid = (LinearLayout) findViewById(evtevia.legpainexercise.fastlegpainrelief.exercise.R.id.llaycovid);
        LinearLayout discover = (LinearLayout) findViewById(evtevia.legpainexercise.fastlegpainrelief.exercise.R.id.llaydiscover);
        LinearLayout custom = (LinearLayout) findViewById(evtevia.legpainexercise.fastlegpainrelief.exercise.R.id.llaycustom);
        LinearLayout ra = (LinearLayout) findViewById(evtevia.legpainexercise.fastlegpainrelief.exercise.R.id.llayra);
        LinearLayout as = (LinearLayout) findViewById(evtevia.legpainexercise.fastlegpainrelief.exercise.R.id.llayas);
        LinearLayout des = (LinearLayout) findViewById(evtevia.legpainexercise.fastlegpainrelief.exercise.R.id.llayremind);
        LinearLayout lo = (LinearLayout) findViewById(evtevia.legpainexercise.fastlegpainrelief.exercise.R.id.llaylo);
        LinearLayout sett = (LinearLayout) findViewById(evtevia.legpainexercise.fastlegpainrelief.exercise.R.id.llaysetting);
        LinearLayout rk = (LinearLayout) findViewById(evtevia.legpainexercise.fastlegpainrelief.exercise.R.id.llayleaderbord);
        // The leaderboard row and the covid row are kept mutually exclusive by the purchase flag:
        // exactly one of them is visible.
        if (prefs.getBoolean(AppUtils.isPurchasedKey)) {
            rk.setVisibility(View.VISIBLE);
            covid.setVisibility(View.GONE);
        } else {
            rk.setVisibility(View.GONE);
            covid.setVisibility(View.VISIBLE);
        }
        rk.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                Intent intent = new Intent(Bottom_ReportActivity.this, AllBadegeActivity.class);
                Bottom_ReportActivity.this.startActivity(intent);
            }
        });


        // The bottomBarLayout field holds the rate row, not a navigation bar. Its listener is
        // attached later in this method.
        this.bottomBarLayout = (LinearLayout) findViewById(evtevia.legpainexercise.fastlegpainrelief.exercise.R.id.llayrate);
        RelativeLayout btrmaoveads = (RelativeLayout) findViewById(evtevia.legpainexercise.fastlegpainrelief.exercise.R.id.btnremoveads);
        // Once rating is recorded the rate row stays hidden, and its click handler further down
        // can no longer be reached.
        if (prefs.getBoolean(AppUtils.rateDoneKey)) {
            this.bottomBarLayout.setVisibility(View.GONE);
        } else {
            this.bottomBarLayout.setVisibility(View.VISIBLE);
        }
        // The remove-ads button is shown only while no purchase is recorded.
        if (!prefs.getBoolean(AppUtils.isPurchasedKey)) {
            btrmaoveads.setVisibility(View.VISIBLE);
        } else {
            btrmaoveads.setVisibility(View.GONE);
        }
        TextView version = (TextView) findViewById(evtevia.legpainexercise.fastlegpainrelief.exercise.R.id.version);
        String check_base_url = prefs.getString(AppUtils.newFemaleFitnessKey);
        // The label depends only on whether the stored base URL equals this exact string, trailing
        // slash included; any other value, including an empty one, shows the Prod label.
        if (check_base_url.equals("http://203.0.113.10:7077/")) {
            version.setText("Dev 1.0.3");
        } else {
            version.setText("Prod 1.0.3");
        }
        LinearLayout share = (LinearLayout) findViewById(evtevia.legpainexercise.fastlegpainrelief.exercise.R.id.llayshare);
        LinearLayout rp = (LinearLayout) findViewById(evtevia.legpainexercise.fastlegpainrelief.exercise.R.id.llayrp);
        // This row is only ever hidden here, never made visible, so it keeps its layout visibility
        // for users who have not purchased.
        if (prefs.getBoolean(AppUtils.isPurchasedKey)) {
            ra.setVisibility(View.GONE);
        }
        mt.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                Bottom_ReportActivity.this.onTab0Click(v);
            }
        });
        np.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                Bottom_ReportActivity.this.onTab1Click(v);
            }
        });
        tip.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                Bottom_ReportActivity.this.onTab2Click(v);
            }
        });
        report.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                Bottom_ReportActivity.this.onTab3Click(v);
            }
        });
        covid.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                Bottom_ReportActivity.this.onTab14Click(v);
            }
        });
        discover.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                Bottom_ReportActivity.this.onTab4Click(v);
            }
        });
        custom.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                Bottom_ReportActivity.this.onTab5Click(v);
            }
        });
        ra.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                Bottom_ReportActivity.this.onTab6Click(v);
            }
        });
        as.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                Bottom_ReportActivity.this.onTab7Click(v);
            }
        });
        des.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                Bottom_ReportActivity.this.onTab8Click(v);
            }
        });
        lo.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                Bottom_ReportActivity.this.onTab9Click(v);
            }
        });

        sett.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                Bottom_ReportActivity.this.onTab10Click(v);
            }
        });
        this.bottomBarLayout.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                Bottom_ReportActivity.this.onTab11Click(v);
            }
        });
        share.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                Bottom_ReportActivity.this.onTab12Click(v);
            }
        });
        rp.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                Bottom_ReportActivity.this.onTab13Click(v);
            }
        });
        btrmaoveads.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                Bottom_ReportActivity.this.onTab6Select(v);
            }
        });
        ((Button) findViewById(evtevia.legpainexercise.fastlegpainrelief.exercise.R.id.redeem)).setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                Intent intent = new Intent(Bottom_ReportActivity.this, Bottom_DiscoverActivity.class);
                Bottom_ReportActivity.this.startActivity(intent);
                Bottom_ReportActivity.this.finish();
                Bottom_ReportActivity.this.drawer.f();
            }
        });


        TextView setting = (TextView) findViewById(evtevia.legpainexercise.fastlegpainrelief.exercise.R.id.tvsettings);
        setting.setOnClickListener(new View.OnClickListener() {
            private void onSettingsClick(View view) {
                Bottom_ReportActivity activity = Bottom_ReportActivity.this;
                activity.openSettings(Bottom_ReportActivity.getActivityContext(activity), 10);
            }

            public void onClick(View v) {
                onSettingsClick(v);
            }
        });
    }

    /**
     * Computes weight / height², so the units of the inputs carry into the result: 70 and 1.75
     * give 70 / 3.0625 ≈ 22.86. A zero height yields Infinity, or NaN when the weight is also
     * zero.
     */
    public float getBMI(float height, float weight) {
        return weight / (height * height);
    }

    /**
     * Truncates toward zero after scaling, so the result is always a whole number: 0.4567 gives
     * 45.0 and -0.019 gives -1.0. NaN becomes 0.0, and values past the int range clamp to
     * Integer.MAX_VALUE or MIN_VALUE.
     */
    public final float toPercent(float perc) {
        return (float) ((int) (perc * 100.0f));
    }

    @Override
    public void onConnected(Bundle bundle) {
    }

    /**
     * Scrolls down to adHolder, which must already be assigned when this runs; posting it through
     * the handler defers the scroll until after the current UI work.
     */
    public class DelayedSetup implements Runnable {
        public DelayedSetup() {
        }

        public void run() {
            Bottom_ReportActivity activity = Bottom_ReportActivity.this;
            activity.scrollToBottom(Bottom_ReportActivity.getActivityContext(activity), Bottom_ReportActivity.this.adHolder);
        }
    }

    /**
     * Inner class holding a reference to the activity, so a task still running keeps the activity
     * alive until it completes.
     */
    @SuppressLint("StaticFieldLeak")
    public class LoadProgressTask extends AsyncTask<Void, Void, Void> {
        public ArrayList<ProgressModal> progressModals;

        @Override
        public Void doInBackground(Void... voids) {
            // The raw cast assumes getProgressList returns an ArrayList; any other List type
            // throws ClassCastException here on the background thread.
            this.progressModals = (ArrayList) Bottom_ReportActivity.getGoalAdapter(Bottom_ReportActivity.this).getProgressList();
            return null;
        }

        /**
         * Runs on the main thread, so the adapter is attached here rather than in doInBackground,
         * where touching views is not allowed.
         */
        @Override
        public void onPostExecute(Void result) {
            super.onPostExecute(result);
            Bottom_ReportActivity.getRecyclerView(Bottom_ReportActivity.this).setAdapter(new ProgressAdapter(Bottom_ReportActivity.getActivityContext(Bottom_ReportActivity.this), this.progressModals));
        }
    }

}
