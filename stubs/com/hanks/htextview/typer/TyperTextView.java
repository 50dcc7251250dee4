// Stand-in for HTextView's TyperTextView, which no reachable registry serves: a TextView that types
// its text out one character at a time.
package com.hanks.htextview.typer;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.TextView;

public class TyperTextView extends TextView {

    private static final long CHAR_DELAY = 50;

    public TyperTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void animateText(final CharSequence text) {
        setText("");
        for (int i = 1; i <= text.length(); i++) {
            final int end = i;
            postDelayed(new Runnable() {
                @Override
                public void run() {
                    setText(text.subSequence(0, end));
                }
            }, CHAR_DELAY * i);
        }
    }
}
