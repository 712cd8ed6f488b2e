/*
 * Holds an account's type, names, login credentials and default flag, plus two pairs of
 * index-aligned arrays: named server parameters with their values, and sync feature names with
 * on/off states. It carries all of these across a Parcel. The no-argument constructor fills the
 * fixed key lists with blank values and disabled features. writeToParcel and the Parcel
 * constructor must write and read fields in the same order. Equality compares every field and
 * array, while the hash uses only user name and password.
 */
package com.android.emailcommon;

import android.os.Parcel;
import android.os.Parcelable;

public class AccountInput implements Parcelable 
{
	private static final String TAG = "AccountInput";
	
	/**
	 * Multiplier that mixes the user name hash into hashCode.
	 */
	private static final int HASH_KEY = 13;

	public String m_strAccountType;
	public String m_strAccountName;
	public String m_strAccountDisplayName;
	public String m_strUserName;
	public String m_strPassword;
	public boolean m_bDefault;
	public String[] m_strParamKeys;
	/**
	 * The value at index i belongs to the parameter key at the same index.
	 */
	public String[] m_strParamValues;
	public String[] m_strFeatureKeys;

	/**
	 * The state at index i belongs to the feature key at the same index.
	 */
	public boolean[] m_bFeatureState;
	
	public AccountInput()
	{
		m_strAccountType = "";
		m_strAccountName = "";
		m_strAccountDisplayName = "";
		m_strUserName = "";
		m_strPassword = "";
		m_bDefault = false;
		m_strParamKeys = null;
		m_strParamValues = null;
		m_strFeatureKeys = null;
		m_bFeatureState = null;
		
		m_strAccountType = "";
		m_strAccountName = "";
		m_strUserName = "";
		m_strPassword = "";
		m_strAccountDisplayName = "";
		m_bDefault = false;
		
		// The nine parameter names; values start blank at matching indexes, so a value is set
		// through the index of its key.
		m_strParamKeys = new String[9];
		m_strParamKeys[0] = "Domain";
		m_strParamKeys[1] = "IncomingServerType";
		m_strParamKeys[2] = "IncomingServer";
		m_strParamKeys[3] = "IncomingServerPort";
		m_strParamKeys[4] = "IncomingServerSecurity";
		m_strParamKeys[5] = "SMTPServer";
		m_strParamKeys[6] = "SMTPServerPort";
		m_strParamKeys[7] = "SMTPServerSecurity";
		m_strParamKeys[8] = "SMTPServerSecurityAcceptAllCertificate";	
		
		m_strParamValues = new String[m_strParamKeys.length];
		for(int i=0; i<m_strParamValues.length; i++)
		{
			m_strParamValues[i] = "";
		}
		
		m_strFeatureKeys = new String[9];
		m_strFeatureKeys[0] = "SyncEmail";
		m_strFeatureKeys[1] = "SyncContacts";
		m_strFeatureKeys[2] = "SyncCalendar";
		m_strFeatureKeys[3] = "SyncTask";
		m_strFeatureKeys[4] = "SyncNotes";
		m_strFeatureKeys[5] = "SyncBackup";
		m_strFeatureKeys[6] = "SyncWiFiNetworks";
		m_strFeatureKeys[7] = "SyncApps";
		m_strFeatureKeys[8] = "SyncBrowserFavorites";
		// Sized from the key list so every feature has a state, all starting disabled.
		m_bFeatureState = new boolean[m_strFeatureKeys.length];
		for(int i=0; i<m_bFeatureState.length; i++)
		{
			m_bFeatureState[i] = false;
		}
	}
	
	/**
	 * Rebuilds an instance from data written by writeToParcel.
	 */
	public AccountInput(Parcel in) 
	{
	    m_strAccountType = "";
		m_strAccountName = "";
		m_strAccountDisplayName = "";
		m_strUserName = "";
		m_strPassword = "";
		m_bDefault = false;
		m_strParamKeys = null;
		m_strParamValues = null;
		m_strFeatureKeys = null;
		m_bFeatureState = null;
		
		// Read order must match writeToParcel exactly, including the display name coming after the
		// password; reordering either side shifts every later field.
		m_strAccountType = in.readString();
		m_strAccountName = in.readString();
		m_strUserName = in.readString();
		m_strPassword = in.readString();
		m_strAccountDisplayName = in.readString();
		// The default flag travels as an int, with 1 meaning true and any other value false.
		m_bDefault = (in.readInt() == 1);
		// An array written as null comes back as null, so these arrays may be null after
		// unparceling.
		m_strParamKeys = in.createStringArray();
		m_strParamValues = in.createStringArray();
		m_strFeatureKeys = in.createStringArray();
		m_bFeatureState = in.createBooleanArray();
	}

	/**
	 * No file descriptors are written, so no content flags are reported.
	 */
	public int describeContents() 
	{
		return 0;
	}

	public void writeToParcel(Parcel dest, int flags) 
	{
		dest.writeString(m_strAccountType);
		dest.writeString(m_strAccountName);
		dest.writeString(m_strUserName);
		dest.writeString(m_strPassword);
		dest.writeString(m_strAccountDisplayName);
		dest.writeInt(m_bDefault ? 1 : 0);
		dest.writeStringArray(m_strParamKeys);
		dest.writeStringArray(m_strParamValues);
		dest.writeStringArray(m_strFeatureKeys);
		dest.writeBooleanArray(m_bFeatureState);	
	}
	
	/**
	 * Used by the Parcelable framework to rebuild instances and arrays of them.
	 */
	public static final Parcelable.Creator<AccountInput> CREATOR = new Parcelable.Creator<AccountInput>() 
	{
		public AccountInput createFromParcel(Parcel in) 
		{
		    return new AccountInput(in);
		}

		public AccountInput[] newArray(int size) 
		{
	        return new AccountInput[size];
	    }
	};

	/**
	 * Compares the basic fields first, then parameter keys, parameter values, feature keys and
	 * feature states in turn, stopping at the first difference. Two arrays match when both are
	 * null, or when both have the same length and equal elements, with two null elements counting
	 * as equal. One null and one non-null array never match.
	 */
	public boolean equals(Object obj)
	{
	// bDone marks that a difference was found; each later section runs only while bResult is still
	// true and bDone is false.
	boolean bDone = false;
	boolean bResult = true;

		// A null argument fails instanceof and gives false.
		if (obj instanceof AccountInput)
		{
		AccountInput ui = (AccountInput) obj;

			// Check the basics.
			if (m_strAccountType.equals(ui.m_strAccountType)
			&& m_strAccountName.equals(ui.m_strAccountName)
			&& m_strAccountDisplayName.equals(ui.m_strAccountDisplayName)
			&& m_strUserName.equals(ui.m_strUserName)
			&& m_strPassword.equals(ui.m_strPassword)
			&& m_bDefault == ui.m_bDefault)
			{
				// The param keys.
				if (m_strParamKeys != null && ui.m_strParamKeys != null)
				{
					// The length check guards the loop, which runs over this object's length and
					// indexes the other array with it.
					if (m_strParamKeys.length != ui.m_strParamKeys.length)
					{
		                bResult = false;
		                bDone = true;
		            }

		        	if (bResult == true && bDone == false)
		        	{
			            for(int i=0; i<m_strParamKeys.length; i++)
			            {
							// For example "Domain" against "Domain" passes, and null against null
							// passes, but null against "Domain" fails.
							if ((m_strParamKeys[i] == null && ui.m_strParamKeys[i] == null) ||
				        		(m_strParamKeys[i] != null && m_strParamKeys[i].equals(ui.m_strParamKeys[i])))
							{ 
								// Nothing to do.
							} 
							else 
							{
				                bResult = false;
				                bDone = true;
				                break;
							}
		            	}
		        	}
				}
				else if (m_strParamKeys == null && ui.m_strParamKeys == null)				
				{
					// Nothing to do.
				}
				else
				{
		            bResult = false;
		            bDone = true;
				}

				if (bResult == true && bDone == false)
				{
					// The param values.
					if (m_strParamValues != null && ui.m_strParamValues != null)
					{
						if (m_strParamValues.length != ui.m_strParamValues.length)
						{
			                bResult = false;
			                bDone = true;
			            }

			            if (bResult == true && bDone == false)
			            {
			                for(int i=0; i<m_strParamValues.length; i++)
			                {
								if ((m_strParamValues[i] == null && ui.m_strParamValues[i] == null) ||
								(m_strParamValues[i] != null && m_strParamValues[i].equals(ui.m_strParamValues[i])))
								{
									// Nothing to do.
								}
								else
								{
									bResult =  false;
									bDone = true;
									break;
								}
			                }
			            }
					}
					else if (m_strParamValues == null && ui.m_strParamValues == null)				
					{
						// Nothing to do.
					}
					else
					{
						bResult =  false;
						bDone = true;
					}

					if (bResult == true && bDone == false)
					{
						// The feature keys.
						if (m_strFeatureKeys != null && ui.m_strFeatureKeys != null)
						{
							if (m_strFeatureKeys.length != ui.m_strFeatureKeys.length)
							{
				                bResult = false;
				                bDone = true;
				            }

				            if (bResult == true && bDone == false)
				            {
				                for(int i=0; i<m_strFeatureKeys.length; i++)
				                {
									if ((m_strFeatureKeys[i] == null && ui.m_strFeatureKeys[i] == null) ||
									(m_strFeatureKeys[i] != null && m_strFeatureKeys[i].equals(ui.m_strFeatureKeys[i])))
									{
										// Nothing to do.
									}
									else
									{
										bResult =  false;
										bDone = true;
										break;
									}
				                }
				            }
						}
						else if (m_strFeatureKeys == null && ui.m_strFeatureKeys == null)				
						{
							// Nothing to do.
						}
						else
						{
							bResult =  false;
							bDone = true;
						}

						if (bResult == true && bDone == false)
						{
							// The feature states.
							if (m_bFeatureState != null && ui.m_bFeatureState != null)
							{
								if (m_bFeatureState.length != ui.m_bFeatureState.length)
								{
					                bResult = false;
					                bDone = true;
					            }

					            if (bResult == true && bDone == false)
					            {
					                for(int i=0; i<m_bFeatureState.length; i++)
					                {
										// Feature states are primitives, so a plain comparison is
										// enough and there is no per-element null case.
										if (m_bFeatureState[i] != ui.m_bFeatureState[i])
										{
											bResult = false;
											bDone = true;
											break;
					                    }
									}
					            }
							}
							else if (m_bFeatureState == null && ui.m_bFeatureState == null)				
							{
								// Nothing to do.
							}
							else
							{
								bResult =  false;
								bDone = true;
							}
						}
					}
				}
			}
			else
			{
				// Any differing basic field skips every array check.
				bResult = false;
				bDone = true;
			}
		}
		else
		{
			bResult = false;
			bDone = true;
		}

		return(bResult);
	}
	
	/**
	 * Uses only user name and password, both compared in equals, so equal objects get equal
	 * hashes. For user "a" (97) and password "b" (98) it gives 97 * 13 + 98 = 1359, with larger
	 * values wrapping in int arithmetic.
	 */
	public int hashCode()
	{
		return((m_strUserName.hashCode() * AccountInput.HASH_KEY) + m_strPassword.hashCode());
	}
	
}
