package unnamed;

import android.graphics.Bitmap;

/** The share screen's answers to the background picker: a new image, or crop one of your own. */
public interface ImageCropCallback {
    void onImageSelected(Bitmap bitmap);

    void startCropper();
}
