/*
 * Checks FactoryPools: a thread-safe pool that creates items through its factory and marks them
 * released or acquired, and a list pool that empties lists on release.
 */
package app.util.pool;

import static org.junit.Assert.*;

import androidx.core.util.Pools;

import java.util.List;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class FactoryPoolsTest {
    static class Item implements FactoryPools.Poolable {
        final StateVerifier.DefaultStateVerifier verifier = new StateVerifier.DefaultStateVerifier();

        @Override
        public StateVerifier getVerifier() {
            return verifier;
        }
    }

    @Test
    public void createsClearsAndMarks() {
        // The pool holds one item, and acquire on an empty pool builds a new Item through the
        // factory.
        Pools.Pool<Item> pool = FactoryPools.threadSafePool(1, Item::new);
        Item item = pool.acquire();
        assertTrue(pool.release(item));
        assertTrue(item.verifier.isReleased);
        assertSame(item, pool.acquire());
        assertFalse(item.verifier.isReleased);
        // This fills the only slot, so the next release is refused.
        pool.release(new Item());
        assertFalse(pool.release(item));
        // Even a refused release marks the item released.
        assertTrue(item.verifier.isReleased);
        Pools.Pool<List<String>> lists = FactoryPools.threadSafeList();
        List<String> list = lists.acquire();
        list.add("a");
        lists.release(list);
        assertSame(list, lists.acquire());
        // The list pool clears a list on release, so the same list comes back empty.
        assertTrue(list.isEmpty());
    }
}
