/*
 * Wraps any non-null object as a cache key. Equality and hash follow the wrapped value, while the
 * disk digest receives the bytes of its toString text in CacheKey.CHARSET.
 */
package app.cache.signature;

import java.security.MessageDigest;
import java.util.Objects;

import cachekey.CacheKey;

public final class ObjectKey implements CacheKey {

    final public Object value;

    public ObjectKey(Object value){
        // A null value fails here with NullPointerException, so equals and hashCode never see
        // null.
        this.value = Objects.requireNonNull(value,"Argument must not be null");
    }

    @Override
    public void updateDiskCacheKey(MessageDigest messageDigest) {
        messageDigest.update(value.toString().getBytes(CacheKey.CHARSET));
    }

    @Override
    public boolean equals(Object o) {
        if (o instanceof ObjectKey){
            ObjectKey other = (ObjectKey) o;
            return value.equals(other.value);
        }
        return false;
    }

    @Override
    public int hashCode() {
        return value.hashCode();
    }

    @Override
    public String toString(){
        return "ObjectKey{" +
                "object=" + value +
                '}';
    }
}
