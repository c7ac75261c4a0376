/*
 * Adapts a flat list of CharCell values to the crossword grid, binding each cell's text and
 * choosing its background from the cell's state. Besides normal replacement through updateCells,
 * setEditText changes the text of the EDITING cells in place and then redraws the grid.
 */
package com.melrilin.punch.app.acts.idioms;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.melrilin.punch.app.R;

import java.util.ArrayList;
import java.util.List;

public class GuessIdiomViewAdapter extends RecyclerView.Adapter {
    public final Context context;
    /**
     * Never null: both the constructor and updateCells swap a null argument for an empty list.
     */
    public List<CharCell> cells;

    public GuessIdiomViewAdapter(Context context, List<CharCell> cells) {
        this.context = context;
        if (null == cells) {
            cells = new ArrayList<>();
        }
        this.cells = cells;
    }

    /**
     * The list is kept by reference, not copied. Later changes made through setEditText therefore
     * show up in whatever list the caller passed in.
     */
    public void updateCells(List<CharCell> cells) {
        if (null == cells) {
            cells = new ArrayList<>();
        }
        this.cells = cells;
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        return cells.size();
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        MyViewHolder mvh = (MyViewHolder) holder;
        CharCell cell = cells.get(position);
        int backgroundRes;
        // FIAL and EDITING each get their own drawable. UNFIAL, and any other value, falls to the
        // default background.
        switch (cell.state) {
            case CharCell.FIAL:
                backgroundRes = R.drawable.guessidiom_char_tv_bg_yes;
                break;
            case CharCell.EDITING:
                backgroundRes = R.drawable.guessidiom_char_tv_bg_edit;
                break;
            default:
                backgroundRes = R.drawable.guessidiom_char_tv_bg_no;
        }
        Drawable dr = context.getResources().getDrawable(backgroundRes);
        mvh.getCharView().setBackground(dr);
        mvh.getCharView().setText(cell.text);
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.guessidiomviewadapter_layout, parent, false);
        return new MyViewHolder(view);
    }

    /**
     * Goes through every cell, so it would update several cells if more than one were EDITING. It
     * redraws the whole grid because it does not track the changed positions.
     */
    public void setEditText(String text) {
        for (CharCell cell : cells) {
            if (cell.state == CharCell.EDITING) {
                cell.text = text;
            }
        }
        notifyDataSetChanged();
    }
    /**
     * @description:元素
     */
    public static class CharCell {
        /**
         * Not final, so setEditText can change a cell's text without rebuilding the list.
         */
        public String text;
        /**
         * Fixed at construction; changing a cell's state needs a new CharCell.
         */
        public final int state;

        /**
         * The three states bound in onBindViewHolder: empty square, placed character, and the
         * square being filled in.
         */
        public static final int UNFIAL = 0;
        public static final int FIAL = 1;
        public static final int EDITING = 2;

        public CharCell(String text, int state) {
            this.text = text;
            this.state = state;
        }
    }

    public class MyViewHolder extends RecyclerView.ViewHolder {
        public final TextView charView;

        public TextView getCharView() {
            return charView;
        }

        public MyViewHolder(@NonNull View itemView) {
            super(itemView);
            charView = itemView.findViewById(R.id.tv_char);
        }
    }
}
