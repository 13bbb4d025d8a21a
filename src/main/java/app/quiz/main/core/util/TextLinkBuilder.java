/*
 * Builds a SpannableString in which the given words are coloured, resized and clickable.
 */
package app.quiz.main.core.util;

import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextPaint;
import android.text.style.ClickableSpan;
import android.text.style.RelativeSizeSpan;
import android.view.View;

public class TextLinkBuilder {

    // Each word found in text becomes a link in the given colour and size scale that runs the listener.
    public static CharSequence buildLinkText(String text, final int color, float sizeScale, final View.OnClickListener listener, String[] linkWords) {
        SpannableString spannable = new SpannableString(text);
        for (String word : linkWords) {
            // indexOf finds only the first occurrence, so each word is linked once, and words not
            // in the text are skipped; in "a b a", the word "a" links only characters 0 to 1.
            int start = text.indexOf(word);
            if (start < 0) {
                continue;
            }
            int end = start + word.length();
            spannable.setSpan(new ClickableSpan() {
                @Override
                public void onClick(View widget) {
                    listener.onClick(widget);
                }

                @Override
                public void updateDrawState(TextPaint paint) {
                    paint.setColor(color);
                    // super is not called, so the given colour and no underline replace the
                    // default link look.
                    paint.setUnderlineText(false);
                }
            }, start, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            // RelativeSizeSpan scales the word against the surrounding text; for example, 1.2
            // draws it 20% larger.
            spannable.setSpan(new RelativeSizeSpan(sizeScale), start, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        }
        return spannable;
    }
}
