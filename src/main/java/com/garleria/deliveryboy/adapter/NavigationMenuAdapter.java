/*
 * Feeds the drawer's list one row per NavigationDataModel, showing its name and icon in the Lato
 * Regular font. A tap posts the item's id on the default EventBus, so the hosting screen reacts
 * through its subscriber rather than through a list item-click listener.
 */
package com.garleria.deliveryboy.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.garleria.deliveryboy.R;
import com.garleria.deliveryboy.eventbus.NavigationItemClickEvent;
import com.garleria.deliveryboy.model.NavigationDataModel;
import com.garleria.deliveryboy.util.FontFunctions;

import java.util.List;

import org.greenrobot.eventbus.EventBus;

/**
 * Rows of the navigation drawer. A tap on a row posts a NavigationItemClickEvent with the row's
 * id, which HomeActivity handles.
 */
public class NavigationMenuAdapter extends BaseAdapter {
    private final Context context;
    private final List<NavigationDataModel> items;

    public NavigationMenuAdapter(Context context, List<NavigationDataModel> items) {
        this.context = context;
        this.items = items;
    }

    @Override
    public int getCount() {
        return items.size();
    }

    @Override
    public Object getItem(int position) {
        return items.get(position);
    }

    @Override
    public long getItemId(int position) {
        // Position doubles as the id; the model's own id travels only in the click event.
        return position;
    }

    @Override
    public View getView(int position, View view, ViewGroup parent) {
        // Recycled rows are reused as they are; only a null view is inflated.
        if (view == null) {
            view = LayoutInflater.from(context).inflate(R.layout.adapter_navigation_menu, parent, false);
        }
        final NavigationDataModel item = items.get(position);
        TextView txtName = view.findViewById(R.id.txt_name);
        ImageView imgIcon = view.findViewById(R.id.img_icon);
        txtName.setText(item.getName());
        imgIcon.setImageResource(item.getIcons());
        FontFunctions.getInstance().Lato_Regular(context, txtName);
        // The listener is set again on every bind, so a recycled row posts the id of the item it
        // now shows, not the one it was first built for.
        view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                EventBus.getDefault().post(new NavigationItemClickEvent(item.getId()));
            }
        });
        return view;
    }
}
