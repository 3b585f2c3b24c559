/*
 * Reuses FrenchAdapter's row layout, view holder and count, and overrides only the binding. Each
 * row then shows the entry's Spanish text and Catagory instead of the French fields.
 */
package com.welrarex.ge.Adapter;

import android.content.Context;

import androidx.annotation.NonNull;

import com.welrarex.ge.Model.AllOneModel;

import java.util.ArrayList;

/**
 * The rows of FrenchAdapter, showing each entry's Spanish text with its Catagory.
 */
public class SpanAdapter extends FrenchAdapter {

    public SpanAdapter(ArrayList<AllOneModel> list, Context context) {
        super(list, context);
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        AllOneModel model = list.get(position);
        holder.status.setText(model.getSpanish());
        holder.category.setText(model.getCatagory());
    }
}
