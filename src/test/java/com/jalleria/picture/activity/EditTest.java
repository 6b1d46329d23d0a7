/*
 * Drives the edit flow under Robolectric. The main screen's edit button switches to edit mode, and
 * a folder tile opens EditActivity, where one picture is picked. BitmapActivity then writes a
 * resized and possibly re-encoded copy next to the original. Each test starts from the two
 * pictures that files() places in DCIM/Camera, and editor() replays the click path so a test
 * begins on the BitmapActivity for a chosen row. Copies are found by listing the folder without
 * the two seeded names, and their format is judged by their leading bytes.
 */
package com.jalleria.picture.activity;

import static com.jalleria.picture.activity.AlbumTest.main;
import static com.jalleria.picture.activity.AlbumTest.tiles;
import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.graphics.BitmapFactory;

import com.jalleria.picture.Device;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileInputStream;
import java.util.Arrays;

@RunWith(RobolectricTestRunner.class)
public class EditTest {
    /**
     * The two seeded pictures; their shared parent folder is where the copies are looked for by
     * written().
     */
    File a, b;

    @Before
    public void files() throws Exception {
        Device.grant();
        a = Device.picture("DCIM/Camera", "a.jpg", 64, 48);
        b = Device.picture("DCIM/Camera", "b.png", 32, 32);
    }

    /** Edit mode, the Camera tile, and the picture at the given row sent on to BitmapActivity. */
    private static BitmapActivity editor(int row) throws Exception {
        MainActivity main = main();
        Device.click(main.btnEdit);
        // Finds the Camera tile's index among the labels tiles() returns, instead of assuming its
        // position in the grid.
        Device.tap(main.gv, tiles(main.gv).indexOf("Camera"));
        EditActivity edit = Device.next(main, EditActivity.class).get();
        Device.tap(edit.gv, row);
        Device.click(edit.btnToEdit);
        return Device.next(edit, BitmapActivity.class).get();
    }

    /**
     * Filters only by name, so any file that appears in the folder, whatever it is called, counts
     * as written output.
     */
    private static File[] written(File dir) {
        return dir.listFiles((d, name) -> !name.equals("a.jpg") && !name.equals("b.png"));
    }

    private static byte[] head(File file, int length) throws Exception {
        byte[] head = new byte[length];
        try (FileInputStream in = new FileInputStream(file)) {
            // A single read call; if the file is shorter than length, the unfilled tail of the
            // array stays zero.
            in.read(head);
        }
        return head;
    }

    @Test
    public void editModeOpensAFolderToPickOnePicture() throws Exception {
        MainActivity main = main();
        Device.click(main.btnEdit);
        // Edit mode changes the title and relabels the edit button, which then serves as the way
        // back.
        assertEquals("编辑模式", main.tvTitle.getText().toString());
        assertEquals("返回", main.btnEdit.getText().toString());
        Device.tap(main.gv, 0);
        EditActivity edit = Device.next(main, EditActivity.class).get();

        // Confirming before any pick must only raise a toast, so idle is run before the toast is
        // read.
        Device.click(edit.btnToEdit);
        Device.idle();
        assertEquals("至少选择一项", ShadowToast.getTextOfLatestToast());
        // Tapping row 0 and then row 1 leaves only row 1 checked, so the picker keeps one choice:
        // a new tap clears the previous one.
        Device.tap(edit.gv, 0);
        Device.tap(edit.gv, 1);
        assertFalse(edit.bps.get(0).isCheck());
        assertTrue(edit.bps.get(1).isCheck());
        Device.click(edit.btnToEdit);
        // position carries the picked row's index, 1 here, into BitmapActivity.
        assertEquals(1, Device.next(edit, BitmapActivity.class).get().position);

        // Pressing the same button again leaves edit mode and restores the album title and the
        // button label.
        Device.click(main.btnEdit);
        assertEquals("相册", main.tvTitle.getText().toString());
        assertEquals("编辑", main.btnEdit.getText().toString());
    }

    @Test
    public void confirmWritesACopyOfTheChosenWidthAndType() throws Exception {
        BitmapActivity bitmap = editor(0);
        // Three width choices are offered in the width spinner.
        assertEquals(3, bitmap.spPx.getAdapter().getCount());
        bitmap.spPx.setSelection(1);
        bitmap.spType.setSelection(1);
        // Spinner selection callbacks arrive through the looper, so it is drained before the
        // confirm click reads the choices.
        Device.idle();
        Device.click(bitmap.btnYes);
        assertTrue(bitmap.isFinishing());

        File[] copies = written(a.getParentFile());
        assertEquals(1, copies.length);
        assertTrue(copies[0].getName().endsWith(".png"));
        // The copy must start with the PNG signature bytes, so the type choice re-encodes the data
        // rather than only renaming it.
        assertArrayEquals(new byte[]{(byte) 0x89, 'P', 'N', 'G'}, head(copies[0], 4));
        BitmapFactory.Options options = new BitmapFactory.Options();
        // A bounds-only decode fills outWidth and outHeight without loading pixels.
        options.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(copies[0].getPath(), options);
        // The 64x48 source comes out at 720x1280, so the output size follows the chosen option,
        // not the source's size or aspect.
        assertEquals(720, options.outWidth);
        assertEquals(1280, options.outHeight);
        Device.idle();
        // The confirmation toast ends with the copy's full path.
        assertTrue(ShadowToast.getTextOfLatestToast().endsWith(copies[0].getPath()));
    }

    @Test
    public void jpegIsTheFirstTypeAndTheOtherButtonWritesNothing() throws Exception {
        BitmapActivity bitmap = editor(1);
        // The other button closes the page without writing anything into the folder.
        Device.click(bitmap.btnNo);
        assertTrue(bitmap.isFinishing());
        assertEquals(0, written(b.getParentFile()).length);

        // A fresh page with no spinner changes writes a copy starting FF D8, a JPEG, so JPEG is
        // the type selected first.
        bitmap = editor(1);
        Device.idle();
        Device.click(bitmap.btnYes);
        File[] copies = written(b.getParentFile());
        // The message lists the files found, so a count mismatch shows what was written.
        assertEquals(Arrays.toString(copies), 1, copies.length);
        assertArrayEquals(new byte[]{(byte) 0xFF, (byte) 0xD8}, head(copies[0], 2));
    }
}
