/*
 * Applies typefaces loaded from the app's assets to TextViews through one eagerly created
 * instance. Every path constant is initialized to the same asset file, so each setter applies the
 * same font. Sketch and Sketch_Block also share one constant.
 */
package com.garleria.deliveryboy.util;

import android.content.Context;
import android.graphics.Typeface;
import android.widget.TextView;

public class FontFunctions {
    /**
     * Paths are relative to the assets folder, as createFromAsset expects; Roboto_regular alone is
     * public and non-final, so other classes can read or reassign it.
     */
    private static String Roboto_bold = "fonts/appfont.ttf";
    private static String Roboto_light = "fonts/appfont.ttf";
    public static String Roboto_regular = "fonts/appfont.ttf";
    private static String Lato_Regular = "fonts/appfont.ttf";
    private static String CFMidnight = "fonts/appfont.ttf";
    private static String baloobhaijaanregular = "fonts/appfont.ttf";
    private static String Lato_Black = "fonts/appfont.ttf";
    private static String Lato_Light = "fonts/appfont.ttf";


    /**
     * Created when the class loads, so getInstance never returns null.
     */
    private static FontFunctions ourInstance = new FontFunctions();

    public static FontFunctions getInstance() {
        return ourInstance;
    }

    private FontFunctions() {
    }

    /**
     * Each call loads a new Typeface from assets rather than reusing one; createFromAsset throws
     * if the file cannot be found.
     */
    public void Roboto_bold(Context mContext, TextView tv) {
        Typeface face = Typeface.createFromAsset(mContext.getAssets(), Roboto_bold);
        tv.setTypeface(face);
    }

    public void Roboto_light(Context mContext, TextView tv) {
        Typeface face = Typeface.createFromAsset(mContext.getAssets(), Roboto_light);
        tv.setTypeface(face);
    }

    public void Roboto_regular(Context mContext, TextView tv) {
        Typeface face = Typeface.createFromAsset(mContext.getAssets(), Roboto_regular);
        tv.setTypeface(face);
    }

    public void Sketch(Context mContext, TextView tv) {
        Typeface face = Typeface.createFromAsset(mContext.getAssets(), baloobhaijaanregular);
        tv.setTypeface(face);
    }


    public void Lato_Regular(Context mContext, TextView tv) {
        Typeface face = Typeface.createFromAsset(mContext.getAssets(), Lato_Regular);
        tv.setTypeface(face);
    }

    public void CFMidnight(Context mContext, TextView tv) {
        Typeface face = Typeface.createFromAsset(mContext.getAssets(), CFMidnight);
        tv.setTypeface(face);
    }


    public void Sketch_Block(Context mContext, TextView tv) {
        Typeface face = Typeface.createFromAsset(mContext.getAssets(), baloobhaijaanregular);
        tv.setTypeface(face);
    }

    public void Lato_Black(Context mContext, TextView tv) {
        Typeface face = Typeface.createFromAsset(mContext.getAssets(), Lato_Black);
        tv.setTypeface(face);
    }

    public void Lato_Light(Context mContext, TextView tv) {
        Typeface face = Typeface.createFromAsset(mContext.getAssets(), Lato_Light);
        tv.setTypeface(face);
    }

}
