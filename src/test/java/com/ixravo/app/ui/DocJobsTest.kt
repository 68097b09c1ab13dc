/*
 * Drives the document-translation screens under Robolectric: opening them from Home or from a view
 * intent, picking files, translating, viewing, downloading and saving results, and editing the
 * saved history. Each picked file is written to a cache folder and served through the Docs
 * provider on the authority docs.test, with the shadow content resolver supplying its bytes.
 * Before each test, the setup method starts StandInServer, creates the folder and registers the
 * provider. The helpers then chain as fromHome, pick and translate, with next building whichever
 * activity the last tap started. Server-side results are checked by fetching the URLs carried in
 * the decoded result bean.
 */
package com.ixravo.app.ui

import android.app.Activity
import android.app.Application
import android.content.ContentProvider
import android.content.ContentValues
import android.content.Intent
import android.database.MatrixCursor
import android.graphics.drawable.BitmapDrawable
import android.net.Uri
import android.os.Looper
import android.provider.MediaStore
import android.provider.OpenableColumns
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.webkit.WebView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.ixravo.app.R
import com.ixravo.app.ui.activity.DocTranslateActivity
import com.ixravo.app.ui.activity.DocTranslateHistoryActivity
import com.ixravo.app.ui.activity.DocTranslateResultActivity
import com.ixravo.app.ui.activity.HomeActivity
import com.ixravo.app.waitFor
import com.norritra.bdfanyi.bean.DocTranslateResultBean
import com.norritra.bdfanyi.history.DocTranslateHistory
import com.telnolin.myutils.moshi.fromJsonWithGson
import com.telnolin.myutils.ui.WebViewActivity
import java.io.ByteArrayOutputStream
import java.io.File
import java.net.HttpURLConnection
import java.net.URL
import org.apache.poi.xwpf.usermodel.XWPFDocument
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
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast

/** Jobs 16-18: document translation from Home or another app, its result screen and its history. */
@RunWith(RobolectricTestRunner::class)
class DocJobsTest {
    /** The document picker's provider: content://docs.test/<name> names a file of [dir]. */
    class Docs : ContentProvider() {
        /**
         * Returning true reports the provider as loaded, so the resolver can reach it as soon as
         * it is registered.
         */
        override fun onCreate() = true
        override fun query(uri: Uri, p: Array<String>?, s: String?, a: Array<String>?, o: String?) =
            MatrixCursor(arrayOf(OpenableColumns.DISPLAY_NAME)).apply { addRow(arrayOf(uri.lastPathSegment)) }
        /**
         * No MIME type, insert, delete or update is served; the provider only names files, and the
         * bytes come from the resolver's registered suppliers.
         */
        override fun getType(uri: Uri) = null
        override fun insert(uri: Uri, values: ContentValues?) = null
        override fun delete(uri: Uri, s: String?, a: Array<String>?) = 0
        override fun update(uri: Uri, v: ContentValues?, s: String?, a: Array<String>?) = 0
    }

    companion object {
        /**
         * Rebound before each test to the picked folder under the app's cache dir, where doc
         * writes every picked file.
         */
        lateinit var dir: File
    }

    /**
     * A getter, read on each access, so it follows the application Robolectric creates for the
     * current test.
     */
    private val app: Application get() = RuntimeEnvironment.getApplication()
    /**
     * Set by the supplier in doc when any picked file is opened on the main looper's thread; once
     * true it stays true for the rest of the test, which job16 asserts never happens.
     */
    private var readOnMain = false

    @Before
    fun server() {
        // The server must be up before any screen sends it a request or a test fetches a stored
        // URL.
        standin.StandInServer.ensureStarted()
        // mkdirs returns false when the folder already exists; the result is ignored, so repeated
        // setups reuse it.
        dir = File(app.cacheDir, "picked").apply { mkdirs() }
        // Registers Docs under docs.test, the authority of every URI that doc builds.
        Robolectric.setupContentProvider(Docs::class.java, "docs.test")
    }

    /**
     * Writes name into dir and returns the content URI the picker will hand back. A .docx name
     * gets a real Word document, one paragraph per line; any other name gets the lines joined by
     * newlines, so "good morning", "", "see you" become three lines with an empty middle one. With
     * no lines the file is an empty document or an empty text file.
     */
    private fun doc(name: String, vararg lines: String): Uri {
        val file = File(dir, name)
        if (name.endsWith(".docx")) XWPFDocument().use { d ->
            lines.forEach { d.createParagraph().createRun().setText(it) }
            file.outputStream().use(d::write)
        } else file.writeText(lines.joinToString("\n"))
        return Uri.parse("content://docs.test/$name").also {
            // The supplier opens the file anew on each read, so bytes written after this call, as
            // the broken.docx test does, are what the app reads.
            shadowOf(app.contentResolver).registerInputStreamSupplier(it) { readOnMain = readOnMain || Looper.getMainLooper().isCurrentThread; file.inputStream() }
        }
    }

    /**
     * Pops the next started intent, checks that it targets clz, and builds that activity through
     * setup, which takes it through create, start and resume. The intent is consumed, so each
     * started screen is built once; with nothing queued the intent is null and the component
     * access throws.
     */
    private fun <T : Activity> next(clz: Class<T>): T {
        val intent = shadowOf(app).nextStartedActivity
        assertEquals(clz.name, intent.component!!.className)
        return Robolectric.buildActivity(clz, intent).setup().get()
    }

    /**
     * Taps upload, answers the pending picker request with uri as if the user chose it, then waits
     * until either a dialog shows, the outcome for an unsupported format, or the docName label
     * reads the URI's last path segment, the outcome for an accepted file.
     */
    private fun pick(activity: DocTranslateActivity, uri: Uri) {
        activity.findViewById<View>(R.id.uploadDoc).performClick()
        val picker = shadowOf(activity).nextStartedActivityForResult
        // Dequeues the same picker intent from the application's queue too, so later calls to next
        // see only screens started afterwards.
        assertEquals(Intent.ACTION_GET_CONTENT, shadowOf(app).nextStartedActivity.action)
        shadowOf(activity).receiveResult(picker.intent, Activity.RESULT_OK, Intent().setData(uri))
        waitFor("the picked file or the format dialog") {
            ShadowDialog.getLatestDialog()?.isShowing == true || activity.findViewById<TextView>(R.id.docName).text.toString() == uri.lastPathSegment
        }
    }

    /**
     * Message text of the newest dialog; throws if no dialog has been shown or the newest lacks
     * the myAlertContent view.
     */
    private fun dialogText() = ShadowDialog.getLatestDialog().findViewById<TextView>(R.id.myAlertContent).text.toString()

    /** Taps start and waits for the result screen, which it returns with the bean it got. */
    private fun translate(activity: DocTranslateActivity): Pair<DocTranslateResultActivity, DocTranslateResultBean> {
        activity.findViewById<View>(R.id.startDocTranslate).performClick()
        // From the tap on, the status and the progress show.
        assertTrue(activity.findViewById<View>(R.id.uploadState).isShown && activity.findViewById<View>(R.id.translateProgress).isShown)
        // Only peeks, so the result intent stays queued for next to consume and check.
        waitFor("the result screen") { shadowOf(app).peekNextStartedActivity() != null }
        val result = next(DocTranslateResultActivity::class.java)
        // The result screen receives the bean as JSON under data_k; decoding it with Gson lets
        // tests fetch its URLs and compare it with history entries.
        return result to result.intent.getStringExtra("data_k")!!.fromJsonWithGson<DocTranslateResultBean>()!!
    }

    /**
     * Treats only HTTP 200 as still stored; any other status, such as one returned after deletion,
     * counts as gone, and the connection is closed once the code is read.
     */
    private fun stored(url: String) = (URL(url).openConnection() as HttpURLConnection).run { responseCode.also { disconnect() } == 200 }

    /**
     * Builds Home, taps its document-translation entry and returns the screen that tap started.
     */
    private fun fromHome(): DocTranslateActivity {
        val home = Robolectric.buildActivity(HomeActivity::class.java).setup().get()
        home.findViewById<View>(R.id.docTranslate).performClick()
        return next(DocTranslateActivity::class.java)
    }

    @Test
    fun job16_translateFromHome() {
        val activity = fromHome()
        // This link passes its page address to the next screen as the url_key extra.
        activity.findViewById<View>(R.id.wechatJiaocheng).performClick()
        assertEquals("https://help.example/doc-translate/en", shadowOf(app).nextStartedActivity.getStringExtra("url_key"))
        // Only the target class of the history screen's intent is checked here; the intent is
        // consumed so it does not confuse later picks.
        activity.findViewById<View>(R.id.docTranslateHistory).performClick()
        assertEquals(DocTranslateHistoryActivity::class.java.name, shadowOf(app).nextStartedActivity.component!!.className)

        // A .key file is refused with a dialog listing the supported formats, which is dismissed
        // before the next pick.
        pick(activity, doc("slides.key", "x"))
        assertTrue(dialogText(), dialogText().startsWith("Supported formats: doc/docx/"))
        ShadowDialog.getLatestDialog().dismiss()

        // The empty middle line is kept on purpose: the checks below expect it to survive
        // translation as a blank line.
        pick(activity, doc("notes.txt", "good morning", "", "see you"))
        assertEquals("notes.txt", activity.findViewById<TextView>(R.id.docName).text)
        assertFalse("the picked file is read on the main thread", readOnMain)
        // An unsupported file picked next leaves notes.txt to translate.
        pick(activity, doc("slides.key", "x"))
        ShadowDialog.getLatestDialog().dismiss()
        // Chooses Japanese in the language dialog; the target label then shows the language_jp
        // string and the bean later reports jp.
        activity.findViewById<View>(R.id.toLanguage).performClick()
        ShadowDialog.getLatestDialog().findViewById<View>(R.id.jpLanguageDialog).performClick()
        assertEquals(app.getString(com.telnolin.myutils.R.string.language_jp), activity.findViewById<TextView>(R.id.currentToText).text)

        // Before the tap the status label is empty; translate then asserts that it and the
        // progress bar show.
        assertEquals("", activity.findViewById<TextView>(R.id.uploadState).text.toString())
        val (_, bean) = translate(activity)
        assertTrue(bean.isTranslateSuccess())
        assertEquals("jp", bean.data!!.to)
        // Each non-empty line gets the target code as a prefix and the blank line stays, so "good
        // morning" becomes "[jp] good morning", with a trailing newline at the end.
        assertEquals("[jp] good morning\n\n[jp] see you\n", URL(bean.data!!.fileSrcUrl).readText())
        // The stored original matches the picked text exactly, with no trailing newline added.
        assertEquals("good morning\n\nsee you", URL(bean.oriFilePath).readText())
    }

    @Test
    fun job16_fileFromAnotherApp_failureShowsReason() {
        // doc registers the URI first; the file is then overwritten with plain text, so a .docx
        // name sits over content that is not a Word file.
        val uri = doc("broken.docx").also { File(dir, "broken.docx").writeText("not a word file") }
        val view = Intent(Intent.ACTION_VIEW, uri)
            .setClass(app, DocTranslateActivity::class.java)
        // Opening the screen with a view intent on the URI stands for a file shared from another
        // app; the name appears without any picker.
        val activity = Robolectric.buildActivity(DocTranslateActivity::class.java, view).setup().get()
        waitFor("broken.docx") { activity.findViewById<TextView>(R.id.docName).text.toString() == "broken.docx" }
        activity.findViewById<View>(R.id.startDocTranslate).performClick()
        // The failure dialog appears asynchronously, so the wait polls for the newest dialog to
        // carry a message view.
        waitFor("the reason dialog") { ShadowDialog.getLatestDialog()?.findViewById<TextView>(R.id.myAlertContent) != null }
        assertTrue(dialogText(), dialogText().startsWith("翻译失败:cannot read the file"))

        // A failed upload (the cached copy is gone) gives the page back, to pick or send again.
        val page = activity.findViewById<View>(R.id.uploadStateViewSwitcher)
        waitFor("the end of the first run") { page.isShown }
        // Deleting the cached copies under the external cache's doc_translate folder makes the
        // second upload fail.
        File(activity.externalCacheDir, "doc_translate").listFiles()!!.forEach { it.delete() }
        activity.findViewById<View>(R.id.startDocTranslate).performClick()
        val failed = app.getString(com.telnolin.myutils.R.string.doc_translate_up_fail)
        waitFor("the upload failure") { activity.findViewById<TextView>(R.id.uploadState).text.toString() == failed }
        // After the failure the page is back and the progress bar is hidden, so the user can pick
        // or send again.
        assertTrue(page.isShown && !activity.findViewById<View>(R.id.translateProgress).isShown)
    }

    @Test
    fun job17_resultTabsDownloadAndSave() {
        val activity = fromHome()
        pick(activity, doc("letter.docx", "Dear Sir", "Regards"))
        val (result, bean) = translate(activity)
        // The result screen's WebView is the first child of originalView; the shadow records the
        // last URL it loaded, which at first is the translated file.
        val web = shadowOf(result.findViewById<android.view.ViewGroup>(R.id.originalView).getChildAt(0) as WebView)
        assertEquals(bean.data!!.fileSrcUrl, web.lastLoadedUrl)
        // The original tab reloads the same WebView with the stored original's URL.
        result.findViewById<View>(R.id.originalItem).performClick()
        assertEquals(bean.oriFilePath, web.lastLoadedUrl)

        val saved = ByteArrayOutputStream()
        // The download goes through MediaStore; the output stream of the row the shadow resolver
        // inserts with id 1 is captured in memory so the saved bytes can be parsed.
        shadowOf(app.contentResolver).registerOutputStream(Uri.withAppendedPath(MediaStore.Downloads.EXTERNAL_CONTENT_URI, "1"), saved)
        result.findViewById<View>(R.id.downloadFile).performClick()
        waitFor("the download") { ShadowToast.getLatestToast() != null }
        assertEquals(app.getString(com.telnolin.myutils.R.string.file_down_success), ShadowToast.getTextOfLatestToast())
        // The inserted row keeps the original display name and a relative path under Download/.
        app.contentResolver.query(MediaStore.Downloads.EXTERNAL_CONTENT_URI, null, null, null, null)!!.use {
            assertTrue(it.moveToFirst())
            assertEquals("letter.docx", it.getString(it.getColumnIndexOrThrow(MediaStore.MediaColumns.DISPLAY_NAME)))
            assertTrue(it.getString(it.getColumnIndexOrThrow(MediaStore.MediaColumns.RELATIVE_PATH)).startsWith("Download/"))
        }
        // The saved file is a Word document whose paragraphs carry the [zh] prefix, since the
        // target language was left unchanged on this screen.
        assertEquals(XWPFDocument(saved.toByteArray().inputStream()).paragraphs.map { it.text }, listOf("[zh] Dear Sir", "[zh] Regards"))

        // Saving adds a record equal to the bean to the current value of the history LiveData.
        result.findViewById<View>(R.id.saveDocRecord).performClick()
        assertTrue(DocTranslateHistory.getData().value!!.contains(bean))
    }

    @Test
    fun job18_historyEditDeleteSelectedAndAll() {
        // Translates and saves a.txt and b.docx, each from a fresh Home, keeping each result
        // screen with its bean.
        val done = listOf(doc("a.txt", "one"), doc("b.docx", "two")).map {
            val activity = fromHome()
            pick(activity, it)
            translate(activity).also { (result, _) -> result.findViewById<View>(R.id.saveDocRecord).performClick() }
        }
        val beans = done.map { it.second }
        // Counted after both saves; the deletion check compares against this count rather than a
        // fixed number.
        val before = DocTranslateHistory.getData().value!!.size
        done.last().first.findViewById<View>(R.id.docTranslateHistory).performClick()
        val history = next(DocTranslateHistoryActivity::class.java)
        val list = history.findViewById<RecyclerView>(R.id.docTranslateRecyclerView)
        // Only laid-out rows are children of the RecyclerView, so these helpers see visible rows,
        // named without extensions as a and b.
        fun rows() = (0 until list.childCount).map { list.getChildAt(it) }
        fun names() = rows().map { it.findViewById<TextView>(R.id.docHistoryName).text.toString() }
        assertTrue(names().toString(), names().containsAll(listOf("a", "b")))

        history.findViewById<View>(R.id.editDocHistory).performClick()
        // Idling lets the adapter rebind in edit mode before the choice marks are read.
        shadowOf(Looper.getMainLooper()).idle()
        fun row(name: String) = rows().first { it.findViewById<TextView>(R.id.docHistoryName).text == name }
        // The mark's bitmap is compared by pixels, since a selected row may keep the same
        // ImageView; this expects the current drawable to be a BitmapDrawable.
        fun mark(name: String) = (row(name).findViewById<ImageView>(R.id.docHistoryChoice).drawable.current as BitmapDrawable).bitmap
        val unselected = mark("a")
        row("a").performClick()
        shadowOf(Looper.getMainLooper()).idle()
        assertFalse(mark("a").sameAs(unselected))  // the row shows it is selected
        // Each button does what it reads.
        val bar = history.findViewById<ViewGroup>(R.id.enabledDelete)
        // Finds the one button in the enabledDelete bar whose text equals the given string,
        // failing if none or several match, so each label is tied to its action.
        fun button(label: Int) = (0 until bar.childCount).map(bar::getChildAt).single { (it as TextView).text == app.getString(label) }
        button(com.telnolin.myutils.R.string.commonly_history_del_c).performClick()
        assertEquals(before - 1, DocTranslateHistory.getData().value!!.size)
        // Deleting the selection drops only a's record; its stored original is removed
        // asynchronously, so the status is polled, while b's original must still answer 200.
        waitFor("the stored original deleted") { !stored(beans[0].oriFilePath!!) }
        assertTrue(stored(beans[1].oriFilePath!!))

        // Edit mode is entered again before the delete-all button is used.
        history.findViewById<View>(R.id.editDocHistory).performClick()
        button(com.telnolin.myutils.R.string.commonly_history_del_all).performClick()
        assertTrue(DocTranslateHistory.getData().value!!.isEmpty())
        // Clearing all also removes b's stored original on the server, polled until it no longer
        // answers 200.
        waitFor("all stored originals deleted") { !stored(beans[1].oriFilePath!!) }
    }
}
