/*
 * Tests hiding files into a private album and bringing them back. Selected files on a folder page
 * are replaced in their folder by a file named with Utils.MD5 of their path, and they are recorded
 * in the index that Utils.read() returns. A long press on the main title switches between the
 * public and the private album, and an optional password lock, set in SetActivity and stored as an
 * MD5 in preferences, guards that switch. Each test seeds two pictures in DCIM/Camera and one in
 * Pets, so hiding Camera leaves only Pets in the public grid.
 */
package com.jalleria.picture.activity;

import static com.jalleria.picture.activity.AlbumTest.detail;
import static com.jalleria.picture.activity.AlbumTest.folderPage;
import static com.jalleria.picture.activity.AlbumTest.main;
import static com.jalleria.picture.activity.AlbumTest.tiles;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.support.v4.app.FragmentActivity;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.jalleria.picture.Device;
import com.jalleria.picture.R;
import com.jalleria.picture.constants.Constants;
import com.jalleria.picture.dialog.DialogDelete;
import com.jalleria.picture.dialog.DialogInput;
import com.jalleria.picture.dialog.DialogProgress;
import com.jalleria.picture.utils.FileUtil;
import com.jalleria.picture.utils.SPUtil;
import com.jalleria.picture.utils.Utils;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class PrivateAlbumTest {
    /**
     * a and b sit in Camera, and pet sits in Pets; once hidden, a is replaced by
     * Utils.MD5(a.getPath()) in the same folder.
     */
    File a, b, pet;

    @Before
    public void files() throws Exception {
        Device.grant();
        a = Device.picture("DCIM/Camera", "a.jpg", 64, 48);
        b = Device.picture("DCIM/Camera", "b.png", 32, 32);
        pet = Device.picture("Pets", "c.jpg", 16, 16);
    }

    private static int icon(ImageView view) {
        // Yields the resource id the drawable was created from, so icons are compared by id.
        return shadowOf(view.getDrawable()).getCreatedFromResId();
    }

    private static String toast() {
        // Idles first so the toast from the preceding click is posted before it is read.
        Device.idle();
        return ShadowToast.getTextOfLatestToast();
    }

    /** Selects every file of the page and confirms the progress dialog; returns its root view. */
    private static View confirmAll(ListActivity list, String question) throws Exception {
        // llSelect selects every file; llHide hides on the public side and unlocks on the private
        // side, as its label shows in unlockedFilesReturnToTheAlbum.
        Device.click(list.llSelect);
        Device.click(list.llHide);
        DialogProgress dialog = Device.shown(list, DialogProgress.class);
        View root = dialog.getView();
        // The dialog's question is checked before confirming; it is what tells hiding apart from
        // unlocking.
        assertEquals(question, ((TextView) root.findViewById(R.id.tv_dialog_progress)).getText().toString());
        Device.click(dialog, R.id.btn_dialog_progress_yes);
        // Polls up to 500 times at 10 ms, about 5 seconds, because the work finishes off the test
        // thread; on timeout it returns anyway.
        for (int i = 0; i < 500 && Device.shown(list, DialogProgress.class) != null; i++) {
            Thread.sleep(10);
        }
        // The root was taken before the dialog closed, so its final progress texts can still be
        // read.
        return root;
    }

    private static void hideCamera(MainActivity main) throws Exception {
        confirmAll(AlbumTest.folder(main, "Camera"), "确认隐藏吗？");
    }

    private static void password(FragmentActivity host, String text) {
        // Types into the DialogInput currently shown and presses its yes button; a wrong entry
        // leaves the dialog open, so tests call this again for the next try.
        DialogInput dialog = Device.shown(host, DialogInput.class);
        ((EditText) dialog.getView().findViewById(R.id.et_dialog_input)).setText(text);
        Device.click(dialog, R.id.btn_input_dialog_yes);
    }

    @Test
    public void selectedFilesAreHidden() throws Exception {
        ActivityController<ListActivity> page = folderPage(main(), "Camera");
        ListActivity list = page.get();
        // With nothing selected, the hide action only raises a toast.
        Device.click(list.llHide);
        assertEquals("至少选中一项", toast());

        // A long press selects row 0, and tapping row 1 selects the second of two files, so the
        // select-all icon turns on; tapping row 1 again turns it off.
        Device.longPress(list.gv, 0);
        Device.tap(list.gv, 1);
        assertEquals(R.mipmap.icon_select, icon(list.ivSelect));
        Device.tap(list.gv, 1);
        assertEquals(R.mipmap.unchecked, icon(list.ivSelect));
        // Select-all toggles: the first click selects every file, and the second clears them all,
        // row 0 included.
        Device.click(list.llSelect);
        assertEquals(R.mipmap.icon_select, icon(list.ivSelect));
        Device.click(list.llSelect);
        assertEquals(R.mipmap.unchecked, icon(list.ivSelect));
        assertFalse(list.bps.get(0).isCheck());

        View progress = confirmAll(list, "确认隐藏吗？");
        // The progress texts read done over total, 2/2, and 100% after both Camera files are
        // processed.
        assertEquals("2/2", ((TextView) progress.findViewById(R.id.tv_dialog_progress1)).getText().toString());
        assertEquals("100%", ((TextView) progress.findViewById(R.id.tv_dialog_progress2)).getText().toString());
        assertTrue(list.isFinishing());
        assertFalse(a.exists());
        assertTrue(new File(a.getParent(), Utils.MD5(a.getPath())).exists());
        // One index entry per hidden file, 2 here; with Camera emptied, only Pets remains as a
        // tile.
        assertEquals(2, Utils.read().size());
        assertEquals(Collections.singletonList("Pets"), tiles(main().gv));
    }

    @Test
    public void anUnreadableIndexIsKeptAsideWhenFilesAreHidden() throws Exception {
        // An index file that stops partway through an object, so it cannot be parsed.
        String broken = "{\"bps\":[{\"id\":\"9\",\"path\":\"/s/DCIM/x.jpg\"";
        FileUtil.writeFile(Constants.FILE_PATH, "json", broken);
        hideCamera(main());
        // Hiding still works, and the new index holds only the two Camera files.
        assertEquals(2, Utils.read().size());
        List<String> kept = new ArrayList<>();
        // The unreadable content is kept in a file named with a json. prefix in the same folder.
        for (File file : new File(Constants.FILE_PATH).listFiles((dir, name) -> name.startsWith("json."))) {
            kept.add(FileUtil.readFile(Constants.FILE_PATH, file.getName()));
        }
        assertTrue(kept.contains(broken));
    }

    @Test
    public void aLongPressOnTheTitleSwitchesToThePrivateAlbumAndBack() throws Exception {
        MainActivity main = main();
        hideCamera(main);
        // performLongClick returns true only when a long-click listener handled it; the private
        // album shows only the hidden Camera folder and drops the edit button.
        assertTrue(main.llTitle.performLongClick());
        assertEquals("图片管理器", main.tvTitle.getText().toString());
        assertEquals(Collections.singletonList("Camera"), tiles(main.gv));
        assertEquals(View.GONE, main.btnEdit.getVisibility());

        // A second long press switches back to the public album.
        main.llTitle.performLongClick();
        assertEquals("相册", main.tvTitle.getText().toString());
        assertEquals(Collections.singletonList("Pets"), tiles(main.gv));
    }

    @Test
    public void withTheLockOnOnlyTheRightPasswordEnters() throws Exception {
        // The lock takes effect when ISLOCK is true and MD5 holds Utils.MD5 of the password; both
        // are stored before the activity starts.
        SPUtil.putString(RuntimeEnvironment.getApplication(), Constants.MD5, Utils.MD5("secret1"));
        SPUtil.putBoolean(RuntimeEnvironment.getApplication(), Constants.ISLOCK, true);
        MainActivity main = main();
        main.llTitle.performLongClick();
        // A wrong password raises a toast and leaves the public album in place; the right one
        // switches albums and closes the dialog.
        password(main, "secret2");
        assertEquals("密码输入有误", toast());
        assertEquals("相册", main.tvTitle.getText().toString());
        password(main, "secret1");
        assertEquals("图片管理器", main.tvTitle.getText().toString());
        assertNull(Device.shown(main, DialogInput.class));
    }

    @Test
    public void unlockedFilesReturnToTheAlbum() throws Exception {
        MainActivity main = main();
        hideCamera(main);
        main.llTitle.performLongClick();
        ListActivity list = AlbumTest.folder(main, "Camera");
        // On the private side, the folder page relabels the hide action and shows the unlock icon.
        assertEquals("解锁", list.tvHide.getText().toString());
        assertEquals(R.mipmap.ic_unlock, icon(list.ivHide));

        confirmAll(list, "确认解锁吗？");
        assertTrue(list.isFinishing());
        // Unlocking restores both original files and empties the index.
        assertTrue(a.exists() && b.exists());
        assertEquals(0, Utils.read().size());
        main.llTitle.performLongClick();
        // Tile order is not fixed, so the labels are sorted before comparing.
        List<String> tiles = tiles(main.gv);
        Collections.sort(tiles);
        assertEquals(Arrays.asList("Camera", "Pets"), tiles);
    }

    @Test
    public void aHiddenFileOpensAndIsDeleted() throws Exception {
        MainActivity main = main();
        hideCamera(main);
        main.llTitle.performLongClick();
        // The name the hidden a.jpg received, computed before opening it.
        File hidden = new File(a.getParent(), Utils.MD5(a.getPath()));
        DetailActivity detail = detail(AlbumTest.folder(main, "Camera"), a);
        // The detail page shows the original name, not the MD5 name.
        assertEquals("a.jpg", detail.tvTitle.getText().toString());

        Device.click(detail.ivDelete);
        Device.click(Device.shown(detail, DialogDelete.class), R.id.btn_dialog_delete_yes);
        // Deleting removes the hidden file and only its index entry, leaving b's single entry.
        assertFalse(hidden.exists());
        assertEquals(1, Utils.read().size());
    }

    @Test
    public void theLockIsSetAndClearedInSettings() throws Exception {
        MainActivity main = main();
        Device.click(main.ivMore);
        MoreActivity more = Device.next(main, MoreActivity.class).get();
        Device.tap(more.lv, 2);
        SetActivity set = Device.next(more, SetActivity.class).get();
        // Starts unlocked: the unlock row's icon is on, and the lock row's icon is off.
        assertEquals(R.mipmap.icon_select, icon(set.ivUnlock));
        assertEquals(R.mipmap.unchecked, icon(set.ivLock));

        Device.click(set.llLock);
        // Five characters are refused as too short; "secret1" has seven and is stored as its MD5.
        password(set, "12345");
        assertEquals("密码输入有误，至少为6位！！！", toast());
        password(set, "secret1");
        assertEquals(Utils.MD5("secret1"), SPUtil.getString(set, Constants.MD5, null));
        assertNull(Device.shown(set, DialogInput.class));
        // Storing a password does not turn the lock on; the next click on llLock does.
        assertEquals(R.mipmap.unchecked, icon(set.ivLock));

        Device.click(set.llLock);
        assertEquals(R.mipmap.icon_select, icon(set.ivLock));
        assertTrue(SPUtil.getBoolean(set, Constants.ISLOCK));

        // Turning the lock off asks for the password; a wrong one leaves it on.
        Device.click(set.llUnlock);
        password(set, "secret2");
        assertEquals("密码输入有误", toast());
        password(set, "secret1");
        assertFalse(SPUtil.getBoolean(set, Constants.ISLOCK));
        assertEquals(R.mipmap.icon_select, icon(set.ivUnlock));

        // Lock on again, then unlock: a three-character entry is refused for length, and the lock
        // stays on.
        Device.click(set.llLock);
        Device.click(set.llUnlock);
        password(set, "333");
        assertEquals("密码输入有误，至少为6位！！！", toast());
        assertTrue(SPUtil.getBoolean(set, Constants.ISLOCK));
        // The unlock dialog also accepts the value stored under Constants.zhongjimima; using it
        // clears the stored MD5 as well as the lock.
        SPUtil.putString(set, Constants.zhongjimima, "recover1");
        password(set, "recover1");
        assertNull(SPUtil.getString(set, Constants.MD5, null));
        assertFalse(SPUtil.getBoolean(set, Constants.ISLOCK));
        assertEquals(R.mipmap.icon_select, icon(set.ivUnlock));
        assertEquals(R.mipmap.unchecked, icon(set.ivLock));
    }
}
