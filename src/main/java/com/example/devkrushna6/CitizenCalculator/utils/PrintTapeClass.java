package com.example.devkrushna6.CitizenCalculator.utils;

import android.content.Context;
import android.content.SharedPreferences;

import com.example.devkrushna6.CitizenCalculator.calclib.HistoryManager;
import com.example.devkrushna6.CitizenCalculator.calclib.HofH.HofHListItem;
import com.example.devkrushna6.CitizenCalculator.calclib.calculatorFactory;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.util.ArrayList;

/**
 * The history tape, kept as Gson JSON in its own preferences file. Each calculation on it ends
 * with its answer element, whose operation is "=".
 */
public class PrintTapeClass {
    private static final String TAPE_PREF = "print_tape";
    private static final String TAPE_KEY = "tape";

    /**
     * Never null: an empty tape gives an empty list.
     */
    public static ArrayList<ListElement> getArrayList(Context context) {
        String json = context.getSharedPreferences(TAPE_PREF, Context.MODE_PRIVATE).getString(TAPE_KEY, null);
        if (json == null) {
            return new ArrayList<>();
        }
        return new Gson().fromJson(json, new TypeToken<ArrayList<ListElement>>() {
        }.getType());
    }

    public static void setArrayList(ArrayList<ListElement> arrayList, Context context) {
        SharedPreferences.Editor editor = context.getSharedPreferences(TAPE_PREF, Context.MODE_PRIVATE).edit();
        editor.putString(TAPE_KEY, new Gson().toJson(arrayList));
        editor.apply();
    }

    /**
     * Prints the finished calculations waiting in HistoryManager.history2 to the tape and empties
     * history2.
     */
    public static void getHList(Context context) {
        HistoryManager historyManager = HistoryManager.getHistoryManager();
        ArrayList<ListElement> arrayList = getArrayList(context);
        for (HofHListItem item : historyManager.history2) {
            String operand = NumberFormatter.formatDecStr(item.value, calculatorFactory.getIndianFormatType()) + item.unit;
            arrayList.add(new ListElement(item.getOperation(), operand, item.isAnswer));
        }
        historyManager.clearHistory2();
        setArrayList(arrayList, context);
    }
}
