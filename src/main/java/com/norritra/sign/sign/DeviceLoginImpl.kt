/*
 * Performs a guest sign-in. It gets the LoginViewModel scoped to the activity, passes the install
 * referrer to deviceSign, and turns the reply into the user or an error.
 */
package com.norritra.sign.sign

import androidx.activity.ComponentActivity
import androidx.lifecycle.ViewModelProvider
import com.norritra.sign.bean.UserInfo
import com.norritra.sign.viewmodel.LoginViewModel
import com.ixravo.analytics.InstallReferrerHelper
import com.telnolin.myutils.bean.ResponseBean

/**
 * 游客登录
 **/
class DeviceLoginImpl:ILogin {

    override suspend fun sign(activity: ComponentActivity): ResponseBean<UserInfo> {
        val loginViewModel = ViewModelProvider(activity)[LoginViewModel::class.java]
        //获取拓展信息
        val referrer = InstallReferrerHelper.getInstallReferrer()
        // The helper's connection is ended only when a referrer was obtained.
        if(referrer!=null){
            InstallReferrerHelper.endConnection()
        }
        val bean=loginViewModel.deviceSign(referrer)
        return if (bean.isSuccess()) {
            bean.data?.let {
                ResponseBean.okData(it)
            }?:ResponseBean.error("Data is empty")
        }else{
            //请求失败
            ResponseBean.error(bean.msg)
        }
    }
}
