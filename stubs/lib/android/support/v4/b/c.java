/*
 * Stand-in for the support library's LRU cache, written for this project: hands on to the
 * framework's LruCache; a puts, b removes, and c(value) is an entry's size (1 unless overridden).
 */
package android.support.v4.b;

import android.util.LruCache;

public class c extends LruCache<Object, Object> {
    public c(int maxSize) {
        super(maxSize);
    }

    public final Object a(Object key, Object value) {
        return put(key, value);
    }

    public final Object b(Object key) {
        return remove(key);
    }

    protected int c(Object value) {
        return 1;
    }

    @Override
    protected final int sizeOf(Object key, Object value) {
        return c(value);
    }
}
