/*
 * Abstract one-variable function that MoonMath.findRoot evaluates while bracketing a root.
 */
package com.teltario.hijri;

public abstract class RootFunction {
    public abstract double evaluate(double l);
}
