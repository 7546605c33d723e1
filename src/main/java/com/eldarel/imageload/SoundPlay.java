/*
 * Loads five short sound clips into one SoundPool when constructed and plays them on demand, each
 * play method doing nothing when sound was switched off at construction. The IDs that load returns
 * are kept in fields and handed to play later. Because SoundPool loads clips asynchronously, a
 * play issued right after construction may stay silent. releaseSoundPool frees the pool and is
 * meant as the last call on the object.
 */
package com.eldarel.imageload;

import android.content.Context;
import android.media.AudioAttributes;
import android.media.AudioManager;
import android.media.SoundPool;
import android.os.Build;

public class SoundPlay  {

    SoundPool soundPool;
    /**
     * Each field holds the pool ID of one raw clip: loose for loose, levelClearS for win_b,
     * buttonClick for tap, starDrop for right_block and pickImageSound for pick_block.
     */
    int levelClearS, loose, pickImageSound,
            buttonClick, starDrop;
    /**
     * Fixed for the object's lifetime; changing the sound setting means building a new SoundPlay.
     */
    boolean soundOnOff;

    public SoundPlay(Context context, boolean soundOnOff) {
        this.soundOnOff = soundOnOff;
        // From Lollipop onward the builder is used, allowing 5 simultaneous streams; older
        // versions fall back to the deprecated constructor, which allows 7.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            AudioAttributes audioAttributes = new AudioAttributes.Builder()
                    .setUsage(AudioAttributes.USAGE_MEDIA)
                    .setContentType(AudioAttributes.CONTENT_TYPE_SONIFICATION)
                    .build();
            soundPool = new SoundPool.Builder().setMaxStreams(5)
                    .setAudioAttributes(audioAttributes)
                    .build();
        }
        else{
            soundPool = new SoundPool(7, AudioManager.STREAM_MUSIC, 0);
        }
        loose = soundPool.load(context, R.raw.loose, 1);
        levelClearS = soundPool.load(context, R.raw.win_b, 1);
        buttonClick = soundPool.load(context, R.raw.tap, 1);
        starDrop = soundPool.load(context, R.raw.right_block, 1);
        pickImageSound = soundPool.load(context, R.raw.pick_block, 1);
    }

    public void releaseSoundPool() {
        if(soundPool != null)
                soundPool.release();
    }

    public void playLooseSound() {
        if(soundOnOff)
            soundPool.play(loose, 1, 1, 1, 0, 1);
    }

    public void playStarSound() {
        if(soundOnOff)
            soundPool.play(starDrop, 1, 1, 1, 0, 1);
    }

    public void playLevelDoneSound() {
        if(soundOnOff)
            soundPool.play(levelClearS, 1, 1, 1, 0, 1);
    }

    public void playClick() {
        if(soundOnOff)
            soundPool.play(buttonClick, 1, 1, 1, 0, 1);
    }

    public void playPickImageSound() {
        if(soundOnOff)
            soundPool.play(pickImageSound, 1, 1, 1, 0, 1);
    }

}
