package evtevia.legpainexercise.fastlegpainrelief.exercise.Discoverpage;
import static android.content.pm.PackageManager.PERMISSION_GRANTED;

import android.Manifest;
import android.annotation.SuppressLint;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.media.MediaPlayer;
import android.os.CountDownTimer;
import android.provider.MediaStore;
import android.util.Log;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import com.akexorcist.roundcornerprogressbar.RoundCornerProgressBar;
import evtevia.legpainexercise.fastlegpainrelief.exercise.R;
import evtevia.legpainexercise.fastlegpainrelief.exercise.customs.CircleSeekBar;
import evtevia.legpainexercise.fastlegpainrelief.exercise.models.Daymodals;

import java.io.File;
import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

import unnamed.AdManager;
import unnamed.BaseActivity;
import unnamed.DialogCallbacks;
import unnamed.GoogleFitClient;
import unnamed.PrefKeys;
import unnamed.PrefsHelper;
import unnamed.SongsAdapter;
import unnamed.VoiceCallbacks;
import unnamed.WorkoutDbHelper;
import unnamed.h5;
import unnamed.u4;

public class Activity_DiscoverExercisestart extends BaseActivity implements DialogCallbacks.Callback, VoiceCallbacks.Callback, GoogleFitClient.ConnectionCallbacks, GoogleFitClient.ConnectionFailedListener {
    public AdManager adManager;
    public SongsAdapter songsAdapter;
    public int adRetryDelay;
    public ImageView backImage;
    public ImageView animToggleIcon;
    public CircleSeekBar seekBar;
    public RoundCornerProgressBar roundProgressBar;
    public TextView repCountText;
    public TextView subtitleText;
    public TextView counterView;
    public TextView caloriesText;
    public TextView endTimeText;
    public ArrayList<File> audioFiles = new ArrayList<>();
    public RecyclerView exerciseRecycler;
    public ImageView exerciseImage;
    public List<Daymodals> exercises = new ArrayList<>();
    public WorkoutDbHelper dataStore;
    public ImageView playPauseImage;
    public RecyclerView historyRecycler;
    public ImageView backIcon;
    public ImageView imageTop;
    public boolean busy = false;
    public PrefsHelper preferences;
    public String currentSongName;
    public MediaPlayer mediaPlayer;
    public File cacheFile;
    public int pendingIndex;
    public CountDownTimer countDownTimer2;
    public int completedCount = 0, restCount = 0;
    public int completedCount2 = 0;
    public WorkoutDbHelper adLoader;
    public long durationMillis = 0;
    public long elapsedBase = 0;
    public long startTimeMillis;
    public int finishedFlag = 0;
    public float dayCalories;
    public boolean isTimerRunning;

    /**
     * Builds and shows the music dialog: a song list, a list of downloaded tracks, and prev,
     * play/pause and next controls over the shared mediaPlayer. It also sets up a picker for
     * adding audio from device storage.
     */
    @SuppressLint({"UseSwitchCompatOrMaterialCode", "WrongConstant"})
    public void showMusicListDialog() {
        Dialog musicDialog = new Dialog(this);
        Window dialogWindow = musicDialog.getWindow();
        Objects.requireNonNull(dialogWindow);
        dialogWindow.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        // Android requires window features to be requested before setContentView, so this must
        // stay above it.
        musicDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        musicDialog.setCanceledOnTouchOutside(false);
        musicDialog.setContentView(R.layout.dialog_musiclist);
        Button submitButton = musicDialog.findViewById(R.id.submitButton);
        exerciseRecycler = musicDialog.findViewById(R.id.songslist);
        historyRecycler = musicDialog.findViewById(R.id.songslist1);
        fetchMusicList();
        exerciseImage = musicDialog.findViewById(R.id.ivimg);
        repCountText = musicDialog.findViewById(R.id.tvsongname);
        backIcon = musicDialog.findViewById(R.id.btprev);
        playPauseImage = musicDialog.findViewById(R.id.btpause);
        imageTop = musicDialog.findViewById(R.id.btnext);
        caloriesText = musicDialog.findViewById(R.id.tvstarttime);
        endTimeText = musicDialog.findViewById(R.id.tvendtime);
        roundProgressBar = musicDialog.findViewById(R.id.songbar);
        try {
            // If mediaPlayer is null, the exception is swallowed and the dialog still opens
            // without the prepared listener.
            mediaPlayer.setOnPreparedListener(new MediaPlayer.OnPreparedListener() {
                @Override
                public void onPrepared(MediaPlayer mp) {
                    // The bar's maximum is the track length in milliseconds, as returned by
                    // MediaPlayer.getDuration().
                    roundProgressBar.setMax(mp.getDuration());
                    endTimeText.setText(formatElapsed(Activity_DiscoverExercisestart.this, mp.getDuration()));
                }
            });
        } catch (Exception ignored) {
        }
        try {
            // adRetryDelay is the index of the current track. On an empty list or an out-of-range
            // index, get() throws and the name, bar and play icon are left unchanged.
            File musicFile = audioFiles.get(adRetryDelay);
            Log.e("filefilefile", String.valueOf(musicFile));
            repCountText.setText(musicFile.getName());
            roundProgressBar.setProgress(0);
            startProgressAnimation(roundProgressBar, caloriesText);
            // The icon shows the action a tap will take: play while paused, pause while playing.
            if (!mediaPlayer.isPlaying()) {
                playPauseImage.setImageResource(evtevia.legpainexercise.fastlegpainrelief.exercise.R.drawable.ic_play_arrow_black_24dp);
                playPauseImage.setColorFilter(Activity_DiscoverExercisestart.this.getResources().getColor(evtevia.legpainexercise.fastlegpainrelief.exercise.R.color.white));
            } else {
                playPauseImage.setImageResource(evtevia.legpainexercise.fastlegpainrelief.exercise.R.drawable.ic_baseline_pause_24);
                playPauseImage.setColorFilter(Activity_DiscoverExercisestart.this.getResources().getColor(evtevia.legpainexercise.fastlegpainrelief.exercise.R.color.white));
            }
        } catch (Exception ignored) {
        }
        // Prev is dimmed at the first track and next at the last. For example, with 3 files the
        // last index is 2. With no files last1 is -1, so next stays fully visible.
        if (adRetryDelay == 0) {
            backIcon.setAlpha(0.5f);
        } else {
            backIcon.setAlpha(1f);
        }
        int last1 = audioFiles.size() - 1;
        if (adRetryDelay == last1) {
            imageTop.setAlpha(0.5f);
        } else {
            imageTop.setAlpha(1f);
        }
        imageTop.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                //next song..
                getSettings(Activity_DiscoverExercisestart.this).isMuteKey(PrefKeys.isMuteKey, false);
                int last = audioFiles.size() - 1;
                // At the last track the index is not advanced; only the alpha is refreshed.
                if (getCounter(Activity_DiscoverExercisestart.this) == last) {
                    imageTop.setAlpha(0.5f);
                } else {
                    imageTop.setAlpha(1f);
                    getSettings(Activity_DiscoverExercisestart.this).putInt(PrefKeys.songIdKey, getCounter(Activity_DiscoverExercisestart.this) + 1);
                    // The counter is read back from preferences, so songIdKey and the counter
                    // always hold the same index.
                    setCounter(Activity_DiscoverExercisestart.this, getSettings(Activity_DiscoverExercisestart.this).getInt(PrefKeys.songIdKey));
                    if (getCounter(Activity_DiscoverExercisestart.this) == last) {
                        imageTop.setAlpha(0.5f);
                    }

                    playAudioTrack(cacheFile, getCounter(Activity_DiscoverExercisestart.this), exerciseImage, repCountText, roundProgressBar, caloriesText, endTimeText);
                }
                if (getCounter(Activity_DiscoverExercisestart.this) == 0) {
                    backIcon.setAlpha(0.5f);
                } else {
                    backIcon.setAlpha(1f);
                }
            }
        });

        backIcon.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                //previous song.
                getSettings(Activity_DiscoverExercisestart.this).isMuteKey(PrefKeys.isMuteKey, false);
                // The index never goes below 0; at the first track the tap only dims prev.
                if (getCounter(Activity_DiscoverExercisestart.this) > 0) {
                    backIcon.setAlpha(1f);
                    getSettings(Activity_DiscoverExercisestart.this).putInt(PrefKeys.songIdKey, getCounter(Activity_DiscoverExercisestart.this) - 1);
                    setCounter(Activity_DiscoverExercisestart.this, getSettings(Activity_DiscoverExercisestart.this).getInt(PrefKeys.songIdKey));
                    playAudioTrack(cacheFile, getCounter(Activity_DiscoverExercisestart.this), exerciseImage, repCountText, roundProgressBar, caloriesText, endTimeText);
                    if (getCounter(Activity_DiscoverExercisestart.this) == 0) {
                        backIcon.setAlpha(0.5f);
                    }
                    int last = audioFiles.size() - 1;
                    if (getCounter(Activity_DiscoverExercisestart.this) == last) {
                        imageTop.setAlpha(0.5f);
                    } else {
                        imageTop.setAlpha(1f);
                    }
                } else {
                    backIcon.setAlpha(0.5f);
                }

            }
        });
        playPauseImage.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                try {
                    // The toast does not stop the handler, so the play/pause toggle below still
                    // runs with no files.
                    if (audioFiles.size() == 0) {
                        Toast.makeText(Activity_DiscoverExercisestart.this, "Please Download Music!..", Toast.LENGTH_SHORT).show();
                    }
                    // Pausing stores isMusicKey true and sets busy; resuming clears both. busy is
                    // true only after a pause from this button.
                    if (getMediaPlayer(Activity_DiscoverExercisestart.this).isPlaying()) {
                        getSettings(Activity_DiscoverExercisestart.this).isMuteKey(PrefKeys.isMuteKey, false);
                        getSettings(Activity_DiscoverExercisestart.this).isMuteKey(PrefKeys.isMusicKey, true);
                        getPlayPauseImage(Activity_DiscoverExercisestart.this).setImageResource(evtevia.legpainexercise.fastlegpainrelief.exercise.R.drawable.ic_play_arrow_black_24dp);
                        getPlayPauseImage(Activity_DiscoverExercisestart.this).setColorFilter(Activity_DiscoverExercisestart.this.getResources().getColor(evtevia.legpainexercise.fastlegpainrelief.exercise.R.color.white));
                        getMediaPlayer(Activity_DiscoverExercisestart.this).pause();
                        busy = true;
                        getSettings(Activity_DiscoverExercisestart.this).isMuteKey(PrefKeys.falseText, true);
                    } else {
                        getSettings(Activity_DiscoverExercisestart.this).isMuteKey(PrefKeys.isMuteKey, false);
                        getSettings(Activity_DiscoverExercisestart.this).isMuteKey(PrefKeys.isMusicKey, false);
                        getPlayPauseImage(Activity_DiscoverExercisestart.this).setImageResource(evtevia.legpainexercise.fastlegpainrelief.exercise.R.drawable.ic_baseline_pause_24);
                        getPlayPauseImage(Activity_DiscoverExercisestart.this).setColorFilter(Activity_DiscoverExercisestart.this.getResources().getColor(evtevia.legpainexercise.fastlegpainrelief.exercise.R.color.white));
                        getMediaPlayer(Activity_DiscoverExercisestart.this).start();
                        busy = false;
                    }
                } catch (Exception ignored) {
                }
            }
        });
        try {
            mediaPlayer.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
                @Override
                public void onCompletion(MediaPlayer mp) {
                    roundProgressBar.setProgress(0);
                    startProgressAnimation(roundProgressBar, caloriesText);
                }
            });
        } catch (Exception ignored) {
        }
        submitButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Without the storage permission, this tap only requests it, with request code
                // 111. The picker opens on a later tap once the permission is granted.
                boolean allPermissionsGranted = (h5.a(Activity_DiscoverExercisestart.this, Manifest.permission.WRITE_EXTERNAL_STORAGE) == PERMISSION_GRANTED);
                if (!allPermissionsGranted) {
                    u4.o(Activity_DiscoverExercisestart.this, new String[]
                            {
                                    Manifest.permission.WRITE_EXTERNAL_STORAGE
                            }, 111);
                } else {
                    try {
                        // Picks a track from external audio. The result returns to
                        // onActivityResult with request code 1. If no app handles the pick, the
                        // exception is swallowed and nothing opens.
                        Intent intent = new Intent("android.intent.action.PICK", MediaStore.Audio.Media.EXTERNAL_CONTENT_URI);
                        startActivityForResult(intent, 1);
                    } catch (Exception ignored) {
                    }
                }
            }
        });
        // Creates the app-specific Music folder on first use. mkdir creates only the last path
        // segment.
        File musicFiler = Activity_DiscoverExercisestart.this.getBaseContext().getExternalFilesDir("Music");

        if (!musicFiler.exists()) {
            musicFiler.mkdir();
        }
        historyRecycler.setLayoutManager(new LinearLayoutManager(Activity_DiscoverExercisestart.this, LinearLayoutManager.VERTICAL, false));
        historyRecycler.setAdapter(songsAdapter);
        try {
            // The current track repeats until it is paused or changed.
            mediaPlayer.setLooping(true);
        } catch (Exception ignored) {
        }
        exerciseRecycler.setLayoutManager(new LinearLayoutManager(Activity_DiscoverExercisestart.this, LinearLayoutManager.VERTICAL, false));
        exerciseRecycler.setAdapter(adManager);
        // Shows the overlay image at most once. setCompleted(true) blocks later dismissals from
        // showing it again, and it is skipped when the overlay is null or already loaded. Timers
        // resume only when isReady holds.
        musicDialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
            @Override
            public void onDismiss(DialogInterface dialog) {
                if (getOverlayImage(Activity_DiscoverExercisestart.this) != null && !isCompleted(Activity_DiscoverExercisestart.this) && !isLoaded(Activity_DiscoverExercisestart.this)) {
                    setCompleted(Activity_DiscoverExercisestart.this, true);
                    getOverlayImage(Activity_DiscoverExercisestart.this).setVisibility(View.VISIBLE);
                }
                if (isReady(Activity_DiscoverExercisestart.this)) {
                    resumeTimers();
                }
                dialog.cancel();
            }
        });
        musicDialog.setOnCancelListener(new DialogInterface.OnCancelListener() {
            @Override
            public void onCancel(DialogInterface dialog) {
                if (getOverlayImage(Activity_DiscoverExercisestart.this) != null && !isCompleted(Activity_DiscoverExercisestart.this) && !isLoaded(Activity_DiscoverExercisestart.this)) {
                    setCompleted(Activity_DiscoverExercisestart.this, true);
                    getOverlayImage(Activity_DiscoverExercisestart.this).setVisibility(View.VISIBLE);
                }
                if (isReady(Activity_DiscoverExercisestart.this)) {
                    resumeTimers();
                }
                dialog.cancel();
            }
        });
        musicDialog.setOnCancelListener(new DialogInterface.OnCancelListener() {
            @Override
            public void onCancel(DialogInterface dialog) {
                if (getOverlayImage(Activity_DiscoverExercisestart.this) != null && !isCompleted(Activity_DiscoverExercisestart.this) && !isLoaded(Activity_DiscoverExercisestart.this)) {
                    setCompleted(Activity_DiscoverExercisestart.this, true);
                    getOverlayImage(Activity_DiscoverExercisestart.this).setVisibility(View.VISIBLE);
                }
                if (isReady(Activity_DiscoverExercisestart.this)) {
                    resumeTimers();
                }
            }

        });

        // This overrides the false set at the top, so tapping outside the dialog cancels it.
        musicDialog.setCanceledOnTouchOutside(true);
        WindowManager.LayoutParams layoutParams = new WindowManager.LayoutParams();
        // Starts from the window's current attributes so that only the width and height change.
        layoutParams.copyFrom(musicDialog.getWindow().getAttributes());
        layoutParams.width = WindowManager.LayoutParams.MATCH_PARENT;
        layoutParams.height = WindowManager.LayoutParams.WRAP_CONTENT;

        // show() is guarded because it throws if the activity's window is no longer valid, such as
        // while the activity is finishing.
        try {
            musicDialog.getWindow().setWindowAnimations(evtevia.legpainexercise.fastlegpainrelief.exercise.R.style.DialogTheme);
            musicDialog.show();
        } catch (Exception e) {
            e.printStackTrace();
        }
        // Applied after show() so the full-width, wrap-height size is set on the window once it is
        // showing.
        musicDialog.getWindow().setAttributes((layoutParams));
    }
}
