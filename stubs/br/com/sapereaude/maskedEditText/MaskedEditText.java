/*
 * Stands in for MaskedEditText (br.com.sapereaude.maskedEditText), which no registry serves: an
 * EditText that shows what is typed through the mask given by the layout attribute app:mask, where
 * each '#' takes one digit and every other character is shown as it stands, e.g. mask
 * "(##) ###-##-##" shows the typed digits 291234567 as "(29) 123-45-67". getRawText() gives the
 * typed digits alone. Without a mask it is a plain EditText.
 */
package br.com.sapereaude.maskedEditText;

import android.content.Context;
import android.content.res.TypedArray;
import android.support.v7.widget.AppCompatEditText;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.AttributeSet;

import com.tallenor.android.R;

public class MaskedEditText extends AppCompatEditText implements TextWatcher {
    private static final char SLOT = '#';

    private String mask;
    private final StringBuilder rawText = new StringBuilder();
    private boolean formatting;
    private int editStart;
    private int editRemoved;
    private CharSequence editInserted = "";

    public MaskedEditText(Context context) {
        super(context);
        init(context, null);
    }

    public MaskedEditText(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context, attrs);
    }

    public MaskedEditText(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context, attrs);
    }

    private void init(Context context, AttributeSet attrs) {
        TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.MaskedEditText);
        mask = a.getString(R.styleable.MaskedEditText_mask);
        a.recycle();
        addTextChangedListener(this);
        if (mask != null && getText().length() > 0) {
            // text given in the layout is typed into the mask
            setText(getText().toString());
        }
    }

    /** The digits typed into the mask's slots, without the mask's own characters. */
    public String getRawText() {
        return mask == null ? getText().toString() : rawText.toString();
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
        editStart = start;
        editRemoved = before;
        editInserted = s.subSequence(start, start + count).toString();
    }

    @Override
    public void afterTextChanged(Editable s) {
        if (mask == null || formatting) {
            return;
        }
        // The edit replaced the shown characters [editStart, editStart + editRemoved): it replaces
        // the typed digits whose slots lie there.
        int rawStart = slotsBefore(editStart);
        int rawEnd = slotsBefore(editStart + editRemoved);
        if (rawStart == rawEnd && editRemoved > 0 && editInserted.length() == 0 && rawStart > 0) {
            // only mask characters were deleted (e.g. backspace over ") "): delete the digit before
            rawStart--;
        }
        rawText.delete(rawStart, rawEnd);
        int cursor = rawStart;
        int slots = slotCount();
        for (int i = 0; i < editInserted.length() && rawText.length() < slots; i++) {
            char c = editInserted.charAt(i);
            if (Character.isDigit(c)) {
                rawText.insert(cursor++, c);
            }
        }
        formatting = true;
        try {
            String shown = format();
            s.replace(0, s.length(), shown);
            setSelection(Math.min(shownLength(cursor), s.length()));
        } finally {
            formatting = false;
        }
    }

    /** The typed digits through the mask, up to the last one typed. */
    private String format() {
        StringBuilder shown = new StringBuilder();
        int next = 0;
        for (int i = 0; i < mask.length() && next < rawText.length(); i++) {
            char m = mask.charAt(i);
            shown.append(m == SLOT ? rawText.charAt(next++) : m);
        }
        return shown.toString();
    }

    /** How many filled slots lie before the shown position. */
    private int slotsBefore(int shownPosition) {
        int filled = 0;
        for (int i = 0; i < shownPosition && i < mask.length() && filled < rawText.length(); i++) {
            if (mask.charAt(i) == SLOT) filled++;
        }
        return filled;
    }

    /** The shown length up to and including the slot of the given number of typed digits. */
    private int shownLength(int digits) {
        if (digits == 0) {
            return 0;
        }
        int seen = 0;
        for (int i = 0; i < mask.length(); i++) {
            if (mask.charAt(i) == SLOT && ++seen == digits) return i + 1;
        }
        return mask.length();
    }

    private int slotCount() {
        int slots = 0;
        for (int i = 0; i < mask.length(); i++) {
            if (mask.charAt(i) == SLOT) slots++;
        }
        return slots;
    }
}
