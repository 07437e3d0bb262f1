/*
 * Passes its caller and contract straight to the SIP launcher and adds a factory for the plain
 * start-an-activity contract, so this package's screens can use it directly.
 */
package com.finance.allfinancialcal.activity;

import android.content.Intent;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultCaller;
import androidx.activity.result.contract.ActivityResultContract;
import androidx.activity.result.contract.ActivityResultContracts;

/**
 * The SIP screens' launcher, under the name this package uses.
 */
public class BetterActivityResult<Input, Result> extends projects.sip.activity.BetterActivityResult<Input, Result> {

    public BetterActivityResult(ActivityResultCaller caller, ActivityResultContract<Input, Result> contract) {
        super(caller, contract);
    }

    /**
     * Uses StartActivityForResult, so each result comes back as an ActivityResult that holds the
     * result code and the returned Intent.
     */
    public static BetterActivityResult<Intent, ActivityResult> registerActivityForResult(ActivityResultCaller caller) {
        return new BetterActivityResult<>(caller, new ActivityResultContracts.StartActivityForResult());
    }
}
