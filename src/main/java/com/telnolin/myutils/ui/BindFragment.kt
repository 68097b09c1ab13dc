/*
 * Base fragment that inflates its view from the ViewBinding class named as its type argument. That
 * class is read by reflection from the direct generic superclass, so subclasses must extend
 * BindFragment<XBinding> directly.
 */
package com.telnolin.myutils.ui

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.viewbinding.ViewBinding
import java.lang.reflect.ParameterizedType

/**
 * 绑定 Fragment 的基类
 */
abstract class BindFragment<T: ViewBinding>: Fragment() {

    /**
     * 开放 viewBinding 给子类
     */
    lateinit var viewBinding: T
        protected set

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // 反射获取对应的 ViewBinding 类
        val clz = ((javaClass.genericSuperclass as ParameterizedType)
            .actualTypeArguments[0] as Class<T>)
        // 反射一个ViewBinding调用inflater方法
        val method = clz.getDeclaredMethod("inflate", LayoutInflater::class.java)
        // 反射调用inflate方法
        viewBinding = method.invoke(null, inflater) as T
        // The root is inflated without the container, and each onCreateView call replaces
        // viewBinding with a new binding.
        return viewBinding.root
    }
}
