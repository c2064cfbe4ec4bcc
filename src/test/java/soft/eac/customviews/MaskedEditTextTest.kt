/*
 * Tests MaskedEditText's static masking helpers and the view itself. applyMask fills each
 * replacement slot of the mask with the next character of the text. getUnmaskedText and
 * getMaskedPositions read that back. A view with a mask shows set text masked and returns the raw
 * digits from getUnmaskedText.
 */
package soft.eac.customviews

import android.app.Application
import androidx.appcompat.view.ContextThemeWrapper
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class MaskedEditTextTest {
    private val phone = "+7 (###) ###-##-##"

    @Test
    fun applyMaskFillsSlotsAndStopsWhereTheTextEnds() {
        // Ten digits fill the ten # slots exactly, so every literal of the mask is emitted,
        // including the last ones.
        assertEquals("+7 (916) 123-45-67", MaskedEditText.applyMask(phone, "9161234567", "#"))
        // without completeMask the literals after the last typed char are not shown
        assertEquals("+7 (12", MaskedEditText.applyMask(phone, "12", "#"))
        assertEquals("12", MaskedEditText.applyMask("##)", "12", "#"))
        assertEquals("12)", MaskedEditText.applyMask("##)", "12", "#", completeMask = true))
        // a backslash makes the next mask char a literal
        assertEquals("#-5", MaskedEditText.applyMask("\\#-#", "5", "#"))
        // With showAllMask, the expected output here is the mask unchanged, even though text is
        // given.
        assertEquals(phone, MaskedEditText.applyMask(phone, "12", "#", showAllMask = true))
        // A null mask yields an empty string, while an empty mask passes the text through as is.
        assertEquals("", MaskedEditText.applyMask(null, "12", "#"))
        assertEquals("12", MaskedEditText.applyMask("", "12", "#"))
    }

    @Test
    fun unmaskingKeepsSlotCharsAndCharsThatDifferFromTheLiteral() {
        assertEquals("9161234567", MaskedEditText.getUnmaskedText(phone, "+7 (916) 123-45-67", "#"))
        // "+8" differs from the mask's "+7" at index 1, so "8" is kept along with the slot digits
        // 916.
        assertEquals("8916", MaskedEditText.getUnmaskedText(phone, "+8 (916", "#"))
        // Without a mask, the text comes back unchanged.
        assertEquals("+7 (9", MaskedEditText.getUnmaskedText(null, "+7 (9", "#"))
        // The slots of "+7 (###)" are at indices 4, 5 and 6; a text of 2 characters limits the
        // list to the first 2 of them.
        assertEquals(listOf(4, 5, 6), MaskedEditText.getMaskedPositions("+7 (###)", "#", null))
        assertEquals(listOf(4, 5), MaskedEditText.getMaskedPositions("+7 (###)", "#", "12"))
    }

    @Test
    fun typedTextIsShownMaskedAndReadBackUnmasked() {
        val context = ContextThemeWrapper(
            RuntimeEnvironment.getApplication(), androidx.appcompat.R.style.Theme_AppCompat
        )
        val edit = MaskedEditText(context)
        edit.mask = phone
        edit.replacement = "#"
        // setText with the raw digits is shown through the mask, so text holds the formatted form.
        edit.setText("9161234567")
        assertEquals("+7 (916) 123-45-67", edit.text.toString())
        assertEquals("9161234567", edit.getUnmaskedText())

        // clearing without showMask leaves no literal behind
        edit.setText("")
        assertEquals("", edit.text.toString())
    }
}
