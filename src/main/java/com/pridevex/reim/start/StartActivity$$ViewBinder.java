/*
 * Connects StartActivity to its layout. bind looks up four required views in the given source by
 * id, casts each one and stores it on the target, and unbind sets the same four fields back to
 * null. StartActivity calls ButterKnife.bind(this) right after setContentView, so these fields are
 * only usable after that point.
 */
package com.pridevex.reim.start;

import android.view.View;

import butterknife.ButterKnife.Finder;
import butterknife.ButterKnife.ViewBinder;

import com.pridevex.reim.R;

public class StartActivity$$ViewBinder<T extends StartActivity> implements ViewBinder<T> {
  @Override public void bind(Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails, naming the quoted field, when the id is absent, so a layout missing
    // any of these four ids cannot be bound.
    view = finder.findRequiredView(source, R.id.viewPager_start, "field 'startViewPager'");
    target.startViewPager = finder.castView(view, R.id.viewPager_start, "field 'startViewPager'");
    view = finder.findRequiredView(source, R.id.startBackground, "field 'backgroundDraweeView'");
    target.backgroundDraweeView = finder.castView(view, R.id.startBackground, "field 'backgroundDraweeView'");
    view = finder.findRequiredView(source, R.id.startCover, "field 'coverDraweeView'");
    target.coverDraweeView = finder.castView(view, R.id.startCover, "field 'coverDraweeView'");
    view = finder.findRequiredView(source, R.id.startShadow, "field 'shadowDraweeView'");
    target.shadowDraweeView = finder.castView(view, R.id.startShadow, "field 'shadowDraweeView'");
  }

  @Override public void unbind(T target) {
    target.startViewPager = null;
    target.backgroundDraweeView = null;
    target.coverDraweeView = null;
    target.shadowDraweeView = null;
  }
}
