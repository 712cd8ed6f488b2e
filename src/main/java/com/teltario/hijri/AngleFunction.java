/*
 * Single-variable function that AstroMath.findRoot evaluates while searching for roots.
 */
package com.teltario.hijri;

public abstract class AngleFunction
{
    public abstract double evaluate(double x);
}
