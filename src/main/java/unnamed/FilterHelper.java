package unnamed;

import android.content.Context;
import android.graphics.Bitmap;

import java.util.List;

/** Applies the share screen's filters (StickerBase) to a bitmap. */
public class FilterHelper {
    public interface Callback<T> {
        void onResult(T result);
    }

    public final Context context;
    public StickerBase filter;
    public Bitmap image;

    public FilterHelper(Context context) {
        this.context = context;
    }

    public void setFilter(StickerBase filter) {
        this.filter = filter;
    }

    public void setImage(Bitmap image) {
        this.image = image;
    }

    /** The image through the filter, or the image itself without one. */
    public Bitmap getBitmap() {
        if (image == null || filter == null) {
            return image;
        }
        return filter.apply(image);
    }

    /** Calls back once per filter, in list order, with the bitmap through that filter. */
    public static void applyAll(Bitmap bitmap, List<StickerBase> filters, Callback<Bitmap> callback) {
        for (StickerBase filter : filters) {
            callback.onResult(filter.apply(bitmap));
        }
    }
}
