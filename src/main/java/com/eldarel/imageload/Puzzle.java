/*
 * Holds one level's grid size and shows its score as matched pieces over size*size, e.g. "3 / 16"
 * for size 4.
 */
package com.eldarel.imageload;

import android.widget.TextView;

public class Puzzle {
    int size,pieces,moveLimit;
    TextView scoreTv;



    public Puzzle(int size, int pieces, int moveLimit, TextView scoreTv) {
        this.size = size;
        this.pieces = pieces;
        this.moveLimit = moveLimit;
        this.scoreTv = scoreTv;
    }

    public void setScoreTv(int score) {
         this.scoreTv.setText(score+" / "+size*size);
    }
}
