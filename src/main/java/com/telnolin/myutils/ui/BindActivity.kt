/*
 * Base activity that builds its content view from the ViewBinding class named as its type
 * argument. A subclass must extend BindActivity<XBinding> directly, because the class is read from
 * the immediate generic superclass.
 */
package com.telnolin.myutils.ui

import android.os.Bundle
import android.view.LayoutInflater
import androidx.appcompat.app.AppCompatActivity
import androidx.viewbinding.ViewBinding
import java.lang.reflect.ParameterizedType

/**
 * 绑定 Activity 的基类
 */
abstract class BindActivity<T: ViewBinding>: AppCompatActivity() {

    /**
     * 开放 viewBinding 给子类
     */
    lateinit var viewBinding: T
        protected set

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // 反射获取对应的 ViewBinding 类
        val clz = ((javaClass.genericSuperclass as ParameterizedType)
            .actualTypeArguments[0] as Class<T>)
        // 反射一个ViewBinding调用inflater方法
        val method = clz.getDeclaredMethod("inflate", LayoutInflater::class.java)
        // 反射调用inflate方法
        viewBinding = method.invoke(null, LayoutInflater.from(this)) as T
        // viewBinding is set only after super.onCreate, so subclasses can use it once their own
        // super call returns.
        setContentView(viewBinding.root)
    }
}
