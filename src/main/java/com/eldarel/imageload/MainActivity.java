/*
 * Runs a picture jigsaw game in which a chosen image is scaled to fit part of the screen, cut into
 * square pieces, and the shuffled pieces are dragged from a horizontal tray onto the board cell
 * that carries the same index tag. Picking an image or a grid size calls newGame, which clears the
 * lists and views, and then setImage, which picks the scaled size and hands it to splitBitmap to
 * build pieces, board cells, tray views and faint hint images in that order. The touch listener
 * stores the touched piece and its tag in shared fields, and the drag listener on each cell
 * compares that tag with its own. When matchCounter reaches the piece count, win shows stars based
 * on wrong drops and schedules adDisplay. A banner ad loads once, after the ad container's first
 * layout, so its width is known.
 */
package com.eldarel.imageload;

import android.annotation.SuppressLint;
import android.app.AlertDialog;
import android.content.ClipData;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Point;
import android.os.Bundle;
import android.os.Handler;
import android.util.DisplayMetrics;
import android.view.Display;
import android.view.DragEvent;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewTreeObserver;
import android.view.Window;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.FrameLayout;
import android.widget.GridView;
import android.widget.HorizontalScrollView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.MobileAds;
import com.google.android.gms.ads.initialization.InitializationStatus;
import com.google.android.gms.ads.initialization.OnInitializationCompleteListener;

import java.util.ArrayList;
import java.util.Collections;

public class MainActivity extends AppCompatActivity {
    Context context;
    /**
     * Current puzzle image; splitBitmap replaces it with its scaled copy, so a later setImage on
     * the same level sizes from that scaled copy.
     */
    Bitmap bitmap;
    HorizontalScrollView scrollView;
    Point size;
    /**
     * Board cells in row-major order; the cell at index i holds tag i and is the target for
     * pieces.get(i).
     */
    ArrayList<RelativeLayout> rels;
    /**
     * Pieces placed correctly in the current game; the game is won when this equals pieces.size().
     */
    int matchCounter;
    int cols = 3;
    /**
     * Drops onto a wrong cell in the current game; win uses it to choose the star count.
     */
    int wrongAttempts;
    ArrayList<Bitmap> pieces;
    /**
     * Box the image is fitted into: 95% of screen width and two thirds of screen height, e.g.
     * 1080x1920 gives 1026x1280.
     */
    int scrW, scrH;
    LinearLayout lin, scrollLin, geniusLin;
    /**
     * Tag of the piece most recently pressed, set on ACTION_DOWN and read by the drop handler.
     */
    String tagTouchCell;
    int imgW, imgH;
    ArrayList<ImageView> cellIvs;
    /**
     * Side length in pixels of every piece and board cell, computed as scaled width / cols.
     */
    int cellWH;
    /**
     * Size labels whose first character is read as the column count; their index lines up with the
     * puzzles list through gridPos.
     */
    String[] gridSizes;
    int gridPos;
    Puzzle puzzle;
    ArrayList<Puzzle> puzzles;
    boolean imgViewed;
    AdDisplay adDisplay;
    MyAnimation myAnimation;
    SoundPlay soundPlay;
    ImageView touchCell;
    float density;
    TextView scoreTv, chooseTv;


    @Override
    public void onResume() {
        super.onResume();
        if (adView != null) {
            adView.resume();
        }
    }

    /**
     * Pauses the banner before the superclass pause.
     */
    @Override
    public void onPause() {
        if (adView != null) {
            adView.pause();
        }
        super.onPause();
    }

    /**
     * Back press goes through the exit confirmation dialog rather than finishing straight away.
     */
    public void onBackPressed() {
        exitChoice();
    }

    /**
     * Shows a custom dialog with no/yes image buttons; the listeners are attached after show and
     * close over the final dialog reference.
     */
    public void exitChoice() {
        AlertDialog.Builder alertDialogBuilder = new AlertDialog.Builder(context);
        LayoutInflater inflater = (LayoutInflater) context
                .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        // Inflated with a null parent because the AlertDialog supplies the container, hence the
        // suppressed lint warning.
        @SuppressLint("InflateParams") View v = inflater.inflate(R.layout.dialog_exit,
                null);
        alertDialogBuilder.setView(v);
        ImageView no = v.findViewById(R.id.noExit);
        ImageView yes = v.findViewById(R.id.yesExit);

        final AlertDialog alertDialog = alertDialogBuilder.create();
        alertDialog.show();

        no.setOnClickListener(v12 -> {
            soundPlay.playClick();
            alertDialog.dismiss();
        });
        yes.setOnClickListener(v1 -> {
            soundPlay.playClick();
            alertDialog.dismiss();

            // finish() only schedules the activity's end, so the ad call after it still runs.
            finish();
            if (adDisplay != null) {
                adDisplay.displayAd();
            }
        });
    }

    /**
     * Releases the banner, sound pool and adDisplay, each guarded by a null check.
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (adView != null) {
            adView.destroy();
        }
        if (soundPlay != null) {
            soundPlay.releaseSoundPool();
        }
        if (adDisplay != null) {
            adDisplay.destroyAd();
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Window features must be requested before setContentView.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);
        setContentView(R.layout.activity_main);
        // context must be set before SoundPlay, MyAnimation and openImages, which all use it.
        context = this;
        soundPlay = new SoundPlay(context, true);
        gridSizes = new Util().getGridStr();
        lin = findViewById(R.id.game_board_lin);
        scrollView = findViewById(R.id.scroll_view);
        scrollLin = findViewById(R.id.scroll_lin);
        scoreTv = findViewById(R.id.score_tv);
        geniusLin = findViewById(R.id.genius_lin);
        chooseTv = findViewById(R.id.choose_tv);
        Display display = getWindowManager().getDefaultDisplay();
        density = getResources().getDisplayMetrics().density;
        size = new Point();
        display.getSize(size);
        myAnimation = new MyAnimation(context);
        scrW = size.x * 95 / 100;
        scrH = size.y * 2 / 3;
        // Shows the image chooser without animation at startup; it needs soundPlay, lin and
        // chooseTv assigned above.
        openImages(false);
        // Default image; a pick in the chooser replaces it before any game starts.
        bitmap = BitmapFactory.decodeResource(this.getResources(), R.mipmap.p_albert);
        findViewById(R.id.game_rel).setVisibility(View.INVISIBLE);
        findViewById(R.id.rel_grid_view).setVisibility(View.VISIBLE);

        MobileAds.initialize(this, new OnInitializationCompleteListener() {
            @Override
            public void onInitializationComplete(@NonNull InitializationStatus initializationStatus) {
            }
        });

        // Get Ad Container
        adContainerView = findViewById(R.id.ad_view_container);
        // Create Ad View
        adView = new AdView(this);
        // Placeholder AdView; loadBanner removes every child of the container and adds a new one.
        adContainerView.addView(adView);
        // Wait for container layout
        adContainerView
                .getViewTreeObserver()
                .addOnGlobalLayoutListener(
                        new ViewTreeObserver.OnGlobalLayoutListener() {
                            @Override
                            public void onGlobalLayout() {
                                // The listener stays registered and fires on every layout pass, so
                                // this flag limits loading to the first pass, when getAdSize can
                                // read the container width.
                                if (!initialLayoutComplete) {
                                    initialLayoutComplete = true;
                                    loadBanner();
                                }
                            }
                        });
    }

    /**
     * Shrinks the image to fit scrW x scrH keeping its aspect ratio and never enlarges it. With
     * scrW 1026 and scrH 1280, a 2000x1500 image gives height 1500*1026/2000 = 769, which fits, so
     * splitBitmap(1026, 769); a 600x2000 image gives width 600*1280/2000 = 384, so
     * splitBitmap(384, 1280); a 500x400 image is kept as is.
     */
    public void setImage() {
        imgH = bitmap.getHeight();
        imgW = bitmap.getWidth();
        System.out.println("Original Img w = " + imgW + " h = " + imgH);
        if (imgW > scrW) {
            int scaledImgH = imgH * scrW / imgW;
            // If the width-limited height still exceeds the box, height becomes the limit instead.
            if (scaledImgH < scrH) {
                splitBitmap(scrW, imgH * scrW / imgW);
            } else {
                splitBitmap(imgW * scrH / imgH, scrH);
            }
        } else if (imgH > scrH) {
            int scaledImgW = imgW * scrH / imgH;
            if (scaledImgW < scrW) {
                splitBitmap(imgW * scrH / imgH, scrH);
            } else {
                splitBitmap(scrW, imgH * scrW / imgW);
            }
        } else {
            splitBitmap(imgW, imgH);
        }
    }

    /**
     * Scales to w x h and cuts whole squares; leftover pixels are dropped. With w 1026, h 769 and
     * 3 columns, cellWH is 342 and rows is 769/342 = 2, so the bottom 85 pixels are unused. w must
     * be at least cols, otherwise cellWH is 0 and h / cellWH throws ArithmeticException. The four
     * calls must follow this order, since the tray and hint images read rels built by makeBoard
     * and pieces built by makePieces.
     */
    public void splitBitmap(int w, int h) {
        // The false filter argument selects nearest-neighbour scaling.
        bitmap = Bitmap.createScaledBitmap(bitmap, w, h, false);
        System.out.println("after resize " + bitmap.getWidth() + " h = " + bitmap.getHeight());
        cellWH = w / cols;
        int rows = h / cellWH;
        float rowsF = h / cellWH;
        System.out.println("rows " + rows + " float " + rowsF);
        makePieces(bitmap, cols, rows);
        makeBoard(cols, rows);
        addIvsToScrollLin();
        addIvsToGameBoard();
    }

    /**
     * Crops pieces row by row, so piece i*cols+j comes from row i, column j; rows*cellWH never
     * exceeds h and cols*cellWH never exceeds w, so every crop stays inside the bitmap.
     */
    private void makePieces(Bitmap orginalBitmap, int cols, int rows) {
        int xCoord = 0;
        int yCoord = 0;
        for (int i = 0; i < rows; i++) {
            xCoord = 0;
            for (int j = 0; j < cols; j++) {
                System.out.println("xCoord " + xCoord + " y Coord " + yCoord);
                pieces.add(Bitmap.createBitmap(orginalBitmap, xCoord, yCoord, cellWH, cellWH));
                xCoord += cellWH;
            }
            yCoord += cellWH;
        }
        System.out.println("pices " + pieces.size() + "");
    }

    /**
     * Adds one horizontal row layout per board row, each holding cols square cells, filling rels
     * in the same row-major order as pieces.
     */
    private void makeBoard(int cols, int rows) {
        for (int i = 0; i < rows; i++) {
            LinearLayout linear = new LinearLayout(context);
            linear.setLayoutParams(new RelativeLayout.LayoutParams(cellWH * cols, cellWH));
            for (int j = 0; j < cols; j++) {
                RelativeLayout rel = new RelativeLayout(context);
                rel.setLayoutParams(new LinearLayout.LayoutParams(cellWH, cellWH));
                linear.addView(rel);
                rels.add(rel);
            }
            lin.addView(linear);
        }
    }

    /**
     * Makes one draggable view per cell whose tag is its piece index, then shuffles the list
     * before adding it, so tray order is random while each tag still names its correct cell.
     */
    private void addIvsToScrollLin() {
        for (int i = 0; i < rels.size(); i++) {
            // For cellWH 342, margin is 114, giving 76 px horizontal and 57 px vertical margins;
            // above 3 columns the horizontal margin widens, e.g. cellWH 256 gives margin 85 and
            // 127 px sides.
            int margin = cellWH / 3;
            ImageView iv = new ImageView(context);
            LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(cellWH, cellWH);
            lp.setMargins(margin * 2 / 3, margin / 2, margin * 2 / 3, margin / 2);
            if (cols > 3) {
                lp.setMargins(margin * 6 / 4, margin / 2, margin * 6 / 4, margin / 2);
            }
            iv.setLayoutParams(lp);
            iv.setImageBitmap(pieces.get(i));
            iv.setTag(i);
            iv.setOnTouchListener(new MyTouchListener());
            cellIvs.add(iv);
        }
        Collections.shuffle(cellIvs);
        for (int i = 0; i < cellIvs.size(); i++) {
            scrollLin.addView(cellIvs.get(i));
        }
    }

    /**
     * Gives each cell a faint copy of its own piece as a hint at child index 0, the cell tag i and
     * a drag listener; the drop handler later looks up that child.
     */
    private void addIvsToGameBoard() {
        for (int i = 0; i < rels.size(); i++) {
            // density is truncated before halving, so 2.0 gives 1 px padding and 1.5 gives 0.
            int div = (int) density / 2;
            ImageView iv = new ImageView(context);
            LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(cellWH, cellWH);
            iv.setPadding(div, div, div, div);
            iv.setLayoutParams(lp);
            iv.setImageBitmap(pieces.get(i));
            rels.get(i).addView(iv);
            iv.setAlpha(0.2f);
            rels.get(i).setTag(i);
            rels.get(i).setOnDragListener(new MyDragListener());
            rels.get(i).setBackgroundResource(R.drawable.border);
        }
    }

    /**
     * Opens the shared chooser with backgrounds; a pick sets main_rel's background and returns to
     * the game. Each chooser replaces the grid's item listener and the cancel listener, so only
     * the most recent chooser's handlers apply.
     */
    public void openBackgrounds(View v) {
        soundPlay.playClick();
        ArrayList<Integer> backs = new Util().getBacks();
        chooseTv.setText(getResources().getString(R.string.choose_background));
        GridView gridView = findViewById(R.id.grid_view);
        gridView.setAdapter(new ImageAdapter(context, backs, soundPlay));
        findViewById(R.id.rel_grid_view).setVisibility(View.VISIBLE);
        findViewById(R.id.game_rel).setVisibility(View.INVISIBLE);
        myAnimation.relIvAnim(findViewById(R.id.rel_grid_view));

        gridView.setOnItemClickListener((parent, view, position, id) -> {
            RelativeLayout rel = findViewById(R.id.main_rel);
            soundPlay.playClick();
            rel.setBackgroundResource(backs.get(position));
            findViewById(R.id.rel_grid_view).setVisibility(View.INVISIBLE);
            findViewById(R.id.game_rel).setVisibility(View.VISIBLE);
        });

        findViewById(R.id.cancel_iv).setOnClickListener(v12 -> {
            soundPlay.playClick();
            findViewById(R.id.rel_grid_view).setVisibility(View.INVISIBLE);
            findViewById(R.id.game_rel).setVisibility(View.VISIBLE);
        });
    }

    /**
     * Opens the chooser with grid sizes and hides the board until a size is picked or the chooser
     * is cancelled.
     */
    public void openGrid(View v) {
        lin.setVisibility(View.INVISIBLE);
        soundPlay.playClick();
        chooseTv.setText(getResources().getString(R.string.choose_size));
        findViewById(R.id.rel_grid_view).setVisibility(View.VISIBLE);
        findViewById(R.id.game_rel).setVisibility(View.INVISIBLE);
        GridView gridView = findViewById(R.id.grid_view);
        gridView.setAdapter(new RowColAdapter(context, gridSizes, soundPlay));
        myAnimation.relIvAnim(findViewById(R.id.rel_grid_view));

        gridView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                soundPlay.playClick();
                gridPos = position;
                // The first character must be a digit or parseInt throws NumberFormatException, so
                // the column count is a single digit.
                cols = Integer.parseInt(String.valueOf(gridSizes[gridPos].charAt(0)));
                // newGame must run before setImage, because splitBitmap appends to the lists that
                // newGame recreates.
                newGame();
                setImage();
                lin.setVisibility(View.VISIBLE);
            }
        });

        findViewById(R.id.cancel_iv).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                findViewById(R.id.rel_grid_view).setVisibility(View.INVISIBLE);
                findViewById(R.id.game_rel).setVisibility(View.VISIBLE);
                lin.setVisibility(View.VISIBLE);
            }
        });
    }

    /**
     * The View overload fits a click-handler signature and always animates the chooser.
     */
    public void openImages(View v) {
        openImages(true);
    }

    /**
     * Opens the chooser with puzzle images; a pick decodes the image at full size and restarts at
     * the first grid size with 3 columns.
     */
    public void openImages(boolean anim) {
        soundPlay.playClick();
        lin.setVisibility(View.INVISIBLE);
        chooseTv.setText(getResources().getString(R.string.choose_photo));
        GridView gridView = findViewById(R.id.grid_view);
        ArrayList<Integer> images = new Util().getImages();
        gridView.setAdapter(new ImageAdapter(context, images, soundPlay));
        findViewById(R.id.rel_grid_view).setVisibility(View.VISIBLE);
        if (anim) {
            myAnimation.relIvAnim(findViewById(R.id.rel_grid_view));
        }
        findViewById(R.id.game_rel).setVisibility(View.INVISIBLE);

        gridView.setOnItemClickListener((parent, view, position, id) -> {
            soundPlay.playClick();
            bitmap = BitmapFactory.decodeResource(this.getResources(), images.get(position));
            gridPos = 0;
            cols = 3;
            newGame();
            setImage();
            lin.setVisibility(View.VISIBLE);
        });

        findViewById(R.id.cancel_iv).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                lin.setVisibility(View.VISIBLE);
                findViewById(R.id.rel_grid_view).setVisibility(View.INVISIBLE);
                findViewById(R.id.game_rel).setVisibility(View.VISIBLE);
            }
        });
    }

    /**
     * Resets all per-game state: new piece, cell and tray lists, cleared board and tray views,
     * zeroed counters, the puzzle for gridPos with score 0, and the game view shown. gridPos must
     * be a valid index into the freshly loaded puzzles list.
     */
    private void newGame() {
        rels = new ArrayList<>();
        pieces = new ArrayList<>();
        cellIvs = new ArrayList<>();
        lin.removeAllViews();
        scrollLin.removeAllViews();
        geniusLin.setVisibility(View.INVISIBLE);
        matchCounter = 0;
        wrongAttempts = 0;
        puzzles = new Util().getPuzzles(context);
        puzzle = puzzles.get(gridPos);
        puzzle.setScoreTv(0);
        findViewById(R.id.rel_grid_view).setVisibility(View.INVISIBLE);
        findViewById(R.id.game_rel).setVisibility(View.VISIBLE);
        findViewById(R.id.next_level_iv).setVisibility(View.INVISIBLE);
        scrollView.setVisibility(View.VISIBLE);
        lin.setVisibility(View.VISIBLE);
        imgViewed = false;
        // A new AdDisplay is created only while the static adLoaded flag on AdDisplay is false.
        if (!AdDisplay.adLoaded) {
            adDisplay = new AdDisplay(context);
        }
    }

    /**
     * Moves to the next grid size unless already at the last one, in which case the same size is
     * replayed; the button is hidden until win shows it again.
     */
    public void nextLevel(View v) {
        myAnimation.buttonAnim(v);
        soundPlay.playClick();
        if (gridPos < gridSizes.length - 1) {
            gridPos++;
            cols = Integer.parseInt(String.valueOf(gridSizes[gridPos].charAt(0)));
            puzzle = puzzles.get(gridPos);
        }
        newGame();
        setImage();
        v.setVisibility(View.INVISIBLE);
    }

    /**
     * On press, records the piece view and its tag, starts a drag with the view as local state and
     * hides the tray view so it looks lifted; any other event makes it visible again and returns
     * false.
     */
    private final class MyTouchListener implements View.OnTouchListener {
        public boolean onTouch(View view, MotionEvent motionEvent) {
            if (motionEvent.getAction() == MotionEvent.ACTION_DOWN) {
                touchCell = (ImageView) view;
                tagTouchCell = view.getTag().toString();
                soundPlay.playPickImageSound();
                // The clip text is never read; matching uses tagTouchCell instead.
                ClipData data = ClipData.newPlainText("draging", "pkg");
                View.DragShadowBuilder shadowBuilder = new View.DragShadowBuilder(view);
                view.startDrag(data, shadowBuilder, view, 0);
                view.setVisibility(View.INVISIBLE);
                return true;
            } else {
                view.setVisibility(View.VISIBLE);
                return false;
            }
        }
    }

    /**
     * Handles drops, and shows the tray view again when the drag ends, so a piece dropped on a
     * wrong cell or off the board can be dragged again. Returning true for every event, including
     * ACTION_DRAG_STARTED, keeps the cell receiving later drag events.
     */
    class MyDragListener implements View.OnDragListener {
        @Override
        public boolean onDrag(View dropView, DragEvent event) {
            // A drop matches when the tags are equal as strings, e.g. piece "4" on cell "4".
            if (event.getAction() == DragEvent.ACTION_DROP) {
                View view = (View) event.getLocalState();
                if (view != null) {
                    RelativeLayout rel = (RelativeLayout) dropView;
                    String tagDropCell = rel.getTag().toString();
                    if (tagTouchCell.equals(tagDropCell)) {
                        // cellMatched removes the tray view from its parent, so making it visible
                        // again on ACTION_DRAG_ENDED does not bring it back into the tray.
                        cellMatched(touchCell, rel);
                        // Child 0 is the hint image added in addIvsToGameBoard; it is shown and
                        // animated to mark the cell filled.
                        ImageView iv = (ImageView) rel.getChildAt(0);
                        iv.setVisibility(View.VISIBLE);
                        myAnimation.relIvAnim(iv);
                    } else {
                        wrongAttempts++;
                        soundPlay.playLooseSound();
                    }
                }
            } else if (event.getAction() == DragEvent.ACTION_DRAG_ENDED
                    && event.getLocalState() != null) {
                ((View) event.getLocalState()).setVisibility(View.VISIBLE);
            }
            return true;
        }
    }

    /**
     * Counts the match, plays the star sound except on the last piece (win plays the level-done
     * sound then), shows particles on the cell, removes the tray view, checks for a win and
     * updates the score.
     */
    public void cellMatched(ImageView iv, RelativeLayout rel) {
        matchCounter++;
        if (matchCounter != pieces.size()) {
            soundPlay.playStarSound();
        }
        ShowParticleEffect effect = new ShowParticleEffect(context, size.x, size.y, density, R.mipmap.element_yellow_diamond_glossy);
        effect.displayParticles(rel);
        LinearLayout parent = (LinearLayout) iv.getParent();
        // A view with no parent was already removed, so removal is skipped.
        if (parent != null) {
            parent.removeView(iv);
            cellIvs.remove(iv);
        }
        win();
        puzzle.setScoreTv(matchCounter);
    }

    /**
     * Acts only once every piece is placed: 0 wrong drops give 5 stars, 1 or 2 give 3, 3 or more
     * give 1, and the next-level button appears only below the last grid size.
     */
    private void win() {
        if (matchCounter == pieces.size()) {
            soundPlay.playLevelDoneSound();
            if (gridPos < gridSizes.length - 1) {
                findViewById(R.id.next_level_iv).setVisibility(View.VISIBLE);
            }
            new Util().konfettiCelebration(context);
            geniusLin.setVisibility(View.VISIBLE);

            if (wrongAttempts < 1) {
                makeStars(5);
            } else if (wrongAttempts < 3) {
                makeStars(3);
            } else {
                makeStars(1);
            }
            adAfterDelay(1500);
        }
    }

    /**
     * Replaces any previous stars with the given count of 35 dp squares; density is truncated, so
     * 2.625 gives 70 px.
     */
    public void makeStars(int stars) {
        geniusLin.removeAllViews();
        int density  = (int) getResources().getDisplayMetrics().density;
        for (int i = 0; i < stars; i++) {
            ImageView iv = new ImageView(context);
            iv.setLayoutParams(new LinearLayout.LayoutParams(35*density, 35*density));
            iv.setImageResource(R.mipmap.star);
            geniusLin.addView(iv);
        }
    }

    /**
     * Handler() binds to the calling thread's looper; adDisplay is checked when the runnable runs,
     * not when it is posted.
     */
    private void adAfterDelay(int delay) {
        Handler handler = new Handler();

        Runnable runnable = new Runnable() {
            @Override
            public void run() {
                if (adDisplay != null) {
                    adDisplay.displayAd();
                }
            }
        };
        handler.postDelayed(runnable, delay);
    }

//---------------------------------start Banner ads-------------------------------

    private static final String AD_UNIT_ID = "ca-app-pub-0000000000000000/0000000000";
    /**
     * Created in onCreate and replaced in loadBanner; the lifecycle methods act on whichever
     * instance the field holds then.
     */
    private AdView adView;
    private FrameLayout adContainerView;
    private boolean initialLayoutComplete = false;


    /**
     * Load a banner ad.
     */
    private void loadBanner() {
        adView = new AdView(this);
        adView.setAdUnitId(AD_UNIT_ID);
        adContainerView.removeAllViews();
        adContainerView.addView(adView);

        // Ad unit and size are set before loadAd, as AdView requires both before loading.
        AdSize adSize = getAdSize();
        adView.setAdSize(adSize);

        AdRequest adRequest = new AdRequest.Builder().build();
        adView.loadAd(adRequest);
    }

    /**
     * Determine the adaptive ad size from the ad container view.
     */
    private AdSize getAdSize() {
        // Determine the screen width (less decorations) to use for the ad width.
        Display display = getWindowManager().getDefaultDisplay();
        DisplayMetrics outMetrics = new DisplayMetrics();
        display.getMetrics(outMetrics);

        float widthPixels = outMetrics.widthPixels;
        float density = outMetrics.density;

        // Container width in pixels; 0 means it has not been laid out yet.
        float adWidthPixels = adContainerView.getWidth();

        // If the ad hasn't been laid out, default to the full screen width
        if (adWidthPixels == 0) {
            adWidthPixels = widthPixels;
        }

        // Converts pixels to dp for the adaptive size, e.g. 1080 px at density 2.625 gives 411.
        int adWidth = (int) (adWidthPixels / density);

        // Get adaptive ad size and return for setting on the ad view.
        return AdSize.getCurrentOrientationAnchoredAdaptiveBannerAdSize(this, adWidth);
    }


// -----------------------------------end Banner ads ---------------------

}
