/*
 * Reads a price, a discount percentage and a sales-tax percentage, then computes the tax, the
 * savings and the amount payable and shows them in a result table. It can also save a snapshot of
 * the main layout as an image and share it. onCreateView inflates the layout, wires this fragment
 * as the click handler and sets the defaults. onClick checks the inputs and stores the parsed
 * values in fields. It then either calculates at once and counts the calculation in the stored
 * "adCnt" preference, or, when the count has reached Global.AdClickCnt, shows an interstitial and
 * recalculates afterwards. Sharing checks storage permissions, may ask for them with request code
 * 1 and continue in the permission callback, then saves the image off the main thread and opens a
 * share chooser.
 */
package app.discountcalculator.fragments;

import static android.Manifest.permission.READ_EXTERNAL_STORAGE;
import static android.Manifest.permission.WRITE_EXTERNAL_STORAGE;
import static android.content.Context.INPUT_METHOD_SERVICE;
import static app.discountcalculator.util.Global.stringToDouble;

import android.annotation.SuppressLint;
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
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.core.content.FileProvider;
import androidx.fragment.app.Fragment;

import app.discountcalculator.R;
import app.discountcalculator.googlead.InterstitialAdManager;
import app.discountcalculator.util.CDialog;
import app.discountcalculator.util.Global;
import app.discountcalculator.util.NumberTextWatcher;
import app.discountcalculator.util.Preference;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.core.Observer;
import io.reactivex.rxjava3.disposables.Disposable;
import io.reactivex.rxjava3.schedulers.Schedulers;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

public class CalculateDiscountFragment extends Fragment implements View.OnClickListener{
    public EditText etAmount;
    public Button btnCalculate, btnReset,btn_share;
    public RadioButton beforeTaxRadio, afterTaxRadio;
    public TextView result_amount, result_SalesTax, result_savings, result_Payable_Amount;
    public LinearLayout layoutTable;
    public LinearLayout lShare;
    public EditText etDiscount, etSalesTax;

    public InterstitialAdManager interstitialAdManager;
    /**
     * Selects which formula CalculateDiscount uses. onCreateView and Reset set it to true, and the
     * two radio buttons toggle it.
     */
    public boolean isAfterTax = false;
    /**
     * The first three hold the last validated inputs from onClick, so recalculate can reuse them
     * after an ad. The last four hold the last results stored by CalculateDiscount.
     */
    public double inputAmount, discountRate, salesTaxRate, salesTaxAmount, savings, payableAmount,amount;
    /**
     * creditText and packageName are joined into the share text, and packageName also forms the
     * FileProvider authority. adUnitId is passed to InterstitialAdManager.
     */
    public String creditText,adUnitId,packageName;
    public Preference preference;
    /**
     * Captured when share is clicked and kept in a field so the permission callback can share that
     * same snapshot.
     */
    public Bitmap mainViewBitmap;
    public RelativeLayout mainLayout;

    /**
     * Used when the system recreates the fragment; the three strings then come back from the saved
     * state in onCreate.
     */
    public CalculateDiscountFragment() {
    }

    public CalculateDiscountFragment(String creditText, String packageName, String adUnitId) {
        this.creditText = creditText;
        this.packageName = packageName;
        this.adUnitId = adUnitId;
    }
    public CalculateDiscountFragment(String creditText, String packageName) {
        this.creditText = creditText;
        this.packageName = packageName;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The saved bundle exists only on recreation. On first creation the constructor values
        // stay, and because onCreate runs before onCreateView, adUnitId is set before the ad
        // manager is built.
        if (savedInstanceState != null) {
            creditText = savedInstanceState.getString("creditText");
            packageName = savedInstanceState.getString("packageName");
            adUnitId = savedInstanceState.getString("adUnitId");
        }
    }

    @Override
    public void onSaveInstanceState(@NonNull Bundle outState) {
        super.onSaveInstanceState(outState);
        outState.putString("creditText", creditText);
        outState.putString("packageName", packageName);
        outState.putString("adUnitId", adUnitId);
    }
    /**
     * Completion callback for the interstitial: it computes from the stored fields and sets the
     * counter back to 0, so counting starts over.
     */
    private void recalculate() {
        CalculateDiscount(inputAmount,discountRate,salesTaxRate,isAfterTax);
        preference.setInteger("adCnt",0);
    }


    private void findViews(View view) {
        etAmount = view.findViewById(R.id.etAmount);
        etDiscount = view.findViewById(R.id.etDiscount);
        etSalesTax = view.findViewById(R.id.etSalesTax);
        btnCalculate = view.findViewById(R.id.btnCalculate);
        btnReset = view.findViewById(R.id.btnReset);
        result_amount = view.findViewById(R.id.result_amount);
        result_SalesTax = view.findViewById(R.id.result_sales_tax_amount);
        result_savings = view.findViewById(R.id.result_savings);
        result_Payable_Amount = view.findViewById(R.id.result_payable_amount);
        afterTaxRadio = view.findViewById(R.id.afterTax);
        beforeTaxRadio = view.findViewById(R.id.beforeTax);
        layoutTable = view.findViewById(R.id.layoutTable);
        lShare = view.findViewById(R.id.lShareBtn);
        mainLayout = view.findViewById(R.id.rMain);
        btn_share = view.findViewById(R.id.btn_share);

        // All five listeners point to this fragment, and onClick dispatches on the view id.
        btnCalculate.setOnClickListener(this);
        btnReset.setOnClickListener(this);
        afterTaxRadio.setOnClickListener(this);
        beforeTaxRadio.setOnClickListener(this);
        btn_share.setOnClickListener(this);
    }

    /**
     * Called when a share operation starts; showCursor undoes it when the operation completes or
     * fails.
     */
    public void hideCursor(){
        etAmount.setCursorVisible(false);
        etDiscount.setCursorVisible(false);
        etSalesTax.setCursorVisible(false);
    }

    private void showCursor() {
        etAmount.setCursorVisible(true);
        etDiscount.setCursorVisible(true);
        etSalesTax.setCursorVisible(true);
    }

    //-----------------------------------------------Permission Block---------------------------------------------------------//

    private void requestPermission() {
        // On Android 10 and newer only read access is requested; below that, both read and write.
        // Request code 1 is the one onRequestPermissionsResult checks.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            ActivityCompat.requestPermissions(getActivity(), new String[]{READ_EXTERNAL_STORAGE}, 1);
        } else {
            ActivityCompat.requestPermissions(getActivity(), new String[]{READ_EXTERNAL_STORAGE, WRITE_EXTERNAL_STORAGE}, 1);
        }
    }

    /**
     * True only when every permission that requestPermission would ask for at this SDK level is
     * granted, so a share can start at once.
     */
    public boolean checkPermission() {
        int result = ContextCompat.checkSelfPermission(getContext(), READ_EXTERNAL_STORAGE);
        int result1;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            if (result == PackageManager.PERMISSION_GRANTED) {
                return true;
            } else {
                return false;
            }

        } else {
            result1 = ContextCompat.checkSelfPermission(getContext(), WRITE_EXTERNAL_STORAGE);
            return result == PackageManager.PERMISSION_GRANTED && result1 == PackageManager.PERMISSION_GRANTED;
        }
    }
    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // grantResults follows the order of the requested array: index 0 is read and, below
        // Android 10, index 1 is write. An empty array, as from a cancelled request, does nothing,
        // and a denial shares nothing.
        if (requestCode == 1) {
            if (grantResults.length > 0) {
                boolean readPermission = grantResults[0] == PackageManager.PERMISSION_GRANTED;
                boolean writePermission;

                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                    if (readPermission) {
                        new ShareMainImageOperation(getContext(), mainViewBitmap);
                    }

                } else {
                    writePermission = grantResults[1] == PackageManager.PERMISSION_GRANTED;

                    if (readPermission && writePermission) {
                        new ShareMainImageOperation(getContext(), mainViewBitmap);
                    }

                }
            }
        }
    }


    /**
     * After tax, the discount applies to the taxed amount; before tax, the tax applies to the
     * discounted amount. Example: amount 100, discount 10, tax 6. After tax: tax 6, taxed amount
     * 106, discount 10.6. Before tax: discount 10, discounted amount 90, tax 5.4.
     */
    @SuppressLint("SetTextI18n")
    public void CalculateDiscount(double amount, double discountRate, double salesTaxRate, boolean isAfterTax) {
        double discountAmount, salesTax, netAmount, netPayableAmount;
        if (isAfterTax) {
            salesTax = salesTaxRate * amount / 100;
            netAmount = amount + salesTax;
            discountAmount = discountRate * netAmount / 100;
        } else {
            discountAmount = discountRate * amount / 100;
            netAmount = amount - discountAmount;
            salesTax = netAmount * salesTaxRate / 100;
        }

        // The same formula for both modes. In the example above it gives 100 + 6 - 10.6 = 95.4
        // after tax and 100 + 5.4 - 10 = 95.4 before tax.
        netPayableAmount = amount + salesTax - discountAmount;

        // These copies are only written here; the text views below show the same values.
        this.amount=amount;
        this.salesTaxAmount=salesTax;
        this.savings=discountAmount;
        this.payableAmount=netPayableAmount;

        result_amount.setText(Global.doubleToString(amount, getContext()));
        result_SalesTax.setText(Global.doubleToString(salesTax, getContext()));
        result_savings.setText(Global.doubleToString(discountAmount, getContext()));
        result_Payable_Amount.setText(Global.doubleToString(netPayableAmount, getContext()));

    }

    /**
     * Restores the same defaults that onCreateView sets: after-tax mode and a 6.0 tax rate. It
     * also clears inputs and results and hides the table and the share button.
     */
    public void Reset() {
        afterTaxRadio.setChecked(true);
        isAfterTax = true;
        etSalesTax.setText("6.0");
        etAmount.setText("");
        etDiscount.setText("");
        etAmount.requestFocus();
        result_amount.setText("");
        result_savings.setText("");
        result_SalesTax.setText("");
        result_Payable_Amount.setText("");
        layoutTable.setVisibility(View.INVISIBLE);
        lShare.setVisibility(View.INVISIBLE);
    }

    @Override
    public void onClick(View v) {

        InputMethodManager inputManager = (InputMethodManager) getActivity().getSystemService(INPUT_METHOD_SERVICE);

        if (v.getId() == R.id.btnCalculate) {

            // getCurrentFocus can be null, so a null token is passed in that case instead of
            // dereferencing it.
            inputManager.hideSoftInputFromWindow((null == getActivity().getCurrentFocus()) ? null :
                            getActivity().getCurrentFocus().getWindowToken(),
                    InputMethodManager.HIDE_NOT_ALWAYS);

            // Only the first empty field gets an error, checked in the order amount, sales tax,
            // discount.
            if (etAmount.getText().toString().isEmpty() || etSalesTax.getText().toString().isEmpty() || etDiscount.getText().toString().isEmpty()) {
                layoutTable.setVisibility(View.INVISIBLE);
                if (etAmount.getText().toString().isEmpty()) {
                    etAmount.setError(getActivity().getResources().getString(R.string.et_empty_error));
                } else if (etSalesTax.getText().toString().isEmpty()) {
                    etSalesTax.setError(getActivity().getResources().getString(R.string.et_empty_error));
                } else if (etDiscount.getText().toString().isEmpty()) {
                    etDiscount.setError(getActivity().getResources().getString(R.string.et_empty_error));
                }
            } else if (stringToDouble(etSalesTax.getText().toString(), getContext()) > 100 || stringToDouble(etDiscount.getText().toString(), getContext()) > 100) {
                if (stringToDouble(etSalesTax.getText().toString(), getContext()) > 100) {
                    etSalesTax.setError(getActivity().getResources().getString(R.string.percentage_error));
                }
                if (stringToDouble(etDiscount.getText().toString(), getContext()) > 100) {
                    etDiscount.setError(getActivity().getResources().getString(R.string.percentage_error));
                }
            } else {
                layoutTable.setVisibility(View.VISIBLE);
                lShare.setVisibility(View.VISIBLE);
                inputAmount=stringToDouble(etAmount.getText().toString(),getContext());
                discountRate =stringToDouble(etDiscount.getText().toString(),getContext());
                salesTaxRate=stringToDouble(etSalesTax.getText().toString(),getContext());
                // Clearing focus moves it off the edit texts before the results are shown.
                getActivity().getWindow().getDecorView().clearFocus();

                // Each direct calculation adds one to the counter, and when the counter equals
                // Global.AdClickCnt the results come from recalculate after the ad. Example: if
                // AdClickCnt were 3, the first three calculations raise the counter to 3 and
                // compute at once, and the fourth goes through the ad and resets the counter to 0.
                if(preference.getInteger("adCnt")==Global.AdClickCnt){
                    if(interstitialAdManager!=null){
                        interstitialAdManager.showAdIfAvailable(() -> recalculate());
                    }
                }
                else {
                    preference.setInteger("adCnt",preference.getInteger("adCnt")+1);
                    CalculateDiscount(inputAmount, discountRate, salesTaxRate, isAfterTax);
                }

            }
        } else if (v.getId() == R.id.btnReset) {

            inputManager.hideSoftInputFromWindow((null == getActivity().getCurrentFocus()) ? null :
                            getActivity().getCurrentFocus().getWindowToken(),
                    InputMethodManager.HIDE_NOT_ALWAYS);

            Reset();
        } else if (v.getId() == R.id.beforeTax) {
            // The two radios are kept exclusive by hand here. The new mode takes effect at the
            // next Calculate; shown results are not recomputed.
            isAfterTax = false;
            beforeTaxRadio.setChecked(true);
            afterTaxRadio.setChecked(false);
        } else if (v.getId() == R.id.afterTax) {
            isAfterTax = true;
            beforeTaxRadio.setChecked(false);
            afterTaxRadio.setChecked(true);
        } else if (v.getId() == R.id.btn_share){
            // Captured before the permission check so that the snapshot is already in the field if
            // the permission callback resumes the share.
            mainViewBitmap = Global.getMainViewBitmap(mainLayout);
            if (checkPermission()) {
                new ShareMainImageOperation(getContext(), mainViewBitmap);
            } else {
                requestPermission();
            }
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        View root = inflater.inflate(R.layout.fragment_calc_discount, container, false);

        // Built on every view creation with the current adUnitId, which may have come from saved
        // state.
        interstitialAdManager = new InterstitialAdManager(getActivity(),adUnitId);

        findViews(root);

        // Default mode and rate; Reset sets the same values.
        afterTaxRadio.setChecked(true);
        isAfterTax = true;
        etSalesTax.setText("6.0");

        // Only the amount field gets the number formatting watcher; the percentage fields are
        // parsed as typed.
        etAmount.addTextChangedListener(new NumberTextWatcher(getActivity(),etAmount));
        // onClick and recalculate read this, so it must exist before any click, which holds
        // because it is created together with the views.
        preference = new Preference(getActivity());

        return root;
    }



    //-----------------------------------------------Save image on local storage and share it-----------------------------------------------------//
    public class ShareMainImageOperation {
        /**
         * Starts its work in the constructor, so creating an instance is the whole call.
         */
        public Context context;
        public String imagePath = null;

        public ShareMainImageOperation(Context context, Bitmap mainViewBitmap) {
            this.context = context;

            hideCursor();
            CDialog.showLoading(this.context);

            // The single item only triggers prepareImage, which runs on the io thread; the results
            // are handled on the main thread so the toast, dialog and activity start are done
            // there.
            Observable.just("")
                    .flatMap(s -> prepareImage(s))
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new Observer<String>() {
                        @Override
                        public void onSubscribe(@io.reactivex.rxjava3.annotations.NonNull Disposable d) {
                        }

                        @Override
                        public void onNext(@io.reactivex.rxjava3.annotations.NonNull String s) {

                        }

                        // Reached when saving the image throws inside prepareImage; the loading
                        // dialog and cursors are restored before the toast.
                        @Override
                        public void onError(@io.reactivex.rxjava3.annotations.NonNull Throwable e) {
                            CDialog.hideLoading();
                            showCursor();
                            Toast.makeText(getActivity(), "Can't Share image report.", Toast.LENGTH_SHORT).show();
                        }

                        @Override
                        public void onComplete() {
                            CDialog.hideLoading();
                            showCursor();
                            try {

                                File file = new File(imagePath);

                                Intent shareIntent = new Intent(Intent.ACTION_SEND);
                                shareIntent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
                                shareIntent.addFlags(Intent.FLAG_GRANT_WRITE_URI_PERMISSION);
                                shareIntent.setType("image/*");
                                // The calculated_by string, creditText and packageName are joined
                                // with no separator.
                                shareIntent.putExtra(Intent.EXTRA_TEXT, getString(R.string.calculated_by) + creditText + packageName);
                                // From API 22 on, the file is shared as a content URI from
                                // FileProvider under the authority packageName + ".provider";
                                // older versions use a file URI. The read grant flags let the
                                // receiving app open it.
                                shareIntent.putExtra(Intent.EXTRA_STREAM, Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP_MR1 ? FileProvider.getUriForFile(getActivity(), packageName + ".provider", file) : Uri.fromFile(file));
                                shareIntent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
                                try {
                                    startActivity(Intent.createChooser(shareIntent, "Share Via"));
                                } catch (ActivityNotFoundException ex) {
                                    Toast.makeText(getActivity(), "Can't Share image report.", Toast.LENGTH_SHORT).show();
                                }

                            } catch (Exception ex) {
                                ex.printStackTrace();
                            }
                        }
                    });
        }
        /**
         * Writes the image synchronously inside flatMap, so the save runs on the io thread. It
         * sets imagePath as a side effect and returns an Observable that emits nothing.
         */
        private Observable prepareImage(String s) {

            final List<String> params = new ArrayList<>();
            imagePath = Global.saveImageForShare(getActivity(), mainViewBitmap, "LoanDetails.jpg").getPath();

            return Observable.fromIterable(params);
        }
    }
}
