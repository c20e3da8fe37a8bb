/*
 * Shows the current user's bank accounts as a list of cards. Each card either picks an account for
 * the caller or opens it for editing. readIntentExtras runs before initViews and sets pickAccount
 * and accountID, which the card click handlers and check marks read later. onResume clears and
 * rebuilds the cards every time the activity comes back to the foreground, and each rebuild reads
 * the current user's default account ID again. In pick mode a tap finishes with the account as the
 * result; otherwise it opens EditBankCardActivity with the user ID, the account and the default
 * ID.
 */
package com.pridevex.reim.bank;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.pridevex.reim.R;

import classes.model.BankAccount;
import classes.model.User;
import classes.utils.DataManager;
import classes.utils.DataManager2;
import classes.utils.ToastUtils;
import classes.widget.BaseActivity;

import java.util.List;

public class BankCardsActivity extends BaseActivity
{
    DataManager userCache = DataManager.getInstance();
    private DataManager2 bankAccountManager = DataManager2.getInstance();

    @Bind(R.id.layoutBankCards) LinearLayout bankCardLayout;

    boolean pickAccount = false;
    /**
     * ID of the user's default account, refreshed on each rebuild; -1 when there is no current
     * user, so no card gets the default background unless an account's ID is -1.
     */
    int defaultAccountID = -1;
    /**
     * ID of the account the caller has already picked, read from the "accountID" extra; -1 when
     * the extra is absent.
     */
    int accountID = -1;

    @Override
    protected void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        setContentView(R.layout.activity_bank_cards);

        readIntentExtras();
        initViews();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // The list is rebuilt here rather than in onCreate, so cards added or edited in other
        // screens show up when the user returns.
        refreshBankCards();
    }

    private void initViews() {
        ButterKnife.bind(getActivity());
        // 返回键监听
        ImageView backImageView = (ImageView)findViewById(R.id.imgBack);
        backImageView.setOnClickListener(new OnClickListener()
        {
            public void onClick(View v)
            {
                goBack();
            }
        });

        LinearLayout addLayout = (LinearLayout)findViewById(R.id.layoutAdd);
        addLayout.setOnClickListener(new OnClickListener()
        {
            @Override
            public void onClick(View v)
            {
                ToastUtils.startActivity(getActivity(), AddBankCardActivity.class);
            }
        });
    }

    private void refreshBankCards() {
        User user = userCache.getCurrentUser();
        defaultAccountID = user == null ? -1 : user.getDefaultBankAccountID();
        int side = ToastUtils.dpToPixel(8.0);
        int topBottom = ToastUtils.dpToPixel(4.0);

        // Old cards must be removed first, or every resume would append a second copy of each
        // account.
        bankCardLayout.removeAllViews();
        List<BankAccount> accounts = bankAccountManager.getBankAccounts(userCache.getCurrentUserID());
        for (final BankAccount account : accounts)
        {
            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            params.setMargins(side, topBottom, side, topBottom);

            View addView = View.inflate(getActivity(), R.layout.block_bank_account, null);
            addView.setOnClickListener(new OnClickListener()
            {
                @Override
                public void onClick(View v) {
                    if (pickAccount)
                    {
                        // Tapping the account that is already picked returns null, which clears
                        // the choice; tapping any other account returns that account.
                        BankAccount newAccount = account.getID() == accountID ? null : account;
                        Intent intent = new Intent();
                        intent.putExtra("account", newAccount);
                        ToastUtils.finishActivityWithResult(getActivity(), intent);
                    }
                    else
                    {
                        Intent intent = new Intent(getActivity(), EditBankCardActivity.class);
                        intent.putExtra("userID", userCache.getCurrentUserID());
                        intent.putExtra("account", account);
                        intent.putExtra("defaultID", defaultAccountID);
                        ToastUtils.startActivity(getActivity(), intent);
                    }
                }
            });
            addView.setLayoutParams(params);
            // The default account gets background1 and every other account gets background0.
            int layoutID = account.getID() == defaultAccountID ? R.drawable.bank_account_layout_background1
                    : R.drawable.bank_account_layout_background0;
            addView.setBackgroundResource(layoutID);

            ImageView checkImageView = (ImageView) addView.findViewById(R.id.checkImageView);
            // The check mark only appears in pick mode, on the card whose ID equals the passed
            // accountID.
            if (pickAccount && account.getID() == accountID)
            {
                checkImageView.setVisibility(View.VISIBLE);
            }

            TextView typeTextView = (TextView) addView.findViewById(R.id.textViewBank);
            typeTextView.setText(account.getBankName());
            TextView nameTextView = (TextView) addView.findViewById(R.id.nameTextView);
            nameTextView.setText(account.getName());
            TextView numberTextView = (TextView) addView.findViewById(R.id.numberTextView);
            numberTextView.setText(account.getNumberText(true));

            bankCardLayout.addView(addView);
        }
    }

    @Override
    public void goBack()
    {
        ToastUtils.finishActivity(getActivity());
    }

    private void readIntentExtras()
    {
        Intent intent = getIntent();
        pickAccount = intent.getBooleanExtra("pickAccount", false);
        accountID = intent.getIntExtra("accountID", -1);
    }
}
