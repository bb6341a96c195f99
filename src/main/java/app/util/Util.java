/*
 * Static helpers for bitmap sizes, hash combining, null-aware equality, thread checks, dimension
 * checks and hex encoding. The hash helpers chain: each folds one value into an accumulator as
 * accumulator * 31 + value, and hashFloat starts from 17. toHexString shares one static buffer and
 * locks on it, so calls to it run one at a time.
 */
package app.util;

import android.annotation.TargetApi;
import android.graphics.Bitmap;
import android.os.Looper;

import androidx.annotation.Nullable;

import app.load.model.KeyEquality;

import java.util.ArrayDeque;
import java.util.ArrayList;
import java.util.Collection;
import java.util.List;
import java.util.Queue;

/**
 * A class for various utility methods.
 */
public final class Util {
    @TargetApi(19)
    public static int getBitmapByteSize(Bitmap bitmap) {
        // A recycled bitmap's size can't be read, so this fails at once and puts the bitmap's
        // dimensions and config in the message.
        if (bitmap.isRecycled()) {
            throw new IllegalStateException("Cannot obtain size for recycled Bitmap: " + bitmap
                    + "[" + bitmap.getWidth() + "x" + bitmap.getHeight() + "] " + bitmap.getConfig());
        }
        try {
            return bitmap.getAllocationByteCount();
        } catch (NullPointerException e) {
            // Fall back to the row bytes when the allocation size can't be read.
        }
        // The fallback multiplies rows by bytes per row, e.g. 100 rows of 400 bytes give 40000.
        return bitmap.getHeight() * bitmap.getRowBytes();
    }
    public static int getBitmapByteSize(int width, int height, Bitmap.Config config) {
        int bytesPerPixel;
        // A null config counts as ARGB_8888, which is 4 bytes per pixel.
        if (config == null) {
            config = Bitmap.Config.ARGB_8888;
        }
        switch (config) {
            case RGBA_F16:
                bytesPerPixel = 8;
                break;
            case ALPHA_8:
                bytesPerPixel = 1;
                break;
            case RGB_565:
            case ARGB_4444:
                bytesPerPixel = 2;
                break;
            case ARGB_8888:
            default:
                bytesPerPixel = 4;
        }
        // For example, 100 by 50 in RGB_565 gives 100*50*2 = 10000; the int product can overflow
        // for very large sizes.
        return width * height * bytesPerPixel;
    }

    public static int hashInts(int value, int accumulator) {
        // Example: hashInts(5, 17) = 17*31 + 5 = 532. An overflow wraps around as int arithmetic
        // does.
        return accumulator * 31 + value;
    }
    public static int hashObject(Object object, int current) {
        return hashInts(object == null ? 0 : object.hashCode(), current);
    }
    public static int hashFloat(float value) {
        return hashInts(Float.floatToIntBits(value), HASH_ACCUMULATOR);
    }

    public static boolean nullSafeEquals(Object o1, Object o2) {
        if (o1 == null) {
            return o2 == null;
        }
        return o1.equals(o2);
    }
    public static <T> Queue<T> newQueue(int size) {
        return new ArrayDeque<>(size);
    }
    public static <T> List<T> getNonNullList(Collection<T> collection) {
        List<T> list = new ArrayList<>(collection.size());
        for (T object : collection) {
            if (object != null) {
                list.add(object);
            }
        }
        return list;
    }
    public static int hashBoolean(boolean value, int current) {
        return hashInts(value ? 1 : 0, current);
    }
    public static boolean isOnMainThread() {
        return Looper.myLooper() == Looper.getMainLooper();
    }

    public static void assertMainThread() {
        if (!isOnMainThread()) {
            throw new IllegalArgumentException("You must call this method on the main thread");
        }
    }
    public static boolean equalsOrCustom(@Nullable Object first, @Nullable Object second) {
        if (first == null) {
            return second == null;
        }
        // A KeyEquality key decides equality through its own isEqualTo instead of equals.
        if (first instanceof KeyEquality) {
            return ((KeyEquality) first).isEqualTo(second);
        }
        return first.equals(second);
    }
    public static boolean isOnBackgroundThread() {
        return !isOnMainThread();
    }
    public static boolean isValidDimensions(int width, int height) {
        // Integer.MIN_VALUE is accepted as a special size.
        return (width > 0 || width == Integer.MIN_VALUE) && (height > 0 || height == Integer.MIN_VALUE);
    }
    public static String toHexString(byte[] bytes) {
        // The lock stops two calls from writing into the shared TEMP_HEX_CHARS at once, and the
        // String copies the chars out before the lock is released.
        synchronized (TEMP_HEX_CHARS) {
            char[] tmp_hex_chars = TEMP_HEX_CHARS;
            // Each byte takes two chars of the 64-char buffer, so at most 32 bytes fit; e.g. byte
            // 0xA7 becomes 'a' then '7'.
            for (int j = 0; j < bytes.length; j++) {
                int v = bytes[j] & 0xFF;
                tmp_hex_chars[j * 2] = HEX_CHARS[v >>> 4];
                tmp_hex_chars[j * 2 + 1] = HEX_CHARS[v & 0x0F];
            }
            return new String(tmp_hex_chars, 0, bytes.length * 2);
        }
    }

    public static final char[] HEX_CHARS = "0123456789abcdef".toCharArray();
    public static final char[] TEMP_HEX_CHARS = new char[64];

    private static final int HASH_ACCUMULATOR = 17;
}
