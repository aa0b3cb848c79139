/*
 * Holds one int value, set once through a constructor, with equality and hash code based only on
 * that value, so two instances holding the same int are interchangeable as map keys. A static
 * table pairs each power-of-two flag from 1 to 4096 with a barcode format constant, 13 entries in
 * all.
 */
package com.google.firebase.ml.a.a;

import com.google.android.gms.internal.firebase_ml.at;

import java.util.Arrays;
import java.util.HashMap;
import java.util.Map;

public final class a_2
{
    /**
     * Mutable holder whose public a starts at 0; callers read it and pass it to the public
     * two-argument constructor.
     */
    public static final class a_3
    {
        public int a = 0;
    }

    @Override
    public final int hashCode()
    {
        return Arrays.hashCode(new Object[]{
            Integer.valueOf(a)
        });
    }

    private a_2(int j)
    {
        a = j;
    }

    /**
     * The byte argument is ignored; it only gives this public constructor a signature distinct
     * from the private one.
     */
    public a_2(int j, byte marker)
    {
        this(j);
    }

    @Override
    public final boolean equals(Object obj)
    {
        if(obj == this)
            return true;
        if(!(obj instanceof a_2))
        {
            return false;
        } else
        {
            a_2 other = (a_2)obj;
            return a == other.a;
        }
    }


    private final int a;
    // Maps single format flag bits to barcode formats
    private static final Map<Integer, at> b;

    static
    {
        // Keys are single bits, so a combined value such as 3 (1 plus 2) has no entry of its own;
        // lookups match single flags only.
        b = new HashMap<>();
        b.put(Integer.valueOf(1), at.CODE_128);
        b.put(Integer.valueOf(2), at.CODE_39);
        b.put(Integer.valueOf(4), at.CODE_93);
        b.put(Integer.valueOf(8), at.CODABAR);
        b.put(Integer.valueOf(16), at.DATA_MATRIX);
        b.put(Integer.valueOf(32), at.EAN_13);
        b.put(Integer.valueOf(64), at.EAN_8);
        b.put(Integer.valueOf(128), at.ITF);
        b.put(Integer.valueOf(256), at.QR_CODE);
        b.put(Integer.valueOf(512), at.UPC_A);
        b.put(Integer.valueOf(1024), at.UPC_E);
        b.put(Integer.valueOf(2048), at.PDF417);
        b.put(Integer.valueOf(4096), at.AZTEC);
    }
}
