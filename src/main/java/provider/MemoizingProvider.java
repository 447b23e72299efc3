/*
 * Wraps a delegate provider and caches the first value it returns, so later calls skip the
 * delegate. Reads use double-checked locking on the volatile field, and the delegate is dropped
 * once a value is stored.
 */
package provider;

import javax.inject.Provider;

public final class MemoizingProvider<T> implements Provider<T> {
    /**
     * Private sentinel for no value yet, so even a null result from the delegate is cached.
     */
    public static final Object UNINITIALIZED = new Object();
    public volatile Object instance = UNINITIALIZED;
    public volatile Provider<T> provider;

    public MemoizingProvider(Provider<T> delegate) {
        this.provider = delegate;
    }

    public static Object checkSameResult(Object currentInstance, Object newInstance) {
        // A recursive get inside the delegate may already have stored a value; the outer call then
        // throws unless both results are the same object.
        if (currentInstance != UNINITIALIZED && currentInstance != newInstance) {
            throw new IllegalStateException("Scoped provider was invoked recursively returning different results: " + currentInstance + " & " + newInstance + ". This is likely due to a circular dependency.");
        }
        return newInstance;
    }

    @Override
    public T get() {
        Object result = this.instance;
        Object uninitialized = UNINITIALIZED;
        if (result == uninitialized) {
            synchronized (this) {
                result = this.instance;
                if (result == uninitialized) {
                    // If the delegate throws, instance stays unset and the delegate is kept, so
                    // the next get tries again.
                    result = this.provider.get();
                    checkSameResult(this.instance, result);
                    this.instance = result;
                    this.provider = null;
                }
            }
        }
        return (T) result;
    }
}
