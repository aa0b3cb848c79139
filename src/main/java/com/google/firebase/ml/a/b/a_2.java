/*
 * Immutable pair of ints compared and hashed by both values, built through the nested builder
 * whose defaults are 10 and 1; the static a is that default instance.
 */
package com.google.firebase.ml.a.b;

import java.util.Arrays;

import javax.annotation.concurrent.Immutable;

@Immutable
public final class a_2
{

	@Override
	public final int hashCode()
	{
		return Arrays.hashCode(new Object[] {
			Integer.valueOf(b), Integer.valueOf(c)
		});
	}

	private a_2(int j, int k)
	{
		b = j;
		c = k;
	}

	/**
	 * Package-private, so outside code builds instances through a_3; the byte is ignored.
	 */
	a_2(int j, int k, byte marker)
	{
		this(j, k);
	}


    @Override
    public final boolean equals(Object obj)
    {
        if(obj == this)
            return true;
        if(!(obj instanceof a_2))
            return false;
        a_2 other = (a_2)obj;
        return b == other.b && c == other.c;
    }

    public static final a_2 a;

    static
    {
        a = new a_3().a();
    }
    private final int b;
    private final int c;

    public static final class a_3
    {
        public a_3()
        {
            a = 10;
            b = 1;
        }


        public final a_2 a(){
        	return new a_2(a, b, (byte)0);
        }
        private int a;
        private int b;
    }
}
