/*
 * Rows and count come from the activity's audioFiles list, not from listSongs, so the activity
 * owns the data and calls refresh after changing it. A tap stores the row's position as the
 * activity's songId and in its preferences under AppUtils.songIdKey. It then passes the activity's
 * cache file and views to playAudioTrack.
 */
package unnamed;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import evtevia.legpainexercise.fastlegpainrelief.exercise.Discoverpage.Activity_DiscoverExercisestart;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

/**
 * The background songs already downloaded to the app's "Music" folder; tapping one plays it in the
 * runner's music panel and remembers it as the chosen song.
 */
public class SongsAdapter extends RecyclerView.Adapter<SongsAdapter.SongHolder> {
    public Activity_DiscoverExercisestart activity;

    public SongsAdapter(Activity_DiscoverExercisestart activity) {
        this.activity = activity;
    }

    public static List<File> listSongs(Context context) {
        File dir = context.getExternalFilesDir("Music");
        // getExternalFilesDir returns null when shared storage is unavailable, and listFiles
        // returns null for a missing folder or an I/O error; both give an empty list.
        File[] files = dir == null ? null : dir.listFiles();
        List<File> songs = new ArrayList<>();
        if (files != null) {
            songs.addAll(Arrays.asList(files));
            // File sorts by path name, so "b.mp3" comes before "c.mp3", and capitals sort before
            // lower case.
            Collections.sort(songs);
        }
        return songs;
    }

    public void refresh() {
        notifyDataSetChanged();
    }

    @Override
    public SongHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new SongHolder(LayoutInflater.from(parent.getContext()).inflate(android.R.layout.simple_list_item_1, parent, false));
    }

    @Override
    public void onBindViewHolder(SongHolder holder, final int position) {
        holder.name.setText(activity.audioFiles.get(position).getName());
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The saved value is an index into audioFiles, so it names the same song only
                // while that list keeps its order.
                activity.songId = position;
                activity.preferences.putInt(AppUtils.songIdKey, position);
                activity.playAudioTrack(activity.cacheFile, position, activity.exerciseImage, activity.repCountText,
                        activity.roundProgressBar, activity.caloriesText, activity.endTimeText);
            }
        });
    }

    @Override
    public int getItemCount() {
        return activity.audioFiles.size();
    }

    public static class SongHolder extends RecyclerView.ViewHolder {
        public TextView name;

        public SongHolder(View itemView) {
            super(itemView);
            name = itemView.findViewById(android.R.id.text1);
        }
    }
}
