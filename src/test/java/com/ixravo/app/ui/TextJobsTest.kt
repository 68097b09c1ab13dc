/*
 * Exercises the Home tab and the text translation screens under Robolectric. Each test starts from
 * a freshly built HomeActivity with the text history cleared, follows tapped buttons through the
 * intents they start, and asserts on views, toasts, dialogs and the history LiveData. Translations
 * finish off the main thread, so the tests poll with waitFor and run the main looper with idle()
 * before reading views. Microphone input comes from ShadowAudioRecord sources that either
 * synthesise samples or count reads. StandInServer can be told to refuse tokens, and the test
 * turns that back off in a finally block.
 */
package com.ixravo.app.ui

import android.Manifest
import android.app.Application
import android.content.Intent
import android.os.Looper
import android.os.SystemClock
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.EditorInfo
import android.widget.EditText
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.ixravo.app.R
import com.ixravo.app.databinding.ActivityCommonlyTranslateBinding
import com.ixravo.app.dialog.ChoiceLanguageDialog
import com.ixravo.app.dialog.SideIndexBar
import com.ixravo.app.ui.activity.CommonlyHistoryActivity
import com.ixravo.app.ui.activity.CommonlyTranslationActivity
import com.ixravo.app.ui.activity.DocTranslateActivity
import com.ixravo.app.ui.activity.HomeActivity
import com.ixravo.app.ui.activity.InstantTranslationActivity
import com.ixravo.app.ui.activity.TakePicActivity
import com.ixravo.app.ui.fragment.HomeFragment
import com.ixravo.app.utils.AudioRecordUtil
import com.ixravo.app.waitFor
import com.norritra.base.OpeningMemberActivity
import com.norritra.bdfanyi.history.CommonlyTranslateHistory
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowAudioRecord
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast
import kotlin.math.sin

/** Jobs 6-9: the Home tab, text translation, voice input on the text screen and the text history. */
@RunWith(RobolectricTestRunner::class)
class TextJobsTest {
    /**
     * Looked up on every use, from the application Robolectric built for the test.
     */
    private val app: Application get() = RuntimeEnvironment.getApplication()
    /**
     * Root view of the Home tab fragment. It is set in start() and read by the tests to follow
     * buttons and to check the newest history lines.
     */
    private lateinit var home: View

    @Before
    fun start() {
        standin.StandInServer.ensureStarted()
        // Emptied before each test, so item counts and history lists start from zero.
        CommonlyTranslateHistory.cleanAll()
        val activity = Robolectric.buildActivity(HomeActivity::class.java).setup().get()
        // The Home tab is found among the activity's fragments by type; first throws if no such
        // fragment is attached.
        home = activity.supportFragmentManager.fragments.first { it is HomeFragment }.requireView()
    }

    private fun idle() = shadowOf(Looper.getMainLooper()).idle()

    /**
     * Taps the view, runs the main looper so the click's work finishes, and takes the next started
     * intent off the queue. The result is null when nothing was started.
     */
    private fun tap(root: View, id: Int): Intent {
        root.findViewById<View>(id).performClick()
        idle()
        return shadowOf(app).nextStartedActivity
    }

    private fun text(root: View, id: Int) = root.findViewById<TextView>(id).text.toString()

    /**
     * Opens the text translation screen with the intent the Home button starts and returns the
     * activity's view binding.
     */
    private fun translationScreen(): ActivityCommonlyTranslateBinding =
        Robolectric.buildActivity(CommonlyTranslationActivity::class.java, tap(home, R.id.commonlyTranslate)).setup().get().viewBinding

    private fun list(b: ActivityCommonlyTranslateBinding) = b.translateResult.adapter!!

    /** The keyboard's action key: the action the field asks the keyboard for, sent through its input connection. */
    private fun actionKey(field: EditText) {
        // Filled in by onCreateInputConnection with the options the field declares.
        val info = EditorInfo()
        val input = field.onCreateInputConnection(info)!!
        // The field must not set IME_FLAG_NO_ENTER_ACTION, which would keep a keyboard from
        // offering the action on its enter key.
        assertEquals(0, info.imeOptions and EditorInfo.IME_FLAG_NO_ENTER_ACTION)
        // Masking keeps only the action id, such as search or done, which the connection then
        // delivers to the field's editor action handling.
        input.performEditorAction(info.imeOptions and EditorInfo.IME_MASK_ACTION)
    }

    /** The button in [bar] that reads [label], found as a user finds it. */
    private fun button(bar: ViewGroup, label: Int) = (0 until bar.childCount).map(bar::getChildAt).single { (it as TextView).text == app.getString(label) }

    /** Picks a language in the dialog by searching for its name and tapping the row. */
    private fun pick(b: ActivityCommonlyTranslateBinding, from: Boolean, name: String) {
        (if (from) b.fromLanguage else b.toLanguage).performClick()
        // The language dialog is the latest dialog shown; the cast fails if some other dialog
        // opened.
        val dialog = ShadowDialog.getLatestDialog() as ChoiceLanguageDialog
        dialog.findViewById<EditText>(R.id.inputKeyword).setText(name)
        val rows = dialog.findViewById<RecyclerView>(R.id.commonlyLanguage)
        // Lets the filtered list lay out before its row is read.
        idle()
        // A single match fills two items, as the Korean search below shows, so the language sits
        // at position 1.
        rows.findViewHolderForAdapterPosition(1)!!.itemView.performClick()
        // Clearing the search restores the full list for the next pick.
        dialog.findViewById<EditText>(R.id.inputKeyword).setText("")
    }

    @Test
    fun homeButtonsOpenTheirScreens() {
        // Each tap takes one started intent off the queue, so the checks run in sequence with
        // nothing left over.
        assertEquals(CommonlyTranslationActivity::class.java.name, tap(home, R.id.commonlyTranslate).component!!.className)
        for ((id, kind) in listOf(R.id.takeTranslate to FunKindVipAuthority.takePic, R.id.picTranslate to FunKindVipAuthority.picTranslate,
                R.id.roadTranslate to FunKindVipAuthority.lupaiTranslate, R.id.menuTranslate to FunKindVipAuthority.caidanTranslate)) {
            val intent = tap(home, id)
            assertEquals(TakePicActivity::class.java.name, intent.component!!.className)
            // All four camera buttons open TakePicActivity and differ only in the fun_kind extra.
            assertEquals(kind, intent.getSerializableExtra("fun_kind"))
        }
        assertEquals(DocTranslateActivity::class.java.name, tap(home, R.id.docTranslate).component!!.className)
        assertEquals(InstantTranslationActivity::class.java.name, tap(home, R.id.instantTranslate).component!!.className)
        assertEquals(CommonlyHistoryActivity::class.java.name, tap(home, R.id.historyCommonly).component!!.className)
        assertEquals(OpeningMemberActivity::class.java.name, tap(home, R.id.openVip).component!!.className)
    }

    @Test
    fun translatesByButtonAndSearchKeyIntoListHistoryAndHome() {
        val b = translationScreen()
        // The dialog: search narrows, the index bar jumps, auto is refused as target, swap exchanges.
        b.toLanguage.performClick()
        val dialog = ShadowDialog.getLatestDialog() as ChoiceLanguageDialog
        val rows = dialog.findViewById<RecyclerView>(R.id.commonlyLanguage)
        // The unfiltered item count, kept to check that clearing the search brings back every row.
        val all = rows.adapter!!.itemCount
        dialog.findViewById<EditText>(R.id.inputKeyword).setText("Korean")
        // One match for Korean gives two items.
        assertEquals(2, rows.adapter!!.itemCount)
        dialog.findViewById<EditText>(R.id.inputKeyword).setText("")
        assertEquals(all, rows.adapter!!.itemCount)
        idle()
        val bar = dialog.findViewById<SideIndexBar>(R.id.cp_side_index_bar)
        val now = SystemClock.uptimeMillis()
        // Touches the middle of the 13th of 26 equal slots of the bar's height (12.5 / 26), which
        // the trailing comment names as M; x = 12 lies inside the bar.
        bar.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, 12f, bar.height * 12.5f / 26, 0)) // "M"
        idle()
        // After the jump, the first visible row heads the M group.
        val first = (rows.layoutManager as LinearLayoutManager).findFirstVisibleItemPosition()
        assertEquals("M", text(rows.findViewHolderForAdapterPosition(first)!!.itemView, R.id.choiceLanguageTitle))
        (rows.layoutManager as LinearLayoutManager).scrollToPosition(0)
        idle()
        rows.findViewHolderForAdapterPosition(1)!!.itemView.performClick() // auto
        // Auto is refused as the target with a toast, and the dialog stays open.
        assertEquals(app.getString(com.telnolin.myutils.R.string.target_not_auto_select), ShadowToast.getTextOfLatestToast())
        assertTrue(dialog.isShowing)
        dialog.findViewById<View>(R.id.swapLanguage).performClick()
        assertEquals("English", b.currentFromCountryLabel.text)
        assertEquals("Chinese", b.currentToCountryLabel.text)
        // Closed by hand; the picks below reopen it through the screen's buttons.
        dialog.dismiss()
        pick(b, from = true, name = "Auto detect")
        pick(b, from = false, name = "Japanese")
        assertEquals("Auto detect", b.currentFromCountryLabel.text)
        assertEquals("Japanese", b.currentToCountryLabel.text)
        b.swopLanguage.performClick() // auto cannot become the target
        assertEquals(app.getString(com.telnolin.myutils.R.string.commonly_not_support), ShadowToast.getTextOfLatestToast())
        assertEquals("Auto detect", b.currentFromCountryLabel.text)

        // An empty field gives the code's own message.
        actionKey(b.inputText)
        assertEquals(app.getString(com.telnolin.myutils.R.string.commonly_please_content), ShadowToast.getTextOfLatestToast())

        b.inputText.setText("你好")
        // Typing text shows the start button.
        assertTrue(b.initViewStartTranslation.isShown)
        b.initViewStartTranslation.performClick()
        // Results arrive off the main thread, and each finished translation adds one row.
        waitFor { list(b).itemCount == 1 }
        b.inputText.setText("good morning")
        actionKey(b.inputText)
        waitFor { list(b).itemCount == 2 }
        idle()
        // Row 2 shows the second translation: the target tag in brackets followed by the input.
        assertEquals("[jp] good morning", text(b.translateResult.findViewHolderForAdapterPosition(1)!!.itemView, R.id.translationResult))
        val history = CommonlyTranslateHistory.getData().value!!
        assertEquals(listOf("你好" to "[jp] 你好", "good morning" to "[jp] good morning"), history.map { it.fromText to it.toText })
        // The source stays auto, yet history records the language detected for each input: zh for
        // 你好 and en for good morning.
        assertEquals(listOf("zh", "en"), history.map { it.fromLanguage })

        // The Home tab shows the two newest, newest first.
        idle()
        // Slot 1 holds the newest input, and slot 2 holds the older entry's translation.
        assertEquals("good morning", text(home, R.id.commonlyHistorySrc1))
        assertEquals("[jp] 你好", text(home, R.id.commonlyHistoryDst2))
    }

    @Test
    fun voiceInputAsksForTheMicrophoneRecordsAndTranslates() {
        val b = translationScreen()
        // Switches the screen to voice input, which shows the press-to-record button.
        b.voiceInput.performClick()
        assertTrue(b.pressRecording.isShown)
        val now = SystemClock.uptimeMillis()
        // DOWN and UP share one timestamp and a point inside the button.
        fun press(action: Int) = b.pressRecording.dispatchTouchEvent(MotionEvent.obtain(now, now, action, 5f, 5f, 0))

        press(MotionEvent.ACTION_DOWN)
        // Without the permission, pressing down shows the app's own explanation dialog instead of
        // recording.
        val ask = ShadowDialog.getLatestDialog()
        assertEquals(app.getString(com.telnolin.myutils.R.string.permission_luyin_msg), text(ask.window!!.decorView, R.id.myAlertContent))
        press(MotionEvent.ACTION_UP)
        idle()
        // Releasing after the refused press adds no translation.
        assertEquals(0, list(b).itemCount)

        shadowOf(app).grantPermissions(Manifest.permission.RECORD_AUDIO)
        var n = 0
        ShadowAudioRecord.setSource(object : ShadowAudioRecord.AudioRecordSource {
            override fun readInByteArray(audioData: ByteArray, offset: Int, size: Int, blocking: Boolean): Int {
                // size bytes hold size / 2 samples, so sleeping size / 32 ms paces the reads at 16
                // samples per ms, or 16000 samples a second.
                Thread.sleep(size / 32L)
                for (i in 0 until size / 2) {
                    // n counts samples across all reads, so the wave carries on between presses;
                    // the step is 0.1 rad, and the amplitude of 8000 stays within the 16-bit
                    // range.
                    val s = (8000 * sin(n++ * 0.1)).toInt()
                    // Low byte first, then high byte: 16-bit little-endian PCM.
                    audioData[offset + 2 * i] = s.toByte(); audioData[offset + 2 * i + 1] = (s shr 8).toByte()
                }
                return size
            }
        })
        press(MotionEvent.ACTION_DOWN)
        // Records 16000 samples, one second at the pace above, before releasing.
        waitFor { n > 16000 }
        press(MotionEvent.ACTION_UP)
        waitFor { list(b).itemCount == 1 }
        // single() also checks that exactly one record exists.
        val said = CommonlyTranslateHistory.getData().value!!.single()
        // The recognised text is passed as the assertion message, so a failure shows it.
        assertTrue(said.fromText, said.fromText.contains("seconds of speech"))
        assertEquals("[en] " + said.fromText, said.toText)

        // A refused token shows its error, spoken or typed, and nothing is added.
        standin.StandInServer.refuseTokens(true)
        try {
            // Counts from the current sample, so this press also records another second.
            val heard = n
            press(MotionEvent.ACTION_DOWN)
            waitFor { n > heard + 16000 }
            press(MotionEvent.ACTION_UP)
            waitFor { ShadowToast.getTextOfLatestToast().orEmpty().contains("code:401") }
            ShadowToast.reset()
            // Switches back to the keyboard before typing.
            b.toTextInput.performClick()
            b.inputText.setText("hello")
            b.initViewStartTranslation.performClick()
            waitFor { ShadowToast.getTextOfLatestToast().orEmpty().contains("code:401") }
        } finally {
            standin.StandInServer.refuseTokens(false)
        }
        // The only row is still the first voice result.
        assertEquals(1, list(b).itemCount)

        // A pair the code refuses for voice (neither side Chinese or English) shows its message.
        b.toTextInput.performClick()
        pick(b, from = true, name = "Japanese")
        pick(b, from = false, name = "Korean")
        b.voiceInput.performClick()
        // Choosing voice input now toasts and leaves the record button hidden.
        assertEquals(app.getString(com.telnolin.myutils.R.string.not_sup_voice_tran), ShadowToast.getTextOfLatestToast())
        assertFalse(b.pressRecording.isShown)
    }

    @Test
    fun voiceInputPressedAgainAtOnceRecordsOnlyTheNewPress() {
        val b = translationScreen()
        b.voiceInput.performClick()
        shadowOf(app).grantPermissions(Manifest.permission.RECORD_AUDIO)
        // Synchronized because recording threads add to the list while the test thread clears and
        // reads it.
        val readers = java.util.Collections.synchronizedList(mutableListOf<Thread>())
        ShadowAudioRecord.setSource(object : ShadowAudioRecord.AudioRecordSource {
            override fun readInByteArray(audioData: ByteArray, offset: Int, size: Int, blocking: Boolean): Int {
                // Records which thread made each read; sleeping size / 32 ms paces the reads as if
                // in real time.
                readers += Thread.currentThread()
                Thread.sleep(size / 32L)
                return size
            }
        })
        val now = SystemClock.uptimeMillis()
        fun press(action: Int) = b.pressRecording.dispatchTouchEvent(MotionEvent.obtain(now, now, action, 5f, 5f, 0))
        ShadowToast.reset()
        press(MotionEvent.ACTION_DOWN)
        // More than five reads shows that the first recording is running.
        waitFor { readers.size > 5 }
        // Release and press again with no main-looper run in between.
        press(MotionEvent.ACTION_UP)
        press(MotionEvent.ACTION_DOWN)
        // Gives the first recording 300 ms to stop before reads are counted again.
        Thread.sleep(300)
        // From here on, only reads made after the second press are counted.
        readers.clear()
        waitFor("the new press's recording") { readers.size > 5 }
        assertTrue(AudioRecordUtil.isRun())
        // Every later read comes from one thread, so the first press's recorder no longer reads
        // alongside the new one.
        assertEquals("threads reading the microphone", 1, readers.toSet().size)
        press(MotionEvent.ACTION_UP)
        // Each press ends in a translation or a message.
        waitFor("both answers") { list(b).itemCount + ShadowToast.shownToastCount() == 2 }
    }

    @Test
    fun historyListsEditsAndDeletes() {
        val b = translationScreen()
        for (word in listOf("one", "two")) {
            b.inputText.setText(word)
            b.initViewStartTranslation.performClick()
            // Waits for each word to reach history before the next one is typed, which keeps their
            // order.
            waitFor { CommonlyTranslateHistory.getData().value!!.any { it.fromText == word } }
        }
        // Opens the history screen with the intent that Home's history button starts.
        val h = Robolectric.buildActivity(CommonlyHistoryActivity::class.java, tap(home, R.id.historyCommonly)).setup().get().viewBinding
        val rows = h.historyRecord
        idle()
        assertEquals(2, rows.adapter!!.itemCount)
        // Rows must be laid out, because findViewHolderForAdapterPosition returns null for
        // detached positions.
        val row = { i: Int -> rows.findViewHolderForAdapterPosition(i)!!.itemView }
        // Oldest first: one is row 0.
        assertEquals("one", text(row(0), R.id.originalText))
        assertTrue(row(0).findViewById<View>(R.id.showTime).isShown)   // the day heads the group
        assertFalse(row(1).findViewById<View>(R.id.showTime).isShown)  // same day: no second heading

        // Edit mode shows the delete bar.
        h.editCommonlyHistory.performClick()
        idle()
        assertTrue(h.enabledDelete.isShown)
        row(0).findViewById<View>(R.id.commonlySelector).performClick()
        // Deletes only the selected row.
        button(h.enabledDelete, com.telnolin.myutils.R.string.commonly_history_del_c).performClick()
        idle()
        assertEquals(listOf("two"), CommonlyTranslateHistory.getData().value!!.map { it.fromText })
        // Deleting ends edit mode.
        assertFalse(h.enabledDelete.isShown)
        // Home's slots follow the history: one entry is left and slot 2 is empty.
        assertEquals("two", text(home, R.id.commonlyHistorySrc1))
        assertEquals("", text(home, R.id.commonlyHistorySrc2))

        // Delete-all is pressed without entering edit mode again; the button is found by its label
        // even while its bar is hidden.
        button(h.enabledDelete, com.telnolin.myutils.R.string.commonly_history_del_all).performClick()
        idle()
        // With no records left, the switcher shows the empty layout.
        assertEquals(h.emptyLayout.root, h.historyViewSwitcher.currentView)
        assertEquals("", text(home, R.id.commonlyHistorySrc1))
    }
}
