/*
 * Shows which of four ride-service accounts have a stored token and lets the user clear them after
 * a confirmation dialog. refreshAccounts runs on each resume and after every unbind. It reads the
 * Didi token from user and the other three from dataManager, then shows either the account rows or
 * the empty text. The Didi, Uber and Yidao buttons clear their tokens locally and save. Unbind-all
 * first sends a remote request and clears the same seven values only when the request succeeds.
 */
package com.pridevex.reim.thirdparty;

import android.content.DialogInterface;
import android.os.Bundle;
import android.support.v7.app.AlertDialog;
import android.view.View;
import android.widget.Button;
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

import app.remote.request.UnbindRequest;
import app.booking.result.UnbindResponse;

public class UnbindActivity extends BaseActivity {
    @Bind(R.id.accountLayout)
    LinearLayout accountLayout;
    @Bind(R.id.accountTextView)
    TextView accountTextView;

    @Bind(R.id.didiLayout)
    LinearLayout didiLayout;
    @Bind(R.id.didiTextView)
    TextView didiTextView;

    @Bind(R.id.uberLayout)
    LinearLayout uberLayout;
    @Bind(R.id.uberTextView)
    TextView uberTextView;

    @Bind(R.id.yidaoLayout)
    LinearLayout yidaoLayout;
    @Bind(R.id.yidaoTextView)
    TextView yidaoTextView;

    @Bind(R.id.shenzhouLayout)
    LinearLayout shenzhouLayout;
    @Bind(R.id.shenzhouTextView)
    TextView shenzhouTextView;

    /**
     * Singleton holding the provider tokens; save is called after every change made here.
     */
    DataManager dataManager = DataManager.getInstance();
    /**
     * Captured when the activity is created and again after an unbind. refreshAccounts reads the Didi
     * token from this object, while the other three tokens come from dataManager.
     */
    User user = dataManager.getCurrentUser();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout has to be set before initViews, because ButterKnife.bind and findViewById
        // look up views in it.
        setContentView(R.layout.activity_thirdparty_unbind);

        initViews();
    }

    @Override
    protected void onResume() {
        super.onResume();

        // Reads the tokens again each time the screen returns to the foreground.
        refreshAccounts();
    }

    private void initViews() {
        ButterKnife.bind(getActivity());

        // The refresh icon leaves the screen through showLoadError.
        ImageView refreshImageView = (ImageView) findViewById(R.id.refreshImageView);
        refreshImageView.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                showLoadError();
            }
        });

        Button unbindAllButton = (Button) findViewById(R.id.unbindAllButton);
        unbindAllButton.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                // Every unbind button opens the same confirmation dialog, and its action runs only
                // from the positive button.
                showUnbindDialog(new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int which) {
                        unbindAll();
                    }
                });
            }
        });

        Button unbindDidiButton = (Button) findViewById(R.id.unbindDidiButton);
        unbindDidiButton.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                showUnbindDialog(new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int which) {
						// Didi also clears its account, and user is read again after saving,
						// because refreshAccounts takes the Didi token from user rather than from
						// dataManager.
						dataManager.setDidiToken("");
						dataManager.setDidiRefreshToken("");
						dataManager.setDidiAccount("");
						dataManager.save();
						user = dataManager.getCurrentUser();
						refreshAccounts();
                    }
                });
            }
        });

        Button unbindUberButton = (Button) findViewById(R.id.unbindUberButton);
        unbindUberButton.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                showUnbindDialog(new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int which) {
						// The Uber and Yidao tokens are read straight from dataManager, so no user
						// reload is needed here.
						dataManager.setUberToken("");
						dataManager.setUberRefreshToken("");
						dataManager.save();
						refreshAccounts();
                    }
                });
            }
        });

        Button unbindYidaoButton = (Button) findViewById(R.id.unbindYidaoButton);
        unbindYidaoButton.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                showUnbindDialog(new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int which) {
						dataManager.setYidaoToken("");
						dataManager.setYidaoRefreshToken("");
						dataManager.save();
						refreshAccounts();
                    }
                });
            }
        });
    }

    final void refreshAccounts() {
        // A null user counts as having no Didi token.
        String didiToken = user != null ? user.getDidiToken() : "";
        String uberToken = dataManager.getUberToken();
        String yidaoToken = dataManager.getYidaoToken();
        String shenzhouToken = dataManager.getShenzhouToken();

        // With no token at all, the account list becomes INVISIBLE, which keeps its space, and the
        // empty text is shown.
        if (didiToken.isEmpty() && uberToken.isEmpty() && yidaoToken.isEmpty() && shenzhouToken.isEmpty()) {
            accountLayout.setVisibility(View.INVISIBLE);
            accountTextView.setVisibility(View.VISIBLE);
        } else {
            accountLayout.setVisibility(View.VISIBLE);
            accountTextView.setVisibility(View.INVISIBLE);

            // Each provider row shows its token text when one is present and is hidden with GONE
            // when it is empty.
            if (!didiToken.isEmpty()) {
                didiTextView.setText(didiToken);
            } else {
                didiLayout.setVisibility(View.GONE);
            }

            if (!uberToken.isEmpty()) {
                uberTextView.setText(uberToken);
            } else {
                uberLayout.setVisibility(View.GONE);
            }

            if (!yidaoToken.isEmpty()) {
                yidaoTextView.setText(yidaoToken);
            } else {
                yidaoLayout.setVisibility(View.GONE);
            }


            if (!shenzhouToken.isEmpty()) {
                shenzhouTextView.setText(shenzhouToken);
            } else {
                shenzhouLayout.setVisibility(View.GONE);
            }
        }
    }

    private void showUnbindDialog(DialogInterface.OnClickListener listener) {
        AlertDialog.Builder dialog = new AlertDialog.Builder(getActivity());
        dialog.setTitle(R.string.unbind);
        dialog.setMessage(R.string.alert_unbind);
        dialog.setPositiveButton(R.string.confirm, listener);
        // A null listener on the negative button only closes the dialog.
        dialog.setNegativeButton(R.string.cancel, null);
        dialog.show();
    }

    @Override
    public void showLoadError() {
        ToastUtils.goBack(getActivity());
    }

    /**
     * Shows a progress dialog and sends UnbindRequest. Local tokens are cleared only on success,
     * and the dialog is dismissed after refreshAccounts. Both error paths call showLoadError,
     * which leaves the screen instead.
     */
    final void unbindAll() {
        showProgressDialog();
        
    	UnbindRequest em = new UnbindRequest();
        em.sendRequest(UnbindResponse.class, new UnbindResponse(){       
        	public void onSucceed() {
				dataManager.setDidiToken("");
				dataManager.setDidiRefreshToken("");
				dataManager.setDidiAccount("");
				dataManager.setUberToken("");
				dataManager.setUberRefreshToken("");
				dataManager.setYidaoToken("");
				dataManager.setYidaoRefreshToken("");
				dataManager.save();
				// user is read again so that refreshAccounts sees the cleared Didi token.
				user = dataManager.getCurrentUser();
                refreshAccounts();
                dismissProgressDialog();
            }

    		public void onError(String errorReason) {
    			showLoadError();
    		}

    		public void onCheckError() {
    			showLoadError();
    		}
        });
    }
}
