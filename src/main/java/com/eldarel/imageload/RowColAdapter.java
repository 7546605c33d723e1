/*
 * Supplies list rows that each show one string from a fixed array, inflating row_col_item and
 * filling its text view with the entry at that position.
 */
package com.eldarel.imageload;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.TextView;

public class RowColAdapter extends ArrayAdapter {

    private String[] rowCols;
    Context context ;
    SoundPlay soundPlay;

    public RowColAdapter(Context context, String[] rowCols, SoundPlay soundPlay) {
        // Passing 0 as the layout does no harm because getView below builds every row itself.
        super(context, 0, rowCols);
        this.context = context;
        this.rowCols = rowCols;
        this.soundPlay = soundPlay;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {

        View listItemView = LayoutInflater.from(context).inflate(
                R.layout.row_col_item, parent, false);

        TextView row_col_tv = listItemView.findViewById(R.id.row_col_item_tv);
        // The superclass counts rows from this same array, so position stays in bounds.
        row_col_tv.setText(rowCols[position]);

        return listItemView;
    }

}
