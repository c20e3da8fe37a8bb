/*
 * Eases in as 2.25x², reaching 1 at input 2/3. Two smaller quadratic dips, to about 0.90 and about
 * 0.95, then return to 1 at 11/12 and at 1.
 */
package classes.widget;

import android.view.animation.Interpolator;

public class OvershootPiecewiseInterpolator implements Interpolator {

    private static float evaluatePolynomial(float input, float a, float b, float c) {
        return a * input * input + b * input + c;
    }

    @Override
    public float getInterpolation(float input) {
        if (input < 2.0 / 3.0) {
            return evaluatePolynomial(input, 2.25f, 0, 0);
        } else if (input < 11.0 / 12.0) {
            return evaluatePolynomial(input, 6.4f, -10.133f, 4.911f);
        } else {
            return evaluatePolynomial(input, 28.8f, -55.2f, 27.4f);
        }
    }
}
