/*
 * Holds two independent lists of HofHListItem entries, each starting empty.
 */
package com.example.devkrushna6.CitizenCalculator.calclib.HofH;

import java.util.ArrayList;

public class HofHtype {

    public ArrayList<HofHListItem> history = new ArrayList<>();
    public ArrayList<HofHListItem> history2 = new ArrayList<>();
}
