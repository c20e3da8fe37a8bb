/*
 * Shows an information screen whose title and text depend on the cached company. A company flagged
 * as trial gets the trial-over text; anything else, including no company at all, gets the
 * enterprise-version text. Two buttons reach support: one places a phone call and the other opens
 * a mail composer with the company name in the subject.
 */
package com.pridevex.reim.me;

import android.Manifest;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import classes.model.Company;
import classes.utils.DataManager;
import classes.utils.NetworkUtils;
import classes.utils.ToastUtils;
import classes.widget.BaseActivity;
import com.pridevex.reim.R;

public class TrialActivity extends BaseActivity
{
    Company trial;
	
	@Override
	protected void onCreate(Bundle savedInstanceState)
	{
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_me_trial);

        // Runs before initViews because the title and content text are chosen from trial.
        loadTrial();
		initViews();
	}
	
	// Init
	private void initViews()
	{
		ImageView backImageView = (ImageView) findViewById(R.id.backImageView);
		backImageView.setOnClickListener(new View.OnClickListener()
		{
			public void onClick(View v)
			{
				onBack();
			}
		});

        TextView titleTextView = (TextView) findViewById(R.id.trialTitleTextView);
        TextView contentTextView = (TextView) findViewById(R.id.contentTextView);
        // The null check sends a missing cached company to the enterprise text.
        if (trial != null && trial.isTrial())
        {
            titleTextView.setText(R.string.trial_over);
            contentTextView.setText(R.string.trial_over_detail);
        }
        else
        {
            titleTextView.setText(R.string.enterprise_version);
            contentTextView.setText(R.string.enterprise_version_detail);
        }

		Button callButton = (Button) findViewById(R.id.callButton);
		callButton.setOnClickListener(new View.OnClickListener()
		{
			@Override
			public void onClick(View v)
			{
				// ACTION_CALL dials directly and needs CALL_PHONE; starting it without that
				// permission would throw, so the user gets a toast instead.
				if (NetworkUtils.hasPermission(Manifest.permission.CALL_PHONE)) {
					Intent intent = new Intent(Intent.ACTION_CALL, Uri.parse("tel:5550100"));
					startActivity(intent);
				}
				else {
					ToastUtils.showToast(getActivity(), R.string.no_phone_permission);
				}
			}
		});

        Button mailButton = (Button) findViewById(R.id.mailButton);
        mailButton.setOnClickListener(new View.OnClickListener()
        {
            @Override
            public void onClick(View v)
            {
                // A null company gives an empty name in the formatted subject rather than a crash.
                String companyName = trial == null ? "" : trial.getName();

                Intent intent = new Intent(Intent.ACTION_SENDTO);
                // ACTION_SENDTO with a mailto URI limits the handlers to email apps.
                intent.setData(Uri.parse("mailto:service@company.example"));
                intent.putExtra(Intent.EXTRA_SUBJECT, getString(R.string.trial_type_email_title, companyName));
                startActivity(intent);
            }
        });
	}
	
	@Override
	public void onBack()
	{
		ToastUtils.cancelToast(getActivity());
	}

	private void loadTrial()
	{
        trial = DataManager.getInstance().getCompany();
	}
}
