/*
 * Defines each social network source as one bit of an int mask, with display names kept in
 * index-aligned arrays. At class load, static initializers read device properties by reflection
 * and pick which sources to turn off for the device. The lookup methods check that a mask holds
 * exactly one bit before matching it against those arrays. getSupportSource and isSourceSupport
 * both apply the disable list on top of the full source list.
 */
package com.teltario.socialnetwork.constants;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.ArrayList;

public class SocialNetworkSource {
    public static final int UNKNOWN =          0x0;
    public static final int FACEBOOK =         0x1;
    public static final int FLICKR =           0x1 << 1;
    public static final int PLURK =            0x1 << 2;
    /**
     * The shifts jump from 2 to 4 because bit 3 belongs to the deprecated RENREN below.
     */
    public static final int TWITTER =          0x1 << 4;
    public static final int SINAWEIBO =        0x1 << 5;
    public static final int TENCENTWEIBO =     0x1 << 6;
    public static final int PICASA =           0x1 << 7;
    public static final int LINKEDIN =         0x1 << 8;

    @Deprecated
    public static final int RENREN =           0x1 << 3;                 // This api is deprecated.
    @Deprecated
    public static final int ALL = FACEBOOK | FLICKR | PLURK | TWITTER | SINAWEIBO | TENCENTWEIBO | PICASA | LINKEDIN;
    /**
     * Equals 0x1F7 (503): bits 0 to 2 and 4 to 8, leaving out bit 3.
     */
    public static final int ALL_SOURCE = FACEBOOK | FLICKR | PLURK | TWITTER | SINAWEIBO | TENCENTWEIBO | PICASA | LINKEDIN;

    public static final String UNKNOWN_STRING =         "Unknown";
    public static final String FACEBOOK_STRING =        "Facebook";
    public static final String FLICKR_STRING =          "Flickr";
    public static final String PLURK_STRING =           "Plurk";
    public static final String TWITTER_STRING =         "Twitter";
    public static final String SINAWEIBO_STRING =       "SinaWeibo";
    public static final String TENCENTWEIBO_STRING =    "TencentWeibo";
    public static final String PICASA_STRING =          "Picasa";
    public static final String LINKEDIN_STRING =        "Linkedin";

    @Deprecated
    public static final String RENREN_STRING =          "RenRen";                 // This api is deprecated.

    // SystemProperties is hidden, so reflection is used to read system properties.
    public static String DEVICE_SKU;
    public static String DEVICE_PRODUCT;
    public static String DEVICE_CARRIER;

    static {
        // Each of the three blocks repeats the same reflective lookup for one property key. On any
        // caught exception the field stays null, which the block that picks disabled sources
        // treats as no match.
        try {
            Class<?> c = Class.forName("android.os.SystemProperties");
            if (c != null) {
                Method get = c.getDeclaredMethod("get", String.class);
                if (get != null) {
                    // invoke gets null as its receiver because the looked-up get method is static.
                    DEVICE_SKU = (String) get.invoke(null, new String("ro.build.asus.sku"));
                } else {
                    DEVICE_SKU = "";
                }
            }
        }  catch (ClassNotFoundException e) {
            e.printStackTrace();
        } catch (NoSuchMethodException e) {
            e.printStackTrace();
        } catch (IllegalArgumentException e) {
            e.printStackTrace();
        } catch (IllegalAccessException e) {
            e.printStackTrace();
        } catch (InvocationTargetException e) {
            e.printStackTrace();
        }

        try {
            Class<?> c = Class.forName("android.os.SystemProperties");
            if (c != null) {
                Method get = c.getDeclaredMethod("get", String.class);
                if (get != null) {
                    DEVICE_PRODUCT = (String) get.invoke(null,  new String("ro.product.name"));
                } else {
                    DEVICE_PRODUCT = "";
                }
            }
        }  catch (ClassNotFoundException e) {
            e.printStackTrace();
        } catch (NoSuchMethodException e) {
            e.printStackTrace();
        } catch (IllegalArgumentException e) {
            e.printStackTrace();
        } catch (IllegalAccessException e) {
            e.printStackTrace();
        } catch (InvocationTargetException e) {
            e.printStackTrace();
        }

        try {
            Class<?> c = Class.forName("android.os.SystemProperties");
            if (c != null) {
                Method get = c.getDeclaredMethod("get", String.class);
                if (get != null) {
                    DEVICE_CARRIER = (String) get.invoke(null,
                            new String("ro.carrier"));
                } else {
                    DEVICE_CARRIER = "";
                }
            }
        }  catch (ClassNotFoundException e) {
            e.printStackTrace();
        } catch (NoSuchMethodException e) {
            e.printStackTrace();
        } catch (IllegalArgumentException e) {
            e.printStackTrace();
        } catch (IllegalAccessException e) {
            e.printStackTrace();
        } catch (InvocationTargetException e) {
            e.printStackTrace();
        }
    }

    // Renren is left out.
    public static final int [] SOURCE_ARRAY = {
            FACEBOOK, FLICKR, PLURK, TWITTER, SINAWEIBO, TENCENTWEIBO, PICASA, LINKEDIN
    };

    /**
     * These lists are declared before the static block that reads them. Static initializers run in
     * text order, so moving the lists below that block would leave SKU_DISABLE_SOURCES null.
     */
    private static final int [] SKU_CN_DISABLE = {
            FACEBOOK, PLURK, TWITTER, PICASA
    };

    private static final int [] SKU_JP_DISABLE = {
            TENCENTWEIBO, SINAWEIBO
    };

    private static final int [] SKU_ATT_DISABLE = {
            PLURK, SINAWEIBO, TENCENTWEIBO
    };

    /**
     * Set once at class load from the properties above, and shared by isSourceSupport and
     * getSupportSource.
     */
    public static int []  SKU_DISABLE_SOURCES;
    static {
        // Checks run in this order and the first hit wins: the sku values first, then a product
        // name starting with "CN", then the carrier. Comparisons ignore case through upper-casing,
        // and a null property fails its test. If nothing matches, no source is disabled.
        if (DEVICE_SKU != null && DEVICE_SKU.toUpperCase().equals("CN")) {
            SKU_DISABLE_SOURCES = SKU_CN_DISABLE;
        } else if (DEVICE_SKU != null && DEVICE_SKU.toUpperCase().equals("CUCC")) {
            SKU_DISABLE_SOURCES = SKU_CN_DISABLE;
        } else if (DEVICE_SKU != null && DEVICE_SKU.toUpperCase().equals("KF")) {
            SKU_DISABLE_SOURCES = SKU_CN_DISABLE;
        } else if (DEVICE_SKU != null && DEVICE_SKU.toUpperCase().equals("ATT")) {
            SKU_DISABLE_SOURCES = SKU_ATT_DISABLE;
        } else if (DEVICE_PRODUCT != null && DEVICE_PRODUCT.toUpperCase().startsWith("CN")) {
            SKU_DISABLE_SOURCES = SKU_CN_DISABLE;
        } else if (DEVICE_CARRIER != null && DEVICE_CARRIER.toUpperCase().equals("KDDI")) {
            SKU_DISABLE_SOURCES = SKU_JP_DISABLE;
        } else {
            SKU_DISABLE_SOURCES = new int[]{};
        }
    }

    /**
     * Index-aligned with SOURCE_ARRAY: entry i names source i, so both arrays must change
     * together.
     */
    public static final String [] SOURCE_STRING_ARRAY = {
            FACEBOOK_STRING, FLICKR_STRING, PLURK_STRING, TWITTER_STRING, SINAWEIBO_STRING,
            TENCENTWEIBO_STRING, PICASA_STRING, LINKEDIN_STRING
    };

    /**
     * Eight sources, with RENREN excluded.
     */
    public static final int COUNT = SOURCE_ARRAY.length;

    /**
     * Returns a name only for a one-bit mask, and with one bit the AND test equals plain equality.
     * So 0x10 hits index 3 and returns "Twitter", while a bit outside the list, like RENREN's 0x8,
     * gives "Unknown".
     */
    public static String getSourceString(int source) {
        if(checkInputMaskIsSingle(source)) {
            for(int index = 0; index < SOURCE_ARRAY.length; index++) {
                if ((SOURCE_ARRAY[index] & source) == SOURCE_ARRAY[index]) {
                    return SOURCE_STRING_ARRAY[index];
                }
            }
            return UNKNOWN_STRING;
        } else {
            return UNKNOWN_STRING;
        }
    }

    /**
     * Counts set bits by shifting right. 0 and negative values skip the loop and give false; 0x20
     * gives true and 0x12 gives false.
     */
    public static boolean checkInputMaskIsSingle(int source) {
        int oneBitAmount = 0;
        while(source > 0)
        {
            if((source & 0x01) == 0x01) {
                oneBitAmount++;
            }
            source = source >> 1;
        }
        return (oneBitAmount == 1 ? true:false);
    }

    /**
     * A one-bit source is supported only if it is absent from the disable list and present in
     * SOURCE_ARRAY. RENREN (0x8) passes the bit test but fails the list check.
     */
    public static boolean isSourceSupport(int source) {
        boolean isSupport = false;
        if (checkInputMaskIsSingle(source)) {
            for (int i : SKU_DISABLE_SOURCES) {
                if (source == i) {
                    return isSupport;
                }
            }
            for (int i : SOURCE_ARRAY) {
                if (source == i) {
                    isSupport = true;
                    break;
                }
            }
        }
        return isSupport;
    }

    /**
     * Keeps SOURCE_ARRAY order and drops disabled sources. On a device using the CN list, the
     * result is FLICKR, SINAWEIBO, TENCENTWEIBO, LINKEDIN.
     */
    public static int[] getSupportSource() {
        ArrayList<Integer> sources = new ArrayList<Integer>();

        for (int source : SOURCE_ARRAY) {
            sources.add(Integer.valueOf(source));
            for (int disable : SKU_DISABLE_SOURCES) {
                if (source == disable) {
                    // Removes by Integer value, not by index; remove(int) would drop the element
                    // at that position instead.
                    sources.remove(Integer.valueOf(source));
                    break;
                }
            }
        }

        int supportSource[] = new int[sources.size()];
        for (int i = 0; i < supportSource.length; i++) {
            supportSource[i] = sources.get(i).intValue();
        }
        return supportSource;
    }

}
