/*
 * Covers navigation away from the main screen. The more icon opens MoreActivity, whose four list
 * rows lead to the about page, a share chooser, the settings page and the help page. The back key
 * on the main screen goes through an exit dialog before the activity finishes.
 */
package com.jalleria.picture.activity;

import static com.jalleria.picture.activity.AlbumTest.main;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.KeyEvent;

import com.jalleria.picture.Device;
import com.jalleria.picture.R;
import com.jalleria.picture.dialog.DialogExit;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class MoreTest {

    @Before
    public void grant() {
        Device.grant();
    }

    @Test
    public void eachRowOfTheMorePageOpensItsPage() throws Exception {
        MainActivity main = main();
        Device.click(main.ivMore);
        MoreActivity more = Device.next(main, MoreActivity.class).get();
        // Four rows, tapped below in order by index 0 to 3.
        assertEquals(4, more.lv.getAdapter().getCount());

        Device.tap(more.lv, 0);
        AboutActivity about = Device.next(more, AboutActivity.class).get();
        Device.click(about.ivBack);
        assertTrue(about.isFinishing());

        Device.tap(more.lv, 1);
        // Row 1 opens no page of the app; it wraps an ACTION_SEND intent in a chooser, so the
        // inner intent is read from EXTRA_INTENT.
        Intent chooser = shadowOf(more).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        Intent share = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, share.getAction());
        assertEquals("text/plain", share.getType());
        assertTrue(share.getStringExtra(Intent.EXTRA_TEXT).contains("图片管理器"));

        Device.tap(more.lv, 2);
        // Only checks that SetActivity is the next activity started; its behaviour is tested in
        // PrivateAlbumTest.
        Device.next(more, SetActivity.class);

        Device.tap(more.lv, 3);
        HelpActivity help = Device.next(more, HelpActivity.class).get();
        Device.click(help.ivBack);
        assertTrue(help.isFinishing());

        Device.click(more.ivBack);
        assertTrue(more.isFinishing());
    }

    @Test
    public void theBackKeyAsksBeforeLeaving() throws Exception {
        MainActivity main = main();
        // One ACTION_DOWN event is reused for both presses.
        KeyEvent back = new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK);
        main.dispatchKeyEvent(back);
        // The no button closes the dialog and keeps the activity running; the yes button below
        // finishes it.
        Device.click(Device.shown(main, DialogExit.class), R.id.btn_dialog_exit_no);
        assertNull(Device.shown(main, DialogExit.class));
        assertFalse(main.isFinishing());

        main.dispatchKeyEvent(back);
        Device.click(Device.shown(main, DialogExit.class), R.id.btn_dialog_exit_yes);
        assertTrue(main.isFinishing());
    }
}
