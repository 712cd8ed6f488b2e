package com.android.calendar;

// dummy class
class UnusedPlaceholder {
}
