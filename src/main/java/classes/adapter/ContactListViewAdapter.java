/*
 * Supplies a contact list to a list widget that can pin section headers. buildSections rebuilds
 * the contacts list in place. Each section then starts with a placeholder User whose nickname is
 * the section key, and the header positions go into sectionPositions and each key's start offset
 * into indexMap for jumping to a section. getView draws header and contact rows from that
 * flattened list and marks the contacts found in selectedContacts. In empty mode the whole list is
 * a single permission row instead.
 */
package classes.adapter;

import android.content.Context;
import android.content.Intent;
import android.provider.Settings;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import classes.model.User;
import classes.utils.NetworkUtils;
import classes.utils.SortKeyHelper;
import classes.utils.UiUtils;
import classes.widget.PinnedSectionAdapter;

import com.pridevex.reim.R;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.TreeMap;

public class ContactListViewAdapter extends BaseAdapter implements PinnedSectionAdapter
{
	private static final int TYPE_SECTION = 0;
	private static final int TYPE_CONTACT = 1;
	private static final int TYPE_EMPTY = 2;

	/**
	 * After buildSections this holds header placeholders mixed with the real contacts, so one
	 * position index covers headers and contacts alike.
	 */
	private List<User> contacts = new ArrayList<>();
	private List<User> selectedContacts = new ArrayList<>();
    /**
     * Maps each section key to the position of its header row in contacts.
     */
    private HashMap<String, Integer> indexMap = new HashMap<>();
    private ArrayList<Integer> sectionPositions = new ArrayList<>();
	Context context;
	private LayoutInflater inflater;
	/**
	 * Inflated once and then returned for every empty-mode request, ignoring convertView.
	 */
	private View permissionView;
	private boolean emptyMode = false;

	public ContactListViewAdapter(Context context)
	{
		this.context = context;
		this.inflater = LayoutInflater.from(context);
	}

	public View getView(int position, View convertView, ViewGroup parent)
	{
		int viewType = getItemViewType(position);
		if (viewType == TYPE_EMPTY)
		{
			if (permissionView == null)
			{
				permissionView = inflater.inflate(R.layout.list_cell_permission, parent, false);

				TextView permissionTextView = (TextView) permissionView.findViewById(R.id.permissionTextView);
				permissionTextView.setOnClickListener(new View.OnClickListener()
				{
					@Override
					public void onClick(View v)
					{
						// MIUI has its own permission editor
						if (NetworkUtils.isMIUI())
						{
							// If the vendor's permission screen cannot be started, the exception
							// is only printed and no other screen opens.
							try
							{
								Intent intent = new Intent("miui.intent.action.APP_PERM_EDITOR");
								intent.addCategory(Intent.CATEGORY_DEFAULT);
								intent.putExtra("extra_pkgname", context.getPackageName());
								context.startActivity(intent);
							}
							catch (Exception e)
							{
								e.printStackTrace();
							}
						}
						else
						{
							context.startActivity(new Intent(Settings.ACTION_APPLICATION_SETTINGS));
						}
					}
				});
			}
			return permissionView;
		}
		else if (viewType == TYPE_SECTION)
		{
			IndexViewHolder indexViewHolder;
			if (convertView == null)
			{
				convertView = inflater.inflate(R.layout.list_cell_index, parent, false);
				indexViewHolder = new IndexViewHolder(convertView);
				convertView.setTag(indexViewHolder);
			}
			else
			{
				indexViewHolder = (IndexViewHolder) convertView.getTag();
			}

			// Header rows are the placeholder Users built by buildSections, so the nickname here
			// is the section key.
			User contact = contacts.get(position);
			indexViewHolder.headerTextView.setText(contact.getNickname());
		}
		else
		{
			ContactViewHolder contactViewHolder;
			if (convertView == null)
			{
				convertView = inflater.inflate(R.layout.list_cell_person, parent, false);
				contactViewHolder = new ContactViewHolder(convertView);
				convertView.setTag(contactViewHolder);
			}
			else
			{
				contactViewHolder = (ContactViewHolder) convertView.getTag();
			}
			User contact = contacts.get(position);
			// indexOfUser gives -1 when the contact is not selected. INVISIBLE, unlike GONE, keeps
			// the check mark's space, so the row layout is the same either way.
			int contactPosition = User.indexOfUser(selectedContacts, contact);
			contactViewHolder.checkImageView.setVisibility(contactPosition > -1 ? View.VISIBLE : View.INVISIBLE);
			contactViewHolder.nameTextView.setText(contact.getNickname());
			// Shows the phone number and falls back to the email only when the phone is an empty
			// string.
			String contactInfo = contact.getPhone().isEmpty() ? contact.getEmail() : contact.getPhone();
			contactViewHolder.contactTextView.setText(contactInfo);
		}
		
		return convertView;
	}
	
	public int getCount()
	{
		// In empty mode there is exactly one row, the permission row, whatever the contacts list
		// holds.
		return emptyMode ? 1 : contacts.size();
	}

	public User getContact(int position)
	{
		return contacts.get(position);
	}

	@Override
	public Object getItem(int position)
	{
		return getContact(position);
	}

	public long getItemId(int position)
	{
		return position;
	}

    @Override
    public int getViewTypeCount()
    {
        return 3;
    }

    @Override
    public int getItemViewType(int position)
    {
        // Empty mode takes precedence. Otherwise a position is a header only if buildSections
        // recorded it.
        return emptyMode ? TYPE_EMPTY : sectionPositions.contains(position) ? TYPE_SECTION : TYPE_CONTACT;
    }

    @Override
    public boolean isItemViewTypePinned(int viewType)
    {
        // Only section headers are pinned, since TYPE_SECTION is 0.
        return viewType == 0;
    }

    // Groups the contacts by sort key and flattens them into one list with a header item per section
    public void buildSections()
    {
        int offset = 0;

        // Keys are ordered by SectionKeyComparator. Contacts sharing a key keep their input order,
        // except in the "#" section, which is sorted below.
        TreeMap<String, ArrayList<User>> tempMap = new TreeMap<>(new SectionKeyComparator(this));
        for (User contact : contacts)
        {
            String key = SortKeyHelper.getSortKey(contact.getNickname());
            ArrayList<User> sectionList = tempMap.get(key);
            if (sectionList == null)
            {
                sectionList = new ArrayList<>();
            }
            sectionList.add(contact);
            tempMap.put(key, sectionList);
        }

        // The old entries are cleared only after every contact has been copied into tempMap,
        // because the loop above reads contacts.
        indexMap.clear();
        // The important entry points at position 0, the top of the list.
        indexMap.put(UiUtils.getString(R.string.important), offset);
        contacts.clear();
        sectionPositions.clear();
        for (String key : tempMap.keySet())
        {
            ArrayList<User> sectionList = tempMap.get(key);
            if (key.equals("#"))
            {
                Collections.sort(sectionList, new ContactComparator(this));
            }

            indexMap.put(key, offset);
            sectionPositions.add(offset);
            User sectionUser = new User();
            sectionUser.setNickname(key);
            contacts.add(sectionUser);
            contacts.addAll(sectionList);

            // Each section takes its header plus its members. For example, sections of 2 and 3
            // contacts put headers at 0 and 3, and the next header at 7.
            offset += sectionList.size() + 1;
        }
    }

	public void setContacts(List<User> contacts)
	{
		// Stores the given list object itself, and buildSections later clears and refills that
		// same object.
		this.contacts = contacts;
	}
	
	public void setSelectedContacts(List<User> selectedContacts)
	{
		// Held by reference, and getView checks membership each time a row is drawn.
		this.selectedContacts = selectedContacts;
	}

	public void setEmptyMode(boolean emptyMode)
	{
		this.emptyMode = emptyMode;
	}

    public HashMap<String, Integer> getIndexMap()
    {
        return indexMap;
    }

    public boolean isContactPosition(int position)
    {
        return !sectionPositions.contains(position);
    }

    public static class ContactViewHolder
    {
        @Bind(R.id.checkImageView) ImageView checkImageView;
        @Bind(R.id.nameTextView) TextView nameTextView;
        @Bind(R.id.contactTextView) TextView contactTextView;

        public ContactViewHolder(View view)
        {
            ButterKnife.bind(this, view);
        }
    }

    public static class IndexViewHolder
    {
        @Bind(R.id.headerTextView) TextView headerTextView;

        public IndexViewHolder(View view)
        {
            ButterKnife.bind(this, view);
        }
    }
}
