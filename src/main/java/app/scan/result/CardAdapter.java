/*
 * Shows a list of ScanHistoryItem entries as cards built from card_layout, each with the item's
 * name and icon. Each bind attaches a GeneratorClickListener, which uses this adapter's public
 * context to open the generator screen for the tapped item.
 */
package app.scan.result;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.ixletra.qrscanner.qrcodebarcode.R;

import model.ScanHistoryItem;

import java.util.ArrayList;

public class CardAdapter extends RecyclerView.Adapter{
    /**
     * Backing list; its size is the row count, so changes to it appear only after the RecyclerView
     * is told about them.
     */
    public ArrayList<ScanHistoryItem> items;
    public Context context;


    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder
            (ViewGroup parent, int viewType){
        View view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.card_layout,parent,false);
        return  new CardViewHolder(view);
    }

    public CardAdapter(ArrayList<ScanHistoryItem> items, Context context){
        this.items = items;
        this.context = context;
    }

    @Override
    public void onBindViewHolder
            (@NonNull RecyclerView.ViewHolder holder, int position) {
        // The cast holds because onCreateViewHolder only creates CardViewHolder instances.
        CardViewHolder itemHolder = (CardViewHolder) holder;
        ScanHistoryItem item = items.get(position);
        itemHolder.nameView.setText(item.name);
        itemHolder.iconView.setImageResource(item.iconRes);
        // Replaced on every bind so a recycled card opens the item it currently shows.
        itemHolder.itemView.setOnClickListener(new GeneratorClickListener(this, item));
    }

    @Override
    public int getItemCount(){
        return items.size();
    }


    public class CardViewHolder extends RecyclerView.ViewHolder{
        public TextView nameView;
        public ImageView iconView;

        public CardViewHolder(@NonNull View itemView) {
            super(itemView);
            nameView = itemView.findViewById(R.id.tvName);
            iconView = itemView.findViewById(R.id.ivIcon);
        }
    }

}
