/*
 * A cache key that adds no bytes to the disk cache digest, with one shared EMPTY instance.
 */
package app.cache.signature;

import java.security.MessageDigest;

import cachekey.CacheKey;

public final class EmptySignature implements CacheKey
{

    public static final EmptySignature EMPTY = new EmptySignature();

    @Override
    public void updateDiskCacheKey(MessageDigest messageDigest) {

    }

    @Override
    public String toString(){
        return "EmptySignature";
    }
}
