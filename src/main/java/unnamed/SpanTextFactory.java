/*
 * Builds a SpannableStringBuilder of the whole text in which the first occurrence of each given
 * part is coloured, and optionally resized and made clickable. highlightScaled does all the work.
 * highlight, create and createHighlightText forward to it with scale 1 and no listener.
 * createClickableSpan and buildSpanText pass every argument through unchanged.
 */
package unnamed;

import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextPaint;
import android.text.style.ClickableSpan;
import android.text.style.ForegroundColorSpan;
import android.text.style.RelativeSizeSpan;
import android.view.View;

/**
 * Text with some parts set off in a colour, optionally scaled and clickable.
 */
public class SpanTextFactory {

    /** The first occurrence of each part gets the colour, the scale and the click. */
    public static SpannableStringBuilder highlightScaled(String text, int color, float scale,
                                                         View.OnClickListener click, String[] parts) {
        SpannableStringBuilder builder = new SpannableStringBuilder(text);
        for (String part : parts) {
            // Only the first occurrence is found, so a part that appears twice is marked once, and
            // a null part throws here. For example, text "Read the terms" with part "terms" gives
            // start 9 and end 14.
            int start = text.indexOf(part);
            // An empty part would match at 0 with length 0, so it is skipped along with parts that
            // are not found.
            if (part.isEmpty() || start < 0) {
                continue;
            }
            int end = start + part.length();
            builder.setSpan(new ForegroundColorSpan(color), start, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            // A scale of 1 would leave the size unchanged, so no size span is added.
            if (scale != 1f) {
                builder.setSpan(new RelativeSizeSpan(scale), start, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            }
            if (click != null) {
                builder.setSpan(new ClickableSpan() {
                    @Override
                    public void onClick(View widget) {
                        click.onClick(widget);
                    }

                    @Override
                    public void updateDrawState(TextPaint paint) {
                        // Sets only the colour and does not call the base method, so the clickable
                        // part keeps the highlight colour and is not underlined.
                        paint.setColor(color);
                    }
                }, start, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            }
        }
        return builder;
    }

    public static SpannableStringBuilder highlight(String text, int color, String... parts) {
        return highlightScaled(text, color, 1f, null, parts);
    }

    public static SpannableStringBuilder create(String text, int color, String... parts) {
        return highlightScaled(text, color, 1f, null, parts);
    }

    public static SpannableStringBuilder createHighlightText(String text, int color, String... parts) {
        return highlightScaled(text, color, 1f, null, parts);
    }

    public static SpannableStringBuilder createClickableSpan(String text, int color, float scale,
                                                             View.OnClickListener click, String[] parts) {
        return highlightScaled(text, color, scale, click, parts);
    }

    public static SpannableStringBuilder buildSpanText(String text, int color, float scale,
                                                       View.OnClickListener click, String[] parts) {
        return highlightScaled(text, color, scale, click, parts);
    }
}
