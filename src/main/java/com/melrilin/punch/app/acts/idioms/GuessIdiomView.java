/*
 * Renders a two-idiom crossword on a 4×4 character grid above eight tappable answer options, and
 * reports which option the player taps. updateData checks its inputs, asks buildCells to place one
 * idiom down a column and the other along a row so they cross at the shared key character, then
 * hands the cells to GuessIdiomViewAdapter. At the same time it fills and enables the eight option
 * views. init must run before updateData, because updateData uses the adapter and option views
 * that init creates. Taps go through onAnswerClick to the registered OnAnswerListener, together
 * with the key stored by the last successful updateData.
 */
package com.melrilin.punch.app.acts.idioms;

import android.content.Context;
import android.content.res.Resources;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.melrilin.punch.app.R;

import java.util.ArrayList;
import java.util.List;

import unnamed.GuessIdiomItemDecoration;

public class GuessIdiomView extends LinearLayout {
    public RecyclerView recyclerView;
    public GuessIdiomViewAdapter adapter;
    public TextView answerTv1;
    public TextView answerTv2;
    public TextView answerTv3;
    public TextView answerTv4;
    public TextView answerTv5;
    public TextView answerTv6;
    public TextView answerTv7;
    public TextView answerTv8;
    /**
     * Holds null until the first successful updateData, the key after a successful one, and ""
     * after buildCells rejects the idioms.
     */
    public String correctKey;
    /**
     * May stay null; onAnswerClick then drops taps silently.
     */
    public OnAnswerListener listener;
    /**
     * Caches only the blank 16-cell grid built by getBlankDatas. buildCells returns its own
     * separate list and leaves this one alone.
     */
    public List<GuessIdiomViewAdapter.CharCell> charCells;

    public String getCurCorrectKey() {
        return correctKey;
    }

    /**
     * @description:答案点击监听
     */
    public interface OnAnswerListener {
        /**
         * key is the tapped option's text with surrounding whitespace trimmed. Deciding whether it
         * equals correctKey is left to the listener.
         */
        void onAnswer(String key, String correctKey);
    }

    public void setListener(OnAnswerListener listener) {
        this.listener = listener;
    }

    public GuessIdiomView(@NonNull Context context) {
        this(context, null);
    }

    public GuessIdiomView(@NonNull Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    // 供外部的 ItemDecoration 换算 dp
    public static float convertDpToPx(GuessIdiomView view, Resources res, float dp) {
        return view.dpToPx(res, dp);
    }

    public final float dpToPx(Resources res, float dp) {
        // Adding 0.5 rounds to nearest once a caller truncates to int. For example, 2dp at density
        // 3.0 gives 6.5, which truncates to 7 rather than 6.
        return dp * res.getDisplayMetrics().density + 0.5f;
    }

    /**
     * Builds the blank list once and returns the same instance afterwards, so init and every
     * failed updateData give the adapter that same object.
     */
    private List<GuessIdiomViewAdapter.CharCell> getBlankDatas(){
        if (null == charCells) {
            charCells = new ArrayList<>();
            // 16 cells fill the 4-column grid set up in init. Cell index i sits at row i/4, column
            // i%4.
            for (int index = 0; index < 16; index++) {
                charCells.add(new GuessIdiomViewAdapter.CharCell("", GuessIdiomViewAdapter.CharCell.UNFIAL));
            }
        }
        return charCells;
    }

    public GuessIdiomView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);
    }

    public final void init(@NonNull Context context) {
        // Inflating with attachToRoot false returns the layout's own root, so the findViewById
        // calls below search it. addView at the end attaches it to this LinearLayout.
        View root = LayoutInflater.from(context).inflate(R.layout.guessidiomview_layout, this, false);
        recyclerView = root.findViewById(R.id.list);
        // The span of 4 here is what lets buildCells treat position + row * 4 as grid coordinates.
        recyclerView.setLayoutManager(new GridLayoutManager(context, 4, RecyclerView.VERTICAL, false));
        recyclerView.addItemDecoration(new GuessIdiomItemDecoration(this, context));

        adapter = new GuessIdiomViewAdapter(context, getBlankDatas());
        recyclerView.setAdapter(adapter);
        answerTv1 = root.findViewById(R.id.tv_anwser1);
        answerTv2 = root.findViewById(R.id.tv_anwser2);
        answerTv3 = root.findViewById(R.id.tv_anwser3);
        answerTv4 = root.findViewById(R.id.tv_anwser4);
        answerTv5 = root.findViewById(R.id.tv_anwser5);
        answerTv6 = root.findViewById(R.id.tv_anwser6);
        answerTv7 = root.findViewById(R.id.tv_anwser7);
        answerTv8 = root.findViewById(R.id.tv_anwser8);

        // Registering a click listener makes a view clickable, so the setClickable(false) calls
        // must come after these lines. Otherwise empty options would respond to taps before
        // updateData fills them.
        answerTv1.setOnClickListener(this::onAnswerClick);
        answerTv2.setOnClickListener(this::onAnswerClick);
        answerTv3.setOnClickListener(this::onAnswerClick);
        answerTv4.setOnClickListener(this::onAnswerClick);
        answerTv5.setOnClickListener(this::onAnswerClick);
        answerTv6.setOnClickListener(this::onAnswerClick);
        answerTv7.setOnClickListener(this::onAnswerClick);
        answerTv8.setOnClickListener(this::onAnswerClick);
        answerTv1.setClickable(false);
        answerTv2.setClickable(false);
        answerTv3.setClickable(false);
        answerTv4.setClickable(false);
        answerTv5.setClickable(false);
        answerTv6.setClickable(false);
        answerTv7.setClickable(false);
        answerTv8.setClickable(false);
        addView(root);
    }

    /**
     * Ignores any view that is not a TextView, so only the eight option views wired in init can
     * report an answer.
     */
    public final void onAnswerClick(View view) {
        if (view instanceof TextView) {
            String key = ((TextView)view).getText().toString().trim();
            if (null != listener) {
                listener.onAnswer(key, correctKey);
            }
        }
    }

    /**
     * Returns null when either idiom lacks correctKey. Otherwise it returns 16 new cells in which
     * the crossing square is EDITING with empty text, the two idioms' other characters are FIAL,
     * and everything else is UNFIAL.
     */
    public final List<GuessIdiomViewAdapter.CharCell> buildCells(@NonNull List<String> idioms, String correctKey) {
        // Index 1 is laid out horizontally and index 0 vertically, matching the order documented
        // on updateData.
        final String idiom1 = idioms.get(1);
        final String idiom2 = idioms.get(0);
        // indexOf finds the first occurrence, so a key that appears twice in one idiom crosses at
        // its earliest position.
        final int position1 = idiom1.indexOf(correctKey);
        final int position2 = idiom2.indexOf(correctKey);
        if ((position1 == -1) || (position2 == -1)) {
            Log.d("=guessidiom=", "(GuessIdiomView.idioms2AdapterData): params error");
            return null;
        }

        List<GuessIdiomViewAdapter.CharCell> charCells = new ArrayList<>();
        for (int index = 0; index < 16; index++) {
            // The crossing square sits at row position2, column position1. For example, vertical
            // "ABCD" and horizontal "BEFG" with key "B" give position2 = 1 and position1 = 0, so
            // index 4 becomes EDITING.
            if (index == position1 + position2 * 4) {
                charCells.add(new GuessIdiomViewAdapter.CharCell("", GuessIdiomViewAdapter.CharCell.EDITING));
                continue;
            }
            boolean isElse = true;
            char word = '0';
            // The vertical idiom fills column position1 from row 0 downward. In the example, 'A',
            // 'C' and 'D' land at indices 0, 8 and 12; index 4 was already taken above.
            for (int col = 0; col < idiom2.length(); col++) {
                if (index == position1 + col * 4) {
                    isElse = false;
                    word = idiom2.charAt(col);
                    break;
                }
            }
            if (isElse) {
                // The horizontal idiom fills row position2 from column 0. In the example, 'E', 'F'
                // and 'G' land at indices 5, 6 and 7.
                for (int row = 0; row < idiom1.length(); row++) {
                    if (index == position2 * 4 + row) {
                        isElse = false;
                        word = idiom1.charAt(row);
                        break;
                    }
                }
            }
            if (isElse) {
                charCells.add(new GuessIdiomViewAdapter.CharCell("", GuessIdiomViewAdapter.CharCell.UNFIAL));
            } else {
                charCells.add(new GuessIdiomViewAdapter.CharCell(String.valueOf(word), GuessIdiomViewAdapter.CharCell.FIAL));
            }
        }
        return charCells;
    }


    /**
     * @description:格式化数据
     * @param idioms: list长度至少为2，顺序为：竖向，横向
     * @param anwserList: list长度至少为8，前8个为候选答案
     * @param correctKey: 正确的那个一个答案key
     */
    public void updateData(List<String> idioms, List<String> anwserList, String correctKey) {
        // Any failed check returns before anything changes, so the grid, options and correctKey
        // keep their previous contents. correctKey must be one of the answers, which guarantees
        // that one of the eight options can match it.
        if ((null == idioms) || (idioms.size() < 2) || (null == anwserList) || anwserList.size() < 8 || TextUtils.isEmpty(correctKey) || !anwserList.contains(correctKey)) {
            Log.d("=guessidiom=", "(GuessIdiomView.updateData): params error");
            return;
        }
        // Validation passed, but buildCells can still reject the idioms when one does not contain
        // the key.
        List<GuessIdiomViewAdapter.CharCell> charCells = buildCells(idioms, correctKey);
        if (null != charCells) {
            adapter.updateCells(charCells);
            answerTv1.setText(anwserList.get(0));
            answerTv2.setText(anwserList.get(1));
            answerTv3.setText(anwserList.get(2));
            answerTv4.setText(anwserList.get(3));
            answerTv5.setText(anwserList.get(4));
            answerTv6.setText(anwserList.get(5));
            answerTv7.setText(anwserList.get(6));
            answerTv8.setText(anwserList.get(7));
            answerTv1.setClickable(true);
            answerTv2.setClickable(true);
            answerTv3.setClickable(true);
            answerTv4.setClickable(true);
            answerTv5.setClickable(true);
            answerTv6.setClickable(true);
            answerTv7.setClickable(true);
            answerTv8.setClickable(true);
            // correctKey is stored only after the options are enabled, so onAnswerClick always
            // reports the key belonging to the options currently shown.
            this.correctKey = correctKey;
        } else {
            // When the idioms cannot be crossed, this resets to the blank grid, blank disabled
            // options and an empty key, instead of keeping the previous puzzle.
            adapter.updateCells(getBlankDatas());
            answerTv1.setText("");
            answerTv2.setText("");
            answerTv3.setText("");
            answerTv4.setText("");
            answerTv5.setText("");
            answerTv6.setText("");
            answerTv7.setText("");
            answerTv8.setText("");
            answerTv1.setClickable(false);
            answerTv2.setClickable(false);
            answerTv3.setClickable(false);
            answerTv4.setClickable(false);
            answerTv5.setClickable(false);
            answerTv6.setClickable(false);
            answerTv7.setClickable(false);
            answerTv8.setClickable(false);
            this.correctKey = "";
        }
    }

    public void setEditText(String text) {
        // Only the crossing cell is in EDITING state, so this fills that single square. On the
        // blank grid it has no effect.
        adapter.setEditText(text);
    }
}
