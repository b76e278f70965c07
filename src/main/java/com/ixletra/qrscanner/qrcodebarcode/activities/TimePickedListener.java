/*
 * Finishes the event time pick that DatePickedListener starts. It writes the chosen hour and
 * minute into the activity's currentTime, whose date that step already set, and copies the result
 * to startTime when type is 0 and to endTime otherwise. It then shows the result on that step's
 * label.
 */
package com.ixletra.qrscanner.qrcodebarcode.activities;

import android.app.TimePickerDialog;
import android.widget.TimePicker;

import java.text.DateFormat;
import java.util.Calendar;

public class TimePickedListener implements TimePickerDialog.OnTimeSetListener {
    public final DatePickedListener datePicked;
    public TimePickedListener(DatePickedListener datePickedListener) {
        datePicked = datePickedListener;
    }
    @Override
    public void onTimeSet(TimePicker view, int hour, int minute) {
        // Seconds and milliseconds keep the values currentTime had when showDatePicker created it.
        this.datePicked.activity.currentTime.set(Calendar.HOUR_OF_DAY, hour);
        this.datePicked.activity.currentTime.set(Calendar.MINUTE, minute);
        if (this.datePicked.type == 0) {
            this.datePicked.activity.startTime = this.datePicked.activity.currentTime.getTimeInMillis();
        } else {
            this.datePicked.activity.endTime = this.datePicked.activity.currentTime.getTimeInMillis();
        }
        datePicked.label.setText(DateFormat.getDateTimeInstance().format(datePicked.activity.currentTime.getTimeInMillis()));
    }
}
