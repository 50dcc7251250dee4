/*
 * Lists Kresult entries, each row showing its start time in upper case and a number built by
 * joining the first two dash-separated tokens of its game number. When Constants.noChk is "1" the
 * joined text is shown as it is. Otherwise it is parsed as an int and re-shown, with a leading
 * zero for values under 10.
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
import com.fenvorio.controller.utils.Constants;
import com.fenvorio.model.resultsH.Kresult;

import java.util.List;
import java.util.StringTokenizer;

public class RecyclerAdapterResult extends RecyclerView.Adapter<RecyclerAdapterResult.ViewHolder> {

    private List<Kresult> kresultList;

    private Context context;

    public RecyclerAdapterResult(Context context, List<Kresult> kresults) {
        this.context = context;
        this.kresultList = kresults;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {
        // Inflates with the parent's context, so the stored context field is not used here.
        View itemView = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.result_list, viewGroup, false);
        return new ViewHolder(itemView);
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder viewHolder, int i) {
        Kresult result = kresultList.get(i);
        // getStarttime must not be null, or toUpperCase throws.
        viewHolder.timeResultText.setText(result.getStarttime().toUpperCase());

        StringTokenizer st = new StringTokenizer(result.getGameno(), "-");

        // Game numbers need at least two non-empty dash-separated tokens, or the second nextToken
        // throws NoSuchElementException.
        String kGameNo = st.nextToken() + st.nextToken();

        // Constants.noChk must be non-null because equals is called on it.
        if (Constants.noChk.equals("1")) {
            viewHolder.noResultText.setText(kGameNo);
        } else {
            // Non-numeric tokens throw NumberFormatException. Parsing normalizes zeros: "00-7"
            // joins to "007", parses to 7, and shows "07".
            int noValue = Integer.parseInt(kGameNo);
            if (noValue < 10) {
                viewHolder.noResultText.setText("0" + noValue);
            } else {
                viewHolder.noResultText.setText(kGameNo);
            }
        }
    }

    @Override
    public int getItemCount() {
        return kresultList != null ? kresultList.size() : 0;
    }

    public class ViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.timeResultText)
        TextView timeResultText;
        @BindView(R.id.noResultText)
        TextView noResultText;

        public ViewHolder(@NonNull View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }
}
