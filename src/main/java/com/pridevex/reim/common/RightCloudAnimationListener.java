/*
 * Adds nothing to LeftCloudAnimationListener. The right cloud gets the same restart behaviour
 * under its own type.
 */
package com.pridevex.reim.common;

import android.animation.AnimatorSet;

class RightCloudAnimationListener extends LeftCloudAnimationListener
{
    RightCloudAnimationListener(UpdateActivity activity, AnimatorSet next)
    {
        super(activity, next);
    }
}
