/*
 * Builds a TextView's text from separately coloured pieces. addPiece only queues a Piece, and
 * nothing shows until display joins the queue into one SpannableStringBuilder with a
 * ForegroundColorSpan over each piece's range. Pieces stay queued after display, so a later
 * addPiece followed by display shows the old and new pieces together. A Piece cannot change once
 * its Builder has built it.
 */
package com.welmevia.library.ui.view;

import android.content.Context;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.style.ForegroundColorSpan;
import android.util.AttributeSet;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

/**
 * A TextView built from pieces, each with its own text colour. Pieces are collected with
 * addPiece and shown together by display.
 */
public class BabushkaText extends TextView {

    private final List<Piece> pieces = new ArrayList<>();

    public BabushkaText(Context context) {
        super(context);
    }

    public BabushkaText(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public BabushkaText(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public void addPiece(Piece piece) {
        pieces.add(piece);
    }

    /**
     * Drops all pieces and clears the text.
     */
    public void reset() {
        pieces.clear();
        setText("");
    }

    public void display() {
        SpannableStringBuilder builder = new SpannableStringBuilder();
        for (Piece piece : pieces) {
            // Example: the pieces "Balance: " and "10" get spans 0 to 9 and 9 to 11, each covering
            // only its own text.
            int start = builder.length();
            builder.append(piece.text);
            // SPAN_EXCLUSIVE_EXCLUSIVE keeps text later inserted at a piece's edges from taking
            // that piece's colour.
            builder.setSpan(new ForegroundColorSpan(piece.textColor), start, builder.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        }
        setText(builder);
    }

    public static class Piece {
        private final String text;
        private final int textColor;

        private Piece(Builder builder) {
            text = builder.text;
            textColor = builder.textColor;
        }

        public static class Builder {
            private final String text;
            /**
             * Stays 0 if textColor is never called, and colour int 0 is fully transparent, so such
             * a piece would not be visible.
             */
            private int textColor;

            public Builder(String text) {
                this.text = text;
            }

            public Builder textColor(int textColor) {
                this.textColor = textColor;
                return this;
            }

            public Piece build() {
                return new Piece(this);
            }
        }
    }
}
