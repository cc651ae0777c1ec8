/*
 * Binds a list of Daymodals exercises into RecyclerView rows, each showing a name, a
 * minutes:seconds duration and a picture. The picture is the first file listed in the exercise's
 * folder under assets Images. That file is decoded on the calling thread each time a row is bound.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import evtevia.legpainexercise.fastlegpainrelief.exercise.R;
import evtevia.legpainexercise.fastlegpainrelief.exercise.models.Daymodals;

import java.io.InputStream;
import java.util.List;

/**
 * Rows of a discover day: exercise picture (first frame under assets Images/<anim>), name and
 * duration.
 */
public class DiscoverAdapter extends RecyclerView.Adapter<DiscoverAdapter.ExerciseHolder> {
    public Context context;
    public List<Daymodals> exercises;
    public Activity activity;
    public int level;

    public DiscoverAdapter(Context context, List<Daymodals> exercises, Activity activity, int level) {
        this.context = context;
        this.exercises = exercises;
        this.activity = activity;
        this.level = level;
    }

    @Override
    public ExerciseHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_discoverexe, parent, false);
        return new ExerciseHolder(view);
    }

    @Override
    public void onBindViewHolder(ExerciseHolder holder, int position) {
        Daymodals exercise = exercises.get(position);
        holder.titleText.setText(exercise.getName());
        holder.timeText.setText(formatSeconds(exercise.getTime()));
        loadFirstFrame(holder.image, exercise.getImage());
    }

    @Override
    public int getItemCount() {
        // A null list counts as empty instead of throwing.
        return exercises == null ? 0 : exercises.size();
    }

    public String formatSeconds(String time) {
        try {
            // Time may be text with a decimal part, and the cast truncates it: "45.5" gives 45,
            // which formats as "00:45", while 125 gives "02:05".
            int seconds = (int) Float.parseFloat(time);
            return String.format("%02d:%02d", seconds / 60, seconds % 60);
        } catch (Exception e) {
            // Text that does not parse, including null, is shown as it is; String.valueOf turns
            // null into "null".
            return String.valueOf(time);
        }
    }

    public void loadFirstFrame(ImageView imageView, String anim) {
        try {
            // Only the first listed file is decoded, so the row shows a still frame. A failure is
            // only logged and leaves the view unchanged, so a recycled row can keep the previous
            // exercise's picture.
            String[] files = context.getAssets().list("Images/" + anim);
            if (files != null && files.length > 0) {
                InputStream in = context.getAssets().open("Images/" + anim + "/" + files[0]);
                Bitmap bitmap = BitmapFactory.decodeStream(in);
                in.close();
                imageView.setImageBitmap(bitmap);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public static class ExerciseHolder extends RecyclerView.ViewHolder {
        public ImageView image;
        public TextView titleText, timeText;

        public ExerciseHolder(View itemView) {
            super(itemView);
            image = itemView.findViewById(R.id.exceimage);
            titleText = itemView.findViewById(R.id.excetitle);
            timeText = itemView.findViewById(R.id.excetime);
        }
    }
}
