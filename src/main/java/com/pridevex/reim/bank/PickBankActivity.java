/*
 * Lets the user pick a bank name and hands it back to the calling screen. onCreate reads the
 * current choice and the list of bank names, then builds a header of eight fixed bank shortcuts, a
 * searchable sectioned list and a side letter index. Each shortcut click goes to returnBank, which
 * finishes the screen with the name in the "bank" result extra. Each time the screen resumes it
 * sends a bank card list request if the network is up. Search, refresh, item clicks, scrolling and
 * the request callback are handled by separate classes, and each of them is given this activity.
 */
package com.pridevex.reim.bank;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.widget.SwipeRefreshLayout;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.pridevex.reim.R;

import butterknife.Bind;
import butterknife.ButterKnife;

import network.request.bank.BankCardListRequest;
import network.response.bank.BankCardListResponse;

import classes.adapter.BankListViewAdapter;
import classes.utils.DataManager2;
import classes.utils.NetworkUtils;
import classes.utils.ToastUtils;
import classes.widget.BaseActivity;
import classes.widget.PinnedSectionListView;
import classes.widget.SearchBar;

import java.util.ArrayList;
import java.util.List;

public class PickBankActivity extends BaseActivity
{
	/**
	 * These five fields are filled by ButterKnife.bind in initViews and are null before that call,
	 * which is why resetSearch checks searchBar.
	 */
	@Bind(R.id.searchBar_bank) SearchBar searchBar;
	@Bind(R.id.refreshLayout_bank) SwipeRefreshLayout refreshLayout;
	@Bind(R.id.listView_bank) PinnedSectionListView bankListView;
	@Bind(R.id.layout_index_bank) LinearLayout indexLayout;
	@Bind(R.id.textView_central_bank) TextView centralTextView;

	/**
	 * Shared singleton; loadIntent takes the full list of bank names from it.
	 */
	DataManager2 bankManager = DataManager2.getInstance();
	/**
	 * Full, unfiltered list of names. filterBanks reads it but never changes it.
	 */
	List<String> banks;
	BankListViewAdapter adapter;

	/**
	 * Result list of filterBanks, reused on every call: it is emptied, refilled and then passed to
	 * the adapter.
	 */
	private List<String> filteredBanks = new ArrayList<>();
	/**
	 * The name the caller passed in the "bank" extra. initBankList compares it against each
	 * shortcut's string to decide which shortcut is highlighted.
	 */
	private String selectedBank;
	
	@Override
	protected void onCreate(Bundle savedInstanceState)
	{
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_bank);
		// loadIntent must run first, because initBankList, reached through initViews, reads
		// selectedBank and banks.
		loadIntent();
		initViews();
	}

	@Override
	protected void onResume()
	{
		super.onResume();
		// This runs on every resume, so returning to this screen sends the request again. With no
		// network, only a toast is shown.
		if (NetworkUtils.isNetworkAvailable())
		{
			showProgressDialog();
			subscribeEvents();
		}
		else
			ToastUtils.showToast(getActivity(), R.string.error_delete_network_unavailable);
	}
	
	private void initViews()
	{
		// Fills the @Bind fields. Every later use of searchBar, refreshLayout, bankListView,
		// indexLayout or centralTextView depends on this call running first.
		ButterKnife.bind(getActivity());

		ImageView backImageView = (ImageView) findViewById(R.id.imageView_back);
		backImageView.setOnClickListener(new PickBankActivity$1(this));

		searchBar.setHint(R.string.search_bar_hint_bank);
		searchBar.addTextWatcher(new BankSearchWatcher(this));

		refreshLayout.setColorSchemeResources(R.color.light_blue);
		refreshLayout.setOnRefreshListener(new BankRefreshListener(this));

		initBankList();
	}

	private void initBankList()
	{
		// Header of eight fixed bank shortcuts, inflated with no parent and handed to the adapter
		// below. Each shortcut follows the same pattern: a click listener that returns that bank's
		// string, plus a highlighted look (the _pressed drawable and the font_notice color) when
		// selectedBank equals that string. Otherwise it gets the plain drawable and the theme_dark
		// color.
		View headerView = View.inflate(getActivity(), R.layout.listview_header_bank, null);
		LinearLayout iccbLayout = (LinearLayout) headerView.findViewById(R.id.layout_iccb);
		iccbLayout.setOnClickListener(new PickBankActivity$4(this));
		ImageView iccbImageView = (ImageView) headerView.findViewById(R.id.imageView_iccb);
		TextView iccbTextView = (TextView) headerView.findViewById(R.id.textView_iccb);
		// Example: if the caller passed the same text as R.string.pick_bank_iccb, this row is
		// highlighted, and each of the other seven stays plain unless its string is equal too.
		if (selectedBank.equals(getString(R.string.pick_bank_iccb)))
		{
			iccbImageView.setImageResource(R.drawable.bank_iccb_pressed);
			iccbTextView.setTextColor(ToastUtils.getColor(R.color.font_notice));
		}
		else
		{
			iccbImageView.setImageResource(R.drawable.bank_iccb);
			iccbTextView.setTextColor(ToastUtils.getColor(R.color.theme_dark));
		}

		LinearLayout bocLayout = (LinearLayout) headerView.findViewById(R.id.layout_boc);
		bocLayout.setOnClickListener(new PickBankActivity$5(this));
		ImageView bocImageView = (ImageView) headerView.findViewById(R.id.imageView_boc);
		TextView bocTextView = (TextView) headerView.findViewById(R.id.textView_boc);
		if (selectedBank.equals(getString(R.string.pick_bank_boc)))
		{
			bocImageView.setImageResource(R.drawable.bank_boc_pressed);
			bocTextView.setTextColor(ToastUtils.getColor(R.color.font_notice));
		}
		else
		{
			bocImageView.setImageResource(R.drawable.bank_boc);
			bocTextView.setTextColor(ToastUtils.getColor(R.color.theme_dark));
		}

		LinearLayout ccbLayout = (LinearLayout) headerView.findViewById(R.id.layout_ccb);
		ccbLayout.setOnClickListener(new PickBankActivity$6(this));
		ImageView ccbImageView = (ImageView) headerView.findViewById(R.id.imageView_ccb);
		TextView ccbTextView = (TextView) headerView.findViewById(R.id.textView_ccb);
		if (selectedBank.equals(getString(R.string.pick_bank_ccb)))
		{
			ccbImageView.setImageResource(R.drawable.bank_ccb_pressed);
			ccbTextView.setTextColor(ToastUtils.getColor(R.color.font_notice));
		}
		else
		{
			ccbImageView.setImageResource(R.drawable.bank_ccb);
			ccbTextView.setTextColor(ToastUtils.getColor(R.color.theme_dark));
		}

		LinearLayout abcLayout = (LinearLayout) headerView.findViewById(R.id.layout_abc);
		abcLayout.setOnClickListener(new PickBankActivity$7(this));
		ImageView abcImageView = (ImageView) headerView.findViewById(R.id.imageView_abc);
		TextView abcTextView = (TextView) headerView.findViewById(R.id.textView_abc);
		if (selectedBank.equals(getString(R.string.pick_bank_abc)))
		{
			abcImageView.setImageResource(R.drawable.bank_abc_pressed);
			abcTextView.setTextColor(ToastUtils.getColor(R.color.font_notice));
		}
		else
		{
			abcImageView.setImageResource(R.drawable.bank_abc);
			abcTextView.setTextColor(ToastUtils.getColor(R.color.theme_dark));
		}

		LinearLayout icbcLayout = (LinearLayout) headerView.findViewById(R.id.layout_icbc);
		icbcLayout.setOnClickListener(new PickBankActivity$8(this));
		ImageView icbcImageView = (ImageView) headerView.findViewById(R.id.imageView_icbc);
		TextView icbcTextView = (TextView) headerView.findViewById(R.id.textView_icbc);
		if (selectedBank.equals(getString(R.string.pick_bank_icbc)))
		{
			icbcImageView.setImageResource(R.drawable.bank_icbc_pressed);
			icbcTextView.setTextColor(ToastUtils.getColor(R.color.font_notice));
		}
		else
		{
			icbcImageView.setImageResource(R.drawable.bank_icbc);
			icbcTextView.setTextColor(ToastUtils.getColor(R.color.theme_dark));
		}

		LinearLayout cmbLayout = (LinearLayout) headerView.findViewById(R.id.layout_cmb);
		cmbLayout.setOnClickListener(new PickBankActivity$9(this));
		ImageView cmbImageView = (ImageView) headerView.findViewById(R.id.imageView_cmb);
		TextView cmbTextView = (TextView) headerView.findViewById(R.id.textView_cmb);
		if (selectedBank.equals(getString(R.string.pick_bank_cmb)))
		{
			cmbImageView.setImageResource(R.drawable.bank_cmb_pressed);
			cmbTextView.setTextColor(ToastUtils.getColor(R.color.font_notice));
		}
		else
		{
			cmbImageView.setImageResource(R.drawable.bank_cmb);
			cmbTextView.setTextColor(ToastUtils.getColor(R.color.theme_dark));
		}

		LinearLayout pbcLayout = (LinearLayout) headerView.findViewById(R.id.layout_pbc);
		pbcLayout.setOnClickListener(new PickBankActivity$10(this));
		ImageView pbcImageView = (ImageView) headerView.findViewById(R.id.imageView_pbc);
		TextView pbcTextView = (TextView) headerView.findViewById(R.id.textView_pbc);
		if (selectedBank.equals(getString(R.string.pick_bank_pbc)))
		{
			pbcImageView.setImageResource(R.drawable.bank_pbc_pressed);
			pbcTextView.setTextColor(ToastUtils.getColor(R.color.font_notice));
		}
		else
		{
			pbcImageView.setImageResource(R.drawable.bank_pbc);
			pbcTextView.setTextColor(ToastUtils.getColor(R.color.theme_dark));
		}

		LinearLayout spdbLayout = (LinearLayout) headerView.findViewById(R.id.layout_spdb);
		spdbLayout.setOnClickListener(new PickBankActivity$11(this));
		ImageView spdbImageView = (ImageView) headerView.findViewById(R.id.imageView_spdb);
		TextView spdbTextView = (TextView) headerView.findViewById(R.id.textView_spdb);
		if (selectedBank.equals(getString(R.string.pick_bank_spdb)))
		{
			spdbImageView.setImageResource(R.drawable.bank_spdb_pressed);
			spdbTextView.setTextColor(ToastUtils.getColor(R.color.font_notice));
		}
		else
		{
			spdbImageView.setImageResource(R.drawable.bank_spdb);
			spdbTextView.setTextColor(ToastUtils.getColor(R.color.theme_dark));
		}

		// The adapter receives the header, the full names list and the current choice. filterBanks
		// later replaces the list through setBankList.
		adapter = new BankListViewAdapter(getActivity(), headerView, banks, selectedBank);
		bankListView.setAdapter(adapter);
		bankListView.setOnItemClickListener(new BankItemClickListener(this));
		bankListView.setOnScrollListener(new BankListScrollListener(this));

		// side index letters that jump to the matching section of the list
		String[] indexes = ToastUtils.splitIndexes(getString(R.string.bank_index));
		ToastUtils.initIndexLayout(getActivity(), 123, adapter.getSelector(), bankListView, indexLayout, centralTextView, indexes);
	}
	
	final void resetSearch()
	{
		// searchBar is null until ButterKnife.bind runs, so this check lets goBack call
		// resetSearch at any point.
		if (searchBar != null)
			searchBar.hideKeyboard();
	}

	@Override
	public void goBack()
	{
		resetSearch();
		ToastUtils.finishActivity(getActivity());
	}
	
	void returnBank(String bank)
	{
		Intent intent = new Intent();
		// This is the same "bank" key that loadIntent reads, so a caller can pass the last result
		// straight back in as the next starting choice.
		intent.putExtra("bank", bank);
		ToastUtils.finishActivityWithResult(getActivity(), intent);
	}
	
	private void loadIntent()
	{
		selectedBank = getIntent().getStringExtra("bank");
		banks = bankManager.getBankNames();
	}

	final void filterBanks()
	{
		filteredBanks.clear();
		// When searching, only names that contain the keyword as a case-sensitive substring are
		// kept. For example, the names "Alpha" and "Beta" with the keyword "ta" leave just "Beta".
		// An empty keyword matches every name, because String.contains of an empty string is true.
		// When not searching, every name is copied in its original order.
		if (adapter.isSearching())
		{
			for (String bank : banks)
			{
				if (bank.contains(searchBar.getKeyword()))
				{
					filteredBanks.add(bank);
				}
			}
		}
		else
			filteredBanks.addAll(banks);
		// filteredBanks is passed on every call, and notifyDataSetChanged then has the list view
		// redraw from the adapter's new contents.
		adapter.setBankList(filteredBanks);
		adapter.notifyDataSetChanged();
	}

	final void subscribeEvents()
	{
		// The request is given BankCardListResponse as its response type, plus a BankListCallback
		// that holds this activity.
		new BankCardListRequest().sendRequest(BankCardListResponse.class, new BankListCallback(this));
	}
}
