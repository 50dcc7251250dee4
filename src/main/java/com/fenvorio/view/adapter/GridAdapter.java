/*
 * Shows a list of ResultData in a RecyclerView, each row inflated from grid_items with six
 * TextViews for the six time values. onBindViewHolder handles the values in order. A value of
 * exactly one character is shown as it is. Anything else, null included, goes to splitDash, which
 * joins the first two dash-separated tokens or shows "N/A". ViewHolder fields are filled by
 * ButterKnife.bind in its constructor, before binding can read them.
 */
package com.fenvorio.view.adapter;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.fenvorio.R;
import com.fenvorio.model.newResult.ResultData;

import java.util.List;
import java.util.StringTokenizer;

public class GridAdapter extends RecyclerView.Adapter<GridAdapter.ViewHolder> {

    /**
     * Stored as given and may be null, in which case getItemCount reports 0 and no row is bound.
     */
    private List<ResultData> resultDataList;
    private Context context;

    public GridAdapter(Context context, List<ResultData> resultData) {
        this.context = context;
        this.resultDataList = resultData;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {
        // attachToRoot is false because RecyclerView attaches the row itself; the parent is still
        // passed so layout params from grid_items apply.
        View itemView = LayoutInflater.from(context).inflate(R.layout.grid_items,viewGroup,false);
        return new ViewHolder(itemView);
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder viewHolder, int i) {

        // The position comes from RecyclerView and stays below getItemCount.
        ResultData resultData = resultDataList.get(i);

        // For example, "7" is shown as "7", "1-2" becomes "12", and "12" has no dash, so it
        // becomes "N/A".
        if (resultData.getTime1()!= null &&  resultData.getTime1().length() ==  1) {
            viewHolder.time1_tV.setText(resultData.getTime1());
        } else {
            splitDash(resultData.getTime1(),viewHolder.time1_tV);
        }

        if (resultData.getTime2() !=  null &&  resultData.getTime2().length() ==  1) {
            viewHolder.time2_tV.setText(resultData.getTime2());
        } else {
            splitDash(resultData.getTime2(),viewHolder.time2_tV);
        }

        if (resultData.getTime3() !=  null &&  resultData.getTime3().length() ==  1){
            viewHolder.time3_tV.setText(resultData.getTime3());
        } else {
            splitDash(resultData.getTime3(),viewHolder.time3_tV);
        }

        if (resultData.getTime4() !=  null &&  resultData.getTime4().length() ==  1){
            viewHolder.time4_tV.setText(resultData.getTime4());
        } else {
            splitDash(resultData.getTime4(),viewHolder.time4_tV);
        }

        if (resultData.getTime5() !=  null &&  resultData.getTime5().length() ==  1){
            viewHolder.time5_tV.setText(resultData.getTime5());
        } else {
            splitDash(resultData.getTime5(),viewHolder.time5_tV);
        }

        if (resultData.getTime6() !=  null &&  resultData.getTime6().length() ==  1){
            viewHolder.time6_tV.setText(resultData.getTime6());
        } else {
            splitDash(resultData.getTime6(),viewHolder.time6_tV);
        }
    }

    /**
     * Joins the first two dash-separated tokens, so "1-2-3" shows "12". Null or dash-free input,
     * or a value like "5-" that holds one token, shows "N/A".
     */
    private void splitDash( String splitString,TextView textView) {
        // Checking for a dash is not enough, because StringTokenizer skips empty tokens: "-5"
        // holds a single token. Without the count check, the second nextToken would throw
        // NoSuchElementException.
        if (splitString != null && splitString.contains("-") && new StringTokenizer(splitString, "-").countTokens() > 1) {
            StringTokenizer st = new StringTokenizer(splitString, "-");
            // Repeated dashes collapse, so "1--2" gives "12", and tokens past the second are
            // dropped.
            String kGameNo = st.nextToken() + st.nextToken();
            textView.setText(kGameNo);
        } else {
            textView.setText("N/A");
        }
    }

    @Override
    public int getItemCount() {
        return resultDataList != null ? resultDataList.size() : 0;
    }

    /**
     * Fields are package-private so the binding class can assign and clear them directly.
     */
    public class ViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.time6_tV)
        TextView time6_tV;
        @BindView(R.id.time5_tV)
        TextView time5_tV;
        @BindView(R.id.time4_tV)
        TextView time4_tV;
        @BindView(R.id.time3_tV)
        TextView time3_tV;
        @BindView(R.id.time2_tV)
        TextView time2_tV;
        @BindView(R.id.time1_tV)
        TextView time1_tV;

        public ViewHolder(@NonNull View itemView) {
            super(itemView);
            // Must run in the constructor so all six TextViews are set before the first
            // onBindViewHolder call.
            ButterKnife.bind(this,itemView);
        }
    }
}
