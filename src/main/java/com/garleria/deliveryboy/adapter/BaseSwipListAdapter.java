/*
 * Abstract BaseAdapter adding getSwipEnableByPosition, true for every position unless overridden.
 */
package com.garleria.deliveryboy.adapter;

import android.widget.BaseAdapter;

public abstract class BaseSwipListAdapter extends BaseAdapter {

    public boolean getSwipEnableByPosition(int position){
        return true;
    }
    
}
