/*
 * About screen that shows the app's version name and build number. The version label also hides a
 * tap gesture: lastClickTime and clickCount track a run of quick taps, and enough of them in a row
 * bring up a dialog. The back key and the back image both close the screen through
 * UiUtils.closeActivity, and onResume and onPause report the page's start and end to the analytics
 * agent.
 */
package com.pridevex.reim.me;

import android.app.Activity;
import android.os.Bundle;
import android.support.v7.app.AlertDialog;
import android.view.KeyEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import classes.utils.DateUtils;
import classes.utils.NetworkUtils;
import classes.utils.UiUtils;

import com.umeng.analytics.MobclickAgent;
import com.pridevex.reim.R;

public class AboutActivity extends Activity
{
    /**
     * Time of the last tap on the version label, in milliseconds; it starts at 0, so the first tap
     * always begins a new run.
     */
    long lastClickTime;
    /**
     * Taps still needed before the dialog shows; reset to 3 by a slow tap and after each dialog.
     */
    int clickCount;

    protected void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_me_about);
        initViews();
    }

    protected void onResume()
    {
        super.onResume();
        MobclickAgent.onPageStart("AboutActivity");
        MobclickAgent.onResume(this);
    }

    protected void onPause()
    {
        super.onPause();
        MobclickAgent.onPageEnd("AboutActivity");
        MobclickAgent.onPause(this);
    }

    /**
     * Back goes through closeActivity like the back image, and returning true skips the default
     * handling.
     */
    public boolean onKeyDown(int keyCode, KeyEvent event)
    {
        if (keyCode == KeyEvent.KEYCODE_BACK)
        {
            closeActivity();
            return true;
        }
        else
        {
            return super.onKeyDown(keyCode, event);
        }
    }

    private void initViews()
    {
        ImageView backImageView = (ImageView) findViewById(R.id.backImageView);
        backImageView.setOnClickListener(new View.OnClickListener()
        {
            public void onClick(View arg0)
            {
                closeActivity();
            }
        });

        TextView textView = (TextView) findViewById(R.id.versionTextView);
        // The layout supplies the label's prefix, and the version name is appended to it.
        textView.setText(textView.getText() + NetworkUtils.getVersionName());
        textView.setOnClickListener(new View.OnClickListener()
        {
            @Override
            public void onClick(View arg0)
            {
                // the dialog appears after several quick taps within 2 seconds of each other
                long currentTime = System.currentTimeMillis();
                // A gap of over 2000 ms starts a new run at 3. Tracing quick taps: the first sets
                // 3, the next three count down to 2, 1 and 0, and the fifth shows the dialog and
                // resets to 3, so the next dialog needs four more quick taps.
                if (currentTime - lastClickTime > 2000)
                {
                    clickCount = 3;
                }
                else
                {
                    if (clickCount > 0)
                    {
                        clickCount--;
                    }
                    else
                    {
                        AlertDialog.Builder builder = new AlertDialog.Builder(AboutActivity.this);
                        builder.setMessage(R.string.clear_cache_confirm);
                        // The only button is a negative one labelled confirm with no listener, so
                        // tapping it just closes the dialog.
                        builder.setNegativeButton(R.string.confirm, null);
                        builder.create().show();
                        clickCount = 3;
                    }
                }
                // Taken after handling the tap, so each gap is measured from the previous tap, not
                // from the start of the run.
                lastClickTime = System.currentTimeMillis();
            }
        });

        // The build number from DateUtils is formatted into the info_build_number string resource.
        String buildNumber = String.format(getString(R.string.info_build_number), DateUtils.getBuildNumber());
        textView = (TextView) findViewById(R.id.buildNumberTextView);
        textView.setText(buildNumber);
    }

    final void closeActivity()
    {
        UiUtils.closeActivity(this);
    }
}
