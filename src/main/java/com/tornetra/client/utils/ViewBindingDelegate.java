package com.tornetra.client.utils;

import android.view.View;

import androidx.fragment.app.Fragment;

import java.lang.reflect.Method;

import kotlin.jvm.JvmClassMappingKt;
import kotlin.jvm.internal.Intrinsics;
import kotlin.properties.ReadOnlyProperty;
import kotlin.reflect.KClass;
import kotlin.reflect.KProperty;

/**
 * Property delegate for a fragment's view binding: binds the fragment's current view with the
 * binding class's static bind(View). The binding is kept until the fragment gets a new view, so it
 * may only be read between onCreateView and onDestroyView.
 */
public final class ViewBindingDelegate<T> implements ReadOnlyProperty<Fragment, T> {
    public final Fragment fragment;
    public final KClass<T> bindingClass;
    public T binding;
    public View boundView;

    public ViewBindingDelegate(Fragment fragment, KClass<T> bindingClass) {
        Intrinsics.checkNotNullParameter(fragment, "fragment");
        Intrinsics.checkNotNullParameter(bindingClass, "bindingClass");
        this.fragment = fragment;
        this.bindingClass = bindingClass;
    }

    @Override
    public T getValue(Fragment thisRef, KProperty<?> property) {
        Intrinsics.checkNotNullParameter(thisRef, "thisRef");
        Intrinsics.checkNotNullParameter(property, "property");
        // requireView throws IllegalStateException before onCreateView and after onDestroyView.
        View view = this.fragment.requireView();
        T binding = this.binding;
        // Identity check: a new view, for example after the fragment returns from the back stack,
        // gets a new binding.
        if (binding != null && this.boundView == view) {
            return binding;
        }
        try {
            // The binding class must have a public static bind(View); the null receiver works
            // because it is static. Without one, reading fails with IllegalStateException that
            // wraps the cause.
            Method bind = JvmClassMappingKt.getJavaClass(this.bindingClass).getMethod("bind", View.class);
            binding = (T) bind.invoke(null, view);
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException("Cannot bind " + this.bindingClass + " to the view of " + this.fragment, e);
        }
        this.binding = binding;
        this.boundView = view;
        return binding;
    }
}
