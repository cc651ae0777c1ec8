/*
 * Renders a 28-entry workout plan from the level-2 days in the month database. A day's tile shows
 * its progress once the day before it is done, and it turns into a finished mark once the day
 * itself is done; connector lines, rest-day icons and week markers follow the same completion
 * state. onViewCreated does the work in one pass: it applies the stored language, starts the
 * banner request, reads the milestone flags, then walks the days in order, building dayList as it
 * goes so that isPreviousDone can look back at entries already added. Afterwards it credits coins
 * for milestone flags the pass newly set and stores overall progress and entries left in
 * preferences. onClick maps each day tile to its dayList index and opens the exercise list for
 * that entry.
 */
package unnamed;

import android.annotation.SuppressLint;
import android.app.Dialog;
import android.content.ActivityNotFoundException;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.res.ColorStateList;
import android.content.res.Configuration;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.fragment.app.Fragment;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.RequestOptions;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;

import evtevia.legpainexercise.fastlegpainrelief.exercise.Activity.Activity_Excerciselist;
import evtevia.legpainexercise.fastlegpainrelief.exercise.Activity.Activity_Invite;
import evtevia.legpainexercise.fastlegpainrelief.exercise.FitnessApplication;
import evtevia.legpainexercise.fastlegpainrelief.exercise.R;
import evtevia.legpainexercise.fastlegpainrelief.exercise.models.Daymodals;
import evtevia.legpainexercise.fastlegpainrelief.exercise.models.MainplanBanner;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;
import java.util.Objects;

import okhttp3.OkHttpClient;
import okhttp3.logging.HttpLoggingInterceptor;
import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;
import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;
import retrofit2.converter.scalars.ScalarsConverterFactory;

// 28-day plan grid: shows day progress, finished weeks and rewards
public class BeginnerPlanFragment extends Fragment implements View.OnClickListener
{
	public View rootView;
	/**
	 * dayCount goes up once per database entry in the pass. weekfinishcount counts completed
	 * entries since the last rest day, and it is reset to 0 each time a rest day closes a week.
	 */
	public int dayCount = 0,weekfinishcount=0;
	/**
	 * Holds one count per rest day reached, in order. Each count is the number of completed
	 * entries in the stretch that rest day closes.
	 */
	public ArrayList<Integer> weekSizes = new ArrayList<>();
	/**
	 * Created in onViewCreated. onResume, loadBanner, countRewardFlags and the dialogs all read
	 * it, so none of them can run before onViewCreated.
	 */
	public PrefsStore prefs;
	public ImageView dot3,dot5,dot4,dot2;
	/**
	 * The source of the plan days. onViewCreated opens it and asks it for level 2.
	 */
	public MonthDatabase HImonthDatabase;
	/**
	 * Raw entries as returned by the database. The rest-day rule reads days.get(i-1) from this
	 * list, not from the copies in dayList.
	 */
	public List<Daymodals> days;
	/**
	 * The per-entry copies that back the grid, indexed 0..27 to match the tiles. It is typed
	 * List<Object>, so every reader casts each element to Daymodals.
	 */
	public List<Object> dayList = new ArrayList<>();
	/**
	 * Counts completed entries, rest days included. onViewCreated subtracts it from dayList.size()
	 * to get the number of entries left.
	 */
	public int finishCount=0;
	public ImageView planImage;
	public TextView finishText,week2Text,week3Text,week4Text;
	public View week1NLine,week2NLine,week3NLine,week4NLine,week2FLine,week3FLine,week4FLine;
	public ImageView week1DLine,week2DLine,week3DLine,week4DLine;
	/**
	 * Kept on the fragment instance rather than in preferences. The invite dialog therefore
	 * appears at most once per instance, even if its view is created again, but can reappear for a
	 * new instance.
	 */
	public boolean inviteShown = false;
	@Override
	public View onCreateView( LayoutInflater inflater,  ViewGroup container,  Bundle savedInstanceState)
	{
		// attachToRoot is false because the fragment manager adds the returned view to the
		// container itself.
		rootView = inflater.inflate(R.layout.fragment_beginner, container, false);
		return  rootView;
	}

	@Override
	public void onResume()
	{
		super.onResume();

		String finishID =  prefs.getString(AppUtils.dayClickKey);

		boolean isPurchased = prefs.getBoolean(AppUtils.isPurchasedKey);

		if(!finishID.equals(""))
		{
		}
		else
			{
			if (!isPurchased) {
			} else {
			}
		}
	}
	/**
	 * Starts the exercise list for one plan entry. position is the dayList index, and the
	 * receiving screen gets it as "pos".
	 */
	public void openExerciseList(Daymodals daymodals,int position){

		int dayProgress;

		// A completed entry is always sent as 100 no matter what progress it stored, so a finished
		// day opens as full.
		if(daymodals.isCompleted()){
			dayProgress=100;
		}else{
			// The cast truncates, so a stored progress of 62.7 is sent as 62.
			dayProgress = (int) daymodals.getProgress();
		}

		Intent mainActivity = new Intent(getContext(), Activity_Excerciselist.class);
		mainActivity.putExtra("dname",daymodals.getDayName());
		mainActivity.putExtra("pos",position);
		mainActivity.putExtra("dayprogrss",dayProgress);
		// The level is fixed at 2, which is the same level onViewCreated passes to getDays.
		mainActivity.putExtra("level",2);
		mainActivity.putExtra("workoutids",daymodals.getWorkoutIds());
		startActivity(mainActivity);
	}
	@Override
	public void onActivityCreated( Bundle savedInstanceState)
	{
		super.onActivityCreated(savedInstanceState);

	}

	@Override
	public void onDestroy()
	{
		super.onDestroy();
	}

	@Override
	public void onDestroyView()
	{
		super.onDestroyView();
	}

	@Override
	public void onPause()
	{
		super.onPause();
	}

	@Override
	public void onStop()
	{
		super.onStop();
	}

	@Override
	public void onStart()
	{
		super.onStart();
	}

	@Override
	public void onCreate( Bundle savedInstanceState)
	{
		super.onCreate(savedInstanceState);
	}
	/**
	 * Reassigned to a fresh copy on every loop pass and again by onClick before each launch, so it
	 * only reflects the most recent entry touched.
	 */
	public Daymodals currentDay;
	/**
	 * Sum of the raw database progress of every entry, rest days included. It is reset at the
	 * start of each pass and turned into a percentage after the loop.
	 */
	public float totalProgress = 0;
	/**
	 * Puts a tile into its in-progress state: the text shows the percentage on the active
	 * background, the image passed as iv becomes visible and the plain connector view is hidden.
	 * If the day is also completed, the completion block that runs afterwards replaces this look.
	 */
	public void showDayProgress(TextView tvDay,ImageView iv,View vdot,float progressValue)
	{
		tvDay.setBackgroundResource(R.drawable.bg_day_practive);
		tvDay.setTextColor(getResources().getColor(R.color.tbtncolor));
		// The float is concatenated directly, so a progress of 45 shows as "45.0 %".
		tvDay.setText(""+progressValue+" %");
		iv.setVisibility(View.VISIBLE);
		vdot.setVisibility(View.GONE);
	}
	/**
	 * Offers the invite screen. Tapping the button cancels the dialog first and then starts
	 * Activity_Invite.
	 */
	public void showInviteDialog()
	{
		final Dialog exitDialog = new Dialog(getContext());
		Objects.requireNonNull(exitDialog.getWindow()).setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
		// The title feature has to be requested before setContentView; Android refuses feature
		// requests once content has been added.
		exitDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
		exitDialog.setContentView(R.layout.dialog_invitefriend);

		TextView btnOk = exitDialog.findViewById(R.id.btninvite);
		btnOk.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View view) {
				exitDialog.cancel();
				Intent inviteactivity = new Intent(getActivity(), Activity_Invite.class);
				startActivity(inviteactivity);
			}
		});

		exitDialog.setOnCancelListener(new DialogInterface.OnCancelListener() {
			@Override
			public void onCancel(DialogInterface dialog) {
			}
		});

		WindowManager.LayoutParams lp = new WindowManager.LayoutParams();
		Window engineDialogWindow = exitDialog.getWindow();

		// The dialog's own window attributes are copied and only width and height are changed, to
		// full screen width and content height. The same setup is repeated in the other dialogs
		// below.
		lp.copyFrom(engineDialogWindow.getAttributes());
		lp.width = WindowManager.LayoutParams.MATCH_PARENT;
		lp.height = WindowManager.LayoutParams.WRAP_CONTENT;
		exitDialog.show();
		exitDialog.getWindow().setAttributes(lp);
	}


	@SuppressLint("NewApi")
	@Override
	public void onViewCreated( View view,  Bundle savedInstanceState)
	{
		super.onViewCreated(view, savedInstanceState);

		// Must come before loadBanner, which reads the base URL and token from prefs.
		prefs = new PrefsStore(getContext());
		String currentLang = prefs.getString(AppUtils.languageKey);
		// Besides AppUtils.setAppLocale, the activity's base resources are updated directly, so
		// strings resolved through that context use the stored language.
		AppUtils.setAppLocale(getContext(), currentLang);
		final Locale myLocale = new Locale(currentLang);
		Configuration conf = new Configuration();
		conf.locale = myLocale;
		getActivity().getBaseContext().getResources().updateConfiguration(conf, getActivity().getBaseContext().getResources().getDisplayMetrics());

		Log.e("languageslanguages",currentLang);

		// planImage is looked up before loadBanner starts, because the asynchronous callback loads
		// into this view and puts a click listener on it.
		planImage = view.findViewById(R.id.planimage);

		loadBanner();
		week1DLine = view.findViewById(R.id.weekdline1);

		week2DLine = view.findViewById(R.id.weekdline2);

		week3DLine  = view.findViewById(R.id.weekdline3);

		week4DLine = view.findViewById(R.id.weekdline4);

		week1NLine = view.findViewById(R.id.weeknline1);

		week2NLine = view.findViewById(R.id.weeknline2);

		week3NLine = view.findViewById(R.id.weeknline3);

		week4NLine = view.findViewById(R.id.weeknline4);

		week2FLine = view.findViewById(R.id.weekfline2);

		week3FLine = view.findViewById(R.id.weekfline3);

		week4FLine = view.findViewById(R.id.weekfline4);

		View dot1 = view.findViewById(R.id.ivdot1);

		dot2 = view.findViewById(R.id.ivdot2);

		dot3 = view.findViewById(R.id.ivdot3);

		dot4 = view.findViewById(R.id.ivdot4);

		dot5 = view.findViewById(R.id.ivdot5);

		week2Text = view.findViewById(R.id.tvweek2);
		week3Text = view.findViewById(R.id.tvweek3);
		week4Text  = view.findViewById(R.id.tvweek4);
		finishText = view.findViewById(R.id.tvfinishplan);
		// A fixed literal, so this label does not follow the language applied above.
		finishText.setText("Intermediate Plan Completed");

		View week1Line = view.findViewById(R.id.day1nline);
		View week1Line2 = view.findViewById(R.id.day2nline);
		View week1Line3 = view.findViewById(R.id.restnline11);
		View week1Line4 = view.findViewById(R.id.restnline12);
		View week2Line1 = view.findViewById(R.id.restnline21);
		View week2Line2 = view.findViewById(R.id.restnline22);
		View week2Line3 = view.findViewById(R.id.restnline31);
		View week2Line4 = view.findViewById(R.id.restnline32);
		View week2Line5 = view.findViewById(R.id.restnline41);
		View week2Line6 = view.findViewById(R.id.restnline42);
		View week3Line1 = view.findViewById(R.id.day6nline);
		View week3Line2 = view.findViewById(R.id.day7nline);
		View week3Line3 = view.findViewById(R.id.day8nline);
		View week3Line4= view.findViewById(R.id.day9nline);
		View week3Line5 = view.findViewById(R.id.day1_3nline);
		View week3Line6 = view.findViewById(R.id.day1_4nline);
		View week3Line7 = view.findViewById(R.id.day15nline);
		View week3Line8 = view.findViewById(R.id.day16nline);
		View week3Line9 = view.findViewById(R.id.day20nline);
		View week3Line10 = view.findViewById(R.id.day21nline);
		View week4Line1 = view.findViewById(R.id.day22nline);
		View week4Line2 = view.findViewById(R.id.day23nline);
		View week4Line3 = view.findViewById(R.id.day27nline);
		View week4Line4 = view.findViewById(R.id.day28nline);

		TextView tvd1 = view.findViewById(R.id.tvday1);
		TextView tvd2 = view.findViewById(R.id.tvday2);
		TextView tvd3 = view.findViewById(R.id.tvday3);
		TextView tvd5 = view.findViewById(R.id.tvday5);
		TextView tvd6 = view.findViewById(R.id.tvday6);
		TextView tvd7 = view.findViewById(R.id.tvday7);
		TextView tvd8 = view.findViewById(R.id.tvday8);
		TextView tvd9 = view.findViewById(R.id.tvday9);
		TextView tvd10 = view.findViewById(R.id.tvday10);
		TextView tvd12 = view.findViewById(R.id.tvday12);
		TextView tvd13 = view.findViewById(R.id.tvday13);
		TextView tvd14 = view.findViewById(R.id.tvday14);
		TextView tvd15 = view.findViewById(R.id.tvday15);
		TextView tvd16 = view.findViewById(R.id.tvday16);
		TextView tvd17 = view.findViewById(R.id.tvday17);
		TextView tvd19 = view.findViewById(R.id.tvday19);
		TextView tvd20 = view.findViewById(R.id.tvday20);
		TextView tvd21 = view.findViewById(R.id.tvday21);
		TextView tvd22 = view.findViewById(R.id.tvday22);
		TextView tvd23 = view.findViewById(R.id.tvday23);
		TextView tvd24 = view.findViewById(R.id.tvday24);
		TextView tvd26= view.findViewById(R.id.tvday26);
		TextView tvd27 = view.findViewById(R.id.tvday27);
		TextView tvd28 = view.findViewById(R.id.tvday28);

		ImageView iv1 = view.findViewById(R.id.ivday1finish);
		ImageView iv2 = view.findViewById(R.id.ivday2finish);
		ImageView iv3 = view.findViewById(R.id.ivday3finish);


		ImageView iv5 = view.findViewById(R.id.ivday5finish);
		ImageView iv6 = view.findViewById(R.id.ivday6finish);
		ImageView iv7 = view.findViewById(R.id.ivday7finish);
		ImageView iv8 = view.findViewById(R.id.ivday8finish);
		ImageView iv9 = view.findViewById(R.id.ivday9finish);
		ImageView iv10 = view.findViewById(R.id.ivday10finish);

		ImageView iv12 = view.findViewById(R.id.ivday12finish);
		ImageView iv13 = view.findViewById(R.id.ivday13finish);
		ImageView iv14 = view.findViewById(R.id.ivday14finish);
		ImageView iv15= view.findViewById(R.id.ivday15finish);
		ImageView iv16 = view.findViewById(R.id.ivday16finish);
		ImageView iv17 = view.findViewById(R.id.ivday17finish);

		ImageView iv19 = view.findViewById(R.id.ivday19finish);
		ImageView iv20 = view.findViewById(R.id.ivday20finish);
		ImageView iv21 = view.findViewById(R.id.ivday21finish);
		ImageView iv22 = view.findViewById(R.id.ivday22finish);
		ImageView iv23 = view.findViewById(R.id.ivday23finish);
		ImageView iv24 = view.findViewById(R.id.ivday24finish);
		ImageView iv26 = view.findViewById(R.id.ivday26finish);
		ImageView iv27 = view.findViewById(R.id.ivday27finish);
		ImageView iv28 = view.findViewById(R.id.ivday28finish);
		
		ImageView dline11 = view.findViewById(R.id.day1dline);
		ImageView dline12 = view.findViewById(R.id.day2dline);
		ImageView dline13 = view.findViewById(R.id.restdline11);
		ImageView dline14 = view.findViewById(R.id.restdline12);
		ImageView dline21 = view.findViewById(R.id.restdline21);
		ImageView dline22 = view.findViewById(R.id.restdline22);
		ImageView dline23 = view.findViewById(R.id.restdline31);
		ImageView dline24 = view.findViewById(R.id.restdline32);
		ImageView dline25 = view.findViewById(R.id.restdline41);
		ImageView dline26 = view.findViewById(R.id.restdline42);
		ImageView dline31 = view.findViewById(R.id.day6dline);
		ImageView dline32 = view.findViewById(R.id.day7dline);
		ImageView dline33 = view.findViewById(R.id.day8dline);
		ImageView dline34= view.findViewById(R.id.day9dline);
		ImageView dline35 = view.findViewById(R.id.day1_3dline);
		ImageView dline36 = view.findViewById(R.id.day1_4dline);
		ImageView dline37 = view.findViewById(R.id.day15dline);
		ImageView dline38 = view.findViewById(R.id.day16dline);
		ImageView dline39 = view.findViewById(R.id.day20dline);
		ImageView dline310 = view.findViewById(R.id.day21dline);
		ImageView dline41 = view.findViewById(R.id.day22dline);
		ImageView dline42 = view.findViewById(R.id.day23dline);
		ImageView dline43 = view.findViewById(R.id.day27dline);
		ImageView dline44 = view.findViewById(R.id.day28dline);

		// The four rest-day icons only open an informational dialog. Rest entries have no day
		// tile, so the grid never opens an exercise list for them.
		ImageView restIv1 = view.findViewById(R.id.ivrestday1);
		ImageView  restIv2 = view.findViewById(R.id.ivrestday2);
		ImageView  restIv3 = view.findViewById(R.id.ivrestday3);
		ImageView  restIv4 = view.findViewById(R.id.ivrestday4);
		
		restIv1.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View view) {
				showRestDayDialog();
			}
		});

		restIv2.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View view) {
				showRestDayDialog();
			}
		});
		restIv3.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View view) {
				showRestDayDialog();
			}
		});
		restIv4.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View view) {
				showRestDayDialog();
			}
		});
		// Day tiles 4, 11, 18 and 25 do not exist, because those positions are rest days. Every
		// tile here routes through onClick.
		tvd1.setOnClickListener(this);
		tvd2.setOnClickListener(this);
		tvd3.setOnClickListener(this);
		tvd5.setOnClickListener(this);
		tvd6.setOnClickListener(this);
		tvd7.setOnClickListener(this);
		tvd8.setOnClickListener(this);
		tvd9.setOnClickListener(this);
		tvd10.setOnClickListener(this);
		tvd12.setOnClickListener(this);
		tvd13.setOnClickListener(this);
		tvd14.setOnClickListener(this);
		tvd15.setOnClickListener(this);
		tvd16.setOnClickListener(this);
		tvd17.setOnClickListener(this);
		tvd19.setOnClickListener(this);
		tvd20.setOnClickListener(this);
		tvd21.setOnClickListener(this);
		tvd22.setOnClickListener(this);
		tvd23.setOnClickListener(this);
		tvd24.setOnClickListener(this);
		tvd26.setOnClickListener(this);
		tvd27.setOnClickListener(this);
		tvd28.setOnClickListener(this);

		prefs = new PrefsStore(getContext());

		HImonthDatabase = new MonthDatabase(getContext());
			  
		//show rewards//
		boolean isReward = prefs.getBoolean(AppUtils.day3IDoneKey);
		// These flags were written by earlier passes. The loop below sets them only after they are
		// read here, so a day finished in this pass changes the invite dialog on the next view creation.
		boolean isReward2 = prefs.getBoolean(AppUtils.day7IDoneKey);
		boolean isReward3 = prefs.getBoolean(AppUtils.day10IDoneKey);
		boolean isReward4 = prefs.getBoolean(AppUtils.day14IDoneKey);
		boolean isReward5 = prefs.getBoolean(AppUtils.day17IDoneKey);

		boolean isReward6 = prefs.getBoolean(AppUtils.day21IDoneKey);
		boolean isReward7 = prefs.getBoolean(AppUtils.day24IDoneKey);
		boolean isReward8 = prefs.getBoolean(AppUtils.day28IDoneKey);


		// Counted after the eight flags are read but before the loop writes any, so the difference
		// taken after the loop covers only this pass.
		int rewardsBefore = countRewardFlags();

		// Relies on the day-7 flag stored by an earlier pass, so the invite first appears on the
		// view creation after week 1 is finished.
		if(isReward2 && !inviteShown){
			inviteShown = true;
			showInviteDialog();
		}
		// Everything below assumes this returns entries in plan order: index i stands for plan day
		// i+1, and indices 3, 10, 17 and 24 are treated as rest days.
		days=HImonthDatabase.getDays(2);
		// The fields outlive the view. Without these resets, recreating the view would append a
		// second set of entries to dayList and double every count.
		dayList.clear();
		weekSizes.clear();
		totalProgress = 0;
		finishCount = 0;
		weekfinishcount = 0;
		dayCount = 0;



		// If the list is null or an entry throws, the loop stops there, dayList keeps what was
		// added so far, and the reward and summary steps below still run.
		try
		{
			for(int i=0;i<days.size();i++)
			{
				// A new object rather than the database entry, so marking a rest day completed
				// below changes only the grid copy and leaves days untouched.
				currentDay = new Daymodals();
				Daymodals daymodals = days.get(i);
				dayCount++;
				// Every entry is labelled "Beginner" and given status "true", whatever the
				// database holds.
				currentDay.setLevel("Beginner");
				currentDay.setDayName(daymodals.getDayName());

				currentDay.setStatus("true");
				currentDay.setCompleted(daymodals.isCompleted());
				currentDay.setProgress(daymodals.getProgress());
				currentDay.setWorkoutIds(daymodals.getWorkoutIds());
				totalProgress += daymodals.getProgress();




				// Day 1 has no earlier day to wait for, so it shows progress whenever it is not
				// completed. isPreviousDone would return false here anyway, because dayList is
				// still empty at i=0.
				if (i == 0 && !daymodals.isCompleted()) {
					showDayProgress(tvd1, dline11, week1Line, daymodals.getProgress());
				}
				// Each case passes the tile, the image to show and the connector to hide for that
				// day. The example for i=4: isPreviousDone skips rest entry 3 and checks entry 2.
				if (isPreviousDone(i)) {
					if (i == 1) {
						showDayProgress(tvd2, dline12, week1Line2, daymodals.getProgress());
					} else if (i == 2) {
						showDayProgress(tvd3, dline13, week1Line3, daymodals.getProgress());
					} else if (i == 4) {
						showDayProgress(tvd5, dline31, week3Line1, daymodals.getProgress());
					} else if (i == 5) {
						showDayProgress(tvd6, dline32, week3Line2, daymodals.getProgress());
					} else if (i == 6) {
						// Days 7, 14, 21 and 28 close a week and have no connector of their own,
						// so only their text is styled.
						setDayProgressText(tvd7,daymodals.getProgress());
					} else if (i == 7) {
						showDayProgress(tvd8, dline33, week3Line3, daymodals.getProgress());
					} else if (i == 8) {
						showDayProgress(tvd9, dline34, week3Line4, daymodals.getProgress());
					} else if (i == 9) {
						showDayProgress(tvd10, dline21, week2Line1, daymodals.getProgress());
					}
					else if (i == 11) {
						showDayProgress(tvd12, dline35, week3Line5, daymodals.getProgress());
					} else if (i == 12) {
						showDayProgress(tvd13, dline36, week3Line6, daymodals.getProgress());
					} else if (i == 13) {
						setDayProgressText(tvd14,daymodals.getProgress());
					}else if (i == 14) {
						showDayProgress(tvd15, dline37, week3Line7, daymodals.getProgress());
					} else if (i == 15) {
						showDayProgress(tvd16, dline38, week3Line8, daymodals.getProgress());
					} else if (i == 16) {
						showDayProgress(tvd17, dline23, week2Line3, daymodals.getProgress());
					}
					else if (i == 18) {
						showDayProgress(tvd19, dline39, week3Line9, daymodals.getProgress());
					} else if (i == 19) {
						showDayProgress(tvd20, dline310, week3Line10, daymodals.getProgress());
					} else if (i == 20) {
						setDayProgressText(tvd21,daymodals.getProgress());
					} else if (i == 21) {
						showDayProgress(tvd22, dline41, week4Line1, daymodals.getProgress());
					} else if (i == 22) {
						showDayProgress(tvd23, dline42, week4Line2, daymodals.getProgress());
					} else if (i == 23) {
						showDayProgress(tvd24, dline25, week2Line5, daymodals.getProgress());
					}
					else if (i == 25) {
						showDayProgress(tvd26, dline43, week4Line3, daymodals.getProgress());
					} else if (i == 26) {
						showDayProgress(tvd27, dline44, week4Line4, daymodals.getProgress());
					} else if (i == 27) {
						setDayProgressText(tvd28,daymodals.getProgress());
					}
				}
				// This block runs after the progress block, so a completed day ends up hidden
				// behind its finished image even if it was just styled as in progress. The
				// index-to-view pairs match the ones in the progress block.
				if (daymodals.isCompleted()) {

					if (i == 0) {
						markDayDone(tvd1, iv1);
						markRestDone(dline11, week1Line);
					} else if (i == 1) {
						markDayDone(tvd2, iv2);
						markRestDone(dline12, week1Line2);
					} else if (i == 2) {

						markDayDone(tvd3, iv3);
						markRestDone(dline13, week1Line3);
						markRestDone(dline14, week1Line4);

						// The rest icon after day 3 is marked finished when day 3 is done, not
						// when the rest entry itself completes. Days 10, 17 and 24 do the same for
						// their rest icons.
						markRestDayFinished(restIv1);
						// Milestone flags are only ever set to true here, never cleared, so a
						// later pass cannot count the same milestone again.
						prefs.putBoolean(AppUtils.day3IDoneKey, true);
					}else if (i == 4) {
						markDayDone(tvd5, iv5);
						markRestDone(dline31, week3Line1);
					}else if (i == 5) {
						markDayDone(tvd6, iv6);
						markRestDone(dline32, week3Line2);
					}else if (i == 6) {
						// Finishing day 7 moves the week marker: dot 2 and the week 2 label take
						// the accent color, and the week 1 and week 2 connectors swap to their
						// next states. Days 14, 21 and 28 repeat this for the following weeks.
						prefs.putBoolean(AppUtils.day7IDoneKey, true);
						markDayDone(tvd7, iv7);

						dot2.setBackgroundTintList(ColorStateList.valueOf(getResources().getColor(R.color.tbtncolor)));
						week2Text.setTextColor(getResources().getColor(R.color.tbtncolor));
						week2DLine.setVisibility(View.VISIBLE);
						week2NLine.setVisibility(View.GONE);
						week2FLine.setVisibility(View.GONE);
						week1NLine.setVisibility(View.VISIBLE);
						week1DLine.setVisibility(View.GONE);
					}else if (i == 7) {
						markDayDone(tvd8, iv8);
						markRestDone(dline33, week3Line3);
					}else if (i == 8) {
						markDayDone(tvd9, iv9);
						markRestDone(dline34, week3Line4);

					}
					else if (i == 9) {
						prefs.putBoolean(AppUtils.day10IDoneKey, true);
						markDayDone(tvd10, iv10);
						markRestDone(dline21, week2Line1);
						markRestDone(dline22, week2Line2);
						markRestDayFinished(restIv2);
					}   else if (i == 11) {
						markDayDone(tvd12, iv12);
						markRestDone(dline35, week3Line5);
					}else if (i == 12) {
						markDayDone(tvd13, iv13);
						markRestDone(dline36, week3Line6);
					}else if (i == 13) {
						prefs.putBoolean(AppUtils.day14IDoneKey, true);
						markDayDone(tvd14, iv14);

						week2DLine.setVisibility(View.GONE);
						week2NLine.setVisibility(View.GONE);
						week2FLine.setVisibility(View.VISIBLE);
						dot3.setBackgroundTintList(ColorStateList.valueOf(getResources().getColor(R.color.tbtncolor)));
						week3Text.setTextColor(getResources().getColor(R.color.tbtncolor));
						week3DLine.setVisibility(View.VISIBLE);
						week3NLine.setVisibility(View.GONE);
					}
					else if (i == 14) {
						markDayDone(tvd15, iv15);
						markRestDone(dline37, week3Line7);
					}else if (i == 15) {
						markDayDone(tvd16, iv16);
						markRestDone(dline38, week3Line8);
					}   else if (i == 16) {
						prefs.putBoolean(AppUtils.day17IDoneKey, true);
						markDayDone(tvd17, iv17);
						markRestDone(dline23, week2Line3);
						markRestDone(dline24, week2Line4);
						markRestDayFinished(restIv3);

					}else if (i == 18) {
						markDayDone(tvd19, iv19);
						markRestDone(dline39, week3Line9);
					}else if (i == 19) {
						markDayDone(tvd20, iv20);
						markRestDone(dline310, week3Line10);
					}else if (i == 20) {
						prefs.putBoolean(AppUtils.day21IDoneKey, true);
						markDayDone(tvd21, iv21);

						week3DLine.setVisibility(View.GONE);
						week3NLine.setVisibility(View.GONE);
						week3FLine.setVisibility(View.VISIBLE);
						week4Text.setTextColor(getResources().getColor(R.color.tbtncolor));
						dot4.setBackgroundTintList(ColorStateList.valueOf(getResources().getColor(R.color.tbtncolor)));
						week4DLine.setVisibility(View.VISIBLE);
						week4NLine.setVisibility(View.GONE);
						week4FLine.setVisibility(View.GONE);
					}
					else if (i == 21) {
						markDayDone(tvd22, iv22);
						markRestDone(dline41, week4Line1);
					}else if (i == 22) {
						markDayDone(tvd23, iv23);
						markRestDone(dline42, week4Line2);
					}   else if (i == 23) {
						prefs.putBoolean(AppUtils.day24IDoneKey, true);
						markDayDone(tvd24, iv24);
						markRestDone(dline25, week2Line5);
						markRestDone(dline26, week2Line6);
						markRestDayFinished(restIv4);

					}else if (i == 25) {
						markDayDone(tvd26, iv26);
						markRestDone(dline43, week4Line3);
					}else if (i == 26) {
						markDayDone(tvd27, iv27);
						markRestDone(dline44, week4Line4);
					}else if (i == 27) {
						prefs.putBoolean(AppUtils.day28IDoneKey, true);

						week4DLine.setVisibility(View.GONE);
						week4NLine.setVisibility(View.GONE);
						week4FLine.setVisibility(View.VISIBLE);
						dot5.setBackgroundTintList(ColorStateList.valueOf(getResources().getColor(R.color.tbtncolor)));
						finishText.setTextColor(getResources().getColor(R.color.tbtncolor));

						markDayDone(tvd28, iv28);

					}

					// Rest entries reach this point only if the database already marks them
					// completed. Such an entry is then counted in weekfinishcount for the week it
					// closes.
					finishCount++;
					weekfinishcount++;
				}

				// rest days: done when the day before is done, and close a week
				if(i == 3   || i == 10 || i == 17 || i == 24) {
					// i is at least 3 here, so the lookup of i-1 is always in range.
					currentDay.setRestDay(true);
					// A rest entry counts as done once the day before it is done. It adds to
					// finishCount only when the database did not already mark it completed,
					// because the block above has already counted it in that case. For example,
					// days 1–3 done with the rest entry not done gives finishCount 4 at i=3.
					if (days.get(i-1).isCompleted()) {
						currentDay.setCompleted(true);
						if (!daymodals.isCompleted()) {
							finishCount++;
						}
					}
					// With days 1–3 completed and the rest entry not completed in the database,
					// weekSizes gets 3 at i=3 and weekfinishcount restarts from 0 for days 5–10.
					weekSizes.add(weekfinishcount);
					weekfinishcount = 0;
				} else {
					currentDay.setRestDay(false);
				}
				// Added only after the entry's checks are done, so isPreviousDone(i) always sees
				// exactly the entries 0..i-1.
				dayList.add(currentDay);
			}

		}catch (Exception e)
		{
			e.printStackTrace();
			Log.e("errors",String.valueOf(e.getMessage()));
		}

		// Each flag the loop above newly set adds 5 coins through showRewardDialog, so every
		// milestone is rewarded once.
		int newRewards = countRewardFlags() - rewardsBefore;
		// When nothing new was earned, no coins are added.
		if(newRewards == 0)
		{
			showHiddenRewardDialog();

		} else {

			// Example: the first pass after days 1–7 are done sets the day-3 and day-7 flags, so
			// newRewards is 2 and 10 coins are credited.
			showRewardDialog(5 * newRewards);
		}

		try {
			// finishCount counts every completed entry, rest days included. 28
			// entries with 10 completed leave "18".
			int left=(dayList.size()-finishCount);
			// calculate total progress//
			String hDayLeft = String.valueOf(left);
			// Example: a total progress of 600 gives 600 × 100 / 2400 = 25, which is stored as 25
			// after the int cast.
			float hProgress = (totalProgress*100)/2400;

			prefs.putInt(AppUtils.allDayProgressKey,(int)hProgress);
			prefs.putString(AppUtils.dayLeftKey,hDayLeft);
		}catch (Exception ex)
		{
			ex.printStackTrace();
		}

	}

	/**
	 * Reads the same eight milestone keys that onViewCreated reads and writes. Adding a new
	 * milestone means adding its key both here and in the loop, or its reward is never counted.
	 */
	private int countRewardFlags() {
		return prefs.countTrue(AppUtils.day3IDoneKey, AppUtils.day7IDoneKey, AppUtils.day10IDoneKey, AppUtils.day14IDoneKey,
				AppUtils.day17IDoneKey, AppUtils.day21IDoneKey, AppUtils.day24IDoneKey, AppUtils.day28IDoneKey);
	}

	/**
	 * Shown when a rest-day icon is tapped. The continue button cancels the dialog.
	 */
	public void showRestDayDialog() {
		final Dialog restDialog = new Dialog(getContext());
		Objects.requireNonNull(restDialog.getWindow()).setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
		restDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
		restDialog.setContentView(R.layout.rest_daydialog);

		 TextView tvCoins = restDialog.findViewById(R.id.continue_plan);


		restDialog.setOnCancelListener(new DialogInterface.OnCancelListener() {
			@Override
			public void onCancel(DialogInterface dialog) {
			}
		});

		// setOnCancelListener keeps only the last listener set, so of the three calls here the one
		// registered at the end is the one that takes effect.
		restDialog.setOnCancelListener(new DialogInterface.OnCancelListener() {
			@Override
			public void onCancel(DialogInterface dialog) {
			}
		});

		tvCoins.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View view) {
				restDialog.cancel();
			}
		});

		restDialog.setOnCancelListener(new DialogInterface.OnCancelListener() {
			@Override
			public void onCancel(DialogInterface dialog) {
				dialog.cancel();
			}
		});



		// The animation style is set on the window before show() so that the opening uses it.
		restDialog.getWindow().setWindowAnimations(R.style.DialogTheme);
		restDialog.show();
	}

	/**
	 * Adds coins to the stored balance and shows the new total. The balance is both written to
	 * prefs and passed to AppUtils.updateCoins.
	 */
	public void showRewardDialog(int coins) {
		final Dialog exitDialog = new Dialog(getContext());
		Objects.requireNonNull(exitDialog.getWindow()).setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
		exitDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
		exitDialog.setContentView(R.layout.dialog_dailyreward);

		Button btnOk = exitDialog.findViewById(R.id.btnok);
		TextView tvCoins = exitDialog.findViewById(R.id.dailycoin);

		TextView tvDetails = exitDialog.findViewById(R.id.tvdetails);

		StringBuilder sb = new StringBuilder();
		sb.append("You need ");


		tvDetails.setText("You");

		// Example: a stored balance of 20 and coins = 10 stores 30 and shows "30 Coins".
		int getCoins = prefs.getInt(AppUtils.appCoinsKey);
		int totalCoins = getCoins + coins;
		prefs.putInt(AppUtils.appCoinsKey,totalCoins);
		AppUtils.updateCoins(getContext(),String.valueOf(totalCoins));
		tvCoins.setText(totalCoins+" Coins");


		exitDialog.setOnCancelListener(new DialogInterface.OnCancelListener() {
			@Override
			public void onCancel(DialogInterface dialog) {
			}
		});

		btnOk.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View view) {
				exitDialog.cancel();
			}
		});

		WindowManager.LayoutParams lp = new WindowManager.LayoutParams();
		Window engineDialogWindow = exitDialog.getWindow();

		lp.copyFrom(engineDialogWindow.getAttributes());
		lp.width = WindowManager.LayoutParams.MATCH_PARENT;
		lp.height = WindowManager.LayoutParams.WRAP_CONTENT;
		exitDialog.show();
		exitDialog.getWindow().setAttributes(lp);
	}

	// set up like the reward dialog, but cancelled instead of shown
	public void showHiddenRewardDialog() {
		final Dialog exitDialog = new Dialog(getContext());
		Objects.requireNonNull(exitDialog.getWindow()).setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
		exitDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
		exitDialog.setContentView(R.layout.dialog_dailyreward);

		exitDialog.setOnCancelListener(new DialogInterface.OnCancelListener() {
			@Override
			public void onCancel(DialogInterface dialog) {
			}
		});


		WindowManager.LayoutParams lp = new WindowManager.LayoutParams();
		Window engineDialogWindow = exitDialog.getWindow();

		lp.copyFrom(engineDialogWindow.getAttributes());
		lp.width = WindowManager.LayoutParams.MATCH_PARENT;
		lp.height = WindowManager.LayoutParams.WRAP_CONTENT;
		exitDialog.cancel();
		exitDialog.getWindow().setAttributes(lp);
	}

	/**
	 * Marks a connector as reached: it hides the image and shows the plain view in the accent
	 * color. The parameter names are kept from week 1, but the method is used for every segment.
	 */
	public void markRestDone(ImageView tvdline,View week1Line) {

		tvdline.setVisibility(View.GONE);
		week1Line.setVisibility(View.VISIBLE);
		week1Line.setBackgroundColor(getResources().getColor(R.color.tbtncolor));
	}

	/**
	 * Swaps a day's text tile for its finished image. Once hidden, the tile can no longer be
	 * tapped.
	 */
	public void markDayDone(TextView tvday,ImageView imageView) {

		tvday.setVisibility(View.GONE);
		imageView.setVisibility(View.VISIBLE);

	}

	/**
	 * Opens the link in any app that handles ACTION_VIEW for it. If no app can handle it, a toast
	 * is shown instead of letting ActivityNotFoundException escape.
	 */
	public void openUrl(String data) {
		Uri uri = Uri.parse(data);
		Intent intent = new Intent(Intent.ACTION_VIEW, uri);
		try {
			startActivity(intent);
		} catch(ActivityNotFoundException e) {
			Toast.makeText(getContext(),"You don't have Google Play installed", Toast.LENGTH_LONG).show();
		}
	}

	// whether the day before is done; a rest day in between is skipped
	public boolean isPreviousDone(int i)
	{
		// Reads only dayList, so it depends on being called during the loop after entries 0..i-1
		// have been added. With an empty list it returns false.
		if(dayList.size()!=0)
		{
			int prepos=i;
			if(i!=0)
			{
				prepos=i-1;

				// Looks back one more step past a rest entry. For i=11, entry 10 is a rest day, so
				// the result comes from entry 9. This relies on rest days never being adjacent.
				if(((Daymodals) dayList.get(prepos)).isRestDay())
				{
					prepos = i-2;
				}
			}

			return ((Daymodals) dayList.get(prepos)).isCompleted();
		}
		else
		{
			return  false;


		}
	}

	/**
	 * Switches a rest icon to the finished background with the accent tint.
	 */
	public void markRestDayFinished(ImageView iv)
	{
		iv.setBackgroundResource(R.drawable.bg_finish_day_exercise);
		iv.setColorFilter(getResources().getColor(R.color.tbtncolor));
	}
	/**
	 * Like showDayProgress, but it touches only the text, for the week-closing days that have no
	 * connector.
	 */
	public  void setDayProgressText(TextView tvDay,float totalProgress)
	{
		tvDay.setBackgroundResource(R.drawable.bg_day_practive);
		tvDay.setTextColor(getResources().getColor(R.color.tbtncolor));
		tvDay.setText(totalProgress+" %");
	}

	/**
	 * Requests the plan banner asynchronously and, on success, loads its image into planImage and
	 * makes a tap open its link.
	 */
	public final void loadBanner() {

		OkHttpClient.Builder httpClient = new OkHttpClient.Builder();
		HttpLoggingInterceptor logging = new HttpLoggingInterceptor();
		logging.setLevel(HttpLoggingInterceptor.Level.BODY);
		httpClient.addInterceptor(logging);

		OkHttpClient client = httpClient.build();

		GsonBuilder builder = new GsonBuilder();
		builder.setLenient();
		Gson gson = builder.create();


		// Both values come from prefs, so prefs must be set before this method runs.
		String baseUrl = prefs.getString(AppUtils.newFemaleFitnessKey);

		String authToken = prefs.getString(AppUtils.authTokenKey);

		// built but not used; the request below goes through ApiClient
		Retrofit retrofit = new Retrofit.Builder()
				.baseUrl(baseUrl)
				.addConverterFactory(ScalarsConverterFactory.create())
				.addConverterFactory(GsonConverterFactory.create(gson))
				.client(client)
				.build();

		ApiService retro2 = ApiClient.buildTertiaryClient().create(ApiService.class);
		// The stored token is sent as a Bearer credential with the request.
		Call<MainplanBanner> dietPlanCall = retro2.getOnePopupBanner("Bearer "+authToken);
		dietPlanCall.enqueue(new Callback<MainplanBanner>()
		{
			@Override
			public void onResponse( Call<MainplanBanner> call,  Response<MainplanBanner> response)
			{
				try {
					Log.e("response",String.valueOf(response.body()));
					// A response without a body makes getImage throw inside the try. The catch
					// then leaves planImage as it was, with no click listener.
					MainplanBanner mainPlanPopUp = response.body();

					RequestOptions requestOptions = new RequestOptions();
					requestOptions = requestOptions.diskCacheStrategy(DiskCacheStrategy.ALL);

					// Glide is tied to the application instance rather than the fragment, so the
					// load is not cancelled with the fragment's lifecycle. DiskCacheStrategy.ALL
					// keeps the image on disk for later views.
					Glide.with(FitnessApplication.getInstance())
							.load("https://media-host.example/banner/" + mainPlanPopUp.getImage())
							.apply(requestOptions)
							.into(planImage);

					// The listener captures the response object, so a tap always opens the link
					// from the latest successful response.
					planImage.setOnClickListener(new View.OnClickListener() {
						@Override
						public void onClick(View v) {
							openUrl(mainPlanPopUp.getLink());
						}
					});

				} catch (Exception ex) {}

			}

			@Override
			public void onFailure( Call<MainplanBanner> call,  Throwable t) {
				// A failed request is only logged; the banner area keeps its layout default.
				Log.e("dietresponse",String.valueOf(t));
			}
		});
	}

	/**
	 * Every tile case fetches dayList at the tile's number minus one and opens it. An out-of-range
	 * index throws, and the catch at the end then makes the tap do nothing.
	 */
	@Override
	public void onClick( View v)
	{
		try{

			switch (v.getId())
			{
				case  R.id.btnexestart:
					// "com1" holds a saved dayList position. If the entry there is completed, the
					// position moves on by one and is saved again. Example: com1 = 4 with entry 4
					// done saves 5 and opens entry 5.
					int comPos = prefs.getInt("com1");
					Log.e("done",String.valueOf(comPos));

					if(((Daymodals)dayList.get(comPos)).isCompleted())
					{
						Log.e("done","done");
						comPos +=1;

						prefs.putInt("com1",comPos);
						currentDay = (Daymodals) dayList.get(comPos);
						openExerciseList(currentDay,comPos);

					}
					else
						{
						currentDay = (Daymodals) dayList.get(comPos);
						openExerciseList(currentDay,comPos);
					}
					break;

				case R.id.tvday1:
					int nextPos =0;
					currentDay = (Daymodals) dayList.get(nextPos);
					openExerciseList(currentDay,nextPos);

					break;
				case R.id.tvday2:
					nextPos =1;
					currentDay = (Daymodals) dayList.get(nextPos);
					openExerciseList(currentDay,nextPos);

					break;
				case R.id.tvday3:
					nextPos =2;
					currentDay = (Daymodals) dayList.get(nextPos);
					openExerciseList(currentDay,nextPos);

					break;

				// There is no tile 4, because index 3 is a rest day, so the mapping jumps from
				// index 2 to index 4.
				case R.id.tvday5:
					nextPos =4;
					currentDay = (Daymodals) dayList.get(nextPos);
					openExerciseList(currentDay,nextPos);

					break;
				case R.id.tvday6:
					nextPos =5;
					currentDay = (Daymodals) dayList.get(nextPos);
					openExerciseList(currentDay,nextPos);

					break;
				case R.id.tvday7:
					nextPos =6;
					currentDay = (Daymodals) dayList.get(nextPos);
					openExerciseList(currentDay,nextPos);

					break;

				case R.id.tvday8:
					nextPos =7;
					currentDay = (Daymodals) dayList.get(nextPos);
					openExerciseList(currentDay,nextPos);

					break;
				case R.id.tvday9:
					nextPos =8;
					currentDay = (Daymodals) dayList.get(nextPos);
					openExerciseList(currentDay,nextPos);

					break;
				case R.id.tvday10:
					nextPos =9;
					currentDay = (Daymodals) dayList.get(nextPos);
					openExerciseList(currentDay,nextPos);

					break;
				case R.id.tvday12:
					nextPos =11;
					currentDay = (Daymodals) dayList.get(nextPos);
					openExerciseList(currentDay,nextPos);

					break;
				case R.id.tvday13:
					nextPos =12;
					currentDay = (Daymodals) dayList.get(nextPos);
					openExerciseList(currentDay,nextPos);

					break;
				case R.id.tvday14:
					nextPos =13;
					currentDay = (Daymodals) dayList.get(nextPos);
					openExerciseList(currentDay,nextPos);
					break;
				case R.id.tvday15:
					nextPos =14;
					currentDay = (Daymodals) dayList.get(nextPos);
					openExerciseList(currentDay,nextPos);

					break;

				case R.id.tvday16:
					nextPos =15;
					currentDay = (Daymodals) dayList.get(nextPos);
					openExerciseList(currentDay,nextPos);

					break;
				case R.id.tvday17:
					nextPos =16;
					currentDay = (Daymodals) dayList.get(nextPos);
					openExerciseList(currentDay,nextPos);

					break;
				case R.id.tvday19:
					nextPos =18;
					currentDay = (Daymodals) dayList.get(nextPos);
					openExerciseList(currentDay,nextPos);

					break;
				case R.id.tvday20:
					nextPos =19;
					currentDay = (Daymodals) dayList.get(nextPos);
					openExerciseList(currentDay,nextPos);

					break;

				case R.id.tvday21:
					nextPos =20;
					currentDay = (Daymodals) dayList.get(nextPos);
					openExerciseList(currentDay,nextPos);

					break;

				case R.id.tvday22:
					nextPos =21;
					currentDay = (Daymodals) dayList.get(nextPos);
					openExerciseList(currentDay,nextPos);
					break;
				case R.id.tvday23:
					nextPos =22;
					currentDay = (Daymodals) dayList.get(nextPos);
					openExerciseList(currentDay,nextPos);
					break;
				case R.id.tvday24:
					nextPos =23;
					currentDay = (Daymodals) dayList.get(nextPos);
					openExerciseList(currentDay,nextPos);
					break;

				case R.id.tvday26:
					nextPos =25;
					currentDay = (Daymodals) dayList.get(nextPos);
					openExerciseList(currentDay,nextPos);

					break;

				case R.id.tvday27:
					nextPos =26;
					currentDay = (Daymodals) dayList.get(nextPos);
					openExerciseList(currentDay,nextPos);

					break;

				// The last tile maps to index 27, the final entry of the 28.
				case R.id.tvday28:
					nextPos =27;
					currentDay = (Daymodals) dayList.get(nextPos);
					openExerciseList(currentDay,nextPos);

					break;



			}


		}catch (Exception ex)
			{

			}
	}
}
