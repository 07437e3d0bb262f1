package com.finance.allfinancialcal.util;

public class CalculationUtil {
    public static CalculationUtil instance;
    public static double lastEMI = 0.0;

    private CalculationUtil() {
    }

    public static CalculationUtil getInstance() {
        if (instance == null) {
            instance = new CalculationUtil();
        }
        return instance;
    }

    /**
     * Monthly EMI by the reducing-balance formula. Example: 100000 at 12% for 12 months gives
     * monthlyRate 0.01 and about 8884.88. A zero rate returns amount divided by tenure.
     */
    public double getEMI(double amount, int tenure, double rate) {
        double monthlyRate = rate / 12 / 100;
        if (monthlyRate == 0) {
            return amount / tenure;
        }
        return amount * monthlyRate
                * Math.pow((1 + monthlyRate), tenure)
                / (Math.pow((1 + monthlyRate), tenure) - 1);
    }

    //    Loan amt, EMi Per Month, interest rate required tenure
    public int getTenure(double balance, double emi, double rate) {
//        Getting monthly interest rate
        double monthlyRate = rate / 12 / 100;
//        Calculating tenure with 0 month
        int tenure = 0;
        double interest;
//        While the loan balance is not paid off
        while (balance > Global.DOUBLE_EPSILON) {
//            Calculating interest round it
            interest = Math.round(balance * monthlyRate);
            double principal = Math.round(emi - interest);
//            The payment does not cover the interest, so the loan is never paid off
            if (principal <= 0) {
                return -1;
            }
            // After the last pass this holds the final, smaller payment. Example: 1000 at 12% with
            // emi 500 takes 3 months, and the last payment is 0 + 15 = 15.
            lastEMI = interest + balance;
//            Subtracting the paid value from loan amount
            balance = Math.round(balance - principal);
//            Increase the tenure
            tenure++;
        }
        return tenure;
    }
}
