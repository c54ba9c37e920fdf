/*
 * Sets a sleep timer from hour and minute fields, saves its start time and length in the default
 * SharedPreferences and starts Timer_Service; Cancel stops the service and clears those values.
 * onCreate inflates the layout, then initViews restores the screen from the stored "data" and
 * "finish" keys, then setListeners wires both buttons to onClick. The four keys "finish", "data",
 * "hours" and "min" are the state kept between launches: "data" holds the start clock time,
 * "hours" the total minutes and "min" the minute text. The running layout shows the timer circle
 * and Cancel, and the idle layout shows the input fields and the start button.
 */
package com.garvelio.radio.activities;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Build;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import base.BaseActivity;

import com.gospelidea.tiempodepaz.R;
import com.garvelio.radio.services.Timer_Service;

import java.text.SimpleDateFormat;
import java.util.Calendar;

import v4.LocaleHelper;

/**
 * <b>purpose :</b> Timing Activity to control app
 */

public class Timer_Activity extends BaseActivity implements View.OnClickListener {

    //declare controls
    private Button timer_button, cancel_button;
    private TextView timer_text, timer_status_off;
    private EditText hr_edit, min_edit;
    private RelativeLayout timer_round;
    private LinearLayout timer_layout, layout_timer_on;
    private View seperator_view;
    /**
     * One editor from the default SharedPreferences, created in initViews and reused by onClick;
     * each put is followed by commit(), which writes synchronously, so each key is on disk before
     * the next step runs.
     */
    private SharedPreferences.Editor prefsEditor;

    //method to hide keyboard
    private void hide_keyboard(EditText editText) {
        // Hides the soft keyboard for the window holding the given field; the click listeners on
        // both fields call this, so a tap on either field closes a keyboard that opened.
        InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
        imm.hideSoftInputFromWindow(editText.getWindowToken(), 0);
    }

    //attach view with controls
    @SuppressLint("CommitPrefEdits")
    private void initViews() {
        timer_button = findViewById(R.id.btn_timer);
        timer_text = findViewById(R.id.tv_timer);
        timer_status_off = findViewById(R.id.timer_status_off);
        hr_edit = findViewById(R.id.edt_hr);
        min_edit = findViewById(R.id.edt_min);
        cancel_button = findViewById(R.id.btn_cancel);
        timer_layout = findViewById(R.id.lin_timer);
        timer_round = findViewById(R.id.timer_round);
        layout_timer_on = findViewById(R.id.layout_timer_on);
        seperator_view = findViewById(R.id.edit_text_seperator);

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) { // make sure sdk version is >= 21 to use setShowSoftInputOnFocus method
            min_edit.setShowSoftInputOnFocus(false);
            hr_edit.setShowSoftInputOnFocus(false);
        }

        // Below API 21 the focus flag above is not set, so these click handlers are what hide the
        // keyboard when a field is tapped.
        hr_edit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                hide_keyboard(hr_edit);
            }
        });

        min_edit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                hide_keyboard(min_edit);
            }
        });
        cancel_button.setVisibility(View.GONE);
        timer_text.setText("");

        //Using SharedPreferences to store data
        SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(getApplicationContext());
        // The saved state decides the first screen: an empty "data" value means no timer was
        // started, so the idle layout is shown; a non-empty "data" with "finish" true restores the
        // running layout with Cancel; otherwise the idle buttons are shown.
        prefsEditor = prefs.edit();
        try {
            if (prefs.getString("data", "").matches("")) {
                timer_button.setEnabled(true);
                cancel_button.setVisibility(View.GONE);
                timer_button.setVisibility(View.VISIBLE);
                timer_text.setText("");
            } else {
                if (prefs.getBoolean("finish", false)) {
                    timer_button.setEnabled(false);
                    timer_layout.setVisibility(View.GONE);
                    seperator_view.setVisibility(View.GONE);
                    timer_round.setVisibility(View.VISIBLE);
                    timer_status_off.setVisibility(View.GONE);
                    timer_text.setVisibility(View.VISIBLE);
                    layout_timer_on.setVisibility(View.VISIBLE);
                    cancel_button.setVisibility(View.VISIBLE);
                    timer_button.setVisibility(View.GONE);
                } else {
                    timer_button.setEnabled(true);
                    timer_text.setText("");
                    cancel_button.setVisibility(View.GONE);
                    timer_button.setVisibility(View.VISIBLE);
                }
            }
        } catch (Exception e) {
            // A key stored with another type makes getString or getBoolean throw
            // ClassCastException; it is caught here and the views keep the idle setup made before
            // the try.
            e.printStackTrace();
        }
    }

    //listeners on button
    private void setListeners() {
        timer_button.setOnClickListener(this);
        cancel_button.setOnClickListener(this);
    }

    @Override
    protected void attachBaseContext(Context newBase) {
        // The base context is wrapped by LocaleHelper before the activity uses it, then the "es"
        // tag is passed to LocaleHelper for this activity.
        super.attachBaseContext(LocaleHelper.wrap(newBase));
        LocaleHelper.setLocale(this, "es");
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.btn_timer:

                String timer_input_hr = hr_edit.getText().toString();
                String timer_input_min = min_edit.getText().toString();
                // Only the exact text "00" in both fields is rejected here; other inputs such as
                // "0" or an empty field go on to the checks below.
                if (timer_input_hr.equalsIgnoreCase("00") && timer_input_min.equalsIgnoreCase("00")) {
                    Toast.makeText(getApplicationContext(), R.string.select_value_for_timer, Toast.LENGTH_SHORT).show();
                } else {
                    // Previous timer values are cleared first; while "data" is empty, initViews
                    // treats the timer as not started whatever "finish" holds.
                    prefsEditor.putBoolean("finish", true).commit();
                    prefsEditor.putString("data", "").commit();
                    prefsEditor.putString("hours", "").commit();
                    prefsEditor.putString("min", "").commit();

                    // An empty hour or minute field stores nothing and starts no service.
                    if (timer_input_hr.equals("") || timer_input_min.equals("")) {

                    } else {
                        int hour = Integer.valueOf(timer_input_hr);
                        int min = Integer.valueOf(timer_input_min);
                        // Hours may be 0 to 24 inclusive and minutes 0 to 59; for example 24 and
                        // 59 pass, while 25 hours or 60 minutes show the invalid-time toast.
                        if (hour <= 24 && min < 60) {
                            cancel_button.setVisibility(View.VISIBLE);
                            timer_button.setVisibility(View.GONE);
                            timer_button.setEnabled(false);

                            timer_text.setText("");

                            //format current time
                            Calendar calendar = Calendar.getInstance();
                            // The start time is stored as a 24-hour clock string such as
                            // "14:05:09", with no date part.
                            SimpleDateFormat simpleDateFormat = new SimpleDateFormat("HH:mm:ss");
                            String strDate = simpleDateFormat.format(calendar.getTime());
                            //store current time
                            prefsEditor.putString("data", strDate).commit();
                            // mins is read again from the field, so "min" keeps the text as typed,
                            // for example "05" rather than 5.
                            String mins = min_edit.getText().toString();
                            int hrs = Integer.parseInt(timer_input_hr);
                            // Hours are widened to long before multiplying; for "02" and "15" this
                            // gives 2 * 60 + 15 = 135, saved as the string "135".
                            long total_mins_time = (hrs * 60L) + Integer.parseInt(mins);
                            //store total minutes under "hours"
                            prefsEditor.putString("hours", String.valueOf(total_mins_time)).commit();
                            //store minutes input
                            prefsEditor.putString("min", mins).commit();

                            timer_layout.setVisibility(View.GONE);
                            seperator_view.setVisibility(View.GONE);
                            timer_round.setVisibility(View.VISIBLE);
                            timer_status_off.setVisibility(View.GONE);
                            timer_text.setVisibility(View.VISIBLE);
                            layout_timer_on.setVisibility(View.VISIBLE);

                            // The service is started only after all four keys are committed, with
                            // an Intent that carries no extras.
                            Intent intent = new Intent(getApplicationContext(), Timer_Service.class);
                            startService(intent);
                        } else {
                            Toast.makeText(getApplicationContext(), R.string.select_valid_time_for_timer, Toast.LENGTH_SHORT).show();
                        }
                    }
                }
                break;

            case R.id.btn_cancel:

                // Cancel stops the service first, then sets "finish" to false and empties the
                // other three keys, so a reopened screen starts in the idle state.
                Intent timer_intent = new Intent(getApplicationContext(), Timer_Service.class);
                stopService(timer_intent);

                layout_timer_on.setVisibility(View.GONE);
                timer_status_off.setVisibility(View.VISIBLE);
                timer_layout.setVisibility(View.VISIBLE);

                prefsEditor.putBoolean("finish", false).commit();
                prefsEditor.putString("data", "").commit();
                prefsEditor.putString("hours", "").commit();
                prefsEditor.putString("min", "").commit();

                timer_button.setEnabled(true);
                timer_text.setText("");
                cancel_button.setVisibility(View.GONE);
                timer_button.setVisibility(View.VISIBLE);
                timer_round.setVisibility(View.GONE);
                // The result carries an empty "MyData" extra and is delivered to the caller when
                // this activity finishes.
                setResult(RESULT_OK, new Intent().putExtra("MyData", ""));
            default:
                break;
        }
    }

    //set up the timer screen
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_timer);

        // The toolbar label works as a back control by calling onBackPressed.
        TextView text_close = findViewById(R.id.text_toolbar_back_label);

        text_close.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                onBackPressed();
            }
        });

        // initViews must run before setListeners, because setListeners uses the button fields that
        // initViews fills.
        initViews();
        setListeners();
    }
}
