/*
 * Checks that pools from FactoryPools give a released instance back on the next acquire. Lists
 * come back emptied. A Poolable item's Releasable reports released while the item sits in the pool
 * and is reset once the item is handed out again.
 */
package app.pool;

import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;

import androidx.core.util.Pools;

import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class FactoryPoolsTest {
    /**
     * A bare Poolable whose Releasable the test reads directly, to see the state the pool sets on
     * release and on acquire.
     */
    static class Item implements FactoryPools.Poolable {
        Releasable releasable = Releasable.create();

        @Override
        public Releasable getReleasable() {
            return releasable;
        }
    }

    @Test
    public void releasedInstancesComeBackReset() {
        Pools.Pool<List<String>> lists = FactoryPools.listPool(2);
        List<String> list = lists.acquire();
        list.add("a");
        lists.release(list);
        assertSame(list, lists.acquire());
        assertTrue(list.isEmpty());

        Pools.Pool<Item> items = FactoryPools.pool(2, Item::new);
        Item item = items.acquire();
        item.releasable.throwIfReleased();
        items.release(item);
        // While the item is pooled, throwIfReleased throws; after the following acquire the same
        // call passes, so the pool resets the flag on the way out.
        assertThrows(IllegalStateException.class, item.releasable::throwIfReleased);
        assertSame(item, items.acquire());
        item.releasable.throwIfReleased();
    }
}
