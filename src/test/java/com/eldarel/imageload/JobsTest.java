/*
 * Drives the game's screens through Robolectric as a player would and checks what each step leaves
 * on screen, in the sound pool and in the ad state. Every test begins with startHome, which clears
 * AdDisplay.adLoaded and builds Home from a launcher intent. From there, startGame clicks Home's
 * start image and builds MainActivity from the intent that click recorded, and openGame sets that
 * activity up and drains the main looper. The helpers pick, menu, drop and solve act on the live
 * MainActivity and read back its fields rels, pieces, bitmap, scrW and soundPlay. For that reason
 * they need an activity that is set up, and drop and solve also need a picture already picked.
 * Work posted to the main looper, such as the stub interstitial's load callback and the sparkle
 * animations, is drained by idle or idleFor, so most steps are followed by one.
 */
package com.eldarel.imageload;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.Intent;
import android.content.res.AssetFileDescriptor;
import android.os.Looper;
import android.view.DragEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.GridView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.google.android.gms.ads.AdView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.DragEventBuilder;
import org.robolectric.shadows.ShadowAlertDialog;

import java.time.Duration;

import nl.dionsegijn.konfetti.KonfettiView;

/** One test a job of shared/JOBS.md, each started from Home as the launcher starts it. */
@RunWith(RobolectricTestRunner.class)
public class JobsTest {
    /**
     * The raw sounds the tests look for in a SoundPlay's pool; soundsPlayOnlyWhileSoundIsOn
     * expects all five after calling SoundPlay's five play methods, and the first test opens each
     * as a file descriptor.
     */
    static final int[] SOUNDS = {R.raw.tap, R.raw.pick_block, R.raw.right_block, R.raw.loose, R.raw.win_b};

    /**
     * Drains the main looper's queue, so work posted by a click or a lifecycle step has run before
     * the next assertion reads the views.
     */
    static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Starts Home as the launcher does, in a fresh process: no interstitial loaded yet. */
    static Home startHome() {
        // adLoaded is static, so a value left by an earlier test could otherwise carry into this
        // one; it is reset before Home is built.
        AdDisplay.adLoaded = false;
        Intent launcher = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)
                .setClassName("com.eldarel.imageload", Home.class.getName());
        // setup runs create, start, postCreate, resume and visible in turn, so the returned Home
        // is laid out and showing.
        return Robolectric.buildActivity(Home.class, launcher).setup().get();
    }

    static ActivityController<MainActivity> startGame() {
        Home home = startHome();
        // Robolectric only records the intent the click starts, so the game activity is built from
        // that recorded intent and handed back unstarted;
        // gameScreenOpensOnThePictureChooserWithABanner uses this to stop after create.
        home.findViewById(R.id.start_iv).performClick();
        return Robolectric.buildActivity(MainActivity.class, shadowOf(home).getNextStartedActivity());
    }

    static MainActivity openGame() {
        MainActivity main = startGame().setup().get();
        // Draining once after setup lets the first screen settle before any test reads or clicks
        // it.
        idle();
        return main;
    }

    /** Picks an item of whichever chooser the grid shows. */
    static void pick(MainActivity main, int position) {
        GridView grid = main.findViewById(R.id.grid_view);
        // The click goes straight to the grid's item click listener with no child view and the
        // position reused as the id; idle then runs whatever the choice posted.
        grid.performItemClick(null, position, position);
        idle();
    }

    /** The menu controls: 0 pictures, 1 size, 2 background. */
    static void menu(MainActivity main, int control) {
        ((ViewGroup) main.findViewById(R.id.menu_lin)).getChildAt(control).performClick();
    }

    static String text(MainActivity main, int id) {
        return ((TextView) main.findViewById(id)).getText().toString();
    }

    static LinearLayout tray(MainActivity main) {
        return main.findViewById(R.id.scroll_lin);
    }

    /** Touches a tray piece, then drops it on a cell and ends the drag as the framework would. */
    static void drop(View piece, View cell) {
        // A down event at (0, 0) reaches the piece first, as a finger would before dragging; the
        // three drag events then go directly to the cell, in the order a real drag delivers them,
        // each carrying the piece as local state.
        piece.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 0, 0, 0));
        for (int action : new int[] {DragEvent.ACTION_DRAG_STARTED, DragEvent.ACTION_DROP,
                DragEvent.ACTION_DRAG_ENDED}) {
            cell.dispatchDragEvent(DragEventBuilder.newBuilder()
                    .setAction(action).setLocalState(piece).build());
        }
    }

    static RelativeLayout cellOf(MainActivity main, View piece) {
        // The tests treat a piece's tag as the index of its own cell in rels, so this is the cell
        // where the piece scores.
        return main.rels.get((Integer) piece.getTag());
    }

    /** Makes the given number of wrong drops, then places every piece. */
    static void solve(MainActivity main, int wrongDrops) {
        for (int i = 0; i < wrongDrops; i++) {
            View piece = tray(main).getChildAt(0);
            // A wrong drop aims at the next cell, wrapping with the modulus: with 9 cells a piece
            // tagged 8 goes to cell 0. It is never the piece's own cell while there are two or
            // more cells, and the piece stays in the tray, so the same first piece is tried each
            // time.
            drop(piece, main.rels.get(((Integer) piece.getTag() + 1) % main.rels.size()));
        }
        // The count is read once. Each right drop takes the piece out of the tray, so child 0 is a
        // new piece each pass and the loop places every piece exactly once.
        for (int left = tray(main).getChildCount(); left > 0; left--) {
            View piece = tray(main).getChildAt(0);
            drop(piece, cellOf(main, piece));
        }
    }

    static boolean played(SoundPlay soundPlay, int sound) {
        // Robolectric's SoundPool shadow reports whether this resource was played at least once on
        // this SoundPlay's own pool.
        return shadowOf(soundPlay.soundPool).wasResourcePlayed(sound);
    }

    @Test
    public void startShowsTheFullScreenHomeAndItsSounds() throws Exception {
        Home home = startHome();
        assertTrue(home.findViewById(R.id.start_iv).hasOnClickListeners());
        // FLAG_FULLSCREEN is one bit among the window's flags, so it is masked out rather than
        // compared.
        assertTrue((home.getWindow().getAttributes().flags & WindowManager.LayoutParams.FLAG_FULLSCREEN) != 0);
        // SoundPool opens each sound as an uncompressed asset.
        for (int sound : SOUNDS) {
            try (AssetFileDescriptor file = home.getResources().openRawResourceFd(sound)) {
                assertTrue(file.getLength() > 0);
            }
        }
    }

    @Test
    public void startGameClicksAnimatesAndOpensTheGame() {
        Home home = startHome();
        View start = home.findViewById(R.id.start_iv);
        start.performClick();
        assertTrue(played(home.soundPlay, R.raw.tap));
        // getAnimation is non-null here because a view animation has been attached to the start
        // image by the click.
        assertNotNull(start.getAnimation());
        assertEquals(MainActivity.class.getName(),
                shadowOf(home).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void gameScreenOpensOnThePictureChooserWithABanner() {
        // Only create has run, so the container still holds the AdView made during creation, kept
        // to compare with the banner after the rest of the lifecycle.
        ActivityController<MainActivity> controller = startGame().create();
        FrameLayout ads = controller.get().findViewById(R.id.ad_view_container);
        View firstAdView = ads.getChildAt(0);
        MainActivity main = controller.start().resume().visible().get();
        idle();
        assertEquals(main.getString(R.string.choose_photo), text(main, R.id.choose_tv));
        assertEquals(37, ((GridView) main.findViewById(R.id.grid_view)).getAdapter().getCount());
        assertEquals(View.VISIBLE, main.findViewById(R.id.rel_grid_view).getVisibility());
        assertEquals(View.INVISIBLE, main.findViewById(R.id.game_rel).getVisibility());
        // After the first layout the loaded banner replaces the first AdView, and only once.
        View banner = ads.getChildAt(0);
        assertTrue(banner instanceof AdView);
        assertNotSame(firstAdView, banner);
        ads.requestLayout();
        idle();
        assertSame(banner, ads.getChildAt(0));
    }

    @Test
    public void pickingAPictureCutsItIntoATrayAndABoard() {
        MainActivity main = openGame();
        pick(main, 1);
        assertEquals("0 / 9", text(main, R.id.score_tv));
        assertEquals(View.VISIBLE, main.findViewById(R.id.game_rel).getVisibility());
        // For this picture the scaled bitmap fills the board width exactly; RulesTest shows the
        // cases where it does not.
        assertEquals(main.scrW, main.bitmap.getWidth());
        LinearLayout board = main.findViewById(R.id.game_board_lin);
        assertEquals(3, board.getChildCount());
        assertEquals(3, ((ViewGroup) board.getChildAt(2)).getChildCount());
        assertEquals(9, tray(main).getChildCount());
        RelativeLayout cell = main.rels.get(4);
        // Each getDrawable call makes a new Drawable, so the cell background is matched to the
        // border drawable by its shared constant state.
        assertSame(main.getDrawable(R.drawable.border).getConstantState(), cell.getBackground().getConstantState());
        // An unplaced cell shows its child at 0.2 alpha; after the right drop the same child is at
        // full alpha, as checked in aPieceIsPlacedOnlyOnItsOwnCell.
        assertEquals(0.2f, cell.getChildAt(0).getAlpha(), 0.001f);
        assertEquals(main.cellWH, main.pieces.get(4).getHeight());
        assertTrue(AdDisplay.adLoaded);
    }

    @Test
    public void aPieceIsPlacedOnlyOnItsOwnCell() {
        MainActivity main = openGame();
        pick(main, 0);
        ViewGroup window = (ViewGroup) main.getWindow().getDecorView();
        // The decor view's child count before any drop is the base against which the sparkles
        // added and later removed are counted.
        int windowViews = window.getChildCount();
        View piece = tray(main).getChildAt(0);
        RelativeLayout wrong = main.rels.get(((Integer) piece.getTag() + 1) % 9);

        drop(piece, wrong);
        assertEquals(1, main.wrongAttempts);
        assertTrue(played(main.soundPlay, R.raw.loose));
        assertEquals(9, tray(main).getChildCount());
        assertEquals(View.VISIBLE, piece.getVisibility());
        assertEquals(0.2f, wrong.getChildAt(0).getAlpha(), 0.001f);

        drop(piece, cellOf(main, piece));
        assertEquals("1 / 9", text(main, R.id.score_tv));
        assertEquals(8, tray(main).getChildCount());
        assertEquals(1f, cellOf(main, piece).getChildAt(0).getAlpha(), 0.001f);
        assertTrue(played(main.soundPlay, R.raw.right_block));
        // Sparkles fly out over the window and are gone when their time to live is over.
        assertEquals(windowViews + 10, window.getChildCount());
        // Sparkles are appended after the window's existing children, so the first new one sits at
        // index windowViews.
        View sparkle = window.getChildAt(windowViews);
        float startX = sparkle.getTranslationX(), startY = sparkle.getTranslationY();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(400));
        // After 400 ms of looper time the sparkle has moved off its starting translation on at
        // least one axis.
        assertTrue(startX != sparkle.getTranslationX() || startY != sparkle.getTranslationY());
        idle();
        assertEquals(windowViews, window.getChildCount());
    }

    @Test
    public void theLastRightDropWins() {
        MainActivity main = openGame();
        pick(main, 2);
        solve(main, 0);
        assertEquals("9 / 9", text(main, R.id.score_tv));
        assertTrue(played(main.soundPlay, R.raw.win_b));
        assertTrue(((KonfettiView) main.findViewById(R.id.viewKonfetti)).isActive());
        assertEquals(View.VISIBLE, main.findViewById(R.id.genius_lin).getVisibility());
        assertEquals(5, ((ViewGroup) main.findViewById(R.id.genius_lin)).getChildCount());
        assertEquals(View.VISIBLE, main.findViewById(R.id.next_level_iv).getVisibility());
        // The interstitial is shown 1.5 s later, which drops AdDisplay's reference to it.
        assertNotNull(main.adDisplay.mInterstitialAd);
        // idleFor moves the looper clock on by 1.5 s, which reaches the delayed show.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1500));
        assertNull(main.adDisplay.mInterstitialAd);
    }

    @Test
    public void nextLevelPlaysTheSamePictureAtTheNextSize() {
        MainActivity main = openGame();
        pick(main, 3);
        solve(main, 0);
        View next = main.findViewById(R.id.next_level_iv);
        next.performClick();
        idle();
        // Picture 3 was played at 9 pieces (3 by 3); next level keeps the picture and moves to 4
        // by 4, giving 16 pieces.
        assertEquals("0 / 16", text(main, R.id.score_tv));
        assertEquals(16, tray(main).getChildCount());
        assertEquals(View.INVISIBLE, next.getVisibility());
    }

    @Test
    public void chooseBoardSize() {
        MainActivity main = openGame();
        pick(main, 0);
        menu(main, 1);
        assertEquals(main.getString(R.string.choose_size), text(main, R.id.choose_tv));
        GridView grid = main.findViewById(R.id.grid_view);
        assertEquals(5, grid.getAdapter().getCount());
        // The sizes grow by one per index: index 0 gives 9 pieces, index 2 gives 25 below and
        // index 4 is labelled 7X7.
        assertEquals("7X7", ((TextView) grid.getAdapter().getView(4, null, grid)).getText().toString());
        // Cancel hides the chooser and brings the board back without changing the size.
        main.findViewById(R.id.cancel_iv).performClick();
        assertEquals(View.INVISIBLE, main.findViewById(R.id.rel_grid_view).getVisibility());
        assertEquals(View.VISIBLE, main.findViewById(R.id.game_board_lin).getVisibility());

        menu(main, 1);
        pick(main, 2);
        assertEquals("0 / 25", text(main, R.id.score_tv));
        assertEquals(25, tray(main).getChildCount());
        assertEquals(View.VISIBLE, main.findViewById(R.id.game_rel).getVisibility());
    }

    @Test
    public void chooseBackground() {
        MainActivity main = openGame();
        pick(main, 0);
        menu(main, 2);
        assertEquals(main.getString(R.string.choose_background), text(main, R.id.choose_tv));
        assertEquals(11, ((GridView) main.findViewById(R.id.grid_view)).getAdapter().getCount());
        main.findViewById(R.id.cancel_iv).performClick();
        assertEquals(View.VISIBLE, main.findViewById(R.id.game_rel).getVisibility());

        menu(main, 2);
        pick(main, 3);
        assertSame(main.getDrawable(R.drawable.back_grad_g_y).getConstantState(),
                main.findViewById(R.id.main_rel).getBackground().getConstantState());
        assertEquals(View.INVISIBLE, main.findViewById(R.id.rel_grid_view).getVisibility());
        assertEquals(View.VISIBLE, main.findViewById(R.id.game_rel).getVisibility());
    }

    @Test
    public void pickAnotherPictureRestartsAtTheFirstSize() {
        MainActivity main = openGame();
        pick(main, 0);
        menu(main, 1);
        pick(main, 1);
        menu(main, 0);
        assertEquals(main.getString(R.string.choose_photo), text(main, R.id.choose_tv));
        assertNotNull(main.findViewById(R.id.rel_grid_view).getAnimation());
        main.findViewById(R.id.cancel_iv).performClick();
        assertEquals(View.VISIBLE, main.findViewById(R.id.game_rel).getVisibility());
        // The 4 by 4 size chosen above survives cancelling the picture chooser; only picking
        // picture 5 below drops back to 9 pieces.
        assertEquals(16, tray(main).getChildCount());

        menu(main, 0);
        pick(main, 5);
        assertEquals("0 / 9", text(main, R.id.score_tv));
        assertEquals(9, tray(main).getChildCount());
    }

    @Test
    public void backAsksBeforeLeaving() {
        MainActivity main = openGame();
        pick(main, 0);
        // Back opens a dialog instead of finishing: noExit dismisses it and leaves the game
        // running, while yesExit finishes the activity and leaves AdDisplay holding no
        // interstitial.
        main.onBackPressed();
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        dialog.findViewById(R.id.noExit).performClick();
        assertFalse(dialog.isShowing());
        assertFalse(main.isFinishing());

        main.onBackPressed();
        ShadowAlertDialog.getLatestAlertDialog().findViewById(R.id.yesExit).performClick();
        assertTrue(main.isFinishing());
        assertNull(main.adDisplay.mInterstitialAd);
    }

    @Test
    public void soundsPlayOnlyWhileSoundIsOn() {
        Home home = startHome();
        // The second argument turns sound on or off; with false a click plays nothing on the pool.
        SoundPlay silent = new SoundPlay(home, false);
        silent.playClick();
        assertFalse(played(silent, R.raw.tap));

        SoundPlay sound = new SoundPlay(home, true);
        sound.playClick();
        sound.playPickImageSound();
        sound.playStarSound();
        sound.playLooseSound();
        sound.playLevelDoneSound();
        for (int raw : SOUNDS) {
            assertTrue(played(sound, raw));
        }
    }
}
