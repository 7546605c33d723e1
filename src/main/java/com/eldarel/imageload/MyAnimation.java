/*
 * Plays the scale and fade animations used on the puzzle's views, loading a fresh animation from
 * resources on each call and keeping the last one in a field.
 */
package com.eldarel.imageload;

import android.content.Context;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;

public class MyAnimation {
   Context context;
   Animation animation;

    public MyAnimation(Context context) {
        this.context = context;
    }

    public void logoAnim(View v){
        animation = AnimationUtils.loadAnimation(context, R.anim.logo_scale);
        v.startAnimation(animation);
    }

    public void buttonAnim(View v){
        animation = AnimationUtils.loadAnimation(context, R.anim.scale);
        v.startAnimation(animation);
    }
    /**
     * Alpha is set to 1.0 before the fade starts, so a view left faint, like a board hint at 0.2,
     * ends fully visible.
     */
    public void relIvAnim(View v){
        v.setAlpha(1.0f);
        animation = AnimationUtils.loadAnimation(context, R.anim.fade_photo);
        v.startAnimation(animation);
        animation.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {

            }

            @Override
            public void onAnimationEnd(Animation animation) {

            }

            @Override
            public void onAnimationRepeat(Animation animation) {

            }
        });
    }
}
