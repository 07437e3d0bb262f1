/*
 * Runs a desk-calculator screen: it inflates the keypad, routes each key touch through onClick
 * into the calculatorFactory engine, then takes a ProductOut snapshot with getResult and renders
 * it in updateTextViews, trimming decimals by the saved round-off preference. The flags
 * enteringNumber and stepCount are shared by the key handlers, getResult and the display code, so
 * each handler sets them before the refresh. A GST dialog adds or removes tax on the displayed
 * amount at eight editable rates kept in SharedPreferences, and can copy a figure back into the
 * engine. Broadcasts, paste and the copy icons feed numbers into the same engine path.
 */
package com.example.devkrushna6.CitizenCalculator.fragment;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.BroadcastReceiver;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.graphics.Typeface;
import android.graphics.drawable.ColorDrawable;
import android.media.AudioManager;
import android.media.MediaPlayer;
import android.os.Build;
import android.os.Bundle;
import android.os.VibrationEffect;
import android.os.Vibrator;
import android.text.InputType;
import android.util.Log;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import com.example.devkrushna6.Calculator.R;
import com.example.devkrushna6.CitizenCalculator.Activity.CurrentHistoryActivity;
import com.example.devkrushna6.CitizenCalculator.calclib.HistoryManager;
import com.example.devkrushna6.CitizenCalculator.calclib.calculatorFactory;
import com.example.devkrushna6.CitizenCalculator.googlead.InterstitialAdManager;
import com.example.devkrushna6.CitizenCalculator.utils.GSTModel;
import com.example.devkrushna6.CitizenCalculator.utils.Global;
import com.example.devkrushna6.CitizenCalculator.utils.LoadSound;
import com.example.devkrushna6.CitizenCalculator.utils.NumberFormatter;
import com.example.devkrushna6.CitizenCalculator.utils.Preference;
import com.example.devkrushna6.CitizenCalculator.utils.PrintTapeClass;
import com.example.devkrushna6.CitizenCalculator.utils.ProductOut;
import com.example.devkrushna6.CitizenCalculator.utils.SharedPrefsUtils;
import com.example.devkrushna6.CitizenCalculator.utils.UIappConstants;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Locale;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * Acts as the click, long-click and touch listener for its own keys, and takes allButtonIds,
 * allImageButtonsId, SHARE_PREF and ROUNDOFF from UIappConstants; the binding loops and the
 * rounding code depend on those constants.
 */
public class FragmentCalculator extends Fragment implements View.OnClickListener, View.OnLongClickListener, UIappConstants, View.OnTouchListener {

    /**
     * Banner view; created only in onCreateView when both ad unit ids are set, otherwise it stays
     * null.
     */
    private AdView adView;
    /**
     * Null unless both ad unit ids were passed in, so onGstButtonClick checks it before asking for
     * an interstitial.
     */
    private InterstitialAdManager interstitialAdManager;
    public String interstitialAdUnitId;
    public Button fourButton;
    public Button memPlusButton;
    public Button memMinusButton;
    public Button markUpButton;
    public Button percentageButton;
    public Button threeButton;
    /**
     * The eight tax-rate buttons are rebound to fresh dialog views each time showGstDialog runs.
     * Buttons 1 to 4 add tax and 5 to 8 take it out, and each one's text is a sign followed by its
     * rate, which the handlers parse after dropping the first character.
     */
    public Button tax1Button;
    public Button tax2Button;
    public Button tax3Button;
    public Button tax4Button;
    public Button tax5Button;
    public Button tax6Button;
    public Button tax7Button;
    public Button tax8Button;

    /**
     * Alternate answer line; mReceiver and the AC key swap it with operationView.
     */
    public TextView txtAns;
    /**
     * Views of the most recently opened GST dialog. gstExclusive and gstInclusive write into them,
     * so they are only usable after showGstDialog has bound them; before that the writes fail and
     * those methods' catch blocks swallow the error.
     */
    public TextView txt_tax_value;
    public TextView txt_tax_operand;
    public TextView txt_igst_value;
    public TextView txt_cgst_value;
    public TextView txt_sgst_value;


    public String bannerAdUnitId;
    private static final String TAG = "FragmentCalculator";

    public Button sevenButton;
    public Button plusButton;
    public Button equalsButton;
    public Button allClearButton;
    public Button sqrtButton;
    public Button memRecallButton;
    public Button oneButton;
    public Button plusMinusButton;
    public Button twoButton;
    public Button nineButton;
    public Button doubleZeroButton;
    public Button multiplyButton;
    public Button deleteButton;
    public Button zeroButton;
    public Button eightButton;
    public Button checkButton;
    public Button sixButton;
    public Button gtButton;
    public Button minusButton;
    public Button divideButton;
    public Button fiveButton;
    public Button decimalButton;
    public FrameLayout adContainer;
    public ImageView gstCopyImage;
    public ImageView igstCopyImage;
    public ImageView cgstCopyImage;
    public ImageView sgstCopyImage;
    public TextView gst_type;

    /**
     * Passed to every getResult call. Digit, check, equals and memory-plus/minus keys set it true;
     * operator, decimal, delete, clear and similar keys set it false. updateTextViews only trims
     * decimals while it is false.
     */
    public boolean stepCount = false;
    /**
     * Set true only by the check key and reset to false by every other key that onClick handles.
     */
    public boolean isCheck = false;
    /**
     * Re-read from preferences on each key press by Addsound and Vibration, so a settings change
     * takes effect on the next key.
     */
    private Boolean sound = true, vibr = true;
    public TextView answerView, operationView, stepView, gtView, checkView, correctView, memoryView, igsttv, cgsttv;
    /**
     * Engine instance from calculatorFactory.getCalcFactory; assigned near the end of initviews,
     * so code that runs earlier sees null.
     */
    public calculatorFactory calcFactory;
    /**
     * Last snapshot returned by getResult. updateTextViews renders only what this holds, so
     * callers assign it before refreshing.
     */
    public ProductOut calcResult;
    /**
     * True after a digit, check, delete, paste or copied value, false after operators. While it is
     * true updateTextViews shows the engine's answer untrimmed, so a number being typed is not cut
     * to the round-off setting.
     */
    public boolean enteringNumber;
    public int themeThird;
    public int themeFirst;
    public int themeSecond;
    public Context appContext;
    private Preference mPreference;
    private Vibrator vibrator;
    private final MediaPlayer mediaPlayer = null;
    /**
     * Opened on the "mypref" file; holds the eight tax-rate strings under btn_tax1 to btn_tax8 and
     * the selected-rate flags under b_btn_tax1 to b_btn_tax8. The GST rate lists live in a
     * separate "BOOT_PREF" file.
     */
    public SharedPreferences bootPrefs;
    /**
     * Static, so it is shared by every instance of this fragment and points at the view bound by
     * the most recent initviews.
     */
    public static Button gst_btn;
    public static final String mypreference = "mypref";
    /**
     * GST strips of the main display; every handled key press hides igstll and cgstll.
     */
    public LinearLayout gstll, igstll, cgstll, acLayout;
    public TextView cgstLabel, igstLabel;
    public RelativeLayout mainLayout;
    public Typeface bahnschriftFont;
    /**
     * Static font from the Digital7commaDot asset, loaded in initviews and applied to the step,
     * GT, answer and GST readouts.
     */
    public static Typeface sevenfont;
    /**
     * Left and right volume for the key sound when sound is enabled.
     */
    public float soundVolume = 0.65f;
    /**
     * Handed with soundIndex to LoadSound.load; the key sound itself is read from
     * LoadSound.sounds.
     */
    public int[] soundIds = new int[23];
    public int soundIndex;

    /**
     * Sized in initviews to 26 and 2; bindAllButtons and setOnClickListenersForAllButtons loop
     * over those fixed counts, so the UIappConstants id arrays must hold at least that many
     * entries.
     */
    public Button[] allButtons;
    public Button[] imageButtons;

    /**
     * showToast cancels this toast, when it is set, before showing a new one.
     */
    public static Toast sharedToast;
    private View rootView;
    /**
     * Rate lists stored as JSON under "min_data" and "plus_data"; initviews seeds both with 5, 12,
     * 18 and 28 when nothing is stored, and they are re-sorted by GSTModel's own ordering on each
     * load.
     */
    public ArrayList<GSTModel> minDataList = new ArrayList<>();
    public ArrayList<GSTModel> plusDataList = new ArrayList<>();


    /**
     * The framework recreates fragments through this constructor, so after recreation both ad unit
     * ids are null and onCreateView shows no ads.
     */
    public FragmentCalculator() {
    }

    /**
     * Both ids must be non-null for onCreateView to create the banner and the interstitial
     * manager.
     */
    public FragmentCalculator(String bannerAdUnitId, String interstitialAdUnitId) {
        this.bannerAdUnitId = bannerAdUnitId;
        this.interstitialAdUnitId = interstitialAdUnitId;
    }


    /**
     * Builds an instance without ad unit ids, so it loads no ads.
     */
    public static FragmentCalculator getInstance() {
        return new FragmentCalculator();
    }

    /**
     * Plays LoadSound.sounds[1] at soundVolume when the "sound" preference is on; when it is off
     * play is still called, but at zero volume. Any exception, such as sounds not yet loaded, is
     * swallowed and the key press goes on.
     */
    private void Addsound() {
        try {
            sound = mPreference.getBoolean("sound", true);
            if (sound) {
                LoadSound.sp.play(LoadSound.sounds[1], soundVolume, soundVolume, 0, 0, 1.0f);
            } else {
                LoadSound.sp.play(LoadSound.sounds[1], 0, 0, 0, 0, 0);
            }
        } catch (Exception ex) {
        }
    }

    /**
     * Buzzes for 60 ms when the "vibration" preference is on, using VibrationEffect with the
     * default amplitude (-1) on API 26 and above and the millisecond call below that; when off it
     * cancels any running vibration. Exceptions are ignored.
     */
    private void Vibration() {
        try {
            vibr = mPreference.getBoolean("vibration", true);
            if (vibr) {
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O)
                    vibrator.vibrate(VibrationEffect.createOneShot(60, -1));
                else
                    vibrator.vibrate(60);
            } else {
                vibrator.cancel();
            }
        } catch (Exception ex) {
        }
    }

    /**
     * Cancels the stored toast first so it does not stay queued behind the new message.
     */
    private void showToast(String message, Context context) {
        Toast toast = sharedToast;
        if (toast != null) {
            toast.cancel();
        }
        Toast.makeText(context, message, Toast.LENGTH_SHORT).show();
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        appContext = getActivity();
        setHasOptionsMenu(true);
    }

    @Override
    public View onCreateView(final LayoutInflater inflater, final ViewGroup container, Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        rootView = inflater.inflate(R.layout.fragment_calculator, container, false);
        // Both ad unit ids are required; with either one missing no banner is shown and
        // interstitialAdManager stays null.
        if (null != bannerAdUnitId && null != interstitialAdUnitId) {
            adView = new AdView(getContext());
            adContainer = rootView.findViewById(R.id.ad_view_container);
            adView.setAdUnitId(bannerAdUnitId);
            adContainer.addView(adView);
            // The banner is added to its container first, then sized through Global.getAdSize,
            // then a default request is loaded.
            adView.setAdSize(Global.getAdSize(getActivity()));
            AdRequest adRequest = new AdRequest.Builder().build();
            adView.loadAd(adRequest);
            // Created with the "adCnt" key and Global.AdClickCnt; onGstButtonClick asks it for an
            // ad after the GST dialog opens.
            interstitialAdManager = new InterstitialAdManager(getContext(), "adCnt", Global.AdClickCnt, interstitialAdUnitId);
        }
        initviews();
        // The receivers are registered after initviews, so the views and engine they touch are
        // already set up. onDestroyView releases them with those views.
        LocalBroadcastManager.getInstance(getContext()).registerReceiver(receiver, new IntentFilter("Fragment_calculator"));
        LocalBroadcastManager.getInstance(getContext()).registerReceiver(mReceiver, new IntentFilter("Fragment_calculator_ans"));
        return rootView;
    }

    @Override
    public void onDestroyView() {
        // Unregisters both receivers registered in onCreateView, so broadcasts stop reaching views
        // that are being destroyed.
        LocalBroadcastManager.getInstance(getContext()).unregisterReceiver(receiver);
        LocalBroadcastManager.getInstance(getContext()).unregisterReceiver(mReceiver);
        super.onDestroyView();
    }

    /**
     * Binds views and loads preferences, sounds, fonts and the engine in a fixed order: buttons
     * must be bound before themes and fonts are applied, and the GST lists must exist before they
     * are sorted. Everything runs in one try block, so the first exception silently skips all
     * later setup and leaves later fields such as calcFactory null.
     */
    private void initviews() {
        try {

            allButtons = new Button[26];
            imageButtons = new Button[2];
            bindAllButtons();
            mPreference = new Preference(this.appContext);

            // Vibrator used by Vibration on each key press.
            vibrator = (Vibrator) appContext.getSystemService(Context.VIBRATOR_SERVICE);
            //Load sound
            LoadSound.load(appContext, soundIndex, soundIds);
            //Shared Prefrence
            mPreference = new Preference(this.getActivity());
            // Initial sound setting; Addsound reads it again on each press.
            sound = mPreference.getBoolean("sound", true);
            bootPrefs = appContext.getSharedPreferences(mypreference, Context.MODE_PRIVATE);
            answerView = rootView.findViewById(R.id.tvAnswer);
            operationView = rootView.findViewById(R.id.tvOperation);
            stepView = rootView.findViewById(R.id.tvStep);
            gtView = rootView.findViewById(R.id.tvGt);
            checkView = rootView.findViewById(R.id.tvCheck);
            correctView = rootView.findViewById(R.id.tvCorrect);
            gst_btn = rootView.findViewById(R.id.setting_gst);
            memoryView = rootView.findViewById(R.id.tvMemory);
            igsttv = rootView.findViewById(R.id.igsttv);
            cgsttv = rootView.findViewById(R.id.cgsttv);
            cgstLabel = rootView.findViewById(R.id.cgst);
            igstLabel = rootView.findViewById(R.id.igst);
            gstll = rootView.findViewById(R.id.gstll);
            igstll = rootView.findViewById(R.id.igstll);
            cgstll = rootView.findViewById(R.id.cgstll);
            txtAns = rootView.findViewById(R.id.txt_ans);

            // getDataprefrence returns null when the key is missing, which is what triggers the
            // defaults below.
            plusDataList = getDataprefrence("plus_data");
            minDataList = getDataprefrence("min_data");


            HistoryManager mHistoryManager = new HistoryManager();
            applyThemeBackgrounds();

            answerView.setOnClickListener(view -> openHistory(view));
            answerView.setOnLongClickListener(view -> onCopyPasteLongClick(view));
            // First run: seed the add-tax list with 5, 12, 18 and 28 percent and save it so later
            // loads find it.
            if (plusDataList == null) {
                plusDataList = new ArrayList<>();
                GSTModel gstModel = new GSTModel();
                GSTModel gstModel1 = new GSTModel();
                GSTModel gstModel2 = new GSTModel();
                GSTModel gstModel3 = new GSTModel();
                gstModel.setValue(5);
                plusDataList.add(gstModel);
                gstModel1.setValue(12);
                plusDataList.add(gstModel1);
                gstModel2.setValue(18);
                plusDataList.add(gstModel2);
                gstModel3.setValue(28);
                plusDataList.add(gstModel3);
                saveDataprefrence(plusDataList, "plus_data");
            }
            // Same defaults for the take-out-tax list, saved under its own key.
            if (minDataList == null) {
                minDataList = new ArrayList<>();
                GSTModel gstModel = new GSTModel();
                GSTModel gstModel1 = new GSTModel();
                GSTModel gstModel2 = new GSTModel();
                GSTModel gstModel3 = new GSTModel();
                gstModel.setValue(5);
                minDataList.add(gstModel);
                gstModel1.setValue(12);
                minDataList.add(gstModel1);
                gstModel2.setValue(18);
                minDataList.add(gstModel2);
                gstModel3.setValue(28);
                minDataList.add(gstModel3);
                saveDataprefrence(minDataList, "min_data");
            }
            // Sorting relies on GSTModel's natural ordering and would throw on a null list, which
            // is why the defaults are filled in first.
            Collections.sort(minDataList);
            Collections.sort(plusDataList);
            setOnClickListenersForAllButtons();
            sevenfont = Typeface.createFromAsset(appContext.getAssets(), "fonts/Digital7commaDot.ttf");
            bahnschriftFont = Typeface.createFromAsset(appContext.getAssets(), "fonts/bahnschrift.ttf");
            // setFontToAllElements reads the bahnschriftFont field, not its argument, so the field
            // has to be assigned before this call.
            setFontToAllElements(bahnschriftFont);
            // setThemeColor paints the display views one fixed green, rgb(130, 162, 124), whatever
            // the three theme values are.
            setThemeColor(this.themeThird, this.themeSecond, this.themeFirst);
            // The main readouts get 24 sp; memory, CHECK and CORRECT get 10 sp less, 14 sp.
            setFontSizeToAllTextViews(24);
            // Sets the operation, txtAns, step, GT and answer texts to a dark grey of 65, 65, 65.
            setcolorToAllTextViews();
            // calculator engine and its result holder
            calcFactory = calculatorFactory.getCalcFactory(getContext());
            calcResult = new ProductOut();

            Vibrator v = (Vibrator) appContext.getSystemService(Context.VIBRATOR_SERVICE);
            final AudioManager audiomanager = (AudioManager) appContext.getSystemService(Context.AUDIO_SERVICE);
            // The GST key appears only when the GstOption preference is on; INVISIBLE keeps its
            // space in the layout while hidden.
            if (mPreference.getBoolean("GstOption", false)) {
                gst_btn.setVisibility(View.VISIBLE);
            } else {
                gst_btn.setVisibility(View.INVISIBLE);
            }
            gst_btn.setOnClickListener(view -> onGstButtonClick(view));
        } catch (Exception e) {
        }
    }

    /**
     * Receives "Fragment_calculator" broadcasts carrying a string extra "value" and loads it as
     * the current number, as if typed: grouping commas are removed first, so "12,500.5" becomes
     * "12500.5", then it is set as the input string, as the static mAnswer and as the output
     * string. answerView is written directly; calcResult is not reassigned here.
     */
    public BroadcastReceiver receiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context cntxt, Intent i) {
            try {
                // A missing extra gives null and a NullPointerException here; a non-numeric value
                // fails the parse below. Both are caught and only printed.
                String num = i.getStringExtra("value").replace(",", "");
                answerView.setText(num);
                enteringNumber = true;
                if (!stepCount) {
                    stepCount = true;
                }
                calcFactory.userInput.setString(num);
                // mAnswer is a static field of calculatorFactory, so this value is shared through
                // the class rather than held by calcFactory alone.
                calculatorFactory.mAnswer = Double.parseDouble(num);
                calcFactory.updateOutputString(Double.parseDouble(num));
                calcFactory.getResult(stepCount);
            } catch (Exception ex) {

                ex.printStackTrace();
            }
        }
    };
    /**
     * Receives "Fragment_calculator_ans"; an "isShow" extra of true swaps the operation line for
     * txtAns, while false or a missing extra restores the operation line.
     */
    public BroadcastReceiver mReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {

            if (intent.getBooleanExtra("isShow", false)) {
                txtAns.setVisibility(View.VISIBLE);
                operationView.setVisibility(View.GONE);
            } else {
                txtAns.setVisibility(View.GONE);
                operationView.setVisibility(View.VISIBLE);
            }

        }
    };

    /**
     * Empty when the engine holds no memory, otherwise "M=" followed by the memory value formatted
     * with the engine's Indian format setting.
     */
    private String getMemText() {
        if (!calcFactory.isMemoryPresent()) {
            return "";
        }
        return "M=" + NumberFormatter.formatDecStr(calcFactory.getMemValue(), calculatorFactory.getIndianFormatType());
    }

    /**
     * When the engine reports operation mode 1, equals is handled first, before the M+ or M-
     * handler runs.
     */
    private void handleMemButtonPress() {
        if (calcFactory.getOperationMode() == 1) calcFactory.handleEquals();
    }

    /**
     * The label is switched by setting or clearing its text; the view itself stays visible.
     */
    private void highlightChecktv(boolean toHighlight) {
        if (toHighlight) checkView.setText("CHECK");
        else checkView.setText("");
    }

    private void highlightCorrecttv(boolean toHighlight) {
        if (toHighlight) correctView.setText("CORRECT");
        else correctView.setText("");
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()) {
            case R.id.action_history:
                startActivity(new Intent(appContext, CurrentHistoryActivity.class));
                return true;
            default:
                return super.onOptionsItemSelected(item);
        }
    }

    @Override
    public boolean onLongClick(View v) {
        switch (v.getId()) {
            case R.id.buttonDelete:
                calcFactory.handleClearCurrent();
                calcResult = calcFactory.getResult(stepCount);
                updateTextViews();
                break;
        }
        return true;
    }

    /**
     * Renders calcResult. The answer is trimmed to the round-off setting only when the engine's
     * step number is 4 or more and neither enteringNumber nor stepCount is set; otherwise the
     * engine's answer string is shown as is. Trimming cuts digits rather than rounding them,
     * except in round-off mode, which rounds to a whole number.
     */
    public void updateTextViews() {
        try {
            // Number of decimals to keep, or the ROUNDOFF.RPOUND_OFF value meaning round to a
            // whole number.
            int decimal = SharedPrefsUtils.getIntegerPreference(getActivity(), SHARE_PREF.PREF_RPOUND_OFF, Global.DEFAULT_ROUND_RESULT);
            //casting StepNum to int so, step count start after 4
            if (Integer.parseInt(calcResult.StepNum) >= 4 && !enteringNumber && !stepCount) {
                String answer = calcResult.answer;
                // An answer without a decimal point is shown unchanged. A StepNum that is not an
                // integer throws in the parse above, and the outer catch then skips every later
                // update, including the operation and step lines.
                if (answer.contains(".")) {
                    try {
                        //noinspection RegExpRedundantEscape
                        String[] strArray = answer.split("\\.");
                        if (decimal == ROUNDOFF.RPOUND_OFF) {
                            // Round-off mode: "1,234.56" has its commas removed, rounds to 1235
                            // and is formatted back by the engine.
                            long roundOff = Math.round(Double.parseDouble(answer.replace(",", "")));
                            answerView.setText(calcFactory.formatDecStr(roundOff));
                        } else {
                            // Example with 2 decimals: "1,234.56789" splits into "1,234" and
                            // "56789", and the first two fraction digits give "1,234.56". The
                            // integer part keeps its commas because it is not reformatted.
                            if (strArray[1].length() > decimal) {
                                // cut the decimals to the configured count
                                String decimalValue = strArray[1].substring(0, decimal);
                                answerView.setText(strArray[0] + "." + decimalValue);
                            } else
                                answerView.setText(answer);
                        }
                    } catch (ArrayIndexOutOfBoundsException ex) {
                        ex.printStackTrace();
                        answerView.setText(answer);
                    } catch (Exception e) {
                        e.printStackTrace();
                        answerView.setText(answer);
                    }
                } else
                    answerView.setText(answer);
            } else
                answerView.setText(calcResult.answer);
            operationView.setText(calcResult.operation);
            stepView.setText(calcResult.StepNum);
            memoryView.setText(getMemText());
            // checkMode 1 shows CHECK and clears CORRECT, 2 adds CORRECT and leaves CHECK as it
            // was, 0 clears both; any other value leaves both labels unchanged.
            if (calcResult.checkMode == 1) {
                highlightChecktv(true);
                highlightCorrecttv(false);
            }
            if (calcResult.checkMode == 2) {
                highlightCorrecttv(true);
            }
            if (calcResult.checkMode == 0) {
                highlightChecktv(false);
                highlightCorrecttv(false);
            }
        } catch (Exception e) {
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        try {
            calcResult = calcFactory.getResult(stepCount);
            plusDataList = getDataprefrence("plus_data");
            minDataList = getDataprefrence("min_data");
            Collections.sort(minDataList);
            Collections.sort(plusDataList);
            updateTextViews();
        } catch (Exception ex) {
        }

    }

    /**
     * Drives every calculator key. The pressed and selected state is set on down and cleared on
     * up, and onClick is called directly on up. Returning true consumes the whole gesture, so
     * onClick runs once per touch from here rather than through the view's own click handling. A
     * release counts as a press even after the finger has slid off the key. The delete key is left
     * to the view's own handling, so that holding it reaches onLongClick.
     */
    @Override
    public boolean onTouch(View v, MotionEvent event) {
        if (v.getId() == R.id.buttonDelete) {
            return false;
        }
        if (event.getAction() == MotionEvent.ACTION_DOWN) {
            v.setSelected(true);
            v.setPressed(true);
        } else if (event.getAction() == MotionEvent.ACTION_UP) {
            v.setSelected(false);
            v.setPressed(false);
            onClick(v);
        }
        return true;
    }


//--------------------- methods -----------------

    private void bindAllButtons() {
        try {
            mainLayout = rootView.findViewById(R.id.loutMainLayout);
            acLayout = rootView.findViewById(R.id.loutACLayout);
            checkButton = rootView.findViewById(R.id.buttonCheckRight);
            deleteButton = rootView.findViewById(R.id.buttonDelete);
            decimalButton = rootView.findViewById(R.id.buttonDecimalAll);
            fourButton = rootView.findViewById(R.id.button4);
            oneButton = rootView.findViewById(R.id.button1);
            twoButton = rootView.findViewById(R.id.button2);
            threeButton = rootView.findViewById(R.id.button3);
            fiveButton = rootView.findViewById(R.id.button5);
            sixButton = rootView.findViewById(R.id.button6);
            sevenButton = rootView.findViewById(R.id.button7);
            eightButton = rootView.findViewById(R.id.button8);
            nineButton = rootView.findViewById(R.id.button9);
            zeroButton = rootView.findViewById(R.id.button0);
            doubleZeroButton = rootView.findViewById(R.id.button00);
            memRecallButton = rootView.findViewById(R.id.buttonMemRecall);
            memPlusButton = rootView.findViewById(R.id.buttonMemPlus);
            memMinusButton = rootView.findViewById(R.id.buttonMemMinus);
            sqrtButton = rootView.findViewById(R.id.buttonSqrt);
            plusMinusButton = rootView.findViewById(R.id.buttonPlusMinus);
            gtButton = rootView.findViewById(R.id.buttongt);
            markUpButton = rootView.findViewById(R.id.buttonMarkUp);
            percentageButton = rootView.findViewById(R.id.buttonPercentage);
            multiplyButton = rootView.findViewById(R.id.buttonMultiply);
            divideButton = rootView.findViewById(R.id.buttonDivide);
            plusButton = rootView.findViewById(R.id.buttonPlus);
            minusButton = rootView.findViewById(R.id.buttonMinus);
            equalsButton = rootView.findViewById(R.id.buttonEquals);
            allClearButton = rootView.findViewById(R.id.buttonAllClear);
            for (int i = 0; i < 26; i++) {
                Log.e("deep", "Button Size:" + i);
                allButtons[i] = rootView.findViewById(UIappConstants.allButtonIds[i]);
                allButtons[i].setOnTouchListener(this);
            }


            for (int i = 0; i < 2; i++) {
                imageButtons[i] = rootView.findViewById(
                        UIappConstants.allImageButtonsId[i]);
                imageButtons[i].setOnTouchListener(this);
            }
        } catch (Exception e) {
        }
    }

    /**
     * Marks the selected rate: the button at position gets the onSwitch colour and every other one
     * white. A position outside the list leaves all of them white.
     */
    public void buttonColor(ArrayList<Button> arrayList, int position) {
        try {
            for (int i = 0; i < arrayList.size(); i++) {
                if (position == i) {
                    arrayList.get(i).setTextColor(getResources().getColor(R.color.onSwitch));
                } else {
                    arrayList.get(i).setTextColor(getResources().getColor(R.color.white));
                }
            }
        } catch (Exception ex) {
        }
    }

    /**
     * Only the secondary lines are resized; answerView and txtAns keep their layout size.
     */
    private void setFontSizeToAllTextViews(int fontSize) {
        try {
            operationView.setTextSize(TypedValue.COMPLEX_UNIT_SP, fontSize);
            stepView.setTextSize(TypedValue.COMPLEX_UNIT_SP, fontSize);
            gtView.setTextSize(TypedValue.COMPLEX_UNIT_SP, fontSize);
            memoryView.setTextSize(TypedValue.COMPLEX_UNIT_SP, fontSize - 10);
            checkView.setTextSize(TypedValue.COMPLEX_UNIT_SP, fontSize - 10);
            correctView.setTextSize(TypedValue.COMPLEX_UNIT_SP, fontSize - 10);
        } catch (Exception ex) {
        }
    }

    /**
     * Writes a "%.06f" string into textView trimmed to the round-off setting. With 2 decimals,
     * "1234.567800" splits into "1234" and "567800", keeps "56", and the integer part is
     * re-formatted by the engine before ".56" is appended, so digits are cut, not rounded: 2.475
     * ends in .47. When the setting keeps 6 or more decimals the whole value is re-formatted
     * instead. Text without a point leaves textView unchanged, and any exception is ignored.
     */
    public void setRoundedText(String answewr, TextView textView) {
        try {
            int decimal = SharedPrefsUtils.getIntegerPreference(getActivity(), SHARE_PREF.PREF_RPOUND_OFF, Global.DEFAULT_ROUND_RESULT);

            if (answewr.contains(".")) {
                //noinspection RegExpRedundantEscape
                String[] strArray = answewr.split("\\.");
                if (decimal == ROUNDOFF.RPOUND_OFF) {
                    long roundOff = Math.round(Double.parseDouble(answewr.replace(",", "")));
                    textView.setText(calcFactory.formatDecStr(roundOff));
                } else {
                    if (strArray[1].length() > decimal) {
                        // cut the decimals to the configured count
                        String decimalValue = strArray[1].substring(0, decimal);
                        textView.setText(calcFactory.formatDecStr(calcFactory.formatDouble(strArray[0]))+"."+decimalValue);
                    } else
                        textView.setText(calcFactory.formatDecStr(calcFactory.formatDouble(answewr)));
                }
            }

        } catch (Exception ex) {
        }
    }

    /**
     * Gives every display view and the GST strip the same background colour, as chosen by
     * setThemeColor.
     */
    private void setBgColorToTextViews(int bg_color) {
        try {
            answerView.setBackgroundColor(bg_color);
            operationView.setBackgroundColor(bg_color);
            txtAns.setBackgroundColor(bg_color);
            gstll.setBackgroundColor(bg_color);
            stepView.setBackgroundColor(bg_color);
            gtView.setBackgroundColor(bg_color);
            memoryView.setBackgroundColor(bg_color);
            checkView.setBackgroundColor(bg_color);
            correctView.setBackgroundColor(bg_color);
        } catch (Exception ex) {
        }
    }


    private void setcolorToAllTextViews() {
        try {
            int redColor = Color.argb(255, 65, 65, 65);
            operationView.setTextColor(redColor);
            txtAns.setTextColor(redColor);
            stepView.setTextColor(redColor);
            gtView.setTextColor(redColor);
            answerView.setTextColor(redColor);
        } catch (Exception ex) {
        }
    }

    private void setThemeColor(int primary_color1, int primary_color2, int primary_color3) {
        int answerTextColor = Color.argb(255, 255, 255, 255);
        int primary_color = Color.rgb(130, 162, 124);
        setBgColorToTextViews(primary_color);
    }

    /**
     * Applies the font held in the bahnschriftFont field, not the argument of the same name, to
     * the labels and keys, then the static sevenfont to the step, GT, answer and GST readouts. A
     * null view stops the rest silently through the catch.
     */
    public void setFontToAllElements(Typeface bahnschriftFont) {
        try {
            Typeface bahnschrift = this.bahnschriftFont;
            operationView.setTypeface(bahnschrift);
            checkView.setTypeface(bahnschrift);
            correctView.setTypeface(bahnschrift);
            memoryView.setTypeface(bahnschrift);
            fourButton.setTypeface(bahnschrift);
            oneButton.setTypeface(bahnschrift);
            twoButton.setTypeface(bahnschrift);
            threeButton.setTypeface(bahnschrift);
            fiveButton.setTypeface(bahnschrift);
            sixButton.setTypeface(bahnschrift);
            sevenButton.setTypeface(bahnschrift);
            eightButton.setTypeface(bahnschrift);
            nineButton.setTypeface(bahnschrift);
            zeroButton.setTypeface(bahnschrift);
            doubleZeroButton.setTypeface(bahnschrift);
            memRecallButton.setTypeface(bahnschrift);
            memPlusButton.setTypeface(bahnschrift);
            memMinusButton.setTypeface(bahnschrift);
            sqrtButton.setTypeface(bahnschrift);
            plusMinusButton.setTypeface(bahnschrift);
            gtButton.setTypeface(bahnschrift);
            markUpButton.setTypeface(bahnschrift);
            percentageButton.setTypeface(bahnschrift);
            multiplyButton.setTypeface(bahnschrift);
            divideButton.setTypeface(bahnschrift);
            plusButton.setTypeface(bahnschrift);
            minusButton.setTypeface(bahnschrift);
            equalsButton.setTypeface(bahnschrift);
            allClearButton.setTypeface(bahnschrift);
            Typeface customFont1 = sevenfont;
            stepView.setTypeface(customFont1);
            gtView.setTypeface(customFont1);
            answerView.setTypeface(customFont1);
            igsttv.setTypeface(customFont1);
            cgsttv.setTypeface(customFont1);
            cgstLabel.setTypeface(customFont1);
            igstLabel.setTypeface(customFont1);
        } catch (Exception ex) {
        }
    }

//--------------------------------------------------------dialog logic ----------------------------------------------------------------------------------------------------

    private void showGstDialog(double value) {

        try {
            final Dialog tax = new Dialog(getActivity());
            tax.requestWindowFeature(Window.FEATURE_NO_TITLE);
            tax.setContentView(R.layout.popup_tax);
            try {
                // getWindow can return null; that is caught, so the dialog still opens with its
                // default background.
                tax.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            } catch (NullPointerException e) {
                e.printStackTrace();
            }

            txt_tax_operand = tax.findViewById(R.id.txt_tax_operand);
            gst_type = tax.findViewById(R.id.gst_type);
            txt_tax_value = tax.findViewById(R.id.txt_tax_value);
            txt_igst_value = tax.findViewById(R.id.txt_igst_value);
            txt_cgst_value = tax.findViewById(R.id.txt_cgst_value);
            txt_sgst_value = tax.findViewById(R.id.txt_sgst_value);


            // The Roboto-Medium asset is loaded again each time the dialog opens and applied to
            // the four amount fields.
            Typeface face = Typeface.createFromAsset(getActivity().getAssets(), "Roboto-Medium.ttf");
            txt_tax_value.setTypeface(face);
            txt_igst_value.setTypeface(face);
            txt_cgst_value.setTypeface(face);
            txt_sgst_value.setTypeface(face);

            tax1Button = tax.findViewById(R.id.btn_tax1);
            tax2Button = tax.findViewById(R.id.btn_tax2);
            tax3Button = tax.findViewById(R.id.btn_tax3);
            tax4Button = tax.findViewById(R.id.btn_tax4);
            tax5Button = tax.findViewById(R.id.btn_tax5);
            tax6Button = tax.findViewById(R.id.btn_tax6);
            tax7Button = tax.findViewById(R.id.btn_tax7);
            tax8Button = tax.findViewById(R.id.btn_tax8);

            /////copy button
            gstCopyImage = tax.findViewById(R.id.imgGstCopy);
            igstCopyImage = tax.findViewById(R.id.imgIgstCopy);
            cgstCopyImage = tax.findViewById(R.id.imgCgstCopy);
            sgstCopyImage = tax.findViewById(R.id.imgSgstCopy);

            // Each copy icon loads its amount into the calculator and closes this dialog.
            gstCopyImage.setOnClickListener(view -> copyTaxValue(tax, view));

            igstCopyImage.setOnClickListener(view -> copyIgstValue(tax, view));

            cgstCopyImage.setOnClickListener(view -> copyCgstValue(tax, view));

            sgstCopyImage.setOnClickListener(view -> copySgstValue(tax, view));

            // Tags are the preference keys: saveTaxInput stores an edited rate under the tag of
            // the button it edits, and the reads below use the same keys.
            tax1Button.setTag("btn_tax1");
            tax2Button.setTag("btn_tax2");
            tax3Button.setTag("btn_tax3");
            tax4Button.setTag("btn_tax4");
            tax5Button.setTag("btn_tax5");
            tax6Button.setTag("btn_tax6");
            tax7Button.setTag("btn_tax7");
            tax8Button.setTag("btn_tax8");

            ArrayList<Button> arrayList = new ArrayList<>();

            arrayList.add(tax1Button);
            arrayList.add(tax2Button);
            arrayList.add(tax3Button);
            arrayList.add(tax4Button);
            arrayList.add(tax5Button);
            arrayList.add(tax6Button);
            arrayList.add(tax7Button);
            arrayList.add(tax8Button);

            // One editor is shared by all eight selection handlers; each writes all eight flags
            // and applies.
            final SharedPreferences.Editor mSetEdit = bootPrefs.edit();


            // A stored rate is saved without its sign, such as "18", so the sign is added here to
            // give "+18". Without a stored rate the button keeps its layout text.
            if (bootPrefs.contains("btn_tax1"))
                tax1Button.setText("+" + bootPrefs.getString("btn_tax1", "+5"));

            if (bootPrefs.contains("btn_tax2"))
                tax2Button.setText("+" + bootPrefs.getString("btn_tax2", "+12"));


            if (bootPrefs.contains("btn_tax3"))
                tax3Button.setText("+" + bootPrefs.getString("btn_tax3", "+18"));


            if (bootPrefs.contains("btn_tax4"))
                tax4Button.setText("+" + bootPrefs.getString("btn_tax4", "+28"));


            // The take-out rates get a minus sign the same way.
            if (bootPrefs.contains("btn_tax5"))
                tax5Button.setText("-" + bootPrefs.getString("btn_tax5", "-5"));


            if (bootPrefs.contains("btn_tax6"))
                tax6Button.setText("-" + bootPrefs.getString("btn_tax6", "-12"));

            if (bootPrefs.contains("btn_tax7"))
                tax7Button.setText("-" + bootPrefs.getString("btn_tax7", "-18"));

            if (bootPrefs.contains("btn_tax8"))
                tax8Button.setText("-" + bootPrefs.getString("btn_tax8", "-28"));

            // Initial calculation: each rate whose stored flag is true is computed and
            // highlighted. The selection handlers store exactly one true flag, so after any
            // selection one branch runs; before the first selection no b_btn_tax1 flag exists, so
            // rate 5 is computed and the first button highlighted. substring(1) drops the sign, so
            // "+18" parses as 18.
            if (bootPrefs.contains("b_btn_tax1")) {
                if (bootPrefs.getBoolean("b_btn_tax1", true)) {
                    gstExclusive(value, Float.parseFloat(tax1Button.getText().toString().substring(1)));
                    buttonColor(arrayList, 0);
                }
            } else {
                gstExclusive(value, 5);
                buttonColor(arrayList, 0);
            }

            if (bootPrefs.contains("b_btn_tax2")) {
                if (bootPrefs.getBoolean("b_btn_tax2", true)) {
                    gstExclusive(value, Float.parseFloat(tax2Button.getText().toString().substring(1)));
                    buttonColor(arrayList, 1);
                }
            }

            if (bootPrefs.contains("b_btn_tax3")) {
                if (bootPrefs.getBoolean("b_btn_tax3", true)) {
                    gstExclusive(value, Float.parseFloat(tax3Button.getText().toString().substring(1)));
                    buttonColor(arrayList, 2);
                }
            }

            if (bootPrefs.contains("b_btn_tax4")) {
                if (bootPrefs.getBoolean("b_btn_tax4", true)) {
                    gstExclusive(value, Float.parseFloat(tax4Button.getText().toString().substring(1)));
                    buttonColor(arrayList, 3);
                }
            }
            if (bootPrefs.contains("b_btn_tax5")) {
                if (bootPrefs.getBoolean("b_btn_tax5", true)) {
                    gstInclusive(value, Float.parseFloat(tax5Button.getText().toString().substring(1)));
                    buttonColor(arrayList, 4);
                }
            }

            if (bootPrefs.contains("b_btn_tax6")) {
                if (bootPrefs.getBoolean("b_btn_tax6", true)) {
                    gstInclusive(value, Float.parseFloat(tax6Button.getText().toString().substring(1)));
                    buttonColor(arrayList, 5);
                }

            }
            if (bootPrefs.contains("b_btn_tax7")) {
                if (bootPrefs.getBoolean("b_btn_tax7", true)) {
                    gstInclusive(value, Float.parseFloat(tax7Button.getText().toString().substring(1)));
                    buttonColor(arrayList, 6);
                }
            }
            if (bootPrefs.contains("b_btn_tax8")) {
                if (bootPrefs.getBoolean("b_btn_tax8", true)) {
                    gstInclusive(value, Float.parseFloat(tax8Button.getText().toString().substring(1)));
                    buttonColor(arrayList, 7);
                }
            }

            // value and arrayList are captured, so every tap recomputes from the amount the dialog
            // was opened with.
            tax1Button.setOnClickListener(view -> onTax1Selected(value, mSetEdit, arrayList, view));
            tax2Button.setOnClickListener(view -> onTax2Selected(value, mSetEdit, arrayList, view));
            tax3Button.setOnClickListener(view -> onTax3Selected(value, mSetEdit, arrayList, view));
            tax4Button.setOnClickListener(view -> onTax4Selected(value, mSetEdit, arrayList, view));
            tax5Button.setOnClickListener(view -> onTax5Selected(value, mSetEdit, arrayList, view));
            tax6Button.setOnClickListener(view -> onTax6Selected(value, mSetEdit, arrayList, view));
            tax7Button.setOnClickListener(view -> onTax7Selected(value, mSetEdit, arrayList, view));
            tax8Button.setOnClickListener(view -> onTax8Selected(value, mSetEdit, arrayList, view));
            ///long click to change tax value
            tax1Button.setOnLongClickListener(view -> editTax1(view));
            tax2Button.setOnLongClickListener(view -> editTax2(view));
            tax3Button.setOnLongClickListener(view -> editTax3(view));
            tax4Button.setOnLongClickListener(view -> editTax4(view));
            tax5Button.setOnLongClickListener(view -> editTax5(view));
            tax6Button.setOnLongClickListener(view -> editTax6(view));
            tax7Button.setOnLongClickListener(view -> editTax7(view));
            tax8Button.setOnLongClickListener(view -> editTax8(view));
            tax.show();
        } catch (Exception ex) {
        }
    }

    /**
     * Computes with the rate on the button, stores it as the only selected rate, then highlights
     * it. The eight handlers differ only in the button read, the flag set true and the highlight
     * index; 1 to 4 call gstExclusive and 5 to 8 gstInclusive.
     */
    private void onTax2Selected(double value, SharedPreferences.Editor mSetEdit, ArrayList<Button> arrayList, View view) {
        gstExclusive(value, Float.parseFloat(tax2Button.getText().toString().substring(1)));
        mSetEdit.putBoolean("b_btn_tax1", false);
        mSetEdit.putBoolean("b_btn_tax2", true);
        mSetEdit.putBoolean("b_btn_tax3", false);
        mSetEdit.putBoolean("b_btn_tax4", false);
        mSetEdit.putBoolean("b_btn_tax5", false);
        mSetEdit.putBoolean("b_btn_tax6", false);
        mSetEdit.putBoolean("b_btn_tax7", false);
        mSetEdit.putBoolean("b_btn_tax8", false);
        mSetEdit.apply();
        buttonColor(arrayList, 1);
    }

    private void onTax3Selected(double value, SharedPreferences.Editor mSetEdit, ArrayList<Button> arrayList, View view) {
        gstExclusive(value, Float.parseFloat(tax3Button.getText().toString().substring(1)));
        mSetEdit.putBoolean("b_btn_tax1", false);
        mSetEdit.putBoolean("b_btn_tax2", false);
        mSetEdit.putBoolean("b_btn_tax3", true);
        mSetEdit.putBoolean("b_btn_tax4", false);
        mSetEdit.putBoolean("b_btn_tax5", false);
        mSetEdit.putBoolean("b_btn_tax6", false);
        mSetEdit.putBoolean("b_btn_tax7", false);
        mSetEdit.putBoolean("b_btn_tax8", false);
        mSetEdit.apply();
        buttonColor(arrayList, 2);
    }

    private void onTax4Selected(double value, SharedPreferences.Editor mSetEdit, ArrayList<Button> arrayList, View view) {
        gstExclusive(value, Float.parseFloat(tax4Button.getText().toString().substring(1)));
        mSetEdit.putBoolean("b_btn_tax1", false);
        mSetEdit.putBoolean("b_btn_tax2", false);
        mSetEdit.putBoolean("b_btn_tax3", false);
        mSetEdit.putBoolean("b_btn_tax4", true);
        mSetEdit.putBoolean("b_btn_tax5", false);
        mSetEdit.putBoolean("b_btn_tax6", false);
        mSetEdit.putBoolean("b_btn_tax7", false);
        mSetEdit.putBoolean("b_btn_tax8", false);
        mSetEdit.apply();
        buttonColor(arrayList, 3);
    }

    private void onTax1Selected(double value, SharedPreferences.Editor mSetEdit, ArrayList<Button> arrayList, View view) {
        gstExclusive(value, Float.parseFloat(tax1Button.getText().toString().substring(1)));
        mSetEdit.putBoolean("b_btn_tax1", true);
        mSetEdit.putBoolean("b_btn_tax2", false);
        mSetEdit.putBoolean("b_btn_tax3", false);
        mSetEdit.putBoolean("b_btn_tax4", false);
        mSetEdit.putBoolean("b_btn_tax5", false);
        mSetEdit.putBoolean("b_btn_tax6", false);
        mSetEdit.putBoolean("b_btn_tax7", false);
        mSetEdit.putBoolean("b_btn_tax8", false);
        mSetEdit.apply();
        buttonColor(arrayList, 0);
    }

    /**
     * First of the take-out handlers: the rate on tax5Button is removed from value with
     * gstInclusive.
     */
    private void onTax5Selected(double value, SharedPreferences.Editor mSetEdit, ArrayList<Button> arrayList, View view) {
        gstInclusive(value, Float.parseFloat(tax5Button.getText().toString().substring(1)));
        mSetEdit.putBoolean("b_btn_tax1", false);
        mSetEdit.putBoolean("b_btn_tax2", false);
        mSetEdit.putBoolean("b_btn_tax3", false);
        mSetEdit.putBoolean("b_btn_tax4", false);
        mSetEdit.putBoolean("b_btn_tax5", true);
        mSetEdit.putBoolean("b_btn_tax6", false);
        mSetEdit.putBoolean("b_btn_tax7", false);
        mSetEdit.putBoolean("b_btn_tax8", false);
        mSetEdit.apply();
        buttonColor(arrayList, 4);
    }

    private void onTax6Selected(double value, SharedPreferences.Editor mSetEdit, ArrayList<Button> arrayList, View view) {
        gstInclusive(value, Float.parseFloat(tax6Button.getText().toString().substring(1)));
        mSetEdit.putBoolean("b_btn_tax1", false);
        mSetEdit.putBoolean("b_btn_tax2", false);
        mSetEdit.putBoolean("b_btn_tax3", false);
        mSetEdit.putBoolean("b_btn_tax4", false);
        mSetEdit.putBoolean("b_btn_tax5", false);
        mSetEdit.putBoolean("b_btn_tax6", true);
        mSetEdit.putBoolean("b_btn_tax7", false);
        mSetEdit.putBoolean("b_btn_tax8", false);
        mSetEdit.apply();
        buttonColor(arrayList, 5);
    }

    private void onTax7Selected(double value, SharedPreferences.Editor mSetEdit, ArrayList<Button> arrayList, View view) {
        gstInclusive(value, Float.parseFloat(tax7Button.getText().toString().substring(1)));
        mSetEdit.putBoolean("b_btn_tax1", false);
        mSetEdit.putBoolean("b_btn_tax2", false);
        mSetEdit.putBoolean("b_btn_tax3", false);
        mSetEdit.putBoolean("b_btn_tax4", false);
        mSetEdit.putBoolean("b_btn_tax5", false);
        mSetEdit.putBoolean("b_btn_tax6", false);
        mSetEdit.putBoolean("b_btn_tax7", true);
        mSetEdit.putBoolean("b_btn_tax8", false);
        mSetEdit.apply();
        buttonColor(arrayList, 6);
    }

    private void onTax8Selected(double value, SharedPreferences.Editor mSetEdit, ArrayList<Button> arrayList, View view) {
        gstInclusive(value, Float.parseFloat(tax8Button.getText().toString().substring(1)));
        mSetEdit.putBoolean("b_btn_tax1", false);
        mSetEdit.putBoolean("b_btn_tax2", false);
        mSetEdit.putBoolean("b_btn_tax3", false);
        mSetEdit.putBoolean("b_btn_tax4", false);
        mSetEdit.putBoolean("b_btn_tax5", false);
        mSetEdit.putBoolean("b_btn_tax6", false);
        mSetEdit.putBoolean("b_btn_tax7", false);
        mSetEdit.putBoolean("b_btn_tax8", true);
        mSetEdit.apply();
        buttonColor(arrayList, 7);
    }

    /**
     * Opens the editor for its own button; returning false leaves the long press unconsumed.
     */
    private boolean editTax1(final View view) {
        showInputDialog(tax1Button, true);
        return false;
    }

    private boolean editTax2(final View view) {
        showInputDialog(tax2Button, true);
        return false;
    }

    private boolean editTax3(final View view) {
        showInputDialog(tax3Button, true);
        return false;
    }

    private boolean editTax4(final View view) {
        showInputDialog(tax4Button, true);
        return false;
    }

    /**
     * Take-out rates keep a minus sign when edited.
     */
    private boolean editTax5(final View view) {
        showInputDialog(tax5Button, false);
        return false;
    }

    private boolean editTax6(final View view) {
        showInputDialog(tax6Button, false);
        return false;
    }

    private boolean editTax7(final View view) {
        showInputDialog(tax7Button, false);
        return false;
    }

    private boolean editTax8(final View view) {
        showInputDialog(tax8Button, false);
        return false;
    }


    /**
     * Adds percent to value. Example: 1000 at 18 gives tax 180 and total 1180, shown as the total,
     * the full tax in the IGST field and 90 each in the CGST and SGST fields. Whole results are
     * cast to int and formatted by the engine; others are printed with six decimals and trimmed by
     * setRoundedText, so 99 at 5 gives 103.95, 4.95 and 2.475 per half, the last shown ending .47
     * with two decimals.
     */
    public void gstExclusive(double value, float percent) {

        try {
            double aDouble = value;
            double bDouble = percent;
            double percentage = (aDouble * bDouble) / 100;
            double result = percentage + value;
            // The operand label is formatted without decimals when value is whole, and carries the
            // [+GST] mark.
            if (value == Math.round(value))
                txt_tax_operand.setText(formatDecimal((int) value) + "[+GST]");
            else
                txt_tax_operand.setText(formatDecimal(value) + "[+GST]");
            gst_type.setText("+GST");
            if (result == Math.round(result)) {
                txt_tax_value.setText(calcFactory.formatDecStr((int) result));
            } else {
                // Locale.US keeps the point as the decimal separator, which setRoundedText splits
                // on.
                setRoundedText(String.format(Locale.US, "%.06f", result), txt_tax_value);
            }
            if (percentage == Math.round(percentage)) {
                txt_igst_value.setText(calcFactory.formatDecStr((int) percentage));
            } else {
                setRoundedText(String.format(Locale.US, "%.06f", percentage), txt_igst_value);
            }
            // CGST and SGST always show the same half of the tax.
            if ((percentage / 2) == Math.round(percentage / 2)) {
                txt_cgst_value.setText(calcFactory.formatDecStr((double) (int) (percentage / 2)));
                txt_sgst_value.setText(calcFactory.formatDecStr((double) (int) (percentage / 2)));
            } else {
                String value1 = String.format(Locale.US, "%.06f", percentage / 2);
                setRoundedText(value1, txt_cgst_value);
                setRoundedText(value1, txt_sgst_value);

            }
        } catch (Exception ex) {
        }
    }

    /**
     * Takes percent out of a value that already includes it: base = value × 100 / (100 + percent)
     * and tax = value − base. Example: 1180 at 18 gives a base of about 1000 and a tax of about
     * 180, about 90 per half. The ratio is a float, so the results carry float error in the later
     * decimals, which setRoundedText cuts rather than rounds.
     */
    public void gstInclusive(double value, float percent) {

        try {
            float percent1 = 100 + percent;
            // the ratio is computed in float precision
            float ratio = 100 / percent1;
            double percentage = ratio * value;
            double discountFinal = value - percentage;
            // value − (value − base) is the base amount again, shown as the main figure.
            double result = value - discountFinal;
            if (value == Math.round(value))
                txt_tax_operand.setText(formatDecimal((int) value) + "[-GST]");
            else
                txt_tax_operand.setText(formatDecimal(value) + "[-GST]");
            gst_type.setText("-GST");
            if (result == Math.round(result)) {
                txt_tax_value.setText(calcFactory.formatDecStr((int) result));
            } else {
                setRoundedText(String.format(Locale.US, "%.06f", result), txt_tax_value);
            }
            if (discountFinal == Math.round(discountFinal))
                txt_igst_value.setText(calcFactory.formatDecStr((int) discountFinal));
            else
                setRoundedText(String.format(Locale.US, "%.06f", discountFinal), txt_igst_value);
            if ((discountFinal / 2) == Math.round(discountFinal / 2)) {
                txt_cgst_value.setText(calcFactory.formatDecStr((double) (int) (discountFinal / 2)));
                txt_sgst_value.setText(calcFactory.formatDecStr((double) (int) (discountFinal / 2)));
            } else {
                String value1 = String.format(Locale.US, "%.06f", discountFinal / 2);
                setRoundedText(value1, txt_cgst_value);
                setRoundedText(value1, txt_sgst_value);

            }
        } catch (Exception ex) {
        }
    }


    /**
     * Falls back to "0" on any exception, for example while calcFactory is still null.
     */
    public String formatDecimal(double value) {
        try {
            return calcFactory.formatDecStr(value);
        } catch (Exception exception) {
            return "0";
        }
    }

    /**
     * Opens the GST dialog only for a non-zero numeric answer: commas are stripped, zero shows the
     * empty-amount message, and text that does not parse shows the numeric-values message. The
     * interstitial is requested after the dialog is built, with an empty completion callback.
     */
    private void onGstButtonClick(View v) {
        try {
            if (Double.parseDouble(answerView.getText().toString().replace(",", "")) != 0) {
                showGstDialog(Double.parseDouble(answerView.getText().toString().replace(",", "")));
                if (interstitialAdManager != null) {
                    interstitialAdManager.showAdIfAvailable(() -> {

                    });
                }
            } else {
                Toast.makeText(appContext, appContext.getResources().getString(R.string.GST_Empty_Msg), Toast.LENGTH_SHORT).show();
            }
        } catch (NumberFormatException ne) {
            Toast.makeText(appContext, getResources().getString(R.string.Enter_Numeric_Values), Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * @description Fill the values in the current list in shared preference in json string format
     */

    public void saveDataprefrence(ArrayList<GSTModel> dataList, String pref) {
        // Stored in the "BOOT_PREF" file, separate from bootPrefs. apply writes in the background,
        // but later reads in this process see the new value at once.
        SharedPreferences mSharedPrefrence = appContext.getSharedPreferences("BOOT_PREF", Context.MODE_PRIVATE);
        SharedPreferences.Editor mPrefEditor = mSharedPrefrence.edit();
        Gson gson = new Gson();
        String json = gson.toJson(dataList);
        mPrefEditor.putString(pref, json);
        mPrefEditor.apply();
    }

    /**
     * @return Arraylist of GST data from sharedpreference, or null if nothing is stored under the key
     */
    public ArrayList<GSTModel> getDataprefrence(String pref) {
        // Returns null, not an empty list, when the key is missing; initviews relies on that to
        // seed defaults. A stored list is copied into a fresh ArrayList from Gson's result.
        ArrayList<GSTModel> mGstNow = new ArrayList<>();
        SharedPreferences mSharedPrefrence = appContext.getSharedPreferences("BOOT_PREF", Context.MODE_PRIVATE);
        Gson gson = new Gson();
        String json = mSharedPrefrence.getString(pref, null);
        if (json == null) {
            return null;
        } else {
            mGstNow = gson.fromJson(json, new TypeToken<List<GSTModel>>() {
            }.getType());
            return new ArrayList<>(mGstNow);
        }
    }


    /**
     * @param dialog This is the dialog of current Dialog
     * @param v      Current view
     */

    private void copyTaxValue(Dialog dialog, View v) {
        // Replaces the calculation with the dialog's total: the engine is cleared, the text as
        // shown goes to answerView, and the comma-free number becomes the input string, mAnswer
        // and output string. Only the displayed digits carry over, so a trimmed value enters the
        // engine trimmed. stepCount is set, so the next refresh shows the value untrimmed.
        clearCalculator();
        answerView.setText(txt_tax_value.getText().toString());
        enteringNumber = true;
        stepCount = true;
        calcFactory.userInput.setString(txt_tax_value.getText().toString().replace(",", ""));
        calculatorFactory.mAnswer = Double.parseDouble(txt_tax_value.getText().toString().replace(",", ""));
        calcFactory.updateOutputString(Double.parseDouble(txt_tax_value.getText().toString().replace(",", "")));
        calcFactory.getResult(stepCount);
        dialog.dismiss();
    }

    /**
     * @param dialog This is the dialog of current Dialog
     * @param v      Current view
     */

    private void copyIgstValue(Dialog dialog, View v) {
        // Same steps, taking the full tax amount shown in the IGST field.
        clearCalculator();
        answerView.setText(txt_igst_value.getText().toString());
        enteringNumber = true;
        stepCount = true;
        calcFactory.userInput.setString(txt_igst_value.getText().toString().replace(",", ""));
        calculatorFactory.mAnswer = Double.parseDouble(txt_igst_value.getText().toString().replace(",", ""));
        calcFactory.updateOutputString(Double.parseDouble(txt_igst_value.getText().toString().replace(",", "")));
        calcFactory.getResult(stepCount);
        dialog.dismiss();

    }

    /**
     * @param dialog This is the dialog of current Dialog
     * @param v      Current view
     */

    private void copyCgstValue(Dialog dialog, View v) {
        // Takes the CGST half as displayed; for a 4.95 tax shown to two decimals this loads 2.47,
        // not 2.475.
        clearCalculator();
        answerView.setText(txt_cgst_value.getText().toString());
        enteringNumber = true;
        stepCount = true;
        calcFactory.userInput.setString(txt_cgst_value.getText().toString().replace(",", ""));
        calculatorFactory.mAnswer = Double.parseDouble(txt_cgst_value.getText().toString().replace(",", ""));
        calcFactory.updateOutputString(Double.parseDouble(txt_cgst_value.getText().toString().replace(",", "")));
        calcFactory.getResult(stepCount);
        dialog.dismiss();

    }

    /**
     * @param dialog This is the dialog of current Dialog
     * @param v      Current view
     */

    private void copySgstValue(Dialog dialog, View v) {
        // Takes the SGST half, which always shows the same text as the CGST one.
        clearCalculator();
        answerView.setText(txt_sgst_value.getText().toString());
        enteringNumber = true;
        stepCount = true;
        calcFactory.userInput.setString(txt_sgst_value.getText().toString().replace(",", ""));
        calculatorFactory.mAnswer = Double.parseDouble(txt_sgst_value.getText().toString().replace(",", ""));
        calcFactory.updateOutputString(Double.parseDouble(txt_sgst_value.getText().toString().replace(",", "")));
        calcFactory.getResult(stepCount);
        dialog.dismiss();

    }

    /**
     * @return void
     * @description To open current history activity
     */

    private void openHistory(View v) {
        // Tapping the answer opens the history screen; long-pressing it opens the copy/paste
        // dialog instead.
        startActivity(new Intent(getContext(), CurrentHistoryActivity.class));

    }

    /**
     * Runs both clear handlers of the engine, the same pair the AC key uses; errors are ignored so
     * callers continue.
     */
    public void clearCalculator() {
        try {
            calcFactory.handleClearAllButton();
            calcFactory.handleClearAllButton2();
        } catch (Exception ex) {

        }
    }

    /**
     * @return void
     * @description To On Long click of ans We copy or paste by this method ,
     */

    private boolean onCopyPasteLongClick(View v) {
        try {
            Log.d(TAG, "initviews: ");
            setCopyPasteDialog(getContext());
        } catch (Exception ex) {
        }
        // Returns true so the long press does not also count as the tap that opens history.
        return true;
    }

    /**
     * @param context current fragment context
     * @return void
     * @description Show copy paste dialog
     */

    public void setCopyPasteDialog(Context context) {
        // Shows the copy/paste dialog: copy offers the answer as shown, paste offers a number
        // taken from the clipboard's first item, and the paste row is greyed and disabled when
        // that text is "0", empty or not a number.
        final Dialog copyPasteDialog = new Dialog(context);
        copyPasteDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        copyPasteDialog.setContentView(R.layout.lay_copy_paste);
        try {
            copyPasteDialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        } catch (NullPointerException e) {
            e.printStackTrace();
        }
        // Stays empty when the clipboard holds no text; empty text fails the parse below, which
        // disables pasting.
        String toPastedText = "";
        TextView mTxtCopyValue = copyPasteDialog.findViewById(R.id.txtCopy);
        TextView mTxtPasteValue = copyPasteDialog.findViewById(R.id.txtPaste);
        TextView mPasteTitleTxt = copyPasteDialog.findViewById(R.id.txt_title_paste);
        LinearLayout mPasteLayout = copyPasteDialog.findViewById(R.id.lPaste);
        LinearLayout mCopyLayout = copyPasteDialog.findViewById(R.id.lCopy);

        // Two handles on the same clipboard service: clipboardManager is used by the copy action,
        // clipboard to read the current clip.
        ClipboardManager clipboardManager = (ClipboardManager) context.getApplicationContext().getSystemService(Context.CLIPBOARD_SERVICE);
        // The answer is shown in parentheses; the copy action strips them before setting the
        // clipboard.
        mTxtCopyValue.setText(" (" + answerView.getText().toString() + ")");
        ClipboardManager clipboard =
                (ClipboardManager) context.getApplicationContext().getSystemService(Context.CLIPBOARD_SERVICE);
        // Only the first item of the primary clip is read; an empty clipboard has none.
        ClipData.Item item = clipboard.hasPrimaryClip() ? clipboard.getPrimaryClip().getItemAt(0) : null;
        if (item != null && item.getText() != null) {
            // Text that starts with a digit is reduced to the last number found in it, grouping
            // commas included, so "12 kg at 3.50" gives "3.50" and "1,234.5" stays whole.
            if (Character.isDigit(item.getText().toString().charAt(0))) {
                Pattern p = Pattern.compile("(\\d+(?:,\\d+)*(?:\\.\\d+)?)");
                Matcher m = p.matcher(item.getText().toString());
                while (m.find()) {
                    toPastedText = (m.group(0));
                }
            } else
                toPastedText = item.getText().toString();
            // Spaces are removed from either result, so " 5" becomes "5".
            toPastedText = toPastedText.replace(" ", "");
        }

        try {
            // Only the exact text "0" is treated as nothing to paste; other zeros such as "0.0" go
            // through the parse and stay pasteable.
            if (toPastedText.equalsIgnoreCase("0")) {
                mPasteLayout.setEnabled(false);
                mPasteLayout.setClickable(false);
                mTxtPasteValue.setTextColor(ContextCompat.getColor(getContext(), R.color.txt_gray));
                mPasteTitleTxt.setTextColor(ContextCompat.getColor(getContext(), R.color.txt_gray));
                mTxtPasteValue.setText(" " + ("()"));
            } else {
                mPasteLayout.setClickable(true);
                mPasteLayout.setEnabled(true);
                mTxtPasteValue.setTextColor(ContextCompat.getColor(getContext(), R.color.black));
                mPasteTitleTxt.setTextColor(ContextCompat.getColor(getContext(), R.color.black));
                // This parse only validates the text. Commas are removed for the check, and
                // again when the text is pasted.
                double pasteResult = Double.parseDouble(toPastedText.replace(",", ""));
                mTxtPasteValue.setText(" (" + toPastedText + ")");
            }
        } catch (Exception e) {
            // Any parse failure, such as "abc", greys out and disables the paste row the same way
            // as "0".
            mPasteLayout.setEnabled(false);
            mPasteLayout.setClickable(false);
            mTxtPasteValue.setTextColor(ContextCompat.getColor(getContext(), R.color.txt_gray));
            mPasteTitleTxt.setTextColor(ContextCompat.getColor(getContext(), R.color.txt_gray));
            mTxtPasteValue.setText(" " + ("()"));
        }
        // The copy action puts the answer text, minus the parentheses, on the clipboard and closes
        // the dialog.
        mCopyLayout.setOnClickListener(view -> {
            clipboardManager.setText(mTxtCopyValue.getText().toString().replace("(", "").replace(")", ""));
            copyPasteDialog.dismiss();

        });
        // A lambda can only capture an effectively final variable, and toPastedText is reassigned
        // above, so a final copy is taken.
        String finalToPastedText = toPastedText;
        mPasteLayout.setOnClickListener(view -> onPasteClick(finalToPastedText, copyPasteDialog, view));
        copyPasteDialog.show();
    }

    /**
     * @param toPastedText  current pasted text
     * @param copyPasteDialog current paste dialog
     * @param view          current view
     * @return void
     * @description To On paste click we calculate paste value result here
     */

    private void onPasteClick(String toPastedText, Dialog copyPasteDialog, View view) {
        // Replaces the calculation with the pasted number: the engine is cleared, the text with
        // its commas becomes the input string and the comma-free value the output string, then the
        // display is refreshed.
        clearCalculator();
        enteringNumber = true;
        if (!stepCount) {
            stepCount = true;
        }
        calcFactory.userInput.setString(toPastedText);
        calcFactory.updateOutputString(Double.parseDouble(toPastedText.replace(",", "")));
        calcFactory.getResult(stepCount);
        updateTextViews();
        copyPasteDialog.dismiss();
    }

    /**
     * Every key runs here: feedback first, then the engine handler for the key, then the common
     * refresh after the switch. Digit-style keys set enteringNumber and stepCount and
     * operator-style keys clear them, and those flags decide how getResult and updateTextViews
     * treat the next result. Any exception is swallowed, leaving the display as it was.
     */
    @Override
    public void onClick(View v) {
        try {
            // Vibration and sound run even for ids that reach the default branch.
            Vibration();
            Addsound();
            switch (v.getId()) {

                // Digit keys start or continue a number: both flags true, check mode off, the
                // character passed to handleInput, and the IGST strip hidden.
                case R.id.button7:
                    enteringNumber = true;
                    if (!stepCount) {
                        stepCount = true;
                    }
                    isCheck = false;

                    calcFactory.handleInput('7');
                    igstll.setVisibility(View.GONE);
                    break;

                case R.id.button8:
                    enteringNumber = true;
                    if (!stepCount) {
                        stepCount = true;
                    }
                    isCheck = false;

                    calcFactory.handleInput('8');
                    igstll.setVisibility(View.GONE);
                    break;

                case R.id.button9:
                    enteringNumber = true;
                    if (!stepCount) {
                        stepCount = true;
                    }
                    isCheck = false;

                    calcFactory.handleInput('9');
                    igstll.setVisibility(View.GONE);
                    break;

                // Operator keys pass a code to handleOperation: 1 plus, 2 minus, 3 divide, 4
                // multiply, 8 markup. They clear enteringNumber and stepCount, so the refresh can
                // take the trimming path of updateTextViews.
                case R.id.buttonDivide:
                    enteringNumber = false;
                    stepCount = false;
                    isCheck = false;

                    calcFactory.handleOperation(3);
                    igstll.setVisibility(View.GONE);
                    break;

                case R.id.button4:
                    enteringNumber = true;
                    if (!stepCount) {
                        stepCount = true;
                    }
                    isCheck = false;
                    calcFactory.handleInput('4');
                    igstll.setVisibility(View.GONE);
                    break;

                case R.id.button5:
                    enteringNumber = true;
                    if (!stepCount) {
                        stepCount = true;
                    }
                    isCheck = false;

                    calcFactory.handleInput('5');
                    igstll.setVisibility(View.GONE);
                    break;

                case R.id.button6:
                    enteringNumber = true;
                    if (!stepCount) {
                        stepCount = true;
                    }
                    isCheck = false;

                    calcFactory.handleInput('6');
                    igstll.setVisibility(View.GONE);
                    break;

                case R.id.buttonMultiply:
                    enteringNumber = false;
                    stepCount = false;
                    isCheck = false;
                    calcFactory.handleOperation(4);
                    igstll.setVisibility(View.GONE);

                    break;

                case R.id.button1:
                    enteringNumber = true;
                    if (!stepCount) {
                        stepCount = true;
                    }
                    isCheck = false;

                    calcFactory.handleInput('1');
                    igstll.setVisibility(View.GONE);
                    break;

                case R.id.button2:
                    enteringNumber = true;
                    if (!stepCount) {
                        stepCount = true;
                    }
                    isCheck = false;
                    calcFactory.handleInput('2');
                    igstll.setVisibility(View.GONE);
                    break;

                case R.id.button3:
                    enteringNumber = true;
                    if (!stepCount) {
                        stepCount = true;
                    }
                    isCheck = false;

                    calcFactory.handleInput('3');
                    igstll.setVisibility(View.GONE);
                    break;

                case R.id.buttonMinus:
                    enteringNumber = false;
                    stepCount = false;
                    isCheck = false;
                    calcFactory.handleOperation(2);
                    igstll.setVisibility(View.GONE);
                    break;

                case R.id.button0:
                    enteringNumber = true;
                    if (!stepCount) {
                        stepCount = true;
                    }
                    isCheck = false;

                    calcFactory.handleInput('0');
                    igstll.setVisibility(View.GONE);
                    break;

                case R.id.button00:
                    enteringNumber = true;
                    if (!stepCount) {
                        stepCount = true;
                    }
                    isCheck = false;

                    calcFactory.handleInput('\006');
                    igstll.setVisibility(View.GONE);
                    break;

                // The decimal key clears both flags, as operators do, so the refresh after it
                // takes the trimming path when the step number is 4 or more.
                case R.id.buttonDecimalAll:
                    enteringNumber = false;
                    stepCount = false;
                    isCheck = false;

                    calcFactory.handleDecimalPoint();
                    igstll.setVisibility(View.GONE);
                    break;

                case R.id.buttonPlus:
                    enteringNumber = false;
                    stepCount = false;
                    isCheck = false;

                    calcFactory.handleOperation(1);
                    igstll.setVisibility(View.GONE);
                    break;

                // The check key keeps entry mode on and calls handleCheckPlus; the resulting
                // checkMode drives the CHECK and CORRECT labels.
                case R.id.buttonCheckRight:
                    enteringNumber = true;
                    if (!stepCount) {
                        stepCount = true;
                    }
                    isCheck = true;

                    calcFactory.handleCheckPlus();
                    igstll.setVisibility(View.GONE);
                    break;

                case R.id.buttonPercentage:
                    enteringNumber = false;
                    stepCount = false;
                    isCheck = false;

                    calcFactory.handlepercentage();
                    igstll.setVisibility(View.GONE);
                    break;

                // Equals sets stepCount but clears enteringNumber, calls PrintTapeClass.getHList
                // and shows the GT line.
                case R.id.buttonEquals:

                    enteringNumber = false;
                    if (!stepCount) {
                        stepCount = true;
                    }
                    isCheck = false;
                    calcFactory.handleEquals();
                    PrintTapeClass.getHList(getContext());
                    gtView.setVisibility(View.VISIBLE);
                    igstll.setVisibility(View.GONE);

                    break;

                // Memory plus and minus first pass through handleMemButtonPress, then update
                // memory; memoryView picks up the change through getMemText on refresh.
                case R.id.buttonMemPlus:
                    enteringNumber = false;
                    if (!stepCount) {
                        stepCount = true;
                    }
                    isCheck = false;

                    handleMemButtonPress();
                    calcFactory.handlememPlus();
                    igstll.setVisibility(View.GONE);
                    break;

                case R.id.buttonMemRecall:
                    enteringNumber = false;
                    stepCount = false;
                    isCheck = false;
                    calcFactory.handlememRecall();
                    igstll.setVisibility(View.GONE);
                    break;

                case R.id.buttonPlusMinus:
                    enteringNumber = false;
                    stepCount = false;
                    isCheck = false;
                    calcFactory.handleNegation();
                    igstll.setVisibility(View.GONE);
                    break;

                case R.id.buttongt:
                    enteringNumber = false;
                    stepCount = false;
                    isCheck = false;
                    calcFactory.handleGTbutton();
                    igstll.setVisibility(View.GONE);
                    break;

                case R.id.buttonMarkUp:
                    enteringNumber = false;
                    stepCount = false;
                    isCheck = false;
                    calcFactory.handleOperation(8);
                    igstll.setVisibility(View.GONE);
                    break;

                case R.id.buttonSqrt:
                    enteringNumber = false;
                    stepCount = false;
                    isCheck = false;
                    calcFactory.handleSqrt();
                    igstll.setVisibility(View.GONE);
                    break;

                // Reached by a normal tap on delete, since onTouch passes that key through:
                // removes one character with entry mode on and stepCount off. A long press goes to
                // onLongClick instead.
                case R.id.buttonDelete:
                    Log.e("FragmentCalculator", "buttonDelete ");


                    enteringNumber = true;
                    stepCount = false;
                    isCheck = false;
                    calcFactory.backspace();
                    igstll.setVisibility(View.GONE);
                    break;

                case R.id.buttonMemMinus:
                    enteringNumber = false;
                    if (!stepCount) {
                        stepCount = true;
                    }
                    isCheck = false;

                    handleMemButtonPress();
                    calcFactory.handleMemMinus();
                    igstll.setVisibility(View.GONE);

                    break;

                // All clear empties the engine with both clear handlers and restores the default
                // display: operation line shown, txtAns and GT hidden.
                case R.id.buttonAllClear:

                    enteringNumber = false;
                    stepCount = false;
                    isCheck = false;

                    calcFactory.handleClearAllButton();
                    calcFactory.handleClearAllButton2();
                    txtAns.setVisibility(View.GONE);
                    operationView.setVisibility(View.VISIBLE);
                    gtView.setVisibility(View.GONE);
                    igstll.setVisibility(View.GONE);
                    break;

                default:
                    // unknown buttons only refresh the display
                    calcResult = calcFactory.getResult(stepCount);
                    updateTextViews();
                    // Returns early, so cgstll keeps its visibility for these ids.
                    return;
            }
            // Common tail for handled keys: hide the CGST strip, take a new snapshot with the
            // updated stepCount and render it.
            cgstll.setVisibility(View.GONE);
            calcResult = calcFactory.getResult(stepCount);
            updateTextViews();
        } catch (Exception ex) {
        }
    }

    /**
     * Refreshes when the fragment becomes visible, as in a pager; before initviews has set
     * calcFactory it does nothing.
     */
    @Override
    public void setUserVisibleHint(boolean menuVisible) {
        if (menuVisible && calcFactory != null) {
            calcResult = calcFactory.getResult(stepCount);
            updateTextViews();
        }
    }

    /**
     * Asks for a new rate for tax. The field starts with the current rate without its sign, and
     * the number input type limits entry to digits, so rates with a decimal point cannot be typed.
     */
    private void showInputDialog(final Button tax, boolean isPositive) {
        // show alert dialog and take input
        try {
            AlertDialog.Builder alert = new AlertDialog.Builder(getActivity());
            alert.setTitle("Tax(%)");

            // Set an EditText view to get user input
            final EditText input = new EditText(getActivity());
            input.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT));
            input.setInputType(InputType.TYPE_CLASS_NUMBER);
            input.setText(tax.getText().toString().replace("+", "").replace("-", ""));
            input.setSelection(input.getText().length());
            input.requestFocus();
            alert.setView(input);

            alert.setPositiveButton("YES", (dialog, whichButton) -> {
                saveTaxInput(input, isPositive, tax, dialog, whichButton);
            });

            alert.setNegativeButton("NO", (dialog, whichButton) -> dialog.cancel());
            alert.show();
        } catch (Exception e) {
        }
    }

    /**
     * Shows the entered rate on the button with the button's sign and stores it, unsigned, under
     * the button's tag, so "18" on tax3Button is saved under btn_tax3 and shown as "+18". Empty
     * input stores "0". The dialog's amounts are not recomputed here; they change when a rate
     * button is tapped.
     */
    private void saveTaxInput(EditText input, boolean isPositive, Button tax, DialogInterface dialog, int whichButton) {

        String value = input.getText().toString();
        SharedPreferences.Editor mSetEdit = bootPrefs.edit();
        if (!value.isEmpty()) {
            tax.setText((isPositive ? "+" : "-") + value);
            mSetEdit.putString(tax.getTag().toString(), value);
        } else {
            tax.setText(isPositive ? "+0" : "-0");
            mSetEdit.putString(tax.getTag().toString(), "0");
        }
        mSetEdit.apply();
    }

    /**
     * Chooses key and panel backgrounds by theme: only Global.THEME_LIGHT gets the light
     * drawables, and every other stored value gets the _black set. Called from initviews after the
     * buttons are bound.
     */
    public void applyThemeBackgrounds() {
        try {
            if (mPreference.getInteger(Global.THEME_PREF_KEY, Global.THEME_DEFAULT).intValue() == Global.THEME_LIGHT) {
                checkButton.setBackground(getActivity().getResources().getDrawable(R.drawable.chack_selector));
                deleteButton.setBackground(getActivity().getResources().getDrawable(R.drawable.del_selector));
                gst_btn.setBackground(getActivity().getResources().getDrawable(R.drawable.setting_selector));
                allClearButton.setBackground(getActivity().getResources().getDrawable(R.drawable.ac_selector));
                memPlusButton.setBackground(getActivity().getResources().getDrawable(R.drawable.m_plus_selector));
                memRecallButton.setBackground(getActivity().getResources().getDrawable(R.drawable.mr_selector));
                percentageButton.setBackground(getActivity().getResources().getDrawable(R.drawable.percentage_selector));
                divideButton.setBackground(getActivity().getResources().getDrawable(R.drawable.devide_selector));
                multiplyButton.setBackground(getActivity().getResources().getDrawable(R.drawable.multip_selector));
                memMinusButton.setBackground(getActivity().getResources().getDrawable(R.drawable.m_minus_selector));
                sevenButton.setBackground(getActivity().getResources().getDrawable(R.drawable.seven_selector));
                eightButton.setBackground(getActivity().getResources().getDrawable(R.drawable.eight_selector));
                nineButton.setBackground(getActivity().getResources().getDrawable(R.drawable.nine_selector));
                fourButton.setBackground(getActivity().getResources().getDrawable(R.drawable.four_selector));
                fiveButton.setBackground(getActivity().getResources().getDrawable(R.drawable.five_selector));
                sixButton.setBackground(getActivity().getResources().getDrawable(R.drawable.six_selector));
                oneButton.setBackground(getActivity().getResources().getDrawable(R.drawable.one_selector));
                twoButton.setBackground(getActivity().getResources().getDrawable(R.drawable.two_selector));
                threeButton.setBackground(getActivity().getResources().getDrawable(R.drawable.three_selector));
                plusButton.setBackground(getActivity().getResources().getDrawable(R.drawable.plus_selector));
                minusButton.setBackground(getActivity().getResources().getDrawable(R.drawable.minus_selector));
                equalsButton.setBackground(getActivity().getResources().getDrawable(R.drawable.equal_selector));
                zeroButton.setBackground(getActivity().getResources().getDrawable(R.drawable.zero_selector));
                doubleZeroButton.setBackground(getActivity().getResources().getDrawable(R.drawable.double0_selector));
                decimalButton.setBackground(getActivity().getResources().getDrawable(R.drawable.dot_seletor));
                plusMinusButton.setBackground(getActivity().getResources().getDrawable(R.drawable.toggle_sign_selector));
                sqrtButton.setBackground(getActivity().getResources().getDrawable(R.drawable.squre_root_selector));
                gtButton.setBackground(getActivity().getResources().getDrawable(R.drawable.gt_selector));
                markUpButton.setBackground(getActivity().getResources().getDrawable(R.drawable.mu_selector));
                mainLayout.setBackground(getActivity().getResources().getDrawable(R.drawable.background));
                acLayout.setBackground(getActivity().getResources().getDrawable(R.drawable.center_display));


            } else {

                checkButton.setBackground(getActivity().getResources().getDrawable(R.drawable.chack_selector_black));
                deleteButton.setBackground(getActivity().getResources().getDrawable(R.drawable.del_selector_black));
                gst_btn.setBackground(getActivity().getResources().getDrawable(R.drawable.setting_selector_black));
                allClearButton.setBackground(getActivity().getResources().getDrawable(R.drawable.ac_selector_black));
                memPlusButton.setBackground(getActivity().getResources().getDrawable(R.drawable.m_plus_selector_black));
                memRecallButton.setBackground(getActivity().getResources().getDrawable(R.drawable.mr_selector_black));
                percentageButton.setBackground(getActivity().getResources().getDrawable(R.drawable.percentage_selector_black));
                divideButton.setBackground(getActivity().getResources().getDrawable(R.drawable.devide_selector_black));
                multiplyButton.setBackground(getActivity().getResources().getDrawable(R.drawable.multip_selector_black));
                memMinusButton.setBackground(getActivity().getResources().getDrawable(R.drawable.m_minus_selector_black));
                sevenButton.setBackground(getActivity().getResources().getDrawable(R.drawable.seven_selector_black));
                eightButton.setBackground(getActivity().getResources().getDrawable(R.drawable.eight_selector_black));
                nineButton.setBackground(getActivity().getResources().getDrawable(R.drawable.nine_selector_black));
                fourButton.setBackground(getActivity().getResources().getDrawable(R.drawable.four_selector_black));
                fiveButton.setBackground(getActivity().getResources().getDrawable(R.drawable.five_selector_black));
                sixButton.setBackground(getActivity().getResources().getDrawable(R.drawable.six_selector_black));
                oneButton.setBackground(getActivity().getResources().getDrawable(R.drawable.one_selector_black));
                twoButton.setBackground(getActivity().getResources().getDrawable(R.drawable.two_selector_black));
                threeButton.setBackground(getActivity().getResources().getDrawable(R.drawable.three_selector_black));
                plusButton.setBackground(getActivity().getResources().getDrawable(R.drawable.plus_selector_black));
                minusButton.setBackground(getActivity().getResources().getDrawable(R.drawable.minus_selector_black));
                equalsButton.setBackground(getActivity().getResources().getDrawable(R.drawable.equal_selector_black));
                zeroButton.setBackground(getActivity().getResources().getDrawable(R.drawable.zero_selector_black));
                doubleZeroButton.setBackground(getActivity().getResources().getDrawable(R.drawable.double0_selector_black));
                decimalButton.setBackground(getActivity().getResources().getDrawable(R.drawable.dot_seletor_black));
                plusMinusButton.setBackground(getActivity().getResources().getDrawable(R.drawable.toggle_sign_selector_black));
                sqrtButton.setBackground(getActivity().getResources().getDrawable(R.drawable.squre_root_selector_black));
                gtButton.setBackground(getActivity().getResources().getDrawable(R.drawable.gt_selector_black));
                markUpButton.setBackground(getActivity().getResources().getDrawable(R.drawable.mu_selector_black));
                mainLayout.setBackground(getActivity().getResources().getDrawable(R.drawable.background_black));
                acLayout.setBackground(getActivity().getResources().getDrawable(R.drawable.center_display_black));
            }

        } catch (Exception ex) {
        }
    }

    /**
     * Click listeners go on all 28 buttons, but onTouch consumes every gesture except on the
     * delete key, so for the others onClick is reached through onTouch rather than through these
     * listeners. Only imageButtons[0] gets the long-click listener.
     */
    private void setOnClickListenersForAllButtons() {
        try {
            for (int i = 0; i < 26; i++) {
                allButtons[i].setOnClickListener(this);
            }

            for (int i = 0; i < 2; i++) {
                imageButtons[i].setOnClickListener(this);
            }
            imageButtons[0].setOnLongClickListener(this);

        } catch (Exception ex) {
        }
    }


}
