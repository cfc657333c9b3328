/*
 * Backs a ListView of DataModel entries. Each row shows an entry's name, and tapping a row starts
 * DetailsActivity with that entry. The adapter shows the caller's list directly and keeps its own
 * copy of the full list. filter rebuilds the shown list from that copy, and a tap checks the sound
 * flag in PrefManager.
 */
package com.ixlerel.techdictionary.adapter;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.ixlerel.techdictionary.DetailsActivity;
import com.ixlerel.techdictionary.R;
import com.ixlerel.techdictionary.database.DatabaseHelper;
import com.ixlerel.techdictionary.database.PrefManager;
import com.ixlerel.techdictionary.model.DataModel;
import com.ixlerel.techdictionary.utilities.TextToVoice;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

public class ListViewAdapter extends BaseAdapter {
    /**
     * The caller's own list, not a copy, so filter clears and refills the very list the caller
     * passed in.
     */
    private List<DataModel> dataObjectlist = null;
    /**
     * Snapshot of all entries taken in the constructor and never changed afterwards, so entries
     * added to the caller's list later are lost on the next filter.
     */
    private ArrayList<DataModel> arraylist;
    Context mContext;
    LayoutInflater inflater;
    private String tblName;

    DatabaseHelper dbHelper;
    ListViewAdapter listViewAdapter;
    TextToVoice textToVoice;
    private PrefManager prefManager;

    public ListViewAdapter(Context context, List<DataModel> dataObjectlist, String tblName) {
        this.mContext = context;
        this.dataObjectlist = dataObjectlist;
        inflater = LayoutInflater.from(context);
        this.arraylist = new ArrayList<DataModel>();
        this.arraylist.addAll(dataObjectlist);
        this.tblName = tblName;
        dbHelper = new DatabaseHelper(mContext);
        listViewAdapter = this;
        prefManager = new PrefManager(mContext);
        textToVoice = new TextToVoice();
        // TextToVoice is set up once per adapter, before any row can be tapped.
        textToVoice.init(mContext);
    }

    private static class ViewHolder {
        TextView textViewName;
        LinearLayout linearLayoutBack;
    }

    @Override
    public int getCount() {
        return dataObjectlist.size();
    }

    @Override
    public DataModel getItem(int position) {
        return dataObjectlist.get(position);
    }

    @Override
    public long getItemId(int position) {
        // The id is the row's index in the currently shown, possibly filtered, list, not the
        // entry's database id.
        return position;
    }

    @Override
    public View getView(final int position, View view, ViewGroup parent) {
        final ViewHolder holder;

        // Only a fresh row is inflated and searched for its TextView; a recycled row reuses the
        // holder stored in its tag.
        if (view == null) {
            holder = new ViewHolder();
            view = inflater.inflate(R.layout.listview_single_item, null);
            holder.textViewName = view.findViewById(R.id.textViewName);
            view.setTag(holder);
        } else {
            holder = ((ViewHolder) view.getTag());
        }

        holder.textViewName.setText(dataObjectlist.get(position).getName());

        // The listener is replaced on every bind so a recycled row opens the item now at this
        // position, not the one it first showed. With sound on, the name is spoken as well.
        view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The preference is read on each tap, so a change in settings applies without
                // rebuilding the adapter.
                if (prefManager.getSound()) {
                    passDataToDetailWithVoice(mContext, position);
                } else {
                    passDataToDetail(mContext, position);
                }
            }
        });

        return view;
    }

    private void passDataToDetail(Context mContext, int position) {
        Intent intent = new Intent(mContext, DetailsActivity.class);
        // DetailsActivity receives the entry under the keys ID, NAME and DETAILS.
        intent.putExtra("ID", dataObjectlist.get(position).getId());
        intent.putExtra("NAME", dataObjectlist.get(position).getName());
        intent.putExtra("DETAILS", dataObjectlist.get(position).getDetails());
        mContext.startActivity(intent);
    }

    private void passDataToDetailWithVoice(Context mContext, int position) {
        // The name goes to TextToVoice before the activity starts; otherwise this matches
        // passDataToDetail.
        textToVoice.initQueue(dataObjectlist.get(position).getName().toString());

        Intent intent = new Intent(mContext, DetailsActivity.class);
        intent.putExtra("ID", dataObjectlist.get(position).getId());
        intent.putExtra("NAME", dataObjectlist.get(position).getName());
        intent.putExtra("DETAILS", dataObjectlist.get(position).getDetails());
        mContext.startActivity(intent);
    }

    // Filter Class
    public void filter(String charText) {
        // Matching is case-insensitive in the device locale: a query of "SQL" keeps an entry named
        // "MySql", since both sides are lowercased before the substring test. charText must not be
        // null.
        charText = charText.toLowerCase(Locale.getDefault());
        dataObjectlist.clear();
        // An empty query restores every entry from the snapshot in its original order.
        if (charText.length() == 0) {
            dataObjectlist.addAll(arraylist);

        } else {

             for (DataModel dataModel : arraylist) {
                if (dataModel.getName().toLowerCase(Locale.getDefault()).contains(charText)) {
                    dataObjectlist.add(dataModel);
                }
            }
        }

        notifyDataSetChanged();
    }

}
