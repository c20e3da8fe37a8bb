/*
 * Roughly 1 minus OvershootPiecewiseInterpolator at 1 - input. Hops peaking near 0.05 and 0.10
 * fall back to about 0 at 1/12 and 1/3, then a last curve climbs to 1 at input 1.
 */
package classes.widget;

import android.view.animation.Interpolator;

public class PiecewiseBounceInterpolator implements Interpolator {

    private static float evaluatePolynomial(float input, float a, float b, float c) {
        return a * input * input + b * input + c;
    }

    @Override
    public float getInterpolation(float input) {
        if (input < 1.0 / 12.0) {
            return evaluatePolynomial(input, -28.8f, 2.4f, 0);
        } else if (input < 1.0 / 3.0) {
            return evaluatePolynomial(input, -6.4f, 2.667f, -0.177f);
        } else {
            return evaluatePolynomial(input, -2.25f, 4.5f, -1.25f);
        }
    }
}
