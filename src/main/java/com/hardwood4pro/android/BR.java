// Written by hand: no data-binding compiler runs in this build. Each field the code names; 0 is "all".
package com.hardwood4pro.android;

public class BR {
    public static final int _all = 0;
    public static final int Model = 1;
    public static final int handler = 2;
    public static final int isVisible = 3;
}
