/*
 * Lazily created shared holder of screen width and height, toolbar height and a base URL, all
 * publicly mutable.
 */
package com.finance.allfinancialcal.util;

public class Levis {
    public static Levis levis;
    public int width = 720;
    public int height = 1280;
    public int toolbarHeight;
    public String baseUrl = "";

    public static Levis getInstance() {
        if (levis == null) {
            levis = new Levis();
        }
        return levis;
    }
}
