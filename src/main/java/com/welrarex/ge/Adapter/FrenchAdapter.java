/*
 * Binds a list of AllOneModel entries to RecyclerView rows inflated from item_status, writing each
 * entry's French text into the status view and its Cat_fre category into the category view. The
 * list and context sit in package-visible fields, so a subclass can rebind the same rows to other
 * fields.
 */
package com.welrarex.ge.Adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.welrarex.ge.Model.AllOneModel;
import com.welrarex.ge.R;

import java.util.ArrayList;

/**
 * One row per entry: its French text with its Cat_fre category.
 */
public class FrenchAdapter extends RecyclerView.Adapter<FrenchAdapter.ViewHolder> {

    /**
     * Kept by reference. Every bind and count reads this list, so the row count always follows its
     * current size.
     */
    ArrayList<AllOneModel> list;
    Context context;

    public FrenchAdapter(ArrayList<AllOneModel> list, Context context) {
        this.list = list;
        this.context = context;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // attachToRoot is false because RecyclerView attaches the row itself. The parent is still
        // passed so the row's layout params resolve.
        return new ViewHolder(LayoutInflater.from(context).inflate(R.layout.item_status, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        AllOneModel model = list.get(position);
        holder.status.setText(model.getFrench());
        holder.category.setText(model.getCatFre());
    }

    @Override
    public int getItemCount() {
        return list.size();
    }

    public static class ViewHolder extends RecyclerView.ViewHolder {

        TextView status, category;

        public ViewHolder(@NonNull View itemView) {
            super(itemView);
            status = itemView.findViewById(R.id.status);
            category = itemView.findViewById(R.id.category);
        }
    }
}
