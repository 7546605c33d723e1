/*
 * Replaces Leonids' ParticleSystem, which no registry here serves: a small working version with
 * only the members that ShowParticleEffect calls.
 */
package com.plattysoft.leonids;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ValueAnimator;
import android.app.Activity;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Interpolator;
import android.view.animation.LinearInterpolator;
import android.widget.FrameLayout;
import android.widget.ImageView;

import java.util.Random;

/**
 * Shows images of one drawable over the activity's window, each flying from the emitter's centre
 * in its own direction, turning and fading out, and removes each when its time to live is over.
 */
public class ParticleSystem {
    private final Activity activity;
    private final int maxParticles;
    private final int drawableResId;
    private final long timeToLive;
    private final Random random = new Random();
    private float minScale = 1, maxScale = 1;
    private float minSpeed, maxSpeed;
    private float minRotationSpeed, maxRotationSpeed;
    private long fadeOut;
    private Interpolator fadeOutInterpolator = new LinearInterpolator();

    public ParticleSystem(Activity activity, int maxParticles, int drawableResId, long timeToLive) {
        this.activity = activity;
        this.maxParticles = maxParticles;
        this.drawableResId = drawableResId;
        this.timeToLive = timeToLive;
    }

    public ParticleSystem setScaleRange(float minScale, float maxScale) {
        this.minScale = minScale;
        this.maxScale = maxScale;
        return this;
    }

    /** Speeds in pixels per millisecond. */
    public ParticleSystem setSpeedRange(float minSpeed, float maxSpeed) {
        this.minSpeed = minSpeed;
        this.maxSpeed = maxSpeed;
        return this;
    }

    /** Speeds in degrees per second. */
    public ParticleSystem setRotationSpeedRange(float minRotationSpeed, float maxRotationSpeed) {
        this.minRotationSpeed = minRotationSpeed;
        this.maxRotationSpeed = maxRotationSpeed;
        return this;
    }

    /** The particles fade over the last milliseconds of their life. */
    public ParticleSystem setFadeOut(long milliseconds, Interpolator interpolator) {
        this.fadeOut = milliseconds;
        this.fadeOutInterpolator = interpolator;
        return this;
    }

    public void oneShot(View emitter, int numParticles) {
        ViewGroup window = (ViewGroup) activity.getWindow().getDecorView();
        int[] location = new int[2];
        emitter.getLocationInWindow(location);
        for (int i = 0; i < Math.min(numParticles, maxParticles); i++) {
            ImageView particle = new ImageView(activity);
            particle.setImageResource(drawableResId);
            Drawable drawable = particle.getDrawable();
            particle.setLayoutParams(new FrameLayout.LayoutParams(
                    drawable.getIntrinsicWidth(), drawable.getIntrinsicHeight()));
            float startX = location[0] + (emitter.getWidth() - drawable.getIntrinsicWidth()) / 2f;
            float startY = location[1] + (emitter.getHeight() - drawable.getIntrinsicHeight()) / 2f;
            float scale = between(minScale, maxScale);
            particle.setScaleX(scale);
            particle.setScaleY(scale);
            double angle = random.nextDouble() * 2 * Math.PI;
            float speed = between(minSpeed, maxSpeed);
            float rotationSpeed = between(minRotationSpeed, maxRotationSpeed);
            // This stub adds one ImageView per particle to the decor view, so the window gains one
            // child for each particle; Leonids itself draws all of a shot's particles inside a
            // single added view.
            window.addView(particle);

            ValueAnimator life = ValueAnimator.ofFloat(0, timeToLive).setDuration(timeToLive);
            life.setInterpolator(new LinearInterpolator());
            life.addUpdateListener(animator -> {
                float t = (float) animator.getAnimatedValue();
                particle.setTranslationX(startX + (float) Math.cos(angle) * speed * t);
                particle.setTranslationY(startY + (float) Math.sin(angle) * speed * t);
                particle.setRotation(rotationSpeed * t / 1000);
                if (fadeOut > 0 && t > timeToLive - fadeOut) {
                    particle.setAlpha(1 - fadeOutInterpolator.getInterpolation(
                            (t - (timeToLive - fadeOut)) / fadeOut));
                }
            });
            life.addListener(new AnimatorListenerAdapter() {
                @Override
                public void onAnimationEnd(Animator animation) {
                    window.removeView(particle);
                }
            });
            life.start();
        }
    }

    private float between(float min, float max) {
        return min + random.nextFloat() * (max - min);
    }
}
