package com.pridevex.reim.me;

import android.text.Editable;
import android.text.TextWatcher;

class ProxySearchTextWatcher
  implements TextWatcher
{
  final PickProxyActivity activity;

  ProxySearchTextWatcher(PickProxyActivity paramPickProxyActivity)
  {
    this.activity = paramPickProxyActivity;
  }

  public void afterTextChanged(Editable paramEditable)
  {
    // 0 is View.VISIBLE and 8 is View.GONE, so the empty layout shows only while the query is
    // empty.
    int i = paramEditable.toString().isEmpty() ? 0 : 8;
    if (this.activity.emptyLayout != null)
    {
      this.activity.emptyLayout.setVisibility(i);
    }
    this.activity.filterMembers();
  }

  public void beforeTextChanged(CharSequence paramCharSequence, int paramInt1, int paramInt2, int paramInt3)
  {
  }

  public void onTextChanged(CharSequence paramCharSequence, int paramInt1, int paramInt2, int paramInt3)
  {
    // Only a focused field updates its clear icon; without focus the icon keeps its state.
    if (this.activity.searchEditText.hasFocus())
    {
      this.activity.searchEditText.setClearIconVisible(paramCharSequence.length() > 0);
    }
  }
}
