/*
 * A Glide Transformation that hands back the given resource untouched, whatever the requested
 * width and height. One shared IDENTITY instance is provided, and nothing is written into the disk
 * cache key.
 */
package app.transform;

import android.content.Context;

import androidx.annotation.NonNull;

import java.security.MessageDigest;

import com.bumptech.glide.load.Transformation;
import com.bumptech.glide.load.engine.Resource;

/** An image transformation that returns the input image. */
public final class IdentityTransform<T> implements Transformation<T> {
    /**
     * Wildcard-typed so one instance can serve any resource type.
     */
    public static final Transformation<?> IDENTITY = new IdentityTransform<>();

    @NonNull
    @Override
    public Resource<T> transform(
            @NonNull Context context,
            @NonNull Resource<T> resource,
            int outWidth,
            int outHeight
    ) {
        return resource;
    }

    /**
     * Adds no bytes to the digest, so this transformation leaves Glide's disk cache key unchanged.
     */
    @Override public void updateDiskCacheKey(@NonNull MessageDigest messageDigest) { }
}
