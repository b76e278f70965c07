package com.ixletra.qrscanner.qrcodebarcode.activities;

import android.app.DatePickerDialog;
import android.app.TimePickerDialog;
import android.widget.DatePicker;
import android.widget.TextView;

import java.util.Calendar;

/**
 * This is the first step of the event time pick. Type 0 means start and anything else means end,
 * and label is the view updated once the time is set.
 */
public class DatePickedListener implements DatePickerDialog.OnDateSetListener {
    public final GeneratorActivity activity;
    public final int type;
    public final TextView label;
    public final Calendar calendar;
    public DatePickedListener(GeneratorActivity activity, int type, TextView label, Calendar calendar) {
        this.activity = activity;
        this.type = type;
        this.label = label;
        this.calendar = calendar;
    }
    @Override
    public void onDateSet(DatePicker view, int year, int monthOfYear, int dayOfMonth) {
        this.activity.currentTime.set(year, monthOfYear, dayOfMonth);
        // The time dialog opens on the hour and minute captured in calendar, in 12-hour mode.
        new TimePickerDialog(this.activity, new TimePickedListener(this), this.calendar.get(Calendar.HOUR_OF_DAY), this.calendar.get(Calendar.MINUTE), false).show();
    }
}
