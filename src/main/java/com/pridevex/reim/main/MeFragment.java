/*
 * Builds the "me" page and, on each resume, fills in the signed-in user's nickname, company name
 * and unread message count from the shared session. The rows array drives the click wiring: each
 * row's view opens the activity paired with it. The text view fields are set once the view is
 * created, and refresh reads them, so refresh does nothing until onCreateView has run.
 */
package com.pridevex.reim.main;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import classes.model.Company;
import classes.model.User;
import classes.utils.AppSession;
import classes.utils.ReimApplication;
import classes.utils.UiUtils;

import com.pridevex.reim.R;
import com.pridevex.reim.me.CategoryActivity;
import com.pridevex.reim.me.CompanyActivity;
import com.pridevex.reim.me.ImportActivity;
import com.pridevex.reim.me.InviteActivity;
import com.pridevex.reim.me.InvoiceTitleActivity;
import com.pridevex.reim.me.ManagerActivity;
import com.pridevex.reim.me.MessageListActivity;
import com.pridevex.reim.me.ProfileActivity;
import com.pridevex.reim.me.ProxyActivity;
import com.pridevex.reim.me.SettingsActivity;
import com.pridevex.reim.me.TagActivity;

/**
 * Page 3 of the main screen: the signed-in user and company, and a row for each "me" screen.
 */
public class MeFragment extends Fragment
{
    /**
     * Null until onCreateView runs, which is why refresh tests nicknameTextView before writing any
     * of the three.
     */
    private TextView nicknameTextView, companyTextView, messageTextView;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState)
    {
        View view = inflater.inflate(R.layout.fragment_me, container, false);
        nicknameTextView = (TextView) view.findViewById(R.id.nicknameTextView);
        companyTextView = (TextView) view.findViewById(R.id.companyTextView);
        messageTextView = (TextView) view.findViewById(R.id.messageTextView);
        // Flat pairs: each even index holds a row's view id and the next odd index the activity it
        // opens, so the length must stay even or rows[i + 1] runs past the end.
        Object[] rows = {R.id.profileLayout, ProfileActivity.class, R.id.messageLayout, MessageListActivity.class,
                R.id.inviteLayout, InviteActivity.class, R.id.companyLayout, CompanyActivity.class,
                R.id.managerLayout, ManagerActivity.class, R.id.proxyLayout, ProxyActivity.class,
                R.id.categoryLayout, CategoryActivity.class, R.id.tagLayout, TagActivity.class,
                R.id.importLayout, ImportActivity.class, R.id.invoiceLayout, InvoiceTitleActivity.class,
                R.id.settingsLayout, SettingsActivity.class};
        for (int i = 0; i < rows.length; i += 2)
        {
            // Copied into a final local so each listener keeps its own screen, e.g. i = 2 gives
            // the messageLayout row MessageListActivity.
            final Class<?> screen = (Class<?>) rows[i + 1];
            view.findViewById((Integer) rows[i]).setOnClickListener(new View.OnClickListener()
            {
                public void onClick(View v)
                {
                    // getActivity() is read at click time, so the listener uses whatever activity
                    // the fragment is attached to then.
                    UiUtils.goForward(getActivity(), screen);
                }
            });
        }
        return view;
    }

    @Override
    public void onResume()
    {
        super.onResume();
        // Runs on every resume, so values changed while another screen was on top show up on
        // return.
        refresh();
    }

    public void refresh()
    {
        User user = AppSession.getInstance().getCurrentUser();
        // With no view yet or no signed-in user the texts are left as they were.
        if (nicknameTextView != null && user != null)
        {
            nicknameTextView.setText(user.getNickname());
            Company company = AppSession.getInstance().getCurrentCompany();
            // No company shows an empty name rather than an earlier company's.
            companyTextView.setText(company != null ? company.getName() : "");
            int count = ReimApplication.getMessageCount();
            // Only a positive count is shown, e.g. 3 shows "3", while 0 leaves the badge text
            // empty.
            messageTextView.setText(count > 0 ? Integer.toString(count) : "");
        }
    }

    /**
     * Redraws after the server's counts or profile changed.
     */
    public void refreshData()
    {
        refresh();
    }
}
