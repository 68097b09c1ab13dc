package com.telnolin.myutils.bean

/**
 * Base of the server replies.
 */
abstract class NetWorkBean<T> {
    abstract fun isSuccess(): Boolean
}
