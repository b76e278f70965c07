/*
 * Shows a list of ActionItem entries as rows, each with its label, its icon and a background
 * tinted with its colour. Clicking a row hands the item to a ResultActionListener, which reads
 * this adapter's public context, content and result fields to carry out the action, so those
 * fields must be set before any row is clicked.
 */
package app.scan.result;

import android.content.Context;
import android.graphics.drawable.GradientDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.ixletra.qrscanner.qrcodebarcode.R;

import encoder.QrContentBuilder;

import model.ActionItem;

import java.util.ArrayList;

public class ActionAdapter extends RecyclerView.Adapter{
    public ArrayList<ActionItem> items;
    public Context context;
    /**
     * Raw scanned string; ResultActionListener reads it for the map, directions, contact, Wi-Fi
     * password, email and SMS actions, while the copy, call, search, share and link actions read
     * result.text instead.
     */
    public String content;
    public QrContentBuilder result;

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder
            (ViewGroup parent, int viewType){
        View view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.item_action_layout,parent,false);
        return  new ActionAdapter.ActionViewHolder(view);
    }

    public ActionAdapter(ArrayList<ActionItem> items, Context context, String content, QrContentBuilder result){
        this.items = items;
        this.context = context;
        this.content = content;
        this.result = result;
    }

    @Override
    public void onBindViewHolder
            (@NonNull RecyclerView.ViewHolder holder, int position) {
        ActionAdapter.ActionViewHolder itemHolder = (ActionAdapter.ActionViewHolder) holder;
        ActionItem item = items.get(position);
        itemHolder.nameView.setText(item.label);
        itemHolder.iconView.setImageResource(item.iconRes);
        // The container's background must be a GradientDrawable or this cast throws; setColor
        // recolours that drawable in place to the item's colour.
        GradientDrawable background = (GradientDrawable) itemHolder.container.getBackground();
        background.setColor(context.getResources().getColor(item.colorRes));
        // A new listener is attached on each bind so a recycled row acts on the item it currently
        // shows.
        itemHolder.itemView.setOnClickListener(new ResultActionListener(this, item));
    }

    @Override
    public int getItemCount(){
        return items.size();
    }


    public class ActionViewHolder extends RecyclerView.ViewHolder{
        public TextView nameView;
        public ImageView iconView;
        public FrameLayout container;

        public ActionViewHolder(@NonNull View itemView) {
            super(itemView);
            nameView = itemView.findViewById(R.id.tvName);
            iconView = itemView.findViewById(R.id.ivIcon);
            container = itemView.findViewById(R.id.fr_container);
        }
    }

}
