/*
 * Immutable confidence threshold for the label detector, compared with Float.compare and hashed by
 * its value. a() turns the threshold into a g.v message through that type's builder. The nested
 * builder starts at 0.5, and its a() replaces that with 0.75 after checking that 0.75 lies in [0,
 * 1].
 */
package com.google.firebase.ml.a.e;

import com.google.android.gms.common.internal.Preconditions;
import com.google.android.gms.internal.firebase_ml.bz;
import com.google.android.gms.internal.firebase_ml.g;

import java.util.Arrays;

import javax.annotation.concurrent.Immutable;

@Immutable
public final class FirebaseVisionLabelDetectorOptions
{

    @Override
    public final int hashCode()
    {
        return Arrays.hashCode(new Object[] {
            Float.valueOf(a)
        });
    }

    private FirebaseVisionLabelDetectorOptions(float f)
    {
        a = f;
    }

    /**
     * Package-private, so instances come from the builder; the byte is ignored.
     */
    FirebaseVisionLabelDetectorOptions(float f, byte marker)
    {
        this(f);
    }


    public final g.v a()
    {
        return (g.v) (bz)g.v.a().a(a).e();
    }

    @Override
    public final boolean equals(Object obj)
    {
        if(obj == this)
            return true;
        if(!(obj instanceof FirebaseVisionLabelDetectorOptions))
            return false;
        FirebaseVisionLabelDetectorOptions firebasevisionlabeldetectoroptions = (FirebaseVisionLabelDetectorOptions)obj;
        // Float.compare treats NaN as equal to itself and 0.0f as different from -0.0f, matching
        // the Float.valueOf hash.
        return Float.compare(a, firebasevisionlabeldetectoroptions.a) == 0;
    }


    public final float a;

    public static final class a_2
    {

        public final a_2 a()
        {
            boolean flag;
            // The check tests constants, so this setter only ever stores 0.75.
            if(Float.compare(0.75F, 0.0F) >= 0 && Float.compare(0.75F, 1.0F) <= 0)
                flag = true;
            else
                flag = false;
            Preconditions.checkArgument(flag, "Confidence Threshold should be in range [0.0f, 1.0f].");
            a = 0.75F;
            return this;
        }

        public final FirebaseVisionLabelDetectorOptions b()
        {
            return new FirebaseVisionLabelDetectorOptions(a, (byte)0);
        }

        private float a;

        public a_2()
        {
            a = 0.5F;
        }

    }
}
