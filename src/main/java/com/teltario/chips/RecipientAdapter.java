/*
 * Dropdown adapter for recipient suggestions. It picks the header or item layout by type and
 * recolors rows after the base adapter builds them. Addresses ending in the account's stored
 * suffix keep the theme colors, and other addresses are marked in red. Header rows are given
 * localized source names. setAccount stores that suffix and passes the account on with its type
 * replaced by "unknown".
 */
package com.teltario.chips;

import android.accounts.Account;
import android.content.Context;
import android.content.res.Resources;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.android.emailcommon.utility.Utility;
import com.teltario.calendar.R;

public class RecipientAdapter extends RecipientBaseAdapter {
	
	private Context mContext;
    private String accountDomain;

	public RecipientAdapter(Context context, AsusChipsEditTextView editTextView) {
		super(context);
		this.mContext = context; 
		
		
	}
	

	@Override
	public void setAccount(Account account) {
		if(account != null){
			// The value Utility.splitAddress returns for the account name is stored as the suffix
			// that getView compares addresses against. A null account is ignored, and the previous
			// suffix stays.
			accountDomain = Utility.splitAddress(account.name, true);
			super.setAccount(new Account(account.name, "unknown"));
		}
		
		
	}
	
	
	@Override
    protected int getItemLayout(int type) {
        final int layout;
        // Type 1 rows use the header layout, and every other type uses the item layout.
        if (type == 1) {
            layout = R.layout.asus_chips_recipient_dropdown_header;
        } else {
            layout = R.layout.asus_chips_recipient_dropdown_item;
        }
        return layout;
    }
	
	@Override
    public View getView(int position, View convertView, ViewGroup parent) {
        View itemView = super.getView(position, convertView, parent);
        
        Resources resources = mContext.getResources();
        
        // A row whose id is 0 is treated as a suggestion item. Any other id is treated as a header
        // and read through R.id.header.
        if (itemView.getId() == 0) {
	        final TextView text1 = (TextView) itemView.findViewById(super.getDisplayNameId());
	        final TextView text2 = (TextView) itemView.findViewById(super.getDestinationId());
	        final String textName = text1.getText().toString();
	        final String textAddress = text2.getText().toString();
	        String email = textAddress;
	        
	        if(!TextUtils.isEmpty(email) 
	        		&& !TextUtils.isEmpty(accountDomain)
	        		&& email.endsWith(accountDomain)){
	        	     text1.setTextColor(resources.getColor(R.color.text_ternary_color));
	        	     text2.setTextColor(resources.getColor(R.color.text_primary_color));
	        	
	        }else{
	        	// Opaque red in ARGB.
	        	text1.setTextColor(0xFFFF0000);
	        	if(TextUtils.isEmpty(textName)){
	        		text2.setTextColor(0xFFFF0000);
	        	}
	        	
	        }
        }else{
        	       final TextView text1 = (TextView) itemView.findViewById(R.id.header);
        	       final String textLocalContact = text1.getText().toString();
        	       final String textOnServer = mContext.getResources().getString(R.string.searching_on_server);
        	       // -0x1 is 0xFFFFFFFF, which is opaque white.
        	       text1.setTextColor(-0x1);
        	       // "Local Contacts" becomes the contacts label, and "RSProvider" becomes the
        	       // recent-sent label. The searching-on-server text is left as it is, and any
        	       // other header becomes the directory search label.
        	       if (textLocalContact.equals("Local Contacts")) {
                       text1.setText(resources.getString(R.string.contacts_search_displayname));
                   } else if (textLocalContact.equals("RSProvider")){
                	   text1.setText(R.string.recentsent_search_displayname);
                   } else if (!textLocalContact.equals(textOnServer)){
                       text1.setText(R.string.gal_search_displayname);
                   }
        }
        return itemView;
    }

}
