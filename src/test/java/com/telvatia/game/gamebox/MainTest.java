/*
 * Checks MainActivity's bottom tabs and its exit confirmation. Each tab click lights only that
 * tab's icon and label and shows only its fragment. Back opens a dialog: cancel keeps the app
 * running, while exit finishes MainActivity together with the other open activity.
 */
package com.telvatia.game.gamebox;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.view.KeyEvent;
import android.widget.ImageView;
import android.widget.TextView;

import com.telvatia.game.gamebox.activitys.MainActivity;
import com.telvatia.game.gamebox.activitys.SearchActivty;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;

public class MainTest extends ScreenTestBase {

    @Test
    public void tabsSwitchFragmentsAndLightOnlyTheirOwn() {
        MainActivity main = launch(MainActivity.class, null);
        assertLit(main, 0);
        click(main.main_info);
        assertLit(main, 1);
        click(main.main_my);
        assertLit(main, 2);
        click(main.main_game);
        assertLit(main, 0);
    }

    /**
     * For each of the three tabs, in the order game, info, my, compares the icon's resource (light
     * when selected, dark otherwise), the label colour and whether fragments.get(i) is visible.
     */
    void assertLit(MainActivity m, int tab) {
        ImageView[] icons = {m.game_im, m.info_iv, m.my_iv};
        TextView[] labels = {m.game_tv, m.info_tv, m.my_tv};
        int[][] art = {{R.mipmap.ddt_game_dark, R.mipmap.ddt_game_light},
                {R.mipmap.ddt_info_dark, R.mipmap.ddt_info_light}, {R.mipmap.ddt_my_dark, R.mipmap.ddt_my_light}};
        for (int i = 0; i < 3; i++) {
            boolean lit = i == tab;
            assertEquals(art[i][lit ? 1 : 0], shadowOf(icons[i].getDrawable()).getCreatedFromResId());
            assertEquals(m.getColor(lit ? R.color.bottom_backg_light : R.color.bottom_backg_dark), labels[i].getCurrentTextColor());
            assertEquals(lit, m.fragments.get(i).isVisible());
        }
    }

    // 按下并松开返回键
    void back(MainActivity main) {
        // Both the down and the up event are sent, and the dialog is checked after the pair.
        main.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        main.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_BACK));
    }

    @Test
    public void backAsksBeforeExitingEveryScreen() {
        MainActivity main = launch(MainActivity.class, null);
        // A second activity is kept open so the exit case can show that it finishes too.
        SearchActivty search = launch(SearchActivty.class, null);
        back(main);
        // The latest dialog is the exit confirmation opened by Back.
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        click(dialog.findViewById(R.id.dialog_cancel));
        assertFalse(dialog.isShowing());
        assertFalse(main.isFinishing());

        back(main);
        click(ShadowDialog.getLatestDialog().findViewById(R.id.dialog_exit));
        assertTrue(main.isFinishing());
        // Exit finishes the other screen as well.
        assertTrue(search.isFinishing());
    }
}
