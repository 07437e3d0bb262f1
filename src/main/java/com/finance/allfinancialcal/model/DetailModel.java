/*
 * Mutable data holder with three constructor shapes. The first fills age and the balance, salary,
 * interest and contribution strings. The second fills the four detail_ strings for months,
 * principal, interest and balance, and the third adds emi and gst to those. Fields the chosen
 * constructor does not set stay null, or 0 for the ints. Values are kept as Strings, so any
 * formatting happens before construction, and the getters return them unchanged.
 */
package com.finance.allfinancialcal.model;

public class DetailModel {

    public DetailModel() {
    }

    /**
     * Only age is numeric; every detail_ field stays null until its setter is called.
     */
    public DetailModel(int age, String open_bal, String month_sal, String interest,
                       String employee_contri, String employer_contri, String end_bal, String eps_bal) {
        this.age = age;
        this.open_bal = open_bal;
        this.month_sal = month_sal;
        this.interest = interest;
        this.employee_contri = employee_contri;
        this.employer_contri = employer_contri;
        this.end_bal = end_bal;
        this.eps_bal = eps_bal;
    }

    /**
     * Takes months first, then principal, interest and balance.
     */
    public DetailModel(String detail_months, String detail_principal, String detail_interest, String detail_balance) {
        this.detail_months = detail_months;
        this.detail_principal = detail_principal;
        this.detail_interest = detail_interest;
        this.detail_balance = detail_balance;
    }

    /**
     * Takes principal before months, the reverse of the four-argument constructor. Since all
     * arguments are Strings, swapping the order still compiles but stores values in the wrong
     * fields.
     */
    public DetailModel(String detail_principal, String detail_months, String detail_interest, String detail_balance, String detail_emi, String detail_gst) {
        this.detail_principal = detail_principal;
        this.detail_months = detail_months;
        this.detail_interest = detail_interest;
        this.detail_balance = detail_balance;
        this.detail_emi = detail_emi;
        this.detail_gst = detail_gst;
    }

    /**
     * No constructor sets id, so it stays 0 until setId is called.
     */
    private int id;
    private int age;
    private String open_bal;
    private String month_sal;
    private String interest;
    private String employee_contri;
    private String employer_contri;
    private String end_bal;
    private String eps_bal;
    /**
     * The detail_ fields are filled by the second and third constructors, and detail_emi and
     * detail_gst only by the third.
     */
    private String detail_months;
    private String detail_principal;
    private String detail_interest;
    private String detail_balance;
    private String detail_emi;
    private String detail_gst;

    public int getAge() {
        return age;
    }

    public String getDetail_balance() {
        return detail_balance;
    }

    public String getDetail_emi() {
        return detail_emi;
    }

    public String getDetail_gst() {
        return detail_gst;
    }

    public String getDetail_interest() {
        return detail_interest;
    }

    /**
     * Returns null for objects built with the no-argument or age-based constructor unless
     * setDetail_months was called.
     */
    public String getDetail_months() {
        return detail_months;
    }

    public String getDetail_principal() {
        return detail_principal;
    }

    public String getEmployee_contri() {
        return employee_contri;
    }

    public String getEmployer_contri() {
        return employer_contri;
    }

    public String getEnd_bal() {
        return end_bal;
    }

    public String getEps_bal() {
        return eps_bal;
    }

    public int getId() {
        return id;
    }

    public String getInterest() {
        return interest;
    }

    public String getMonth_sal() {
        return month_sal;
    }

    public String getOpen_bal() {
        return open_bal;
    }

    public void setAge(int age) {
        this.age = age;
    }

    public void setDetail_balance(String detail_balance) {
        this.detail_balance = detail_balance;
    }

    public void setDetail_emi(String detail_emi) {
        this.detail_emi = detail_emi;
    }

    public void setDetail_gst(String detail_gst) {
        this.detail_gst = detail_gst;
    }

    public void setDetail_interest(String detail_interest) {
        this.detail_interest = detail_interest;
    }

    public void setDetail_months(String detail_months) {
        this.detail_months = detail_months;
    }

    public void setDetail_principal(String detail_principal) {
        this.detail_principal = detail_principal;
    }

    public void setEmployee_contri(String employee_contri) {
        this.employee_contri = employee_contri;
    }

    public void setEmployer_contri(String employer_contri) {
        this.employer_contri = employer_contri;
    }

    public void setEnd_bal(String end_bal) {
        this.end_bal = end_bal;
    }

    public void setEps_bal(String eps_bal) {
        this.eps_bal = eps_bal;
    }

    public void setId(int id) {
        this.id = id;
    }

    public void setInterest(String interest) {
        this.interest = interest;
    }

    public void setMonth_sal(String month_sal) {
        this.month_sal = month_sal;
    }

    public void setOpen_bal(String open_bal) {
        this.open_bal = open_bal;
    }
}
