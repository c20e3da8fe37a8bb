/*
 * Shows a swipeable pager of images, starting at a chosen one. The caller passes the path list
 * under "imagePath" and the start position under "index", which is 0 if absent. onResume and
 * onPause report the page to the analytics agent under this activity's name, and the back key
 * leaves through UiUtils.goBack.
 */
package com.pridevex.reim.common;

import android.app.Activity;
import android.os.Bundle;
import android.view.KeyEvent;

import com.umeng.analytics.MobclickAgent;
import com.pridevex.reim.R;

import classes.utils.UiUtils;
import classes.widget.galleryWidget.GalleryViewPager;
import classes.widget.galleryWidget.ImagePagerAdapter;

import java.util.ArrayList;

public class MultipleImageActivity
        extends Activity
{

    protected void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_common_multiple_image);
        initViews();
    }

    protected void onResume()
    {
        super.onResume();

        MobclickAgent.onPageStart("MultipleImageActivity");
        MobclickAgent.onResume(this);
    }

    protected void onPause()
    {
        super.onPause();

        MobclickAgent.onPageEnd("MultipleImageActivity");
        MobclickAgent.onPause(this);
    }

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
        Bundle bundle = getIntent().getExtras();
        ArrayList<String> imagePathList = bundle.getStringArrayList("imagePath");
        int currentIndex = bundle.getInt("index", 0);
        ImagePagerAdapter adapter = new ImagePagerAdapter(this, imagePathList);
        GalleryViewPager galleryViewPager = (GalleryViewPager) findViewById(R.id.gallery_view_pager);
        // Keeps three pages on each side of the current one created, so nearby images stay loaded
        // while the user swipes.
        galleryViewPager.setOffscreenPageLimit(3);
        galleryViewPager.setAdapter(adapter);
        // Called after setAdapter, because the pager has no pages to move to until the adapter is
        // set.
        galleryViewPager.setCurrentItem(currentIndex);
    }

}
