/*
 * Assigns QunarActivity's unbind label, three tab labels and ViewPager from views found in source
 * for ButterKnife. Each id is looked up with findRequiredView, which fails when the view is
 * absent, then cast into the target field. unbind nulls the same five fields, after which the
 * activity must not use them.
 */
package com.pridevex.reim.thirdparty;

import android.view.View;

import butterknife.ButterKnife.Finder;
import butterknife.ButterKnife.ViewBinder;
import com.pridevex.reim.R;

public class QunarActivity$$ViewBinder<T extends QunarActivity> implements ViewBinder<T> {
  @Override public void bind(final Finder finder, final T target, Object source) {
    View view;
    // The unbind label is bound here, unlike in the Elong binder, because QunarActivity toggles
    // its visibility through setUnbindVisible.
    view = finder.findRequiredView(source, R.id.unbindTextView, "field 'unbindTextView'");
    target.unbindTextView = finder.castView(view, R.id.unbindTextView, "field 'unbindTextView'");
    view = finder.findRequiredView(source, R.id.trainTextView, "field 'trainTextView'");
    target.trainTextView = finder.castView(view, R.id.trainTextView, "field 'trainTextView'");
    view = finder.findRequiredView(source, R.id.flightTextView, "field 'flightTextView'");
    target.flightTextView = finder.castView(view, R.id.flightTextView, "field 'flightTextView'");
    view = finder.findRequiredView(source, R.id.hotelTextView, "field 'hotelTextView'");
    target.hotelTextView = finder.castView(view, R.id.hotelTextView, "field 'hotelTextView'");
    view = finder.findRequiredView(source, R.id.viewPager, "field 'viewPager'");
    target.viewPager = finder.castView(view, R.id.viewPager, "field 'viewPager'");
  }

  @Override public void unbind(T target) {
    target.unbindTextView = null;
    target.trainTextView = null;
    target.flightTextView = null;
    target.hotelTextView = null;
    target.viewPager = null;
  }
}
