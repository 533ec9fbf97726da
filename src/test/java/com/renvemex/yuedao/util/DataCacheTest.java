/*
 * Tests DataCache on temporary folders with small limits. Values carrying a time header expire,
 * and live ones are returned without the header. The least recently used entry is evicted once
 * total size or entry count goes over the limit. A miss, a rewrite and a removal each leave the
 * size accounting right.
 */
package com.renvemex.yuedao.util;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.io.File;
import java.util.concurrent.Executors;
import java.util.concurrent.TimeUnit;

@RunWith(RobolectricTestRunner.class)
public class DataCacheTest {
    @Rule
    public TemporaryFolder folder = new TemporaryFolder();

    /**
     * Every test creates its caches through this helper, so each cache gets its own new folder
     * under the rule's root.
     */
    private DataCache cache(long maxSize, int maxCount) throws Exception {
        DataCache cache = DataCache.getCacheForDir(folder.newFolder(), maxSize, maxCount);
        Thread.sleep(500);
        return cache;
    }

    @Test
    public void expiredValuesAreDroppedAndLiveOnesLoseTheirHeader() throws Exception {
        DataCache cache = cache(1000, 10);
        // Header shape: a 13-digit save time, a dash, the lifetime in seconds, a space, then the
        // value. A save time this far in the past with a 60-second life is already expired.
        cache.put("old", "0000000001000-60 gone");
        assertNull(cache.get("old"));
        // The expired read also deletes the entry's file, which is named after the key's hashCode
        // inside the cache folder.
        assertFalse(new File(folder.getRoot().listFiles()[0], "" + "old".hashCode()).exists());
        cache.put("live", System.currentTimeMillis() + "-60 kept");
        assertEquals("kept", cache.get("live"));
        // A value without a header is returned exactly as stored.
        cache.put("plain", "no header");
        assertEquals("no header", cache.get("plain"));
    }

    @Test
    public void evictsTheLeastRecentlyUsedPastItsSizeOrCount() throws Exception {
        DataCache bySize = cache(10, 10);
        // The 5 ms pauses give entries distinct use times. 6 + 6 = 12 bytes exceeds the limit of
        // 10, so the older "a" is evicted.
        bySize.put("a", "123456");
        Thread.sleep(5);
        bySize.put("b", "abcdef");
        assertNull(bySize.get("a"));
        assertEquals("abcdef", bySize.get("b"));

        DataCache byCount = cache(1000, 2);
        byCount.put("a", "1");
        Thread.sleep(5);
        byCount.put("b", "2");
        Thread.sleep(5);
        // Reading "a" makes it the most recent, so when "c" pushes the count past 2, "b" is the
        // one evicted.
        byCount.get("a");
        Thread.sleep(5);
        byCount.put("c", "3");
        assertEquals("1", byCount.get("a"));
        assertNull(byCount.get("b"));
        assertEquals("3", byCount.get("c"));
    }

    @Test
    public void aMissARewriteAndARemovalLeaveTheRightRoom() throws Exception {
        DataCache cache = cache(10, 10);
        assertNull(cache.get("missing"));
        Thread.sleep(5);
        // Size arithmetic: rewriting "a" still counts its 5 bytes once, "b" raises the total to
        // 10, removing it returns to 5, and "c" brings it to 10. That is within the limit, so both
        // "a" and "c" survive; any double counting would evict "a".
        Executors.newSingleThreadExecutor().submit(() -> {
            cache.put("a", "12345");
            cache.put("a", "12345");
            cache.put("b", "12345");
            cache.remove("b");
            cache.put("c", "12345");
            return null;
        }).get(10, TimeUnit.SECONDS);
        assertEquals("12345", cache.get("a"));
        assertEquals("12345", cache.get("c"));
    }
}
