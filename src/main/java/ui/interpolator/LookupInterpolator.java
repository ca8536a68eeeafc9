package ui.interpolator;

import android.view.animation.Interpolator;

/**
 * Interpolates linearly between samples spread evenly over [0, 1]. Needs at least two values.
 */
public abstract class LookupInterpolator implements Interpolator {

    private final float[] values; // Constant of precomputed interpolation values

    private final float step;

    public LookupInterpolator(float[] interpolations) {
        this.values = interpolations;
        step = 1f / (values.length - 1);
    }

    @Override
    public final float getInterpolation(float input) {
        if (input >= 1.0f) return 1.0f;
        if (input <= 0f) return 0f;

        // The clamp keeps position + 1 in range. With 5 values (step 0.25), input 0.6 gives
        // position 2 and weight 0.4.
        int position = Math.min((int) (input * (values.length - 1)), values.length - 2);
        float quantized = position * step;
        float diff = input - quantized;
        float weight = diff / step;
        return values[position] + weight * (values[position + 1] - values[position]);
    }
}
