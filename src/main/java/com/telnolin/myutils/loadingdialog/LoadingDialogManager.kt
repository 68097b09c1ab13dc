/*
 * Hands out a new LoadingDialogImpl on every call, typed as ILoadingDialog.
 */
package com.telnolin.myutils.loadingdialog

object LoadingDialogManager {
    fun createLoadingDialog(): ILoadingDialog = LoadingDialogImpl()
}
