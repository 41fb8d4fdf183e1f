// Stand-in for an R8-merged part of Material's date picker (package-private there): G, which its click branch calls.
package com.google.android.material.datepicker;

public class l_2 {
    public void G() {
    }
}
