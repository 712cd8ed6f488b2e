/*
 * Maps a month and day to a sign id from 0 to 11, and a sign id to its English name. A static
 * table lists each sign's begin and end month and day in id order, so an id also serves as a list
 * index. getConstellation returns a sign id for in-range input or an ERROR code otherwise.
 */
package com.teltario.date;

import java.util.ArrayList;
import java.util.List;

public class Constellation {

    /**
     * Ids follow calendar order starting at Capricorn, matching the order the static block adds
     * entries, which getConstellationEng relies on.
     */
    public static final int AQUARIUS = 1;
    public static final int ARIES = 3;
    public static final int CANCER = 6;
    public static final int CAPRICORN = 0;
    public static final int GEMINI = 5;
    public static final int LEO = 7;
    public static final int LIBRA = 9;
    public static final int PISCES = 2;
    public static final int SAGITTARIUS = 11;
    public static final int SCORPIO = 10;
    public static final int TAURUS = 4;
    public static final int VIRGO = 8;
    public static final String AQUARIUS_NAME = "Aquarius";
    public static final String ARIES_NAME = "Aries";
    public static final String CANCER_NAME = "Cancer";
    public static final String CAPRICORN_NAME = "Capricorn";
    public static final String GEMINI_NAME = "Gemini";
    public static final String LEO_NAME = "Leo";
    public static final String LIBRA_NAME = "Libra";
    public static final String PISCES_NAME = "Pisces";
    public static final String SAGITTARIUS_NAME = "Sagittarius";
    public static final String SCORPIO_NAME = "Scorpio";
    public static final String TAURUS_NAME = "Taurus";
    public static final String VIRGO_NAME = "Virgo";
    private static final List<ConstellationDetail> CONSTELLATION_LIST;

    static {
        CONSTELLATION_LIST = new ArrayList<ConstellationDetail>();

        // Capricorn spans the year end: it begins on December 22 and ends on January 19.
        Constellation.CONSTELLATION_LIST.add(new ConstellationDetail(
                CAPRICORN, CAPRICORN_NAME, 12, 22, 1, 19));
        Constellation.CONSTELLATION_LIST.add(new ConstellationDetail(
                AQUARIUS, AQUARIUS_NAME, 1, 20, 2, 18));
        Constellation.CONSTELLATION_LIST.add(new ConstellationDetail(PISCES,
                PISCES_NAME, 2, 19, 3, 20));
        Constellation.CONSTELLATION_LIST.add(new ConstellationDetail(ARIES,
                ARIES_NAME, 3, 21, 4, 19));
        Constellation.CONSTELLATION_LIST.add(new ConstellationDetail(TAURUS,
                TAURUS_NAME, 4, 20, 5, 20));
        Constellation.CONSTELLATION_LIST.add(new ConstellationDetail(GEMINI,
                GEMINI_NAME, 5, 21, 6, 21));
        Constellation.CONSTELLATION_LIST.add(new ConstellationDetail(CANCER,
                CANCER_NAME, 6, 22, 7, 22));
        Constellation.CONSTELLATION_LIST.add(new ConstellationDetail(LEO,
                LEO_NAME, 7, 23, 8, 22));
        Constellation.CONSTELLATION_LIST.add(new ConstellationDetail(VIRGO,
                VIRGO_NAME, 8, 23, 9, 22));
        Constellation.CONSTELLATION_LIST.add(new ConstellationDetail(LIBRA,
                LIBRA_NAME, 9, 23, 10, 23));
        Constellation.CONSTELLATION_LIST.add(new ConstellationDetail(SCORPIO,
                SCORPIO_NAME, 10, 24, 11, 22));
        Constellation.CONSTELLATION_LIST.add(new ConstellationDetail(
                SAGITTARIUS, SAGITTARIUS_NAME, 11, 23, 12, 21));
    }

    /**
     * Only ranges are checked: any day from 1 to 31 is accepted for any month, so February 30 is
     * matched like any other day.
     */
    public static int getConstellation(int month, int day) {
        int errorCode = 0;

        boolean wrongMonth = false;

        if (month <= 0 || month > 12) {
            wrongMonth = true;
        }

        boolean wrongDay = false;

        if (day <= 0 || day > 31) {
            wrongDay = true;
        }

        if (wrongDay) {
            if (wrongMonth) {
                errorCode = ERROR.MONTH_AND_DAY;
            } else {
                errorCode = ERROR.DAY;
            }
        } else if (wrongMonth) {
            errorCode = ERROR.MONTH;
        } else {
            // For this table every in-range month and day is covered, since each month's end day
            // and next begin day are adjacent (e.g. February: 18 ends Aquarius, 19 begins Pisces).
            errorCode = ERROR.NO_MATCH;
            ConstellationDetail item = null;
            // The first entry wins whose end month matches with day on or before its end, or whose
            // begin month matches with day on or after its begin. Example: March 25 fails Pisces
            // (ends March 20) and then matches Aries (begins March 21), giving 3.
            for (int i = 0; i < CONSTELLATION_LIST.size(); i++) {
                item = CONSTELLATION_LIST.get(i);
                if (item == null) {
                    continue;
                }
                if (item.mConstellationEndDate.mMonth == month) {
                    if (item.mConstellationEndDate.mDay >= day) {
                        errorCode = item.mConstellationId;
                        break;
                    }
                }
                if (item.mConstellationBeginDate.mMonth == month) {
                    if (item.mConstellationBeginDate.mDay <= day) {
                        errorCode = item.mConstellationId;
                        break;
                    }
                }
            }
        }
        return errorCode;
    }

    public static String getConstellationEng(int constellationId) {
        String name = null;
        // Ids outside 0 to 11 return null. Otherwise the id indexes the list directly, e.g. 7
        // yields "Leo".
        if (constellationId < CAPRICORN || constellationId > SAGITTARIUS) {
            return name;
        }
        ConstellationDetail item = CONSTELLATION_LIST.get(constellationId);
        if (item != null) {
            name = item.mConstellationName;

        }
        return name;

    }

}
