/*
 * Immutable label copied from a vision label: null strings become empty and the confidence is
 * limited to [0, 1].
 */
package com.google.firebase.ml.a.e;

import javax.annotation.concurrent.Immutable;

@Immutable
public final class a_2
{

    public a_2(com.google.android.gms.vision.label.a_2 label)
    {
        b = label.a != null ? label.a : "";
        a = label.b != null ? label.b : "";
        // The confidence is clamped to [0, 1]
        if(Float.compare(label.c, 0.0F) < 0)
        {
            c = 0.0F;
            return;
        }
        // For example, 1.3 becomes 1.0 and -0.2 becomes 0.0; NaN compares greater than 1.0 under
        // Float.compare, so it also becomes 1.0.
        if(Float.compare(label.c, 1.0F) > 0)
        {
            c = 1.0F;
            return;
        } else
        {
            c = label.c;
            return;
        }
    }

	private final String b;
	public final String a;
	private final float c;

}
