package com.teltario.hijri;

import static org.junit.Assert.assertEquals;

import org.junit.Test;

public class HijriDateTest {

    @Test
    public void convertsTheFirstDayOfAMonth() {
        // The constructor takes a Gregorian year, month and day; this one falls on day 1 of month
        // 9 of 1445.
        HijriDate date = new HijriDate(2024, 3, 11);
        assertEquals(1445, date.getYear());
        assertEquals(9, date.getMonth());
        assertEquals(1, date.getDay());
    }

    @Test
    public void monthStartsWhenTheMoonHasJustPassedZeroLongitude() {
        // The sun is just below a full circle and the moon just past zero, near the new moon.
        HijriDate date = new HijriDate(2026, 3, 20);
        assertEquals(1447, date.getYear());
        assertEquals(10, date.getMonth());
        assertEquals(1, date.getDay());
    }

    @Test
    public void lastDayOfTheYearKeepsThePreviousYear() {
        // The day before the crescent is day 30 of month 12 of the year that is ending.
        HijriDate date = new HijriDate(2022, 7, 29);
        // Day 30 of month 12 shows that the year only turns over when the new month begins.
        assertEquals(1443, date.getYear());
        assertEquals(12, date.getMonth());
        assertEquals(30, date.getDay());
    }
}
