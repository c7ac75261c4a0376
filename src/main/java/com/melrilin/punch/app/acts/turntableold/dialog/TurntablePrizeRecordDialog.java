/*
 * Lists the turntable prize records for one placement id in a vertical RecyclerView. The
 * constructors inflate the layout, bind the recycler with ButterKnife, size the window and load
 * the records. Records are read from PrizeRecordManager only once, at construction. Showing the
 * dialog again does not reload them.
 */
package com.melrilin.punch.app.acts.turntableold.dialog;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.ButterKnife;

import com.melrilin.punch.app.R;
import com.melrilin.punch.app.acts.turntableold.adapter.TurntablePrizeRecordAdapter;

import java.util.List;

import unnamed.PrizeRecord;
import unnamed.PrizeRecordManager;

public class TurntablePrizeRecordDialog extends Dialog {

  public RecyclerView prizeRecordRecycler;

  /**
   * Selects which placement's records PrizeRecordManager returns.
   */
  public final String placementId;

  public TurntablePrizeRecordDialog(@NonNull Context context, String placementId) {
    // A theme id of 0 asks Dialog for the context's default dialog theme.
    this(context, 0, placementId);
  }

  public TurntablePrizeRecordDialog(@NonNull Context context, int themeResId, String placementId) {
    super(context, themeResId);
    this.placementId = placementId;
    setupView(context);
  }

  public final void setupView(Context context) {
    View view = View.inflate(context, R.layout.turntable_act_prize_record_layout, null);
    // prizeRecordRecycler is assigned here by ButterKnife, so loadRecords must run after this
    // call.
    ButterKnife.bind(this, view);
    setContentView(view);
    getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
    getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
    loadRecords();
  }

  public final void loadRecords() {
    // The list is handed to the adapter as is. Records added later appear only in a newly built
    // dialog.
    List<PrizeRecord> records = PrizeRecordManager.getInstance().getRecords(placementId);
    LinearLayoutManager layoutManager = new LinearLayoutManager(getContext());
    layoutManager.setOrientation(RecyclerView.VERTICAL);
    TurntablePrizeRecordAdapter adapter = new TurntablePrizeRecordAdapter(getContext(), records);
    prizeRecordRecycler.setLayoutManager(layoutManager);
    prizeRecordRecycler.setAdapter(adapter);
  }

  public void showDialog() {
    // Only shows the dialog; the list built at construction is not refreshed.
    super.show();
  }

  @Override
  public void dismiss() {
    super.dismiss();
  }

  public void viewClick(View view) {
    // Every view passed in closes the dialog, regardless of which view it is.
    dismiss();
  }
}
