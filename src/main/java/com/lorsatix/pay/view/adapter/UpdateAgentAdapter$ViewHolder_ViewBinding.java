/*
 * Wires the row views of an UpdateAgentAdapter.ViewHolder from an inflated item layout and later
 * releases them. The constructor finds each view by id in the source view and stores it in the
 * matching holder field. unbind drops those references and the holder, and may run only once per
 * binding.
 */
package com.lorsatix.pay.view.adapter;

import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.Unbinder;

import butterknife.internal.Utils;

import com.lorsatix.pay.R;

public class UpdateAgentAdapter$ViewHolder_ViewBinding implements Unbinder {
    public UpdateAgentAdapter.ViewHolder target;

    public UpdateAgentAdapter$ViewHolder_ViewBinding(UpdateAgentAdapter.ViewHolder target, View source) {
        this.target = target;
        target.agentTitleTv = Utils.findRequiredViewAsType(source, R.id.agent_title_tv, "field 'agentTitleTv'", TextView.class);
        target.agentNumberTv = Utils.findRequiredViewAsType(source, R.id.agent_number_tv, "field 'agentNumberTv'", TextView.class);
        target.agentMoneyNewTv = Utils.findRequiredViewAsType(source, R.id.agent_money_new_tv, "field 'agentMoneyNewTv'", TextView.class);
        // The agent_money_old_tv view is looked up and type-checked like the others, but it is
        // kept only in this local. The holder has no field for it, so unbind has nothing to clear
        // for it.
        TextView agentMoneyOldTv = Utils.findRequiredViewAsType(source, R.id.agent_money_old_tv, "field 'agentMoneyOldTv'", TextView.class);
        target.agentTimTv = Utils.findRequiredViewAsType(source, R.id.agent_tim_tv, "field 'agentTimTv'", TextView.class);
        target.agentAllMoneyTv = Utils.findRequiredViewAsType(source, R.id.agent_all_money_tv, "field 'agentAllMoneyTv'", TextView.class);
        target.agentCl = Utils.findRequiredViewAsType(source, R.id.agent_cl, "field 'agentCl'", ConstraintLayout.class);
    }

    @Override
    public void unbind() {
        // Copying the field to a local and nulling it first makes a second unbind reach the null
        // check and throw IllegalStateException.
        UpdateAgentAdapter.ViewHolder target = this.target;
        if (target != null) {
            this.target = null;
            target.agentTitleTv = null;
            target.agentNumberTv = null;
            target.agentMoneyNewTv = null;
            target.agentTimTv = null;
            target.agentAllMoneyTv = null;
            target.agentCl = null;
            return;
        }
        throw new IllegalStateException("Bindings already cleared.");
    }
}
