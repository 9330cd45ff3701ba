/*
 * Feeds a ListView with ItemResolution_downglobal rows, showing each row's label in a single
 * TextView. A null list behaves as empty, and the caller's list is kept by reference, so later
 * changes to it appear after the adapter is notified.
 */
package com.global.video.downloader.hd.downloaderglobal.adapterglobal;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.global.video.downloader.hd.downloaderglobal.R;

import java.util.ArrayList;

public class SsQualityAdapter_downglobal extends BaseAdapter {
    private Context mContext;
    private ArrayList<ItemResolution_downglobal> quality_list;

    public SsQualityAdapter_downglobal(Context c, ArrayList<ItemResolution_downglobal> array_quality) {
        this.mContext = c;
        this.quality_list = array_quality;
    }

    public int getCount() {
        return this.quality_list != null ? this.quality_list.size() : 0;
    }

    public Object getItem(int position) {
        // With a null list it returns Integer 0 instead of an item, though getCount then reports 0
        // rows.
        return this.quality_list != null ? this.quality_list.get(position) : Integer.valueOf(0);
    }

    public long getItemId(int position) {
        return position;
    }

    public View getView(int position, View convertView, ViewGroup parent) {
        if (convertView == null) {
            // Inflating with a null parent means the root's layout parameters from the XML are not
            // applied.
            convertView = ((LayoutInflater) this.mContext.getSystemService(Context.LAYOUT_INFLATER_SERVICE)).inflate(R.layout.item_quality_layoutglobal, null);
        }
        TextView quality = (TextView) convertView.findViewById(R.id.quality);
        // The name takes priority over the resolution. If both are null, a recycled view keeps the
        // text from its previous row.
        if (this.quality_list.get(position).getNameVideo() != null) {
            quality.setText(this.quality_list.get(position).getNameVideo());
        } else if (this.quality_list.get(position).getResolution() != null) {
            quality.setText(this.quality_list.get(position).getResolution());
        }
        return convertView;
    }
}
