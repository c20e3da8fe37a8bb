package com.pridevex.reim.staff;

import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife.Finder;
import butterknife.ButterKnife.ViewBinder;

public class EditStaffActivity$$ViewBinder<T extends EditStaffActivity> implements ViewBinder<T>
{
    @Override
    public void bind(Finder finder, T target, Object source)
    {
        target.nameEditText = (EditText) finder.castView((View) finder.findRequiredView(source, 2131492957, "field 'nameEditText'"), 2131492957, "field 'nameEditText'");
        target.phoneEditText = (EditText) finder.castView((View) finder.findRequiredView(source, 2131493051, "field 'phoneEditText'"), 2131493051, "field 'phoneEditText'");
        target.emailEditText = (EditText) finder.castView((View) finder.findRequiredView(source, 2131493048, "field 'emailEditText'"), 2131493048, "field 'emailEditText'");
        target.infoLayout = (LinearLayout) finder.castView((View) finder.findRequiredView(source, 2131493087, "field 'infoLayout'"), 2131493087, "field 'infoLayout'");
        target.idLayout = (RelativeLayout) finder.castView((View) finder.findRequiredView(source, 2131493088, "field 'idLayout'"), 2131493088, "field 'idLayout'");
        target.idTextView = (TextView) finder.castView((View) finder.findRequiredView(source, 2131493090, "field 'idTextView'"), 2131493090, "field 'idTextView'");
        target.departmentLayout = (RelativeLayout) finder.castView((View) finder.findRequiredView(source, 2131493091, "field 'departmentLayout'"), 2131493091, "field 'departmentLayout'");
        target.departmentTextView = (TextView) finder.castView((View) finder.findRequiredView(source, 2131493093, "field 'departmentTextView'"), 2131493093, "field 'departmentTextView'");
        target.positionLayout = (RelativeLayout) finder.castView((View) finder.findRequiredView(source, 2131493094, "field 'positionLayout'"), 2131493094, "field 'positionLayout'");
        target.positionTextView = (TextView) finder.castView((View) finder.findRequiredView(source, 2131493096, "field 'positionTextView'"), 2131493096, "field 'positionTextView'");
        target.levelLayout = (RelativeLayout) finder.castView((View) finder.findRequiredView(source, 2131493097, "field 'levelLayout'"), 2131493097, "field 'levelLayout'");
        target.levelTextView = (TextView) finder.castView((View) finder.findRequiredView(source, 2131493099, "field 'levelTextView'"), 2131493099, "field 'levelTextView'");
        target.managerTextView = (TextView) finder.castView((View) finder.findRequiredView(source, 2131493102, "field 'managerTextView'"), 2131493102, "field 'managerTextView'");
        target.bankTextView = (TextView) finder.castView((View) finder.findRequiredView(source, 2131493152, "field 'bankTextView'"), 2131493152, "field 'bankTextView'");
    }

    /**
     * Clears every bound view reference. After this the fields are null, and any later use of them
     * fails.
     */
    @Override
    public void unbind(T target)
    {
        target.nameEditText = null;
        target.phoneEditText = null;
        target.emailEditText = null;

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
