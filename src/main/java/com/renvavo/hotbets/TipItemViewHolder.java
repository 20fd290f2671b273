/*
 * Inflates one tip row, fills its text views from a Tip, and then picks a status drawable from the
 * tip's won/lost text.
 */
package com.renvavo.hotbets;

import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

class TipItemViewHolder extends RecyclerView.ViewHolder {

    private static final String TIP_WON = "Won";
    private static final String TIP_LOST = "Lost";
    private static final String TIP_VOID = "Void";
    private static final String TIP_PENDING = "Pending";

    private TextView mteams, mtime, mtip, mresults, mwonlost, mdate, modds, mcountryLeague;
    private ImageView crossTick;

    /**
     * The parent supplies the context and layout params; passing false leaves attaching the row to
     * the RecyclerView.
     */
    public TipItemViewHolder(ViewGroup parent) {
        super(LayoutInflater.from(parent.getContext())
                .inflate(R.layout.tip_list_item, parent, false));

        mteams = itemView.findViewById(R.id.teams_textView);
        mtime = itemView.findViewById(R.id.time_textView);
        mtip = itemView.findViewById(R.id.tip_textView);
        mresults = itemView.findViewById(R.id.results_textView);
        mwonlost = itemView.findViewById(R.id.wonlost_textView);
        mdate = itemView.findViewById(R.id.date_textView);
        modds = itemView.findViewById(R.id.odds_textView);
        mcountryLeague = itemView.findViewById(R.id.countryLeaguetextView);
        crossTick = itemView.findViewById(R.id.cross_tick);
    }

    public void bind(Tip tip) {

        mteams.setText(tip.getTeams());
        mtime.setText(tip.getTime());
        mtip.setText(tip.getTip());
        mresults.setText(tip.getResults());
        mwonlost.setText(tip.getWonlost());
        mdate.setText(tip.getDate());
        modds.setText(tip.getOdds());
        mcountryLeague.setText(tip.getCountryLeague());

        // Every branch below reassigns this, so the initial value serves only as a readable
        // default.
        int resource_id = R.drawable.tip_pending;

        // Matching is exact and case sensitive: "Won", "Lost" and "Void" each get their own icon,
        // while any other text, such as "won" or "", shows the pending icon. A null won/lost value
        // throws NullPointerException at this call.
        if (tip.getWonlost().equals(TIP_WON)){
            resource_id = R.drawable.tip_won;
        } else if (tip.getWonlost().equals(TIP_LOST)) {
            resource_id = R.drawable.tip_lost;
        } else if (tip.getWonlost().equals(TIP_VOID)) {
            resource_id = R.drawable.tip_void;
        } else resource_id = R.drawable.tip_pending;

        crossTick.setImageResource(resource_id);
    }
}
