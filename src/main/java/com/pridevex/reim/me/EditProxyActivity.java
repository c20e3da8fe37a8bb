/*
 * Lets the user edit or delete one proxy record passed in through the launching Intent. onCreate
 * reads the proxy first. initViews then binds the views, wires the cancel, save, delete and two
 * toggle rows, and sets the checkmarks from the proxy's current type. The visibility of the two
 * checkmarks is the only editing state: save reads it back into a type code and sends the proxy,
 * while delete asks for confirmation and sends a request keyed by the proxy user's id. Both
 * network actions show a progress dialog first and pass this activity to their callback.
 */
package com.pridevex.reim.me;

import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AlertDialog;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import app.request.wingman.WingmanActRequest;
import app.request.wingman.WingmanTypeRequest;
import classes.model.Proxy;
import classes.utils.NetworkUtils;
import classes.utils.ToastUtils;
import classes.widget.BaseActivity;
import com.pridevex.reim.R;

public class EditProxyActivity extends BaseActivity
{
    @Bind(R.id.submitCheckImageView) ImageView submitCheckImageView;
    @Bind(R.id.approveCheckImageView) ImageView approveCheckImageView;

    /**
     * Read from the "proxy" Intent extra; save changes its type in place before sending it.
     */
    Proxy proxy;
	
	@Override
	protected void onCreate(Bundle savedInstanceState)
	{
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_me_edit_proxy);

        // Must run before initViews, which reads proxy.getType() to preset the checkmarks.
        loadProxy();
        initViews();
	}
	
	// Init
	private void initViews()
	{
        // Fills the @Bind fields through ButterKnife before any listener or the switch below
        // touches the checkmarks.
        ButterKnife.bind(getActivity());

		TextView cancelTextView = (TextView) findViewById(R.id.cancelTextView);
		cancelTextView.setOnClickListener(new View.OnClickListener()
		{
			public void onClick(View v)
			{
				goBack();
			}
		});
		
		TextView saveTextView = (TextView) findViewById(R.id.saveTextView);
		saveTextView.setOnClickListener(new View.OnClickListener()
		{
			public void onClick(View v)
			{
                // type 0: submit and approve, 2: submit only, 1: approve only
                if (submitCheckImageView.getVisibility() == View.VISIBLE && approveCheckImageView.getVisibility() == View.VISIBLE)
                {
                    // Both checkmarks visible; the mapping matches the switch at the end of
                    // initViews, so a saved type reloads with the same marks.
                    proxy.setType(0);
                }
                else if (submitCheckImageView.getVisibility() == View.VISIBLE)
                {
                    proxy.setType(2);
                }
                else if (approveCheckImageView.getVisibility() == View.VISIBLE)
                {
                    proxy.setType(1);
                }
                else
                {
                    // Neither checkmark shown: no type is set and nothing is sent, so the proxy
                    // keeps its previous type.
                    ToastUtils.showToast(getActivity(), R.string.error_select_proxy_type);
                    return;
                }

                // Network is checked only after the type is written, so an offline tap still
                // changes the in-memory proxy.
                if (!NetworkUtils.isNetworkConnected())
                {
                    ToastUtils.showToast(getActivity(), R.string.error_save_network_unavailable);
                }
                else
                {
                    saveProxy();
                }
			}
		});

        LinearLayout submitLayout = (LinearLayout) findViewById(R.id.submitLayout);
        submitLayout.setOnClickListener(new View.OnClickListener()
        {
            public void onClick(View v)
            {
                // Tapping the row flips the checkmark between VISIBLE and INVISIBLE; INVISIBLE
                // keeps the view's space, so the row does not shift.
                int visibility = submitCheckImageView.getVisibility() == View.VISIBLE ? View.INVISIBLE : View.VISIBLE;
                submitCheckImageView.setVisibility(visibility);
            }
        });

        LinearLayout approveLayout = (LinearLayout) findViewById(R.id.approveLayout);
        approveLayout.setOnClickListener(new View.OnClickListener()
        {
            public void onClick(View v)
            {
                int visibility = approveCheckImageView.getVisibility() == View.VISIBLE ? View.INVISIBLE : View.VISIBLE;
                approveCheckImageView.setVisibility(visibility);
            }
        });

        Button deleteButton = (Button) findViewById(R.id.deleteButton);
        deleteButton.setOnClickListener(new View.OnClickListener()
        {
            @Override
            public void onClick(View v)
            {
                AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());
                builder.setTitle(R.string.notice);
                builder.setMessage(R.string.prompt_delete_proxy);
                builder.setPositiveButton(R.string.confirm, new DialogInterface.OnClickListener()
                {
                    public void onClick(DialogInterface dialog, int which)
                    {
                        // Connectivity is checked when the user confirms, not when the dialog
                        // opens.
                        if (NetworkUtils.isNetworkConnected())
                        {
                            removeProxy();
                        }
                        else
                        {
                            ToastUtils.showToast(getActivity(), R.string.error_delete_network_unavailable);
                        }
                    }
                });
                // A null listener makes the cancel button just dismiss the dialog.
                builder.setNegativeButton(R.string.cancel, null);
                builder.show();
            }
        });

        // Any type other than 0, 1 or 2 leaves both checkmarks as the layout declares them.
        switch (proxy.getType())
        {
            case 0:
                submitCheckImageView.setVisibility(View.VISIBLE);
                approveCheckImageView.setVisibility(View.VISIBLE);
                break;
            case 2:
                submitCheckImageView.setVisibility(View.VISIBLE);
                approveCheckImageView.setVisibility(View.INVISIBLE);
                break;
            case 1:
                submitCheckImageView.setVisibility(View.INVISIBLE);
                approveCheckImageView.setVisibility(View.VISIBLE);
                break;
            default:
                break;
        }
	}

    // Interface
	@Override
	public void onBack()
	{
		// Back only cancels any pending toast from this screen.
		ToastUtils.cancelToast(getActivity());
	}

	private void loadProxy()
	{
		Intent intent = getIntent();
        proxy = (Proxy) intent.getSerializableExtra("proxy");
	}

    // Network
    final void saveProxy()
	{
		showProgressDialog();
        // The progress dialog is shown before the request starts; the callback is built with this
        // activity so it can act on the result.
        new WingmanActRequest(proxy).execute(new SaveProxyCallback(this));
	}

    final void removeProxy()
    {
        showProgressDialog();
        // Removal is keyed by the id of the proxy's user, not by the proxy object.
        new WingmanTypeRequest(proxy.getUser().getId()).execute(new RemoveProxyCallback(this));
    }
}
