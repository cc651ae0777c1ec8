// Stand-in for Android-Image-Cropper's CropImageView (not served as a jar here): an ImageView-holding FrameLayout with the Guidelines and CropResult types callers use.
package com.theartofdev.edmodo.cropper;

import android.content.Context;
import android.net.Uri;
import android.util.AttributeSet;
import android.widget.FrameLayout;

public class CropImageView extends FrameLayout {

    public enum Guidelines {
        OFF, ON_TOUCH, ON
    }

    public static class CropResult {
        private final Uri originalUri;
        private final Uri uri;
        private final Exception error;
        private final int sampleSize;

        protected CropResult(Uri originalUri, Uri uri, Exception error, int sampleSize) {
            this.originalUri = originalUri;
            this.uri = uri;
            this.error = error;
            this.sampleSize = sampleSize;
        }

        public Uri getOriginalUri() {
            return originalUri;
        }

        public Uri getUri() {
            return uri;
        }

        public Exception getError() {
            return error;
        }

        public int getSampleSize() {
            return sampleSize;
        }
    }

    public CropImageView(Context context) {
        this(context, null);
    }

    /**
     * Adds no image and no crop window, unlike the library's view, which shows the image under a
     * movable crop overlay.
     */
    public CropImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
