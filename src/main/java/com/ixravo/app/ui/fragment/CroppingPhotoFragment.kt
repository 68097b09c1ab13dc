/*
 * Shows a picture read from a path kept in the fragment arguments, in one of three ways: in a crop
 * view, as a plain image, or blurred when the VIP flag is set. Decoding, rotating and JPEG writing
 * run on the IO dispatcher. Every view update goes back to the main thread through initCropImage,
 * which reads the shared currentBitmap, isCrop and isShowVipView state. Rotation and cropping
 * overwrite the file at that path, so the blurred view and the path returned by getCropImage
 * reflect those edits. setImagePath has to be called before the view is created, because
 * onViewCreated reads the path.
 */
package com.ixravo.app.ui.fragment

import android.graphics.Bitmap
import android.graphics.Matrix
import android.os.Bundle
import android.text.format.Formatter
import android.view.View
import androidx.core.view.isVisible
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.lifecycleScope
import com.bumptech.glide.Glide
import com.bumptech.glide.request.RequestOptions
import com.dylanc.longan.withArguments
import com.ixravo.app.databinding.FragmentCroppingPhotoBinding
import com.telnolin.myutils.loadingdialog.ILoadingDialog
import com.telnolin.myutils.loadingdialog.LoadingDialogManager
import com.telnolin.myutils.show.iLog
import com.telnolin.myutils.show.toast
import com.telnolin.myutils.ui.BindFragment
import com.telnolin.myutils.utils.loadBitmap
import jp.wasabeef.glide.transformations.BlurTransformation
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import java.io.File
import java.io.FileOutputStream

class CroppingPhotoFragment : BindFragment<FragmentCroppingPhotoBinding>() {

    companion object {
        private const val PATH_KEY = "path_k"
    }

    /**
     * This is the bitmap on screen. rotate and getCropImage replace it, initCropImage reads it,
     * and it stays null when decoding failed.
     */
    private var currentBitmap: Bitmap? = null

    private val loadingDialog: ILoadingDialog by lazy {
        LoadingDialogManager.createLoadingDialog().create(requireContext())
    }

    //是否要剪切的依据
    private var isCrop = true
    /**
     * Holds no value until changeVipState first sets it, so no observer call happens before that.
     */
    private val isShowVipView = MutableLiveData<Boolean>()
    fun setImagePath(path: String) {
        withArguments(PATH_KEY to path)
    }

    fun getImagePath() = arguments?.getString(PATH_KEY)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        lifecycleScope.launch(Dispatchers.IO) {
            // A picture that cannot be decoded leaves the bitmap null, so the page shows the failure.
            currentBitmap = runCatching { loadBitmap(getImagePath()) }.getOrNull()
            withContext(Dispatchers.Main) {
                initCropImage()
                // Registered only after the bitmap exists, so each later VIP change redraws from a
                // loaded bitmap.
                isShowVipView.observe(viewLifecycleOwner) {
                    initCropImage()
                }
            }
        }
    }

    /**
     * 显示会员视图时 图片模糊
     * 否则 截取
     */
    private fun initCropImage() {
        val currentBitmap = currentBitmap
        //默认是显示截取View
        viewBinding.cropImage.isVisible = isCrop
        if (currentBitmap != null) {
            // The blurred picture is loaded by Glide from the file path, not from currentBitmap.
            if (isShowVipView.value == true) {
                //去除裁剪的功能
                viewBinding.cropImage.isVisible = false
                //显示模糊处理的View
                Glide.with(this)
                    .load(getImagePath())
                    .apply(RequestOptions.bitmapTransform(BlurTransformation(50)))
                    .into(viewBinding.imageView)
                viewBinding.cropImage.setImageBitmap(null)
            } else {
                // Visibility was just set from isCrop, so this picks the crop view or the plain
                // image, and the view not chosen is cleared.
                if (viewBinding.cropImage.isVisible) {
                    viewBinding.cropImage.setImageToCrop(currentBitmap)
                    viewBinding.cropImage.setFullImgCrop()
                    viewBinding.imageView.setImageBitmap(null)
                } else {
                    viewBinding.imageView.setImageBitmap(currentBitmap)
                    viewBinding.cropImage.setImageBitmap(null)
                }
            }
        } else {
            viewBinding.picState.text = "加载失败"
        }
    }

    /**
     * 获取剪切之后的图片
     * @return 路径
     */
    suspend fun getCropImage(): String? {
        val path = getImagePath() ?: return null

        // With cropping off, or the fragment detached, the file is returned unchanged.
        if (!isCrop || !isAdded) return path
        withContext(Dispatchers.IO) {
            val crop = viewBinding.cropImage.crop()
            // Later rotations and redraws start from the cropped picture.
            currentBitmap = crop
            // Each pass rewrites the same file and lowers quality by 2, e.g. 95, then 93, then 91,
            // until the file is at most 4 MiB (4,194,304 bytes).
            var quality = 95
            do {
                iLog("q:$quality")
                FileOutputStream(File(path)).use { crop.compress(Bitmap.CompressFormat.JPEG, quality, it) }
                quality -= 2
                val length = File(path).length()
                iLog("裁剪的图片大小:${Formatter.formatFileSize(requireContext(), length)}")
            } while (length > 1024 * 1024 * 4L)

            // The crop view now shows the cropped bitmap, on the main thread.
            withContext(Dispatchers.Main) {
                initCropImage()
            }
        }

        return path
    }

    /**
     * 旋转图片
     * @param isClockwise isClockwise 是否顺时针旋转90度
     */
    fun rotate(isClockwise: Boolean) {
        lifecycleScope.launch(Dispatchers.IO) {
            val path = getImagePath()
            if (path == null) {
                toast("路径为空")
                return@launch
            }
            withContext(Dispatchers.Main) {
                loadingDialog.show()
            }
            //处理图片
            val bitmap = currentBitmap
            if (bitmap == null) {
                withContext(Dispatchers.Main) {
                    loadingDialog.dismiss()
                    toast("路径为空")
                }
                return@launch
            }
            val bitmapWidth = bitmap.width
            val bitmapHeight = bitmap.height
            val matrix = Matrix()
            // A positive angle turns clockwise. A 400x300 bitmap comes out 300x400, because
            // createBitmap applies the matrix to the whole area.
            val degrees = 90 * if (isClockwise) 1 else -1
            matrix.postRotate(degrees.toFloat())
            val currentBitmap = Bitmap.createBitmap(
                bitmap,
                0,
                0,
                bitmapWidth,
                bitmapHeight,
                matrix, false
            )

            // Overwriting the file keeps the path-based blur and getCropImage in step with the
            // rotated picture.
            FileOutputStream(File(path)).use { currentBitmap.compress(Bitmap.CompressFormat.JPEG, 100, it) }

            // The field must point at the rotated bitmap before initCropImage reads it. The old
            // one is recycled only after the views have taken the new one, as they may draw the
            // old one until then.
            this@CroppingPhotoFragment.currentBitmap = currentBitmap

            withContext(Dispatchers.Main) {
                initCropImage()
                bitmap.recycle()
                loadingDialog.dismiss()
            }
        }
    }

    //改改是否剪切
    fun changeCrop(isCrop: Boolean) {
        // The flag change and redraw wait until the fragment is at least started, when its view
        // and binding exist.
        lifecycleScope.launchWhenStarted {
            this@CroppingPhotoFragment.isCrop = isCrop
            initCropImage()
        }
    }

    fun changeVipState(isUpdate: Boolean) {
        // Only a real change is posted. For example, an unset value with false gives false xor
        // false, so nothing is set and no redraw runs, while true with false sets false.
        if ((isShowVipView.value == true) xor isUpdate) {
            isShowVipView.value = isUpdate
        }
    }
}
