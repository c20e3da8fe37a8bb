package com.pridevex.reim.main;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import classes.model.User;
import classes.utils.AppSession;

import com.pridevex.reim.R;

/**
 * Page 3 of the main screen: the signed-in user and the company.
 */
public class MeFragment extends Fragment
{
    private TextView nicknameTextView, companyTextView;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState)
    {
        View view = inflater.inflate(R.layout.fragment_me, container, false);
        nicknameTextView = (TextView) view.findViewById(R.id.nicknameTextView);
        companyTextView = (TextView) view.findViewById(R.id.companyTextView);
        return view;
    }

    @Override
    public void onResume()
    {
        super.onResume();
        refresh();
    }

    public void refresh()
    {
        User user = AppSession.getInstance().getCurrentUser();
        if (nicknameTextView != null && user != null)
        {
            nicknameTextView.setText(user.getNickname());
            companyTextView.setText(user.getCompanyName());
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
