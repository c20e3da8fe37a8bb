/*
 * Pager adapter that creates a new zoomable image view for each page on demand and removes it when
 * the pager releases that page. No view is reused between pages.
 */
package classes.widget.galleryWidget;

import android.app.Activity;
import android.support.v4.view.PagerAdapter;
import android.view.View;
import android.view.ViewGroup;

import java.util.ArrayList;

import classes.utils.ResourceUtils;
import classes.widget.subscaleview.SubsamplingScaleImageView;

/**
 * One zoomable image page per path (a local file, a URL or a path on the server).
 */
public class ImagePagerAdapter extends PagerAdapter {
    private final Activity activity;
    private final ArrayList<String> paths;

    public ImagePagerAdapter(Activity activity, ArrayList<String> paths) {
        this.activity = activity;
        this.paths = paths;
    }

    @Override
    public int getCount() {
        return paths.size();
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        SubsamplingScaleImageView view = new SubsamplingScaleImageView(activity);
        String path = paths.get(position);
        // Paths starting with "/" are read as local files; any other path goes through
        // ResourceUtils, and setImageUri downloads the result on a background thread when it
        // starts with http.
        view.setImageUri(path.startsWith("/") ? path : ResourceUtils.getImageUrl(path));
        container.addView(view, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        return view;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        container.removeView((View) object);
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        // The page key returned by instantiateItem is the view itself.
        return view == object;
    }
}
