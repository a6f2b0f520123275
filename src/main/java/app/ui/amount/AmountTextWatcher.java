/*
 * Keeps an amount EditText in a fixed shape as the user types and reports the parsed value.
 * afterTextChanged checks the text in this order: disallowed characters, text that is only a
 * decimal mark, ',' or '.' differing from separator, more than one separator, over five integer
 * digits, over two decimals. The first rule that fires rewrites the text, places the cursor and
 * returns. setText runs the watcher again, so the text is fixed one step per pass, and only text
 * that passes every rule is parsed and handed to onValueChanged.
 */
package app.ui.amount;

import android.text.Editable;
import android.text.TextWatcher;
import android.widget.EditText;

import java.text.NumberFormat;
import java.text.ParseException;
import java.util.List;
import java.util.regex.Pattern;

import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.text.StringsKt;

import logging.Logger2;

public final class AmountTextWatcher implements TextWatcher {
    /**
     * Whitelist for the first step; any other character is dropped before the later rules look at
     * the text.
     */
    public final List<Character> allowedChars;
    public final EditText editText;
    public final NumberFormat format;
    /**
     * Called only on a pass that changes nothing, with 0.0 for blank text.
     */
    public final Function1<Double, Unit> onValueChanged;
    /**
     * The one decimal mark the text is kept to; both ',' and '.' are rewritten to it.
     */
    public final char separator;

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
    }

    public AmountTextWatcher(EditText editText, char separator, NumberFormat format, Function1<Double, Unit> onValueChanged, List<Character> allowedChars) {
        this.editText = editText;
        this.separator = separator;
        this.format = format;
        this.onValueChanged = onValueChanged;
        this.allowedChars = allowedChars;
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public void afterTextChanged(Editable editable) {
        double parsed;
        int selectionStart;
        String numberSplit;
        String numberSplit2;
        String s3 = editable != null ? editable.toString() : null;
        if (s3 == null) {
            throw new IllegalArgumentException();
        }
        // Cursor position before any rewrite; each branch derives the new cursor from it.
        int selectionStart2 = this.editText.getSelectionStart();
        Logger2.Companion.debug("SELECTION START: " + selectionStart2);
        StringBuilder builder = new StringBuilder();
        int length3 = editable.length();
        for (int i = 0; i < length3; i++) {
            char c = editable.charAt(i);
            Character chCh = Character.valueOf(c);
            if (this.allowedChars.contains(chCh)) {
                builder.append(c);
            }
        }
        String filteredString = builder.toString();
        Intrinsics.checkNotNullExpressionValue(filteredString, "filterTo(StringBuilder(), predicate).toString()");
        // Runs only when something was dropped. Typing 'x' at the end of "123" gives "123x" with
        // the cursor at 4; the text becomes "123" and the cursor 3, one back for the removed
        // character, or the text end if the cursor lay past it.
        if (!Intrinsics.areEqual(filteredString, editable.toString())) {
            this.editText.setText(filteredString);
            if (selectionStart2 > filteredString.length()) {
                selectionStart = filteredString.length();
            } else {
                selectionStart = selectionStart2 > 0 ? selectionStart2 - 1 : 0;
            }
            this.editText.setSelection(selectionStart);
            return;
        }
        Pattern pattern = Pattern.compile("[,.]");
        Intrinsics.checkNotNullExpressionValue(pattern, "compile(pattern)");
        String filteredString2 = pattern.matcher(editable.toString()).replaceAll(String.valueOf(this.separator));
        Intrinsics.checkNotNullExpressionValue(filteredString2, "nativePattern.matcher(in\u2026).replaceAll(replacement)");
        // After substitution the text is only a decimal mark, e.g. "." typed into an empty field,
        // so it becomes "0" plus separator with the cursor after both characters.
        if (Intrinsics.areEqual(filteredString2, String.valueOf(this.separator))) {
            Logger2.Companion.debug("STARTS WITH SEPARATOR");
            this.editText.setText('0' + String.valueOf(this.separator));
            this.editText.setSelection(2);
            return;
        }
        // The swap is one character for one, so the old cursor is kept, clamped to the new text
        // length.
        if (!Intrinsics.areEqual(filteredString2, editable.toString())) {
            Logger2.Companion.debug("SUBSTITUTE SEPARATOR: " + filteredString2);
            this.editText.setText(filteredString2);
            CharSequence text = this.editText.getText();
            Logger2.Companion.debug("TEXT AFTER SUBSTITUTION: " + ((Object) this.editText.getText()));
            if (text == null) {
                throw new IllegalArgumentException();
            }
            this.editText.setSelection(selectionStart2 > text.length() ? text.length() : selectionStart2);
            return;
        }
        StringBuilder b2 = new StringBuilder();
        for (int i2 = 0; i2 < editable.length(); i2++) {
            char c2 = editable.charAt(i2);
            if (c2 == this.separator) {
                b2.append(c2);
            }
        }
        String filteredString3 = b2.toString();
        Intrinsics.checkNotNullExpressionValue(filteredString3, "filterTo(StringBuilder(), predicate).toString()");
        // A second separator cuts the text back to the part before the first one
        if (filteredString3.length() > 1) {
            // With "12,3," the text becomes "12" and the cursor sits at its end, so the fraction
            // is dropped too.
            String substring = editable.toString().substring(0, StringsKt.indexOf(editable, this.separator, 0, false));
            Intrinsics.checkNotNullExpressionValue(substring, "this as java.lang.String…ing(startIndex, endIndex)");
            char[] charArray = substring.toCharArray();
            Intrinsics.checkNotNullExpressionValue(charArray, "this as java.lang.String).toCharArray()");
            this.editText.setText(charArray, 0, substring.length());
            this.editText.setSelection(substring.length());
            return;
        }
        List<String> splitText = StringsKt.split(editable, new char[]{this.separator}, false, 0);
        if (CollectionsKt.getLastIndex(splitText) >= 0) {
            numberSplit = splitText.get(0);
        } else {
            numberSplit = "";
        }
        Logger2.Companion.debug("SPLIT NUMBERS: " + numberSplit);
        // At most five integer digits
        if (numberSplit.length() > 5) {
            CharSequence numberSplitSub = splitText.get(0).subSequence(0, 5);
            numberSplit2 = numberSplitSub.toString();
            Logger2.Companion.debug("NUMBER SPLIT STRING " + numberSplit2);
            // Multiple separators were handled above, so the split has one or two parts; a
            // fraction is kept after the cut integer part: "123456,7" becomes "12345,7".
            if (splitText.size() == 2) {
                numberSplit2 = new StringBuilder(numberSplit2).append(this.separator + splitText.get(1)).toString();
            }
            Logger2.Companion.debug("NUMBER SPLIT STRING WITH FRACTION " + numberSplit2);
            this.editText.setText(numberSplit2);
            // Cursor 6 means the sixth digit was just typed at the end of the integer part, so the
            // cursor stays after the fifth; otherwise it is clamped to the new length.
            if (selectionStart2 == 6) {
                this.editText.setSelection(5);
                Logger2.Companion.debug("SELECTION: MAX DIGITS");
            } else {
                this.editText.setSelection(Math.min(selectionStart2, numberSplit2.length()));
                Logger2.Companion.debug("SELECTION: " + selectionStart2);
            }
            return;
        }
        String secondSplitText = 1 <= CollectionsKt.getLastIndex(splitText) ? splitText.get(1) : "";
        Logger2.Companion.debug("DECIMALS LENGTH: " + secondSplitText.length());
        // At most two decimals
        if (secondSplitText.length() > 2) {
            // Digits past the second decimal are cut: "1,234" becomes "1,23".
            String fixedFractionString = splitText.get(0) + this.separator + ((Object) splitText.get(1).subSequence(0, 2));
            this.editText.setText(fixedFractionString);
            // Typing the third decimal at the end leaves the cursor one past the new end, here 5
            // against length 4, so it moves to the end.
            if (selectionStart2 == fixedFractionString.length() + 1) {
                this.editText.setSelection(fixedFractionString.length());
                Logger2.Companion.debug("SELECTION: MAX DIGITS");
            } else {
                this.editText.setSelection(Math.min(selectionStart2, fixedFractionString.length()));
                Logger2.Companion.debug("SELECTION: " + selectionStart2);
            }
            return;
        }
        // Reached only when no rule changed the text.
        this.editText.setSelection(selectionStart2);
        if (StringsKt.isBlank(editable)) {
            parsed = 0.0d;
        } else {
            try {
                // Parsing follows format's own rules, so its decimal mark needs to match separator
                // for a fraction to be read.
                parsed = this.format.parse(editable.toString()).doubleValue();
            } catch (ParseException e) {
                // A ParseException leaves this method unchecked, and the callback is not called.
                throw sneakyThrow(e);
            }
        }
        Logger2.Companion.debug("PARSED NUMBER: " + parsed);
        this.onValueChanged.invoke(Double.valueOf(parsed));
    }

    // Propagates a checked exception unchanged without declaring it
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The cast to T is erased, so the same exception object is thrown; the RuntimeException
        // return type only lets callers write throw sneakyThrow(e).
        throw (T) thrown;
    }
}
