package com.turntable.view;

import android.content.Context;
import android.graphics.Color;
import android.os.Handler;
import android.os.Looper;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.bumptech.glide.Glide;

import java.util.List;

import ka.PrizeItem;

/**
 * Stand-in for the vendored lucky-draw panel widget (not served): a 3x3 grid whose eight outer
 * cells, clockwise from the top left, show the prizes. startGame runs a highlight round the
 * cells until tryToStop(index) stops it on that cell.
 */
public class LuckyMonkeyPanelView extends LinearLayout {
    private static final int[] CELLS = {0, 1, 2, 5, 8, 7, 6, 3};
    private static final long STEP = 100;
    private final LinearLayout[] cells = new LinearLayout[CELLS.length];
    private final Handler handler = new Handler(Looper.getMainLooper());
    private boolean running;
    private int current = -1;
    private int stopIndex = -1;
    private final Runnable step = new Runnable() {
        @Override
        public void run() {
            setCurrent((current + 1) % CELLS.length);
            if (current == stopIndex) {
                running = false;
            } else {
                handler.postDelayed(this, STEP);
            }
        }
    };

    public LuckyMonkeyPanelView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        View[] grid = new View[9];
        for (int i = 0; i < CELLS.length; i++) {
            cells[i] = new LinearLayout(context);
            cells[i].setOrientation(VERTICAL);
            cells[i].setGravity(Gravity.CENTER);
            cells[i].addView(new ImageView(context), new LayoutParams(LayoutParams.WRAP_CONTENT, 0, 1));
            cells[i].addView(new TextView(context));
            grid[CELLS[i]] = cells[i];
        }
        grid[4] = new View(context);
        for (int row = 0; row < 3; row++) {
            LinearLayout line = new LinearLayout(context);
            addView(line, new LayoutParams(LayoutParams.MATCH_PARENT, 0, 1));
            for (int col = 0; col < 3; col++) {
                line.addView(grid[row * 3 + col], new LayoutParams(0, LayoutParams.MATCH_PARENT, 1));
            }
        }
        setCurrent(-1);
    }

    public void init(List<PrizeItem> items) {
        for (int i = 0; i < cells.length; i++) {
            PrizeItem item = i < items.size() ? items.get(i) : null;
            ((TextView) cells[i].getChildAt(1)).setText(item == null ? null : item.text);
            if (item != null) {
                Glide.with(getContext()).load(item.picUrl).into((ImageView) cells[i].getChildAt(0));
            }
        }
    }

    public void startGame() {
        running = true;
        stopIndex = -1;
        handler.removeCallbacks(step);
        handler.postDelayed(step, STEP);
    }

    public void tryToStop(int index) {
        stopIndex = index % CELLS.length;
    }

    public boolean isGameRunning() {
        return running;
    }

    private void setCurrent(int index) {
        current = index;
        for (int i = 0; i < cells.length; i++) {
            cells[i].setSelected(i == index);
            cells[i].setBackgroundColor(i == index ? Color.parseColor("#FFD438") : Color.WHITE);
        }
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        handler.removeCallbacks(step);
        running = false;
    }
}
