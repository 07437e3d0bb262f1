package com.example.devkrushna6.CitizenCalculator.calclib;

import com.example.devkrushna6.CitizenCalculator.calclib.HofH.HofHtype;

/**
 * The steps of the last calculation (history, stepped through by CHECK) and the finished
 * calculations not yet printed to the tape (history2), shared by the whole process.
 */
public class HistoryManager extends HofHtype {
    private static final HistoryManager historyManager = new HistoryManager();

    public static HistoryManager getHistoryManager() {
        return historyManager;
    }

    public void clearHistory() {
        history.clear();
    }

    public void clearHistory2() {
        history2.clear();
    }
}
