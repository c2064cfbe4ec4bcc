/*
 * Keeps a text field formatted by a mask while tracking the raw characters the user typed, called
 * the unmasked text. When a mask and replacement are both set, the masking watcher records each
 * edit in two steps, beforeTextChanged and then onTextChanged, as a pending replacement on the
 * unmasked text. Then afterTextChanged applies that replacement, re-masks the result and calls
 * setText, which runs the watcher again with isSystemChange set so that pass only places the
 * cursor. Otherwise a pass-through watcher is installed, and user watchers are relayed by
 * whichever watcher is active. The static helpers convert between masked and unmasked strings.
 */
package soft.eac.customviews

import android.content.Context
import android.os.Parcelable
import android.text.Editable
import android.text.TextWatcher
import android.util.AttributeSet
import android.view.AbsSavedState

import androidx.appcompat.widget.AppCompatEditText

import kotlinx.parcelize.Parcelize

class MaskedEditText : AppCompatEditText {

    companion object {

        /**
         * Mask characters found in replacement are slots that take the next text character, and a
         * backslash makes the following mask character literal. Example: mask "+7 (###)",
         * replacement "#", text "12" gives "+7 (12", because the loop stops at the top once the
         * text runs out. With completeMask, literals keep being appended until a slot has no text
         * left, so mask "##-##" with "12" gives "12-". With showAllMask, slots are copied as mask
         * characters.
         */
        @JvmStatic
        @JvmOverloads
        fun applyMask(
                mask: String?,
                text: String?,
                replacement: String?,
                showMask: Boolean = false,
                completeMask: Boolean = false,
                showAllMask: Boolean = false
        ): String {
            // A null argument yields an empty string, while an empty mask or replacement passes
            // the text through unchanged.
            if (mask == null || text == null || replacement == null) return ""
            if (mask.isEmpty() || replacement.isEmpty()) return text
            val result = StringBuilder("")
            val maskLength = mask.length
            val textLength = text.length
            var skipNextChar = false
            var indexPasteChar = 0
            for (indexMaskChar in 0 until maskLength) {
                val maskChar = mask[indexMaskChar]
                when {
                    indexPasteChar == textLength && !completeMask -> break
                    skipNextChar -> {
                        skipNextChar = false
                        result.append(maskChar)
                    }
                    maskChar == '\\' -> skipNextChar = true
                    replacement.indexOf(maskChar) != -1 && !showAllMask -> {
                        when {
                            indexPasteChar == textLength && completeMask -> break

                            /**
                             * При (showMask == true) обрезаем лишние маскированные символы (mask).
                             */
                            showMask && text.length < indexPasteChar + 1 -> break

                            else -> {
                                result.append(text[indexPasteChar++])
                            }
                        }
                    }
                    else -> result.append(maskChar)
                }
            }
            return result.toString()
        }

        /**
         * Walks the mask and the masked text in step. Text under a slot is always kept, and text
         * under a literal is kept only if it differs from that literal. Example: mask "+7 (###)"
         * with "+7 (12" gives "12".
         */
        @JvmStatic
        fun getUnmaskedText(
                mask: String?,
                maskedText: String?,
                replacement: String?
        ): String {
            if (mask == null || mask.isEmpty())
                return maskedText ?: ""
            if (maskedText == null || replacement == null) return ""
            val unmaskedText = StringBuilder()
            val maskedTextLength = maskedText.length
            val maskLength = mask.length
            var indexMaskedChar = 0
            var skipNextMaskChar = false
            for (i in 0 until maskLength) {
                // The escaped mask character consumes one masked character without copying it, and
                // the backslash itself consumes none.
                if (skipNextMaskChar) {
                    skipNextMaskChar = false
                    indexMaskedChar++
                    continue
                }
                // Stops at the masked text's length, compared against indexMaskedChar.
                if (indexMaskedChar == maskedTextLength) break
                val maskChar = mask[i]
                when (maskChar) {
                    '\\' -> skipNextMaskChar = true
                    else -> {
                        val maskedChar = maskedText[indexMaskedChar++]
                        if (replacement.indexOf(maskChar) != -1 || maskChar != maskedChar) {
                            unmaskedText.append(maskedChar)
                        }
                    }
                }
            }
            return unmaskedText.toString()
        }

        /**
         * Returns the index in the displayed string of each slot, with escape backslashes
         * subtracted because they never appear on screen. For example, "+7 (###)" gives [4, 5, 6].
         * Given masked text, only that many slots are listed. With null, textLength is -1 and
         * never matches, so every slot is listed.
         */
        @JvmStatic
        fun getMaskedPositions(mask: String?, replacement: String?, maskedText: String?): List<Int> {
            if (mask == null || replacement == null) return emptyList()
            val arr = mutableListOf<Int>()
            val textLength = maskedText?.length ?: -1
            var escapeCount = 0
            val maskLength = mask.length
            var skipNextChar = false
            var indexPasteChar = 0
            for (indexMaskChar in 0 until maskLength) {
                if (skipNextChar) {
                    skipNextChar = false
                    continue
                }
                val maskChar = mask[indexMaskChar]
                if (maskChar == '\\') {
                    skipNextChar = true
                    escapeCount++
                    continue
                }
                if (replacement.indexOf(maskChar) != -1) {
                    val index = indexPasteChar++
                    when (index) {
                        textLength -> break
                        else -> arr.add(indexMaskChar - escapeCount)
                    }
                }
            }
            return arr
        }
    }


    //region [ private fields ]

    private var selectPosition: Int = 0
    /**
     * Text as it stood after the last recorded change; compared in beforeTextChanged to spot a
     * repeated, unchanged event.
     */
    private var changedString: String? = null
    /**
     * Displayed text before the current edit, reported as the "before" value to
     * onTextChangedListener.
     */
    private var beforeString: String? = null
    /**
     * Unmasked text that the pending replacement is applied to.
     */
    private var notMaskedText: String? = null
    private var isDelete = false
    private var isInsert = false
    /**
     * Set when an event arrives on text equal to changedString with count == after; such an event
     * is handled as a deletion of the last character.
     */
    private var isFixBugApiV5 = false
    private var isEmptyBeforeText = false
    /**
     * True while this class calls setText itself, so the nested watcher pass only positions the
     * cursor.
     */
    private var isSystemChange = false
    private var completeMask: Boolean = false
    private var showAllMask: Boolean = false
    private var showMask = false
    /**
     * Displayed index of every slot in the full mask, used to map cursor and edit positions to
     * unmasked indexes.
     */
    private var maskedPositions: List<Int>? = null
    /**
     * Assigned in init; calls arriving before that are sent straight to the platform listener
     * list.
     */
    private lateinit var userTextWatchers: MutableList<TextWatcher>
    /**
     * Pending edit in unmasked coordinates, filled by deleteAction and insertAction and consumed
     * by insert.
     */
    private val replaceChange: ReplaceChange = ReplaceChange()
    /**
     * Cursor index set by the previous system pass, -1 before any.
     */
    private var lastSelectPosition: Int = -1
    private var isInitTextWatcher: Boolean = false

    //endregion


    //region [ pape fields ]

    var mask: String? = null
        set(value) {
            // Each setter recomputes slot positions and may swap watchers, so setting mask before
            // replacement leaves the pass-through watcher in place until both are non-null.
            field = value
            initMaskedPositions()
        }
    var replacement: String? = null
        set(value) {
            field = value
            initMaskedPositions()
        }
    var onTextChangedListener: OnTextChangedListener? = null

    //endregion


    //region [ constructors ^^ ]

    constructor(context: Context) : super(context) {
        this.init(context)
    }

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) {
        this.init(context, attrs)
    }

    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(context, attrs, defStyleAttr) {
        this.init(context, attrs, defStyleAttr)
    }

    //endregion


    //region[ public & foo ^^ ]

    private fun init(context: Context, attr: AttributeSet? = null, defStyleAttr: Int = 0) {
        userTextWatchers = mutableListOf()
        // The pass-through watcher is active until both mask and replacement are non-null.
        super.addTextChangedListener(emptyTextWatcher)
        val theme = context.theme
        val typedArray = theme.obtainStyledAttributes(attr, R.styleable.MaskedEditText, defStyleAttr, 0)
        try {
            completeMask = typedArray.getBoolean(R.styleable.MaskedEditText_complete_mask, false)
            showMask = typedArray.getBoolean(R.styleable.MaskedEditText_show_mask, false)
            showAllMask = typedArray.getBoolean(R.styleable.MaskedEditText_show_all_mask, false)

            /**
             * Все условия проверки нужны для того, чтобы проинициализировались listeners
             * (Например, используется в паре с одновременным заданием mask и text по xml)
             */
            typedArray.getString(R.styleable.MaskedEditText_mask)?.let { if (it.isNotBlank()) mask = it }
            // Mask and replacement are assigned before the text so that text set from the layout
            // already goes through the masking watcher.
            typedArray.getString(R.styleable.MaskedEditText_replacement)?.let { if (it.isNotBlank()) replacement = it }
            val textAttr = typedArray.getString(R.styleable.MaskedEditText_text)
            textAttr?.let {
                when {
                    it.isNotBlank() -> setText(it)
                    showMask -> setText("")
                }
            }
            // With no text attribute, an empty setText still runs the masking pass, which with
            // completeMask shows the mask's literals up to the first slot.
            if (textAttr == null && showMask && completeMask) setText("")

        } finally {
            typedArray.recycle()
        }
    }

    /**
     * User watchers are kept in a private list and relayed by the internal watchers. In the
     * masking watcher, before and on calls are skipped during system passes, but after calls are
     * always relayed.
     */
    override fun addTextChangedListener(watcher: TextWatcher?) {
        if (watcher == null) return
        if (::userTextWatchers.isInitialized) userTextWatchers.add(watcher)
        else super.addTextChangedListener(watcher)
    }

    override fun removeTextChangedListener(watcher: TextWatcher?) {
        if (watcher == null) return
        if (::userTextWatchers.isInitialized) userTextWatchers.remove(watcher)
        else super.removeTextChangedListener(watcher)
    }

    fun getUnmaskedText(): String = getUnmaskedText(mask, text.toString(), replacement)


    //endregion


    //region [ override & foo ^^ ]

    override fun onSaveInstanceState(): Parcelable? {
        // The superclass state is discarded, and only the unmasked text and mask settings are
        // saved.
        super.onSaveInstanceState()
        return Saver(getUnmaskedText(), mask, replacement)
    }

    override fun onRestoreInstanceState(state: Parcelable?) {
        // Saver does not hold superclass state, so the superclass receives the empty state. Mask
        // and replacement are restored before setText so the text is re-masked.
        super.onRestoreInstanceState(AbsSavedState.EMPTY_STATE)
        (state as? Saver)?.let {
            mask = it.mask
            replacement = it.replacement
            setText(it.unmaskedText)
        }
    }

    //endregion


    //region [ private foo ^^ ]

    private fun initMaskedPositions() {
        // Removing emptyTextWatcher before adding it keeps exactly one copy registered however
        // often this branch runs.
        if (mask == null || replacement == null) {
            super.removeTextChangedListener(textWatcher)
            super.removeTextChangedListener(emptyTextWatcher)
            super.addTextChangedListener(emptyTextWatcher)
            isInitTextWatcher = false
            return
        }
        // Positions are computed for the whole mask, independent of the current text.
        maskedPositions = getMaskedPositions(mask, replacement, null)
        if (!isInitTextWatcher) {
            super.removeTextChangedListener(emptyTextWatcher)
            super.addTextChangedListener(textWatcher)
            isInitTextWatcher = true
        }
    }

    /**
     * Splices the pending edit into the unmasked text. Example: "1234" with start 1, length 2 and
     * insertText "9" gives "1" + "9" + "4" = "194", with selectPosition 2. If nothing is pending,
     * the text is returned unchanged.
     */
    private fun insert(nmText: String?, replacer: ReplaceChange): String {
        if (replacer.insertText == null) return nmText ?: ""
        val first = nmText!!.substring(0, replacer.start)
        val second = nmText.substring(replacer.start + replacer.length)
        val middle = replacer.insertText ?: ""
        /**
         * изменение позиции (куда будет переставлен курсор) ДО (выше по коду) удаления нежного объекта !!!
         */
        selectPosition = first.length + middle.length
        replacer.reset()
        return (first + middle + second)
    }

    /**
     * Maps a displayed index to a slot number. An exact hit sets isAccurate to true. Otherwise the
     * nearest slot on the chosen side is returned, or -1. With slots [4,5,6], index 5 gives 1,
     * index 3 to the right gives 0, index 7 to the left gives 2, and index 7 to the right gives
     * -1.
     */
    private fun translatePosition(maskedPos: Int, isMainRight: Boolean, isAccurate: Accurate): Int {
        if (maskedPositions == null) return -1
        val length = maskedPositions!!.size
        if (length == 0) return -1
        isAccurate.value = true
        for (i in 0..length - 1) if (maskedPositions!![i] == maskedPos) return i
        isAccurate.value = false
        if (isMainRight) {
            for (i in 0..length - 1) if (maskedPositions!![i] > maskedPos) return i
        } else {
            for (i in length - 1 downTo 0) if (maskedPositions!![i] < maskedPos) return i
        }
        return -1
    }

    /**
     * Reverse mapping, from unmasked index to displayed index, clamped to the first or last slot.
     * With slots [4,5,6], 1 maps to 5, 3 maps to 6 and -1 maps to 4.
     */
    private fun translatePosition(notMaskedPos: Int): Int {
        if (maskedPositions == null) return 0
        val length = maskedPositions!!.size
        if (length == 0) return 0
        if (notMaskedPos < 0) return maskedPositions!![0]
        if (notMaskedPos >= length) return maskedPositions!![length - 1]
        return maskedPositions!![notMaskedPos]
    }

    private fun insertAction(s: CharSequence?, start: Int, before: Int, count: Int) {
        isInsert = count > 0
        if (!isInsert) return
        val isAccurate = Accurate()
        // The insert lands on the first slot at or after start, and is dropped if no slot lies
        // there.
        val position = translatePosition(start, true, isAccurate)
        if (position < 0) {
            isInsert = false
            return
        }

        val strBetween = s!!.toString().substring(start, count + start)
        // Without replaced text, the length left by deleteAction in the same event is kept.
        var length = replaceChange.length
        if (before > 0) {
            // The span runs from position to the slot at or left of the end of the replaced text.
            // Example with slots [4,5,6], start 4, before 2: the end index 6 is exact slot 2, so
            // 2-0+1=3, then minus 1 gives 2 unmasked characters replaced.
            length = translatePosition(start + before, false, isAccurate) - position + 1
            if (isAccurate.value) length--
            if (length < 1) length = 0
        }
        replaceChange.change(strBetween, position, length)
    }

    private fun deleteAction(s: CharSequence?, start: Int, count: Int, after: Int) {
        isDelete = after < count
        if (!isDelete) return
        val isAccurate = Accurate()
        var position = translatePosition(start, false, isAccurate)
        // When a multi-character removal starts between slots, it is dropped if the slots to the
        // right of its start and end match, since it covered only literals. Otherwise it starts at
        // the next slot.
        if (!isAccurate.value && count > 1) {
            val left = translatePosition(start, true, isAccurate)
            val right = translatePosition(start + count, true, isAccurate)
            if (left == right) {
                isDelete = false
                return
            }
            if (position != left) position = left
        }
        if (position < 0) {
            // A one-character deletion left of every slot, such as a backspace on a leading
            // literal, is ignored.
            if (count <= 1) {
                isDelete = false
                return
            }
            if (translatePosition(start + count, false, isAccurate) < 0) {
                isDelete = false
                return
            }
            position = translatePosition(start, true, isAccurate)
        }
        var delCount = translatePosition(start + count, true, isAccurate)
        // When no slot lies right of the end, one character is removed.
        delCount = (if (delCount < 0) position + 1 else delCount) - position
        // For a pure deletion, the count runs up to the slot at or after the end. Example with
        // slots [4,5,6], start 5, count 1: 2 - 1 = 1 character. Past the last slot, the slot left
        // of the end is used, plus 1.
        if (after == 0) {
            delCount = translatePosition(start + count, true, isAccurate)
            delCount = if (delCount < 0) translatePosition(start + count,
                    false, isAccurate) - (position - 1) else delCount - position
        }
        replaceChange.change("", position, delCount)
    }

    private fun runOnChangedListener(before: String?, after: String?) {
        if (before == after) return
        onTextChangedListener?.change(before, after)
        // A change on an unfocused view with non-empty unmasked text, such as a programmatic
        // setText, moves focus to it.
        if (!isFocused && getUnmaskedText().isNotEmpty()) requestFocus()
    }

    //endregion


    //region [ watchers ^^ ]

    private val emptyTextWatcher = object : TextWatcher {
        private var before: String? = null
        override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
            before = s?.toString()
            userTextWatchers.forEach { it.beforeTextChanged(s, start, count, after) }
        }

        override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
            userTextWatchers.forEach { it.onTextChanged(s, start, before, count) }
        }

        override fun afterTextChanged(s: Editable?) {
            userTextWatchers.forEach { it.afterTextChanged(s) }
        }
    }

    private val textWatcher = object : TextWatcher {

        override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
            if (s == null) return
            if (isSystemChange) return
            userTextWatchers.forEach { it.beforeTextChanged(s, start, count, after) }
            beforeString = s.toString()
            // The first event seeds changedString, so the repeated-event check below can only
            // match from the second event on.
            if (changedString == null) changedString = beforeString
            isFixBugApiV5 = beforeString == changedString && count == after
            var fixStart = start
            var fixCount = count
            var fixAfter = after
            if (isFixBugApiV5) {
                fixStart = beforeString!!.length - 1
                fixCount = 1
                fixAfter = 0
            }
            // Snapshot of the raw text taken before the edit, so the pending replacement is
            // applied to the pre-edit value.
            notMaskedText = getUnmaskedText()
            isEmptyBeforeText = s.isEmpty()
            if (isEmptyBeforeText) return // При пустом тексте передаем бразу !!!
            deleteAction(s, fixStart, fixCount, fixAfter)
        }

        override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
            if (s == null) return
            if (isSystemChange || (isFixBugApiV5)) return
            userTextWatchers.forEach { it.onTextChanged(s, start, before, count) }
            changedString = s.toString()
            if (isEmptyBeforeText) {
                // An edit into an empty field takes the whole new content as raw input and puts
                // the cursor at its end, skipping slot mapping.
                notMaskedText = changedString
                selectPosition = notMaskedText?.length ?: 0
                return
            }
            insertAction(s, start, before, count)
        }

        override fun afterTextChanged(s: Editable?) {
            if (s == null) return
            userTextWatchers.forEach { it.afterTextChanged(s) }
            if (isSystemChange) {
                isSystemChange = false
                val realNotMaskedSize = s.length
                val maskedSize = mask?.length ?: 0
                if (selectPosition >= 0) {
                    // Converts the unmasked cursor to a displayed index. Landing on the mask's
                    // last index moves it past the end. Example: mask "###" with "123" maps 3,
                    // clamped to slot 2, to 3.
                    selectPosition = translatePosition(selectPosition)
                    if (selectPosition == maskedSize - 1) selectPosition = maskedSize
                }
                if (selectPosition > realNotMaskedSize) selectPosition = realNotMaskedSize
                // A value of -1 means no edit set the cursor. It then goes to the text end, or to
                // the first slot if the text reaches it and the previous cursor was not at the
                // mask's full length.
                if (selectPosition < 0) {
                    selectPosition = realNotMaskedSize
                    maskedPositions?.let {
                        if (lastSelectPosition != maskedSize && it.isNotEmpty() && realNotMaskedSize >= it[0]) selectPosition = it[0]
                    }
                }
                setSelection(selectPosition)
                lastSelectPosition = selectPosition
                selectPosition = -1
                return
            }
            notMaskedText = insert(notMaskedText, replaceChange)
            // Must be set before setText so the nested watcher pass takes the cursor-only branch
            // above.
            isSystemChange = true
            var result = applyMask(mask, notMaskedText, replacement, showMask, completeMask, showAllMask)
            // Without showMask, empty raw input clears literals too, and the listener then
            // receives "" as the before value.
            if (!showMask && notMaskedText != null && notMaskedText!!.isEmpty()) {
                result = ""
                beforeString = null
            }
            changedString = text.toString()
            setText(result)
            runOnChangedListener(beforeString ?: "", result)
        }
    }

    /**
     * Out-parameter through which translatePosition reports an exact slot hit.
     */
    private data class Accurate(var value: Boolean = false)
    /**
     * A null insertText means no edit is pending; an empty string means a pure deletion.
     */
    private data class ReplaceChange(var insertText: String? = null, var start: Int = 0, var length: Int = 0) {
        fun change(text: String, start: Int, length: Int) {
            this.insertText = text
            this.start = start
            this.length = length
        }

        fun reset() {
            insertText = null
            start = 0
            length = 0
        }
    }

    //endregion


    //region [ nested properties ^^ ]

    interface OnTextChangedListener {
        /**
         * Receives the displayed text before and after a masked update, only when the two differ.
         */
        fun change(before: String?, after: String?)
    }

    /**
     * Parcelled state holding the unmasked text, re-masked on restore.
     */
    @Parcelize
    private data class Saver(
            val unmaskedText: String?,
            val mask: String?,
            val replacement: String?
    ) : Parcelable

    //endregion
}
