package classes.utils;

import classes.model.BankAccount;
import classes.model.BankCard;
import classes.model.Category;
import classes.model.Company;
import classes.model.ItemField;
import classes.model.Question;
import classes.model.Report;

import java.util.ArrayList;
import java.util.List;
import java.util.TreeSet;

/**
 * The local store under the name another version of the screens uses; see DataManager.
 */
public class DataManager2 extends DataManager
{
	private static DataManager2 instance;

	public static synchronized DataManager2 getInstance()
	{
		if (instance == null)
		{
			instance = new DataManager2();
		}
		return instance;
	}

	public boolean deleteReport(int localId)
	{
		return deleteMyReport(localId);
	}

	public List<Report> getOthersReports(int userId)
	{
		return getReports(userId);
	}

	/** The user's bank cards from the main line's store, with their server ids. */
	public List<BankAccount> getBankAccounts(int userId)
	{
		List<BankAccount> accounts = new ArrayList<>();
		for (BankCard card : getBankCards(userId))
		{
			BankAccount account = new BankAccount(card);
			account.setId(card.getId());
			accounts.add(account);
		}
		return accounts;
	}

	public List<Category> getCategories(int userId, int groupId)
	{
		return getGroupCategories(groupId);
	}

	/**
	 * The banks the bank picker offers (the bundled bank list's names, in order), in a list the
	 * picker may add to.
	 */
	public List<String> getBankNames()
	{
		return new ArrayList<>(new TreeSet<>(BankCard.loadBankNames().values()));
	}

	/**
	 * The current user's custom item fields (the company's questions) as ItemFields.
	 */
	public List<ItemField> getItemFields(Company company)
	{
		List<ItemField> fields = new ArrayList<>();
		for (Question question : getQuestions(getCurrentUserId()))
		{
			ItemField field = new ItemField();
			field.setId(question.getId());
			field.setTitle(question.getTitle());
			field.setType(question.getType());
			field.setDescription(question.getDescription());
			field.setExtra(question.getExtra());
			field.setEnabled(question.isEnabled());
			field.setTargetIds(question.getTargetIds());
			field.setRequiredIds(question.getRequiredIds());
			if (field.getExtra() != null && !field.getExtra().isEmpty())
				field.applyExtra();
			fields.add(field);
		}
		return fields;
	}

	/** The number of the user's items not yet in a report (the all-items list). */
	public int getItemCount(int userId)
	{
		return getConsumedItems(userId).size();
	}

	/** The custom item field of this type among the current user's company fields, or null. */
	public ItemField getReportQuery(classes.model.User user, int type)
	{
		return ItemField.findByType(getItemFields(null), type);
	}

	public classes.model.ExpenseItem2 getItemById(int localId)
	{
		classes.model.ReportItem item = getItem(localId);
		return item == null ? null : new classes.model.ExpenseItem2(item);
	}
}
