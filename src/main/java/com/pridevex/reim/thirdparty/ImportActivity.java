/*
 * Lists four ride services and shows, for each one, either the linked account name or a not-linked
 * label. A tap on a service opens its expense screen if it is linked, or its bind screen if not.
 * onResume rebuilds the labels from DataManager, so they reflect any binding done on the screens
 * opened from here. The Didi user fetched there is stored in a field that the Didi tap handler
 * reads, while the other three handlers ask DataManager on each tap. A separate link opens the
 * unbind screen.
 */
package com.pridevex.reim.thirdparty;

import android.os.Bundle;
import android.view.View;
import android.view.View.OnClickListener;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import classes.model.User;
import classes.utils.DataManager;
import classes.utils.ToastUtils;
import classes.widget.BaseActivity;

import com.pridevex.reim.R;

public class ImportActivity extends BaseActivity
{
    @Bind(R.id.tv_import_didi_status) TextView didiTextView;
    @Bind(R.id.tv_import_uber_status) TextView uberTextView;
    @Bind(R.id.tv_import_yidao_status) TextView yidaoTextView;
    /**
     * This shows the Shenzhou account name or the not-linked label.
     */
    @Bind(R.id.tv_import_wdjp_status) TextView shenzhouTextView;

    DataManager dataManager = DataManager.getInstance();
    /**
     * It is set in refreshBindingLabels. onResume runs before any tap, so the Didi handler sees
     * the value from the latest resume, and that value may be null.
     */
    User didiAccount;

    @Override
    protected void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_import);
        initViews();
    }
    
    @Override
    protected void onResume()
    {
        super.onResume();
        // The labels are read again every time the screen comes back, for example after a bind
        // screen finishes.
        refreshBindingLabels();
    }

    private void initViews()
    {
        ButterKnife.bind(getActivity());

        ImageView backImgView = (ImageView) findViewById(R.id.imgBtnBack);
        backImgView.setOnClickListener(new OnClickListener()
        {
            public void onClick(View v)
            {
                goBack();
            }
        });

        TextView unbindTextView = (TextView) findViewById(R.id.tv_import_unbind);
        unbindTextView.setOnClickListener(new OnClickListener()
        {
            public void onClick(View v)
            {
                // This opens the unbind screen. The labels update when this screen resumes
                // afterwards.
                ToastUtils.startActivity(getActivity(), UnbindActivity.class);
            }
        });

        LinearLayout didiLayout = (LinearLayout) findViewById(R.id.layout_import_didi);
        didiLayout.setOnClickListener(new OnClickListener()
        {
            public void onClick(View v)
            {
                // Didi counts as linked only with a non-null user whose Didi account is non-empty.
                // The label uses the same test.
                if (didiAccount != null && !didiAccount.getDidiAccount().isEmpty())
                {
                    ToastUtils.startActivity(getActivity(), DidiExpenseActivity.class);
                }
                else
                {
                    ToastUtils.startActivity(getActivity(), BindDidiActivity.class);
                }
            }
        });

        LinearLayout uberLayout = (LinearLayout) findViewById(R.id.layout_import_uber);
        uberLayout.setOnClickListener(new OnClickListener()
        {
            public void onClick(View v)
            {
                // A user counts as linked only if both the access token and the refresh token are
                // non-empty. If either is empty, the user is sent to bind. The label below tests
                // only the account name, so the label and the routing can disagree.
                if (dataManager.getUberAccessToken().isEmpty() || dataManager.getUberRefreshToken().isEmpty())
                {
                    ToastUtils.startActivity(getActivity(), BindUberActivity.class);
                }
                else
                {
                    ToastUtils.startActivity(getActivity(), UberExpenseActivity.class);
                }
            }
        });

        LinearLayout yidaoLayout = (LinearLayout) findViewById(R.id.layout_import_yidao);
        yidaoLayout.setOnClickListener(new OnClickListener()
        {
            public void onClick(View v)
            {
                // Linked means the Yidao token is non-empty, whereas the label tests the account
                // name.
                if (dataManager.getYidaoToken().isEmpty())
                {
                    ToastUtils.startActivity(getActivity(), BindYidaoActivity.class);
                }
                else
                {
                    ToastUtils.startActivity(getActivity(), YidaoExpenseActivity.class);
                }
            }
        });

        LinearLayout shenzhouLayout = (LinearLayout) findViewById(R.id.layout_import_wdjp);
        shenzhouLayout.setOnClickListener(new OnClickListener()
        {
            public void onClick(View v)
            {
                // The same rule applies to Shenzhou, based on its token.
                if (dataManager.getShenzhouToken().isEmpty())
                {
                    ToastUtils.startActivity(getActivity(), BindShenzhouActivity.class);
                }
                else
                {
                    ToastUtils.startActivity(getActivity(), ShenzhouExpenseActivity.class);
                }
            }
        });
    }

    private void refreshBindingLabels()
    {
        // This value is stored for the Didi tap handler to read.
        didiAccount = dataManager.getDidiUser();
        if (didiAccount != null && !didiAccount.getDidiAccount().isEmpty())
        {
            didiTextView.setText(didiAccount.getDidiAccount());
        }
        else
        {
            didiTextView.setText(R.string.not_binded);
        }

        // An empty name shows the not-linked string; otherwise the name itself is shown.
        if (!dataManager.getUberAccountName().isEmpty())
        {
            uberTextView.setText(dataManager.getUberAccountName());
        }
        else
        {
            uberTextView.setText(R.string.not_binded);
        }

        if (!dataManager.getYidaoAccountName().isEmpty())
        {
            yidaoTextView.setText(dataManager.getYidaoAccountName());
        }
        else
        {
            yidaoTextView.setText(R.string.not_binded);
        }

        if (!dataManager.getShenzhouAccountName().isEmpty())
        {
            shenzhouTextView.setText(dataManager.getShenzhouAccountName());
        }
        else
        {
            shenzhouTextView.setText(R.string.not_binded);
        }
    }

    @Override
    public void goBack()
    {
        // Unlike the bind screens, this one has no keyboard to hide before finishing.
        ToastUtils.finishActivity(getActivity());
    }
}
