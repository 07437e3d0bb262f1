/*
 * Mutable holder for a set of numbers named after a loan calculation (amount, interest, period,
 * EMI, totals, fees and GST), together with a date_time string and an id. The eleven-argument
 * constructor sets every field except id. The getters and setters read and write the fields
 * directly, with no checks or conversion.
 */
package com.finance.allfinancialcal.model;

public class HistoryModel {

    public HistoryModel() {
    }

    /**
     * Several doubles sit next to each other, and date_time comes before gst, is_reduce and
     * gst_onFee. A positional mix-up among the doubles still compiles and silently swaps values.
     */
    public HistoryModel(double loan_amount, double interest, int period, double monthly_emi, double total_interest, double processing_fee, double total_payment, String date_time, double gst, int is_reduce, double gst_onFee) {
        this.loan_amount = loan_amount;
        this.interest = interest;
        this.period = period;
        this.monthly_emi = monthly_emi;
        this.total_interest = total_interest;
        this.processing_fee = processing_fee;
        this.total_payment = total_payment;
        this.date_time = date_time;
        this.gst = gst;
        this.is_reduce = is_reduce;
        this.gst_onFee = gst_onFee;
    }

    /**
     * Set only through setId; it is 0 after either constructor.
     */
    private int id;
    private double loan_amount;
    private double interest;
    /**
     * period is an int, while the money-like values are doubles.
     */
    private int period;
    private double monthly_emi;
    private double total_interest;
    private double processing_fee;
    private double total_payment;
    /**
     * Kept as plain text; nothing here parses or checks its format.
     */
    private String date_time;
    private double gst;
    /**
     * Stored as an int with no range enforced here.
     */
    private int is_reduce;
    /**
     * Kept separate from gst, and set last in the constructor.
     */
    private double gst_onFee;

    public String getDate_time() {
        return date_time;
    }

    public double getGst() {
        return gst;
    }

    public double getGst_onFee() {
        return gst_onFee;
    }

    public int getId() {
        return id;
    }

    public double getInterest() {
        return interest;
    }

    public int getIs_reduce() {
        return is_reduce;
    }

    public double getLoan_amount() {
        return loan_amount;
    }

    public double getMonthly_emi() {
        return monthly_emi;
    }

    public int getPeriod() {
        return period;
    }

    public double getProcessing_fee() {
        return processing_fee;
    }

    public double getTotal_interest() {
        return total_interest;
    }

    public double getTotal_payment() {
        return total_payment;
    }

    public void setDate_time(String date_time) {
        this.date_time = date_time;
    }

    public void setGst(double gst) {
        this.gst = gst;
    }

    public void setGst_onFee(double gst_onFee) {
        this.gst_onFee = gst_onFee;
    }

    public void setId(int id) {
        this.id = id;
    }

    public void setInterest(double interest) {
        this.interest = interest;
    }

    public void setIs_reduce(int is_reduce) {
        this.is_reduce = is_reduce;
    }

    public void setLoan_amount(double loan_amount) {
        this.loan_amount = loan_amount;
    }

    public void setMonthly_emi(double monthly_emi) {
        this.monthly_emi = monthly_emi;
    }

    public void setPeriod(int period) {
        this.period = period;
    }

    public void setProcessing_fee(double processing_fee) {
        this.processing_fee = processing_fee;
    }

    public void setTotal_interest(double total_interest) {
        this.total_interest = total_interest;
    }

    public void setTotal_payment(double total_payment) {
        this.total_payment = total_payment;
    }
}
