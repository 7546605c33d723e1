/*
 * Full-screen start screen whose button handler plays a click, animates the pressed view, turns
 * off Util.limitMode and opens MainActivity. The sound player is created in onCreate and its pool
 * is released in onDestroy.
 */
package com.eldarel.imageload;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

import androidx.appcompat.app.AppCompatActivity;

public class Home extends AppCompatActivity
 {

    Context context;


     SoundPlay soundPlay;


    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Null if the activity is destroyed before onCreate created the player.
        if(soundPlay!=null){
            soundPlay.releaseSoundPool();
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Must come before setContentView, because requesting a window feature after content is
        // set throws.
        requestWindowFeature(Window.FEATURE_NO_TITLE);

        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);

        setContentView(R.layout.activity_home);
        soundPlay=new SoundPlay(getApplicationContext(),true);

        context=this;



    }

     public void startGame(View view) {
         soundPlay.playClick();
         MyAnimation animation=new MyAnimation(getApplicationContext());
         animation.buttonAnim(view);

         Intent i=new Intent(Home.this,MainActivity.class);
         // Set before startActivity so that MainActivity starts with the mode already off.
         Util.limitMode=false;

         startActivity(i);


     }
 }
