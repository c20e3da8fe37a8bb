/*
 * Shows one bank card for viewing or editing and saves changes to the server. loadAccountData
 * reads the card from the "account" intent extra, keeps an unedited copy in originalAccount and,
 * in edit mode, loads the bank-name options and the bank code table; initViews then fills the rows
 * and wires each one to a sub-screen or dialog. Name, number and subbranch come back through
 * onActivityResult under request codes 5, 6 and 7, while bank name and location come back through
 * onOptionSelected and onLocationSelected. Saving sends an add or update request only when the
 * edited card differs from the copy.
 */
package com.pridevex.reim.me;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.FragmentActivity;
import android.view.KeyEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import app.bank.AddBankCardRequest;
import app.bank.UpdateBankCardRequest;

import classes.model.BankCard;
import classes.model.Region;
import classes.model.User;
import classes.utils.AppSession;
import classes.utils.DataManager;
import classes.utils.NetworkUtils;
import classes.utils.UiUtils;
import classes.widget.LoadingDialog;
import classes.widget.ToggleButton;
import classes.widget.dialogFragment.LocationCallback;
import classes.widget.dialogFragment.LocationDialogFragment;
import classes.widget.dialogFragment.OptionCallback;
import classes.widget.dialogFragment.OptionDialogFragment;

import com.umeng.analytics.MobclickAgent;
import com.pridevex.reim.R;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;

public class BankActivity extends FragmentActivity implements LocationCallback, OptionCallback
{
	AppSession session;
    DataManager dataManager;
    /**
     * Copy taken before any edit; the save button compares against it to skip a request when
     * nothing changed.
     */
    BankCard originalAccount;
    /**
     * Card being edited; every row result and dialog callback writes into it.
     */
    BankCard account;

    /**
     * Set from the "readOnly" extra in loadAccountData; when true the rows get no listeners and
     * the editing controls are hidden.
     */
    private boolean readOnly = false;

    private TextView nameView;
	private TextView numberView;
	private TextView provinceView;
	private TextView branchView;
    private TextView addressView;

    /**
     * Bank-name options from the province_list array, built only in edit mode; the dialog's
     * selected index maps back into this list.
     */
    private ArrayList<String> provinceList;
	/**
	 * Maps a card number's first six characters to a bank name; it stays the empty map from this
	 * initializer if loadBankNames throws or in read-only mode.
	 */
	private HashMap<String, String> bankCodeMap = new HashMap<>();

    /**
     * Bound only in edit mode, where the save button that reads it is visible.
     */
    ToggleButton toggleButton;
    
	protected void onCreate(Bundle savedInstanceState)
	{
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_me_bank);
        loadAccountData();
		initViews();
	}

    protected void onResume()
    {
        super.onResume();
        MobclickAgent.onPageStart("BankActivity");
        MobclickAgent.onResume(this);
        // Prepares LoadingDialog with this activity on each resume; createAccount and
        // updateAccount then rely on the static LoadingDialog.show().
        LoadingDialog.createDialog(this);
    }
    
    protected void onPause()
    {
        super.onPause();
        MobclickAgent.onPageEnd("BankActivity");
        MobclickAgent.onPause(this);
    }

    public boolean onKeyDown(int keyCode, KeyEvent event)
    {
    	if (keyCode == KeyEvent.KEYCODE_BACK)
    	{
    		closeActivity();
    		return true;
    	}
    	else
    	{
    		return super.onKeyDown(keyCode, event);
    	}
    }
    
    protected void onActivityResult(int requestCode, int resultCode, Intent data)
	{
		// Results arrive before onResume when returning from a sub-screen, so the loading dialog
		// is prepared here as well.
		LoadingDialog.createDialog(this);

        // Only RESULT_OK results change the card; any other result leaves it and the rows as they
        // were.
        if (resultCode == Activity.RESULT_OK)
        {
			switch (requestCode)
			{
				// From the name row. An empty returned name shows the not_set text while the card
				// keeps the empty string.
				case 5:
				{
					account.setAccount(data.getStringExtra("name"));
					String accountName = account.getAccount().isEmpty() ? UiUtils.getResString(R.string.not_set) : account.getAccount();
					nameView.setText(accountName);
					break;
				}
				case 6:
				{
					account.setCardNo(data.getStringExtra("number"));
					// the first six digits of the card number identify the bank
					String bankName = bankCodeMap.get(account.getCardNo().substring(0, 6));
					String cardNo = account.getCardNo().isEmpty() ? UiUtils.getResString(R.string.number_not_set) : account.getCardNo();
					numberView.setText(cardNo);
					// Only a prefix found in bankCodeMap overwrites the bank name; an unknown
					// prefix keeps the bank already chosen, for example one picked earlier in the
					// dialog.
					if (bankName != null)
					{
						account.setBankName(bankName);
						provinceView.setText(account.getBankName());
					}
					break;
				}
				// From the subbranch row; an empty subbranch shows the not_set text.
				case 7:
				{
					account.setSubbranch(data.getStringExtra("subbranch"));
					String subbranch = account.getSubbranch().isEmpty() ? UiUtils.getResString(R.string.not_set) : account.getSubbranch();
					branchView.setText(subbranch);
					break;
				}
                default:
                    break;
			}
		}
    	super.onActivityResult(requestCode, resultCode, data);
    }
    
    private void initViews()
    {
        ImageView backImageView = (ImageView) findViewById(R.id.backImageView);
        backImageView.setOnClickListener(new View.OnClickListener()
		{			
			public void onClick(View v)
			{
				closeActivity();
			}
		});

		TextView saveTextView = (TextView) findViewById(R.id.doneTextView);
		saveTextView.setOnClickListener(new View.OnClickListener()
		{
			public void onClick(View v)
			{
				// The toggle state is copied into the card before the network and change checks,
				// so the comparison sees the current default flag.
				account.setDefault(toggleButton.isChecked());
				// With no network nothing is sent and the screen stays open for another try.
				if (!NetworkUtils.isNetworkAvailable())
				{
					UiUtils.showToast(BankActivity.this, R.string.error_remind_no_network);
				}
				else if (account.isSameAs(originalAccount))
				{
					closeActivity();
				}
				else
				{
					// An id of -1 sends an AddBankCardRequest; any other id sends an
					// UpdateBankCardRequest.
					if (account.getId() == -1)
					{
						createAccount();
					}
					else
					{
						updateAccount();
					}
				}
			}
		});

		nameView = (TextView) findViewById(R.id.nameTextView);
		// Each row keeps the layout's own text when its field on the card is empty.
		if (!account.getAccount().isEmpty())
		{
			nameView.setText(account.getAccount());
		}

		numberView = (TextView) findViewById(R.id.numberTextView);
		if (!account.getCardNo().isEmpty())
		{
			numberView.setText(account.getCardNo());
		}

		provinceView = (TextView) findViewById(R.id.provinceTextView);
		if (!account.getBankName().isEmpty())
		{
			provinceView.setText(account.getBankName());
		}

		branchView = (TextView) findViewById(R.id.branchTextView);
		if (!account.getSubbranch().isEmpty())
		{
			branchView.setText(account.getSubbranch());
		}


        addressView = (TextView) findViewById(R.id.addressTextView);
        if (!account.getBankLoc().isEmpty())
        {
            addressView.setText(account.getBankLoc());
        }

		// In edit mode each row opens an editor, and request codes 5, 6 and 7 tie the returned
		// extras to their cases in onActivityResult.
		if (!readOnly)
		{
			LinearLayout nameLayout = (LinearLayout) findViewById(R.id.nameLayout);
			nameLayout.setOnClickListener(new View.OnClickListener()
			{
				public void onClick(View v)
				{
					Intent intent = new Intent(BankActivity.this, BankNameActivity.class);
					intent.putExtra("name", account.getAccount());
					UiUtils.startActivityForResult(BankActivity.this, intent, 5);
				}
			});

			LinearLayout numberLayout = (LinearLayout) findViewById(R.id.numberLayout);
			numberLayout.setOnClickListener(new View.OnClickListener()
			{
				public void onClick(View v)
				{
					Intent intent = new Intent(BankActivity.this, BankNumberActivity.class);
					intent.putExtra("number", account.getCardNo());
					UiUtils.startActivityForResult(BankActivity.this, intent, 6);
				}
			});

			LinearLayout provinceLayout = (LinearLayout) findViewById(R.id.provinceLayout);
            provinceLayout.setOnClickListener(new View.OnClickListener()
			{
				public void onClick(View v)
				{
                    showProvinceDialog();
				}
			});

			LinearLayout branchLayout = (LinearLayout) findViewById(R.id.branchLayout);
            branchLayout.setOnClickListener(new View.OnClickListener()
			{
				public void onClick(View v)
				{
					Intent intent = new Intent(BankActivity.this, BankSubbranchActivity.class);
					intent.putExtra("subbranch", account.getSubbranch());
					UiUtils.startActivityForResult(BankActivity.this, intent, 7);
				}
			});

			LinearLayout addressLayout = (LinearLayout) findViewById(R.id.addressLayout);
			addressLayout.setOnClickListener(new View.OnClickListener()
			{
				public void onClick(View v)
				{
                    showAddressDialog();
				}
			});

			toggleButton = (ToggleButton) findViewById(R.id.toggleButton);
			// The toggle's setup is left to BankCheckedRunnable, posted to run 400 ms after the
			// views are built.
			toggleButton.postDelayed(new BankCheckedRunnable(this), 400);
		}
		else
		{
			// Read-only mode hides the save button, every row arrow and the default toggle, and
			// the rows get no click listeners.
			saveTextView.setVisibility(View.GONE);
			findViewById(R.id.nameArrowImageView).setVisibility(View.GONE);
			findViewById(R.id.numberArrowImageView).setVisibility(View.GONE);
			findViewById(R.id.provinceArrowImageView).setVisibility(View.GONE);
			findViewById(R.id.branchArrowImageView).setVisibility(View.GONE);
			findViewById(R.id.bankAddArrowImageView).setVisibility(View.GONE);
			findViewById(R.id.toggleLayout).setVisibility(View.GONE);
		}
	}

    /**
     * Opens the single-choice dialog over provinceList with the card's bank name preselected; an
     * empty name, or one not in the list, starts at index 0. The choice comes back through
     * onOptionSelected.
     */
    final void showProvinceDialog()
    {
        int selectedIndex = 0;
        if (account != null && !account.getBankName().isEmpty())
        {
            selectedIndex = provinceList.indexOf(account.getBankName());
            if (selectedIndex < 0)
            {
                selectedIndex = 0;
            }
        }
        OptionDialogFragment.newInstance(provinceList, selectedIndex).show(this);
    }

    /**
     * Splits the stored location into a Region and a bottom level so LocationDialogFragment opens
     * on the current value. A three-character location is used for both; an empty one passes null
     * for both.
     */
    final void showAddressDialog()
    {
        Region region = null;
        String bottomLevel = null;
        if (account.getBankLoc().length() == 3)
        {
            region = new Region();
            region.setName(account.getBankLoc());
            bottomLevel = account.getBankLoc();
        }
        else if (!account.getBankLoc().isEmpty())
        {
            // split the stored location into its top level and the rest
            int index = account.getBankLoc().indexOf(getString(R.string.period));
            if (index >= 0)
            {
                region = new Region();
                // The region name keeps the period text itself, and everything after it becomes
                // the bottom level.
                region.setName(account.getBankLoc().substring(0, index + 1));
                bottomLevel = account.getBankLoc().substring(index + 1);
            }
            else
            {
                index = account.getBankLoc().indexOf(getString(R.string.county));
                region = new Region();
                // Without the period text, the region name runs three characters past where the
                // county text starts, and the rest becomes the bottom level.
                region.setName(account.getBankLoc().substring(0, index + 3));
                bottomLevel = account.getBankLoc().substring(index + 3);
            }
        }
        LocationDialogFragment.newInstance(region, bottomLevel).show(this);
    }
    
    final void closeActivity()
    {
    	UiUtils.closeActivity(this);
    }

    private void loadAccountData()
	{
        session = AppSession.getInstance();
        dataManager = DataManager.getInstance();
        User user = session.getCurrentUser();
        account = (BankCard) getIntent().getSerializableExtra("account");
        // The "account" extra is required. The user's default card is marked as default.
        if (user != null && account.getId() == user.getDefaultBankAccountID())
        {
            account.setDefault(true);
        }
        // The copy is made after the default flag is set, so that flag alone does not make the
        // card look edited on save.
        originalAccount = new BankCard(account);
        readOnly = getIntent().getBooleanExtra("readOnly", false);

        // provinceList and bankCodeMap are loaded only in edit mode, the only mode whose rows open
        // the dialogs and editors that use them.
        if (!readOnly)
        {
            provinceList = new ArrayList<>(Arrays.asList(getResources().getStringArray(R.array.province_list)));
            try
            {
                bankCodeMap = BankCard.loadBankNames();
            }
            catch (Exception e)
            {
                // A failed load is only printed; with an empty bankCodeMap, number edits never
                // change the bank name.
                e.printStackTrace();
            }
        }
	}

    /**
     * Shows the loading dialog and sends the add request; BankAccountCallback receives the reply.
     */
    final void createAccount()
    {
        LoadingDialog.show();
        new AddBankCardRequest(account).send(new BankAccountCallback(this));
    }

    /**
     * Shows the loading dialog and sends the update request; BankResponseCallback receives the
     * reply.
     */
    final void updateAccount()
    {
        LoadingDialog.show();
        new UpdateBankCardRequest(account).send(new BankResponseCallback(this));
    }

    @Override
    public void onOptionSelected(int selectedIndex)
    {
        // selectedIndex comes from the dialog built over this same provinceList in
        // showProvinceDialog.
        account.setBankName(provinceList.get(selectedIndex));
        provinceView.setText(account.getBankName());
    }

    @Override
    public void onLocationSelected(Region region, String bottomLevel)
    {
        // Rejoins what showAddressDialog split: region A with bottom level B is stored as AB,
        // while matching names store just one copy, so a three-character location round-trips
        // unchanged.
        String address = !region.getName().equals(bottomLevel)?region.getName() + bottomLevel:bottomLevel;
        account.setBankLoc(address);
        addressView.setText(account.getBankLoc());
    }
}
