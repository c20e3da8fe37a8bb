/*
 * Builds the invite screen's list rows in a fixed order: one invite header at position 0, then one
 * row per typed-in contact, then the contacts list, which rebuildSections regroups into lettered
 * sections with a header entry before each group. getItemViewType maps a position to one of five
 * row types, and getView uses that type to pick a cached header, a recycled holder or the footer.
 * When there are no contacts, an optional permission footer replaces them, and tapping it opens
 * the app's permission settings. Call the setters before rebuildSections, because section offsets
 * depend on how many input rows there are.
 */
package classes.adapter;

import com.pridevex.reim.R;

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

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;

public class InviteListViewAdapter extends BaseAdapter implements PinnedSectionAdapter  {

    Context context;
    private LayoutInflater inflater;
    /**
     * Its size shifts every contact index: contacts start at list position size + 1.
     */
    private ArrayList<String> inputContacts = new ArrayList<String>(); // Input contacts
    /**
     * Input rows show their check mark when their string appears here, matched with contains.
     */
    private ArrayList<String> selectedContacts = new ArrayList<String>(); // Selected contacts
    /**
     * After rebuildSections this holds header placeholder Users mixed with real contacts, each
     * header directly before its members.
     */
    private List<User> contacts = new ArrayList<User>();
    private List<User> invitedContacts = new ArrayList<User>(); // Already invited contacts 

    /**
     * Maps each section key to its header's list position, and the selected-recipients label to
     * position 0.
     */
    private HashMap<String, Integer> sectionPositions = new HashMap<String, Integer>();
    /**
     * Absolute list positions of section header rows, tested by getItemViewType and
     * isContactPosition.
     */
    private ArrayList<Integer> headerPositions = new ArrayList<Integer>();

    /**
     * Only has an effect when contacts is empty, where it adds one footer row.
     */
    private boolean showFooter = false;
	/**
	 * Inflated once and returned for position 0 on every call, without going through the holder
	 * pattern.
	 */
	private View inviteHeaderView;
	private View permissionFooterView;
	
    public InviteListViewAdapter(Context context) {
        this.context = context;
        inflater = LayoutInflater.from(context);
    }

	// Contact section view
	public static class HeaderViewHolder {
		@Bind(R.id.listview_header_textview_header) TextView headerTextView;
		
        public HeaderViewHolder(View view) {
			ButterKnife.bind(this, view);
        }
	}
	
	// Contact view
	public static class ContactViewHolder {
		@Bind(R.id.listview_invite_imageview_check) ImageView checkImageView;
		@Bind(R.id.listview_invite_textview_name) TextView nameTextView;
		@Bind(R.id.listview_invite_textview_contact) TextView contactTextView;
		
		public ContactViewHolder(View view) {
			ButterKnife.bind(this, view);
		}
	}
	
	public static class InputViewHolder {
		@Bind(R.id.listview_invite_imageview_check) ImageView checkImageView;
		@Bind(R.id.listview_invite_textview_contact) TextView contactTextView;
		
		public InputViewHolder(View view) {
			ButterKnife.bind(this, view);
		}
	}
	
    @Override
    public View getView(int position, View view, ViewGroup viewGroup) {
        View rowView = view;

        int viewType = getItemViewType(position);
        
        // Types 3 and 2 ignore the recycled view and return one cached instance each.
        if (viewType == 3) {
        	if (inviteHeaderView == null) {
    			inviteHeaderView = inflater.inflate(R.layout.listview_invite_header, viewGroup, false);
            }
        	rowView = inviteHeaderView;
        } else if (viewType == 4) {
        	InputViewHolder viewHolder;
        	
        	if (view == null) {
        		rowView = inflater.inflate(R.layout.listview_invite_input_contact, viewGroup, false);
        		viewHolder = new InputViewHolder(rowView);
        		rowView.setTag(viewHolder);
        	} else {
        		viewHolder = (InputViewHolder) rowView.getTag();
        	}
        	
        	// Position 0 is the invite header, so position 1 reads inputContacts[0].
        	String inputContact = inputContacts.get(position - 1);
            // INVISIBLE, unlike GONE, keeps the icon's layout space when the contact is
            // unselected.
            int displayCheck = selectedContacts.contains(inputContact) ? android.view.View.VISIBLE : android.view.View.INVISIBLE;

            viewHolder.checkImageView.setVisibility(displayCheck);
            viewHolder.contactTextView.setText(inputContact);
            
        } else if (viewType == 0) {
            HeaderViewHolder viewHolder;

            if (view == null) {
                rowView = inflater.inflate(R.layout.listview_header, viewGroup, false);
                viewHolder = new HeaderViewHolder(rowView);
                rowView.setTag(viewHolder);
            } else {
                viewHolder = (HeaderViewHolder) rowView.getTag();
            }
            // The index removes the invite header and input rows: with one input, position 2 reads
            // contacts[0].
            User contact = contacts.get(position - inputContacts.size() - 1);
            viewHolder.headerTextView.setText(contact.getName());
        } else if (viewType == 1) {
        	ContactViewHolder viewHolder;
        	
        	// A recycled view that carries no holder tag is inflated again instead of being cast.
        	if (view == null || view.getTag() == null) {
        		rowView = inflater.inflate(R.layout.listview_invite_contact, viewGroup, false);
        		viewHolder = new ContactViewHolder(rowView);
        		rowView.setTag(viewHolder);
            } else {
            	viewHolder = (ContactViewHolder) rowView.getTag();
            }

        	User contact = contacts.get(position - inputContacts.size() - 1);

        	// Show if contact is already invited
            int displayCheck = User.indexOf(invitedContacts, contact) > -1 ? android.view.View.VISIBLE : android.view.View.INVISIBLE;
        	viewHolder.checkImageView.setVisibility(displayCheck);
            
            // Display contact name and contact
            viewHolder.nameTextView.setText(contact.getName());
            // Shows the email, or the phone when the email is empty; getEmail must not return
            // null, or isEmpty throws.
            String contactText = contact.getEmail().isEmpty() ? contact.getPhone() : contact.getEmail();
            viewHolder.contactTextView.setText(contactText);
            
        } else {
            // Reached for type 2, the footer; the click listener is attached only when the view is
            // first inflated.
            if (permissionFooterView == null) {
                permissionFooterView = inflater.inflate(R.layout.listview_invite_footer, viewGroup, false);
                ((TextView) permissionFooterView.findViewById(R.id.invite_permission_textview)).setOnClickListener(new View.OnClickListener() {
                    @Override
					public void onClick(View v) {
                        // to permission settings page
                        if (NetworkUtils.isMiui()) {
                            // The vendor-specific permission editor intent may not resolve, so any
                            // exception is printed rather than thrown from the click.
                            try {
                                Intent intent = new Intent("miui.intent.action.APP_PERM_EDITOR");
                                intent.addCategory(Intent.CATEGORY_DEFAULT);
                                intent.putExtra("extra_pkgname", context.getPackageName());
                                context.startActivity(intent);
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                        } else {
                            context.startActivity(new Intent(Settings.ACTION_APPLICATION_SETTINGS));
                        }
                    }
                });
            }
        	// Returns early, bypassing the rowView return below.
        	return permissionFooterView;
        }

        return rowView;
    }

    @Override
    public int getCount() {
    	// Rows are the invite header, the input rows, and then either every contacts entry
    	// (headers included) or, when contacts is empty, an optional footer; for example, 2 inputs
    	// with no contacts and the footer on gives 4.
    	if (contacts.isEmpty() && showFooter) {
    		return inputContacts.size() + 1 + 1;
    	} else if (contacts.isEmpty()) {
    		return inputContacts.size() + 1;
    	}

        return inputContacts.size() + 1 + contacts.size();
    }

    @Override
    public Object getItem(int i) {
       return getContact(i);
    }

    public User getContact(int position) {
       // Only positions from inputContacts.size() + 1 onward map into contacts; the invite header
       // and input rows give a negative index.
       return contacts.get(position - inputContacts.size() - 1);
    }
    
    @Override
    public long getItemId(int i) {
        // The id is the position itself, so ids change whenever rows shift.
        return i;
    }

    // Types:
    // 0: Header
    // 1: Contact
    // 2: Contact Footer
    // 3: Invite Header
    // 4: Input Contact
    @Override
    public int getViewTypeCount() {
    	// Must cover types 0 to 4 from getItemViewType so that recycled rows are kept apart by
    	// type.
    	return 5;
    }
    
    @Override
    public int getItemViewType(int position) {
    	// Checked in order: position 0, then the input range, then header membership. When
    	// contacts is empty, every later position is type 2; for example, with 2 inputs, position
    	// 3 is the footer.
    	if (position == 0)
   			return 3;
   		else if (position > 0 && position < inputContacts.size() + 1) {
   			return 4;
   		}
   		else if (!(contacts.isEmpty()) && headerPositions.contains(position)) {
   			return 0;
   		}
    	else if (!contacts.isEmpty())
   			return 1;	
    	else
   			return 2;
    }

    @Override
    public boolean isItemViewTypePinned(int viewType) {
        return viewType == 0;
    }

    /**
     * Groups contacts by sort key, then rewrites contacts in place as header entries followed by
     * their members, recording where each header lands. contacts must hold only real users;
     * running this again without setContacts would regroup the earlier header entries as contacts.
     */
    public void rebuildSections() {
        String key = "";
        // Section order follows InviteSectionComparator, not plain string order.
        TreeMap<String, ArrayList<User>> sections = new TreeMap<String, ArrayList<User>>(new InviteSectionComparator(this));

        // Create sections
        for (User contact : contacts) {
        	key = SortKeyHelper.getSortKey(contact.getName());
            ArrayList<User> section = sections.get(key);

            if (section == null) {
                section = new ArrayList<User>();
            }

            section.add(contact);

            // The put matters for the first contact of a key; later puts store the same list
            // again.
            sections.put(key, section);
        }
        // Set section positions
        int sectionOffset = inputContacts.size() + 1;
        sectionPositions.clear();
        // The selected-recipients label points at position 0, the invite header.
        sectionPositions.put(UiUtils.getString(R.string.selected_recipients), 0);

        // This empties the list object given to setContacts; the contacts themselves survive in
        // sections.
        contacts.clear();
        headerPositions.clear();

        for (Map.Entry<String, ArrayList<User>> entry : sections.entrySet()) {
        	key = entry.getKey();
            ArrayList<User> items = entry.getValue();
            
            // Only the # group is re-sorted; other groups keep the order they had in the input
            // list.
            if (key.equals("#")) {
                Collections.sort(items, new InviteComparator(this));
            }

            sectionPositions.put(key, sectionOffset);
            headerPositions.add(sectionOffset);
            // A placeholder User named with the key stands for the header row, so headers share
            // the contacts indexing.
            User header = new User();
            header.setName(key);
            contacts.add(header);
            
            contacts.addAll(items);
            // The next header follows this header and its members: with one input, offset 2 and
            // three members, the next header is at 6.
            sectionOffset += items.size() + 1;
        }
    }

    public void setInputContacts(ArrayList<String> inputContacts) {
        this.inputContacts = inputContacts;
    }

    public void setSelectedContacts(ArrayList<String> selectedContacts) {
        this.selectedContacts = selectedContacts;
    }

    public void setContacts(List<User> contacts) {
        // Stored by reference; rebuildSections must run afterwards, or headerPositions still
        // describe the previous list.
        this.contacts = contacts;
    }

    public void setInvitedContacts(List<User> invitedContacts) {
    	this.invitedContacts = invitedContacts;
    }
    
    public void setShowFooter(boolean showFooter) {
        this.showFooter = showFooter;
    }

    public HashMap<String, Integer> getSectionPositions() {
        return sectionPositions;
    }

    public boolean isContactPosition(int position) {
        // True for every non-header position, including the invite header, input rows and footer.
        return !headerPositions.contains(position);
    }
}
