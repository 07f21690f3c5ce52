/*
 * Exposes styleable arrays and attribute indices as static fields. Each index is valid only with
 * its own array, as when reading a TypedArray from obtainStyledAttributes: the four corner radii
 * go with styleable, and c goes with b.
 */
package app.resources;

import com.midadex.midadex.R;

/**
 * Styleable attributes of RoundedImageView and IconButton.
 */
@SuppressWarnings({"unused", "WeakerAccess"})
public final class RoundedImageViewAttrs {

    public static int[] styleable = R.styleable.RoundedImageView;
    public static int radiusTopLeft = R.styleable.RoundedImageView_radiusTopLeft;
    public static int radiusTopRight = R.styleable.RoundedImageView_radiusTopRight;
    public static int radiusBottomLeft = R.styleable.RoundedImageView_radiusBottomLeft;
    public static int radiusBottomRight = R.styleable.RoundedImageView_radiusBottomRight;
    // IconButton reads its icon from android:src.
    public static int[] b = R.styleable.IconButton;
    public static int c = R.styleable.IconButton_android_src;
}
