// Stand-in for MPAndroidChart's PieChart (not served by any registry): a view that draws its
// PieData as slices sized by value, in the data set's colours, each labelled through the data's
// value formatter (with the slice's percentage when percent values are on), an optional white
// hole, the legend and, for a tapped slice, the marker. Without data it shows the no-data text.
package com.github.mikephil.charting.charts;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import com.github.mikephil.charting.components.Description;
import com.github.mikephil.charting.components.Legend;
import com.github.mikephil.charting.components.MarkerView;
import com.github.mikephil.charting.data.PieData;
import com.github.mikephil.charting.data.PieDataSet;
import com.github.mikephil.charting.data.PieEntry;
import com.github.mikephil.charting.formatter.ValueFormatter;
import com.github.mikephil.charting.highlight.Highlight;

import java.util.ArrayList;
import java.util.List;

/**
 * In this stub PieChart is a plain View, while in MPAndroidChart it descends from Chart, which is
 * a ViewGroup.
 */
public class PieChart extends View {
    private static final String DEFAULT_NO_DATA_TEXT = "No chart data available.";
    /** Slices start at twelve o'clock and go clockwise. */
    private static final float START_ANGLE = 270f;
    private static final float HOLE_FRACTION = 0.5f;
    private static final float NO_DATA_TEXT_SIZE_DP = 12f;
    private static final float LEGEND_FORM_SIZE_DP = 8f;
    private static final float LEGEND_FORM_GAP_DP = 4f;
    private static final float LEGEND_ITEM_GAP_DP = 12f;
    private static final float LEGEND_LINE_GAP_DP = 4f;

    private final Legend legend = new Legend();
    private final Description description = new Description();
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF oval = new RectF();

    private PieData data;
    private MarkerView marker;
    private boolean usePercentValues;
    private boolean drawHole = true;
    private boolean drawEntryLabels = true;
    private int entryLabelColor = Color.WHITE;
    private float entryLabelTextSize = 13f;
    private String noDataText = DEFAULT_NO_DATA_TEXT;
    private int noDataTextColor = Color.DKGRAY;

    // Where the pie was last drawn (to find the slice under a tap), and the tapped slice or -1.
    private float centerX;
    private float centerY;
    private float radius;
    private int highlighted = -1;

    public PieChart(Context context) {
        super(context);
    }

    public PieChart(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public PieChart(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public void setData(PieData data) {
        this.data = data;
        highlighted = -1;
        invalidate();
    }

    /** Drops the data, so the no-data text shows. */
    public void clear() {
        data = null;
        highlighted = -1;
        invalidate();
    }

    public void notifyDataSetChanged() {
        highlighted = -1;
        invalidate();
    }

    /** The pie is drawn whole at once; there is no animation. */
    public void animateY(int durationMillis) {
    }

    public Legend getLegend() {
        return legend;
    }

    public Description getDescription() {
        return description;
    }

    public void setMarker(MarkerView marker) {
        this.marker = marker;
    }

    public void setUsePercentValues(boolean enabled) {
        usePercentValues = enabled;
        invalidate();
    }

    public boolean isUsePercentValuesEnabled() {
        return usePercentValues;
    }

    public void setDrawHoleEnabled(boolean enabled) {
        drawHole = enabled;
        invalidate();
    }

    /** Whether each slice's entry label is written under its value. */
    public void setDrawEntryLabels(boolean enabled) {
        drawEntryLabels = enabled;
        invalidate();
    }

    public void setEntryLabelColor(int color) {
        entryLabelColor = color;
        invalidate();
    }

    /** In dp. */
    public void setEntryLabelTextSize(float size) {
        entryLabelTextSize = size;
        invalidate();
    }

    /** Shown when there is no data; null or empty shows nothing. */
    public void setNoDataText(String text) {
        noDataText = text;
        invalidate();
    }

    public void setNoDataTextColor(int color) {
        noDataTextColor = color;
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        float density = getResources().getDisplayMetrics().density;
        List<PieEntry> entries = data == null ? null : data.getDataSet().getEntries();
        if (entries == null || entries.isEmpty()) {
            radius = 0f;
            drawNoData(canvas, density);
            return;
        }
        float left = getPaddingLeft();
        float top = getPaddingTop();
        float right = getWidth() - getPaddingRight();
        float bottom = getHeight() - getPaddingBottom();

        List<List<Integer>> legendLines = null;
        float legendTop = 0f;
        if (legend.isEnabled()) {
            legendLines = legendLines(entries, right - left, density);
            float legendHeight = legendLines.size() * legendLineHeight(density);
            Legend.LegendVerticalAlignment where = legend.getVerticalAlignment();
            if (where == Legend.LegendVerticalAlignment.TOP) {
                legendTop = top;
                if (!legend.isDrawInsideEnabled()) {
                    top += legendHeight;
                }
            } else if (where == Legend.LegendVerticalAlignment.BOTTOM) {
                legendTop = bottom - legendHeight;
                if (!legend.isDrawInsideEnabled()) {
                    bottom -= legendHeight;
                }
            } else {
                legendTop = (getHeight() - legendHeight) / 2f;
            }
        }

        float shift = data.getDataSet().getSelectionShift() * density;
        centerX = (left + right) / 2f;
        centerY = (top + bottom) / 2f;
        radius = Math.min(right - left, bottom - top) / 2f - shift;
        if (radius > 0f) {
            drawPie(canvas, entries, density, shift);
        }
        if (legendLines != null) {
            drawLegend(canvas, entries, legendLines, legendTop, density);
        }
    }

    private void drawNoData(Canvas canvas, float density) {
        if (noDataText == null || noDataText.isEmpty()) {
            return;
        }
        paint.setStyle(Paint.Style.FILL);
        paint.setColor(noDataTextColor);
        paint.setTextSize(NO_DATA_TEXT_SIZE_DP * density);
        paint.setTextAlign(Paint.Align.CENTER);
        Paint.FontMetrics fm = paint.getFontMetrics();
        float baseline = getHeight() / 2f - (fm.ascent + fm.descent) / 2f;
        canvas.drawText(noDataText, getWidth() / 2f, baseline, paint);
    }

    private void drawPie(Canvas canvas, List<PieEntry> entries, float density, float shift) {
        PieDataSet set = data.getDataSet();
        float sum = 0f;
        int slices = 0;
        for (PieEntry entry : entries) {
            if (entry.getY() > 0f) {
                sum += entry.getY();
                slices++;
            }
        }
        if (sum <= 0f) {
            return;
        }
        // The gap between slices, as the angle that the slice space spans at the rim.
        float gap = slices > 1
                ? (float) Math.toDegrees(set.getSliceSpace() * density / radius) : 0f;
        float holeRadius = drawHole ? radius * HOLE_FRACTION : 0f;
        float labelRadius = drawHole ? (radius + holeRadius) / 2f : radius * 0.6f;

        paint.setStyle(Paint.Style.FILL);
        float angle = START_ANGLE;
        for (int i = 0; i < entries.size(); i++) {
            float value = entries.get(i).getY();
            if (value <= 0f) {
                continue;
            }
            float sweep = value / sum * 360f;
            float move = i == highlighted ? shift : 0f;
            double middle = Math.toRadians(angle + sweep / 2f);
            float dx = (float) Math.cos(middle) * move;
            float dy = (float) Math.sin(middle) * move;
            oval.set(centerX - radius + dx, centerY - radius + dy,
                    centerX + radius + dx, centerY + radius + dy);
            paint.setColor(set.getColor(i));
            canvas.drawArc(oval, angle + gap / 2f, Math.max(sweep - gap, 0f), true, paint);
            angle += sweep;
        }
        // The hole is drawn plain white with no ring around it. MPAndroidChart, by default, also
        // draws a half-transparent circle just outside the hole.
        if (drawHole) {
            paint.setColor(Color.WHITE);
            canvas.drawCircle(centerX, centerY, holeRadius, paint);
        }

        ValueFormatter formatter = data.getValueFormatter();
        float markerX = 0f;
        float markerY = 0f;
        angle = START_ANGLE;
        for (int i = 0; i < entries.size(); i++) {
            PieEntry entry = entries.get(i);
            float value = entry.getY();
            if (value <= 0f) {
                continue;
            }
            float sweep = value / sum * 360f;
            float distance = labelRadius + (i == highlighted ? shift : 0f);
            double middle = Math.toRadians(angle + sweep / 2f);
            float x = centerX + (float) Math.cos(middle) * distance;
            float y = centerY + (float) Math.sin(middle) * distance;
            float shown = usePercentValues ? value / sum * 100f : value;
            drawSliceLabel(canvas, formatter.getPieLabel(shown, entry), entry.getLabel(), x, y,
                    density);
            if (i == highlighted) {
                markerX = x;
                markerY = y;
            }
            angle += sweep;
        }

        if (marker != null && highlighted >= 0 && highlighted < entries.size()
                && entries.get(highlighted).getY() > 0f) {
            marker.refreshContent(entries.get(highlighted), new Highlight(highlighted));
            marker.draw(canvas, markerX, markerY);
        }
    }

    /** The value is centred on (x, y); with an entry label, the value sits above it. */
    private void drawSliceLabel(Canvas canvas, String valueText, String entryLabel, float x,
            float y, float density) {
        boolean withLabel = drawEntryLabels && entryLabel != null && !entryLabel.isEmpty();
        paint.setStyle(Paint.Style.FILL);
        paint.setTextAlign(Paint.Align.CENTER);
        paint.setColor(data.getValueTextColor());
        paint.setTextSize(data.getValueTextSize() * density);
        Paint.FontMetrics fm = paint.getFontMetrics();
        if (valueText != null) {
            float baseline = withLabel ? y - fm.descent : y - (fm.ascent + fm.descent) / 2f;
            canvas.drawText(valueText, x, baseline, paint);
        }
        if (withLabel) {
            paint.setColor(entryLabelColor);
            paint.setTextSize(entryLabelTextSize * density);
            canvas.drawText(entryLabel, x, y - paint.getFontMetrics().ascent, paint);
        }
    }

    private float legendLineHeight(float density) {
        paint.setTextSize(legend.getTextSize() * density);
        Paint.FontMetrics fm = paint.getFontMetrics();
        float textHeight = fm.descent - fm.ascent;
        return Math.max(textHeight, LEGEND_FORM_SIZE_DP * density) + LEGEND_LINE_GAP_DP * density;
    }

    private float legendItemWidth(PieEntry entry, float density) {
        return (LEGEND_FORM_SIZE_DP + LEGEND_FORM_GAP_DP) * density
                + paint.measureText(entry.getLabel());
    }

    /** Indices of the labelled entries, line by line: as many as fit, or one a line if vertical. */
    private List<List<Integer>> legendLines(List<PieEntry> entries, float maxWidth, float density) {
        paint.setTextSize(legend.getTextSize() * density);
        boolean vertical = legend.getOrientation() == Legend.LegendOrientation.VERTICAL;
        List<List<Integer>> lines = new ArrayList<>();
        List<Integer> line = new ArrayList<>();
        float width = 0f;
        for (int i = 0; i < entries.size(); i++) {
            String label = entries.get(i).getLabel();
            if (label == null || label.isEmpty()) {
                continue;
            }
            float itemWidth = legendItemWidth(entries.get(i), density);
            float needed = line.isEmpty()
                    ? itemWidth : width + LEGEND_ITEM_GAP_DP * density + itemWidth;
            if (!line.isEmpty() && (vertical || needed > maxWidth)) {
                lines.add(line);
                line = new ArrayList<>();
                needed = itemWidth;
            }
            line.add(i);
            width = needed;
        }
        if (!line.isEmpty()) {
            lines.add(line);
        }
        return lines;
    }

    private void drawLegend(Canvas canvas, List<PieEntry> entries, List<List<Integer>> lines,
            float top, float density) {
        float lineHeight = legendLineHeight(density);
        float formSize = LEGEND_FORM_SIZE_DP * density;
        float itemGap = LEGEND_ITEM_GAP_DP * density;
        float left = getPaddingLeft();
        float right = getWidth() - getPaddingRight();
        paint.setStyle(Paint.Style.FILL);
        paint.setTextAlign(Paint.Align.LEFT);
        Paint.FontMetrics fm = paint.getFontMetrics();
        float y = top;
        for (List<Integer> line : lines) {
            float width = 0f;
            for (int index : line) {
                width += legendItemWidth(entries.get(index), density);
            }
            width += itemGap * (line.size() - 1);
            float x;
            if (legend.getHorizontalAlignment() == Legend.LegendHorizontalAlignment.CENTER) {
                x = left + (right - left - width) / 2f;
            } else if (legend.getHorizontalAlignment() == Legend.LegendHorizontalAlignment.RIGHT) {
                x = right - width;
            } else {
                x = left;
            }
            float middle = y + lineHeight / 2f;
            for (int index : line) {
                PieEntry entry = entries.get(index);
                paint.setColor(data.getDataSet().getColor(index));
                float half = formSize / 2f;
                canvas.drawRect(x, middle - half, x + formSize, middle + half, paint);
                paint.setColor(Color.BLACK);
                float textX = x + formSize + LEGEND_FORM_GAP_DP * density;
                float baseline = middle - (fm.ascent + fm.descent) / 2f;
                canvas.drawText(entry.getLabel(), textX, baseline, paint);
                x += legendItemWidth(entry, density) + itemGap;
            }
            y += lineHeight;
        }
    }

    /** A tap on a slice highlights it (and shows the marker); a second tap on it clears that. */
    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (data == null) {
            return super.onTouchEvent(event);
        }
        // This stub handles only taps. MPAndroidChart's pie chart also turns when dragged, since
        // rotation is enabled by default there.
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                return true;
            case MotionEvent.ACTION_UP:
                int index = sliceAt(event.getX(), event.getY());
                highlighted = index == highlighted ? -1 : index;
                invalidate();
                performClick();
                return true;
            default:
                return super.onTouchEvent(event);
        }
    }

    @Override
    public boolean performClick() {
        return super.performClick();
    }

    private int sliceAt(float x, float y) {
        float dx = x - centerX;
        float dy = y - centerY;
        if (radius <= 0f || dx * dx + dy * dy > radius * radius) {
            return -1;
        }
        List<PieEntry> entries = data.getDataSet().getEntries();
        float sum = 0f;
        for (PieEntry entry : entries) {
            sum += Math.max(entry.getY(), 0f);
        }
        if (sum <= 0f) {
            return -1;
        }
        float angle = (float) Math.toDegrees(Math.atan2(dy, dx)) - START_ANGLE;
        angle = (angle % 360f + 360f) % 360f;
        float start = 0f;
        for (int i = 0; i < entries.size(); i++) {
            float value = entries.get(i).getY();
            if (value <= 0f) {
                continue;
            }
            start += value / sum * 360f;
            if (angle < start) {
                return i;
            }
        }
        return -1;
    }
}
