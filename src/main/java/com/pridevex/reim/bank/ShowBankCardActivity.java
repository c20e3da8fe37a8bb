/*
 * Read-only screen for one bank account. onCreate takes a BankAccount from the serializable
 * "account" intent extra and then fills six text views with its bank, branch, holder, ID type, ID
 * number and card number. The back arrow finishes the screen through goBack.
 */
package com.pridevex.reim.bank;

import android.os.Bundle;
import android.widget.ImageView;
import android.widget.TextView;

import com.pridevex.reim.R;

import classes.model.BankAccount;
import classes.utils.ToastUtils;
import classes.widget.BaseActivity;

public class ShowBankCardActivity extends BaseActivity
{
	private BankAccount account;

	@Override
	protected void onCreate(Bundle savedInstanceState)
	{
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_show_bank_card);
		// loadAccount must run first, because populateViews reads account.
		loadAccount();
		populateViews();
	}

	private void populateViews()
	{
		ImageView backImageView = (ImageView) findViewById(R.id.imageView_back);
		backImageView.setOnClickListener(new ShowBankCardActivity$1(this));

		((TextView) findViewById(R.id.textView_bank_show)).setText(account.getBankName());
		((TextView) findViewById(R.id.textView_branch_show)).setText(account.getBranchName());
		((TextView) findViewById(R.id.textView_holder_show)).setText(account.getHolderName());
		((TextView) findViewById(R.id.textView_id_type_show)).setText(account.getIdType());
		((TextView) findViewById(R.id.textView_id_number_show)).setText(account.getIdNumber());
		((TextView) findViewById(R.id.textView_card_number_show)).setText(account.getCardNumber());
	}

	@Override
	public void goBack()
	{
		ToastUtils.finishActivity(getActivity());
	}

	private void loadAccount()
	{
		// The cast requires the object stored under "account" to be a BankAccount; any other type
		// throws ClassCastException here.
		account = (BankAccount) getIntent().getSerializableExtra("account");
	}
}
