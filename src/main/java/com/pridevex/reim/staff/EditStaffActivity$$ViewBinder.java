/*
 * Connects an EditStaffActivity to its layout through ButterKnife: bind looks up fourteen views by
 * resource ID in the given source and stores them in the activity's package-private fields, and
 * unbind clears the same fields. Each lookup goes through findRequiredView and then castView, so a
 * missing view or one of the wrong class makes binding fail with the quoted field description in
 * its message, instead of leaving a null field to crash later. bind must run before the activity
 * touches any of these fields, and after unbind every one of them is null again.
 */
package com.pridevex.reim.staff;

import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.pridevex.reim.R;

import butterknife.ButterKnife.Finder;
import butterknife.ButterKnife.ViewBinder;

public class EditStaffActivity$$ViewBinder<T extends EditStaffActivity> implements ViewBinder<T>
{
    /**
     * source is where the views are searched; when the activity itself is passed, as
     * ButterKnife.bind(getActivity()) does, the IDs are looked up in its content view, so
     * setContentView has to come first.
     */
    @Override
    public void bind(Finder finder, T target, Object source)
    {
        target.nameEditText = (EditText) finder.castView((View) finder.findRequiredView(source, R.id.nameEditText, "field 'nameEditText'"), R.id.nameEditText, "field 'nameEditText'");
        target.phoneEditText = (EditText) finder.castView((View) finder.findRequiredView(source, R.id.phoneEditText, "field 'phoneEditText'"), R.id.phoneEditText, "field 'phoneEditText'");
        target.emailEditText = (EditText) finder.castView((View) finder.findRequiredView(source, R.id.emailEditText, "field 'emailEditText'"), R.id.emailEditText, "field 'emailEditText'");
        target.infoLayout = (LinearLayout) finder.castView((View) finder.findRequiredView(source, R.id.infoLayout, "field 'infoLayout'"), R.id.infoLayout, "field 'infoLayout'");
        target.idLayout = (RelativeLayout) finder.castView((View) finder.findRequiredView(source, R.id.idLayout, "field 'idLayout'"), R.id.idLayout, "field 'idLayout'");
        target.idTextView = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.idTextView, "field 'idTextView'"), R.id.idTextView, "field 'idTextView'");
        target.departmentLayout = (RelativeLayout) finder.castView((View) finder.findRequiredView(source, R.id.departmentLayout, "field 'departmentLayout'"), R.id.departmentLayout, "field 'departmentLayout'");
        target.departmentTextView = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.departmentTextView, "field 'departmentTextView'"), R.id.departmentTextView, "field 'departmentTextView'");
        target.positionLayout = (RelativeLayout) finder.castView((View) finder.findRequiredView(source, R.id.positionLayout, "field 'positionLayout'"), R.id.positionLayout, "field 'positionLayout'");
        target.positionTextView = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.positionTextView, "field 'positionTextView'"), R.id.positionTextView, "field 'positionTextView'");
        target.levelLayout = (RelativeLayout) finder.castView((View) finder.findRequiredView(source, R.id.levelLayout, "field 'levelLayout'"), R.id.levelLayout, "field 'levelLayout'");
        target.levelTextView = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.levelTextView, "field 'levelTextView'"), R.id.levelTextView, "field 'levelTextView'");
        target.managerTextView = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.managerTextView, "field 'managerTextView'"), R.id.managerTextView, "field 'managerTextView'");
        target.bankTextView = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.bankTextView, "field 'bankTextView'"), R.id.bankTextView, "field 'bankTextView'");
    }

    /**
     * Drops the activity's references to its views by nulling each field bound above; the views
     * themselves are left untouched.
     */
    @Override
    public void unbind(T target)
    {
        target.nameEditText = null;
        target.phoneEditText = null;
        target.emailEditText = null;

        // These info rows are the ones showInfo shows or hides one by one depending on which staff
        // details are filled in.
        target.infoLayout = null;
        target.idLayout = null;
        target.idTextView = null;
        target.departmentLayout = null;
        target.departmentTextView = null;
        target.positionLayout = null;
        target.positionTextView = null;
        target.levelLayout = null;
        target.levelTextView = null;
        target.managerTextView = null;
        target.bankTextView = null;
    }
}
