/*
 * Shows calculator history entries in a RecyclerView, where each entry is a string holding an
 * expression and its answer separated by "=". Tapping a row's answer sends the answer text as a
 * local broadcast with action "Fragment_calculator" and extra "value", then finishes the hosting
 * screen. The list is swapped wholesale through refresh, which redraws every row. The context must
 * be an Activity, because the tap handler casts it to one.
 */
package com.example.devkrushna6.CitizenCalculator.newadapter;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;
import androidx.recyclerview.widget.RecyclerView;

import com.example.devkrushna6.Calculator.R;

import java.util.ArrayList;

public class CurrentHistoryAdapter extends RecyclerView.Adapter<CurrentHistoryAdapter.ViewHolder> {

    public ArrayList<String> arrayList = new ArrayList<>();
    public Context context;

    public CurrentHistoryAdapter(Context context, ArrayList<String> stringList){
        this.context = context;
        arrayList = stringList;
    }

    @Override
    public long getItemId(int position) {
        // Ids are just positions, so a row's id changes whenever the list is replaced.
        return position;
    }

    @Override
    public int getItemViewType(int position) {
        return super.getItemViewType(position);
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, @SuppressLint("RecyclerView") int position) {
        // Every entry must contain "=", or reading stringAry[1] throws; for example "12+3 = 15"
        // gives "12+3 " and " 15", shown as "12+3 " and " =  15".
        String[] stringAry = arrayList.get(position).split("=");
        holder.textView.setText(stringAry[0]);
        holder.textAns.setText(" = " + stringAry[1]);

        // The position captured here at bind time is the one used when the answer is tapped.
        holder.textAns.setOnClickListener(view -> {
            sendValueAndFinish(position,view);
        });
    }

    private void sendValueAndFinish(int position, View view) {

        // This split needs the exact " = " separator; for example "12+3 = 15\n" gives "15" once
        // newlines are removed.
        String[] stringAry = arrayList.get(position).split(" = ");
        stringAry[1] = stringAry[1].replace("\n","");


        Intent intent = new Intent("Fragment_calculator");
        intent.putExtra("value", stringAry[1]);

        // The broadcast is sent before the activity is finished, so the receiver gets the value
        // while the user leaves this screen.
        LocalBroadcastManager.getInstance(context).sendBroadcast(intent);
        ((Activity) context).finish();
    }

    @Override
    public int getItemCount() {
        return arrayList.size();
    }

    @NonNull
    @Override
    public CurrentHistoryAdapter.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new CurrentHistoryAdapter.ViewHolder(LayoutInflater.from(context).inflate(R.layout.raw_current_history,parent,false));
    }

    public class ViewHolder extends RecyclerView.ViewHolder{
        public TextView textView;
        public TextView textAns;
        private ImageView imgShare;

        public ViewHolder(View v){
            super(v);
            textView = v.findViewById(R.id.tvHistory);
            textAns = v.findViewById(R.id.txt_ans_history);
        }
    }

    @SuppressLint("NotifyDataSetChanged")
    public void refresh(ArrayList<String> stringArrayList) {
        // The given list is kept by reference, so later changes to it show up on the next redraw.
        this.arrayList = stringArrayList;
        notifyDataSetChanged();
    }

}
