package com.android.emailcommon.mail;

import android.text.TextUtils;
import android.text.util.Rfc822Token;
import android.text.util.Rfc822Tokenizer;
import android.util.Patterns;

import java.io.Serializable;
import java.util.Locale;

/**
 * An e-mail address with an optional personal name. Two addresses are equal when their address
 * parts are, whatever the case and the names.
 */
public class Address implements Serializable {
    private static final long serialVersionUID = 1L;

    private final String mAddress;
    private final String mPersonal;

    /**
     * An address as typed, "bob@example.com" or "Bob <bob@example.com>": the first address of
     * the text with its name, if any.
     */
    public Address(String address) {
        Rfc822Token[] tokens = Rfc822Tokenizer.tokenize(address);
        // Only the first address of the text is kept, and an empty name becomes null.
        if (tokens.length > 0) {
            mAddress = tokens[0].getAddress();
            mPersonal = TextUtils.isEmpty(tokens[0].getName()) ? null : tokens[0].getName();
        } else {
            // Text that yields no token is kept as given, without a name.
            mAddress = address;
            mPersonal = null;
        }
    }

    public Address(String address, String personal) {
        mAddress = address;
        // An empty name is stored as null, so toFriendly and toString fall back to the address.
        mPersonal = TextUtils.isEmpty(personal) ? null : personal;
    }

    /** Every address in the text, split as RFC 822 lists are, each with its name, if any. */
    public static Address[] parse(String addressList) {
        Rfc822Token[] tokens = Rfc822Tokenizer.tokenize(addressList);
        // One Address per token, in order; text with no addresses gives an empty array.
        Address[] addresses = new Address[tokens.length];
        for (int i = 0; i < tokens.length; i++) {
            addresses[i] = new Address(tokens[i].getAddress(), tokens[i].getName());
        }
        return addresses;
    }

    /**
     * Whether the text holds at least one address and every address in it (split as RFC 822 lists
     * are, at commas) is a well-formed e-mail address.
     */
    public static boolean isAllValid(String addressList) {
        if (TextUtils.isEmpty(addressList)) {
            return false;
        }
        Rfc822Token[] tokens = Rfc822Tokenizer.tokenize(addressList);
        if (tokens.length == 0) {
            return false;
        }
        for (Rfc822Token token : tokens) {
            if (TextUtils.isEmpty(token.getAddress())
                    || !Patterns.EMAIL_ADDRESS.matcher(token.getAddress()).matches()) {
                return false;
            }
        }
        return true;
    }

    public String getAddress() {
        return mAddress;
    }

    /** The personal name, or null when there is none. */
    public String getPersonal() {
        return mPersonal;
    }

    /** The name when there is one, else the address: what a person reads. */
    public String toFriendly() {
        return mPersonal != null ? mPersonal : mAddress;
    }

    /** "Name <address>" (the name quoted when it needs it), or the bare address. */
    @Override
    public String toString() {
        return mPersonal != null ? new Rfc822Token(mPersonal, mAddress, null).toString() : mAddress;
    }

    @Override
    public boolean equals(Object o) {
        if (!(o instanceof Address)) {
            return false;
        }
        String other = ((Address) o).mAddress;
        // Only the address parts count, ignoring case; names never affect equality.
        return mAddress == null ? other == null : mAddress.equalsIgnoreCase(other);
    }

    @Override
    public int hashCode() {
        // Lowercased in a fixed locale, so addresses that differ only in case hash alike whatever
        // the default locale.
        return mAddress == null ? 0 : mAddress.toLowerCase(Locale.US).hashCode();
    }
}
