// Stand-in for Material's SideSheetBehavior (not in Material 1.4.0): l and n its margins, m its sheet width.
package com.google.android.material.sidesheet;

public class SideSheetBehavior {
    public int l;
    public int m;
    public int n;
}
