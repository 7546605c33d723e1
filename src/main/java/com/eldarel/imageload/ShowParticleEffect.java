/*
 * Sizes particle bursts to the screen and fires them from a view with the Leonids particle
 * library. The constructor decodes the particle drawable once to get a size factor, and both
 * display methods then use that factor for their scale range.
 */
package com.eldarel.imageload;

import android.app.Activity;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.view.View;
import android.view.animation.AccelerateInterpolator;

import com.plattysoft.leonids.ParticleSystem;

public class ShowParticleEffect {

    Context context;
    int scrH, scrW;
    float density;
    int res;
    int factor;

    /**
     * The context must be an Activity, since both display methods cast it to one to build the
     * particle system.
     */
    public ShowParticleEffect(Context context, int scrW, int scrH, float density, int res) {
        this.context = context;
        this.scrW =  scrW ;
        this.scrH = scrH;
        this.density = density;
        this.res = res;

        Bitmap bitmap = BitmapFactory.decodeResource(context.getResources(), res);
        System.out.println("effect " + bitmap.getHeight() + " scr H = " + scrH + " W = " + scrW );
        // Scale the particle size relative to a 1440x2392 reference screen
        factor = (int) (scrH * scrW * bitmap.getHeight() / 1440 / 2392 / density);

        System.out.println("factor " + factor);
    }

    public void displayParticles(View placeholder){
        // Up to 10 particles of the res drawable, each living 800 ms, emitted all at once from the
        // placeholder view.
        ParticleSystem particleSystem = new ParticleSystem((Activity) context, 10, res, 800);
        // With factor 19 the scale runs from 0.6*19/48 ≈ 0.24 to 19/48 ≈ 0.40; a factor of 0 makes
        // both bounds 0.
        particleSystem.setScaleRange(0.6f * factor/48, 1f * factor/48);
        particleSystem.setSpeedRange(0.1f, 0.15f);
        particleSystem.setRotationSpeedRange(90, 180);
        particleSystem.setFadeOut(800, new AccelerateInterpolator());
        particleSystem.oneShot(placeholder, 10);
    }

    public void displayParticlesWin(View placeholder){

        // The win burst uses only 3 particles that live 8000 ms and move more slowly, fading over
        // the last 4000 ms.
        ParticleSystem particleSystemW = new ParticleSystem((Activity) context, 3, res, 8000);
        particleSystemW.setScaleRange(0.6f * factor/48, 1f * factor/48);
        particleSystemW.setSpeedRange(0.05f, 0.1f);
        particleSystemW.setRotationSpeedRange(90, 180);
        particleSystemW.setFadeOut(4000, new AccelerateInterpolator());
        particleSystemW.oneShot(placeholder, 3);
    }
}
