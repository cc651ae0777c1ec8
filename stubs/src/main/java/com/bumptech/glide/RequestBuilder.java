// Stand-in for Glide's RequestBuilder (not served as a jar here): loads a local model (resource, file, uri, bytes, bitmap) into an ImageView at once; a remote URL leaves the placeholder (no network).
package com.bumptech.glide;

import android.content.ContentResolver;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.widget.ImageView;

import com.bumptech.glide.request.RequestOptions;

import java.io.File;
import java.io.InputStream;

public class RequestBuilder {

    private final Context context;
    private Object model;
    private int placeholderId;
    private int errorId;

    RequestBuilder(Context context) {
        this.context = context;
    }

    public RequestBuilder load(String url) {
        model = url;
        return this;
    }

    public RequestBuilder load(Integer resourceId) {
        model = resourceId;
        return this;
    }

    public RequestBuilder load(Uri uri) {
        model = uri;
        return this;
    }

    public RequestBuilder load(File file) {
        model = file;
        return this;
    }

    public RequestBuilder load(byte[] bytes) {
        model = bytes;
        return this;
    }

    public RequestBuilder load(Bitmap bitmap) {
        model = bitmap;
        return this;
    }

    public RequestBuilder load(Drawable drawable) {
        model = drawable;
        return this;
    }

    /**
     * Only the placeholder and error ids are taken from the options; the disk cache strategy is
     * ignored, whereas Glide applies it.
     */
    public RequestBuilder apply(RequestOptions options) {
        if (options != null) {
            if (options.getPlaceholderId() != 0) {
                placeholderId = options.getPlaceholderId();
            }
            if (options.getErrorId() != 0) {
                errorId = options.getErrorId();
            }
        }
        return this;
    }

    public RequestBuilder placeholder(int resourceId) {
        placeholderId = resourceId;
        return this;
    }

    public RequestBuilder error(int resourceId) {
        errorId = resourceId;
        return this;
    }

    /**
     * Decodes on the calling thread and returns nothing, unlike Glide, which loads asynchronously
     * and returns the target; remote models are never fetched and keep the placeholder without the
     * error drawable.
     */
    public void into(ImageView view) {
        if (view == null) {
            return;
        }
        if (placeholderId != 0) {
            view.setImageResource(placeholderId);
        }
        Drawable result;
        try {
            result = decode(model);
        } catch (Exception | OutOfMemoryError e) {
            result = null;
        }
        if (result != null) {
            view.setImageDrawable(result);
        } else if (!isRemote(model) && errorId != 0) {
            view.setImageResource(errorId);
        }
    }

    private static boolean isRemote(Object m) {
        String s = m instanceof Uri || m instanceof String ? m.toString() : "";
        return s.startsWith("http://") || s.startsWith("https://");
    }

    private Drawable decode(Object m) throws Exception {
        if (m instanceof Drawable) {
            return (Drawable) m;
        }
        if (m instanceof Integer) {
            return context.getDrawable((Integer) m);
        }
        Bitmap bitmap = null;
        if (m instanceof Bitmap) {
            bitmap = (Bitmap) m;
        } else if (m instanceof byte[]) {
            bitmap = BitmapFactory.decodeByteArray((byte[]) m, 0, ((byte[]) m).length);
        } else if (m instanceof File) {
            bitmap = BitmapFactory.decodeFile(((File) m).getPath());
        } else if (m instanceof String && !((String) m).isEmpty() && !isRemote(m)) {
            String s = (String) m;
            bitmap = s.startsWith("/") ? BitmapFactory.decodeFile(s) : decodeUri(Uri.parse(s));
        } else if (m instanceof Uri && !isRemote(m)) {
            bitmap = decodeUri((Uri) m);
        }
        return bitmap != null ? new BitmapDrawable(context.getResources(), bitmap) : null;
    }

    private Bitmap decodeUri(Uri uri) throws Exception {
        if (ContentResolver.SCHEME_FILE.equals(uri.getScheme())) {
            return BitmapFactory.decodeFile(uri.getPath());
        }
        if (uri.getScheme() == null) {
            return null;
        }
        try (InputStream in = context.getContentResolver().openInputStream(uri)) {
            return in != null ? BitmapFactory.decodeStream(in) : null;
        }
    }
}
