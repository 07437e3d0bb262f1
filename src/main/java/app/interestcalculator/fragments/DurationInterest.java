/*
 * Computes simple or compound interest over a duration given as years, months and days, shows the
 * principal, interest and total, and shares a screenshot of the result screen. onCreateView
 * inflates the layout, and findViews wires this fragment as the listener for the buttons and radio
 * buttons. The spinner sets periodsPerYear, the number of compounding periods per year. A
 * Calculate click validates and parses the input fields into the numeric fields, then runs
 * CalculateCompound or CalculateSimple, which write the three result views. A Share click captures
 * shareBitmap, checks storage permission, and starts ShareMainImageOperation either at once or
 * from onRequestPermissionsResult once access is granted.
 */
package app.interestcalculator.fragments;

import android.Manifest;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AnimationUtils;
import android.view.inputmethod.InputMethodManager;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RelativeLayout;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.core.content.FileProvider;
import androidx.fragment.app.Fragment;

import app.interestcalculator.R;
import app.interestcalculator.util.CDialog;
import app.interestcalculator.util.Global;
import app.interestcalculator.util.NumberTextWatcher;
import app.interestcalculator.util.Preference;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.core.Observer;
import io.reactivex.rxjava3.disposables.Disposable;
import io.reactivex.rxjava3.schedulers.Schedulers;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

/**
 * Acts as its own click listener for the two buttons, the two radio buttons and the share button,
 * and as the item-selected listener for the compounding spinner.
 */
public class DurationInterest extends Fragment implements View.OnClickListener, AdapterView.OnItemSelectedListener {


    public Button btnCalculate, btnReset;
    public LinearLayout repetitionLayout, layoutRadiobutton;
    public TextView principle_amount_result, interest_amount_result, total_amount_result;
    /**
     * Principal, rate, years, months and days are filled by the Calculate branch of onClick, and
     * the calculation methods read them, so they hold the last values parsed from the fields.
     */
    public double principal, interestRate;
    public double years = 0.0, months = 0.0;
    public double totalAmount;
    public double interestAmount;
    public double days = 0.0;
    public RadioButton rb_simple, rb_compound;

    public Spinner noOfRepetition;
    /**
     * Compounding periods per year; the default 12 matches spinner position 0, the monthly entry.
     */
    public int periodsPerYear = 12;
    public EditText etAmount, etInterest, etYears, etMonths,etdays;
    public LinearLayout layoutTable,lShare;
    public RelativeLayout mainLayout;
    public Button btn_share;
    /**
     * Kept as a field so the permission callback can share the same capture taken on the Share
     * click.
     */
    public Bitmap shareBitmap;
    /**
     * Both strings are appended to the share text, and packageName also forms the FileProvider
     * authority; onSaveInstanceState saves both and onCreate restores them.
     */
    public String calculatedBy, packageName;

    /**
     * Used when the framework recreates the fragment; the two strings then come only from the
     * saved state in onCreate and stay null without it.
     */
    public DurationInterest() {
    }

    public DurationInterest(String calculatedBy, String packageName) {

        this.calculatedBy = calculatedBy;
        this.packageName = packageName;
    }

    /**
     * Converts months and days to fractional years and applies A = P(1 + r/(100n))^(n·t). Example:
     * P=1000, r=12, n=12, t=1 gives 1000·1.01^12 ≈ 1126.83, so the interest is about 126.83.
     */
    private void CalculateCompound() {

        // This local shadows the years field, which still holds only the whole-year input.
        double years = this.years + (float) (months / 12) + (float) (days / 365);
        totalAmount = principal * (Math.pow(1 + interestRate /
                (100 * periodsPerYear), periodsPerYear * years));
        interestAmount = totalAmount - principal;
        principle_amount_result.setText(Global.doubleToString(principal, getContext()));
        interest_amount_result.setText(Global.doubleToString(interestAmount, getContext()));
        total_amount_result.setText(Global.doubleToString(totalAmount, getContext()));
    }

    /**
     * Uses I = r·P·t/100 with t in fractional years. Example: P=1000, r=10, 1 year and 6 months
     * gives t=1.5, I=150 and a total of 1150.
     */
    private void CalculateSimple() {

        double years = this.years + (float) (months / 12) + (float) (days / 365);
        interestAmount = interestRate * principal * years / 100;
        totalAmount = principal + interestAmount;
        principle_amount_result.setText(Global.doubleToString(principal, getContext()));
        interest_amount_result.setText(Global.doubleToString(interestAmount, getContext()));
        total_amount_result.setText(Global.doubleToString(totalAmount, getContext()));
    }


    /**
     * Must run before any other method that touches a view, since every view field is assigned
     * here. bringToFront raises the radio-button row above its siblings in drawing order.
     */
    private void findViews(View v) {


        etAmount = v.findViewById(R.id.etMonthlyAmount);
        etInterest = v.findViewById(R.id.etInterest);
        etYears = v.findViewById(R.id.etYears);
        etMonths = v.findViewById(R.id.etMonths);
        etdays = v.findViewById(R.id.etdays);
        btnCalculate = v.findViewById(R.id.btnCalculate);
        btnReset = v.findViewById(R.id.btnReset);
        principle_amount_result = v.findViewById(R.id.result_expected_amount);
        interest_amount_result = v.findViewById(R.id.result_invested_amount);
        total_amount_result = v.findViewById(R.id.result_wealth_gain);
        repetitionLayout = v.findViewById(R.id.RepetitionLayout);
        noOfRepetition = v.findViewById(R.id.num_Spinner);
        layoutRadiobutton = v.findViewById(R.id.layOutType);
        layoutRadiobutton.bringToFront();
        rb_compound = v.findViewById(R.id.rb_compound);
        rb_simple = v.findViewById(R.id.rb_simple);
        layoutTable = v.findViewById(R.id.layoutTable);
        lShare = v.findViewById(R.id.lShareBtn);
        mainLayout = v.findViewById(R.id.rMain);
        btn_share = v.findViewById(R.id.btn_share);

        rb_simple.setOnClickListener(this);
        rb_compound.setOnClickListener(this);
        btnCalculate.setOnClickListener(this);
        btnReset.setOnClickListener(this);
        btn_share.setOnClickListener(this);
    }

    /**
     * Returns the screen to simple-interest mode with empty inputs and hidden results;
     * periodsPerYear and the spinner selection are kept.
     */
    public void Reset() {
        etAmount.setText("");
        etInterest.setText("");
        etYears.setText("");
        etdays.setText("");
        etMonths.setText("");
        etAmount.requestFocus();

        etAmount.setError(null);
        etInterest.setError(null);

        principle_amount_result.setText("");
        interest_amount_result.setText("");
        total_amount_result.setText("");
        rb_simple.setChecked(true);
        rb_compound.setChecked(false);
        repetitionLayout.setVisibility(View.GONE);
        layoutTable.setVisibility(View.INVISIBLE);
        lShare.setVisibility(View.INVISIBLE);
    }

    /**
     * Dispatches on the id of the clicked view; only the five views registered in findViews reach
     * here.
     */
    @Override
    public void onClick(View v) {

        int id = v.getId();
        if (id == R.id.btnCalculate) {

               closeKeyboard();
                // Only the amount and interest are required; months and days fall back to 0 when
                // empty.
                if (!etAmount.getText().toString().isEmpty() && !etInterest.getText().toString().isEmpty())
                {
                    // Rates above 100 are rejected before any result is shown, while 100 itself is
                    // accepted.
                    if(Global.stringToDouble(etInterest.getText().toString(), getContext()) > 100)
                    {
                        etInterest.setError(getActivity().getResources().getString(R.string.percentage_error));
                        etInterest.requestFocus();
                        return;
                    }

                    layoutTable.setVisibility(View.VISIBLE);
                    lShare.setVisibility(View.VISIBLE);

                    principal = Global.stringToDouble(etAmount.getText().toString(), getContext());
                    interestRate = Global.stringToDouble(etInterest.getText().toString(), getContext());
                    years = Global.stringToDouble(etYears.getText().toString(), getContext());
                    if (!etMonths.getText().toString().isEmpty()) {
                        months = Global.stringToDouble(etMonths.getText().toString(), getContext());
                    } else {
                        months = 0.0;
                    }
                    if (!etdays.getText().toString().isEmpty()) {
                        days = Global.stringToDouble(etdays.getText().toString(), getContext());
                    } else {
                        days = 0.0;
                    }


                    // Clears focus from whichever field the user was editing before the results
                    // are written.
                    getActivity().getWindow().getDecorView().clearFocus();

                    // If neither radio button is checked, no calculation runs and the result views
                    // keep their old text.
                    if (rb_compound.isChecked()) {
                        CalculateCompound();
                    } else if (rb_simple.isChecked()) {
                        CalculateSimple();
                    }
                } else {
                    // Hides the results and flags only the first empty required field, the amount
                    // before the interest.
                    layoutTable.setVisibility(View.INVISIBLE);
                    lShare.setVisibility(View.INVISIBLE);
                    if (etAmount.getText().toString().isEmpty()) {
                        etAmount.setError(getActivity().getResources().getString(R.string.et_empty_error));
                        etAmount.requestFocus();
                    }
                    else if (etInterest.getText().toString().isEmpty()) {
                        etInterest.setError(getActivity().getResources().getString(R.string.et_empty_error));
                        etInterest.requestFocus();
                    }
                }
        } else if (id == R.id.btnReset) {
                closeKeyboard();
                Reset();
        } else if (id == R.id.rb_simple) {
                // Both buttons are set explicitly so exactly one stays checked; the
                // compounding-frequency row is shown only in compound mode.
                rb_simple.setChecked(true);
                rb_compound.setChecked(false);
                repetitionLayout.setVisibility(View.GONE);
        } else if (id == R.id.rb_compound) {
                rb_simple.setChecked(false);
                rb_compound.setChecked(true);
                repetitionLayout.setVisibility(View.VISIBLE);
        } else if (id == R.id.btn_share) {
                // The capture is taken before the permission check so that a later grant can share
                // this same image.
                shareBitmap = Global.getMainViewBitmap(mainLayout);
                if (checkPermission()) {
                    new ShareMainImageOperation(
                            getContext(),
                            shareBitmap
                    );
                } else {
                    requestPermission();
                }
        }


    }




    /**
     * Request code 1 is matched in onRequestPermissionsResult. On API 29 and up only read access
     * is requested; below that, read comes first and write second, and that callback reads the
     * grant results in this order.
     */
    private void requestPermission() {

        if (Build.VERSION.SDK_INT >= 29) {
            requestPermissions(new String[]{
                    Manifest.permission.READ_EXTERNAL_STORAGE}, 1);
        } else {
            requestPermissions(new String[]{
                    Manifest.permission.READ_EXTERNAL_STORAGE,
                    Manifest.permission.WRITE_EXTERNAL_STORAGE}, 1);
        }
    }

    /**
     * Hides the soft keyboard using the focused view's window token, or a null token when nothing
     * has focus; this needs an attached activity.
     */
    public void closeKeyboard() {
        View view = getActivity().getCurrentFocus();
        InputMethodManager imm = (InputMethodManager) getActivity().getSystemService(Context.INPUT_METHOD_SERVICE);
        imm.hideSoftInputFromWindow((view == null) ? null : getActivity().getCurrentFocus().getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
    }

    /**
     * Called when a share operation starts; showCursor restores the cursors when that operation
     * completes or fails.
     */
    public void hideCursor() {

        etAmount.setCursorVisible(false);
        etInterest.setCursorVisible(false);
        etYears.setCursorVisible(false);
        etMonths.setCursorVisible(false);
        etdays.setCursorVisible(false);
    }

    private void showCursor() {
        etAmount.setCursorVisible(true);
        etInterest.setCursorVisible(true);
        etYears.setCursorVisible(true);
        etMonths.setCursorVisible(true);
        etdays.setCursorVisible(true);
    }



    /**
     * Checks the same permissions that requestPermission asks for on each API level, so a true
     * result means no request is needed.
     */
    public boolean checkPermission() {

        int result = ContextCompat.checkSelfPermission(getContext(), Manifest.permission.READ_EXTERNAL_STORAGE);
        if (Build.VERSION.SDK_INT >= 29) {

            return result == PackageManager.PERMISSION_GRANTED;

        } else {
            int result1 = ContextCompat.checkSelfPermission(getContext(), Manifest.permission.WRITE_EXTERNAL_STORAGE);
            return result == PackageManager.PERMISSION_GRANTED && result1 == PackageManager.PERMISSION_GRANTED;
        }
    }

    /**
     * Restores the two share strings that onSaveInstanceState stored, which a fragment recreated
     * through the no-arg constructor would otherwise lack.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (savedInstanceState != null) {
            calculatedBy = savedInstanceState.getString("calculatedBy");
            packageName = savedInstanceState.getString("packageName");
        }
    }

    @Override
    public void onSaveInstanceState(@NonNull Bundle outState) {
        super.onSaveInstanceState(outState);
        outState.putString("calculatedBy", calculatedBy);
        outState.putString("packageName", packageName);
    }

    /**
     * findViews must run before the visibility and listener calls below, which use the fields it
     * assigns.
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View v = inflater.inflate(R.layout.fragment_duration_int, container, false);

        new Preference(getActivity());

        findViews(v);

        layoutTable.setVisibility(View.INVISIBLE);

        // Only the amount field gets the NumberTextWatcher.
        etAmount.addTextChangedListener(new NumberTextWatcher(getActivity(), etAmount));

        noOfRepetition.setOnItemSelectedListener(this);

        // The order of these four entries defines the positions that onItemSelected maps to
        // compounding periods.
        List<String> categories = new ArrayList<String>();
        categories.add(getString(R.string.monthly));
        categories.add(getString(R.string.quaterly));
        categories.add(getString(R.string.half_yearly));
        categories.add(getString(R.string.yearly));


        ArrayAdapter<String> dataAdapter = new ArrayAdapter<String>(getContext(), android.R.layout.simple_spinner_item, categories);

        dataAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);

        noOfRepetition.setAdapter(dataAdapter);

        AnimationUtils.loadAnimation(getContext(),
                R.anim.slide_down);
        AnimationUtils.loadAnimation(getContext(),
                R.anim.slide_up);

        return v;
    }

    @Override
    public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
        // On selecting a spinner item
        parent.getItemAtPosition(position).toString();

        // Position maps to periods per year: 0 monthly→12, 1 quarterly→4, 2 half-yearly→2, 3
        // yearly→1; any other position leaves the value unchanged.
        if (position == 0) {
            periodsPerYear = 12;
        }
        if (position == 1) {
            periodsPerYear = 4;
        }
        if (position == 2) {
            periodsPerYear = 2;
        }
        if (position == 3) {
            periodsPerYear = 1;
        }

    }

    @Override
    public void onNothingSelected(AdapterView<?> parent) {

    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Only request code 1, used by requestPermission, is handled; on denial nothing is shared
        // and no message is shown.
        switch (requestCode) {
            case 1: {

                if (grantResults.length > 0) {


                    boolean writeAccepted;
                    boolean readAccepted = false;
                    // Index 0 is read access because it is listed first in both request arrays.
                    readAccepted = grantResults[0] == PackageManager.PERMISSION_GRANTED;

                    // From API 29 only read access was requested, so write access is treated as
                    // granted.
                    if (Build.VERSION.SDK_INT >= 29) {
                        writeAccepted = true;
                    } else {
                        writeAccepted = grantResults[1] == PackageManager.PERMISSION_GRANTED;
                    }

                    if (Build.VERSION.SDK_INT >= 29) {
                        if (readAccepted) {
                            new ShareMainImageOperation(
                                    getContext(),
                                    shareBitmap
                            );
                        }
                    } else {
                        if (readAccepted && writeAccepted) {
                            new ShareMainImageOperation(
                                    getContext(),
                                    shareBitmap
                            );
                        }
                    }
                }
                break;
            }
        }
    }

    /**
     * Does all its work from the constructor: it saves shareBitmap to a file off the main thread,
     * then opens a share chooser for that file; callers keep no reference to it.
     */
    public class ShareMainImageOperation {

        /**
         * Set by saveImage on the io thread and read in onComplete on the main thread, which runs
         * only after saveImage has returned.
         */
        public String imagePath = null;

        public ShareMainImageOperation(Context ctx, Bitmap b) {
            hideCursor();
            CDialog.showLoading(ctx);
            // A single dummy item drives saveImage on an io thread, and the observer's callbacks
            // are delivered on the main thread, where the views and the activity can be used.
            Observable.just("")
                    .flatMap(this::saveImage)
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new Observer<String>() {
                        @Override
                        public void onSubscribe(@NonNull Disposable d) {

                        }

                        @Override
                        public void onNext(@NonNull String s) {

                        }

                        @Override
                        public void onError(@NonNull Throwable e) {
                            // An exception thrown inside saveImage reaches this callback through
                            // RxJava, so the loading dialog is closed and the cursors are restored
                            // here too.
                            CDialog.hideLoading();
                            showCursor();
                            Toast.makeText(getActivity(), "Can't Share image report.", Toast.LENGTH_SHORT).show();
                        }

                        @Override
                        public void onComplete() {
                            // The loading dialog and cursors are restored before building the
                            // intent, so they recover even if sharing fails below.
                            CDialog.hideLoading();
                            showCursor();
                            try {
                                File filePath = new File(ShareMainImageOperation.this.imagePath);

                                Intent share = new Intent(android.content.Intent.ACTION_SEND);
                                share.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
                                share.addFlags(Intent.FLAG_GRANT_WRITE_URI_PERMISSION);

                                share.setType("image/*");
                                // The share text is the calculated_by string followed directly by
                                // calculatedBy and packageName, with no separator.
                                share.putExtra(Intent.EXTRA_TEXT, getString(R.string.calculated_by) + calculatedBy + packageName);
                                // On API 22 and up the file is exposed through a FileProvider
                                // content URI, whose authority packageName + ".provider" must
                                // match a provider declared in the manifest; below that a plain
                                // file URI is used.
                                Uri fileForShare = Build.VERSION.SDK_INT >= 22 ?
                                        FileProvider.getUriForFile(getActivity(), packageName + ".provider", filePath)
                                        :
                                        Uri.fromFile(filePath);
                                share.putExtra(Intent.EXTRA_STREAM,
                                        fileForShare);
                                share.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);

                                try {
                                    // Wrapping the intent in a chooser lets the user pick the
                                    // target app; with no app able to handle it, the catch below
                                    // shows a toast.
                                    startActivity(Intent.createChooser(share, "Share Via"));
                                } catch (ActivityNotFoundException ex) {
                                    Toast.makeText(getActivity(), "Can't Share image report.", Toast.LENGTH_SHORT).show();
                                }
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                        }
                    });
        }

        // Saves the shared bitmap to a file and emits nothing, so only onComplete fires
        private Observable saveImage(String text) {

            File path;

            // The bitmap is saved under the fixed name LoanDetails.jpg, and the returned File
            // supplies the path that onComplete shares.
            path = Global.saveImageForShare(getActivity(), shareBitmap, "LoanDetails.jpg");

            this.imagePath = path.getPath();
            List<String> imageList = new ArrayList<>();

            // The list is always empty, so the inner Observable completes at once without emitting
            // anything.
            return Observable.fromIterable(imageList);
        }
    }






}
