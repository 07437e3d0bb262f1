/*
 * A fragment that computes interest earned between two picked dates, with either simple interest
 * or compound interest at a chosen frequency, and can share a screenshot of the result. The user
 * picks dates through one shared Calendar and date-picker listener; flags record which field is
 * being picked. Clicks all go through onClick, which checks the inputs in a fixed order, parses
 * the amount and rate, then fills the duration and result views. Sharing captures the main layout
 * as a bitmap, checks storage permission (asking for it if needed), and then saves and sends the
 * image on a background thread.
 */
package app.interestcalculator.fragments;

import android.Manifest;
import android.annotation.SuppressLint;
import android.app.AlertDialog;
import android.app.DatePickerDialog;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.DatePicker;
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
import io.reactivex.rxjava3.functions.Function;
import io.reactivex.rxjava3.schedulers.Schedulers;

import java.io.File;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

/**
 * The fragment is its own click listener and spinner listener, so findViews and onCreateView hand
 * `this` to each view, and each callback tells its source apart by view id or by spinner position.
 */
public class DateInterest extends Fragment implements View.OnClickListener, AdapterView.OnItemSelectedListener {
    /**
     * Read from the amount field only once a calculation has passed validation, just before
     * CalculateCompound or CalculateSimple uses it.
     */
    public double principal;
    public TextView principalView;
    public TextView interestView;
    public TextView totalView;
    public EditText finalAmountInput;
    public EditText interestInput;
    public EditText fromDateInput;
    public EditText toDateInput;
    /**
     * One Calendar shared by both date pickers, so each dialog opens on whichever date was picked
     * last, or on today's date if none was.
     */
    public Calendar calendar;
    public Button calculateButton;
    public Button resetButton;
    /**
     * Set to today in onCreateView and replaced by updateLabel; toDate stays null until the user
     * picks a date, and onClick only compares dates once both fields have text.
     */
    public Date fromDate;
    public Date toDate;
    public double interestRate;
    public RadioButton rb_simple;
    public RadioButton rb_compound;
    /**
     * Exactly one of these two flags is set before a picker opens; updateLabel uses them to decide
     * which field and which Date the picked value goes to.
     */
    public boolean pickingFromDate=false;
    public boolean pickingToDate=false;
    public double totalAmount;
    public double interestEarned;
    /**
     * Read by openDialog to tell a missing date apart from dates in the wrong order; the two are
     * cleared only by a successful calculation.
     */
    public boolean fromDateMissing=false;
    public boolean toDateMissing;
    /**
     * Compounding periods per year. It starts at 12 to match spinner position 0 (monthly) and is
     * updated by onItemSelected.
     */
    public int repetitionsPerYear=12;
    public LinearLayout layoutTable;
    public Spinner noOfRepetition;
    public TextView durationTitleView;
    public TextView durationView;
    public LinearLayout repetitionLayout;
    public LinearLayout lShare;
    public RelativeLayout mainLayout;
    public Button shareButton;
    /**
     * Captured when share is clicked and kept, so the image can still be shared after a permission
     * prompt ends in onRequestPermissionsResult.
     */
    public Bitmap mainBitmap;
    public String appName, appId;

    public DateInterest() {
    }

    /**
     * The framework recreates fragments through the no-argument constructor, so these values also
     * go through the saved-state bundle in onSaveInstanceState and onCreate.
     */
    public DateInterest(String appName, String appId) {
        this.appName = appName;
        this.appId = appId;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The bundle is null on first creation; it is non-null only after recreation, and then it
        // holds the values the two-argument constructor set.
        if (savedInstanceState != null) {
            appName = savedInstanceState.getString("appName");
            appId = savedInstanceState.getString("appId");
        }
    }

    @Override
    public void onSaveInstanceState(@NonNull Bundle outState) {
        super.onSaveInstanceState(outState);
        outState.putString("appName", appName);
        outState.putString("appId", appId);
    }

    public String datePattern = "dd/MM/yy";
    /**
     * Formats picked dates for display in the two date fields, as day/month/two-digit year.
     */
    public SimpleDateFormat dateFormat = new SimpleDateFormat(datePattern);
    public DatePickerDialog.OnDateSetListener dateSetListener;

    /**
     * Uses A = P(1 + r/(100n))^(n·t), with t taken as days / 365. Example: 1000 at 12% monthly (n
     * = 12) over 365 days gives t = 1 and 1000·1.01^12 ≈ 1126.83, so the interest is about 126.83.
     * The caller must set principal and interestRate first.
     */
    private void CalculateCompound(){
        double diff =calculateDateDifference();
        double time =diff / 365.0;
        double n=repetitionsPerYear;
        totalAmount = principal * (Math.pow(1 + ((interestRate) / (n*100)), time * n));
        interestEarned = totalAmount - principal;
        principalView.setText(Global.doubleToString(principal, getContext()));
        interestView.setText(Global.doubleToString(interestEarned, getContext()));
        totalView.setText(Global.doubleToString(totalAmount, getContext()));
    }

    /**
     * Simple interest over whole or part days: P·R·days / (100·365). Example: 1000 at 12% for 365
     * days gives 1000·12·365/36500 = 120, for a total of 1120.
     */
    private void CalculateSimple(){
        double days = calculateDateDifference();
        interestEarned = principal*interestRate*days /36500;
        totalAmount = principal +interestEarned;
        principalView.setText(Global.doubleToString(principal, getContext()));
        interestView.setText(Global.doubleToString(interestEarned, getContext()));
        totalView.setText(Global.doubleToString(totalAmount, getContext()));
    }

    /**
     * Callback for both date pickers. It writes the chosen date into the shared calendar, and
     * updateLabel then sends it to the field whose picking flag is set.
     */
    private void setCalendarDate(DatePicker view, int year, int monthOfYear, int dayOfMonth) {
        calendar.set(Calendar.YEAR, year);
        calendar.set(Calendar.MONTH, monthOfYear);
        calendar.set(Calendar.DAY_OF_MONTH, dayOfMonth);
        updateLabel();
    }

    /**
     * Gives the span in days as a double: the millisecond difference divided by 86,400,000, so a
     * span of 1.5 days gives 1.5. It needs both dates to be non-null, which onClick ensures by
     * checking that both date fields have text.
     */
    private double calculateDateDifference(){
        SimpleDateFormat myFormat = new SimpleDateFormat("dd MM yyyy");
        long diffInMillis = toDate.getTime() - fromDate.getTime();
        double dayCount = (double) diffInMillis/ (double) (1000 * 60 * 60 * 24);
        Log.d("DateDifff","diff: " +dayCount);
        return dayCount;
    }

    private void findViews(View v) {
        principalView = v.findViewById(R.id.result_monthly_installment);
        interestView = v.findViewById(R.id.result_invested_amount);
        totalView = v.findViewById(R.id.result_wealth_gain);
        finalAmountInput = v.findViewById(R.id.etFinalAmount);
        interestInput = v.findViewById(R.id.etInterest);
        toDateInput = v.findViewById(R.id.etToDate);
        fromDateInput = v.findViewById(R.id.etFromDate);
        calculateButton=v.findViewById(R.id.btnCalculate);
        resetButton=v.findViewById(R.id.btnReset);
        rb_compound=v.findViewById(R.id.rb_compound);
        rb_simple=v.findViewById(R.id.rb_simple);
        layoutTable=v.findViewById(R.id.layoutTable);
        durationTitleView = v.findViewById(R.id.r_t_d);
        durationView = v.findViewById(R.id.r_t_m);
        repetitionLayout=v.findViewById(R.id.RepetitionLayout);
        noOfRepetition=v.findViewById(R.id.num_Spinner);
        lShare = v.findViewById(R.id.lShareBtn);
        mainLayout = v.findViewById(R.id.rMain);
        shareButton = v.findViewById(R.id.btn_share);

        resetButton.setOnClickListener(this);
        calculateButton.setOnClickListener(this);
        fromDateInput.setOnClickListener(this);
        toDateInput.setOnClickListener(this);
        rb_simple.setOnClickListener(this);
        rb_compound.setOnClickListener(this);
        shareButton.setOnClickListener(this);
    }

    /**
     * Asks for storage permission with request code 1, which onRequestPermissionsResult matches.
     * From Android 10 on only read is asked for; before that, read and write are asked for
     * together, in that order.
     */
    private void requestPermission() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            requestPermissions(new String[]{Manifest.permission.READ_EXTERNAL_STORAGE}, 1);
        } else {
            requestPermissions(new String[]{Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE}, 1);
        }
    }

    @SuppressLint("SetTextI18n")
    private void setDuration(){
        int years = (int) (calculateDateDifference() / 365.0);
        float remainderDays = (int) (calculateDateDifference() % 365.0);
        int months = (int) (remainderDays / 30.5f);
        int days = (int) (remainderDays % 30.5f);
        durationTitleView.setText(getString(R.string.duration_time));
        durationView.setText(years + " " + getString(R.string.years) + ", " + months + " " + getString(R.string.months) + ", " + days + " " + getString(R.string.days));
        // The checks that follow each overwrite the text, and a later check wins, so zero parts
        // are dropped. Example: 30 days gives years = 0 and months = 0, and the last check that
        // matches shows only "30 days".
        if (years == 0) {
            durationView.setText(months + " " + getString(R.string.months) + ", " + days + " " + getString(R.string.days));
        }
        if (months == 0) {
            durationView.setText(years + " " + getString(R.string.years) + ", " + days + " " + getString(R.string.days));
        }
        if (days ==0) {
            durationView.setText(years + " " + getString(R.string.years) + ", " + months + " " + getString(R.string.months));
        }
        if (years == 0 && months == 0) {
            durationView.setText(days + " " + getString(R.string.days));
        }
        if (years == 0 && days == 0) {
            durationView.setText(months + " " + getString(R.string.months));
        }
        if (months == 0 && days == 0) {
            durationView.setText(years + " " + getString(R.string.years));
        }
        // Same-day dates give a zero span, so both the title and the value are blanked rather than
        // showing "0 days".
        if (years == 0 && months == 0 && days == 0) {
            durationTitleView.setText("");
            durationView.setText("");
        }
    }

    /**
     * If neither picking flag is set, the picked date changes only the calendar and no field.
     */
    private void updateLabel() {
        if (pickingFromDate) {
            fromDateInput.setText(dateFormat.format(calendar.getTime()));
            fromDate = calendar.getTime();
        } else if (pickingToDate) {
            toDateInput.setText(dateFormat.format(calendar.getTime()));
            toDate = calendar.getTime();
        }
    }

    /**
     * True when the from date is on or before the to date. Equal dates pass, which gives a
     * zero-day span and zero interest.
     */
    public boolean CheckDates() {
        return fromDate.before(toDate) || fromDate.equals(toDate);
    }

    /**
     * Returns the form to its first state: inputs and results cleared, errors removed, simple
     * interest selected, and the result table and share button hidden. The Date fields keep their
     * values, but the emptied date fields stop a calculation until both dates are picked again.
     */
    public void Reset(){
        finalAmountInput.setText("");
        interestInput.setText("");
        fromDateInput.setText("");
        toDateInput.setText("");
        toDateInput.clearFocus();
        fromDateInput.clearFocus();
        finalAmountInput .requestFocus();
        toDateInput.setError(null);
        fromDateInput.setError(null);
        principalView.setText("");
        interestView.setText("");
        totalView.setText("");
        durationTitleView.setText("");
        durationView.setText("");
        rb_simple.setChecked(true);
        rb_compound.setChecked(false);
        repetitionLayout.setVisibility(View.GONE);
        layoutTable.setVisibility(View.INVISIBLE);
        lShare.setVisibility(View.INVISIBLE);
    }

    /**
     * Mirrors requestPermission: from Android 10 on, read access alone counts as granted; before
     * that, both read and write must be granted.
     */
    public boolean checkPermission() {
        int writeExternalStorage = ContextCompat.checkSelfPermission(getContext(), Manifest.permission.READ_EXTERNAL_STORAGE);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            return writeExternalStorage == PackageManager.PERMISSION_GRANTED;
        } else {
            int readExternalStorage = ContextCompat.checkSelfPermission(getContext(), Manifest.permission.WRITE_EXTERNAL_STORAGE);
            return writeExternalStorage == PackageManager.PERMISSION_GRANTED && readExternalStorage == PackageManager.PERMISSION_GRANTED;
        }
    }

    public void closeKeyboard() {
        InputMethodManager imm = (InputMethodManager) getActivity().getSystemService(Context.INPUT_METHOD_SERVICE);
        // If nothing has focus, a null token is passed instead of dereferencing a missing view.
        imm.hideSoftInputFromWindow(getActivity().getCurrentFocus() == null ? null : getActivity().getCurrentFocus().getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
    }

    /**
     * Called when sharing starts, and undone by showCursor when the share stream ends with an
     * error or completes.
     */
    public void hideCursor(){
        finalAmountInput.setCursorVisible(false);
        interestInput.setCursorVisible(false);
    }

    private void showCursor() {
        finalAmountInput.setCursorVisible(true);
        interestInput.setCursorVisible(true);
    }

    @SuppressLint("SetTextI18n")
    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.btnCalculate) {
                closeKeyboard();
                // Validation stops at the first empty field, in the order amount, interest, to
                // date, from date, so only one error shows at a time. An empty date sets its
                // missing flag so that openDialog shows the empty-date message.
                if(finalAmountInput.getText().toString().isEmpty() ||interestInput.getText().toString().isEmpty() || toDateInput.getText().toString().isEmpty() || fromDateInput.getText().toString().isEmpty()){
                    layoutTable.setVisibility(View.INVISIBLE);
                    lShare.setVisibility(View.INVISIBLE);
                    if(finalAmountInput.getText().toString().isEmpty())
                    {
                        finalAmountInput.requestFocus();
                        finalAmountInput.setError(getActivity().getResources().getString(R.string.et_empty_error));
                    }
                    else if(interestInput.getText().toString().isEmpty()){
                        interestInput.requestFocus();
                        interestInput.setError(getActivity().getResources().getString(R.string.et_empty_error));
                    }
                    else if(toDateInput.getText().toString().isEmpty()){
                        toDateMissing=true;
                        fromDateMissing=false;
                        openDialog();
                    }
                    else if(fromDateInput.getText().toString().isEmpty()){
                        fromDateMissing=true;
                        toDateMissing=false;
                        openDialog();
                    }
                }
                else{
                    // Rates above 100 are rejected before any date check; exactly 100 is allowed.
                    if(Global.stringToDouble(interestInput.getText().toString(), getContext()) > 100){
                        interestInput.setError(getActivity().getResources().getString(R.string.percentage_error));
                    }
                    else{
                        // Order matters here: the duration needs only the dates, but principal and
                        // interestRate must be parsed before CalculateCompound or CalculateSimple
                        // reads them. The missing flags are cleared so a later openDialog reports
                        // date order again.
                        if (CheckDates()) {
                            setDuration();
                            principal=Global.stringToDouble(finalAmountInput.getText().toString(), getContext());
                            interestRate=Global.stringToDouble(interestInput.getText().toString(), getContext());
                            layoutTable.setVisibility(View.VISIBLE);
                            lShare.setVisibility(View.VISIBLE);
                            fromDateMissing=false;
                            toDateMissing=false;
                            toDateInput.setError(null);
                            fromDateInput.setError(null);
                            getActivity().getWindow().getDecorView().clearFocus();
                            if(rb_compound.isChecked())
                            {
                                CalculateCompound();
                            }
                            else if(rb_simple.isChecked())
                            {
                                CalculateSimple();
                            }
                        }
                        else {
                            // Reached when both dates are present but the from date is after the
                            // to date. With both missing flags cleared, openDialog shows the
                            // wrong-order message.
                            openDialog();
                        }
                    }
                }
        } else if (id == R.id.btnReset) {
                closeKeyboard();
                Reset();
        } else if (id == R.id.etToDate) {
                // The flags are set before the dialog opens, because the shared dateSetListener
                // uses them to decide which field the result goes to.
                pickingToDate=true;
                pickingFromDate=false;
                toDateInput.clearFocus();
                toDateInput.setError(null);
                fromDateInput.setError(null);
                new DatePickerDialog(getActivity(), dateSetListener, calendar.get(Calendar.YEAR), calendar.get(Calendar.MONTH),
                        calendar.get(Calendar.DAY_OF_MONTH)).show();
        } else if (id == R.id.etFromDate) {
                pickingToDate=false;
                pickingFromDate=true;
                fromDateInput.clearFocus();
                toDateInput.setError(null);
                fromDateInput.setError(null);
                new DatePickerDialog(getActivity(), dateSetListener, calendar.get(Calendar.YEAR),
                        calendar.get(Calendar.MONTH),
                        calendar.get(Calendar.DAY_OF_MONTH)).show();
        } else if (id == R.id.rb_simple) {
                // The two radio buttons are kept exclusive by hand. Choosing simple hides the
                // frequency spinner, because only the compound formula uses repetitionsPerYear.
                rb_simple.setChecked(true);
                rb_compound.setChecked(false);
                repetitionLayout.setVisibility(View.GONE);
        } else if (id == R.id.rb_compound) {
                rb_simple.setChecked(false);
                rb_compound.setChecked(true);
                repetitionLayout.setVisibility(View.VISIBLE);
        } else if (id == R.id.btn_share) {
                // The bitmap is captured before the permission check, so the same image is shared
                // whether permission is already granted or is granted later through the prompt.
                mainBitmap = Global.getMainViewBitmap(mainLayout);
                if (checkPermission()) {
                    // Building the object is enough: its constructor starts saving and sharing the
                    // image at once.
                    new ShareMainImageOperation(getContext(), mainBitmap);
                } else {
                    requestPermission();
                }
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View v = inflater.inflate(R.layout.fragment_date_int, container, false);
        findViews(v);
        Preference pr = new Preference(getActivity());
        // A fresh Calendar set to now, so the from date defaults to today while the to date stays
        // empty until the user picks one.
        calendar = Calendar.getInstance();
        layoutTable.setVisibility(View.INVISIBLE);
        fromDateInput.setText(dateFormat.format(calendar.getTime()));
        fromDate=calendar.getTime();
        // One listener serves both pickers; setCalendarDate and updateLabel send the result to the
        // right field through the picking flags.
        dateSetListener = (view, year, monthOfYear, dayOfMonth) -> setCalendarDate(view, year, monthOfYear, dayOfMonth);
        finalAmountInput.addTextChangedListener(new NumberTextWatcher(getActivity(), finalAmountInput));
        noOfRepetition.setOnItemSelectedListener(this);
        // The order of the entries must match the position mapping in onItemSelected: monthly,
        // quarterly, half-yearly, yearly.
        List<String> categories = new ArrayList<String>();
        categories.add(getString(R.string.monthly));
        categories.add(getString(R.string.quaterly));
        categories.add(getString(R.string.half_yearly));
        categories.add(getString(R.string.yearly));

        // Creating adapter for spinner
        ArrayAdapter<String> dataAdapter = new ArrayAdapter<String>(getContext(), android.R.layout.simple_spinner_item, categories);
        dataAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        noOfRepetition.setAdapter(dataAdapter);

        return v;
    }

    @Override
    public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
        // On selecting a spinner item
        String item = parent.getItemAtPosition(position).toString();
        // Maps spinner positions 0 to 3 to 12, 4, 2 and 1 periods per year, in the same order as
        // the entries added in onCreateView.
        if (position==0) repetitionsPerYear=12;
        if (position==1) repetitionsPerYear=4;
        if (position==2) repetitionsPerYear=2;
        if (position==3) repetitionsPerYear=1;
    }

    @Override
    public void onNothingSelected(AdapterView<?> parent) {

    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Request code 1 is the one requestPermission uses. The results come in the order
        // requested, so index 0 is read access, and on older versions index 1 is write access.
        if (requestCode == 1) {
            if (grantResults.length > 0) {
                boolean readExternalStorage = grantResults[0] == PackageManager.PERMISSION_GRANTED;
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                    if (readExternalStorage) {
                        new ShareMainImageOperation(getContext(), mainBitmap);
                    }
                } else {
                    boolean writeExternalStorage = grantResults[1] == PackageManager.PERMISSION_GRANTED;
                    if (readExternalStorage && writeExternalStorage) {
                        new ShareMainImageOperation(getContext(), mainBitmap);
                    }
                }
            }
        }
    }

    /**
     * Shows the empty-date message when a missing flag is set and marks the missing field;
     * otherwise it reports wrong date order and marks the to-date field. The input focus is
     * cleared so the alert is not hidden behind the keyboard.
     */
    public void openDialog(){
            AlertDialog alertDialog = new AlertDialog.Builder(getActivity()).create();
            finalAmountInput.clearFocus();
            interestInput.clearFocus();
            alertDialog.setTitle("Alert!!");
            if(toDateMissing || fromDateMissing)
            {
                if (fromDateMissing) {
                    alertDialog.setMessage(getString(R.string.et_empty_date_error));
                    fromDateInput.setError("Error");
                }
                if(toDateMissing) {
                    alertDialog.setMessage(getString(R.string.et_empty_date_error));
                    toDateInput.setError("Error");
                }
            }
            else {
                alertDialog.setMessage(getString(R.string.date_error));
                toDateInput.setError("Error");
            }
            alertDialog.show();
    }

    /**
     * An inner class, so it can reach the fragment's cursor helpers, activity, appName and appId.
     * Each instance starts one save-and-share run from its constructor.
     */
    public class ShareMainImageOperation {

        public String sharePath = null;
        public Context context;

        public ShareMainImageOperation(Context context, Bitmap mainBitmap) {
            this.context = context;
            hideCursor();
            CDialog.showLoading(this.context);
            // saveShareImage runs on the io scheduler because subscribeOn covers the flatMap. Its
            // empty result means onNext never fires, and control goes straight to onComplete or
            // onError on the main thread.
            Observable.just("")
                    .flatMap((Function<String, Observable<String>>) s -> saveShareImage(s))
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new Observer<String>() {
                        @Override
                        public void onSubscribe(@NonNull Disposable d) {

                        }

                        @Override
                        public void onNext(@NonNull String result) {

                        }

                        @Override
                        public void onError(@NonNull Throwable e) {
                            // Whether saving fails or succeeds, the loading dialog is hidden and
                            // the cursors come back, so the form is never left in the sharing
                            // state.
                            CDialog.hideLoading();
                            showCursor();
                            Toast.makeText(getActivity(), "Can't Share image report.", Toast.LENGTH_SHORT).show();
                        }

                        @Override
                        public void onComplete() {
                            // sharePath was set in saveShareImage before the stream completed. An
                            // error goes to onError instead.
                            CDialog.hideLoading();
                            showCursor();
                            try {
                                File shareFile = new File(sharePath);
                                Intent intent = new Intent(Intent.ACTION_SEND);
                                intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
                                intent.addFlags(Intent.FLAG_GRANT_WRITE_URI_PERMISSION);
                                intent.setType("image/*");
                                // The shared text joins the calculated-by string, appName and
                                // appId with no separators between them.
                                intent.putExtra(Intent.EXTRA_TEXT, getString(R.string.calculated_by) + appName + appId);
                                // On Android 5.1 and later the file is shared through a content
                                // URI from FileProvider, under the authority appId + ".provider";
                                // older versions use a plain file URI.
                                intent.putExtra(Intent.EXTRA_STREAM, (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP_MR1 ? FileProvider.getUriForFile(getActivity(), appId + ".provider", shareFile) : Uri.fromFile(shareFile)));
                                intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
                                // With no app able to take the share, the chooser launch fails and
                                // the user gets a toast instead of a crash.
                                try {
                                    startActivity(Intent.createChooser(intent, "Share Via"));
                                } catch (ActivityNotFoundException ex) {
                                    Toast.makeText(getActivity(), "Can't Share image report.", Toast.LENGTH_SHORT).show();
                                }
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                        }
                    });
        }

        /**
         * Runs on the io thread: it writes the bitmap to a JPEG file and records its path in
         * sharePath for onComplete to read. The empty Observable it returns makes the stream
         * complete without emitting anything.
         */
        private Observable saveShareImage(String string) {
            File shareImage = Global.saveImageForShare(getActivity(), mainBitmap, "LoanDetails.jpg");
            sharePath = shareImage.getPath();
            List<String> list = new ArrayList<>();
            return Observable.fromIterable(list);
        }
    }
}
