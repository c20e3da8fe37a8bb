/*
 * Applies the result of a bank-account save: success stores the account locally, updates the
 * default account and posts the success runnable to the UI thread, while failure posts the error
 * runnable instead.
 */
package com.pridevex.reim.me;

import app.http.ResponseCallback;
import app.api.result.VoidResult;

class BankResponseCallback implements ResponseCallback
{
	final BankActivity bankActivity;

	BankResponseCallback(BankActivity activity)
	{
	    bankActivity = activity;
	}

	@Override
	public void onResult(Object response)
	{
		VoidResult result = new VoidResult(response);
		
		if (result.isSuccess())
		{
		    bankActivity.dataManager.updateBankAccount(bankActivity.account);
		    
		    // Default rules: an account marked default becomes the user's default by its ID;
		    // unmarking the account that was default before the edit clears the default to -1; in
		    // every other case the default is left untouched.
		    if (bankActivity.account.isDefault())
	        {
	            bankActivity.dataManager.setDefaultBankAccount(bankActivity.session.getCurrentUserID(), bankActivity.account.getID());
	        }
	        else if (bankActivity.originalAccount.isDefault())
	        {
	            bankActivity.dataManager.setDefaultBankAccount(bankActivity.session.getCurrentUserID(), -1);
	        }
		    
		    bankActivity.runOnUiThread(new BankAccountSuccessRunnable(bankActivity));
		}
		else
		{
		    bankActivity.runOnUiThread(new BankAccountFailureRunnable(bankActivity, result));
		}
	}
}
