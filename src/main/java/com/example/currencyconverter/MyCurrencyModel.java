/*
 * Mutable holder for one currency's flag, names, index and rate; the fields are public and also
 * reachable through getters and setters.
 */
package com.example.currencyconverter;

public class MyCurrencyModel {
    public String flag;
    public String fullName;
    public int index;
    public String name;
    public double rate;

    public String getFlag() {
        return flag;
    }

    /**
     * This accessor pair uses the name full_name, while both methods read or write the field
     * fullName.
     */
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

    public void setFull_name(String fullName) {
        this.fullName = fullName;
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
