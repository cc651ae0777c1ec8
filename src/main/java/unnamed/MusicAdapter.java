/*
 * Lists songs that can be downloaded. The adapter keeps no list of its own: it reads the
 * activity's parallel musicname, duration and music lists by position and shows as many rows as
 * the shortest of them. A tap starts an OkHttp download on a new thread into the app's external
 * "Music" files folder, and the result is posted back to the main thread. On success the song's
 * entries leave all three lists, the file joins audioFiles, and both this adapter and songsAdapter
 * are refreshed; on failure a toast is shown.
 */
package unnamed;

import android.os.Handler;
import android.os.Looper;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import android.widget.Toast;

import androidx.recyclerview.widget.RecyclerView;

import evtevia.legpainexercise.fastlegpainrelief.exercise.Discoverpage.Activity_DiscoverExercisestart;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;

import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

/**
 * Songs offered by the server (music/displayMusic) that are not downloaded yet, read from the
 * runner's name, duration and link lists. Tapping one downloads it into the "Music" folder and
 * moves it to the downloaded list.
 */
public class MusicAdapter extends RecyclerView.Adapter<MusicAdapter.MusicHolder> {
    public Activity_DiscoverExercisestart activity;
    /**
     * One client shared by all downloads of this adapter, so they reuse its connection pool.
     */
    public final OkHttpClient client = new OkHttpClient();
    /**
     * Results are posted here so the activity's lists and the adapters are changed only on the
     * main thread.
     */
    public final Handler mainHandler = new Handler(Looper.getMainLooper());

    public MusicAdapter(Activity_DiscoverExercisestart activity) {
        this.activity = activity;
    }

    public void refresh() {
        notifyDataSetChanged();
    }

    @Override
    public MusicHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new MusicHolder(LayoutInflater.from(parent.getContext()).inflate(android.R.layout.simple_list_item_2, parent, false));
    }

    @Override
    public void onBindViewHolder(MusicHolder holder, int position) {
        // Captured as finals at bind time; a recycled holder is rebound with new values before it
        // can be tapped again.
        final String name = activity.musicname.get(position);
        final String link = activity.music.get(position);
        holder.name.setText(name);
        holder.duration.setText(activity.duration.get(position));
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                download(name, link);
            }
        });
    }

    public void download(final String name, final String link) {
        int dot = link.lastIndexOf('.');
        // The extension comes from the link only when the last dot follows the last slash:
        // ".../song.m4a" gives ".m4a", while ".../v1.2/track" or a link with no dot gives ".mp3".
        String extension = dot > link.lastIndexOf('/') ? link.substring(dot) : ".mp3";
        final File target = new File(activity.getExternalFilesDir("Music"), name + extension);
        new Thread(new Runnable() {
            @Override
            public void run() {
                boolean saved = false;
                // A non-success status or a missing body leaves saved false without an exception,
                // and try-with-resources closes the response either way.
                try (Response response = client.newCall(new Request.Builder().url(link).build()).execute()) {
                    if (response.isSuccessful() && response.body() != null) {
                        try (InputStream in = response.body().byteStream(); OutputStream out = new FileOutputStream(target)) {
                            byte[] buffer = new byte[8192];
                            int read;
                            while ((read = in.read(buffer)) != -1) {
                                out.write(buffer, 0, read);
                            }
                        }
                        saved = true;
                    }
                } catch (Exception e) {
                    Log.e("musicdownload", String.valueOf(e));
                }
                final boolean done = saved;
                mainHandler.post(new Runnable() {
                    @Override
                    public void run() {
                        if (!done) {
                            Toast.makeText(activity, "Download failed", Toast.LENGTH_SHORT).show();
                            return;
                        }
                        // Looked up by link rather than by the tapped position, because the lists
                        // may have changed while the download ran; if the link is gone, nothing is
                        // removed but the file is still added.
                        int index = activity.music.indexOf(link);
                        if (index >= 0) {
                            activity.musicname.remove(index);
                            activity.duration.remove(index);
                            activity.music.remove(index);
                        }
                        activity.audioFiles.add(target);
                        refresh();
                        if (activity.songsAdapter != null) {
                            activity.songsAdapter.refresh();
                        }
                    }
                });
            }
        }).start();
    }

    @Override
    public int getItemCount() {
        // The shortest of the three lists, so onBindViewHolder never reads past the end of any of
        // them.
        return Math.min(activity.musicname.size(), Math.min(activity.duration.size(), activity.music.size()));
    }

    public static class MusicHolder extends RecyclerView.ViewHolder {
        public TextView name, duration;

        public MusicHolder(View itemView) {
            super(itemView);
            name = itemView.findViewById(android.R.id.text1);
            duration = itemView.findViewById(android.R.id.text2);
        }
    }
}
