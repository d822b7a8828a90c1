/*
 * Holds plain public fields that the builder sets and TimePickerView reads; fields left unset keep
 * these defaults.
 */
package com.example.wheelviewlib.pickerview.configure;

import android.content.Context;
import android.view.ViewGroup;

import com.example.wheelviewlib.pickerview.listener.CustomListener;
import com.example.wheelviewlib.pickerview.listener.OnTimeSelectListener;

import java.util.Calendar;

/**
 * Settings a picker builder collects and the picker view reads.
 */
public class PickerOptions {
    public Context context;
    public OnTimeSelectListener timeSelectListener;
    public CustomListener customListener;
    /**
     * Zero means no custom layout above the wheels.
     */
    public int layoutRes;
    public ViewGroup decorView;
    /** Wheels shown: year, month, day, hours, minutes, seconds. */
    public boolean[] type = {true, true, true, false, false, false};
    /**
     * Six empty labels, one for each wheel, so by default each wheel appends nothing.
     */
    public String[] labels = {"", "", "", "", "", ""};
    /**
     * A null date means the current time; null range ends mean the years 1900 to 2100.
     */
    public Calendar date;
    public Calendar startDate;
    public Calendar endDate;
    public String textContentConfirm = "确定";
    public int textSizeContent = 18;
    public float lineSpacingMultiplier = 1.6f;
    public boolean isCenterLabel = true;
    public int dividerColor = 0xFFD5D5D5;
    /**
     * When true, a tap on the area around the panel closes the picker.
     */
    public boolean cancelable = true;
}
