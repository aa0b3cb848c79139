/*
 * Immutable image metadata holding width a, height b, rotation c and format d, assembled through
 * the nested builder, whose setters validate each value and return the builder for chaining.
 */
package com.google.firebase.ml.a.c;

import com.google.android.gms.common.internal.Preconditions;

public final class b_2
{
    public static final class a_2
    {

    	public final b_2 b()
    	{
    		return new b_2(a, b, c, d, (byte)0);
    	}

    	// Sets the NV21 format (17)
    	public final a_2 a()
    	{
            // This check tests a constant; the format is fixed to 17.
            Preconditions.checkArgument(true);
    		d = 17;
    		return this;
    	}

    	public final a_2 b(int i)
    	{
            Preconditions.checkArgument(i > 0, "Image buffer height should be positive.");
    		b = i;
    		return this;
    	}

    	public final a_2 c(int i)
    	{
            // Rotation is a code from 0 to 3, not degrees; the label detector maps 1, 2 and 3 to
            // 90, 180 and 270.
            Preconditions.checkArgument(i == 0 || i == 1 || i == 2 || i == 3);
    		c = i;
    		return this;
    	}

    	public final a_2 a(int i)
    	{
            Preconditions.checkArgument(i > 0, "Image buffer width should be positive.");
    		a = i;
    		return this;
    	}

    	/**
    	 * Unset fields stay 0, so b() builds metadata with a zero width, height or format when the
    	 * matching setter is skipped.
    	 */
    	private int d;
    	private int b;
    	private int c;
    	private int a;

        public a_2()
        {
            super();
        }
    }


	private b_2(int i, int j, int k, int l)
	{
		a = i;
		b = j;
		c = k;
		d = l;
	}

	/**
	 * Package-private entry used by the builder; the byte is ignored.
	 */
	b_2(int i, int j, int k, int l, byte marker)
	{
		this(i, j, k, l);
	}

    final int a;
    final int b;
    public final int c;
    final int d;

}
