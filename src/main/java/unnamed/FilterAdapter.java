/*
 * Supplies the tiles of the share screen's background picker. Position 0 is a crop tile that asks
 * the callback to start the cropper, and each later position shows one drawable from the
 * activity's ir array. Tapping a background tile decodes it at full size, shows it in the target
 * view, stores it in Activity_Share.originalBitmap and passes it to the callback's
 * onImageSelected.
 */
package unnamed;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import evtevia.legpainexercise.fastlegpainrelief.exercise.Activity.Activity_Share;

/**
 * Background picker of the share screen: the first tile crops a picture of your own, the others
 * are the screen's background images; picking one shows it and rebuilds the filter thumbnails.
 */
public class FilterAdapter extends RecyclerView.Adapter<FilterAdapter.Holder> {
    public final Activity_Share activity;
    public final ImageView target;
    public final ImageCropCallback callback;

    public FilterAdapter(Activity_Share activity, ImageView target, ImageCropCallback callback) {
        this.activity = activity;
        this.target = target;
        this.callback = callback;
    }

    @Override
    public Holder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Converts 72 dp to pixels so tiles keep the same physical size at any density; at density
        // 2 that is 144 px.
        int size = (int) (72 * activity.getResources().getDisplayMetrics().density);
        ImageView imageView = new ImageView(activity);
        imageView.setLayoutParams(new RecyclerView.LayoutParams(size, size));
        imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
        return new Holder(imageView);
    }

    @Override
    public void onBindViewHolder(Holder holder, final int position) {
        // Position 0 returns early, so it never reads ir.
        if (position == 0) {
            holder.imageView.setImageResource(android.R.drawable.ic_menu_crop);
            holder.imageView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    callback.startCropper();
                }
            });
            return;
        }
        // The crop tile shifts every index by one: position 1 shows ir[0] and position n shows
        // ir[n-1].
        final int resId = activity.ir[position - 1];
        holder.imageView.setImageResource(resId);
        holder.imageView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Bitmap bitmap = BitmapFactory.decodeResource(activity.getResources(), resId);
                target.setImageBitmap(bitmap);
                // Set before the callback runs, so code that reads this static field during
                // onImageSelected already sees the new picture.
                Activity_Share.originalBitmap = bitmap;
                callback.onImageSelected(bitmap);
            }
        });
    }

    @Override
    public int getItemCount() {
        // One more than the number of backgrounds, to make room for the crop tile.
        return activity.ir.length + 1;
    }

    public static class Holder extends RecyclerView.ViewHolder {
        public final ImageView imageView;

        public Holder(ImageView imageView) {
            super(imageView);
            this.imageView = imageView;
        }
    }
}
