/*
 * Binds device videos to list rows that show a thumbnail, a name and a checkbox. Tapping a row
 * opens the streaming activity with that video's path. Toggling the checkbox writes the flag back
 * into the shared list item, which is how the download fragment learns the selection for mark,
 * count and delete. The list is held by reference, so the fragment's removals show up after it
 * calls notifyDataSetChanged.
 */
package com.global.video.downloader.hd.downloaderglobal.adapterglobal;

import android.content.Context;
import android.content.Intent;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.CheckedTextView;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.global.video.downloader.hd.downloaderglobal.R;
import com.global.video.downloader.hd.downloaderglobal.vimglobal.SsStartActivityglobal;
import com.global.video.downloader.hd.downloaderglobal.vimglobal.SsVideoStreamglobal;

import java.util.ArrayList;

public class down_VideoDirectoryAdapterglobal extends BaseAdapter {
    public static final int DELETE_ID = 3;
    public static final int SHARE_ID = 2;
    private Context mContext;
    /**
     * Used to launch the player; mContext is used only to inflate rows.
     */
    private SsStartActivityglobal mainActivity;
    private ArrayList<SsItemVideoDirectory_downglobal> dir_list;


    public down_VideoDirectoryAdapterglobal(SsStartActivityglobal activity, Context c, ArrayList<SsItemVideoDirectory_downglobal> array_dir) {
        this.mContext = c;
        this.dir_list = array_dir;
        this.mainActivity = activity;
    }

    public int getCount() {
        return this.dir_list != null ? this.dir_list.size() : 0;
    }

    public Object getItem(int position) {
        return this.dir_list != null ? this.dir_list.get(position) : null;
    }

    public long getItemId(int position) {
        return position;
    }

    /**
     * Recycled views carry their ViewHolder in the tag, so each bind only sets data and listeners
     * instead of calling findViewById again.
     */
    public View getView(final int position, View convertView, final ViewGroup parent) {
        final ViewHolder viewHolder;
        if (convertView == null) {
            convertView = ((LayoutInflater) this.mContext.getSystemService(Context.LAYOUT_INFLATER_SERVICE)).inflate(R.layout.list_video_directoryglobal, null);
            viewHolder = new ViewHolder();
            viewHolder.itemLayout = (RelativeLayout) convertView.findViewById(R.id.video_layout_item);
            viewHolder.img = (ImageView) convertView.findViewById(R.id.directorytypeimage);
            viewHolder.name = (TextView) convertView.findViewById(R.id.directorytypename);
            viewHolder.checkedTextView = (CheckedTextView) convertView.findViewById(R.id.directorytypecheckbox);
            convertView.setTag(viewHolder);
        } else {
            viewHolder = (ViewHolder) convertView.getTag();
        }
        viewHolder.img.setImageBitmap(this.dir_list.get(position).getBitmap());
        viewHolder.name.setText(this.dir_list.get(position).getName());
        // Listeners are reattached on every bind because they capture position, and a recycled
        // view would otherwise act on its previous row.
        viewHolder.itemLayout.setOnClickListener(new View.OnClickListener() {

            public void onClick(View v) {
                Intent i = new Intent(down_VideoDirectoryAdapterglobal.this.mainActivity, SsVideoStreamglobal.class);
                // The player receives the file path under the "video_url" key.
                i.putExtra("video_url", down_VideoDirectoryAdapterglobal.this.dir_list.get(position).getData());
                down_VideoDirectoryAdapterglobal.this.mainActivity.startActivity(i);
            }
        });
        // The checkbox state is restored from the model, since a recycled view still shows the
        // last row's check.
        if (this.dir_list.get(position).getCheck() == 1) {
            viewHolder.checkedTextView.setChecked(true);
        } else {
            viewHolder.checkedTextView.setChecked(false);
        }
        viewHolder.checkedTextView.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                // Each toggle updates both the view and the item's flag. The flag lets the state
                // survive scrolling and is what markAll, isVideoCheck and deleteVideo read.
                if (viewHolder.checkedTextView.isChecked()) {
                    Log.e(SsStartActivityglobal.TAG, "CheckTextViewNot");
                    viewHolder.checkedTextView.setChecked(false);
                    down_VideoDirectoryAdapterglobal.this.dir_list.get(position).setCheck(0);
                } else {
                    Log.e(SsStartActivityglobal.TAG, "CheckTextView");
                    viewHolder.checkedTextView.setChecked(true);
                    down_VideoDirectoryAdapterglobal.this.dir_list.get(position).setCheck(1);
                }
            }
        });
        return convertView;
    }

    /**
     * Caches the row's child views so getView can skip lookups on reuse.
     */
    static class ViewHolder {
        CheckedTextView checkedTextView;
        ImageView img;
        RelativeLayout itemLayout;
        TextView name;
        ViewHolder() {
        }
    }
}
