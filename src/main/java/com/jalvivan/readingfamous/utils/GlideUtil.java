/*
 * Loads an image URL into an ImageView through Glide, with the request tied to the lifecycle of
 * the given context.
 */
package com.jalvivan.readingfamous.utils;

import android.content.Context;
import android.widget.ImageView;

import com.bumptech.glide.Glide;

public class GlideUtil {

    /**
     * Loads the image as the page's background picture.
     */
    public static void loadBg(Context context, String url, ImageView imageView) {
        Glide.with(context).load(url).into(imageView);
    }
}
