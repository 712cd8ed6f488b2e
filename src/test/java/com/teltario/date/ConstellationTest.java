/*
 * Checks Constellation.getConstellation on the days where one sign ends and the next begins, the
 * English name of a sign, and the ERROR codes for an out-of-range month, day, or both.
 */
package com.teltario.date;

import static org.junit.Assert.assertEquals;

import org.junit.Test;

public class ConstellationTest {

    @Test
    public void signsMeetAtTheirBoundaryDays() {
        assertEquals(Constellation.CAPRICORN, Constellation.getConstellation(1, 19));
        assertEquals(Constellation.AQUARIUS, Constellation.getConstellation(1, 20));
        assertEquals(Constellation.CAPRICORN, Constellation.getConstellation(12, 22));
        assertEquals("Aquarius", Constellation.getConstellationEng(Constellation.AQUARIUS));
    }

    @Test
    public void impossibleDatesGiveTheirErrorCode() {
        assertEquals(ERROR.MONTH, Constellation.getConstellation(13, 1));
        assertEquals(ERROR.DAY, Constellation.getConstellation(5, 32));
        assertEquals(ERROR.MONTH_AND_DAY, Constellation.getConstellation(0, 0));
    }
}
