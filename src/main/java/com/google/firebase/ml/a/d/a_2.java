/*
 * Immutable set of three ints, a flag and a float, compared field by field. The float is compared
 * by its bit pattern, so 0.0f and -0.0f differ while NaN equals itself, and hashCode uses the same
 * bits to stay consistent with equals. The nested a_3 is a mutable holder with defaults 1, 1, 1,
 * false and 0.1f.
 */
package com.google.firebase.ml.a.d;

import java.util.Arrays;

public final class a_2
{

	@Override
	public final int hashCode()
	{
		return Arrays.hashCode(new Object[] {
				Integer.valueOf(Float.floatToIntBits(e)), Integer.valueOf(a), Integer.valueOf(c), Boolean.valueOf(d), Integer.valueOf(b)
		});
	}

	private a_2(int i, int j, int k, boolean flag, float f)
	{
		a = i;
		b = j;
		c = k;
		d = flag;
		e = f;
	}

	public a_2(int i, int j, int k, boolean flag, float f, byte marker)
	{
		this(i, j, k, flag, f);
	}


	@Override
	public final boolean equals(Object obj)
	{
			if(obj==this)return true;
			if(!(obj instanceof a_2)) return false;
			a_2 that = (a_2)obj;
			return Float.floatToIntBits(e)==Float.floatToIntBits(that.e)&&a==that.a&&c == that.c&&d == that.d&&b==that.b;
	}

    public static final class a_3
    {
    	public a_3()
    	{
    		a = 1;
    		b = 1;
    		c = 1;
    		d = false;
    		e = 0.1F;
    	}

    	public int a;
    	public int b;
    	public int c;
    	public boolean d;
    	public float e;
    }

    private final int a;
    private final int b;
    private final int c;
    private final boolean d;
    private final float e;


}
