/*
 * Shows a camera screen that captures or picks images and hands them, with a source and target
 * language, to TakeTranslateActivity. CameraX binds preview and imageCapture to this activity's
 * lifecycle through the initCamera callback given to the camera permission request. Every image is
 * written to a new jpg under cacheDir/camera, and onCreate empties that folder. In single mode
 * each saved or picked image opens the translation screen at once. In multiple mode captured paths
 * collect in takeImageFileList until multiModel is tapped, while the language and flash popups
 * push choices into fields through their liveData.
 */
package com.ixravo.app.ui.activity

import android.Manifest
import android.annotation.SuppressLint
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.provider.MediaStore
import android.text.format.Formatter
import android.view.Surface
import android.view.View
import android.widget.ImageView
import androidx.appcompat.widget.LinearLayoutCompat
import androidx.camera.core.AspectRatio
import androidx.camera.core.Camera
import androidx.camera.core.CameraSelector
import androidx.camera.core.ImageCapture
import androidx.camera.core.ImageCaptureException
import androidx.camera.core.Preview
import androidx.camera.lifecycle.ProcessCameraProvider
import androidx.core.content.ContextCompat
import androidx.core.os.bundleOf
import androidx.core.view.updateLayoutParams
import androidx.lifecycle.LifecycleCoroutineScope
import androidx.lifecycle.lifecycleScope
import com.bumptech.glide.Glide
import com.dylanc.longan.safeIntentExtras
import com.dylanc.longan.toast
import com.dylanc.longan.topActivity
import com.norritra.base.getDefDialogRequestPermission
import com.norritra.bdfanyi.res.GTLanguage
import com.ixravo.app.R
import com.ixravo.app.databinding.ActivityTakePicBinding
import com.ixravo.app.dialog.FlashWindow
import com.ixravo.app.dialog.TakeSelectLanguageFromWindow
import com.ixravo.app.dialog.TakeSelectLanguageToWindow
import com.ixravo.app.ui.FunKindVipAuthority
import com.gyf.immersionbar.ImmersionBar
import com.telnolin.myutils.BaseConstant
import com.telnolin.myutils.show.eLog
import com.telnolin.myutils.show.iLog
import com.telnolin.myutils.ui.BindActivity
import com.telnolin.myutils.utils.SPUtil
import java.io.File
import java.io.FileOutputStream
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

/**
 * 在行程跳转时通过funKind参数设置vip享有权限
 * 在行程结束时调用end
 * */
@SuppressLint("UnsafeOptInUsageError", "SetTextI18n")
class TakePicActivity : BindActivity<ActivityTakePicBinding>() {
	companion object {
		private const val IS_FIRST_TAKE_PIC = "is_first_take_pic"

		/**
		 * isFirst negates the stored flag; LuPaiDialog.dismiss calls useFirst to set it, so once
		 * the guide has been closed initListener stops opening it on its own.
		 */
		fun isFirst() = !SPUtil.getInstance().getBoolean(IS_FIRST_TAKE_PIC)

		fun useFirst(){
			SPUtil.getInstance().putBoolean(IS_FIRST_TAKE_PIC, true)
		}

		private const val FUN_KIND_KEY = "fun_kind"
		/**
		 * topActivity supplies the context, so this can be called without one; the authority
		 * travels in the extras under FUN_KIND_KEY and is read back by the funKindVipAuthority
		 * delegate.
		 */
		fun start(funKindVipAuthority: FunKindVipAuthority) {
			val bundle = bundleOf(FUN_KIND_KEY to funKindVipAuthority)
			topActivity.startActivity(
				Intent(
					topActivity,
					TakePicActivity::class.java
				).apply { putExtras(bundle) })
		}

		/**
		 * Both pick request codes are handled alike in onActivityResult, which chooses the path by
		 * whether clipData is present, not by the code.
		 */
		private const val REQUEST_MULTIPLE_IMAGE = 11
		private const val REQUEST_SINGLE_IMAGE = 22
	}

	private lateinit var cameraProvider: ProcessCameraProvider
	private var camera: Camera? = null
	/**
	 * Read when a capture is saved and when the gallery is opened; toggled only by the singTake
	 * and multiple buttons.
	 */
	private var isMultiple = false
	private val funKindVipAuthority by safeIntentExtras<FunKindVipAuthority>(FUN_KIND_KEY)
	private var lensFacing = CameraSelector.LENS_FACING_BACK
	/**
	 * Lazy so the same use cases are reused when bindCameraUseCases unbinds and rebinds; preview
	 * and imageCapture share rotation 0 and 4:3 so the captured frame matches the preview.
	 */
	private val preview by lazy {
		Preview.Builder().setTargetRotation(Surface.ROTATION_0)
			.setTargetAspectRatio(AspectRatio.RATIO_4_3).build()
	}
	private val imageCapture by lazy {
		ImageCapture.Builder()
			.setCaptureMode(ImageCapture.CAPTURE_MODE_MINIMIZE_LATENCY)
			.setTargetAspectRatio(AspectRatio.RATIO_4_3)
			.setTargetRotation(Surface.ROTATION_0)
			.build()
	}

	private var currentFromLanguage = GTLanguage.auto
	private var currentToLanguage = GTLanguage.en
	/**
	 * The observer is added on first access, tied to this activity's lifecycle; a null emission
	 * would throw at the non-null assertion.
	 */
	private val fromLanguageDialog by lazy {
		TakeSelectLanguageFromWindow(this).apply {
			liveData.observe(this@TakePicActivity) {
				currentFromLanguage = it!!
				updateLanguage()
			}
		}
	}
	private val toLanguageDialog by lazy {
		TakeSelectLanguageToWindow(this).apply {
			liveData.observe(this@TakePicActivity) {
				currentToLanguage = it!!
				updateLanguage()
			}
		}
	}

	/**
	 * The first three modes turn the torch off and set only the capture flash; shoudiantong keeps
	 * the torch on with auto flash. Before binding, camera is null, so the torch call is skipped
	 * but flashMode is still stored on imageCapture.
	 */
	private val flashDialog by lazy {
		FlashWindow(this).apply {
			liveData.observe(this@TakePicActivity) { flashModel ->
				when (flashModel) {
					FlashWindow.FlashModel.zidong -> {
						camera?.cameraControl?.enableTorch(false)
						imageCapture.flashMode = ImageCapture.FLASH_MODE_AUTO
					}

					FlashWindow.FlashModel.dakai -> {
						camera?.cameraControl?.enableTorch(false)
						imageCapture.flashMode = ImageCapture.FLASH_MODE_ON
					}

					FlashWindow.FlashModel.guanbi -> {
						camera?.cameraControl?.enableTorch(false)
						imageCapture.flashMode = ImageCapture.FLASH_MODE_OFF
					}

					FlashWindow.FlashModel.shoudiantong -> {
						imageCapture.flashMode = ImageCapture.FLASH_MODE_AUTO
						camera?.cameraControl?.enableTorch(true)
					}
				}
			}
		}
	}

	private fun generateImageFile() =
		File(cacheDir, "camera").apply { if (!exists()) mkdirs() }.let {
			// File names start with a millisecond timestamp inside cacheDir/camera and stay unique
			// when several images are copied within one millisecond. The folder is created on demand.
			File.createTempFile(System.currentTimeMillis().toString(), ".jpg", it)
		}

	/**
	 * Deletes only the direct children of the folder; the folder itself stays, and a non-empty
	 * subfolder would fail to delete.
	 */
	private fun cleanCache() {
		val file = File(cacheDir, "camera")
		if (file.exists()) {
			file.listFiles()?.forEach {
				it?.delete()
			}
		}
	}

	override fun onCreate(savedInstanceState: Bundle?) {
		super.onCreate(savedInstanceState)
		ImmersionBar.with(this)
			.statusBarAlpha(0f)
			.init()
		cleanCache()
		// The camera is set up only through this callback, so until it runs there is no preview
		// and imageCapture is unbound.
		getDefDialogRequestPermission(
			listOf(Manifest.permission.CAMERA),
			getString(
				com.telnolin.myutils.R.string.sys_dialog_camera,
				BaseConstant.appName
			),
			::initCamera
		)
		initListener()

		// Posted so the button width is measured. The spacer gets half the screen minus half the
		// button, e.g. 1080 px screen and 200 px button give 540 - 100 = 440, which puts the
		// button's centre at the screen centre; endView does the same for multiple.
		viewBinding.singTake.post {
			viewBinding.startView.updateLayoutParams<LinearLayoutCompat.LayoutParams> {
				width =
					-viewBinding.singTake.width / 2 + resources.displayMetrics.widthPixels / 2
			}
		}
		viewBinding.multiple.post {
			viewBinding.endView.updateLayoutParams<LinearLayoutCompat.LayoutParams> {
				width =
					-viewBinding.multiple.width / 2 + resources.displayMetrics.widthPixels / 2
			}
		}
		updateLanguage()
	}

	/**
	 * Absolute paths of photos captured in multiple mode; never cleared here, so a later
	 * multiModel tap sends every photo taken so far.
	 */
	private val takeImageFileList = arrayListOf<String>()
	/**
	 * Lazy because it needs the bound views; built on the first takeQuestion click.
	 */
	private val lupaiDialog by lazy {
		LuPaiDialog(
			lifecycleScope,
			viewBinding.lupaiBackground,
			viewBinding.lupaiDialogView,
			viewBinding.takeQuestion
		)
	}

	private fun initListener() {
		viewBinding.historyRecord.setOnClickListener {
			TakeTranslateHistoryActivity.start()
		}
		viewBinding.takeQuestion.setOnClickListener {
			lupaiDialog.show()
		}
		if(isFirst()){
			viewBinding.takeQuestion.performClick()
		}

		// showNext toggles between the switcher's children, so the check keeps the gallery button
		// shown instead of flipping away from it.
		if (viewBinding.preViewSwitcher.currentView != viewBinding.selectorPic) {
			viewBinding.preViewSwitcher.showNext()
		}
		viewBinding.singTake.isSelected = true
		viewBinding.singTake.setOnClickListener {
			isMultiple = false
			it.isSelected = true
			viewBinding.multiple.isSelected = false
			viewBinding.hs.fullScroll(View.FOCUS_LEFT)
			if (viewBinding.preViewSwitcher.currentView != viewBinding.selectorPic) {
				viewBinding.preViewSwitcher.showNext()
			}
		}
		viewBinding.multiple.setOnClickListener {
			isMultiple = true
			it.isSelected = true
			viewBinding.singTake.isSelected = false
			viewBinding.hs.fullScroll(View.FOCUS_RIGHT)
		}
		viewBinding.closeTake.setOnClickListener {
			onBackPressed()
		}
		// Each tap gets a new file. The executor lambda runs every callback in an IO coroutine, so
		// onImageSaved and onError run off the main thread; UI work inside them is relaunched on
		// lifecycleScope, which uses the main dispatcher.
		viewBinding.takeImage.setOnClickListener {
			val file = generateImageFile()
			imageCapture.takePicture(
				ImageCapture.OutputFileOptions.Builder(file).build(),
				{
					lifecycleScope.launch(Dispatchers.IO) {
						it.run()
					}
				},
				object : ImageCapture.OnImageSavedCallback {
					override fun onImageSaved(outputFileResults: ImageCapture.OutputFileResults) {
						lifecycleScope.launch {
							iLog("拍摄的图片大小:${Formatter.formatFileSize(this@TakePicActivity,file.length())}")
						}
						if (!isMultiple) {
							TakeTranslateActivity.start(
								currentFromLanguage,
								currentToLanguage,
								listOf(file.absolutePath),
								funKindVipAuthority
							)
						} else {
							// Adds the path, switches the switcher to the multiModel button, shows
							// the newest photo as its thumbnail and shows the running count.
							lifecycleScope.launch {
								takeImageFileList.add(file.absolutePath)
								if (viewBinding.preViewSwitcher.currentView != viewBinding.multiModel) {
									viewBinding.preViewSwitcher.showNext()
								}
								Glide.with(this@TakePicActivity).load(file.absolutePath)
									.into(viewBinding.multiImageViewPre)
								viewBinding.multiImageCount.text =
									takeImageFileList.size.toString()
							}
						}
						iLog("照片保存成功:${outputFileResults.savedUri}")
					}

					override fun onError(exception: ImageCaptureException) {
						lifecycleScope.launch {
							toast(getString(com.telnolin.myutils.R.string.take_take_fail) + "," + exception.message)
						}
					}
				}
			)
		}
		// At least one captured photo is required before the list is sent.
		viewBinding.multiModel.setOnClickListener {
			if (takeImageFileList.isEmpty()) {
				toast(com.telnolin.myutils.R.string.take_pic_min_one)
				return@setOnClickListener
			}
			TakeTranslateActivity.start(
				currentFromLanguage,
				currentToLanguage,
				takeImageFileList,
				funKindVipAuthority
			)
		}
		viewBinding.selectorPic.setOnClickListener {
			if (isMultiple) {
				startActivityForResult(
					Intent(
						Intent.ACTION_PICK,
						MediaStore.Images.Media.EXTERNAL_CONTENT_URI
					).apply {
						putExtra(Intent.EXTRA_ALLOW_MULTIPLE, true)
					},
					REQUEST_MULTIPLE_IMAGE
				)
			} else {
				startActivityForResult(
					Intent(
						Intent.ACTION_PICK,
						MediaStore.Images.Media.EXTERNAL_CONTENT_URI
					),
					REQUEST_SINGLE_IMAGE
				)
			}
		}
		// Swapping is refused while the source is auto, so the target never becomes auto.
		viewBinding.swapLanguage.setOnClickListener {
			if (currentFromLanguage == GTLanguage.auto) {
				toast(com.telnolin.myutils.R.string.commonly_not_support)
				return@setOnClickListener
			}
			val temp = currentFromLanguage
			currentFromLanguage = currentToLanguage
			currentToLanguage = temp
			updateLanguage()
		}
		viewBinding.flashSwitch.setOnClickListener {
			if (!flashDialog.isShowing()) flashDialog.showAsDropDown(it)
		}
		viewBinding.fromLanguage.setOnClickListener {
			if (!fromLanguageDialog.isShowing()) fromLanguageDialog.showAsDropDown(it)
		}
		viewBinding.toLanguage.setOnClickListener {
			if (!toLanguageDialog.isShowing()) toLanguageDialog.showAsDropDown(it)
		}
	}

	@Deprecated("Deprecated in Java")
	override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
		super.onActivityResult(requestCode, resultCode, data)
		if (requestCode == REQUEST_MULTIPLE_IMAGE || requestCode == REQUEST_SINGLE_IMAGE) {
			// A multi-selection is copied item by item into cache files on IO; items whose stream
			// cannot be opened give null and are dropped, and the rest are sent together. When
			// there is no clipData, the single data Uri is used instead.
			data?.clipData?.let { clipData ->
				val imageList = mutableListOf<Uri>()
				for (i in 0 until clipData.itemCount) {
					imageList.add(clipData.getItemAt(i).uri)
				}
				lifecycleScope.launch(Dispatchers.IO) {
					imageList.map {
						contentResolver.openInputStream(it)?.use { inputStream ->
							generateImageFile().also { targetFile ->
								FileOutputStream(targetFile).use { fos ->
									fos.write(inputStream.readBytes())
								}
							}
						}
					}.filterNotNull().also {
						iLog(it.toString())
						TakeTranslateActivity.start(
							currentFromLanguage,
							currentToLanguage,
							it.map { it.absolutePath },
							funKindVipAuthority
						)
					}
				}
			} ?: data?.data?.let {
				// The single pick is copied on the main thread; if the stream cannot be opened the
				// chain yields null and the method returns without starting the translation
				// screen.
				contentResolver.openInputStream(it)?.use { inputStream ->
					generateImageFile().also { targetFile ->
						FileOutputStream(targetFile).use { fos ->
							fos.write(inputStream.readBytes())
						}
					}
				}.also { outFile ->
					iLog(outFile.toString())
				}?.also { outFile ->
					TakeTranslateActivity.start(
						currentFromLanguage,
						currentToLanguage,
						listOf(outFile.absolutePath),
						funKindVipAuthority
					)
				} ?: return
			}
		}
	}

	/**
	 * The provider future completes asynchronously; its listener runs on the main executor, so
	 * cameraProvider is only usable after it has fired.
	 */
	private fun initCamera() {
		val cameraProviderFuture = ProcessCameraProvider.getInstance(this)
		cameraProviderFuture.addListener({
			cameraProvider = cameraProviderFuture.get()
			bindCameraUseCases()
		}, ContextCompat.getMainExecutor(this))
	}

	/**
	 * unbindAll clears earlier bindings so the same use cases are not bound twice. A failed bind
	 * is only logged and camera keeps its previous value, null on first run.
	 */
	private fun bindCameraUseCases() {
		val cameraSelector = CameraSelector.Builder().requireLensFacing(lensFacing).build()
		cameraProvider.unbindAll()
		try {
			camera = cameraProvider.bindToLifecycle(this, cameraSelector, preview, imageCapture)
			preview.setSurfaceProvider(viewBinding.viewFinder.surfaceProvider)
		} catch (e: Exception) {
			eLog(e.stackTraceToString())
		}
	}

	/**
	 * Called at start and after every language change or swap so both labels match the fields.
	 */
	private fun updateLanguage() {
		viewBinding.fromLanguageText.setText(currentFromLanguage.countryNameRes)
		viewBinding.toLanguageText.setText(currentToLanguage.countryNameRes)
	}

	/**
	 * Pairs with the authority passed to start: ending it here closes the session when the screen
	 * is destroyed.
	 */
	override fun onDestroy() {
		super.onDestroy()
		funKindVipAuthority.end()
	}

	/**
	 * Drives a guide overlay made from existing views: bg behind it, view as the panel and
	 * focusView as the point the panel shrinks into when closed. init hides both and wires the
	 * close button.
	 */
	class LuPaiDialog(
		val lifecycleScope: LifecycleCoroutineScope,
		val bg:View,
		val view:View,
		val focusView:View
	){
		init {
			bg.run {
				visibility = View.GONE
			}
			view.let {
				it.findViewById<ImageView>(R.id.lupaiPic).apply {
					Glide.with(this).load(R.drawable.ic_guide_conten_lupai).into(this)
				}
				it.visibility = View.GONE
				it.findViewById<View>(R.id.closeDialog)?.run {
					setOnClickListener {
						lifecycleScope.launch {
							val location = IntArray(2)
							view.getLocationInWindow(location)
							// Centres come from window positions: a panel at (100,200) sized
							// 800x600 has centre (500,500); a focus view at (900,100) sized 80x80
							// has centre (940,140), so the panel moves by (440,-360) while it
							// scales to zero.
							var dialogCenterX = location[0] + view.width/2f
							var dialogCenterY = location[1] + view.height/2f

							val locationTarget = IntArray(2)
							focusView.getLocationInWindow(locationTarget)
							var targetCenterX = locationTarget[0] + focusView.width/2f
							var targetCenterY = locationTarget[1] + focusView.height/2f

							val xVec = targetCenterX - dialogCenterX
							val yVec = targetCenterY - dialogCenterY
							view.animate().apply{
								scaleX(0f)
								scaleY(0f)
								translationXBy(xVec)
								translationYBy(yVec)
								duration = 1000
								start()
							}
							// Waits out the 1000 ms animation before hiding, so the shrink is
							// visible.
							delay(1000)
							dismiss()
						}
					}
				}
			}
		}

		/**
		 * Resets the scale and translation left by the close animation; inside with(bg), view
		 * still refers to the panel property, not to bg.
		 */
		fun show(){
			with(bg){
				view.apply{
					scaleX=1f
					scaleY=1f
					translationX=0f
					translationY=0f
				}
				visibility = View.VISIBLE
			}
			with(view){
				visibility = View.VISIBLE
			}
			view.findViewById<View>(R.id.closeDialog)?.run {
				visibility = View.VISIBLE
			}
		}

		/**
		 * Records that the guide has been seen, then hides both the background and the panel.
		 */
		fun dismiss(){
			useFirst()
			with(bg){
				visibility = View.GONE
			}
			with(view){
				visibility = View.GONE
			}
		}
	}
}
