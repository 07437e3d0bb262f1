/*
 * Holds one calculated SIP detail: a term in years, a monthly installment and an expected amount,
 * plus optional interest strings and an id and stpAmt that only setters fill. The three
 * constructors set progressively more fields; any field not passed stays null for the strings and
 * 0 for the numbers.
 */
package projects.sip.model;

public class SIPDetailModel {
    private int id;
    private int years;
    /**
     * stpAmt is never set by a constructor, so getStpAmt returns 0 until setStpAmt is called.
     */
    private double monthly_installment, expected_amount, stpAmt;
    private String interest, feror_inte, feree_inte;

    /**
     * interest, feror_inte and feree_inte stay null here, so callers of their getters must handle
     * null.
     */
    public SIPDetailModel(int years, double monthly_installment, double expected_amount) {
        this.monthly_installment = monthly_installment;
        this.years = years;
        this.expected_amount = expected_amount;

    }

    /**
     * Sets interest as given but leaves feror_inte and feree_inte null.
     */
    public SIPDetailModel(int years, double monthly_installment, double expected_amount, String inte) {
        this.monthly_installment = monthly_installment;
        this.years = years;
        this.expected_amount = expected_amount;
        this.interest = inte;
    }

    public SIPDetailModel(int year, double monthly_installment, double expected_amount, String inte, String feror_inte, String feree_inte) {
        this.years = year;
        this.monthly_installment = monthly_installment;
        this.expected_amount = expected_amount;
        this.interest = inte;
        this.feror_inte = feror_inte;
        this.feree_inte = feree_inte;
    }

    public double getExpected_amount() {
        return expected_amount;
    }

    public String getFeree_inte() {
        return feree_inte;
    }

    public String getFeror_inte() {
        return feror_inte;
    }

    /**
     * id is 0 on every constructed instance; only setId changes it.
     */
    public int getId() {
        return id;
    }

    public String getInterest() {
        return interest;
    }

    public double getMonthly_installment() {
        return monthly_installment;
    }

    public double getStpAmt() {
        return stpAmt;
    }

    public int getYears() {
        return years;
    }

    /**
     * Despite its name, this replaces expected_amount, the value getExpected_amount returns.
     */
    public void setDetail_interest(double expected_amount) {
        this.expected_amount = expected_amount;
    }

    public void setFeree_inte(String feree_inte) {
        this.feree_inte = feree_inte;
    }

    public void setFeror_inte(String feror_inte) {
        this.feror_inte = feror_inte;
    }

    public void setId(int id) {
        this.id = id;
    }

    public void setInterest(String inte) {
        this.interest = inte;
    }

    public void setMonthly_installment(double monthly_installment) {
        this.monthly_installment = monthly_installment;
    }

    public void setStpAmt(double stpAmt) {
        this.stpAmt = stpAmt;
    }

    public void setYears(int years) {
        this.years = years;
    }
}
