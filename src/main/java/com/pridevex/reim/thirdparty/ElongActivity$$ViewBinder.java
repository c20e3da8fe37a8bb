package com.pridevex.reim.thirdparty;

import android.view.View;

import butterknife.ButterKnife.Finder;
import butterknife.ButterKnife.ViewBinder;

public class ElongActivity$$ViewBinder<T extends ElongActivity> implements ViewBinder<T> {
  /**
   * findRequiredView throws if the layout lacks the view, and the message names the field.
   * castView fails on a wrong view type.
   */
  @Override public void bind(final Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, 2131558725, "field 'trainTextView'");
    target.trainTextView = finder.castView(view, 2131558725, "field 'trainTextView'");
    view = finder.findRequiredView(source, 2131558726, "field 'flightTextView'");
    target.flightTextView = finder.castView(view, 2131558726, "field 'flightTextView'");
    view = finder.findRequiredView(source, 2131558727, "field 'hotelTextView'");
    target.hotelTextView = finder.castView(view, 2131558727, "field 'hotelTextView'");
    view = finder.findRequiredView(source, 2131558541, "field 'viewPager'");
    target.viewPager = finder.castView(view, 2131558541, "field 'viewPager'");
  }

  /**
   * Nulls every field set in bind, so the activity keeps no views after unbinding.
   */
  @Override public void unbind(T target) {
    target.trainTextView = null;
    target.flightTextView = null;
    target.hotelTextView = null;
    target.viewPager = null;
  }
}
