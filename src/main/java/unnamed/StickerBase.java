/*
 * Wraps a colour matrix as a bitmap filter and supplies static builders for the matrices
 * subclasses pass in, which can be chained with concat. apply draws the source through the matrix
 * into a new bitmap of the same size.
 */
package unnamed;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.ColorMatrix;
import android.graphics.ColorMatrixColorFilter;
import android.graphics.Paint;

/**
 * A photo filter of the share screen (StickerItem01..18): a colour matrix drawn over the bitmap.
 */
public abstract class StickerBase {
    public final Context context;
    public final ColorMatrix colorMatrix;

    public StickerBase(Context context, ColorMatrix colorMatrix) {
        this.context = context;
        this.colorMatrix = colorMatrix;
    }

    /** Returns a new bitmap: the source drawn through this filter. */
    public Bitmap apply(Bitmap source) {
        Bitmap result = Bitmap.createBitmap(source.getWidth(), source.getHeight(), Bitmap.Config.ARGB_8888);
        Paint paint = new Paint(Paint.FILTER_BITMAP_FLAG);
        // Each pixel's RGBA vector is multiplied by the 4x5 matrix, and the results are clamped to
        // 0-255.
        paint.setColorFilter(new ColorMatrixColorFilter(colorMatrix));
        new Canvas(result).drawBitmap(source, 0, 0, paint);
        return result;
    }

    public static ColorMatrix saturation(float saturation) {
        ColorMatrix matrix = new ColorMatrix();
        matrix.setSaturation(saturation);
        return matrix;
    }

    /** Multiplies each channel and adds an offset (0-255) to it. */
    public static ColorMatrix scale(float red, float green, float blue, float offset) {
        return new ColorMatrix(new float[]{
                red, 0, 0, 0, offset,
                0, green, 0, 0, offset,
                0, 0, blue, 0, offset,
                0, 0, 0, 1, 0});
    }

    public static ColorMatrix contrast(float contrast) {
        // The offset keeps mid-grey fixed: at 1.4 it is -51.2, so 128 stays 128 and 200 becomes
        // 228.8.
        return scale(contrast, contrast, contrast, 128 * (1 - contrast));
    }

    public static ColorMatrix sepia() {
        // Grey first, then the tint: a grey of 100 becomes red 107, green 74, blue 43.
        ColorMatrix matrix = saturation(0);
        matrix.postConcat(scale(1.07f, 0.74f, 0.43f, 0));
        return matrix;
    }

    public static ColorMatrix invert() {
        return scale(-1, -1, -1, 255);
    }

    public static ColorMatrix concat(ColorMatrix first, ColorMatrix then) {
        // Copying leaves both arguments unchanged; the result applies first, then the second
        // matrix.
        ColorMatrix matrix = new ColorMatrix(first);
        matrix.postConcat(then);
        return matrix;
    }
}
