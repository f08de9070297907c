/*
 * Loads an image url into an ImageView with Glide, tied to the context it was built with. The
 * variant with a placeholder also shows that drawable when loading fails.
 */
package com.app.anydeliver.Utilities.ApiCall;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.widget.ImageView;

import com.bumptech.glide.Glide;

/**
 * ImageLoader
 * <p>Loads a url into an ImageView with Glide</p>
 */
public class ImageLoader {
    private final Context context;

    public ImageLoader(Context context) {
        this.context = context;
    }

    public void load(String url, ImageView imageView) {
        Glide.with(context).load(url).into(imageView);
    }

    public void loadWithPlaceHolder(String url, ImageView imageView, Drawable placeHolder) {
        // The same drawable serves as the placeholder while loading and as the error image.
        Glide.with(context).load(url).placeholder(placeHolder).error(placeHolder).into(imageView);
    }
}
