/*
 * Carries one saved calculation between the screens and the history table.
 * SIPHistoryDatabase.insertRecord reads every getter into a column, and getAllHistory builds each
 * row with the empty constructor and then fills every field through the setters. The id comes only
 * from the database's autoincrement key via setId. withdrawAmount and finalBalance are public
 * fields that also have accessors.
 */
package projects.sip.model;

public class SIPHistoryModel {
    private String date_time;
    private int id;
    private double interest;
    private double monthly_investment;
    private double total_expected_amount;
    private double total_invested_amount;
    private double wealth_gain;
    private int years;
    /**
     * Stored as an int and written with Integer.valueOf, although the table declares its column as
     * TEXT; rows that existed before schema 2 get the column default '0'.
     */
    private int isLumpsum;
    public double withdrawAmount;
    public double finalBalance;

    /**
     * Used by getAllHistory, which sets every field afterwards, so nothing is left at its default
     * when the row is read.
     */
    public SIPHistoryModel() {
    }

    /**
     * Takes no id: insertRecord never writes one, so the database assigns it, and this object
     * keeps id 0 unless setId is called later.
     */
    public SIPHistoryModel(double monthly_investment, double interest, int years, double total_invested_amount, double total_expected_amount, double wealth_gain, String date_time,int isLumpsum,double withdraw_amt, double final_balance) {
        this.monthly_investment = monthly_investment;
        this.interest = interest;
        this.years = years;
        this.total_invested_amount = total_invested_amount;
        this.total_expected_amount = total_expected_amount;
        this.wealth_gain = wealth_gain;
        this.date_time = date_time;
        this.isLumpsum = isLumpsum;
        this.withdrawAmount = withdraw_amt;
        this.finalBalance = final_balance;
    }

    public String getDate_time() {
        return this.date_time;
    }

    /**
     * Returns total_expected_amount, which the database stores in the total_amount column.
     */
    public double getExpected_amount() {
        return this.total_expected_amount;
    }

    public double getFinal_balance() {
        return finalBalance;
    }

    public int getId() {
        return this.id;
    }

    public double getInterest() {
        return this.interest;
    }

    public double getInvested_amount() {
        return this.total_invested_amount;
    }

    public double getMonthly_investment() {
        return this.monthly_investment;
    }

    public double getWealthGain() {
        return this.wealth_gain;
    }
    public double getWithdrawAmount() {
        return withdrawAmount;
    }

    public int getYears() {
        return this.years;
    }
    /**
     * Returns the raw int flag rather than a boolean, so callers compare the number themselves.
     */
    public int isLumpsum() {
        return isLumpsum;
    }

    public void setDate_time(String date_time) {
        this.date_time = date_time;
    }

    public void setExpected_amount(double total_expected_amount) {
        this.total_expected_amount = total_expected_amount;
    }

    public void setFinal_balance(double final_balance) {
        this.finalBalance = final_balance;
    }

    public void setId(int id) {
        this.id = id;
    }

    public void setInterest(double interest) {
        this.interest = interest;
    }

    public void setInvested_amount(double total_invested_amount) {
        this.total_invested_amount = total_invested_amount;
    }

    public void setLumpsum(int lumpsum) {
        isLumpsum = lumpsum;
    }

    public void setMonthly_investment(double monthly_investment) {
        this.monthly_investment = monthly_investment;
    }

    public void setWealthGain(double wealth_gain) {
        this.wealth_gain = wealth_gain;
    }

    public void setWithdrawAmount(double withdraw_amt) {
        this.withdrawAmount = withdraw_amt;
    }

    public void setYears(int years) {
        this.years = years;
    }
}
