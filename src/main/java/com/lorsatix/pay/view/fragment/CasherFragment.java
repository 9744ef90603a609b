/*
 * Shows the enabled cashier options from HomeActivity's loaded config in a grid. onAttach requires
 * the host to implement FragmentPayCallback, and that listener is handed to CashierAdapter for
 * item actions. onCreateView copies the config's cashier list, drops disabled entries, fits the
 * column count to small lists and gives the result to the adapter. The views are released in
 * onDestroyView, and the listener is cleared in onDetach.
 */
package com.lorsatix.pay.view.fragment;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.GridView;

import androidx.fragment.app.Fragment;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.lorsatix.pay.R;
import com.lorsatix.pay.view.activity.HomeActivity;
import com.lorsatix.pay.view.customview.ActionBarView;
import com.lorsatix.pay.view.javabean.GetConfig;

import app.cashier.adapter.CashierAdapter;
import app.ui.callback.CasherCallback;
import app.pay.password.FragmentPayCallback;

import java.util.ArrayList;
import java.util.List;

public class CasherFragment extends Fragment{

    @BindView(R.id.casherActionBar)
    public ActionBarView casherActionBar;

    public CashierAdapter adapter;
    @BindView(R.id.casherGv)
    public GridView casherGv;

    public List<GetConfig.DataBean.CashierBean> cashiers = new ArrayList<>();

    public Unbinder unbinder;

    public Context context;
    public FragmentPayCallback listener;

    public CasherFragment() {
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        this.context = context;
        // A host that does not implement FragmentPayCallback fails right away with a
        // RuntimeException.
        if (context instanceof FragmentPayCallback) {
            listener = (FragmentPayCallback) context;
        } else {
            throw new RuntimeException(context.toString()
                    + " must implement OnUsefullListFragmentInteractionListener");
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            String mParam1 = getArguments().getString("param1");
            String mParam2 = getArguments().getString("param2");
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_casher, container, false);
        unbinder = ButterKnife.bind(this, view);
        // The host must be HomeActivity, because its getConfig field supplies the cashier list.
        HomeActivity ac = (HomeActivity) context;
        GetConfig config = ac.getConfig;
        this.cashiers = config == null ? new ArrayList<>() : config.getData() == null ? new ArrayList<>() : ((HomeActivity) context).getConfig.getData().getCashier();
        if (this.cashiers != null) {
            // Copying the list means the removals below change only this copy and not the list
            // held in the config.
            this.cashiers = new ArrayList<>(this.cashiers);
        }
        ((HomeActivity) context)
                .setupActionBar(casherActionBar, getString(R.string.activate_card), "", 1,
                        new CasherCallback(this));
        casherActionBar.hideRightTvBtn();
        casherActionBar.hideBackRadio();
        adapter = new CashierAdapter(context, listener);
        casherGv.setAdapter(adapter);
        if (cashiers != null && cashiers.size() != 0) {
            // drop disabled cashiers, walking backwards so removals keep indices valid
            for (int i = cashiers.size() - 1; i >= 0 ; i--) {
                if (!cashiers.get(i).isStatus()){
                    cashiers.remove(cashiers.get(i));
                }
            }
            // With fewer than three enabled cashiers the grid uses one column per entry. For
            // example, 2 entries give 2 columns, while 3 or more keep the layout's column setting.
            if (cashiers.size() < 3){
                casherGv.setNumColumns(cashiers.size());
            }
            adapter.cashiers = cashiers;
            adapter.notifyDataSetChanged();
        }
        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        unbinder.unbind();
    }

    @Override
    public void onDetach() {
        super.onDetach();
        // Clearing the listener on detach stops the fragment from holding onto the host after it
        // leaves.
        listener = null;
    }
}
