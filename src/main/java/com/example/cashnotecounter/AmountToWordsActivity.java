/*
 * Turns a typed amount into figures and words in two styles: Indian (thousand, lakh, crore, with
 * rupees) and US (thousand, million, billion, with dollars). Each edit runs the text watcher set
 * up in clickEvent. It parses the text into amount and refreshes four labels through the two
 * currency formatters and the two recursive word converters. Copy and share handlers fill the
 * shared buffer through copyAndShareData, use it, then clear it. A layout listener keeps screenOn
 * in step with the soft keyboard, and the back button reads it to hide the keyboard before
 * leaving; initViews must run before clickEvent, whose listeners use the views it binds.
 */
package com.example.cashnotecounter;

import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.graphics.Rect;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.view.ViewTreeObserver;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.content.ContextCompat;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.text.DecimalFormat;

public class AmountToWordsActivity extends AppCompatActivity {

    /**
     * Words for 0 to 19, each ending in a space so pieces join directly; index 0 is empty so a
     * zero part adds nothing.
     */
    public static final String one[] = {"", "One ", "Two ", "Three ", "Four ",
            "Five ", "Six ", "Seven ", "Eight ", "Nine ", "Ten ", "Eleven ",
            "Twelve ", "Thirteen ", "Fourteen ", "Fifteen ", "Sixteen ",
            "Seventeen ", "Eighteen ", "Nineteen "};
    /**
     * Indexed by the tens digit; slots 0 and 1 are empty because values below 20 are read from one
     * instead.
     */
    public static final String ten[] = {"", "", "Twenty ", "Thirty ", "Forty ", "Fifty ", "Sixty ", "Seventy ", "Eighty ", "Ninety "};
    public EditText amountInput;
    public TextView indianNumberText,usNumberText,usWordsText,indianWordsText;
    public ImageView copyIndianButton,copyUsButton,shareIndianButton,shareUsButton,resetButton,backButton;
    /**
     * Set by the text watcher to 1 when the whole-number part of the input is non-zero, else 0.
     */
    public BigDecimal nonZeroFlag;
    /**
     * Last parsed input, read by copyAndShareData; set back to zero when the input is empty or
     * just a point.
     */
    public BigDecimal amount = new BigDecimal(0);
    public BigDecimal x = new BigDecimal(0);
    /**
     * Each copy or share handler fills this through copyAndShareData and empties it afterwards,
     * otherwise the next use would also carry the old text.
     */
    public StringBuilder buffer = new StringBuilder();
    public LinearLayout mainLayout;
    public String menuLink,configId;
    /**
     * 0 while updateKeyboardState judges the keyboard shown, 1 while hidden; toggleKeyboard reads
     * and flips it.
     */
    public int screenOn=0;

    /**
     * Splits at crore, lakh, thousand and hundred, recursing on quotient and remainder. Quotients
     * may keep a fraction (12345 / 1000 is 12.345), but the below-20 step indexes with intValue,
     * so fractions never become words. Example: 12345 gives "Twelve Thousand, Three Hundred and
     * Forty Five ". Zero gives an empty string.
     */
    public String convertAmountToWord(BigDecimal str) {
        StringBuilder sb = new StringBuilder();
        if (str.doubleValue() < 20) {
            sb.append(one[str.intValue()]);
        } else if (str.doubleValue() < 100) {
            // Dividing by a power of ten always terminates, so the exact divide cannot throw;
            // intValue turns 4.5 into 4 for an input of 45.
            sb.append(ten[(str.divide(BigDecimal.valueOf(10))).intValue()]);
            BigDecimal rem = str.remainder(BigDecimal.valueOf(10));
            if (rem.doubleValue() > 0) {
                sb.append(new StringBuilder("").append(convertAmountToWord(rem)).toString());
            }
        } else if(str.doubleValue()< 1000){
            sb.append(one[(str.divide(BigDecimal.valueOf(100))).intValue()]).append("Hundred");
            BigDecimal rem = str.remainder(BigDecimal.valueOf(100));
            // A remainder below 1, such as the 0.5 of 300.5, adds no words, so a whole hundred
            // gets no trailing " and ".
            if (rem.doubleValue() >= 1) {
                sb.append(new StringBuilder("").append(" and ").append(convertAmountToWord(rem)).toString());
            }
        } else if (str.doubleValue() < 100000) {
            sb.append(convertAmountToWord(str.divide(BigDecimal.valueOf(1000)))).append("Thousand");
            BigDecimal rem = str.remainder(BigDecimal.valueOf(1000));

            if (rem.doubleValue() >= 1) {
                sb.append(new StringBuilder("").append(", ").append(convertAmountToWord(rem)).toString());
            }
        } else if (str.doubleValue() < 10000000) {
            sb.append(convertAmountToWord(str.divide(BigDecimal.valueOf(100000)))).append("Lakh");
            BigDecimal rem = str.remainder(BigDecimal.valueOf(100000));
            if (rem.doubleValue() >= 1) {
                sb.append(new StringBuilder("").append(", ").append(convertAmountToWord(rem)).toString());
            }
        } else{
            // Crore is the top unit, so the quotient may be any size and is spelled with lower
            // units: 12340000000 gives "One Thousand, Two Hundred and Thirty Four Crore". trim
            // drops the quotient's trailing space before " Crore".
            sb.append(convertAmountToWord(str.divide(BigDecimal.valueOf(10000000))).trim()).append(" Crore");
            BigDecimal rem = str.remainder(BigDecimal.valueOf(10000000));
            if (rem.doubleValue() >= 1) {
                sb.append(new StringBuilder("").append(", ").append(convertAmountToWord(rem)).toString());
            }
        }

        return sb.toString();
    }

    /**
     * Same recursion with US units; each unit's quotient is trimmed and a space is put before the
     * unit name. Billion has no upper bound, like crore above.
     */
    public String convertAmountToWordUs(BigDecimal str){
        StringBuilder sb = new StringBuilder();
        if (str.doubleValue() < 20) {
            sb.append(one[str.intValue()]);
        } else if (str.doubleValue() < 100) {
            sb.append(ten[(str.divide(BigDecimal.valueOf(10))).intValue()]);
            BigDecimal rem = str.remainder(BigDecimal.valueOf(10));
            if (rem.doubleValue() > 0) {
                sb.append(new StringBuilder("").append(convertAmountToWordUs(rem)).toString());
            }
        } else if(str.doubleValue()< 1000){
            sb.append(one[(str.divide(BigDecimal.valueOf(100))).intValue()]).append("Hundred");
            BigDecimal rem = str.remainder(BigDecimal.valueOf(100));
            StringBuilder hundred=new StringBuilder("");
            String htn="";
            // " and" goes in only when the remainder exceeds 1. So 345 reads "Three Hundred and
            // Forty Five " but 301 reads "Three Hundred One ", and a remainder under 1, as in
            // 300.5, adds just a space.
            if (rem.doubleValue() > 0) {
                if(rem.doubleValue()>1.0){
                    if(rem.doubleValue()%100>0.0 ){
                        hundred.append(" and");
                    }
                }
                htn = hundred.append(" "+convertAmountToWordUs(rem)).toString();
                sb.append(htn);

            }
        } else if (str.doubleValue() < 1000000) {
            // The quotient is below 1000 here: 45678 gives "Forty Five Thousand, Six Hundred and
            // Seventy Eight ".
            sb.append(convertAmountToWordUs(str.divide(BigDecimal.valueOf(1000))).trim()).append(" Thousand");
            BigDecimal rem = str.remainder(BigDecimal.valueOf(1000));
            if (rem.doubleValue() >= 1) {
                sb.append(new StringBuilder("").append(", ").append(convertAmountToWordUs(rem)).toString());
            }
        } else if (str.doubleValue() < 1000000000) {
            sb.append(convertAmountToWordUs(str.divide(BigDecimal.valueOf(1000000))).trim()).append(" Million");
            BigDecimal rem = str.remainder(BigDecimal.valueOf(1000000));
            if (rem.doubleValue() >= 1) {
                sb.append(new StringBuilder("").append(", ").append(convertAmountToWordUs(rem)).toString());
            }
        } else{
            sb.append(convertAmountToWordUs(str.divide(BigDecimal.valueOf(1000000000))).trim()).append(" Billion");
            BigDecimal rem = str.remainder(BigDecimal.valueOf(1000000000));
            if (rem.doubleValue() >= 1) {
                sb.append(new StringBuilder("").append(", ").append(convertAmountToWordUs(rem)).toString());
            }
        }

        return sb.toString();
    }





    /**
     * Binds the views, reads the menulink and configId extras used in the share footer, and shows
     * zero with currency symbols. Posting the keyboard request runs it after the current message,
     * once the input is attached. The global layout listener re-checks the keyboard on every
     * layout pass.
     */
    public void initViews(){
        amountInput = findViewById(R.id.edt_amount_word);
        indianNumberText=findViewById(R.id.txt_number_indian);
        usNumberText=findViewById(R.id.txt_number_us);
        indianWordsText=findViewById(R.id.txt_word_indian);
        usWordsText=findViewById(R.id.txt_word_us);
        copyIndianButton = findViewById(R.id.img_copy);
        copyUsButton=findViewById(R.id.img_copy_us);
        shareIndianButton=findViewById(R.id.img_share);
        shareUsButton=findViewById(R.id.img_share_us);
        resetButton=findViewById(R.id.img_reset);
        backButton=findViewById(R.id.img_back);
        mainLayout=findViewById(R.id.lay_main);

        menuLink = getIntent().getStringExtra("menulink");
        configId = getIntent().getStringExtra("configId");
        indianNumberText.setText(getString(R.string.Rs)+"0");
        usNumberText.setText(getString(R.string.Dollar)+"0");

        amountInput.post(new Runnable() {
            @Override
            public void run() {
                showKeyboard();
            }
        });

        mainLayout.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                updateKeyboardState();
            }
        });




    }

    /**
     * Keyboard height is the root view height minus the bottom of the visible frame. A 2000 px
     * root with a frame bottom of 1200 gives 800, above the 300 px threshold, so the input gets
     * the selected background and screenOn becomes 0.
     */
    private void updateKeyboardState() {
        Rect r = new Rect();

        mainLayout.getWindowVisibleDisplayFrame(r);
        int screenHeight = mainLayout.getRootView().getHeight();
        int keypadHeight = screenHeight - r.bottom;


        // The keyboard counts as shown when it covers more than 15% of the screen
        if (keypadHeight > screenHeight * 0.15) {
            amountInput.setBackground(ContextCompat.getDrawable(this,R.drawable.edit_note_count_select_bg));
            screenOn=0;
        } else {
            amountInput.setBackground(ContextCompat.getDrawable(this,R.drawable.edt_amount_bgdeselect));
            screenOn=1;
        }

    }

    /**
     * Forces the soft keyboard open, then moves focus to the amount input so typing lands there.
     */
    private void showKeyboard() {
        InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
        imm.toggleSoftInput(InputMethodManager.SHOW_FORCED, 0);
        amountInput.requestFocus();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_amount_to_words);
        initViews();
        clickEvent();
    }

    /**
     * With the keyboard judged shown, this hides it (only when some view has focus) and marks it
     * hidden; otherwise it leaves through onBackPressed. So a press while typing closes the
     * keyboard, and a later press exits.
     */
    private void toggleKeyboard(View v){
        InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
        if(screenOn==0){
            View view = this.getCurrentFocus();
            if (view != null) {
                imm.hideSoftInputFromWindow(v.getWindowToken(), 0);
            }
            screenOn=1;
        }else {
            screenOn=0;
            onBackPressed();
        }

    }

    private void onResetClick(View v){
        reset();
    }

    /**
     * Puts the Indian figures and words on the clipboard, then clears the buffer for the next use.
     */
    private void copyIndian(View v){
        ClipboardManager cm = (ClipboardManager) getSystemService(Context.CLIPBOARD_SERVICE);
        copyAndShareData(true);
        cm.setText(buffer.toString());
        Toast.makeText(AmountToWordsActivity.this, "Copied to Clipboard", Toast.LENGTH_SHORT).show();
        buffer.setLength(0);
    }

    private void copyUs(View v){
        ClipboardManager cm = (ClipboardManager) getSystemService(Context.CLIPBOARD_SERVICE);
        copyAndShareData(false);
        cm.setText(buffer.toString());
        Toast.makeText(AmountToWordsActivity.this, "Copied to Clipboard", Toast.LENGTH_SHORT).show();
        buffer.setLength(0);
    }

    /**
     * Offers the US text through a chooser for apps that take plain text, with the app name as
     * subject. Exceptions while starting it are caught and ignored, and the buffer is cleared
     * either way.
     */
    private void shareUs(View v){
        copyAndShareData(false);
        try
        {
            Intent intent = new Intent(Intent.ACTION_SEND);
            intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
            intent.addFlags(Intent.FLAG_GRANT_WRITE_URI_PERMISSION);
            intent.setType("text/plain");
            intent.putExtra(Intent.EXTRA_SUBJECT, getString(R.string.app_name));
            intent.putExtra(Intent.EXTRA_TEXT, buffer.toString());
            intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
            AmountToWordsActivity.this.startActivity(Intent.createChooser(intent, "Share Via"));
        }
        catch (Exception e)
        {

        }
        buffer.setLength(0);
    }

    /**
     * Same as shareUs but with the Indian figures and words.
     */
    private void shareIndian(View v){
        copyAndShareData(true);
        try
        {
            Intent intent = new Intent(Intent.ACTION_SEND);
            intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
            intent.addFlags(Intent.FLAG_GRANT_WRITE_URI_PERMISSION);
            intent.setType("text/plain");
            intent.putExtra(Intent.EXTRA_SUBJECT, getString(R.string.app_name));
            intent.putExtra(Intent.EXTRA_TEXT, buffer.toString());
            intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
            AmountToWordsActivity.this.startActivity(Intent.createChooser(intent, "Share Via"));
        }
        catch (Exception e)
        {

        }
        buffer.setLength(0);
    }

    public void clickEvent(){
        amountInput.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // BigDecimal cannot parse empty text or a lone point, so those go to the reset
                // branch; any other text refreshes all four labels. Typing 0 shows only the
                // currency name, since zero's words are empty.
                if(!s.toString().equals("") && !s.toString().equals(".")){
                    x = new BigDecimal(s.toString());
                    amount = x;
                    indianNumberText.setText(currencyFormatInd(amount));
                    usNumberText.setText(currencyFormatUs(amount));
                    indianWordsText.setText(convertAmountToWord(amount)+" "+ getString(R.string.ruppes));
                    usWordsText.setText(convertAmountToWordUs(amount)+" "+getString(R.string.dollars));
                    // longValue drops the fraction, so 0.75 counts as zero here.
                    double n2 = x.longValue();

                    if (n2 != 0) {
                        nonZeroFlag = BigDecimal.valueOf(1);
                    } else nonZeroFlag = BigDecimal.valueOf(0);
                } else {
                    nonZeroFlag = BigDecimal.valueOf(0);
                    amount = new BigDecimal(0);
                    x = new BigDecimal(0);
                    // These labels get a bare "0" with no currency symbol, and the words go empty
                    // because zero maps to one[0].
                    indianNumberText.setText("0");
                    usNumberText.setText("0");
                    indianWordsText.setText(convertAmountToWord(amount));
                    usWordsText.setText(convertAmountToWordUs(amount));

                }
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });

        shareIndianButton.setOnClickListener(view->{
            shareIndian(view);
        });

        shareUsButton.setOnClickListener(view->{
            shareUs(view);
        });

        copyIndianButton.setOnClickListener(view->{
            copyIndian(view);
        });
        copyUsButton.setOnClickListener(view->{
            copyUs(view);
        });
        resetButton.setOnClickListener(view->{
            onResetClick(view);
        });
        backButton.setOnClickListener(view->{
            toggleKeyboard(view);
        });
    }

    public String currencyFormatInd(BigDecimal amount) {
        // With no fraction digits in the pattern, the fraction is dropped to match the words, so
        // 2.7 shows as "2".
        DecimalFormat formatter = new DecimalFormat("##,##,##,##,##,##,###");
        formatter.setRoundingMode(RoundingMode.DOWN);

        String moneyString = formatter.format(amount);

        return getString(R.string.Rs)+moneyString;
    }

    /**
     * Groups by threes, and with no fraction digits and RoundingMode.DOWN it truncates: 1234567.89
     * becomes "1,234,567" after the R.string.Dollar prefix.
     */
    public String currencyFormatUs(BigDecimal amount) {
        DecimalFormat formatter = new DecimalFormat("###,###,###,###,###");
        formatter.setRoundingMode(RoundingMode.DOWN);

        String moneyString = formatter.format(amount);

        return getString(R.string.Dollar)+moneyString;
    }

    /**
     * Clearing the input also fires the text watcher, which zeroes amount and writes a bare "0".
     * The labels set afterwards replace that with a currency-prefixed zero, so this order matters.
     */
    public void reset(){
        amountInput.setText("");
        usWordsText.setText("");
        indianWordsText.setText("");
        indianNumberText.setText(currencyFormatInd(BigDecimal.valueOf(0)));
        usNumberText.setText(currencyFormatUs(BigDecimal.valueOf(0)));
    }

    /**
     * Appends rather than replaces, so callers must clear buffer after use. Words are rebuilt from
     * amount, while the figures line is read from the label text; the footer joins the menulink
     * and configId extras.
     */
    public void copyAndShareData(boolean indian){

        if(indian){
            buffer.append("\n"+indianNumberText.getText().toString());
            buffer.append("\n"+convertAmountToWord(amount)+" "+getString(R.string.ruppes));
        }else{
            buffer.append("\n"+usNumberText.getText().toString());
            buffer.append("\n"+convertAmountToWordUs(amount)+" "+getString(R.string.dollars));
        }
        buffer.append("\n\nCalculated by: "+menuLink+configId);
    }

    public StringBuilder strings(String s) {
        return new StringBuilder().append(s);
    }
}
