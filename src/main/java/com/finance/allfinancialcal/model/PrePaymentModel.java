/*
 * Mutable holder for prepayment values: new and old ROI, the old EMI, the outstanding and prepaid
 * amounts, an int id and a date_time string. It has no constructor besides the implicit one, so
 * every double is 0.0, the id is 0 and date_time is null until its setter is called.
 */
package com.finance.allfinancialcal.model;

public class PrePaymentModel {
    private double NewROI;
    private double OldEMI;
    private double OldROI;
    private double OutstandingAmount;
    private double PrePayAmount;
    /**
     * Defaults to 0 and is written only through setPrePaymentID.
     */
    private int PrePaymentID;
    /**
     * Read and written only through getPreDate_time and setPreDate_time.
     */
    private String date_time;

    public double getNewROI() {
        return NewROI;
    }

    public double getOldEMI() {
        return OldEMI;
    }

    public double getOldROI() {
        return OldROI;
    }

    public double getOutstandingAmount() {
        return OutstandingAmount;
    }

    public String getPreDate_time() {
        return date_time;
    }

    public double getPrePayAmount() {
        return PrePayAmount;
    }

    public int getPrePaymentID() {
        return PrePaymentID;
    }

    public void setNewROI(double newROI) {
        NewROI = newROI;
    }

    public void setOldEMI(double oldEMI) {
        OldEMI = oldEMI;
    }

    public void setOldROI(double oldROI) {
        OldROI = oldROI;
    }

    public void setOutstandingAmount(double outstandingAmount) {
        OutstandingAmount = outstandingAmount;
    }

    public void setPreDate_time(String date_time) {
        this.date_time = date_time;
    }

    public void setPrePayAmount(double prePayAmount) {
        PrePayAmount = prePayAmount;
    }

    public void setPrePaymentID(int prePaymentID) {
        PrePaymentID = prePaymentID;
    }
}
