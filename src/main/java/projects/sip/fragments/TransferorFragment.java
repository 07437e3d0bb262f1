/*
 * Fills a year-by-year table of a transfer plan from the giving side, shown through
 * STPDetailAdapter with its flag set to true. The input Bundle is nested in the arguments under
 * "input_bundle" and unwrapped in onCreate. onCreateView reads the starting amount, number of
 * years, transfer amount and both rates, then the loop moves each year's transfer out of the
 * source balance and adds interest on both sides. Each row records the transfer and the source
 * amount left after it.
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

public class TransferorFragment extends Fragment {
    private static final String ARG_PARAM1 = "param1";
    private static final String ARG_PARAM2 = "param2";

    private String mParam1;
    private String mParam2;
    public Bundle inputBundle;
    public double monthlyAmount,transfereeRate,transferAmount,transferorRate;
    public int years;
    public ArrayList<SIPDetailModel> details=new ArrayList<>();
    public RecyclerView recyclerView;

    public TransferorFragment() {
        // Required empty public constructor
    }
    /**
     * The input is nested under "input_bundle" rather than used as the arguments, and onCreate
     * unwraps it from there.
     */
    public TransferorFragment(Bundle input) {
       this.inputBundle=input;
       Bundle args = new Bundle();
       args.putBundle("input_bundle", input);
       setArguments(args);
    }

    /**
     * No "input_bundle" key is set, so inputBundle stays null, years stays 0 on a fresh instance
     * and no rows are built.
     */
    public static TransferorFragment newInstance(String param1, String param2) {
        TransferorFragment fragment = new TransferorFragment();
        Bundle args = new Bundle();
        args.putString(ARG_PARAM1, param1);
        args.putString(ARG_PARAM2, param2);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            mParam1 = getArguments().getString(ARG_PARAM1);
            mParam2 = getArguments().getString(ARG_PARAM2);
            if (inputBundle == null) {
                inputBundle = getArguments().getBundle("input_bundle");
            }
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        View view=inflater.inflate(R.layout.fragment_transferor, container, false);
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
            transferAmount=inputBundle.getDouble("stpAmount",0);
            double fBal=inputBundle.getDouble("feror_bal",0);
            double feeBal=inputBundle.getDouble("feree_bal",0);
            transferorRate =inputBundle.getDouble("feror_rate",0);
            transfereeRate =inputBundle.getDouble("feree_rate",0);
        }
        // Refilled on every onCreateView so a recreated view starts from an empty list.
        details.clear();
        double transfer=transferAmount,monthlyContribution=monthlyAmount,earlier=0;
        for(int i=1;i<=years;i++){
            if(i>1){
                // From the second year on, transfers stop for good once the source balance,
                // interest included, no longer exceeds the transfer.
                if(transfer>=monthlyContribution) transfer=0;
            }
            // contribution left after the transfer, before interest is added
            double remaining=monthlyContribution - transfer;

            //CALCULATING INTEREST PER YEAR
            double yrInterest=transfereeRate/100*(earlier+transfer)/12;
            earlier=earlier+transfer;
            earlier=earlier+yrInterest;
            // One month of the source rate on what is left: 6% on 90000 gives 450, so the next
            // year starts from 90450.
            double interest=transferorRate*remaining/100/12;
            monthlyContribution=remaining+interest;
            // Equal to interest, formatted for display.
            String deferedContribution=Global.doubleToString(remaining*transferorRate/100/12,getContext());
            String transfereeInterest=Global.doubleToString(yrInterest,getContext());
            // The third value is the source amount after the transfer and before interest, 90000
            // in the first year of the example above.
            SIPDetailModel model=new SIPDetailModel(i,transfer,remaining,"0",deferedContribution,transfereeInterest);
            details.add(model);
        }
        STPDetailAdapter adapter=new STPDetailAdapter(details,getActivity(),inputBundle,true);
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        recyclerView.setAdapter(adapter);
        return view;
    }
}
