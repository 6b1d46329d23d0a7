/*
 * Robolectric tests of the album flow. Before each test, permissions are granted and three files
 * are seeded: a.jpg and b.png in DCIM/Camera and clip.mp4 in Movies. Each test gets MainActivity
 * from Launcher.start() and walks on to a folder's ListActivity and a file's DetailActivity
 * through Device, reading the activities' package-visible views and lists. The assertions check
 * titles, visibility, started intents and whether files exist on disk.
 */
package com.jalleria.picture.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.net.Uri;
import android.provider.MediaStore;
import android.view.View;
import android.widget.GridView;
import android.widget.TextView;

import com.jalleria.picture.Device;
import com.jalleria.picture.R;
import com.jalleria.picture.constants.Constants;
import com.jalleria.picture.dialog.DialogDelete;
import com.jalleria.picture.dialog.DialogDetail;
import com.jalleria.picture.utils.Utils;

import host.Launcher;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowMediaStore;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class AlbumTest {
    /**
     * Written by files() before every test, overwriting any file of the same name.
     */
    File a, b, movie;

    @Before
    public void files() throws Exception {
        Device.grant();
        // Both pictures land in one folder, so Camera holds two items of different sizes.
        a = Device.picture("DCIM/Camera", "a.jpg", 64, 48);
        b = Device.picture("DCIM/Camera", "b.png", 32, 32);
        movie = Device.video("Movies", "clip.mp4");
    }

    static MainActivity main() throws Exception {
        return (MainActivity) Launcher.start().get();
    }

    /** The tiles' folder names, read through the adapter as the grid shows them. */
    static List<String> tiles(GridView grid) {
        List<String> names = new ArrayList<>();
        // Each tile is built from the adapter with no recycled view, so the text read is what the
        // grid would show at that position.
        for (int i = 0; i < grid.getAdapter().getCount(); i++) {
            View tile = grid.getAdapter().getView(i, null, grid);
            names.add(((TextView) tile.findViewById(R.id.tv_main_gridview)).getText().toString());
        }
        return names;
    }

    static ListActivity folder(MainActivity main, String name) {
        return folderPage(main, name).get();
    }

    static ActivityController<ListActivity> folderPage(MainActivity main, String name) {
        // The tile is found by its shown name, so positions need not be known. An unknown name
        // gives -1.
        Device.tap(main.gv, tiles(main.gv).indexOf(name));
        return Device.next(main, ListActivity.class);
    }

    static DetailActivity detail(ListActivity list, File file) {
        // The index in bps is used as the grid position, so both must share one order. A file that
        // is not listed fails with AssertionError.
        for (int i = 0; i < list.bps.size(); i++) {
            if (list.bps.get(i).getPath().equals(file.getPath())) {
                Device.tap(list.gv, i);
                return Device.next(list, DetailActivity.class).get();
            }
        }
        throw new AssertionError(file + " not listed");
    }

    @Test
    public void theAlbumShowsOneTilePerFolder() throws Exception {
        MainActivity main = main();
        assertEquals("相册", main.tvTitle.getText().toString());
        List<String> tiles = tiles(main.gv);
        // Two folders hold media, so there are two tiles; the two Camera pictures share one.
        assertEquals(2, tiles.size());
        assertTrue(tiles.contains("Camera"));
        assertTrue(tiles.contains("Movies"));
        assertEquals(View.GONE, main.findViewById(R.id.layout_empty).getVisibility());
    }

    @Test
    public void withNoMediaTheEmptyViewShows() throws Exception {
        // With all three seeded files gone, the grid must be empty and the empty layout shown
        // instead.
        a.delete();
        b.delete();
        movie.delete();
        MainActivity main = main();
        assertEquals(0, main.gv.getAdapter().getCount());
        assertEquals(View.VISIBLE, main.findViewById(R.id.layout_empty).getVisibility());
    }

    @Test
    public void aTileOpensItsFolder() throws Exception {
        ListActivity list = folder(main(), "Camera");
        // The title is the folder name with its item count in brackets, here 2 for a.jpg and
        // b.png.
        assertEquals("Camera(2)", list.tvTitle.getText().toString());
        assertEquals(2, list.gv.getAdapter().getCount());
    }

    @Test
    public void aPictureOpensAndItsBarsToggle() throws Exception {
        DetailActivity detail = detail(folder(main(), "Camera"), b);
        assertEquals("b.png", detail.tvTitle.getText().toString());
        assertEquals(View.GONE, detail.ivPlay.getVisibility());

        // Each click on the image toggles the bars. The first click hides both, and the second
        // brings the title back.
        Device.click(detail.iv);
        assertEquals(View.GONE, detail.llTitle.getVisibility());
        assertEquals(View.GONE, detail.llBottom.getVisibility());
        Device.click(detail.iv);
        assertEquals(View.VISIBLE, detail.llTitle.getVisibility());

        Device.click(detail.ivBack);
        assertTrue(detail.isFinishing());
    }

    @Test
    public void aVideoShowsItsStillAndPlaysInAnotherApp() throws Exception {
        Bitmap still = Bitmap.createBitmap(8, 8, Bitmap.Config.ARGB_8888);
        // Robolectric returns this 8 by 8 bitmap for any thumbnail request, so a width of 8 below
        // proves the detail view shows the thumbnail.
        ShadowMediaStore.setStubBitmapForThumbnails(still);
        DetailActivity detail = detail(folder(main(), "Movies"), movie);
        assertEquals(View.VISIBLE, detail.ivPlay.getVisibility());
        assertEquals(8, ((BitmapDrawable) detail.iv.getDrawable()).getBitmap().getWidth());
        // Opening the video must leave a file named by the MD5 of its path under
        // Constants.FILE_PATH.
        assertTrue(new File(Constants.FILE_PATH + Utils.MD5(movie.getPath())).exists());

        Device.click(detail.ivPlay);
        Intent play = shadowOf(detail).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, play.getAction());
        assertEquals(Uri.fromFile(movie), play.getData());
        assertEquals("video/*", play.getType());
    }

    @Test
    public void showGivesTheFilesDetails() throws Exception {
        DetailActivity detail = detail(folder(main(), "Camera"), a);
        Device.click(detail.ivShow);
        DialogDetail dialog = Device.shown(detail, DialogDetail.class);
        assertEquals("名称：a.jpg", text(dialog, R.id.tv_dialog_detail_name));
        // The dialog turns stored seconds back into milliseconds, so the expected value drops the
        // sub-second part: a lastModified of 1700000123456 becomes 1700000123000.
        assertEquals("时间：" + Utils.stampToDate(a.lastModified() / 1000 * 1000), text(dialog, R.id.tv_dialog_detail_time));
        // Sizes under 1024 bytes show in bytes with B, and larger ones in whole kilobytes: 900
        // gives 900B and 3000 gives 2KB.
        assertEquals("大小：" + (a.length() < 1024 ? a.length() + "B" : a.length() / 1024 + "KB"), text(dialog, R.id.tv_dialog_detail_size));
        assertEquals("路径：" + a.getPath(), text(dialog, R.id.tv_dialog_detail_path));
        View close = dialog.getView().findViewById(R.id.iv_dialog_detail_close);
        int width = dialog.getView().findViewById(R.id.tv_dialog_detail_path).getWidth();
        // The layout must leave the path text more than four times as wide as the close icon.
        assertTrue("path " + width + " px wide, close icon " + close.getWidth(), width > 4 * close.getWidth());

        Device.click(dialog, R.id.iv_dialog_detail_close);
        assertNull(Device.shown(detail, DialogDetail.class));
    }

    private static String text(DialogDetail dialog, int id) {
        return ((TextView) dialog.getView().findViewById(id)).getText().toString();
    }

    @Test
    public void deleteAsksThenRemovesTheFile() throws Exception {
        ActivityController<ListActivity> list = folderPage(main(), "Camera");
        DetailActivity detail = detail(list.get(), a);

        Device.click(detail.ivDelete);
        // No keeps the file and closes only the dialog.
        Device.click(Device.shown(detail, DialogDelete.class), R.id.btn_dialog_delete_no);
        assertNull(Device.shown(detail, DialogDelete.class));
        assertTrue(a.exists());

        Device.click(detail.ivDelete);
        // Yes finishes the detail page and removes a.jpg from disk.
        Device.click(Device.shown(detail, DialogDelete.class), R.id.btn_dialog_delete_yes);
        assertTrue(detail.isFinishing());
        assertFalse(a.exists());
        // After the list page is paused and resumed, its title count must drop from 2 to 1.
        list.pause().resume();
        assertEquals("Camera(1)", list.get().tvTitle.getText().toString());
    }

    @Test
    public void deletingAFoldersLastFileClosesIt() throws Exception {
        // Movies holds only clip.mp4, so deleting it leaves the folder empty.
        ActivityController<ListActivity> list = folderPage(main(), "Movies");
        DetailActivity detail = detail(list.get(), movie);
        Device.click(detail.ivDelete);
        Device.click(Device.shown(detail, DialogDelete.class), R.id.btn_dialog_delete_yes);
        list.pause().resume();
        // On resume, the page of an emptied folder must finish itself.
        assertTrue(list.get().isFinishing());
    }

    @Test
    public void theCameraButtonsHandOnToTheCamera() throws Exception {
        MainActivity main = main();
        Device.click(main.ivCamera);
        // Only the action is checked, not whether any app handles the capture.
        assertEquals(MediaStore.ACTION_IMAGE_CAPTURE, shadowOf(main).getNextStartedActivity().getAction());
        Device.click(main.ivVideo);
        assertEquals(MediaStore.ACTION_VIDEO_CAPTURE, shadowOf(main).getNextStartedActivity().getAction());
    }
}
