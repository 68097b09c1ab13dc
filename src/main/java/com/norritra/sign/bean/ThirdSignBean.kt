package com.norritra.sign.bean

/**
 * What a third-party sign-in hands to LoginViewModel.thirdSign.
 */
class ThirdSignBean(val avatar: String?, val nick: String?, val openId: String?)
