/*
 * Drives the photo screens end to end under Robolectric with native graphics. Each test starts
 * from HomeActivity and follows every started intent into the next activity with next(), then
 * checks what each screen shows or writes. Gallery pictures are JPEGs drawn in memory and served
 * through the shadow content resolver. Exports land in twenty in-memory streams that are
 * registered under the Downloads collection before each test. Work off the main thread is awaited
 * by polling with waitFor, and idle() runs the main looper whenever posted work must finish before
 * an assertion.
 */
package com.ixravo.app.ui

import android.Manifest
import android.app.Activity
import android.app.Application
import android.content.ClipData
import android.content.ClipboardManager
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Canvas
import android.graphics.Color
import android.net.Uri
import android.os.Looper
import android.provider.MediaStore
import android.view.MotionEvent
import android.view.View
import android.webkit.MimeTypeMap
import android.widget.ImageView
import android.widget.TextView
import android.widget.ViewSwitcher
import androidx.camera.core.ImageCapture
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager2.widget.ViewPager2
import com.ixravo.app.R
import com.telnolin.myutils.R as MR
import com.ixravo.app.ui.activity.HomeActivity
import com.ixravo.app.ui.activity.TakePicActivity
import com.ixravo.app.ui.activity.TakeTranslateActivity
import com.ixravo.app.ui.activity.TakeTranslateHistoryActivity
import com.ixravo.app.ui.activity.TakeTranslateResultActivity
import com.ixravo.app.ui.fragment.CroppingPhotoFragment
import com.ixravo.app.waitFor
import com.norritra.bdfanyi.bean.PhotoTranslationBean
import com.norritra.bdfanyi.history.PhotoTranslateHistory
import com.norritra.bdfanyi.history.PhotoTranslationDocBean
import com.norritra.bdfanyi.res.GTLanguage
import com.telnolin.myutils.moshi.fromJsonWithGson
import java.io.ByteArrayOutputStream
import java.io.File
import java.time.Duration
import kotlin.concurrent.thread
import org.apache.pdfbox.Loader
import org.apache.poi.xwpf.usermodel.XWPFDocument
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.annotation.GraphicsMode
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast

/** Jobs 12-15: photo capture or gallery pick, photo translation, its result and exports, photo history. */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class PhotoJobsTest {
    /**
     * Read on every use, so each test gets the application Robolectric built for it.
     */
    private val app: Application get() = RuntimeEnvironment.getApplication()
    /**
     * Twenty streams for saved files. The assertions read them by index, so exports are expected
     * to fill Downloads ids 1, 2, 3 and so on in the order they are saved; for example, two images
     * go to downloads[0] and [1], then a text file to [2].
     */
    private val downloads = (1..20).map { ByteArrayOutputStream() }

    @Before
    fun server() {
        // Called before each test, so it runs before any activity is created.
        standin.StandInServer.ensureStarted()
        // Registers stream i under the id i + 1, so downloads[0] receives whatever is written to
        // Downloads/1.
        downloads.forEachIndexed { i, out ->
            shadowOf(app.contentResolver).registerOutputStream(Uri.withAppendedPath(MediaStore.Downloads.EXTERNAL_CONTENT_URI, "${i + 1}"), out)
        }
    }

    /**
     * Runs every task on the main looper that is due now, including tasks posted while it runs,
     * until none are left.
     */
    private fun idle() = shadowOf(Looper.getMainLooper()).idle()

    /**
     * Takes the next intent started from the application and fails if it targets another class. It
     * then builds and fully sets up that activity with the intent, so the extras reach onCreate.
     */
    private fun <T : Activity> next(clz: Class<T>): ActivityController<T> {
        // Removes the intent from the shadow's queue, so a second call sees the following start. A
        // start left on the queue would shift every later check by one.
        val intent = shadowOf(app).nextStartedActivity
        assertEquals(clz.name, intent.component!!.className)
        return Robolectric.buildActivity(clz, intent).setup()
    }

    /** A gallery photo of w x h in two colours, top and bottom, served at content://media/<name>. */
    private fun photo(name: String, w: Int, h: Int): Uri {
        val bitmap = Bitmap.createBitmap(w, h, Bitmap.Config.ARGB_8888)
        // After clipRect(0, h / 2, w, h), the second drawColor fills only the lower half; for 200
        // x 120, rows 60 to 119 turn yellow over the blue.
        Canvas(bitmap).apply { drawColor(Color.BLUE); clipRect(0, h / 2, w, h); drawColor(Color.YELLOW) }
        // Quality 90 JPEG kept in memory; its bytes become the stream the resolver returns for the
        // URI.
        val jpeg = ByteArrayOutputStream().also { bitmap.compress(Bitmap.CompressFormat.JPEG, 90, it) }
        return Uri.parse("content://media/external/images/$name").also { shadowOf(app.contentResolver).registerInputStream(it, jpeg.toByteArray().inputStream()) }
    }

    /** The picture's size, or null while a file being written cannot be read yet. */
    private fun size(path: String) = javax.imageio.ImageIO.read(File(path))?.let { it.width to it.height }

    /**
     * Reads a TextView's current text as a String for equality checks.
     */
    private fun text(activity: Activity, id: Int) = activity.findViewById<TextView>(id).text.toString()

    /**
     * Builds a fresh Home screen on each call, taps one of its buttons and returns the camera
     * screen that button opened, already set up with its intent.
     */
    private fun fromHome(button: Int): ActivityController<TakePicActivity> {
        val home = Robolectric.buildActivity(HomeActivity::class.java).setup().get()
        home.findViewById<View>(button).performClick()
        return next(TakePicActivity::class.java)
    }

    /** Multi-select in the gallery, the picker's result handed back as Android does. */
    private fun pickTwo(take: TakePicActivity): ActivityController<TakeTranslateActivity> {
        // Multi-select is switched on first, so the picker intent asks for several images.
        take.findViewById<View>(R.id.multiple).performClick()
        take.findViewById<View>(R.id.selectorPic).performClick()
        // The request the activity made with startActivityForResult, kept so the result can be fed
        // back with the same intent.
        val picker = shadowOf(take).nextStartedActivityForResult
        assertEquals(Intent.ACTION_PICK, picker.intent.action)
        assertTrue(picker.intent.getBooleanExtra(Intent.EXTRA_ALLOW_MULTIPLE, false))
        // The same start also sits in the application's queue. Dropping it here lets the later
        // next() find the translate screen rather than the picker.
        shadowOf(app).nextStartedActivity // the picker itself
        // Two items in one ClipData, the way a multi-select picker returns them: a 200 x 120
        // picture and a 160 x 100 one.
        val clip = ClipData.newRawUri("pics", photo("a.jpg", 200, 120)).apply { addItem(ClipData.Item(photo("b.jpg", 160, 100))) }
        shadowOf(take).receiveResult(picker.intent, Activity.RESULT_OK, Intent().apply { clipData = clip })
        // The translate screen is started asynchronously after the result is handled, so this
        // polls until a start is queued.
        waitFor("the translate screen") { shadowOf(app).peekNextStartedActivity() != null }
        return next(TakeTranslateActivity::class.java)
    }

    private fun translate(screen: TakeTranslateActivity): TakeTranslateResultActivity {
        // Pages are read once, so the wait below relies on a fragment already existing for every
        // picture.
        val pages = screen.supportFragmentManager.fragments.filterIsInstance<CroppingPhotoFragment>()
        // Waits until every page's crop view has a drawable, meaning each picture has loaded,
        // before the start button is pressed.
        waitFor("the pictures") { pages.all { it.view?.findViewById<ImageView>(R.id.cropImage)?.drawable != null } }
        screen.findViewById<View>(R.id.initViewStartTranslation).performClick()
        waitFor("the result screen") { shadowOf(app).peekNextStartedActivity() != null }
        // Returns the result activity itself; its intent carries the page beans as JSON under
        // list_k.
        return next(TakeTranslateResultActivity::class.java).get()
    }

    @Test
    fun job12_captureFromEachHomeButton() {
        // Pairs each Home button with the function kind its intent must carry. Order matters: the
        // guide check below expects the guide only on the first screen opened in the test.
        val kinds = listOf(R.id.takeTranslate to FunKindVipAuthority.takePic, R.id.picTranslate to FunKindVipAuthority.picTranslate,
            R.id.roadTranslate to FunKindVipAuthority.lupaiTranslate, R.id.menuTranslate to FunKindVipAuthority.caidanTranslate)
        // Each iteration opens a fresh camera screen, and .last() keeps the menu-translate screen
        // for the checks after the loop.
        val act = kinds.mapIndexed { i, (button, kind) ->
            val screen = fromHome(button)
            val take = screen.get()
            assertEquals(kind, take.intent.getSerializableExtra("fun_kind"))
            // The road-sign guide shows on its own until it has been closed once.
            assertEquals(i == 0, take.findViewById<View>(R.id.lupaiDialogView).visibility == View.VISIBLE)
            if (i == 0) {
                take.findViewById<View>(R.id.closeDialog).performClick()
                // Moves the main looper's clock two seconds forward, so delayed work posted after
                // the close runs before visibility is checked.
                shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2))
                assertEquals(View.GONE, take.findViewById<View>(R.id.lupaiDialogView).visibility)
                // Allow starts the camera; with no camera device here the shutter reports the app's own failure.
                shadowOf(app).grantPermissions(Manifest.permission.CAMERA)
                // Confirms the app's own permission dialog. The shadow already holds the
                // permission, so confirming can go on to start the camera.
                ShadowDialog.getLatestDialog().findViewById<View>(R.id.myAlertOk).performClick()
                take.findViewById<View>(R.id.takeImage).performClick()
                waitFor("the shutter's answer") { ShadowToast.getTextOfLatestToast()?.startsWith(app.getString(MR.string.take_take_fail)) == true }
            }
            // Screens 0 to 2 are torn down; the last is left alive because the rest of the test
            // keeps using it.
            if (i < 3) screen.pause().stop().destroy()
            take
        }.last()
        // Language popups: the swap is refused while the source is auto.
        act.findViewById<View>(R.id.swapLanguage).performClick()
        // Swapping while auto is the source only toasts and leaves both labels as they were.
        assertEquals(app.getString(com.telnolin.myutils.R.string.commonly_not_support), ShadowToast.getTextOfLatestToast())
        assertEquals(app.getString(GTLanguage.auto.countryNameRes), text(act, R.id.fromLanguageText))
        act.findViewById<View>(R.id.fromLanguage).performClick()
        shadowOf(app).latestPopupWindow.contentView.findViewById<View>(R.id.chinese).performClick()
        act.findViewById<View>(R.id.toLanguage).performClick()
        shadowOf(app).latestPopupWindow.contentView.findViewById<View>(R.id.japanese).performClick()
        // With Chinese to Japanese set, the swap now goes through, so from reads Japanese and to
        // reads Chinese.
        act.findViewById<View>(R.id.swapLanguage).performClick()
        assertEquals(app.getString(GTLanguage.jp.countryNameRes), text(act, R.id.fromLanguageText))
        assertEquals(app.getString(GTLanguage.zh.countryNameRes), text(act, R.id.toLanguageText))
        // The flash popup sets the capture's flash mode.
        act.findViewById<View>(R.id.flash_switch).performClick()
        val flash = shadowOf(app).latestPopupWindow
        flash.contentView.findViewById<View>(R.id.dakai).performClick()
        // Choosing an option also dismisses the popup.
        assertFalse(flash.isShowing)
        // Kotlin keeps a by-lazy property in a field named after it with a $delegate suffix.
        // Reading that field by reflection gives the Lazy whose value is the ImageCapture in use.
        val capture = TakePicActivity::class.java.getDeclaredField("imageCapture\$delegate").apply { isAccessible = true }
        assertEquals(ImageCapture.FLASH_MODE_ON, (capture.get(act) as Lazy<*>).value.let { (it as ImageCapture).flashMode })
        // Two images from the gallery go to translation with both paths and the chosen languages.
        val translate = pickTwo(act).get()
        // File paths of the picked pictures. Decoding them gives the source sizes in pick order,
        // 200 x 120 then 160 x 100.
        val paths = translate.intent.getStringArrayListExtra("paths_k")!!
        assertEquals(2, paths.size)
        assertEquals(listOf(200 to 120, 160 to 100), paths.map { size(it) })
        // from_k carries the source language chosen after the swap, Japanese.
        assertEquals(GTLanguage.jp, translate.intent.getSerializableExtra("from_k"))
    }

    @Test
    fun job13_translateRotateAndFreeFirst() {
        val take = fromHome(R.id.picTranslate)
        val screen = pickTwo(take.get()).get()
        // Files behind the two pages. Rotating and cropping rewrite page 2's file in place, which
        // the size checks read back.
        val paths = screen.intent.getStringArrayListExtra("paths_k")!!
        val pager = screen.findViewById<ViewPager2>(R.id.imageViewPager)
        assertEquals(2, pager.adapter!!.itemCount)
        // The index label counts from 1: page 0 of 2 reads 1/2.
        assertEquals("1/2", text(screen, R.id.initViewCurrentIndex))
        // Rotate page 2 clockwise.
        screen.findViewById<View>(R.id.nextImage).performClick()
        assertEquals("2/2", text(screen, R.id.initViewCurrentIndex))
        // The second CroppingPhotoFragment is page 2's; its view is kept for the draw and the
        // touches below.
        val page = screen.supportFragmentManager.fragments.filterIsInstance<CroppingPhotoFragment>()[1].view!!
        val crop = page.findViewById<ImageView>(R.id.cropImage)
        waitFor("page 2's picture") { crop.drawable != null }
        screen.findViewById<View>(R.id.initViewRotateRight).performClick()
        // Until the main thread gives the page the rotated picture, frames still draw the old one:
        // the main thread runs only up to the loading dialog the rotation shows first.
        val main = shadowOf(Looper.getMainLooper())
        // One 20-second deadline shared by both waits below.
        val end = System.currentTimeMillis() + 20_000
        // Runs the main looper one task at a time and stops as soon as a shown dialog holds the
        // dialogMsg view, so the tasks after it stay queued. When the looper is idle, sleeping
        // lets other threads post more work.
        while (ShadowDialog.getLatestDialog()?.run { isShowing && findViewById<View>(MR.id.dialogMsg) != null } != true) {
            check(System.currentTimeMillis() < end) { "timed out waiting for the rotation to start" }
            if (main.isIdle) Thread.sleep(5) else main.runOneTask()
        }
        // Polls until the file decodes as 100 x 160, the 160 x 100 picture turned a quarter. size
        // returns null while the file is half written, which simply fails the comparison.
        while (size(paths[1]) != 100 to 160) { check(System.currentTimeMillis() < end) { "timed out waiting for the rotation" }; Thread.sleep(20) }
        // A short pause before a frame is drawn in the in-between state described above.
        Thread.sleep(200)
        // Draws the whole page into an off-screen bitmap of its size; any exception thrown while
        // drawing fails the test.
        page.draw(Canvas(Bitmap.createBitmap(page.width, page.height, Bitmap.Config.ARGB_8888)))
        // Crop page 2 to its bottom-right quarter: drag three corners in, as a finger would.
        // The crop view and the plain picture, which the page switches between, each fill the page.
        listOf(crop, page.findViewById<View>(R.id.imageView)).forEach { assertEquals(page.width to page.height, it.width to it.height) }
        // intrinsicWidth < intrinsicHeight marks the portrait picture that results from the
        // rotation.
        waitFor("the rotated picture") { crop.drawable.let { it != null && it.intrinsicWidth < it.intrinsicHeight } }
        // Drawable coordinates of the rotated picture, for example 100 x 160 before the view
        // applies any scaling.
        val (w, h) = crop.drawable.intrinsicWidth.toFloat() to crop.drawable.intrinsicHeight.toFloat()
        // Each array holds the start x, y and then the end x, y in drawable coordinates: top-left
        // (0,0) to (w/2,h/2), top-right (w,0) to (w,h/2), and bottom-left (0,h) to (w/2,h).
        // Together these leave the bottom-right quarter.
        listOf(floatArrayOf(0f, 0f, w / 2, h / 2), floatArrayOf(w, 0f, w, h / 2), floatArrayOf(0f, h, w / 2, h)).forEach { move ->
            crop.imageMatrix.mapPoints(move)
            // DOWN uses the start point (index 0), while MOVE and UP use the end point (index 2),
            // so each gesture is a single drag. The view's left and top padding are added because
            // the matrix maps into the content area.
            listOf(MotionEvent.ACTION_DOWN to 0, MotionEvent.ACTION_MOVE to 2, MotionEvent.ACTION_UP to 2).forEach { (action, at) ->
                crop.dispatchTouchEvent(MotionEvent.obtain(0, 0, action, move[at] + crop.paddingLeft, move[at + 1] + crop.paddingTop, 0))
            }
        }

        val result = translate(screen)
        // Beans come back as Gson JSON in the result intent, one bean per page in page order.
        val beans = result.intent.getStringExtra("list_k")!!.fromJsonWithGson<List<PhotoTranslationBean>>()!!
        assertEquals(paths, beans.map { it.fileSrcPath })
        // Page 2 was cropped to its bottom-right quarter; half of 100 x 160 is 50 x 80, written
        // back into the same file.
        assertEquals(50 to 80, size(paths[1]))
        // The text is also passed as the assertion message, so a failure shows all of it.
        assertTrue(beans[0].data!!.sumDst!!, beans[0].data!!.sumDst!!.startsWith("[en] block 1: 200x40"))
        // Every page has a non-empty translated image file.
        assertTrue(beans.all { File(it.fileDstPath!!).length() > 0 })
        // Runs pending main-looper work before the history value is read.
        idle()
        // The newest history record holds exactly these beans.
        assertEquals(beans, PhotoTranslateHistory.getData().value!!.last().list)

        // The first use was free; from the next visit on, without VIP, the pages wait behind the gate.
        take.pause().stop().destroy()
        val again = pickTwo(fromHome(R.id.picTranslate).get()).get()
        // isShown needs the view and all its ancestors to be visible, so the gate is truly on
        // screen while the page area is not.
        assertTrue(again.findViewById<View>(R.id.vipView).isShown)
        assertFalse(again.findViewById<View>(R.id.initView).isShown)
        again.findViewById<View>(R.id.openVipViewOpenVip).performClick()
        // Pressing open-VIP shows a dialog whose toSeeVideo button is visible.
        assertTrue(ShadowDialog.getLatestDialog().findViewById<View>(R.id.toSeeVideo).isShown)
    }

    @Test
    fun job13_rotatingAPictureThatDidNotLoad() {
        val take = fromHome(R.id.picTranslate).get()
        take.findViewById<View>(R.id.selectorPic).performClick()
        val picker = shadowOf(take).nextStartedActivityForResult
        shadowOf(app).nextStartedActivity // the picker itself
        val broken = Uri.parse("content://media/external/images/broken.jpg")
        // The registered bytes are plain text, so decoding this picture fails.
        shadowOf(app.contentResolver).registerInputStream(broken, "not a picture".byteInputStream())
        // A single pick: the URI comes back as the intent's data instead of as ClipData.
        shadowOf(take).receiveResult(picker.intent, Activity.RESULT_OK, Intent().setData(broken))
        // Unlike pickTwo, there is no wait here; the start is expected to be queued as soon as
        // receiveResult returns.
        val screen = next(TakeTranslateActivity::class.java).get()
        val state = screen.findViewById<TextView>(R.id.picState)
        // picState gets its text once the load has failed.
        waitFor("the failed load") { state.text.isNotEmpty() }
        // Clears earlier toasts, so the wait below only sees a toast caused by the rotate tap.
        ShadowToast.reset()
        screen.findViewById<View>(R.id.initViewRotateRight).performClick()
        waitFor("the toast") { ShadowToast.getTextOfLatestToast() != null }
        // Rotating a picture that never loaded ends in a toast, with no loading dialog left
        // showing.
        assertFalse(ShadowDialog.getLatestDialog().isShowing)
    }

    /**
     * Decodes the result screen's list_k JSON into its page beans.
     */
    private fun beans(result: Activity) = result.intent.getStringExtra("list_k")!!.fromJsonWithGson<List<PhotoTranslationBean>>()!!

    /**
     * Clears toasts, taps, waits for the toast the tap's work produces and checks that it equals
     * the given string resource exactly.
     */
    private fun tap(result: Activity, id: Int, toast: Int) {
        ShadowToast.reset()
        result.findViewById<View>(id).performClick()
        waitFor("the toast") { ShadowToast.getTextOfLatestToast() != null }
        assertEquals(app.getString(toast), ShadowToast.getTextOfLatestToast())
    }

    @Test
    fun job14_resultPagesToggleCopySaveAndExports() {
        // The takeTranslate entry, given the same two pictures.
        val result = translate(pickTwo(fromHome(R.id.takeTranslate).get()).get())
        val beans = beans(result)
        assertEquals("1/2", text(result, R.id.resultPosition))
        // currentItem is set directly; the idle() that follows lets the page-change callback
        // update the position label.
        result.findViewById<ViewPager2>(R.id.multiplePicResult).currentItem = 1
        idle()
        assertEquals("2/2", text(result, R.id.resultPosition))
        // FragmentStateAdapter tags page fragments "f" plus the item id, so with default ids this
        // is page 2.
        val page = result.supportFragmentManager.findFragmentByTag("f1")!!.requireView()
        val images = page.findViewById<ViewSwitcher>(R.id.imageSwitcher)
        // Result pages open on the translated image, and a tap on the switcher flips to the source
        // image.
        assertEquals(R.id.dstImage, images.currentView.id)
        images.performClick()
        assertEquals(R.id.srcImage, images.currentView.id)
        result.findViewById<View>(R.id.showWay).performClick()
        idle()
        // After showWay, the text switcher no longer shows the image switcher but the text view
        // that holds sumDst.
        assertNotEquals(images, page.findViewById<ViewSwitcher>(R.id.textViewSwitcher).currentView)
        assertEquals(beans[1].data!!.sumDst, page.findViewById<TextView>(R.id.transitionTextResult).text.toString())
        // "Show picture" shows it below the page's header, which stays in view.
        val header = page.findViewById<View>(R.id.showModel)
        val picture = page.findViewById<View>(R.id.originalImageView)
        page.findViewById<View>(R.id.showTranslateImage).performClick()
        // Lets main-looper work due within 100 ms run before positions are read.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
        // The y of the view's top-left corner in window coordinates.
        fun top(v: View) = IntArray(2).also(v::getLocationInWindow)[1]
        // The picture's top must be at or below the header's bottom edge.
        assertTrue(picture.isShown && top(picture) >= top(header) + header.height)
        // The toggle's row reads only the label that follows it.
        assertEquals(app.getString(MR.string.not_show_pic), (header as TextView).text.toString())
        // findViewsWithText fills the list with every view under the row whose text contains the
        // show_pic string, so an empty list means no view does.
        assertEquals(emptyList<View>(), ArrayList<View>().also { (header.parent as View).findViewsWithText(it, app.getString(MR.string.show_pic), View.FIND_VIEWS_WITH_TEXT) })

        tap(result, R.id.resultViewTake_m4_takeCopy, MR.string.commonly_copy_success)
        // Copy puts page 2's translation on the clipboard as its first item.
        assertEquals(beans[1].data!!.sumDst, app.getSystemService(ClipboardManager::class.java).primaryClip!!.getItemAt(0).text)
        tap(result, R.id.resultViewTake_m4_takeSave, MR.string.take_result_save_success)
        // Saving writes both pictures, in page order, to Downloads 1 and 2; decoding them gives
        // back 200 x 120 and 160 x 100.
        assertEquals(listOf(200 to 120, 160 to 100), downloads.take(2).map { it.toByteArray().let { b -> BitmapFactory.decodeByteArray(b, 0, b.size) }.let { it.width to it.height } })
        tap(result, R.id.resultViewTake_m4_takeTxt, MR.string.file_down_success)
        // The text export joins every page's translation, with a blank line between pages, into
        // Downloads 3; toString reads the bytes in the platform charset.
        assertEquals(beans.joinToString("\n\n") { it.data!!.sumDst!! }, downloads[2].toString())
        // A device's MIME table knows .docx; Robolectric's starts without it.
        shadowOf(MimeTypeMap.getSingleton()).addExtensionMimeTypeMapping("docx", "application/vnd.openxmlformats-officedocument.wordprocessingml.document")
        tap(result, R.id.resultViewTake_m4_takeWord, MR.string.file_down_success)
        // The Word file embeds one picture per page.
        assertEquals(2, XWPFDocument(downloads[3].toByteArray().inputStream()).allPictures.size)
        tap(result, R.id.resultViewTake_m4_takePdf, MR.string.file_down_success)
        // The PDF has one page per photo page.
        assertEquals(2, Loader.loadPDF(downloads[4].toByteArray()).numberOfPages)
    }

    @Test
    fun job14_failedConversionShowsItsMessage() {
        // The roadTranslate entry.
        val result = translate(pickTwo(fromHome(R.id.roadTranslate).get()).get())
        // Overwrites every translated image with text, so the Word export finds no picture it can
        // read.
        beans(result).forEach { File(it.fileDstPath!!).writeText("lost") }
        ShadowToast.reset()
        result.findViewById<View>(R.id.resultViewTake_m4_takeWord).performClick()
        waitFor("the toast") { ShadowToast.getTextOfLatestToast() != null }
        // Only the message prefix is checked, and the toast text doubles as the failure message.
        assertTrue(ShadowToast.getTextOfLatestToast(), ShadowToast.getTextOfLatestToast().startsWith("not an image: "))
    }

    @Test
    fun job15_historyGridOpensARecordAndDeletesAll() {
        val take = fromHome(R.id.takeTranslate).get()
        // Two full rounds from the same camera screen add two records; only the last round's beans
        // are kept, as the newest.
        val newest = (1..2).map { beans(translate(pickTwo(take).get())) }.last()
        take.findViewById<View>(R.id.historyRecord).performClick()
        val history = next(TakeTranslateHistoryActivity::class.java).get()
        val grid = history.findViewById<RecyclerView>(R.id.takeTranslateHistory)
        // Only children that have a page-number view count as records. Because only attached
        // children are seen, every record has to fit on screen.
        val records = (0 until grid.childCount).map { grid.getChildAt(it) }.filter { it.findViewById<View>(R.id.takeTranslatePageNumber) != null }
        assertEquals(PhotoTranslateHistory.getData().value!!.size, records.size)
        assertTrue(records.size >= 2)
        // The first record is the newest and shows its page count, 2.
        assertEquals("2", records[0].findViewById<TextView>(R.id.takeTranslatePageNumber).text)
        records[0].performClick()
        // Tapping it opens the result screen for the newest round, checked by comparing the
        // translated image paths.
        assertEquals(newest.map { it.fileDstPath }, beans(next(TakeTranslateResultActivity::class.java).get()).map { it.fileDstPath })

        history.findViewById<View>(R.id.deleteTakeTranslateHistory).performClick()
        // Delete-all first asks for confirmation, and history stays untouched until OK is pressed.
        val ask = ShadowDialog.getLatestDialog()
        assertEquals(app.getString(MR.string.sys_dialog_clean_pic), ask.findViewById<TextView>(R.id.myAlertContent).text.toString())
        assertTrue(PhotoTranslateHistory.getData().value!!.isNotEmpty())
        ask.findViewById<View>(R.id.myAlertOk).performClick()
        // The removal reaches the LiveData and the grid only after posted main-looper work runs.
        idle()
        assertTrue(PhotoTranslateHistory.getData().value!!.isEmpty())
        assertEquals(0, grid.adapter!!.itemCount)
    }

    /** Records saved one after the other off the main thread, before it has run, are all kept. */
    @Test
    fun job15_recordsSavedInARowAreAllKept() {
        // Flushes earlier posted work, so before reflects the settled history.
        idle()
        val before = PhotoTranslateHistory.getData().value.orEmpty()
        // Two distinct records, English to Japanese and Chinese to Japanese, each with no pages.
        val records = listOf(GTLanguage.en, GTLanguage.zh).map { PhotoTranslationDocBean(it, GTLanguage.jp, emptyList()) }
        // Both are added from a worker thread while the main looper is paused; join waits for that
        // thread to finish before the looper runs.
        thread { records.forEach(PhotoTranslateHistory::addItem) }.join()
        idle()
        // Both records follow the earlier ones, in the order they were added.
        assertEquals(before + records, PhotoTranslateHistory.getData().value)
    }
}
