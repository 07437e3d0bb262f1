package com.finance.allfinancialcal.activity;

import com.finance.financial.R;

/**
 * The month-by-month schedule of a saved loan profile, started by LoanDetailListActivity's Detail
 * with the profile's val_* extras. It is DetailActivity's schedule, header and PDF share on its own
 * layout; the profile sends no gst, is_reduce or gst_pro_fee, so the rows are the plain reducing
 * schedule without GST.
 */
public class LoanEMIDetailActivity extends DetailActivity {

    @Override
    protected int getLayoutId() {
        return R.layout.activity_loanemi_detail;
    }
}
