package com.teltario.contact;

import java.util.HashSet;

/**
 * hold contact entry data
 */
public class ContactEntry {
    public int type;

    /**
     * Set of raw contacts merged into this entry; the constructor adds the first id.
     */
    public HashSet<Integer> rawContactIds;
    /**
     * The ids of the events this contact takes part in: the same set as rawContactIds, which the
     * query handler fills with event ids.
     */
    public HashSet<Integer> eventIds;
    public boolean isVip;

    public int contactId;

    public String email;
    public String name;
    public String phone;
    public String address;

    public int photoId;

    public int status;

    public boolean checked;

    public ContactEntry(int rawContactId, int contactId, String email,
            String name, String phone, String address, int photoId, int status) {
        // Fields are not yet assigned at this point, so this check is always true and a new set is
        // created.
        if (rawContactIds == null) {
            rawContactIds = new HashSet<Integer>();
        }
        rawContactIds.add(rawContactId);
        eventIds = rawContactIds;
        this.contactId = contactId;
        this.email = email;
        this.name = name;
        this.phone = phone;
        this.address = address;
        this.photoId = photoId;
        this.status = status;
    }
}
