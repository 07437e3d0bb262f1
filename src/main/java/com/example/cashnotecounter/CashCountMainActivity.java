/*
 * Counts cash by denomination and shows the total in figures and in words. Each count field's text
 * watcher parses the typed number and multiplies it by the face value into a per-row amount label,
 * then calls setRes_total to sum every row into the note and amount totals and the Indian-style
 * wording (Thousand, Lakh, Crore). The custom row multiplies a count from ed11 by a rate from
 * edtAnyAmt, so the watcher on either field recomputes the row from the other field's last value.
 * All watchers share the BigDecimal count, total and set fields and the isChanged guard. Copy and
 * share both have copyAndShareData fill share_text from rows whose set flag is 1, hand the text
 * off, then empty it.
 */
package com.example.cashnotecounter;

import android.annotation.SuppressLint;
import android.content.ClipboardManager;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.content.ContextCompat;

import com.example.cashnotecounter.databinding.ActivityMainCashBinding;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;

import java.math.BigDecimal;
import java.text.DecimalFormat;
import java.util.Calendar;

public class CashCountMainActivity extends AppCompatActivity {
    /**
     * Inflated in onCreate before init and clickEvents run, and every method here reaches the
     * views only through it.
     */
    public ActivityMainCashBinding binding;
    /**
     * Re-entry guard shared by all twelve text watchers. A watcher recomputes only while this is
     * false, sets it true for the duration and back to false at the end, so a text change raised
     * from inside a recomputation is ignored.
     */
    public Boolean isChanged = false;
    /**
     * Each row keeps three values. countX is the number typed, totalX is count times face value,
     * and setX is 1 when the count's whole part is nonzero and 0 otherwise; copyAndShareData uses
     * setX to pick rows. anyRate holds the face value typed for the custom row. total_notes and
     * total_amt are the sums that setRes_total rebuilds.
     */
    public BigDecimal   total2000 = new BigDecimal(0), total500 = new BigDecimal(0),
            total200 = new BigDecimal(0), total100 = new BigDecimal(0),
            total50 = new BigDecimal(0), total20 = new BigDecimal(0),
            total10 = new BigDecimal(0), total5 = new BigDecimal(0),
            total2 = new BigDecimal(0), total1 = new BigDecimal(0),
            totalAny = new BigDecimal(0), count2000 = new BigDecimal(0),
            count500 = new BigDecimal(0), count200 = new BigDecimal(0),
            count100 = new BigDecimal(0), count50 = new BigDecimal(0),
            count20 = new BigDecimal(0), count10 = new BigDecimal(0),
            count5 = new BigDecimal(0), count2 = new BigDecimal(0),
            count1 = new BigDecimal(0), countAny = new BigDecimal(0),
            anyRate = new BigDecimal(0), set2000 = new BigDecimal(0),
            set500 = new BigDecimal(0), set200 = new BigDecimal(0),
            set100 = new BigDecimal(0), set50 = new BigDecimal(0),
            set20 = new BigDecimal(0), set10 = new BigDecimal(0),
            set5 = new BigDecimal(0), set2 = new BigDecimal(0),
            set1 = new BigDecimal(0), setAny = new BigDecimal(0),
            total_notes = new BigDecimal(0), total_amt = new BigDecimal(0);
    /**
     * Created only when the launching intent carries a bannerId extra; otherwise it stays null.
     */
    public AdView adView;
    /**
     * Date parts are captured once in init and printed into the shared text; month is stored
     * one-based.
     */
    public int month;
    public int day;
    public int year;
    /**
     * Holds the text for copy or share. copyAndShareData only appends to it, so each caller
     * empties it afterwards, and resetAll empties it too.
     */
    public final StringBuilder share_text = new StringBuilder();

    /**
     * Indexed directly by a value from 0 to 19. Each word keeps a trailing space, so the next word
     * needs no separator.
     */
    public static final String[] one = {"", "One ", "Two ", "Three ", "Four ", "Five ", "Six ", "Seven ", "Eight ", "Nine ", "Ten ", "Eleven ", "Twelve ", "Thirteen ", "Fourteen ", "Fifteen ", "Sixteen ", "Seventeen ", "Eighteen ", "Nineteen "};
    /**
     * Indexed by the tens digit from 2 to 9. Slots 0 and 1 are not reached, because values under
     * 20 go to the one table instead.
     */
    public static final String[] ten = {"", "", "Twenty ", "Thirty ", "Forty ", "Fifty ", "Sixty ", "Seventy ", "Eighty ", "Ninety "};
    public Calendar calendar;

    /**
     * Sets up the optional banner ad and the date stamp, then shows the zero wording before any
     * count is typed. The ad view is added to adViewContainer, sized by Global.getAdSize and
     * loaded with a default AdRequest.
     */
    public void init() {
        String BANNER_ID = getIntent().getStringExtra("bannerId");
        getIntent().getStringExtra("menuLink");
        getIntent().getStringExtra("configId");
        // Without a banner id no ad view is created, and the rest of the screen works the same.
        if (BANNER_ID != null) {
            adView = new AdView(this);
            adView.setAdUnitId(getIntent().getStringExtra("bannerId"));
            binding.adViewContainer.addView(adView);
            adView.setAdSize(Global.getAdSize(this));
            AdRequest adRequest = new AdRequest.Builder().build();
            adView.loadAd(adRequest);
        }

        calendar = Calendar.getInstance();
        day = calendar.get(Calendar.DAY_OF_MONTH);
        // Calendar.MONTH counts from zero, so January reads as 0 and is stored as 1.
        month = calendar.get(Calendar.MONTH) + 1;
        year = calendar.get(Calendar.YEAR);

        calendar.get(Calendar.DAY_OF_WEEK);
        binding.txtInWords.setText(" Zero");
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The binding must exist before init and clickEvents, since both reach the views only
        // through it.
        binding = ActivityMainCashBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        init();
        clickEvents();
    }

    /**
     * Each focus handler passes its own field to setBackground, which swaps the drawable between
     * selected and deselected as focus enters or leaves. The View argument is not used.
     */
    private void highlightEd1(View v, boolean hasFocus) {
        setBackground(binding.ed1, hasFocus);

    }

    private void highlightEd2(View v, boolean hasFocus) {
        setBackground(binding.ed2, hasFocus);
    }

    private void highlightEd3(View v, boolean hasFocus) {
        setBackground(binding.ed3, hasFocus);
    }

    private void highlightEd4(View v, boolean hasFocus) {
        setBackground(binding.ed4, hasFocus);
    }

    private void highlightEd5(View v, boolean hasFocus) {
        setBackground(binding.ed5, hasFocus);
    }

    private void highlightEd6(View v, boolean hasFocus) {
        setBackground(binding.ed6, hasFocus);
    }

    private void highlightEd7(View v, boolean hasFocus) {
        setBackground(binding.ed7, hasFocus);
    }

    private void highlightEd8(View v, boolean hasFocus) {
        setBackground(binding.ed8, hasFocus);
    }

    private void highlightEd9(View v, boolean hasFocus) {
        setBackground(binding.ed9, hasFocus);
    }

    private void highlightEd10(View v, boolean hasFocus) {
        setBackground(binding.ed10, hasFocus);
    }

    private void highlightEd11(View v, boolean hasFocus) {
        setBackground(binding.ed11, hasFocus);
    }

    private void highlightAnyAmount(View v, boolean hasFocus) {
        setBackground(binding.edtAnyAmt, hasFocus);
    }

    /**
     * The pattern has no decimal part, so a fractional amount is rounded to a whole number.
     * DecimalFormat groups by the interval after the last comma in the pattern, which is three
     * digits here, so 1234567 prints as 1,234,567.
     */
    public static String currencyFormat(BigDecimal within_min) {
        DecimalFormat formatter = new DecimalFormat("##,##,##,##,##,##,###");
        return (formatter.format(within_min));
    }

    /**
     * Rebuilds both grand totals from the eleven per-row fields instead of adjusting a running
     * sum, so a row's old value cannot linger once its fields change. Example: 3 notes of 500 and
     * 2 of 100 give total_notes 5 and total_amt 1700, shown as 5 and 1,700 with the words One
     * Thousand, Seven Hundred.
     */
    public void setRes_total() {
        total_notes = count2000.add(count500);
        total_notes = total_notes.add(count200);
        total_notes = total_notes.add(count100);
        total_notes = total_notes.add(count50);
        total_notes = total_notes.add(count20);
        total_notes = total_notes.add(count10);
        total_notes = total_notes.add(count5);
        total_notes = total_notes.add(count2);
        total_notes = total_notes.add(count1);
        total_notes = total_notes.add(countAny);


        total_amt = total2000.add(total500);
        total_amt = total_amt.add(total200);
        total_amt = total_amt.add(total100);
        total_amt = total_amt.add(total50);
        total_amt = total_amt.add(total20);
        total_amt = total_amt.add(total10);
        total_amt = total_amt.add(total5);
        total_amt = total_amt.add(total2);
        total_amt = total_amt.add(total1);
        total_amt = total_amt.add(totalAny);
        binding.resVal.setText(currencyFormat(total_notes));
        binding.resTotal.setText(currencyFormat(total_amt));

        // A zero total is written out here directly instead of going through convertAmountToWord.
        if (total_amt.doubleValue() == 0) {
            binding.txtInWords.setText(" Zero");
        } else {
            binding.txtInWords.setText(convertAmountToWord(total_amt));
        }
    }

    /**
     * Setting each edit field's text runs that field's watcher, whose empty branch zeroes the
     * row's count, total and set flag and recomputes the totals. The labels are then set to 0
     * explicitly, and any pending share text is discarded.
     */
    private void resetAll(View v) {
        binding.ed1.setText("");
        binding.ed2.setText("");
        binding.ed3.setText("");
        binding.ed4.setText("");
        binding.ed5.setText("");
        binding.ed6.setText("");
        binding.ed7.setText("");
        binding.ed8.setText("");
        binding.ed9.setText("");
        binding.ed10.setText("");
        binding.ed11.setText("");
        binding.resTotal.setText("0");
        binding.resVal.setText("0");
        binding.txt1.setText("0");
        binding.txt2.setText("0");
        binding.txt3.setText("0");
        binding.txt4.setText("0");
        binding.txt5.setText("0");
        binding.txt6.setText("0");
        binding.txt7.setText("0");
        binding.txt8.setText("0");
        binding.txt9.setText("0");
        binding.txt10.setText("0");
        binding.txt11.setText("0");
        binding.edtAnyAmt.setText("");
        share_text.delete(0, share_text.length());
    }

    /**
     * Delegates to the activity's back handling, so the on-screen back control acts like the
     * system back key.
     */
    private void goBack(View v) {
        onBackPressed();
    }

    /**
     * Chooses between two drawable resources by focus state; only the field passed in changes.
     */
    public void setBackground(EditText ed, boolean hasFocus) {
        ed.setBackground(ContextCompat.getDrawable(this,
                hasFocus ? R.drawable.edit_note_count_select_bg : R.drawable.edit_note_count_deselect_bg));
    }

    /**
     * Builds the summary into share_text and offers it through the system chooser as plain text
     * with a fixed subject. It then empties share_text so the next press starts from nothing. An
     * exception while starting the chooser is caught and ignored, and the text is still cleared.
     */
    private void shareData(View v) {
        copyAndShareData();
        try {
            Intent sendIntent = new Intent(Intent.ACTION_SEND);
            sendIntent.setType("text/plain");
            sendIntent.putExtra(Intent.EXTRA_SUBJECT, "My application name");
            sendIntent.putExtra(Intent.EXTRA_TEXT, share_text.toString());
            startActivity(Intent.createChooser(sendIntent, "choose one"));
        } catch (Exception e) {
        }

        share_text.setLength(0);

    }

    /**
     * Places the same text as sharing on the clipboard through ClipboardManager.setText and shows
     * a short toast. share_text is emptied afterwards because copyAndShareData only appends.
     */
    private void copyData(View v) {
        ClipboardManager clipboard = (ClipboardManager) getSystemService(CLIPBOARD_SERVICE);
        copyAndShareData();
        clipboard.setText(share_text.toString());
        Toast.makeText(this, "Copied to Clipboard", Toast.LENGTH_SHORT).show();
        share_text.setLength(0);
    }

    /**
     * Builds words recursively in Indian grouping. Values below 20 come from one, below 100 as a
     * tens word plus units, below 1000 as hundreds joined by "and", then Thousand below one lakh,
     * Lakh below one crore, and Crore above. divide gives the leading part and can leave a
     * fraction; intValue, or the under-20 branch of the next call, keeps its whole part, while
     * remainder supplies the rest. Example: 345 gives Three Hundred and Forty Five, and 250000
     * gives Two Lakh, Fifty Thousand.
     */
    public String convertAmountToWord(BigDecimal nwerd) {
        String str = "";
        if (nwerd.doubleValue() < 20) {
            str += one[nwerd.intValue()];
        } else if (nwerd.doubleValue() < 100) {
            // Dividing by 10 keeps the fraction, so 45 becomes 4.5, and intValue truncates it to
            // the tens digit 4.
            str += ten[nwerd.divide(BigDecimal.valueOf(10)).intValue()];
            BigDecimal new_amount_1 = nwerd.remainder(BigDecimal.valueOf(10));
            // A remainder of zero adds nothing, so 40 gives only Forty.
            if (new_amount_1.doubleValue() > 0) {
                str += strings("").append(convertAmountToWord(new_amount_1)).toString();
            }
        } else if (nwerd.doubleValue() < 1000) {
            // For 100 to 999, dividing by 100 turns 345 into 3.45, and intValue picks 3.
            str += one[nwerd.divide(BigDecimal.valueOf(100)).intValue()];
            str += "Hundred";
            BigDecimal new_amount_2 = nwerd.remainder(BigDecimal.valueOf(100));
            if (new_amount_2.doubleValue() > 0) {
                str += strings("").append(" and ").append(convertAmountToWord(new_amount_2)).toString();
            }
        } else if (nwerd.doubleValue() < 100000) {
            // The thousands part, 1.5 for 1500, recurses into the under-20 branch and yields One.
            // The preceding word already ends in a space, so the scale word needs none.
            str += convertAmountToWord(nwerd.divide(BigDecimal.valueOf(1000)));
            str += "Thousand";
            BigDecimal new_amount_3 = nwerd.remainder(BigDecimal.valueOf(1000));
            if (new_amount_3.doubleValue() > 0) {
                // Thousand, Lakh and Crore are followed by a comma before the remainder, while
                // Hundred is followed by "and".
                str += strings("").append(", ").append(convertAmountToWord(new_amount_3)).toString();
            }
        } else if (nwerd.doubleValue() < 10000000) {
            str += convertAmountToWord(nwerd.divide(BigDecimal.valueOf(100000)));
            str += "Lakh";
            BigDecimal new_amount_4 = nwerd.remainder(BigDecimal.valueOf(100000));
            if (new_amount_4.doubleValue() > 0) {
                str += strings("").append(", ").append(convertAmountToWord(new_amount_4)).toString();
            }
        } else {
            // A crore is 10000000. The part above it can be any size and goes through the same
            // recursion.
            str += convertAmountToWord(nwerd.divide(BigDecimal.valueOf(10000000)));
            str += "Crore";
            BigDecimal new_amount_5 = nwerd.remainder(BigDecimal.valueOf(10000000));
            if (new_amount_5.doubleValue() > 0) {
                str += strings("").append(", ").append(convertAmountToWord(new_amount_5)).toString();
            }
        }
        return str;
    }


    /**
     * Returns a new builder seeded with the given text. Callers pass an empty string and append a
     * separator and the recursive words to it.
     */
    public StringBuilder strings(String valueOf) {
        StringBuilder str1 = new StringBuilder();
        str1.append(valueOf);
        return str1;
    }

    /**
     * Text that new BigDecimal rejects, such as a lone decimal point, becomes zero instead of
     * throwing, so a partly typed number does not stop the recalculation.
     */
    private BigDecimal parseOrZero(String text) {
        try {
            return new BigDecimal(text);
        } catch (NumberFormatException e) {
            return new BigDecimal(0);
        }
    }

    /**
     * Called once from onCreate. It wires focus handlers that restyle each field, one text watcher
     * per row, and click handlers for reset, back, share and copy.
     */
    public void clickEvents() {
        binding.ed1.setOnFocusChangeListener((v, hasFocus) -> highlightEd1(v, hasFocus));

        binding.ed2.setOnFocusChangeListener((v, hasFocus) -> highlightEd2(v, hasFocus));

        binding.ed3.setOnFocusChangeListener((v, hasFocus) -> highlightEd3(v, hasFocus));

        binding.ed4.setOnFocusChangeListener((v, hasFocus) -> highlightEd4(v, hasFocus));

        binding.ed5.setOnFocusChangeListener((v, hasFocus) -> highlightEd5(v, hasFocus));

        binding.ed6.setOnFocusChangeListener((v, hasFocus) -> highlightEd6(v, hasFocus));

        binding.ed7.setOnFocusChangeListener((v, hasFocus) -> highlightEd7(v, hasFocus));

        binding.ed8.setOnFocusChangeListener((v, hasFocus) -> highlightEd8(v, hasFocus));

        binding.ed9.setOnFocusChangeListener((v, hasFocus) -> highlightEd9(v, hasFocus));

        binding.ed10.setOnFocusChangeListener((v, hasFocus) -> highlightEd10(v, hasFocus));

        binding.ed11.setOnFocusChangeListener((v, hasFocus) -> highlightEd11(v, hasFocus));

        binding.edtAnyAmt.setOnFocusChangeListener((v, hasFocus) -> highlightAnyAmount(v, hasFocus));

        // Row for the 2000 face value: the count typed in ed1 drives count2000, total2000, txt1
        // and set2000. The watchers below repeat this shape, each with its own face value and
        // label.
        binding.ed1.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @SuppressLint("SetTextI18n")
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // setOnKeyListener replaces any earlier listener, so registering again on every
                // change still leaves one listener. Returning false lets the key still edit the
                // text.
                binding.ed1.setOnKeyListener((v, keyCode, event) -> {
                    // 67 is the delete (backspace) key
                    if (keyCode == 67) {
                        checkallnull();
                    }
                    return false;
                });

                // Recalculation is skipped while another watcher is mid-update, per the shared
                // isChanged guard.
                if (!isChanged) {
                    isChanged = true;
                    if (!s.toString().equals("")) {
                        // Text that does not parse as a number, such as a lone ".", counts as
                        // zero.
                        count2000 = parseOrZero(s.toString());
                        // Example: a count of 3 gives 6000, shown in txt1 as 6,000.
                        total2000 = count2000.multiply(BigDecimal.valueOf(2000));
                        binding.txt1.setText(currencyFormat(total2000));
                        // check_null first zeroes every row whose field is empty, then
                        // setRes_total sums all rows.
                        check_null();
                        setRes_total();
                        // set2000 becomes 1 only when the count's whole part is nonzero. It is
                        // assigned after setRes_total and read only by copyAndShareData.
                        set2000 = count2000.longValue() == 0 ? new BigDecimal(0) : new BigDecimal(1);
                    } else {
                        // An empty field clears all three row values and the label, then the
                        // totals are recomputed without this row.
                        set2000 = new BigDecimal(0);
                        total2000 = new BigDecimal(0);
                        count2000 = new BigDecimal(0);
                        binding.txt1.setText("0");
                        setRes_total();
                    }
                    // Reset at the end of either branch so the next edit is handled.
                    isChanged = false;
                }
            }

            @Override
            public void afterTextChanged(Editable s) {


            }
        });

        // Row for 500, writing count500, total500, txt2 and set500.
        binding.ed2.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                binding.ed2.setOnKeyListener((v, keyCode, event) -> {
                    if (keyCode == 67) {
                        checkallnull();
                    }
                    return false;
                });
                if (!isChanged) {
                    isChanged = true;
                    if (!s.toString().equals("")) {
                        count500 = parseOrZero(s.toString());
                        total500 = count500.multiply(BigDecimal.valueOf(500));
                        binding.txt2.setText(currencyFormat(total500));
                        check_null();
                        setRes_total();
                        set500 = (count500.longValue() == 0) ? new BigDecimal(0) : new BigDecimal(1);
                    } else {
                        set500 = new BigDecimal(0);
                        total500 = new BigDecimal(0);
                        count500 = new BigDecimal(0);
                        binding.txt2.setText("0");
                        setRes_total();
                    }
                    isChanged = false;
                }
            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        });

        // Row for 200, writing count200, total200, txt3 and set200.
        binding.ed3.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                binding.ed3.setOnKeyListener((v, keyCode, event) -> {
                    if (keyCode == 67) {
                        checkallnull();
                    }
                    return false;
                });
                if (!isChanged) {
                    isChanged = true;
                    if (!s.toString().equals("")) {
                        count200 = parseOrZero(s.toString());
                        total200 = count200.multiply(BigDecimal.valueOf(200));
                        binding.txt3.setText(currencyFormat(total200));
                        check_null();
                        setRes_total();
                        set200 = (count200.longValue() == 0) ? new BigDecimal(0) : new BigDecimal(1);
                    } else {
                        set200 = new BigDecimal(0);
                        total200 = new BigDecimal(0);
                        count200 = new BigDecimal(0);
                        binding.txt3.setText("0");
                        setRes_total();
                    }
                    isChanged = false;
                }
            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        });

        // Row for 100, writing count100, total100, txt4 and set100.
        binding.ed4.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                binding.ed4.setOnKeyListener((v, keyCode, event) -> {
                    if (keyCode == 67) {
                        checkallnull();
                    }
                    return false;
                });
                if (!isChanged) {
                    isChanged = true;
                    if (!s.toString().equals("")) {
                        count100 = parseOrZero(s.toString());
                        total100 = count100.multiply(BigDecimal.valueOf(100));
                        binding.txt4.setText(currencyFormat(total100));
                        check_null();
                        setRes_total();
                        set100 = (count100.longValue() == 0) ? new BigDecimal(0) : new BigDecimal(1);
                    } else {
                        set100 = new BigDecimal(0);
                        total100 = new BigDecimal(0);
                        count100 = new BigDecimal(0);
                        binding.txt4.setText("0");
                        setRes_total();
                    }
                    isChanged = false;
                }
            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        });

        // Row for 50, writing count50, total50, txt5 and set50.
        binding.ed5.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                binding.ed5.setOnKeyListener((v, keyCode, event) -> {
                    if (keyCode == 67) {
                        checkallnull();
                    }
                    return false;
                });
                if (!isChanged) {
                    isChanged = true;
                    if (!s.toString().equals("")) {
                        count50 = parseOrZero(s.toString());
                        total50 = count50.multiply(BigDecimal.valueOf(50));
                        binding.txt5.setText(currencyFormat(total50));
                        check_null();
                        setRes_total();
                        set50 = (count50.longValue() == 0) ? new BigDecimal(0) : new BigDecimal(1);
                    } else {
                        set50 = new BigDecimal(0);
                        total50 = new BigDecimal(0);
                        count50 = new BigDecimal(0);
                        binding.txt5.setText("0");
                        setRes_total();
                    }
                    isChanged = false;
                }
            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        });

        // Row for 20, writing count20, total20, txt6 and set20.
        binding.ed6.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                binding.ed6.setOnKeyListener((v, keyCode, event) -> {
                    if (keyCode == 67) {
                        checkallnull();
                    }
                    return false;
                });
                if (!isChanged) {
                    isChanged = true;
                    if (!s.toString().equals("")) {
                        count20 = parseOrZero(s.toString());
                        total20 = count20.multiply(BigDecimal.valueOf(20));
                        binding.txt6.setText(currencyFormat(total20));
                        check_null();
                        setRes_total();
                        set20 = (count20.longValue() == 0) ? new BigDecimal(0) : new BigDecimal(1);
                    } else {
                        set20 = new BigDecimal(0);
                        count20 = new BigDecimal(0);
                        total20 = new BigDecimal(0);
                        binding.txt6.setText("0");
                        setRes_total();
                    }
                    isChanged = false;
                }
            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        });

        // Row for 10, writing count10, total10, txt7 and set10.
        binding.ed7.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                binding.ed7.setOnKeyListener((v, keyCode, event) -> {
                    if (keyCode == 67) {
                        checkallnull();
                    }
                    return false;
                });
                if (!isChanged) {
                    isChanged = true;
                    if (!s.toString().equals("")) {
                        count10 = parseOrZero(s.toString());
                        total10 = count10.multiply(BigDecimal.valueOf(10));
                        binding.txt7.setText(currencyFormat(total10));
                        check_null();
                        setRes_total();
                        set10 = (count10.longValue() == 0) ? new BigDecimal(0) : new BigDecimal(1);
                    } else {
                        set10 = new BigDecimal(0);
                        count10 = new BigDecimal(0);
                        total10 = new BigDecimal(0);
                        binding.txt7.setText("0");
                        setRes_total();
                    }
                    isChanged = false;
                }
            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        });

        // Row for 5, writing count5, total5, txt8 and set5.
        binding.ed8.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                binding.ed8.setOnKeyListener((v, keyCode, event) -> {
                    if (keyCode == 67) {
                        checkallnull();
                    }
                    return false;
                });
                if (!isChanged) {
                    isChanged = true;
                    if (!s.toString().equals("")) {
                        count5 = parseOrZero(s.toString());
                        total5 = count5.multiply(BigDecimal.valueOf(5));
                        binding.txt8.setText(currencyFormat(total5));
                        check_null();
                        setRes_total();
                        set5 = (count5.longValue() == 0) ? new BigDecimal(0) : new BigDecimal(1);
                    } else {
                        set5 = new BigDecimal(0);
                        total5 = new BigDecimal(0);
                        count5 = new BigDecimal(0);
                        binding.txt8.setText("0");
                        setRes_total();
                    }
                    isChanged = false;
                }
            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        });

        // Row for 2, writing count2, total2, txt9 and set2.
        binding.ed9.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                binding.ed9.setOnKeyListener((v, keyCode, event) -> {
                    if (keyCode == 67) {
                        checkallnull();
                    }
                    return false;
                });
                if (!isChanged) {
                    isChanged = true;
                    if (!s.toString().equals("")) {
                        count2 = parseOrZero(s.toString());
                        total2 = count2.multiply(BigDecimal.valueOf(2));
                        binding.txt9.setText(currencyFormat(total2));
                        check_null();
                        setRes_total();
                        set2 = (count2.longValue() == 0) ? new BigDecimal(0) : new BigDecimal(1);
                    } else {
                        set2 = new BigDecimal(0);
                        total2 = new BigDecimal(0);
                        count2 = new BigDecimal(0);
                        binding.txt9.setText("0");
                        setRes_total();
                    }
                    isChanged = false;
                }
            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        });

        // Row for 1, writing count1, total1, txt10 and set1.
        binding.ed10.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                binding.ed10.setOnKeyListener((v, keyCode, event) -> {
                    if (keyCode == 67) {
                        checkallnull();
                    }
                    return false;
                });
                if (!isChanged) {
                    isChanged = true;
                    if (!s.toString().equals("")) {
                        count1 = parseOrZero(s.toString());
                        // The face value is one, so the amount equals the count and no
                        // multiplication is done.
                        total1 = count1;
                        binding.txt10.setText(currencyFormat(total1));
                        check_null();
                        setRes_total();
                        set1 = (count1.longValue() == 0) ? new BigDecimal(0) : new BigDecimal(1);
                    } else {
                        set1 = new BigDecimal(0);
                        binding.txt10.setText("0");
                        count1 = new BigDecimal(0);
                        total1 = new BigDecimal(0);
                        setRes_total();
                    }
                    isChanged = false;
                }
            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        });

        // Rate side of the custom row. The typed value becomes anyRate and is multiplied by the
        // count last parsed from ed11, so typing the rate first or the count first ends in the
        // same amount. Example: count 4 and rate 7 give 28 in txt11.
        binding.edtAnyAmt.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                binding.edtAnyAmt.setOnKeyListener((v, keyCode, event) -> {
                    if (keyCode == 67) {
                        checkallnull();
                    }
                    return false;
                });
                if (!isChanged) {
                    isChanged = true;
                    if (!s.toString().equals("")) {
                        anyRate = parseOrZero(s.toString());
                        totalAny = countAny.multiply(anyRate);
                        binding.txt11.setText(currencyFormat(totalAny));
                        check_null();
                        setRes_total();
                        // The set flag follows the count, not the rate. A row with a count but an
                        // empty rate still has setAny 1 and is shared with an amount of 0.
                        setAny = (countAny.longValue() == 0) ? new BigDecimal(0) : new BigDecimal(1);
                    } else {
                        // Clearing the rate zeroes the amount but keeps the count in ed11, so a
                        // new rate multiplies it again.
                        setAny = new BigDecimal(0);
                        binding.txt11.setText("0");
                        totalAny = new BigDecimal(0);
                        anyRate = new BigDecimal(0);
                        setRes_total();
                    }
                    isChanged = false;
                }
            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        });


        // Count side of the custom row, paired with edtAnyAmt. An empty field zeroes the count and
        // the amount but leaves anyRate in place for the next count.
        binding.ed11.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

                binding.ed11.setOnKeyListener((v, keyCode, event) -> {
                    if (keyCode == 67) {
                        checkallnull();
                    }
                    return false;
                });
                if (!isChanged) {
                    isChanged = true;
                    if (!s.toString().equals("")) {
                        // Multiplies by the rate from edtAnyAmt, or zero if that field is empty.
                        countAny = parseOrZero(s.toString());
                        totalAny = countAny.multiply(anyRate);
                        binding.txt11.setText(currencyFormat(totalAny));
                        check_null();
                        setRes_total();
                        setAny = (countAny.longValue() == 0) ? new BigDecimal(0) : new BigDecimal(1);
                    } else {
                        setAny = new BigDecimal(0);
                        binding.txt11.setText("0");
                        countAny = new BigDecimal(0);
                        totalAny = new BigDecimal(0);
                        setRes_total();
                    }
                    isChanged = false;
                }
            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        });

        // Each click handler delegates to a private method above and ignores the clicked view.
        binding.imgReset.setOnClickListener((v) -> {
            resetAll(v);
        });

        binding.backCashCount.setOnClickListener((v) -> {
            goBack(v);
        });

        binding.btnShare.setOnClickListener((v) -> {
            shareData(v);
        });

        binding.btnCopy.setOnClickListener((v) -> {
            copyData(v);
        });
    }

    /**
     * Runs when the delete key is pressed in any field. If all eleven row labels read 0, it forces
     * both grand-total labels to 0. The single & evaluates every comparison instead of stopping at
     * the first false one. The words label is not touched here.
     */
    public void checkallnull() {
        if (binding.txt1.getText().equals("0") & binding.txt2.getText().equals("0") &
                binding.txt3.getText().equals("0") & binding.txt4.getText().equals("0") &
                binding.txt5.getText().equals("0") & binding.txt6.getText().equals("0") &
                binding.txt7.getText().equals("0") & binding.txt8.getText().equals("0") &
                binding.txt9.getText().equals("0") & binding.txt10.getText().equals("0") &
                binding.txt11.getText().equals("0")) {
            binding.resTotal.setText("0");
            binding.resVal.setText("0");
        }
    }

    /**
     * For every field that is empty, zeroes that row's count and total and leaves the set flag as
     * it is. Watchers call it before setRes_total, so a row counts toward the totals only while
     * its field holds text.
     */
    public void check_null() {

        // matches with an empty pattern is true only for an empty string, so any text at all, even
        // a lone decimal point, skips the reset.
        if (binding.ed1.getText().toString().matches("")) {
            count2000 = new BigDecimal(0);
            total2000 = new BigDecimal(0);
        }
        if (binding.ed2.getText().toString().matches("")) {
            count500 = new BigDecimal(0);
            total500 = new BigDecimal(0);
        }
        if (binding.ed3.getText().toString().matches("")) {
            count200 = new BigDecimal(0);
            total200 = new BigDecimal(0);
        }
        if (binding.ed4.getText().toString().matches("")) {
            count100 = new BigDecimal(0);
            total100 = new BigDecimal(0);
        }
        if (binding.ed5.getText().toString().matches("")) {
            count50 = new BigDecimal(0);
            total50 = new BigDecimal(0);
        }
        if (binding.ed6.getText().toString().matches("")) {
            count20 = new BigDecimal(0);
            total20 = new BigDecimal(0);
        }
        if (binding.ed7.getText().toString().matches("")) {
            count10 = new BigDecimal(0);
            total10 = new BigDecimal(0);
        }
        if (binding.ed8.getText().toString().matches("")) {
            count5 = new BigDecimal(0);
            total5 = new BigDecimal(0);
        }
        if (binding.ed9.getText().toString().matches("")) {
            count2 = new BigDecimal(0);
            total2 = new BigDecimal(0);
        }
        if (binding.ed10.getText().toString().matches("")) {
            count1 = new BigDecimal(0);
            total1 = new BigDecimal(0);
        }
        // anyRate is kept even when ed11 is empty.
        if (binding.ed11.getText().toString().matches("")) {
            countAny = new BigDecimal(0);
            totalAny = new BigDecimal(0);
        }
    }

    public void copyAndShareData() {
        if (this.set2000.longValue() == 1) {
            share_text.append("2000 x " + this.count2000 + " = " + this.total2000);
        }
        if (this.set500.longValue() == 1) {
            share_text.append("\n500 x " + this.count500 + " = " + this.total500);
        }
        if (this.set200.longValue() == 1) {
            share_text.append("\n200 x " + this.count200 + " = " + this.total200);
        }
        if (this.set100.longValue() == 1) {
            share_text.append("\n100 x " + this.count100 + " = " + this.total100);
        }
        if (this.set50.longValue() == 1) {
            share_text.append("\n50 x " + this.count50 + " = " + this.total50);
        }
        if (this.set20.longValue() == 1) {
            share_text.append("\n20 x " + this.count20 + " = " + this.total20);
        }
        if (this.set10.longValue() == 1) {
            share_text.append("\n10 x " + this.count10 + " = " + this.total10);
        }
        if (this.set5.longValue() == 1) {
            share_text.append("\n5 x " + this.count5 + " = " + this.total5);
        }
        if (this.set2.longValue() == 1) {
            share_text.append("\n2 x " + this.count2 + " = " + this.total2);
        }
        if (this.set1.longValue() == 1) {
            share_text.append("\n1 x " + this.count1 + " = " + this.total1);
        }
        if (this.setAny.longValue() == 1) {
            // The custom row's line starts with the literal 1, followed by the count and the
            // amount.
            share_text.append("\n1 x " + this.countAny + " = " + this.totalAny);
        }
        // toPlainString prints the total without exponent notation and without grouping commas,
        // unlike the on-screen currencyFormat.
        share_text.append("\n\nTotal = " + this.total_amt.toPlainString());
        // Uses total_amt and total_notes as last computed by setRes_total.
        share_text.append("\nWords: " + convertAmountToWord(total_amt));
        share_text.append("\nNotes = " + this.total_notes);
        // Prints the date captured in init when the screen was created, as day/month/year without
        // zero padding.
        share_text.append("\nDate: " + this.day + "/" + this.month + "/" + this.year);
    }
}
