/*
 * Base for fragments: onCreateView inflates the subclass's getLayoutId layout without attaching it
 * to the container, then binds the fragment's ButterKnife fields to it, so bound views are usable
 * once onCreateView has run.
 */
package classes.widget;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.ButterKnife;

/**
 * Fragment whose view is inflated from getLayoutId(), with its @Bind fields bound.
 */
public abstract class BaseFragment extends Fragment {

    public abstract int getLayoutId();

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(getLayoutId(), container, false);
        ButterKnife.bind(this, view);
        return view;
    }

    public BaseActivity getBaseActivity() {
        // The host activity must be a BaseActivity, or the cast throws.
        return (BaseActivity) getActivity();
    }
}
