/*
 * Tests Utils helpers against files created under external storage first. getAllImage reads rows
 * from MediaStoreProvider, which scan() registers afresh so that it picks up those files. The
 * tests check the size text, video thumbnails with their cache, MD5 naming, and the index that
 * Utils.save writes and Utils.read returns. lock and unLock change that index off the test thread
 * and report each step through a FileCallback.
 */
package com.jalleria.picture.utils;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import android.graphics.Bitmap;
import android.provider.MediaStore;

import com.jalleria.picture.Device;
import com.jalleria.picture.bean.Bp;
import com.jalleria.picture.callback.FileCallback;

import host.MediaStoreProvider;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowMediaStore;

import java.io.File;
import java.io.RandomAccessFile;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

@RunWith(RobolectricTestRunner.class)
public class UtilsTest {

    @Before
    public void clean() {
        Device.grant();
    }

    private static Map<String, Bp> scan() {
        // The provider scans external storage when it is created, so scan() must run after the
        // test's files exist.
        Robolectric.setupContentProvider(MediaStoreProvider.class, MediaStore.AUTHORITY);
        Map<String, Bp> byName = new HashMap<>();
        for (Bp bp : Utils.getAllImage(RuntimeEnvironment.getApplication())) {
            // Keyed by display name, so a later file with the same name replaces an earlier one.
            byName.put(bp.getName(), bp);
        }
        return byName;
    }

    private static void sized(String name, long length) throws Exception {
        // Only the length matters here, so the video file's size is set directly.
        try (RandomAccessFile file = new RandomAccessFile(Device.video("sizes", name), "rw")) {
            file.setLength(length);
        }
    }

    @Test
    public void sizesAreShownInBytesKilobytesAndMegabytes() throws Exception {
        // Boundaries: 1023 stays in bytes, 1024 is 1KB, and 1048575 is 1023KB. 3145733 shows as
        // 3M, so the value is cut to whole units, not rounded up.
        sized("a.mp4", 1023);
        sized("b.mp4", 1024);
        sized("c.mp4", 1024 * 1024 - 1);
        sized("d.mp4", 3 * 1024 * 1024 + 5);
        Map<String, Bp> bps = scan();
        assertEquals("1023B", bps.get("a.mp4").getSize());
        assertEquals("1KB", bps.get("b.mp4").getSize());
        assertEquals("1023KB", bps.get("c.mp4").getSize());
        assertEquals("3M", bps.get("d.mp4").getSize());
    }

    @Test
    public void aVideoStillIsReadFromTheCacheOnceTaken() throws Exception {
        Device.video("Movies", "clip.mp4");
        Bp bp = scan().get("clip.mp4");
        // The stub bitmap is 6 wide and 4 high; the first call takes its width from the thumbnail.
        ShadowMediaStore.setStubBitmapForThumbnails(Bitmap.createBitmap(6, 4, Bitmap.Config.ARGB_8888));
        assertEquals(6, Utils.getBitmap(RuntimeEnvironment.getApplication(), bp).getWidth());

        // With the stub cleared, the second call still gets the 4-high bitmap, so the first result
        // was cached.
        ShadowMediaStore.reset();
        assertEquals(4, Utils.getBitmap(RuntimeEnvironment.getApplication(), bp).getHeight());
        // After the path changes, no cached bitmap is found, and with no stub the result is null;
        // so the cache key depends on the path.
        bp.setPath(bp.getPath() + ".other");
        assertNull(Utils.getBitmap(RuntimeEnvironment.getApplication(), bp));
    }

    /** What the index holds when the last step is reported, as the page reloads from it then. */
    private static int indexAtTheLastStep(boolean lock, List<Bp> bps, int expected) throws Exception {
        // An array so the lambda can write to it; -1 means the last step has not been seen yet.
        final int[] seen = {-1};
        // When progress equals total, records the index size at that very moment.
        FileCallback callback = (progress, total) -> seen[0] = progress == total ? Utils.read().size() : -1;
        if (lock) {
            Utils.lock(RuntimeEnvironment.getApplication(), bps, callback);
        } else {
            Utils.unLock(RuntimeEnvironment.getApplication(), bps, callback);
        }
        // Waits up to about 5 seconds; the value returned is the one captured at the last step,
        // which shows whether the index was already written then.
        for (int i = 0; i < 500 && (seen[0] < 0 || Utils.read().size() != expected); i++) {
            Thread.sleep(10);
        }
        return seen[0];
    }

    @Test
    public void theIndexIsWrittenBeforeTheLastStepIsReported() throws Exception {
        Device.picture("DCIM", "a.jpg", 4, 4);
        Device.picture("DCIM", "b.jpg", 4, 4);
        // Locking both scanned pictures must leave 2 index entries by the last step, and unlocking
        // them from the index must leave 0.
        assertEquals(2, indexAtTheLastStep(true, new ArrayList<>(scan().values()), 2));
        assertEquals(0, indexAtTheLastStep(false, Utils.read(), 0));
    }

    @Test
    public void hiddenNamesAreTheLowerHexMd5OfThePath() {
        // The digest comes out as 32 lower-case hex digits, checked against a known input.
        assertEquals("900150983cd24fb0d6963f7d28e17f72", Utils.MD5("abc"));
        assertEquals("d41d8cd98f00b204e9800998ecf8427e", Utils.MD5(""));
    }

    @Test
    public void theIndexKeepsWhatWasSavedAndStartsEmpty() {
        // With nothing saved yet, read returns an empty list rather than null.
        assertEquals(0, Utils.read().size());
        Bp bp = new Bp();
        bp.setId("7");
        bp.setPath("/s/DCIM/a.jpg");
        bp.setNewPath("/s/DCIM/" + Utils.MD5("/s/DCIM/a.jpg"));
        bp.setName("a.jpg");
        bp.setVideo(true);
        bp.setLock(true);
        // Round-trips one entry through save and read; the checked fields survive, and time, never
        // set, reads back as null.
        Utils.save(java.util.Collections.singletonList(bp));
        Bp read = Utils.read().get(0);
        assertEquals("7", read.getId());
        assertEquals(bp.getNewPath(), read.getNewPath());
        assertEquals("a.jpg", read.getName());
        assertEquals(true, read.isVideo() && read.isLock());
        assertNull(read.getTime());
    }
}
