package com.teltario.Vcalendar;

/**
 * One property of a VNode: its name and value.
 */
public class PropertyNode {
    /**
     * Plain public fields with no checks. Both start as null.
     */
    public String propName;
    public String propValue;
}
