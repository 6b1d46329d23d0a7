/*
 * Starts MainActivity through Launcher.start(), which resolves the app's launch intent. It checks
 * two start-up behaviours: the first-run guide dialog and the permission request together with its
 * refusal toast.
 */
package com.jalleria.picture.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.pm.PackageManager;

import com.jalleria.picture.Device;
import com.jalleria.picture.dialog.DialogFirst;

import host.Launcher;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {

    @Test
    public void theGuideShowsOnTheFirstStartOnly() throws Exception {
        // Two launches in one test: only the first may show DialogFirst, so the first start leaves
        // state that outlives that activity instance.
        MainActivity first = (MainActivity) Launcher.start().get();
        assertNotNull(Device.shown(first, DialogFirst.class));
        MainActivity second = (MainActivity) Launcher.start().get();
        assertNull(Device.shown(second, DialogFirst.class));
    }

    @Test
    public void refusedPermissionsAreAskedForThenReported() throws Exception {
        MainActivity activity = (MainActivity) Launcher.start().get();
        // Index 2 of the last requested permission array must be CAMERA; the other entries are not
        // checked here.
        assertEquals(Manifest.permission.CAMERA, shadowOf(activity).getLastRequestedPermission().requestedPermissions[2]);

        // Delivers a denied result for request code 1 directly to the callback, in place of a
        // system permission dialog.
        activity.onRequestPermissionsResult(1, new String[]{Manifest.permission.READ_EXTERNAL_STORAGE},
                new int[]{PackageManager.PERMISSION_DENIED});
        Device.idle();
        assertEquals("抱歉，必需权限未开启！！！", ShadowToast.getTextOfLatestToast());
    }
}
