/*
 * Lists records from TigerManager's getTaskList in a vertical RecyclerView with a bottom-space
 * decoration, and a back click closes the screen. The list is read only once in onCreate, so later
 * changes in the manager show only after the screen is opened again.
 */
package com.melrilin.punch.app.acts.tigermachine.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.ButterKnife;

import com.melrilin.punch.app.R;
import com.melrilin.punch.app.activity._BaseActivity;
import com.melrilin.punch.app.acts.tigermachine.adapter.TigerRMBRecordAdapter;

import unnamed.BottomSpaceItemDecoration;
import unnamed.TigerManager;

public class TigerRMBRecordActivity extends _BaseActivity {
    public RecyclerView list;
    
    public TigerRMBRecordAdapter adapter;

    public static void start(Context c) {
        c.startActivity(new Intent(c, TigerRMBRecordActivity.class));
    }
    
    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.tiger_rmbrecord_activity_layout);
        ButterKnife.bind(this);
        // This runs after ButterKnife.bind, because list is null until the binding sets it.
        list.setLayoutManager(new LinearLayoutManager(this, RecyclerView.VERTICAL, false));
        list.addItemDecoration(new BottomSpaceItemDecoration(this));
        
        adapter = new TigerRMBRecordAdapter(TigerManager.getInstance().getTaskList());
        list.setAdapter(adapter);
    }

    
    /**
     * The binding for iv_back is the only caller shown, and it closes the screen.
     */
    public void onViewClicked() {
        finish();
    }
}
