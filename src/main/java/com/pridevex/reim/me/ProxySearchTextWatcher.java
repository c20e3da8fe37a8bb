package com.pridevex.reim.me;

import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;

/**
 * Keeps the PickProxyActivity search box and member list in step: every edit re-filters the
 * members, and the clear icon follows whether the box holds text while it has focus.
 */
class ProxySearchTextWatcher
  implements TextWatcher
{
  final PickProxyActivity activity;

  ProxySearchTextWatcher(PickProxyActivity activity)
  {
    this.activity = activity;
  }

  public void afterTextChanged(Editable s)
  {
    int visibility = s.toString().isEmpty() ? View.VISIBLE : View.GONE;
    // emptyLayout is null-checked here, unlike in the admin picker, so filterMembers still runs
    // when that layout is absent.
    if (this.activity.emptyLayout != null)
    {
      this.activity.emptyLayout.setVisibility(visibility);
    }
    this.activity.filterMembers();
  }

  public void beforeTextChanged(CharSequence s, int start, int count, int after)
  {
  }

  public void onTextChanged(CharSequence s, int start, int before, int count)
  {
    if (this.activity.searchEditText.hasFocus())
    {
      this.activity.searchEditText.setClearIconVisible(s.length() > 0);
    }
  }
}
