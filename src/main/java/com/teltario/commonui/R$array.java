/*
 * Gives the name alarm_set one fixed int identifier.
 */
package com.teltario.commonui;

public final class R$array {
    public static final int alarm_set = 2131492864;
}
