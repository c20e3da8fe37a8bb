/*
 * Shows the current user's bank cards in a list and lets the user add a card, or delete one after
 * confirming. loadArguments fetches the session and data singletons, the first card list and the
 * "pickAccount" and "chosenID" extras. It must run before initViews, because the adapter is built
 * from banks and chosenId. Each resume reloads the cards through refreshBanks, so a card added in
 * BankActivity shows up on return. Item clicks and long clicks go to listener objects that receive
 * this activity, and onDelete asks for confirmation before deleteBank sends the request.
 */
package com.pridevex.reim.me;

import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.FragmentActivity;
import android.support.v7.app.AlertDialog;
import android.view.KeyEvent;
import android.view.View;
import android.view.View.OnClickListener;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import classes.adapter.BankListViewAdapter;
import classes.model.BankCard;
import classes.utils.AppSession;
import classes.utils.DataManager;
import classes.utils.UiUtils;
import classes.widget.LoadingDialog;
import classes.widget.dialogFragment.OperationCallback;
import app.bank.DeleteBankRequest;
import com.umeng.analytics.MobclickAgent;
import com.pridevex.reim.R;

import java.util.ArrayList;
import java.util.List;

public class BanksActivity extends FragmentActivity implements OperationCallback
{
    DataManager bankManager;
    /**
     * Starts as an empty list so the field is never null; loadArguments and refreshBanks replace
     * the reference with whatever getBankCards returns.
     */
    List<BankCard> banks = new ArrayList<>();
    BankCard selectedBank;
    boolean pickAccount = false;
    private BankListViewAdapter adapter;
    private TextView emptyHint;
    /**
     * Stays -1 when the launching intent has no "chosenID" extra.
     */
    private int chosenId = -1;
    private AppSession accountManager;

    protected void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_me_banks);
        loadArguments();
        initViews();
    }

    protected void onResume()
    {
        super.onResume();
        MobclickAgent.onPageStart("BanksActivity");
        MobclickAgent.onResume(this);
        LoadingDialog.createDialog(this);
        // Runs on every resume including the first, so the list loaded in loadArguments is fetched
        // again right after onCreate.
        refreshBanks();
    }

    protected void onPause()
    {
        super.onPause();
        MobclickAgent.onPageEnd("BanksActivity");
        MobclickAgent.onPause(this);
    }

    public boolean onKeyDown(int keyCode, KeyEvent event)
    {
        if (keyCode == KeyEvent.KEYCODE_BACK)
        {
            closeActivity();
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    private void initViews()
    {
        ImageView backImageView = (ImageView) findViewById(R.id.backImageView);
        backImageView.setOnClickListener(new OnClickListener()
        {
            public void onClick(View v)
            {
                closeActivity();
            }
        });

        TextView addTextView = (TextView) findViewById(R.id.addTextView);
        addTextView.setOnClickListener(new OnClickListener()
        {
            public void onClick(View v)
            {
                Intent intent = new Intent(BanksActivity.this, BankActivity.class);
                // An empty BankCard under "account" opens BankActivity for a new card.
                intent.putExtra("account", new BankCard());
                UiUtils.startActivity(BanksActivity.this, intent);
            }
        });

        emptyHint = (TextView) findViewById(R.id.emptyHint);

        adapter = new BankListViewAdapter(BanksActivity.this, banks, chosenId);
        ListView banksListView = (ListView) findViewById(R.id.banksListView);
        banksListView.setAdapter(adapter);
        banksListView.setOnItemClickListener(new BankItemClickListener(this));

        banksListView.setOnItemLongClickListener(new BankItemLongClickListener(this));
    }

    final void refreshBanks()
    {
        banks = bankManager.getBankCards(accountManager.getCurrentUserID());
        // banks now points to a different list than the one given to the adapter's constructor, so
        // setBanks hands it over before the change notice.
        adapter.setBanks(banks);
        adapter.notifyDataSetChanged();

        // INVISIBLE hides the hint but keeps its layout space; zero cards shows it, one or more
        // hides it.
        int visibility = banks.isEmpty() ? View.VISIBLE : View.INVISIBLE;
        emptyHint.setVisibility(visibility);
    }

    final void closeActivity()
    {
        UiUtils.finishActivity(this);
    }

    private void loadArguments()
    {
        accountManager = AppSession.getInstance();
        bankManager = DataManager.getInstance();
        banks = bankManager.getBankCards(accountManager.getCurrentUserID());
        pickAccount = getIntent().getBooleanExtra("pickAccount", false);
        chosenId = getIntent().getIntExtra("chosenID", -1);
    }

    final void deleteBank()
    {
        LoadingDialog.show();
        // selectedBank must be non-null here, since its id is read before the request starts; the
        // outcome goes to DeleteBankCallback.
        new DeleteBankRequest(selectedBank.getId()).execute(new DeleteBankCallback(this));
    }

    @Override
    public void onModify()
    {

    }

    @Override
    public void onDelete()
    {
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setTitle(R.string.tip_delete_bank);
        builder.setMessage(R.string.warning_delete_bank);
        builder.setPositiveButton(R.string.confirm, new DialogInterface.OnClickListener()
        {
            public void onClick(DialogInterface dialog, int which)
            {
                deleteBank();
            }
        });
        // A null listener means Cancel only dismisses the dialog, with no delete.
        builder.setNegativeButton(R.string.cancel, null);
        builder.create().show();
    }
}
