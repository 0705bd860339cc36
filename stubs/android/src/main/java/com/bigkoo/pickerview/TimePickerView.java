// Stand-in for Android-PickerView 3.x TimePickerView: picks a date in a DatePickerDialog (the wheel styling setters are accepted and not applied).
package com.bigkoo.pickerview;

import android.app.DatePickerDialog;
import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.DatePicker;

import java.util.Calendar;
import java.util.Date;

public class TimePickerView {
    private final Builder mBuilder;

    private TimePickerView(Builder builder) {
        mBuilder = builder;
    }

    // Opens at the last picked (or the given) date, within the range if one is set.
    public void show() {
        final Calendar date = mBuilder.date != null ? (Calendar) mBuilder.date.clone() : Calendar.getInstance();
        DatePickerDialog dialog = new DatePickerDialog(mBuilder.context, new DatePickerDialog.OnDateSetListener() {
            @Override
            public void onDateSet(DatePicker view, int year, int month, int dayOfMonth) {
                date.set(year, month, dayOfMonth);
                mBuilder.date = date;
                mBuilder.listener.onTimeSelect(date.getTime(), null);
            }
        }, date.get(Calendar.YEAR), date.get(Calendar.MONTH), date.get(Calendar.DAY_OF_MONTH));
        if (mBuilder.start != null) dialog.getDatePicker().setMinDate(mBuilder.start.getTimeInMillis());
        if (mBuilder.end != null) dialog.getDatePicker().setMaxDate(mBuilder.end.getTimeInMillis());
        dialog.show();
    }

    public interface OnTimeSelectListener {
        void onTimeSelect(Date date, View v);
    }

    public static class Builder {
        private final Context context;
        private final OnTimeSelectListener listener;
        private Calendar date, start, end;

        public Builder(Context context, OnTimeSelectListener listener) {
            this.context = context;
            this.listener = listener;
        }

        public Builder setDate(Calendar date) {
            this.date = date;
            return this;
        }

        public Builder setRangDate(Calendar startDate, Calendar endDate) {
            start = startDate;
            end = endDate;
            return this;
        }

        // Year, month and day are what the dialog shows.
        public Builder setType(boolean[] type) {
            return this;
        }

        /**
         * The labels are dropped, while Android-PickerView shows them beside its wheels; here the
         * dialog uses its own field names.
         */
        public Builder setLabel(String year, String month, String day, String hours, String mins, String seconds) {
            return this;
        }

        public Builder isCenterLabel(boolean centerLabel) {
            return this;
        }

        public Builder setContentSize(int size) {
            return this;
        }

        public Builder setDividerColor(int color) {
            return this;
        }

        public Builder setTitleSize(int size) {
            return this;
        }

        public Builder setTitleColor(int color) {
            return this;
        }

        public Builder setTitleBgColor(int color) {
            return this;
        }

        public Builder setBgColor(int color) {
            return this;
        }

        public Builder setBackgroundId(int id) {
            return this;
        }

        /**
         * Ignored because the dialog is its own window; the library adds its picker to this
         * ViewGroup instead of the activity's decor view.
         */
        public Builder setDecorView(ViewGroup decorView) {
            return this;
        }

        public TimePickerView build() {
            return new TimePickerView(this);
        }
    }
}
