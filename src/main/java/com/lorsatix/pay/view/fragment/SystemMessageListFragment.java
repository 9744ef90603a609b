package com.lorsatix.pay.view.fragment;

import android.app.Fragment;
import android.content.Context;
import android.content.Intent;
import android.os.AsyncTask;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.LinearLayout;
import android.widget.ListView;

import androidx.annotation.Nullable;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.lorsatix.pay.R;
import com.lorsatix.pay.view.activity.MessageDetailsActivity;
import com.lorsatix.pay.view.activity.MessageListActivity;
import com.lorsatix.pay.view.javabean.SysNoteList;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import app.cashier.adapter.NoteAdapter;
import app.pay.presenter.PayRecordPresenter;

/**
 * The system notices tab of MessageListActivity (its host): pull to refresh, tap to read. The host
 * fills the list from its SysNoteList reply.
 */
public class SystemMessageListFragment extends Fragment implements AdapterView.OnItemClickListener {

    @BindView(R.id.systemList)
    public ListView systemList;
    @BindView(R.id.systemMessageRefresh)
    public SmartRefreshLayout systemMessageRefresh;
    @BindView(R.id.noSystemMessageLayout)
    public LinearLayout noSystemMessageLayout;
    public Unbinder unbinder;
    public NoteAdapter adapter;
    public Context context;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_system_message_list, container, false);
        unbinder = ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        context = getActivity();
        adapter = new NoteAdapter(context);
        systemList.setAdapter(adapter);
        systemMessageRefresh.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshlayout) {
                new AsyncTask<Void, Void, Void>() {
                    @Override
                    protected Void doInBackground(Void... params) {
                        ((MessageListActivity) context).loadMessages(1);
                        return null;
                    }

                    protected void onPostExecute(Void result) {
                        super.onPostExecute(result);
                        if (systemMessageRefresh != null) {
                            systemMessageRefresh.finishRefresh();
                        }
                    }
                }.execute();
            }
        });
        systemMessageRefresh.setEnableLoadMore(false);
        systemList.setOnItemClickListener(this);
    }

    @Override
    public void onResume() {
        super.onResume();
        if (isAdded()) {
            ((MessageListActivity) context).loadMessages(1);
        }
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        SysNoteList.RowsBean item = (SysNoteList.RowsBean) parent.getItemAtPosition(position);
        // An unread notice is marked read on the server; the host then lowers its unread count.
        if (item.getIsRead() == 0) {
            ((PayRecordPresenter) ((MessageListActivity) context).presenter28).queryNoteDetail(item.get_id());
        }
        Bundle b = new Bundle();
        b.putSerializable("sysMessageItem", item);
        Intent intent = new Intent(context, MessageDetailsActivity.class);
        intent.putExtras(b);
        context.startActivity(intent);
        if (item.getIsRead() == 0) {
            item.setIsRead(1);
            adapter.notifyDataSetChanged();
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        unbinder.unbind();
    }
}
