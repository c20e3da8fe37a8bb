package classes.widget;

import android.support.v4.app.FragmentActivity;
import android.view.KeyEvent;

import classes.utils.UiUtils;

/**
 * Activity base: back key and back buttons go through goBack, which subclasses change through the
 * onBack/finishActivity hooks; one shared loading dialog.
 */
public class BaseActivity extends FragmentActivity {

    public FragmentActivity getActivity() {
        return this;
    }

    public void showProgressDialog() {
        LoadingDialog.init(this);
        LoadingDialog.createDialog(this);
        LoadingDialog.show();
    }

    public void showLoadingDialog() {
        showProgressDialog();
    }

    public void dismissProgressDialog() {
        try {
            LoadingDialog.dismiss();
        } catch (RuntimeException e) {
            // never shown, or its window is already gone
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            goBack();
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    public void goBack() {
        hideKeyboard();
        onBack();
        finishActivity();
    }

    /** Runs on the way back, before the activity finishes. */
    public void onBack() {
    }

    public void finishActivity() {
        finish();
    }

    public void hideKeyboard() {
        UiUtils.hideKeyboard(this);
    }

    public void showLoadError() {
        goBack();
    }
}
