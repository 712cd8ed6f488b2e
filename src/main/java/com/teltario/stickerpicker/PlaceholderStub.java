package com.teltario.stickerpicker;

/**
 * Empty class with no members.
 */
class PlaceholderStub {
}
