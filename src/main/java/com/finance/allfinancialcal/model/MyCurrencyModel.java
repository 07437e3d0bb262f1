/*
 * Holds a currency entry made of name, fullName and flag strings, an int index and a double rate.
 * The fields are public, and the getters and setters read and write those same fields; fullName's
 * accessors are named getFull_name and setFull_name.
 */
package com.finance.allfinancialcal.model;

public class MyCurrencyModel {
    public String name, fullName, flag;
    public int index;
    /**
     * No validation is done, and the value defaults to 0.0 until it is set.
     */
    public double rate;

    public String getFlag() {
        return flag;
    }

    public String getFull_name() {
        return fullName;
    }

    public int getIndex() {
        return index;
    }

    public String getName() {
        return name;
    }

    public double getRate() {
        return rate;
    }

    public void setFlag(String flag) {
        this.flag = flag;
    }

    public void setFull_name(String full_name) {
        this.fullName = full_name;
    }

    public void setIndex(int index) {
        this.index = index;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setRate(double rate) {
        this.rate = rate;
    }
}
