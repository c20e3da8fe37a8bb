/*
 * Shows one image in a zoomable SubsamplingScaleImageView. The "imagePath" extra is used as given
 * when "isLocalFile" is true; otherwise it is turned into a URL with ResourceUtils.getImageUrl.
 * Analytics page tracking and back-key handling follow the same pattern as the other common
 * activities.
 */
package com.pridevex.reim.common;

import android.app.Activity;
import android.os.Bundle;
import android.view.KeyEvent;

import com.umeng.analytics.MobclickAgent;
import com.pridevex.reim.R;

import classes.utils.ResourceUtils;
import classes.utils.UiUtils;
import classes.widget.subscaleview.SubsamplingScaleImageView;

public class SingleImageActivity
        extends Activity
{

    protected void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_common_single_image);
        initViews();
    }

    protected void onResume()
    {
        super.onResume();

        MobclickAgent.onPageStart("SingleImageActivity");
        MobclickAgent.onResume(this);
    }

    protected void onPause()
    {
        super.onPause();

        MobclickAgent.onPageEnd("SingleImageActivity");
        MobclickAgent.onPause(this);
    }

    /**
     * The back key is consumed here and routed through UiUtils.goBack instead of the default
     * handling.
     */
    public boolean onKeyDown(int keyCode, KeyEvent event)
    {
        if (keyCode == KeyEvent.KEYCODE_BACK)
        {
            UiUtils.goBack(this);
            return true;
        }
        else
        {
            return super.onKeyDown(keyCode, event);
        }
    }

    private void initViews()
    {
        // A missing "isLocalFile" extra counts as false, so the path is then treated as a server
        // resource and mapped to a URL.
        boolean isLocalFile = getIntent().getBooleanExtra("isLocalFile", false);
        String path = getIntent().getStringExtra("imagePath");

        SubsamplingScaleImageView imageView = (SubsamplingScaleImageView) findViewById(R.id.image_view);
        if (isLocalFile)
        {
            imageView.setImageUri(path);
        }
        else
        {
            String url = ResourceUtils.getImageUrl(path);
            imageView.setImageUri(url);
        }
    }

}
