package com.eldarel.imageload;

import static com.eldarel.imageload.JobsTest.menu;
import static com.eldarel.imageload.JobsTest.openGame;
import static com.eldarel.imageload.JobsTest.pick;
import static com.eldarel.imageload.JobsTest.solve;
import static com.eldarel.imageload.JobsTest.text;
import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;

import android.graphics.Bitmap;
import android.view.View;
import android.view.ViewGroup;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The rules that the jobs rest on, on Robolectric's default 320 x 470 screen. */
@RunWith(RobolectricTestRunner.class)
public class RulesTest {
    /** Replays the size 3X3 with a picture of the given size: its scaled size and board rows. */
    static int[] cut(MainActivity main, int width, int height) {
        main.bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        menu(main, 1);
        pick(main, 0);
        ViewGroup board = main.findViewById(R.id.game_board_lin);
        return new int[] {main.bitmap.getWidth(), main.bitmap.getHeight(), board.getChildCount()};
    }

    @Test
    public void setImageFitsThePictureIntoTheBoardAndCutsWholeRows() {
        MainActivity main = openGame();
        pick(main, 0);
        // 95% of the width and two thirds of the height.
        assertEquals(304, main.scrW);
        assertEquals(313, main.scrH);
        // Too wide: full width, cells of 101 px.
        assertArrayEquals(new int[] {304, 152, 1}, cut(main, 608, 304));
        // Too wide, and then too tall at full width: full height, cells of 41 px.
        assertArrayEquals(new int[] {125, 313, 7}, cut(main, 400, 1000));
        // Too tall: full height, cells of 33 px.
        assertArrayEquals(new int[] {100, 313, 9}, cut(main, 200, 626));
        // Inside both limits: kept as it is.
        assertArrayEquals(new int[] {150, 150, 3}, cut(main, 150, 150));
        // Shorter than one cell: no rows.
        assertArrayEquals(new int[] {300, 60, 0}, cut(main, 300, 60));
    }

    @Test
    public void wrongDropsLowerTheStars() {
        for (int[] wrongDropsAndStars : new int[][] {{2, 3}, {3, 1}}) {
            MainActivity main = openGame();
            pick(main, 0);
            solve(main, wrongDropsAndStars[0]);
            assertEquals(wrongDropsAndStars[1], ((ViewGroup) main.findViewById(R.id.genius_lin)).getChildCount());
        }
    }

    @Test
    public void theLastSizeIsReplayed() {
        MainActivity main = openGame();
        pick(main, 0);
        menu(main, 1);
        pick(main, 4);
        solve(main, 0);
        View next = main.findViewById(R.id.next_level_iv);
        assertEquals(View.INVISIBLE, next.getVisibility());
        main.nextLevel(next);
        assertEquals("0 / 49", text(main, R.id.score_tv));
        assertEquals(4, main.gridPos);
    }

    @Test
    public void aLoadedInterstitialIsKeptUntilShownOnce() {
        MainActivity main = openGame();
        pick(main, 0);
        AdDisplay loaded = main.adDisplay;
        menu(main, 1);
        pick(main, 1);
        assertSame(loaded, main.adDisplay);

        loaded.displayAd();
        assertNull(loaded.mInterstitialAd);
        assertFalse(AdDisplay.adLoaded);
        menu(main, 1);
        pick(main, 1);
        assertNotSame(loaded, main.adDisplay);
    }
}
