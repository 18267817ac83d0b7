/*
 * Binds each Counter in the list to a row view, inflating a row only when the list has none to
 * recycle and caching its child views in a ViewHolder kept in the view's tag. Every bind sets each
 * visual property in both branches, so a recycled row never keeps state from the counter it showed
 * before. A row is highlighted when its counter's name equals the active counter stored in the
 * shared preferences. The row's more button calls back into the hosting activity with the row
 * position and name, so the adapter must be built with an ItemListActivity as its context.
 */
package com.dormetra;

import android.content.Context;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.dormetra.utils.PrefStore;

import java.util.List;

public class ItemListAdapter extends ArrayAdapter<Counter> {
    private Context context;
    private int layoutResId;
    private List<Counter> items;
    private PrefStore prefs;

    /**
     * Holds the child views found once per inflated row, so later binds of a recycled row skip the
     * findViewById lookups.
     */
    public class ViewHolder {
        public LinearLayout layout;
        public TextView titleView;
        public TextView subtitleView;
        public TextView timeView;
        public CheckBox checkBox;
        public MyImageView moreButton;
    }

    /**
     * This is the constructor that we use to set up the list of counters
     *
     * @param context used to specify the context for dataset-specific operations
     */
    public ItemListAdapter(Context context, int layoutResourceId, List<Counter> items) {
        super(context, layoutResourceId, items);
        this.context = context;
        this.layoutResId = layoutResourceId;
        this.items = items;
        // SettingsActivity opens a PrefStore with the same name, so the active counter it resets
        // after a wipe is the value the highlight check below reads.
        prefs = new PrefStore(context, "jishuqi");
    }

    /**
     * Sets up a new view to add to the list
     *
     * @param position    index of the item in the list
     * @param convertView the old view to reuse, if possible
     * @param parent      the parent that this view will eventually be attached to
     */
    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        ViewHolder holder = null;
        if (convertView == null) {
            holder = new ViewHolder();
            // Passing parent with attachToRoot false lets the row's layout parameters resolve
            // against the list while leaving attachment to the ListView.
            convertView = LayoutInflater.from(context).inflate(layoutResId, parent, false);
            holder.layout = convertView.findViewById(R.id.check_list_item);
            holder.titleView = convertView.findViewById(R.id.title);
            holder.subtitleView = convertView.findViewById(R.id.subtitle);
            holder.timeView = convertView.findViewById(R.id.time);
            holder.checkBox = convertView.findViewById(R.id.checkbox);
            holder.moreButton = convertView.findViewById(R.id.diandian_btn);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        // The listener is replaced on every bind because a recycled row may have served another
        // position; the captured final position keeps each click tied to the current row, and the
        // cast fails with ClassCastException if the context is not an ItemListActivity.
        holder.moreButton.setOnClickListener(new OnClickListener() {

            @Override
            public void onClick(View v) {
                ((ItemListActivity) context).showMorePopupAt(position,
                        items.get(position).getName());
            }
        });

        // Matching is by name only, so two counters sharing the active name would both be
        // highlighted.
        if (items.get(position).getName().equals(prefs.getActiveCounter())) {
            holder.layout.setBackgroundColor(context.getResources()
                    .getColor(R.color.alertdialog_line));
        } else {
            holder.layout.setBackgroundColor(
                    Color.TRANSPARENT);
        }
        holder.titleView.setText(items.get(position).getName());
        holder.subtitleView.setText(String.valueOf(items.get(position)
                .getValue()));
        holder.timeView.setText("创建时间：" +items.get(position).getCreateTime());
        holder.checkBox.setChecked(items.get(position).checked);
        // In select mode the checkbox replaces the more button; INVISIBLE rather than GONE keeps
        // the hidden view's space so the row layout does not shift between modes.
        if (items.get(position).isSelectMode()) {
            holder.checkBox.setVisibility(View.VISIBLE);
            holder.moreButton.setVisibility(View.INVISIBLE);
        } else {
            holder.checkBox.setVisibility(View.INVISIBLE);
            holder.moreButton.setVisibility(View.VISIBLE);
        }

        return convertView;
    }
}
