package com.teltario.date;

/**
 * One zodiac sign: its id, English name and the month/day range it covers.
 */
public class ConstellationDetail {

    /**
     * A month and day of the year.
     */
    public static class MonthDay {
        public final int mMonth;
        public final int mDay;

        /**
         * Package-private, so only code in this package creates a MonthDay. Month and day are
         * stored as given, with no range check.
         */
        MonthDay(int month, int day) {
            mMonth = month;
            mDay = day;
        }
    }

    public final int mConstellationId;
    public final String mConstellationName;
    public final MonthDay mConstellationBeginDate;
    public final MonthDay mConstellationEndDate;

    /**
     * Nothing here checks that the id, months or days are in range, or that the begin date comes
     * before the end date.
     */
    public ConstellationDetail(int id, String name, int beginMonth, int beginDay, int endMonth,
            int endDay) {
        mConstellationId = id;
        mConstellationName = name;
        mConstellationBeginDate = new MonthDay(beginMonth, beginDay);
        mConstellationEndDate = new MonthDay(endMonth, endDay);
    }
}
