package com.pridevex.reim.start;

import android.view.View;
import android.widget.AdapterView;
import classes.utils.AppSession;

class UsernameLocaleSelectListener implements AdapterView.OnItemSelectedListener
{
    final UsernameFragment fragment;

    UsernameLocaleSelectListener(UsernameFragment fragment)
    {
        this.fragment = fragment;
    }

    @Override
    public void onItemSelected(AdapterView<?> arg, View view, int position, long id)
    {
        // Spinner positions 0 to 4 map one-to-one onto server indexes 0 to 4, so the spinner
        // entries must stay in this order. Any other position leaves the server unchanged.
        switch (position)
        {
            case 0:
            {
                AppSession.getInstance().setLanguage(0);
                break;
            }
            case 1:
            {
                AppSession.getInstance().setLanguage(1);
                break;
            }
            case 2:
            {
                AppSession.getInstance().setLanguage(2);
                break;
            }
            case 3:
            {
                AppSession.getInstance().setLanguage(3);
                break;
            }
            case 4:
            {
                AppSession.getInstance().setLanguage(4);
                break;
            }
            default:
            {
                break;
            }
        }
    }

    /**
     * With nothing selected, the current server is kept.
     */
    @Override
    public void onNothingSelected(AdapterView<?> adapterView)
    {

    }
}
