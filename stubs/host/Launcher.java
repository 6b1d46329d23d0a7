package host;

import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.provider.MediaStore;
import android.widget.GridView;
import android.widget.TextView;

import com.jalleria.picture.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

/**
 * Stand-in for the device's launcher, with Robolectric as the Android host: registers the media
 * store stand-in over what the external storage folder holds, then starts the activity that the
 * manifest names as MAIN/LAUNCHER, as a tap on the app's icon does. `mvn test -Dtest=Launcher`
 * starts the app once, with its permissions granted, and prints what the main screen shows.
 */
@RunWith(RobolectricTestRunner.class)
public class Launcher {

    public static ActivityController<? extends Activity> start() throws ClassNotFoundException {
        Robolectric.setupContentProvider(MediaStoreProvider.class, MediaStore.AUTHORITY);
        Application app = RuntimeEnvironment.getApplication();
        Intent intent = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        Class<? extends Activity> main = Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class);
        return Robolectric.buildActivity(main, intent).setup();
    }

    @Test
    public void run() throws Exception {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE,
                Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.CAMERA);
        Activity activity = start().get();
        TextView title = activity.findViewById(R.id.tv_main);
        GridView grid = activity.findViewById(R.id.gv_mian);
        System.out.println(activity.getClass().getSimpleName() + " started: " + title.getText() + ", "
                + grid.getAdapter().getCount() + " folder(s)");
    }
}
