package app.util.pool;

import android.util.Log;

import androidx.annotation.NonNull;
import androidx.core.util.Pools;

import java.util.ArrayList;
import java.util.List;

/**
 * Provides factory methods for pools of commonly used types.
 */
public final class FactoryPools {


    /**
     * Implement to have the pool mark the object's state verifier as released or acquired.
     */
    public interface Poolable {
        /**
         * Returns the state verifier.
         */
        @NonNull
        StateVerifier getVerifier();
    }

    /**
     * Implement to have the pool allocate new instances of the given class when the pool is empty.
     *
     * @param <T> The type of object this factory will create.
     */
    public interface Factory<T> {
        /**
         * Returns a new instance of the class.
         */
        T create();
    }
    /**
     * Runs on every release, before the instance is handed to the wrapped pool.
     */
    public interface Resetter<T> {
        /**
         * Resets state of the object before the object is returned to the pool in {@link
         * Pools.Pool#release(Object)}.
         */
        void reset(@NonNull T object);
    }

    public static <T> Pools.Pool<T> createPool(Pools.Pool<T> pool, Factory<T> factory,
                                           Resetter<T> resetter) {
        return new FactoryPool<>(pool, factory, resetter);
    }

    /**
     * Returns a thread safe pool for lists. Each list is cleared in {@link
     * Pools.Pool#release(Object)}.
     */
    public static <T> Pools.Pool<List<T>> threadSafeList() {
        // Shared pool of at most 20 lists; each released list is emptied before it is stored.
        return FactoryPools.createPool(
                new Pools.SynchronizedPool<List<T>>(MAX_POOL_SIZE),
                new ListFactory<T>(),
                FactoryPools.<T>listResetter());
    }
    public static <T extends Poolable> Pools.Pool<T> threadSafePool(int size, Factory<T> factory) {
        return createPool(new Pools.SynchronizedPool<T>(size), factory, FactoryPools.<T>emptyResetter());
    }
    /**
     * One shared instance serves every type; it never reads its argument, so the unchecked cast
     * does not matter at use.
     */
    private static <T> Resetter<T> emptyResetter() {
        @SuppressWarnings("unchecked")
        Resetter<T> result = (Resetter<T>) EMPTY_RESETTER;
        return result;
    }
    /**
     * The double cast reuses one instance for every element type; it only calls clear, which every
     * List has.
     */
    private static <T> Resetter<List<T>> listResetter() {
        @SuppressWarnings("unchecked")
        Resetter<List<T>> result = (Resetter<List<T>>) (Resetter<?>) LIST_RESETTER;
        return result;
    }

    public static final Resetter<Object> EMPTY_RESETTER =
            new Resetter<Object>() {
                @Override
                public void reset(@NonNull Object object) {
                    // Do nothing.
                }
            };
    private static final Resetter<List<Object>> LIST_RESETTER =
            new Resetter<List<Object>>() {
                @Override
                public void reset(@NonNull List<Object> object) {
                    object.clear();
                }
            };

    private static final int MAX_POOL_SIZE = 20;

    private static final class FactoryPool<T> implements Pools.Pool<T> {
        public final Factory<T> factory;
        public final Resetter<T> resetter;
        public final Pools.Pool<T> pool;

        public FactoryPool(Pools.Pool<T> pool, Factory<T> factory, Resetter<T> resetter) {
            this.pool = pool;
            this.factory = factory;
            this.resetter = resetter;
        }

        /**
         * The wrapped pool returns null when empty; the factory then supplies a fresh instance.
         */
        @Override
        public T acquire() {
            T result = pool.acquire();
            if (result == null) {
                result = factory.create();
                if (Log.isLoggable(TAG, Log.VERBOSE)) {
                    Log.v(TAG, "Created new " + result.getClass());
                }
            }
            // Poolable objects are marked acquired; their verifier must be a DefaultStateVerifier
            // or the cast throws ClassCastException.
            if (result instanceof Poolable) {
                ((StateVerifier.DefaultStateVerifier) ((Poolable) result).getVerifier()).isReleased = false;
            }
            return result;
        }

        /**
         * The instance is marked released and reset even when the wrapped pool rejects it; the
         * return value is the wrapped pool's answer.
         */
        @Override
        public boolean release(@NonNull T instance) {
            if (instance instanceof Poolable) {
                ((StateVerifier.DefaultStateVerifier) ((Poolable) instance).getVerifier()).isReleased = true;
            }
            resetter.reset(instance);
            return pool.release(instance);
        }
    }

    private static final String TAG = "FactoryPools";

    private static final class ListFactory<T>
            implements Factory<List<T>> {
        @Override
        public List<T> create() {
            return new ArrayList<>();
        }
    }
}
