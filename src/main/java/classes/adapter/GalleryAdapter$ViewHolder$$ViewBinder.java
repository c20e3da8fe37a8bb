/*
 * Connects a GalleryAdapter.ViewHolder to one grid cell. bind stores the image view and the check
 * image view, found by id in the source, and fails if either is missing. unbind sets both fields
 * back to null.
 */
package classes.adapter;

import android.view.View;

import butterknife.ButterKnife.Finder;
import butterknife.ButterKnife.ViewBinder;

import com.pridevex.reim.R;

public class GalleryAdapter$ViewHolder$$ViewBinder<T extends GalleryAdapter.ViewHolder> implements ViewBinder<T>
{
    public void bind(final Finder finder, final T target, Object source)
    {
        target.imageDraweeView = finder.castView((View) finder.findRequiredView(source, R.id.imageDraweeView, "field 'imageDraweeView'"), R.id.imageDraweeView, "field 'imageDraweeView'");
        target.checkImageView = finder.castView((View) finder.findRequiredView(source, R.id.checkImageView, "field 'checkImageView'"), R.id.checkImageView, "field 'checkImageView'");
    }

    public void unbind(T target)
    {
        target.imageDraweeView = null;
        target.checkImageView = null;
    }
}
