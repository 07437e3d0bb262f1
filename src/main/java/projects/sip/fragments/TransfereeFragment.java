/*
 * Fills a year-by-year table of a transfer plan from the receiving side, shown through
 * STPDetailAdapter with its flag set to false. The inputs come in a Bundle, passed to the
 * constructor or restored from the fragment arguments in onCreate. onCreateView reads the starting
 * amount, number of years, transfer amount and both rates from it, then the loop builds one
 * SIPDetailModel per year. Each row records that year's transfer and the receiving side's running
 * balance.
 */
package projects.sip.fragments;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;

import projects.sip.R;
import projects.sip.adapter.STPDetailAdapter;
import projects.sip.model.SIPDetailModel;
import projects.sip.util.Global;

public class TransfereeFragment extends Fragment {
    private static final String ARG_PARAM1 = "param1";
    private static final String ARG_PARAM2 = "param2";

    private String mParam1;
    private String mParam2;
    /**
     * The constructor uses this bundle itself as the arguments, so onCreate can restore it from
     * getArguments() when the fragment is rebuilt through the empty constructor.
     */
    public Bundle inputBundle;
    public double monthlyAmount,transfereeRate,transferAmount,transferorRate;
    public int years;
    /**
     * Cleared and refilled each time onCreateView runs, so a recreated view does not repeat rows.
     */
    public ArrayList<SIPDetailModel> details=new ArrayList<>();
    public RecyclerView recyclerView;

    public TransfereeFragment() {
        // Required empty public constructor
    }
    public TransfereeFragment(Bundle input) {
        this.inputBundle=input;
        setArguments(input);
    }

    /**
     * Only the param keys go in, so the bundle read later has no amounts: years reads as 0 and the
     * table stays empty.
     */
    public static TransfereeFragment newInstance(String param1, String param2) {
        TransfereeFragment fragment = new TransfereeFragment();
        Bundle args = new Bundle();
        args.putString(ARG_PARAM1, param1);
        args.putString(ARG_PARAM2, param2);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // A bundle given to the constructor wins; otherwise the arguments are used.
        if (inputBundle == null) inputBundle = getArguments();
        if (getArguments() != null) {
            mParam1 = getArguments().getString(ARG_PARAM1);
            mParam2 = getArguments().getString(ARG_PARAM2);
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        View view=inflater.inflate(R.layout.fragment_transferee, container, false);
        recyclerView=view.findViewById(R.id.recycler_transferor);
        TextView textView=view.findViewById(R.id.txt_invested);
        if(inputBundle!=null){
            monthlyAmount=inputBundle.getDouble("monthly_amount");
            double interest=inputBundle.getDouble("interest");
            years = inputBundle.getInt("years");
            double invested=inputBundle.getDouble("invested_amount");
            double wealthGain = inputBundle.getDouble("wealth_gain");
            double total=inputBundle.getDouble("total_amount");
            double lumsum=inputBundle.getInt("lumpsum",0);
            double withdraw=inputBundle.getDouble("withdraw",0);
            double swp=inputBundle.getDouble("withdraw",0);
            double balance=inputBundle.getDouble("finalBalance",0);
            // Keys that are missing read as 0, so a missing stpAmount means no transfers and a
            // missing rate means no interest.
            transferAmount=inputBundle.getDouble("stpAmount",0);
            double fBal=inputBundle.getDouble("feror_bal",0);
            double feeBal=inputBundle.getDouble("feree_bal",0);
            transferorRate =inputBundle.getDouble("feror_rate",0);
            transfereeRate =inputBundle.getDouble("feree_rate",0);
        }
        // transfer starts at the transfer amount, monthlyContribution holds the source-side
        // balance, and earlier holds the receiving-side balance.
        double transfer=transferAmount,monthlyContribution=monthlyAmount,earlier=0;
        details.clear();
        // For 100000, a 10000 transfer, a 12% receiving rate and a 6% source rate, year 1 gives a
        // source balance of 90000 and a receiving balance of 10000. 100 of interest brings the
        // receiving balance to 10100, and 450 brings the source to 90450. Year 2 gives 80450 and
        // 20301.
        for(int i=1;i<=years;i++){
            if(i>1){
                // From the second year on, transfers stop once the source balance, interest
                // included, no longer exceeds the transfer; once zero, transfer stays zero.
                if(transfer>=monthlyContribution) transfer=0;
            }
            monthlyContribution=monthlyContribution - transfer;
            earlier=earlier+transfer;
            //CALCULATING INTEREST PER YEAR
            double yrInterest=transfereeRate/100*earlier/12;
            earlier=earlier+yrInterest;
            double interest=transferorRate*monthlyContribution/100/12;
            // The same amount as interest, formatted for display.
            String deferedContribution=Global.doubleToString(monthlyContribution*transferorRate/100/12,getContext());
            monthlyContribution=monthlyContribution+interest;
            String transfereeInterest=Global.doubleToString(yrInterest,getContext());
            // The third value is the receiving side's running balance; TransferorFragment puts the
            // source balance there instead.
            SIPDetailModel model=new SIPDetailModel(i,transfer,earlier,"0",deferedContribution,transfereeInterest);
            details.add(model);
        }
        STPDetailAdapter adapter=new STPDetailAdapter(details,getActivity(),inputBundle,false);
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        recyclerView.setAdapter(adapter);
        return view;
    }
}
