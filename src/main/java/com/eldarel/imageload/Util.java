/*
 * Holds fixed lists of game content and a celebration effect: puzzle picture resource IDs,
 * background resource IDs, five puzzle grid setups with matching labels, and a confetti burst.
 * Every list method builds a new list on each call, so callers may change the result freely.
 * getPuzzles and konfettiCelebration look up views in the current activity's layout, so they must
 * be called with an Activity whose content view holds score_tv and viewKonfetti. The grid labels
 * from getGridStr follow the same order as the puzzles from getPuzzles, so one index selects the
 * matching label and puzzle.
 */
package com.eldarel.imageload;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.widget.TextView;

import java.util.ArrayList;

import nl.dionsegijn.konfetti.KonfettiView;
import nl.dionsegijn.konfetti.models.Shape;
import nl.dionsegijn.konfetti.models.Size;

public  class Util {

    public static boolean limitMode;

    /**
     * Returns 37 mipmap picture IDs in a fixed order, so a picture's index stays the same between
     * calls as long as this order is kept.
     */
    public ArrayList<Integer> getImages() {
        ArrayList<Integer> images = new ArrayList<>();
        images.add(R.mipmap.p_albert);
        images.add(R.mipmap.p_monkey);
        images.add(R.mipmap.p_house);
        images.add(R.mipmap.p_circus);
        images.add(R.mipmap.p_tiger);
        images.add(R.mipmap.p_train);
        images.add(R.mipmap.p_heart);
        images.add(R.mipmap.p_bird);
        images.add(R.mipmap.p_mario);
        images.add(R.mipmap.p_scenery_water);
        images.add(R.mipmap.p_car);
        images.add(R.mipmap.p_face);
        images.add(R.mipmap.p_chrimas_cele);
        images.add(R.mipmap.p_city_skyscr);
        images.add(R.mipmap.p_dear);
        images.add(R.mipmap.p_liberty);
        images.add(R.mipmap.p_birds);
        images.add(R.mipmap.p_burger);
        images.add(R.mipmap.p_maze);
        images.add(R.mipmap.p_flower_brown);
        images.add(R.mipmap.p_flower_single);
        images.add(R.mipmap.p_flowers_a);
        images.add(R.mipmap.p_gun);
        images.add(R.mipmap.p_bike_yam);
        images.add(R.mipmap.p_cat);
        images.add(R.mipmap.p_elephant);
        images.add(R.mipmap.p_hedgehog);
        images.add(R.mipmap.p_hero);
        images.add(R.mipmap.p_macau);
        images.add(R.mipmap.p_cind);
        images.add(R.mipmap.p_mario_b);
        images.add(R.mipmap.p_movie_poster);
        images.add(R.mipmap.p_robo);
        images.add(R.mipmap.p_russian);
        images.add(R.mipmap.p_sci_fi);
        images.add(R.mipmap.p_street_art);
        images.add(R.mipmap.p_stars);
        return images;
    }

    public ArrayList<Puzzle> getPuzzles(Context context){
        ArrayList<Puzzle> puzzles = new ArrayList<>();
        // One score text view is found once and shared by all five puzzles.
        TextView score_tv = ((Activity)context).findViewById(R.id.score_tv);
        // Sizes 3 to 7: the second argument is always the square of the first (9, 16, 25, 36, 49),
        // and the third grows 3, 4, 6, 8, 10.
        puzzles.add(new Puzzle(3, 9, 3, score_tv));
        puzzles.add(new Puzzle(4, 16, 4, score_tv));
        puzzles.add(new Puzzle(5, 25, 6, score_tv));
        puzzles.add(new Puzzle(6, 36, 8, score_tv));
        puzzles.add(new Puzzle(7, 49, 10, score_tv));
        return puzzles;
    }

    /**
     * Labels line up index by index with getPuzzles, so index 2 gives "5X5" and the puzzle built
     * with 5 and 25.
     */
    public String[] getGridStr(){
        String grid[ ] = { "3X3", "4X4" , "5X5" , "6X6", "7X7" };
        return grid;
    }

    /**
     * Eleven backgrounds: the first is a mipmap image and the other ten are drawable resources.
     */
    public ArrayList<Integer> getBacks() {
        ArrayList<Integer> backs = new ArrayList<>();
        backs.add(R.mipmap.back_p);
        backs.add(R.drawable.backgounds_green);
        backs.add(R.drawable.back_grad);
        backs.add(R.drawable.back_grad_g_y);
        backs.add(R.drawable.backgounds_blue);
        backs.add(R.drawable.backgounds_slaty);
        backs.add(R.drawable.backgounds_orange);
        backs.add(R.drawable.backgounds_black);
        backs.add(R.drawable.backgounds_red_grad);
        backs.add(R.drawable.backgounds_blue_grad);
        backs.add(R.drawable.backgounds_purp_grad);
        return backs;
    }

    /**
     * Confetti in five colours flies in every direction, fades out and lives 2000 ms, streaming at
     * 200 particles per second for 2000 ms.
     */
    public void konfettiCelebration(Context context) {
        KonfettiView viewKonfetti = ((Activity)context).findViewById(R.id.viewKonfetti);
        viewKonfetti.build()
                .addColors(Color.YELLOW, Color.GREEN, Color.MAGENTA, Color.RED, context.getResources().getColor(R.color.sky_blue))
                .setDirection(0.0, 359.0)
                .setSpeed(1F, 3f)
                .setFadeOutEnabled(true)
                .setTimeToLive(2000L)
                .addShapes(Shape.CIRCLE, Shape.RECT)
                .addSizes(new Size(12, 5f))
                .setPosition(-50f, viewKonfetti.getWidth() + 50f, -50f, viewKonfetti.getHeight() + 50f)
                .streamFor(200, 2000L);
    }

}
