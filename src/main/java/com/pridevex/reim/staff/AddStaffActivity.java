/*
 * Collects a new staff member's name, phone, email, default manager and optional bank account, and
 * submits them to the server. The manager and bank rows open other screens for a result;
 * onActivityResult writes the returned manager ID into the staff object and the returned account
 * into bankAccount, and submitRequest sends both. Pressing save validates the input in a fixed
 * order and only then copies it into staff and submits; a successful response closes the screen.
 */
package com.pridevex.reim.staff;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.pridevex.reim.R;

import network.AbstractCallback;
import network.HttpConstant;
import network.request.staff.AddStaffRequest;
import network.response.staff.AddStaffResponse;

import classes.model.BankAccount;
import classes.model.User;
import classes.utils.MoneyUtils;
import classes.utils.NetworkUtils;
import classes.utils.ToastUtils;
import classes.widget.BaseActivity;

import com.pridevex.reim.bank.AddBankCardActivity;
import com.pridevex.reim.bank.EditBankCardActivity;
import com.pridevex.reim.item.PickMemberActivity;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class AddStaffActivity extends BaseActivity
{
	@Bind(R.id.nameEditText) EditText nameEditText;
	@Bind(R.id.phoneEditText) EditText phoneEditText;
	@Bind(R.id.emailEditText) EditText emailEditText;
    @Bind(R.id.managerTextView) TextView managerTextView;
    @Bind(R.id.bankTextView) TextView bankTextView;

	/**
	 * Built empty and filled step by step: the manager ID when the picker returns, then name,
	 * phone and email only after validation passes.
	 */
	User staff = new User();
	/**
	 * Null until the add-card or edit-card screen returns one; whether it is null also decides
	 * which of those two screens the bank row opens.
	 */
	BankAccount bankAccount;
	
	@Override
	protected void onCreate(Bundle savedInstanceState)
	{
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_add_staff);

        initViews();
	}
	
	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data)
	{
		// Only OK results are handled, so a cancelled picker leaves manager and account unchanged.
		if (resultCode == RESULT_OK)
		{
			switch (requestCode)
			{
                // 13 is the request code the manager row uses for the member picker.
                case 13:
				{
					User user = (User) data.getSerializableExtra("user");
					if (user != null)
					{
						staff.setDefaultManagerID(user.getUserID());
                        managerTextView.setText(user.getNickname());
					}
					break;
				}
				// 6 and 8 are the add-card and edit-card request codes; both return the account
				// under the same extra.
				case 6:
				case 8:
				{
					bankAccount = (BankAccount) data.getSerializableExtra("account");
					if (bankAccount != null)
					{
						bankTextView.setText(bankAccount.getDisplayText(false));
					}
					break;
				}
				default:
				{
					break;
				}
			}			
		}
		super.onActivityResult(requestCode, resultCode, data);
	}
	
	private void initViews()
    {
        ButterKnife.bind(getActivity());

		((ImageView) findViewById(R.id.backImageView)).setOnClickListener(new OnClickListener() 
	    {	
	        public void onClick(View v)
	        {
	        	goBack();
	        }
	    });

        TextView saveTextView = (TextView) findViewById(R.id.saveTextView);
        saveTextView.setOnClickListener(new OnClickListener()
        {
            public void onClick(View v)
            {
                hideKeyboard();
                String name = nameEditText.getText().toString();
                String phone = phoneEditText.getText().toString();
                String email = emailEditText.getText().toString();
				// Checks run in this order and stop at the first failure, focusing the field to
				// fix: network, name, at least one contact, then the format of whichever of phone
				// and email is filled in; an empty phone with a valid email passes.
				if (!NetworkUtils.isNetConnected())
				{
					ToastUtils.showToast(getActivity(), R.string.error_add_network_unavailable);
				}
                else if (name.isEmpty())
                {
                    ToastUtils.showToast(getActivity(), R.string.error_add_member_empty_name);
                    ToastUtils.showSoftKeyboard(getActivity(), nameEditText);
                }
				else if (phone.isEmpty() && email.isEmpty())
				{
                    ToastUtils.showToast(getActivity(), R.string.error_add_member_empty_contact);
					ToastUtils.showSoftKeyboard(getActivity(), phoneEditText);
				}
				else if (!phone.isEmpty() && !MoneyUtils.isPhone(phone))
				{
					ToastUtils.showToast(getActivity(), R.string.error_add_member_invalid_phone);
					ToastUtils.showSoftKeyboard(getActivity(), phoneEditText);
				}
				else if (!email.isEmpty() && !MoneyUtils.isEmail(email))
				{
					ToastUtils.showToast(getActivity(), R.string.error_add_member_invalid_email);
					ToastUtils.showSoftKeyboard(getActivity(), emailEditText);
				}
				else
				{
					// Fields are written only after validation, so a rejected attempt leaves staff
					// as it was.
					staff.setNickname(name);
					staff.setPhone(phone);
					staff.setEmail(email);
                    submitRequest();
				}
            }
        });
		
		LinearLayout managerLayout = (LinearLayout) findViewById(R.id.managerLayout);
        managerLayout.setOnClickListener(new OnClickListener()
        {
            public void onClick(View view)
            {
                hideKeyboard();
                Intent intent = new Intent(getActivity(), PickMemberActivity.class);
                intent.putExtra("source", 7);
                // The current manager, if any, is passed in the "users" extra as a one-element
                // list; with no manager the extra is left out.
                User manager = staff.getDefaultManager();
                if (manager != null)
                {
                    List<User> managers = new ArrayList<>();
                    managers.add(manager);
                    intent.putExtra("users", (Serializable) managers);
                }
                ToastUtils.startActivityForResult(getActivity(), intent, 13);
            }
        });
		
		LinearLayout bankLayout = (LinearLayout) findViewById(R.id.bankLayout);
		bankLayout.setOnClickListener(new OnClickListener()
		{	
			public void onClick(View v)
			{
				hideKeyboard();
				// With no account yet the row opens the add screen (request 6); otherwise it opens
				// the edit screen with the current account (request 8).
				if (bankAccount == null)
				{
					Intent intent = new Intent(getActivity(), AddBankCardActivity.class);
					intent.putExtra("source", 7);
					ToastUtils.startActivityForResult(getActivity(), intent, 6);
					
				}
				else
				{
					Intent intent = new Intent(getActivity(), EditBankCardActivity.class);
					intent.putExtra("source", 7);
					intent.putExtra("userID", staff.getUserID());
					intent.putExtra("account", bankAccount);
					ToastUtils.startActivityForResult(getActivity(), intent, 8);
				}
			}
		});
    }

    public final void hideKeyboard()
    {
        // Asks the input method to hide the keyboard for each field's window, so it closes
        // whichever of the three fields opened it.
        InputMethodManager imm = (InputMethodManager)getSystemService(INPUT_METHOD_SERVICE);
        imm.hideSoftInputFromWindow(nameEditText.getWindowToken(),0);
        imm.hideSoftInputFromWindow(phoneEditText.getWindowToken(),0);
        imm.hideSoftInputFromWindow(emailEditText.getWindowToken(),0);
    }
	
	@Override
	public void goBack()
	{
        hideKeyboard();
		ToastUtils.finishActivity(getActivity());
	}

    final void submitRequest()
    {
        showProgressDialog();
        new AddStaffRequest(staff, bankAccount).sendRequest(AddStaffResponse.class, new AbstractCallback<AddStaffResponse>() {
            public void onSuccess(AddStaffResponse response) {
                int status = response.getStatus();
                switch (status) {
                    case HttpConstant.RESPONSE.SUCCESS: {
                        // Closes the screen without setting a result.
                        finish();
                        break;
                    }

                    case HttpConstant.RESPONSE.REQUEST_FAILED: {
                        ToastUtils.showToast(getActivity(), R.string.error_add_staff_failed);
                        break;
                    }
                }
            }

            public void onFailure(Throwable e) {
                ToastUtils.showToast(getActivity(), R.string.error_add_staff_failed);
            }

            public void onFinish() {
                // Dismisses the dialog opened before the request was sent.
                dismissProgressDialog();
            }
        });
    }
}
