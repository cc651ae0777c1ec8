// Stand-in for Glide's RequestManager (not served as a jar here): starts RequestBuilders for a model.
package com.bumptech.glide;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.net.Uri;

import java.io.File;

public class RequestManager {

    private final Context context;

    RequestManager(Context context) {
        this.context = context;
    }

    /**
     * Gives an ordinary builder in this stub, so a GIF shows as one still frame rather than
     * animating as in Glide.
     */
    public RequestBuilder asGif() {
        return new RequestBuilder(context);
    }

    public RequestBuilder load(String url) {
        return new RequestBuilder(context).load(url);
    }

    public RequestBuilder load(Integer resourceId) {
        return new RequestBuilder(context).load(resourceId);
    }

    public RequestBuilder load(Uri uri) {
        return new RequestBuilder(context).load(uri);
    }

    public RequestBuilder load(File file) {
        return new RequestBuilder(context).load(file);
    }

    public RequestBuilder load(byte[] bytes) {
        return new RequestBuilder(context).load(bytes);
    }

    public RequestBuilder load(Bitmap bitmap) {
        return new RequestBuilder(context).load(bitmap);
    }

    public RequestBuilder load(Drawable drawable) {
        return new RequestBuilder(context).load(drawable);
    }
}
