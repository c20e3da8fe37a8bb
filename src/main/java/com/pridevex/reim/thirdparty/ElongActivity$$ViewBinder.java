/*
 * Assigns ElongActivity's three tab labels and its ViewPager from views of the inflated layout for
 * ButterKnife. bind looks up each id in source with findRequiredView, which fails when a view is
 * absent, and castView stores the view in the matching field of target. unbind sets the same four
 * fields back to null, so the activity must not use them after it.
 */
package com.pridevex.reim.thirdparty;

import android.view.View;

import butterknife.ButterKnife.Finder;
import butterknife.ButterKnife.ViewBinder;
import com.pridevex.reim.R;

public class ElongActivity$$ViewBinder<T extends ElongActivity> implements ViewBinder<T> {
  @Override public void bind(final Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, com.pridevex.reim.R.id.textView_train, "field 'trainTextView'");
    target.trainTextView = finder.castView(view, com.pridevex.reim.R.id.textView_train, "field 'trainTextView'");
    view = finder.findRequiredView(source, com.pridevex.reim.R.id.textView_flight, "field 'flightTextView'");
    target.flightTextView = finder.castView(view, com.pridevex.reim.R.id.textView_flight, "field 'flightTextView'");
    view = finder.findRequiredView(source, com.pridevex.reim.R.id.textView_hotel, "field 'hotelTextView'");
    target.hotelTextView = finder.castView(view, com.pridevex.reim.R.id.textView_hotel, "field 'hotelTextView'");
    view = finder.findRequiredView(source, R.id.viewPager, "field 'viewPager'");
    target.viewPager = finder.castView(view, R.id.viewPager, "field 'viewPager'");
  }

  @Override public void unbind(T target) {
    target.trainTextView = null;
    target.flightTextView = null;
    target.hotelTextView = null;
    target.viewPager = null;
  }
}
