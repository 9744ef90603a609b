/*
 * Shows the host activity's system notes in a pull-to-refresh list and opens a detail screen when
 * a note is tapped. ButterKnife binds the view fields in onCreateView and clears them in
 * onDestroyView, and onActivityCreated uses them to set up the adapter and listeners. Both a
 * pull-down refresh and every resume ask the host MessageListActivity to loadMessages(2), so the
 * host must be that activity. Tapping an unread note asks the host's presenter for its details,
 * starts MessageDetailsActivity with the note, and then marks the note read in the list.
 */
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

import app.pay.presenter.PayRecordPresenter;
import app.util3.Logger;
import app.cashier.adapter.NoteAdapter;

import java.util.ArrayList;

public class ActionMessageListFragment extends Fragment implements AdapterView.OnItemClickListener {

    @BindView(R.id.systemList)
    public ListView systemList;
    @BindView(R.id.systemMessageRefresh)
    public SmartRefreshLayout systemMessageRefresh;
    @BindView(R.id.noActionMessage)
    public LinearLayout noActionMessage;
    public Unbinder unbinder;
    public NoteAdapter adapter;
    public String tag = "ActionMessageList";
    public Context context;
    public Intent intent;

    public ActionMessageListFragment() {
        // the list is created but not kept
        new ArrayList<>();
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        context = getActivity();
        adapter = new NoteAdapter(getActivity());
        systemList.setAdapter(adapter);
        // The refresh calls loadMessages on a background thread through AsyncTask, and
        // onPostExecute then ends the spinner on the UI thread.
        systemMessageRefresh.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshlayout) {
                new AsyncTask<Void, Void, Void>() {
                    @Override
                    protected Void doInBackground(Void... params) {
                        ((MessageListActivity) context).loadMessages(2);
                        return null;
                    }
                    protected void onPostExecute(Void result) {
                        super.onPostExecute(result);
                        // unbind sets this field to null when the view is destroyed, so a task
                        // that finishes after that point must skip finishRefresh.
                        if (systemMessageRefresh != null) {
                            systemMessageRefresh.finishRefresh();
                        }
                    }
                }.execute();
            }
        });
        // Only pull-down refresh is used; pulling up to load more is turned off.
        systemMessageRefresh.setEnableLoadMore(false);
        systemList.setOnItemClickListener(this);
    }


    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        this.context = context;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        // context is also set in onAttach and again in onActivityCreated, so every later cast uses
        // the current host activity.
        context = getActivity();
        super.onCreate(savedInstanceState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_system_message_list, container, false);
        unbinder = ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // unbind clears the bound views, and a second call throws IllegalStateException.
        unbinder.unbind();
    }

    @Override
    public void onDetach() {
        super.onDetach();
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // The cast needs the adapter's items to be SysNoteList.RowsBean, or it throws
        // ClassCastException.
        SysNoteList.RowsBean item = (SysNoteList.RowsBean) parent.getItemAtPosition(position);
        // An isRead of 0 marks an unread note, and only those trigger queryNoteDetail on the
        // host's presenter.
        if (item.getIsRead() == 0) {
            MessageListActivity activity = ((MessageListActivity) context);
            ((PayRecordPresenter) activity.presenter28).queryNoteDetail(item.get_id());
        }
        Bundle b = new Bundle();
        b.putSerializable("sysMessageItem", item);
        intent = new Intent(context, MessageDetailsActivity.class);
        intent.putExtras(b);
        context.startActivity(intent);
        // This check runs before the flag changes, so it still sees the old value: a note with
        // isRead 0 is set to 1 and the adapter redraws it, while a note already at 1 is left as it
        // is.
        if (item.getIsRead() == 0) {
            item.setIsRead(1);
            adapter.notifyDataSetChanged();
        }
    }


    @Override
    public void onResume() {
        Logger.log(tag, "onResume()");
        super.onResume();
        // isAdded() ensures the fragment is attached before context is cast to the host activity.
        if (isAdded()) {
            ((MessageListActivity) context).loadMessages(2);
        }
    }
}
