package app.interestcalculator.util;

/**
 * The discount calculator's loading dialog; its static showLoading and hideLoading serve here too.
 */
public class CDialog extends app.discountcalculator.util.CDialog {
}
