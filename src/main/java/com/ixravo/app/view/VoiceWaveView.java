/*
 * Draws the level row from three integer lists and animates it with one self-reposting Runnable.
 * start() posts it, and each run bumps step and redraws. heights() turns step into body values,
 * which onDraw centres vertically and places by horizontal gravity. stop() and detaching remove
 * the Runnable, and stop() also resets step so the raw body heights show again.
 */
package com.ixravo.app.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;

import com.ixravo.app.R;

import java.util.ArrayList;
import java.util.List;

/**
 * Voice level animation: a row of bars (or a line through their tops) built from header, body and
 * footer heights in percent of the view height. While started, the body moves every duration ms:
 * up and down in wave mode up_down, or shifted along the row in left_right.
 */
public class VoiceWaveView extends View {
    /**
     * Any other waveMode value, including one from the attribute, selects the shifting mode.
     */
    private static final int WAVE_UP_DOWN = 0;

    /**
     * Heights are in percent, clamped to 0..100 when drawn. Only body is animated, and values
     * added while running appear on the next redraw.
     */
    private final List<Integer> header = new ArrayList<>();
    private final List<Integer> body = new ArrayList<>();
    private final List<Integer> footer = new ArrayList<>();
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Path path = new Path();
    private long duration = 200;
    private float lineWidth;
    private float lineSpace;
    private int gravity;
    private int waveMode;
    private LineType lineType;
    private boolean started = false;
    private int step = 0;

    /**
     * Reads duration on each repost, so setDuration takes effect from the next tick. It keeps
     * rescheduling until removeCallbacks.
     */
    private final Runnable tick = new Runnable() {
        @Override
        public void run() {
            step++;
            invalidate();
            postDelayed(this, duration);
        }
    };

    public VoiceWaveView(Context context) {
        this(context, null);
    }

    public VoiceWaveView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public VoiceWaveView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        float density = getResources().getDisplayMetrics().density;
        TypedArray array = context.obtainStyledAttributes(attrs, R.styleable.VoiceWaveView);
        gravity = array.getInt(R.styleable.VoiceWaveView_android_gravity, Gravity.CENTER);
        duration = array.getInt(R.styleable.VoiceWaveView_duration, (int) duration);
        paint.setColor(array.getColor(R.styleable.VoiceWaveView_lineColor, Color.parseColor("#3D7BF7")));
        lineSpace = array.getDimension(R.styleable.VoiceWaveView_lineSpace, 3 * density);
        lineType = LineType.values()[array.getInt(R.styleable.VoiceWaveView_lineType, LineType.BAR_CHART.ordinal())];
        lineWidth = array.getDimension(R.styleable.VoiceWaveView_lineWidth, 3 * density);
        waveMode = array.getInt(R.styleable.VoiceWaveView_waveMode, WAVE_UP_DOWN);
        array.recycle();
        paint.setStrokeWidth(lineWidth);
        // Round caps reach lineWidth/2 beyond each end of a bar, which is why onDraw subtracts
        // lineWidth from the usable height.
        paint.setStrokeCap(Paint.Cap.ROUND);
    }

    public long getDuration() {
        return duration;
    }

    public void setDuration(long duration) {
        this.duration = duration;
    }

    public void addHeader(int height) {
        header.add(height);
    }

    public void addBody(int height) {
        body.add(height);
    }

    public void addFooter(int height) {
        footer.add(height);
    }

    public void start() {
        // Without this guard, a second start() would post a second copy of tick and double the
        // speed.
        if (started) return;
        started = true;
        postDelayed(tick, duration);
    }

    public void stop() {
        started = false;
        // Resetting step and redrawing returns the bars to their raw body heights.
        step = 0;
        removeCallbacks(tick);
        invalidate();
    }

    @Override
    protected void onDetachedFromWindow() {
        removeCallbacks(tick);
        // Clearing started lets start() post again after a reattach, while step is kept.
        started = false;
        super.onDetachedFromWindow();
    }

    /** Bar heights in percent for the current step. */
    private List<Float> heights() {
        List<Float> list = new ArrayList<>();
        for (int h : header) list.add((float) h);
        int n = body.size();
        for (int i = 0; i < n; i++) {
            // A stopped view shows body as given. In up_down mode the factor runs from 0.3 to 1.0
            // and repeats every four steps, so a body of 80 at i = 0 gives 80 at step 2 and 24 at
            // step 4.
            if (!started) {
                list.add((float) body.get(i));
            } else if (waveMode == WAVE_UP_DOWN) {
                // Neighbouring bars rise and fall out of phase.
                list.add(body.get(i) * (0.3f + 0.7f * (float) Math.abs(Math.sin((step + i) * Math.PI / 4))));
            } else {
                // Java % can be negative, so n is added back. With n = 4, i = 0 and step = 1 the
                // index is 3, so the pattern moves one bar right per tick. An empty body skips the
                // loop, so n is never 0 here.
                list.add((float) body.get(((i - step) % n + n) % n));
            }
        }
        for (int h : footer) list.add((float) h);
        return list;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        List<Float> heights = heights();
        if (heights.isEmpty()) return;
        float total = heights.size() * lineWidth + (heights.size() - 1) * lineSpace;
        float availableWidth = getWidth() - getPaddingLeft() - getPaddingRight();
        float left = getPaddingLeft();
        // Only the horizontal bits are used: the default Gravity.CENTER centres the row, left and
        // start stay at the padding, and the bars always sit on centerY.
        int horizontal = gravity & Gravity.HORIZONTAL_GRAVITY_MASK;
        if (horizontal == Gravity.CENTER_HORIZONTAL) left += (availableWidth - total) / 2;
        else if (horizontal == Gravity.RIGHT || horizontal == Gravity.END) left += availableWidth - total;
        float maxHeight = getHeight() - getPaddingTop() - getPaddingBottom() - lineWidth;
        float centerY = getPaddingTop() + (getHeight() - getPaddingTop() - getPaddingBottom()) / 2f;
        path.reset();
        for (int i = 0; i < heights.size(); i++) {
            float x = left + lineWidth / 2 + i * (lineWidth + lineSpace);
            // For example, in a 100 px tall view with no padding and lineWidth 4, maxHeight is 96,
            // so a value of 50 gives half 24: a 48 px line plus its caps.
            float half = Math.max(0f, Math.min(100f, heights.get(i))) / 100f * maxHeight / 2;
            if (lineType == LineType.BAR_CHART) {
                canvas.drawLine(x, centerY - half, x, centerY + half, paint);
            } else if (i == 0) {
                // In line mode the path joins only the bar tops, from the first x to the last.
                path.moveTo(x, centerY - half);
            } else {
                path.lineTo(x, centerY - half);
            }
        }
        if (lineType == LineType.LINE_GRAPH) {
            // drawLine ignores the style, so the paint switches to STROKE only for the path and
            // then goes back to FILL.
            paint.setStyle(Paint.Style.STROKE);
            canvas.drawPath(path, paint);
            paint.setStyle(Paint.Style.FILL);
        }
    }
}
