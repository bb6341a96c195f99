/*
 * Checks Util's helpers: bitmap byte sizes, hashInts, equalsOrCustom, main-thread checks and hex
 * output.
 */
package app.util;

import static android.graphics.Bitmap.Config.*;
import static org.junit.Assert.*;

import app.load.model.KeyEquality;
import java.util.concurrent.*;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class UtilTest {
    @Test
    public void sizesHashesEqualityThreadsAndHex() {
        // 100 × 50 = 5000 pixels, at 4, 8, 2 and 1 bytes per pixel, gives 20000, 40000, 10000 and
        // 5000. A null config counts as 4 bytes.
        assertEquals(20000, Util.getBitmapByteSize(100, 50, ARGB_8888));
        assertEquals(40000, Util.getBitmapByteSize(100, 50, RGBA_F16));
        assertEquals(10000, Util.getBitmapByteSize(100, 50, RGB_565));
        assertEquals(5000, Util.getBitmapByteSize(100, 50, ALPHA_8));
        assertEquals(20000, Util.getBitmapByteSize(100, 50, null));
        // hashInts is 31 × second + first: 31 × 17 + 5 = 532 and 31 × 5 + 17 = 172, so order
        // matters.
        assertEquals(532, Util.hashInts(5, 17));
        assertEquals(172, Util.hashInts(17, 5));
        KeyEquality key = other -> "x".equals(other);
        assertTrue(Util.equalsOrCustom(key, "x"));
        // A KeyEquality first argument decides by itself; this key only matches "x", and a null
        // first argument never matches.
        assertFalse(Util.equalsOrCustom(key, key));
        assertFalse(Util.equalsOrCustom(null, "x"));
        Util.assertMainThread();
        // On a worker thread the check throws IllegalArgumentException, which Future.get wraps in
        // ExecutionException.
        Future<?> offMain = Executors.newSingleThreadExecutor().submit(Util::assertMainThread);
        assertTrue(assertThrows(ExecutionException.class, offMain::get).getCause()
                instanceof IllegalArgumentException);
        // Signed bytes print as unsigned lowercase pairs: -1 gives ff and -128 gives 80.
        assertEquals("ff80", Util.toHexString(new byte[] {-1, -128}));
    }
}
