package com.teltario.hijri;

public class AstroMath
{
    
    static double fractionalPart(double x)
    {
        // Truncates toward zero, so a negative x gives a result in (-1, 0]; for example -1.25
        // gives -0.25.
        return x - (long)x; 
    }

    
    static double dmsToDegrees(int days, int minutes, double seconds)
    {
        // A negative sign on any part makes the whole value negative; the magnitudes of the parts
        // are summed first.
        double sign = (days < 0 || minutes < 0 || seconds < 0)
                    ? -1.0 : 1.0;
        return sign * (Math.abs(days)+Math.abs(minutes)/60.0+
                        Math.abs(seconds)/3600.0);
    }

    // Regula falsi (Illinois variant) search for a root of fn between x0 and x1.
    // status[0] tells whether the interval shrank below the tolerance.
    public static double findRoot(AngleFunction fn, 
                                    double x0, double x1, 
                                    double tolerance,
                                    boolean[] status)
    {
        // A status of false after this many steps means the bracket never got within the
        // tolerance.
        final int    MAX_ITERATION = 30;  
        double root, y0 = fn.evaluate(x0), y1 = fn.evaluate(x1), y2;
        int iterations = 0;
        
        status[0] = false;
        
        // No sign change between the bounds: nothing to search.
        if (!(y0*y1 < 0)) return x0;

        do
        {
            
             // Secant step through the two current points; when y1 equals y0 the division yields
             // infinity or NaN.
             root = x1 - y1 / ((y1 - y0) / (x1 - x0));
             y2 = fn.evaluate(root);

             
             // When the new point changes sign relative to x1, the old x1 becomes the far bound of
             // the bracket.
             if (y2 * y1 <= 0)
             {
                 x0 = x1;
                 y0 = y1;
             }
             else
             {
                 // Halving-style scaling of the kept endpoint's value stops one bound from
                 // sticking across many steps.
                 y0 = y0 * y1 / (y1 + y2); 
             }

             x1 = root;
             y1 = y2;

          
             // Returns whichever bound has the smaller residual, not necessarily the last secant
             // point.
             root = (Math.abs(y0) < Math.abs(y1)) ? x0: x1;

             
             status[0] = Math.abs(x1 -x0) <= tolerance;
             iterations++;
         } while (!status[0] && iterations < MAX_ITERATION);

         return root;
    }

  
}
