/*
 * Declares an empty final class with no members or behaviour.
 */
package com.teltario.calendar;

public final class CalendarStub {}
