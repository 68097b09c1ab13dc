/*
 * Shows a photo translation result handed in as a JSON argument: the translated and source images
 * in an image switcher, and the summed translated text on a second page. Two LiveData flags drive
 * two ViewSwitchers, and each observer calls showNext only when the shown child differs from the
 * wanted one, so setting a flag to its current value changes nothing. Taps on either image toggle
 * the image flag, while showImage and showText set the page flag from outside. Without the
 * argument built by getInstance, the bean is null and every image load and the text get null.
 */
package com.ixravo.app.ui.fragment

import android.os.Bundle
import android.view.View
import androidx.lifecycle.MutableLiveData
import com.bumptech.glide.Glide
import com.dylanc.longan.withArguments
import com.norritra.bdfanyi.bean.PhotoTranslationBean
import com.ixravo.app.databinding.FragmentTakeTranslateResultBinding
import com.google.gson.reflect.TypeToken
import com.telnolin.myutils.moshi.gson
import com.telnolin.myutils.moshi.toJsonWithGson
import com.telnolin.myutils.ui.BindFragment

class TakeTranslateResultFragment : BindFragment<FragmentTakeTranslateResultBinding>() {
    private val showDstImageView = MutableLiveData(true) //true res false src

    /**
     * Parsed once, on first access, from the JSON string stored under DATA_KEY; a missing bundle
     * or key gives null instead of throwing.
     */
    private val photoTranslationBean by lazy {
        if (arguments == null) {
            null
        } else {
            arguments?.getString(DATA_KEY)?.let {
                gson.fromJson<PhotoTranslationBean>(it, object : TypeToken<PhotoTranslationBean>() {}.type)
            }
        }
    }

    private val showTextView = MutableLiveData(false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // For example, if dstImage is showing and the flag turns false, true xor false is true, so
        // showNext moves to srcImage; a second false then gives false xor false and leaves it.
        showDstImageView.observe(viewLifecycleOwner) {
            // switch only when the shown image doesn't match the requested one
            if ((viewBinding.imageSwitcher.currentView == viewBinding.dstImage) xor (showDstImageView.value == true)) {
                viewBinding.imageSwitcher.showNext()
            }
        }
        Glide.with(this).load(photoTranslationBean?.fileDstPath).into(viewBinding.dstImage)
        Glide.with(this).load(photoTranslationBean?.fileSrcPath).into(viewBinding.srcImage)

        initListener();

        // Text mode is the page other than imageSwitcher: with imageSwitcher current and it true,
        // true xor false is true, so the text page is shown.
        showTextView.observe(viewLifecycleOwner) {
            // switch only when the shown page doesn't match the requested mode
            if ((viewBinding.textViewSwitcher.currentView == viewBinding.imageSwitcher) xor !it) {
                viewBinding.textViewSwitcher.showNext()
            }
        }
        Glide.with(this).load(photoTranslationBean?.fileDstPath).into(viewBinding.originalImageView)

        viewBinding.transitionTextResult.text = photoTranslationBean?.data?.sumDst
        // The selected state of showTranslateImage sets both the label and whether
        // originalImageView shows; the click listener below repeats this after flipping the state.
        if (viewBinding.showTranslateImage.isSelected) {
            viewBinding.showModel.text = getString(com.telnolin.myutils.R.string.not_show_pic)
        } else {
            viewBinding.showModel.text = getString(com.telnolin.myutils.R.string.show_pic)
        }
        viewBinding.originalImageView.visibility = if (viewBinding.showTranslateImage.isSelected) View.VISIBLE else View.GONE
        viewBinding.showTranslateImage.setOnClickListener {
            it.setSelected(!it.isSelected())
            viewBinding.textDst.visibility = View.VISIBLE
            viewBinding.originalImageView.visibility = if (it.isSelected) View.VISIBLE else View.GONE
            if (viewBinding.showTranslateImage.isSelected) {
                viewBinding.showModel.text = getString(com.telnolin.myutils.R.string.not_show_pic)
            } else {
                viewBinding.showModel.text = getString(com.telnolin.myutils.R.string.show_pic)
            }
        }
    }


    fun showImage() {
        showTextView.value = false
    }


    fun showText() {
        showTextView.value = true
    }

    private fun initListener() {
        // Both images forward taps to the switcher so the toggle lives in one listener.
        viewBinding.srcImage.setOnClickListener {
            viewBinding.imageSwitcher.performClick()
        }
        viewBinding.dstImage.setOnClickListener {
            viewBinding.imageSwitcher.performClick()
        }
        viewBinding.imageSwitcher.setOnClickListener {
            // A null flag counts as false, so the toggle makes it true.
            showDstImageView.value = !(showDstImageView.value ?: false)
        }
    }

    companion object {
        private const val DATA_KEY = "data_k"
        fun getInstance(
            photoResult: PhotoTranslationBean,
        ): TakeTranslateResultFragment {
            // The bean goes in as a Gson JSON string, which photoTranslationBean reads back with
            // the same key.
            return TakeTranslateResultFragment().withArguments(DATA_KEY to photoResult.toJsonWithGson())
        }
    }
}
