/*
 * Checks the translation, storage and conversion clients against the local server that
 * StandInServer runs: text, voice, document and photo translation through BaiduFanyiApi2 and
 * BaiduApi, upload and delete through BDOS, and picture conversion through DocHelper. Each test
 * runs its suspending calls in runBlocking, builds its inputs in the app's cache folder and
 * fetches result files over plain URL connections to check what they hold. Expected texts follow
 * the server's marking of a translation with the target language in brackets.
 */
package com.norritra.bdfanyi

import android.app.Application
import com.norritra.bdfanyi.baidufanyi2.BaiduFanyiApi2
import com.norritra.common.BDOS
import com.norritra.doc.DocHelper
import com.norritra.doc.DocProgress
import com.telnolin.myutils.utils.MyUtils
import java.awt.Color
import java.awt.image.BufferedImage
import java.io.ByteArrayInputStream
import java.io.File
import java.io.FileNotFoundException
import java.net.URL
import javax.imageio.ImageIO
import kotlinx.coroutines.delay
import kotlinx.coroutines.runBlocking
import org.apache.pdfbox.Loader
import org.apache.poi.xwpf.usermodel.XWPFDocument
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config
import standin.StandInServer

/** The translation, storage and conversion clients against the stand-in server (stubs/server). */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class ServerApiTest {
    companion object {
        @BeforeClass
        @JvmStatic
        fun server() = StandInServer.ensureStarted()
    }

    private lateinit var dir: File

    @Before
    fun init() {
        val app = RuntimeEnvironment.getApplication()
        MyUtils.init(app)
        dir = app.cacheDir
    }

    /** Downloads through HttpsURLConnection (the stack Volley uses), so both stacks reach the server. */
    private fun download(url: String) = URL(url).openStream().use { it.readBytes() }

    /**
     * A 120 x 60 PNG of one colour written to the cache folder; apply returns the File itself.
     */
    private fun image(name: String, color: Color) = File(dir, name).apply {
        val img = BufferedImage(120, 60, BufferedImage.TYPE_INT_RGB)
        img.createGraphics().apply { this.color = color; fillRect(0, 0, 120, 60); dispose() }
        ImageIO.write(img, "png", this)
    }

    @Test
    fun textTranslation() = runBlocking {
        // With the source set to auto the reply names the detected language, zh for this text.
        val zh = BaiduFanyiApi2.textTranslate("你好", "en", "auto").getOrThrow()!!.result!!
        assertEquals("zh", zh.from)
        assertEquals("[en] 你好", zh.transResult!!.single().dst)
        val en = BaiduFanyiApi2.textTranslate("good\nmorning", "zh", "en").getOrThrow()!!.result!!
        // Each input line comes back as its own result, in order.
        assertEquals(listOf("[zh] good", "[zh] morning"), en.transResult!!.map { it.dst })
        // An error reply (nothing to translate) carries no result.
        assertNull(BaiduFanyiApi2.textTranslate("", "zh", "en").getOrThrow()!!.result)
    }

    @Test
    fun voiceTranslation() = runBlocking {
        val pcm = File(dir, "test.pcm")
        // One second of 16-bit samples by the reply's count: low bytes 0, high bytes 40 or -40
        // flipping every 40 bytes, a square wave of 20 samples at about +10240 and 20 at about
        // -10240.
        pcm.writeBytes(ByteArray(32000) { i -> if (i % 2 == 1) (if (i / 40 % 2 == 0) 40 else -40).toByte() else 0 })
        val result = BaiduFanyiApi2.voiceTranslate(pcm, "en", "zh").getOrThrow()!!
        assertTrue(result.result!!.source!!, result.result!!.source!!.startsWith("1.00 seconds"))
        assertEquals("[en] " + result.result!!.source, result.result!!.target)
        // The spoken translation saved for playback is larger than the input.
        assertTrue(result.getTtsFile()!!.length() > 32000)

        pcm.writeBytes(ByteArray(0))
        // An empty recording fails the Result instead of giving a reply.
        assertTrue(BaiduFanyiApi2.voiceTranslate(pcm, "en", "zh").isFailure)
    }

    @Test
    fun documentTranslation() = runBlocking {
        val txt = File(dir, "notes.txt").apply { writeText("first line\nsecond line") }
        val requestId = BaiduApi.docTranslate("en", "zh", txt, "txt", "notes").getOrThrow()!!.requestId!!
        var result = BaiduApi.queryDocTranslate(requestId).getOrThrow()!!
        assertTrue(result.isTranslateLoading())
        // Polls back to back, with no pause, until the job leaves the loading state.
        while (result.isTranslateLoading()) result = BaiduApi.queryDocTranslate(requestId).getOrThrow()!!
        assertTrue(result.isTranslateSuccess())
        assertEquals("[zh] first line\n[zh] second line\n", String(download(result.data!!.fileSrcUrl!!)))

        // A file it cannot read fails with a reason.
        val broken = File(dir, "broken.docx").apply { writeText("not a zip") }
        val id = BaiduApi.docTranslate("en", "zh", broken, "docx", "broken").getOrThrow()!!.requestId!!
        // Only the second answer is checked; this first one is made and dropped.
        BaiduApi.queryDocTranslate(id)
        val failed = BaiduApi.queryDocTranslate(id).getOrThrow()!!
        assertTrue(failed.isTranslateFail())
        assertTrue(failed.translateFailMsg, failed.translateFailMsg.startsWith("翻译失败:cannot read"))
    }

    @Test
    fun photoTranslation() = runBlocking {
        // AWT's Color.ORANGE is 255, 200, 0, hence #ffc800 below; the 60-pixel-high image is
        // reported as three blocks of 120 x 20.
        val bean = BaiduApi.photoTranslate("en", "zh", image("photo.png", Color.ORANGE)).getOrThrow()!!
        assertTrue(bean.isOk())
        assertEquals(3, bean.data!!.content!!.size)
        assertTrue(bean.data!!.sumDst!!.startsWith("[zh] block 1: 120x20, colour #ffc800"))
        bean.initDstPath()
        assertEquals(120, ImageIO.read(File(bean.fileDstPath!!)).width)

        val notImage = File(dir, "photo.txt").apply { writeText("text") }
        // A text file still gets a reply, but one that is not ok.
        assertFalse(BaiduApi.photoTranslate("en", "zh", notImage).getOrThrow()!!.isOk())
    }

    @Test
    fun storageUploadAndDelete() = runBlocking {
        val file = File(dir, "a.txt").apply { writeText("stored") }
        val url = BDOS.uploadFile(file, "test-dir")
        assertEquals("stored", String(download(url)))
        // Given a name, the upload lands beside the first one, in the same folder, under that
        // name.
        assertEquals(url.substringBeforeLast('/') + "/b.txt", BDOS.uploadFile(file, "test-dir", "b.txt"))
        BDOS.deleteAll(listOf(url))
        var gone = false
        // Up to 50 tries 100 ms apart, about five seconds, until downloading throws
        // FileNotFoundException, which HttpURLConnection raises on a 404 reply.
        repeat(50) { if (!gone) gone = runCatching { download(url) }.exceptionOrNull() is FileNotFoundException; if (!gone) delay(100) }
        assertTrue(gone)
    }

    @Test
    fun picturesToWordAndPdf() = runBlocking {
        val urls = listOf(image("p1.png", Color.RED), image("p2.png", Color.BLUE)).map { BDOS.uploadFile(it, "pic-source") }
        val steps = ArrayList<DocProgress>()
        val word = DocHelper.picToWord(urls) { steps.add(it) }
        assertTrue(word.failMsg, word.isSuccess)
        assertEquals(DocProgress.ConvertSuccess, steps.last())
        val docx = XWPFDocument(ByteArrayInputStream(download(word.data!!.single().url)))
        assertEquals(2, docx.allPictures.size)

        val pdf = DocHelper.picToPdf(urls)
        assertEquals("pdf", pdf.data!!.single().type)
        assertEquals(2, Loader.loadPDF(download(pdf.data!!.single().url)).numberOfPages)

        // A job the service cannot do reports a failure.
        val excel = DocHelper.picToExcel(urls)
        assertFalse(excel.isSuccess)
        // Excel output is refused with a message saying it is not supported.
        assertTrue(excel.failMsg!!, excel.failMsg!!.contains("not supported"))
    }
}
