/*
 * Grid adapter that turns a list of drawable resource ids into cells. For each position it
 * inflates one grid_item and sets that id as the ImageView's background. The SoundPlay passed in
 * is only stored.
 */
package com.eldarel.imageload;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ImageView;

import java.util.ArrayList;

public class ImageAdapter extends ArrayAdapter {
    Context context;
    /**
     * The same list object is handed to the ArrayAdapter superclass, so changes made through the
     * adapter are also seen here.
     */
    private ArrayList<Integer> allImages;


    SoundPlay soundPlay;

    public ImageAdapter(Context context, ArrayList<Integer> allImages, SoundPlay soundPlay){
        super(context,0,allImages);
        this.context = context;
        this.allImages=allImages;
        this.soundPlay=soundPlay;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        LayoutInflater mInflater = LayoutInflater.from(context);
        View mView = mInflater.inflate(R.layout.grid_item, parent,false);

        ImageView images=mView.findViewById(R.id.images_play);

        // The position indexes allImages directly, so get throws if the position is past the
        // list's end.
        images.setBackgroundResource(allImages.get(position));

        return mView;
    }
}
