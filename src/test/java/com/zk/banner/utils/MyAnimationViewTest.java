/*
 * Robolectric test that steps MyAnimationView's fade to its end by hand and checks that the view's
 * colour filter is then the identity matrix, that is, full colour.
 */
package com.zk.banner.utils;

import static org.junit.Assert.assertArrayEquals;
import static org.robolectric.Shadows.shadowOf;

import android.graphics.ColorMatrix;
import android.graphics.ColorMatrixColorFilter;
import android.os.Looper;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.view.animation.Transformation;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;

/** The banner's picture view: it fades in from grey and ends in full colour. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class MyAnimationViewTest {

    @Test
    public void aTimerStepAtTheFadesEndLeavesTheFullColour() {
        MyAnimationView view = new MyAnimationView(RuntimeEnvironment.getApplication());
        Animation fade = view.getAnimation();
        long now = AnimationUtils.currentAnimationTimeMillis();
        // The first call starts the fade at now, and the second, 5000 ms later, takes it to its
        // end.
        fade.getTransformation(now, new Transformation());
        fade.getTransformation(now + 5000, new Transformation());
        view.task.run();   // the timer's step at 5000 ms, just after the end
        // Runs whatever the step posted to the main thread before the filter is read.
        shadowOf(Looper.getMainLooper()).idle();
        ColorMatrix shown = new ColorMatrix();
        ((ColorMatrixColorFilter) view.getColorFilter()).getColorMatrix(shown);
        // A new ColorMatrix is the identity, so each entry must match it within float rounding.
        assertArrayEquals(new ColorMatrix().getArray(), shown.getArray(), 0.0001f);
    }
}
