package com.teltario.provider;

/**
 * The DATA1 to DATA5 columns carry a "usd_" prefix, which keeps them apart from the "us_" columns
 * of the users table.
 */
public abstract interface SocialNetworkContract$UserDataColumns
{
  public static final String DATA1 = "usd_data1";
  public static final String DATA2 = "usd_data2";
  public static final String DATA3 = "usd_data3";
  public static final String DATA4 = "usd_data4";
  public static final String DATA5 = "usd_data5";
  public static final String DATA_TYPE = "data_type";
  public static final String DIRTY = "dirty";
  /**
   * Row id of the user this data row belongs to.
   */
  public static final String RAW_USER_ID = "raw_user_id";
}
