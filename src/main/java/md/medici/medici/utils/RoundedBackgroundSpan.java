/*
 * Draws a run of text inside a filled rounded rectangle as a replacement span. getSize reserves
 * the measured text width plus start and end padding, and draw paints the rectangle in the
 * background color, then the text over it in the text color, using the same measurement.
 */
package md.medici.medici.utils;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.text.style.ReplacementSpan;

import androidx.annotation.ColorInt;
import androidx.annotation.NonNull;

public class RoundedBackgroundSpan extends ReplacementSpan {
    private final int backgroundColor;
    private final int textColor;
    private final int cornerRadius;
    private final float paddingStart;
    private final float paddingEnd;
    private final float paddingTop;
    private final float paddingBottom;

    /**
     * The horizontal padding is used for both start and end, and the vertical padding for both top
     * and bottom.
     */
    public RoundedBackgroundSpan(@ColorInt int backgroundColor,
                                 @ColorInt int textColor,
                                 int cornerRadius,
                                 int horizontalPadding,
                                 int verticalPadding) {
        this(backgroundColor, textColor, cornerRadius, horizontalPadding, horizontalPadding, verticalPadding, verticalPadding);
    }

    public RoundedBackgroundSpan(@ColorInt int backgroundColor,
                                 @ColorInt int textColor,
                                 int cornerRadius,
                                 int paddingStart,
                                 int paddingEnd,
                                 int paddingTop,
                                 int paddingBottom) {
        this.backgroundColor = backgroundColor;
        this.textColor = textColor;
        this.cornerRadius = cornerRadius;
        this.paddingStart = paddingStart;
        this.paddingEnd = paddingEnd;
        this.paddingTop = paddingTop;
        this.paddingBottom = paddingBottom;
    }

    @Override
    public int getSize(@NonNull Paint paint, CharSequence text,
                       int start, int end,
                       Paint.FontMetricsInt fm) {
        // The text width is rounded before the padding is added, then the sum is truncated: a
        // width of 40.6 with padding 8 and 8 gives 41 + 16 = 57. fm is left untouched, so vertical
        // padding does not change the reported metrics.
        return (int) (Math.round(measureTextWidth(paint, text, start, end)) + paddingStart + paddingEnd);
    }

    @Override
    public void draw(@NonNull Canvas canvas, CharSequence text,
                     int start, int end,
                     float x, int top, int y, int bottom, @NonNull Paint paint) {

        // The rectangle reaches paddingTop above top and paddingBottom below bottom; only the
        // horizontal padding is part of the width getSize reserved.
        RectF rect = new RectF(x,
                top - paddingTop,
                x + measureTextWidth(paint, text, start, end) + paddingStart + paddingEnd,
                bottom + paddingBottom);

        // The background is drawn first so the text lands on top; the same paint carries both
        // colors in turn.
        paint.setColor(backgroundColor);
        canvas.drawRoundRect(rect, cornerRadius, cornerRadius, paint);

        paint.setColor(textColor);
        // The text starts after the start padding, and its baseline is moved down by paddingTop.
        canvas.drawText(text, start, end, x + paddingStart, y + paddingTop, paint);
    }

    private float measureTextWidth(Paint paint, CharSequence text, int start, int end) {
        return paint.measureText(text, start, end);
    }
}
