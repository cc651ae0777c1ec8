/*
 * Feeds an array of drawable resource ids to a Gallery, one fixed-size ImageView per id; the item
 * is the array entry and the item id is its index.
 */
package unnamed;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.Gallery;
import android.widget.ImageView;

/**
 * The badge gallery: one image per badge drawable, in the order given.
 */
public class BadgeAdapter extends BaseAdapter {
    public Context context;
    public int[] images;

    public BadgeAdapter(Context context, int[] images) {
        this.context = context;
        this.images = images;
    }

    @Override
    public int getCount() {
        return images.length;
    }

    @Override
    public Object getItem(int position) {
        return images[position];
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // A recycled view is reused only when it is already an ImageView; otherwise a new one is
        // made. The side is 100 dp converted to pixels, e.g. density 2.0 gives a 200 px square,
        // and the image is scaled to fit inside it without cropping.
        ImageView imageView = convertView instanceof ImageView ? (ImageView) convertView : new ImageView(context);
        int size = (int) (100 * context.getResources().getDisplayMetrics().density);
        imageView.setLayoutParams(new Gallery.LayoutParams(size, size));
        imageView.setScaleType(ImageView.ScaleType.FIT_CENTER);
        imageView.setImageResource(images[position]);
        return imageView;
    }
}
