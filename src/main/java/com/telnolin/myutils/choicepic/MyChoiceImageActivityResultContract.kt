/*
 * Builds the intent for picking a gallery image or taking a photo, then turns the activity result
 * into a local File paired with the original request. createIntent must run before parseResult on
 * the same instance, because it stores inputData, which parseResult reads, and for camera requests
 * it also stores the target file. Both paths write into the upload_id_card share directory and
 * name each file by the current time in milliseconds.
 */
package com.telnolin.myutils.choicepic

import android.app.Activity
import android.app.Application
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Build
import android.provider.MediaStore
import androidx.activity.result.contract.ActivityResultContract
import androidx.core.content.FileProvider
import com.telnolin.myutils.MyUtilFileProvider
import java.io.File

class MyChoiceImageActivityResultContract<I : Any?> : ActivityResultContract<ChoiceImageInputData<I>, ChoiceImageOutputData<I>>() {
    /**
     * 拍照后照片文件
     */
    var file: File? = null

    /**
     * 输入参数
     */
    lateinit var inputData: ChoiceImageInputData<I>

    /**
     * Resolved on first use from contextInitializer(); the cast throws ClassCastException if that
     * returns anything other than an Application.
     */
    private val context: Application by lazy {
        contextInitializer() as Application
    }

    override fun createIntent(context: Context, input: ChoiceImageInputData<I>): Intent {
        //激活相册或相机的Intent;
        // 选取相册的Intent
        this.inputData = input
        return when (input.way) {
            ChoiceImageWay.album -> {
                // Album requests reset file to null, so only camera requests leave a file for
                // parseResult.
                file = null
                Intent(
                    Intent.ACTION_PICK,
                    MediaStore.Images.Media.EXTERNAL_CONTENT_URI
                )
            }
            ChoiceImageWay.takePic -> {
                // 创建File对象，用于存储拍照后的图片
                val file = File(
                    MyUtilFileProvider.createOrGetShareDir("upload_id_card"),
                    System.currentTimeMillis().toString()
                )
                // 相机的Intent
                Intent(MediaStore.ACTION_IMAGE_CAPTURE).apply {
                    val uri = Uri.fromFile(file)
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                        // Assigning flags replaces any existing flags and lets the camera app
                        // write into the content URI.
                        flags = Intent.FLAG_GRANT_WRITE_URI_PERMISSION
                        putExtra(
                            MediaStore.EXTRA_OUTPUT, FileProvider.getUriForFile(
                                context, MyUtilFileProvider.authorities, file
                            )
                        )
                    } else {
                        putExtra(MediaStore.EXTRA_OUTPUT, uri)
                    }
                    // The local val shadows the property inside this block, hence the labeled this
                    // to store the file for parseResult.
                    this@MyChoiceImageActivityResultContract.file = file
                }
            }
        }
    }

    override fun parseResult(
        resultCode: Int,
        intent: Intent?
    ): ChoiceImageOutputData<I> = ChoiceImageOutputData(
        inputData = inputData,
        outputValue = when (inputData.way) {
            ChoiceImageWay.album -> {
                // Yields null when the result carries no URI, for example when the user backs out
                // of the picker.
                intent?.data?.let { uri ->
                    var file: File? = null;
                    // openInputStream may return null, which leaves file null; otherwise the whole
                    // image is read into memory and copied into a new local file.
                    context.contentResolver.openInputStream(uri)?.use {
                        file =
                            File(
                                MyUtilFileProvider.createOrGetShareDir("upload_id_card"),
                                System.currentTimeMillis().toString()
                            ).apply {
                                this.outputStream().use { output -> output.write(it.readBytes()) }
                            }
                    }
                    file
                }
            }
            // Returns the file chosen in createIntent, or null when the capture was cancelled.
            ChoiceImageWay.takePic -> {
                file.takeIf { resultCode == Activity.RESULT_OK }
            }
        }
    )
}
