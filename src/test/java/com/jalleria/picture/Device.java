/*
 * Static helpers shared by the Robolectric tests. Setup helpers put media files under external
 * storage and grant permissions. Interaction helpers act on views and then drain the main looper,
 * so posted work has run before a test asserts.
 */
package com.jalleria.picture;

import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Environment;
import android.os.Looper;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.view.View;
import android.widget.AdapterView;

import com.jalleria.picture.constants.Constants;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

/**
 * What the tests do to the device: files in its external storage, the permissions the user
 * grants, and a look at what is on screen.
 */
public class Device {

    /** Constants.FILE_PATH is fixed once per test sandbox: drop the hidden-file index left there. */
    public static void grant() {
        // delete() simply returns false when no index exists yet, as on a first run.
        new File(Constants.FILE_PATH, "json").delete();
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE,
                Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.CAMERA);
    }

    public static File picture(String folder, String name, int width, int height) throws IOException {
        File file = file(folder, name);
        Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        try (FileOutputStream out = new FileOutputStream(file)) {
            // A .png name gets PNG and any other name gets JPEG at quality 90, so b.png is written
            // as PNG and a.jpg as JPEG.
            bitmap.compress(name.endsWith(".png") ? Bitmap.CompressFormat.PNG : Bitmap.CompressFormat.JPEG, 90, out);
        }
        return file;
    }

    public static File video(String folder, String name) throws IOException {
        File file = file(folder, name);
        try (FileOutputStream out = new FileOutputStream(file)) {
            // 2048 zero bytes give the file a known length but no decodable frames.
            out.write(new byte[2048]);
        }
        return file;
    }

    private static File file(String folder, String name) {
        File dir = new File(Environment.getExternalStorageDirectory(), folder);
        dir.mkdirs();
        return new File(dir, name);
    }

    /** ButterKnife's click listeners take the next click only once the looper has run. */
    public static void click(View view) {
        view.performClick();
        idle();
    }

    public static void click(Fragment dialog, int id) {
        click(dialog.getView().findViewById(id));
    }

    public static void tap(AdapterView<?> list, int position) {
        // A fresh tile is built for the position and passed with the position as row id; idle then
        // runs whatever the listener posted.
        list.performItemClick(list.getAdapter().getView(position, null, list), position, position);
        idle();
    }

    public static void longPress(AdapterView<?> list, int position) {
        // Calls the listener directly and does not drain the looper. It throws
        // NullPointerException when no listener is set.
        list.getOnItemLongClickListener().onItemLongClick(list, list.getAdapter().getView(position, null, list), position, position);
    }

    /** Starts the activity that the given one asked for, as the system does. */
    public static <T extends Activity> ActivityController<T> next(Activity from, Class<T> type) {
        // Takes the oldest pending start intent and consumes it. If nothing was started the intent
        // is null, and the next line throws NullPointerException.
        Intent intent = shadowOf(from).getNextStartedActivity();
        if (!intent.getComponent().getClassName().equals(type.getName())) {
            throw new AssertionError("started " + intent.getComponent());
        }
        // setup takes the new activity through create, start and resume with that same intent, so
        // its extras reach it.
        return Robolectric.buildActivity(type, intent).setup();
    }

    public static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    @SuppressWarnings("unchecked")
    public static <T extends Fragment> T shown(FragmentActivity activity, Class<T> type) {
        // Idling first lets pending fragment transactions, such as a show just called, commit
        // before the search.
        idle();
        for (Fragment fragment : activity.getSupportFragmentManager().getFragments()) {
            if (type.isInstance(fragment) && fragment.isAdded()) {
                return (T) fragment;
            }
        }
        // null means no fragment of that type is added, which is how a dismissal is checked.
        return null;
    }
}
