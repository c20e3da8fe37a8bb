/*
 * Acts only when the sign-up button animation ends, reaching the fragment through two nested
 * callback owners. It then opens SignUpCompleteActivity with the fragment's sign-up type, turns
 * off the window transition and finishes the current activity.
 */
package com.pridevex.reim.start;

import android.animation.Animator;
import android.content.Intent;

class SignUpAnimationListener implements Animator.AnimatorListener {

    final SignUpButtonAnimationRunnable owner;

    SignUpAnimationListener(SignUpButtonAnimationRunnable owner) {
        this.owner = owner;
    }

    @Override
    public void onAnimationStart(Animator animation) {

    }

    @Override
    public void onAnimationEnd(Animator animation) {
        Intent intent = new Intent(owner.callback.callback.fragment.getActivity(), SignUpCompleteActivity.class);
        intent.putExtra("signUpType", owner.callback.callback.fragment.signUpType);
        owner.callback.callback.fragment.startActivity(intent);
        // Passing 0 for both animations removes the window transition between the two screens.
        owner.callback.callback.fragment.getActivity().overridePendingTransition(0, 0);
        owner.callback.callback.fragment.getActivity().finish();
    }

    @Override
    public void onAnimationCancel(Animator animation) {

    }

    @Override
    public void onAnimationRepeat(Animator animation) {

    }

}
